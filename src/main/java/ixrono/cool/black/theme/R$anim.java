/*
 * Holds the generated integer resource id of the single animation resource, used for the dialog
 * exit.
 */
package ixrono.cool.black.theme;

public final class R$anim {
    public static final int dialog_exit_anim = 2130968576;
}
