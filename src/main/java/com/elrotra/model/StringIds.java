/*
 * Constant table of string resource ids. Every entry but msg_http_error is an int literal. Static
 * final literals are compile-time constants, so their values are copied into any class that reads
 * them, and changing one means recompiling its readers. Each literal must equal the id the
 * resource build assigns to that name.
 */
package com.elrotra.model;

/**
 * String resource ids, including the API error string.
 */

public final class StringIds {
    /**
     * The 39 abc_ entries from here to abc_toolbar_collapse_description hold consecutive values,
     * 2131755010 through 2131755048, one step per line.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_font_family_body_1_material = 2131755018;
    public static final int abc_font_family_body_2_material = 2131755019;
    public static final int abc_font_family_button_material = 2131755020;
    public static final int abc_font_family_caption_material = 2131755021;
    public static final int abc_font_family_display_1_material = 2131755022;
    public static final int abc_font_family_display_2_material = 2131755023;
    public static final int abc_font_family_display_3_material = 2131755024;
    public static final int abc_font_family_display_4_material = 2131755025;
    public static final int abc_font_family_headline_material = 2131755026;
    public static final int abc_font_family_menu_material = 2131755027;
    public static final int abc_font_family_subhead_material = 2131755028;
    public static final int abc_font_family_title_material = 2131755029;
    public static final int abc_menu_alt_shortcut_label = 2131755030;
    public static final int abc_menu_ctrl_shortcut_label = 2131755031;
    public static final int abc_menu_delete_shortcut_label = 2131755032;
    public static final int abc_menu_enter_shortcut_label = 2131755033;
    public static final int abc_menu_function_shortcut_label = 2131755034;
    public static final int abc_menu_meta_shortcut_label = 2131755035;
    public static final int abc_menu_shift_shortcut_label = 2131755036;
    public static final int abc_menu_space_shortcut_label = 2131755037;
    public static final int abc_menu_sym_shortcut_label = 2131755038;
    public static final int abc_prepend_shortcut_label = 2131755039;
    public static final int abc_search_hint = 2131755040;
    public static final int abc_searchview_description_clear = 2131755041;
    public static final int abc_searchview_description_query = 2131755042;
    public static final int abc_searchview_description_search = 2131755043;
    public static final int abc_searchview_description_submit = 2131755044;
    public static final int abc_searchview_description_voice = 2131755045;
    public static final int abc_shareactionprovider_share_with = 2131755046;
    public static final int abc_shareactionprovider_share_with_application = 2131755047;
    public static final int abc_toolbar_collapse_description = 2131755048;
    /**
     * Values stop being consecutive here: app_name is 2131755073, 25 above the last abc_ entry,
     * and the later gaps vary.
     */
    public static final int app_name = 2131755073;
    public static final int appbar_scrolling_view_behavior = 2131755077;
    public static final int bottom_sheet_behavior = 2131755088;
    /**
     * These two character_counter ids are adjacent, 2131755240 and 2131755241.
     */
    public static final int character_counter_content_description = 2131755240;
    public static final int character_counter_pattern = 2131755241;
    public static final int fab_transformation_scrim_behavior = 2131755395;
    public static final int fab_transformation_sheet_behavior = 2131755396;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755419;
    /**
     * This is the only entry not written as a literal; it copies R.string.msg_http_error, so it
     * always matches the id the resource build assigns.
     */
    public static final int msg_http_error = R.string.msg_http_error;
    public static final int mtrl_chip_close_icon_content_description = 2131755621;
    public static final int password_toggle_content_description = 2131755678;
    /**
     * Four path_password entries follow with consecutive values 2131755680 to 2131755683, two
     * above password_toggle_content_description.
     */
    public static final int path_password_eye = 2131755680;
    public static final int path_password_eye_mask_strike_through = 2131755681;
    public static final int path_password_eye_mask_visible = 2131755682;
    public static final int path_password_strike_through = 2131755683;
    public static final int search_menu_title = 2131755768;
    /**
     * This is the largest value in the table, 2131755793; the literal values rise from top to
     * bottom.
     */
    public static final int status_bar_notification_info_overflow = 2131755793;

}
