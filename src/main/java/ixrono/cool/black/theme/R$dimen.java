/*
 * Resource ids for two dimension values: a dialog choice item height and a workspace top margin.
 */
package ixrono.cool.black.theme;

public final class R$dimen {
    public static final int dialog_choice_item_height = 2131230720;
    public static final int workspace_margin_top = 2131230721;
}
