/*
 * Ids of three style resources: the app theme, a dialog style and a dialog window animation.
 */
package ixrono.cool.black.theme;

public final class R$style {
    public static final int AppTheme = 2131296256;
    public static final int SmartDialogStyle = 2131296257;
    public static final int dialogWindowAnim = 2131296258;
}
