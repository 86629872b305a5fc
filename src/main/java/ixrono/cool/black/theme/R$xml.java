/*
 * Holds the id of the single XML resource, theme_info, for resource lookups.
 */
package ixrono.cool.black.theme;

public final class R$xml {
    public static final int theme_info = 2131034112;
}
