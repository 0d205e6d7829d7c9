/*
 * Holds the integer IDs that the Android build assigns to this app's drawable resources, one
 * `public static final int` per drawable name. Code passes a constant to framework calls that take
 * a drawable ID, or compares a constant with an ID those calls return, and the platform resolves
 * it to the packaged image or XML. Nothing here holds state or runs logic.
 */
package dalviro.com.mvvm;

/**
 * The class is final and has only a private constructor, so it is used only through its static
 * constants and is never instantiated or extended. Every field is a compile-time constant, so the
 * Java compiler copies the literal value into each class that reads it. If an ID changes here, any
 * class compiled against the old value keeps the stale number until it is recompiled.
 */
public final class R$drawable {
    /**
     * The IDs follow the platform's 0xPPTTEEEE resource ID layout. The top byte is the package,
     * the next byte is the resource type, and the low 16 bits are the entry. For this value,
     * 0x7f080101 splits into package 0x7f, type 0x08 and entry 0x0101, which is 257. Every
     * constant in this class shares the 0x7f08 prefix, so only the entry part varies.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080101;
    public static final int abc_action_bar_item_background_material = 0x7f080102;
    public static final int abc_btn_borderless_material = 0x7f080103;
    public static final int abc_btn_check_material = 0x7f080104;
    public static final int abc_btn_check_material_anim = 0x7f080105;
    /**
     * Names that differ only by a numeric or size suffix still get separate IDs with no arithmetic
     * link. Here `_000` is 0x7f080106 and `_015` is 0x7f080107, and the suffix values 0 and 15
     * play no part in either ID. Code that needs a given variant must name its constant rather
     * than derive one from another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080106;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080107;
    public static final int abc_btn_colored_material = 0x7f080108;
    public static final int abc_btn_default_mtrl_shape = 0x7f080109;
    public static final int abc_btn_radio_material = 0x7f08010a;
    public static final int abc_btn_radio_material_anim = 0x7f08010b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08010c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08010d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08010e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08010f;
    public static final int abc_cab_background_internal_bg = 0x7f080110;
    public static final int abc_cab_background_top_material = 0x7f080111;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080112;
    public static final int abc_control_background_material = 0x7f080113;
    public static final int abc_dialog_material_background = 0x7f080114;
    public static final int abc_edit_text_material = 0x7f080115;
    public static final int abc_ic_ab_back_material = 0x7f080116;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080117;
    public static final int abc_ic_clear_material = 0x7f080118;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080119;
    public static final int abc_ic_go_search_api_material = 0x7f08011a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08011b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08011c;
    public static final int abc_ic_menu_overflow_material = 0x7f08011d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08011e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08011f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080120;
    public static final int abc_ic_search_api_material = 0x7f080121;
    /**
     * The 16dp, 36dp and 48dp variants happen to sit on consecutive IDs, 0x7f080122 to 0x7f080124.
     * That follows only from where their names fall in sorted order, so indexing by an offset from
     * the first one is not a rule the values keep.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080122;
    public static final int abc_ic_star_black_36dp = 0x7f080123;
    public static final int abc_ic_star_black_48dp = 0x7f080124;
    public static final int abc_ic_star_half_black_16dp = 0x7f080125;
    public static final int abc_ic_star_half_black_36dp = 0x7f080126;
    public static final int abc_ic_star_half_black_48dp = 0x7f080127;
    public static final int abc_ic_voice_search_api_material = 0x7f080128;
    public static final int abc_item_background_holo_dark = 0x7f080129;
    public static final int abc_item_background_holo_light = 0x7f08012a;
    public static final int abc_list_divider_material = 0x7f08012b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08012c;
    public static final int abc_list_focused_holo = 0x7f08012d;
    public static final int abc_list_longpressed_holo = 0x7f08012e;
    public static final int abc_list_pressed_holo_dark = 0x7f08012f;
    public static final int abc_list_pressed_holo_light = 0x7f080130;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080131;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080132;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080133;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080134;
    public static final int abc_list_selector_holo_dark = 0x7f080135;
    public static final int abc_list_selector_holo_light = 0x7f080136;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080137;
    public static final int abc_popup_background_mtrl_mult = 0x7f080138;
    public static final int abc_ratingbar_indicator_material = 0x7f080139;
    public static final int abc_ratingbar_material = 0x7f08013a;
    public static final int abc_ratingbar_small_material = 0x7f08013b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08013c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08013d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08013e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08013f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080140;
    public static final int abc_seekbar_thumb_material = 0x7f080141;
    public static final int abc_seekbar_tick_mark_material = 0x7f080142;
    public static final int abc_seekbar_track_material = 0x7f080143;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080144;
    public static final int abc_spinner_textfield_background_material = 0x7f080145;
    public static final int abc_switch_thumb_material = 0x7f080146;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080147;
    public static final int abc_tab_indicator_material = 0x7f080148;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080149;
    public static final int abc_text_cursor_material = 0x7f08014a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08014b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08014c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08014d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08014e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08014f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080150;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080151;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080152;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080153;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080154;
    public static final int abc_textfield_search_material = 0x7f080155;
    /**
     * From the first `abc_` field down to this one, the 86 IDs run without a break from 0x7f080101
     * to 0x7f080156. Counting 0x156 minus 0x101 gives 85, plus one gives 86.
     */
    public static final int abc_vector_test = 0x7f080156;
    /**
     * The run of IDs breaks here. After 0x7f080156 the next value is 0x7f08017b, a jump of 0x25,
     * or 37. The IDs in this class are therefore not contiguous overall, and loops or range checks
     * over them must not assume a dense block.
     */
    public static final int avd_hide_password = 0x7f08017b;
    public static final int avd_show_password = 0x7f08017c;
    public static final int aweme_open_common_retry_bg = 0x7f08017d;
    public static final int back_icon = 0x7f08017e;
    /**
     * IDs rise from each line to the next, and the names are in sorted order, so an ID tracks the
     * full name's sort position rather than any grouping by purpose. `black_radius` here is
     * 0x7f080183, while the similarly named `white_radius` at the end is 0x7f0805f0.
     */
    public static final int black_radius = 0x7f080183;
    public static final int btn_checkbox_checked_mtrl = 0x7f080188;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080189;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08018a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08018b;
    public static final int btn_radio_off_mtrl = 0x7f08018e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018f;
    public static final int btn_radio_on_mtrl = 0x7f080190;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080191;
    /**
     * The gap from 0x7f080191 just above to 0x7f08019b here is 10. Such gaps appear throughout the
     * class, which is another reason to refer to each drawable only by its named constant.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08019b;
    public static final int design_fab_background = 0x7f08019c;
    public static final int design_ic_visibility = 0x7f08019d;
    public static final int design_ic_visibility_off = 0x7f08019e;
    public static final int design_password_eye = 0x7f08019f;
    public static final int design_snackbar_background = 0x7f0801a0;
    public static final int dialog_button_pressed_bg_left = 0x7f0801a1;
    public static final int dialog_button_pressed_bg_right = 0x7f0801a2;
    public static final int dialog_common_bg = 0x7f0801a3;
    public static final int dialog_loading_bg = 0x7f0801a5;
    /**
     * These four constants are consecutive, 0x7f0801de to 0x7f0801e1. As with the other clusters,
     * the adjacency comes from their names sorting together, not from any guarantee in this class.
     */
    public static final int fragmentation_help = 0x7f0801de;
    public static final int fragmentation_ic_expandable = 0x7f0801df;
    public static final int fragmentation_ic_right = 0x7f0801e0;
    public static final int fragmentation_ic_stack = 0x7f0801e1;
    public static final int ic_arrow = 0x7f0801e4;
    public static final int ic_check_white_48dp = 0x7f0801e6;
    public static final int ic_clear_white_48dp = 0x7f0801e7;
    public static final int ic_error_outline_white_48dp = 0x7f0801e8;
    public static final int ic_info_outline_white_48dp = 0x7f0801e9;
    /**
     * Entry values keep climbing across name groups. This one is 0x01ef, while the `ic_warning`
     * pair below is 0x01f7 and 0x01f8, so a gap of 8 separates the two groups.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0801ef;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801f0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801f1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801f2;
    public static final int ic_warning_outline_white = 0x7f0801f7;
    public static final int ic_warning_white_48dp = 0x7f0801f8;
    public static final int icon_web_authorize_titlebar_back = 0x7f080200;
    public static final int material_ic_calendar_black_24dp = 0x7f08024d;
    public static final int material_ic_clear_black_24dp = 0x7f08024e;
    public static final int material_ic_edit_black_24dp = 0x7f08024f;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080250;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080251;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080252;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080253;
    public static final int mtrl_dialog_background = 0x7f080264;
    public static final int mtrl_dropdown_arrow = 0x7f080265;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080266;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080267;
    public static final int mtrl_ic_cancel = 0x7f080268;
    public static final int mtrl_ic_error = 0x7f080269;
    public static final int mtrl_popupmenu_background = 0x7f08026a;
    public static final int mtrl_popupmenu_background_dark = 0x7f08026b;
    public static final int mtrl_tabs_default_indicator = 0x7f08026c;
    /**
     * Like every value here, this ID is nonzero. The platform treats 0 as "no resource", so a
     * nonzero constant can always be told apart from an unset drawable ID.
     */
    public static final int navigation_empty_icon = 0x7f08026d;
    public static final int notification_action_background = 0x7f08026f;
    public static final int notification_bg = 0x7f080270;
    public static final int notification_bg_low = 0x7f080271;
    public static final int notification_bg_low_normal = 0x7f080272;
    public static final int notification_bg_low_pressed = 0x7f080273;
    public static final int notification_bg_normal = 0x7f080274;
    public static final int notification_bg_normal_pressed = 0x7f080275;
    public static final int notification_icon_background = 0x7f080276;
    public static final int notification_template_icon_bg = 0x7f080277;
    public static final int notification_template_icon_low_bg = 0x7f080278;
    public static final int notification_tile_bg = 0x7f080279;
    public static final int notify_panel_notification_icon_bg = 0x7f08027a;
    /**
     * The two constants here are adjacent, 0x7f080282 and 0x7f080283, and 0x7f08027a from the line
     * above comes 8 entries earlier.
     */
    public static final int openplatform_auth_backpress_icon = 0x7f080282;
    public static final int openplatform_open_custom_dialog_bg = 0x7f080283;
    /**
     * Entry values jump sharply here, from 0x0283 to 0x03b1, a difference of 0x12e, or 302. The
     * sequence climbs but is far from dense.
     */
    public static final int selector_dialog_button_left = 0x7f0803b1;
    public static final int selector_dialog_button_right = 0x7f0803b2;
    public static final int selector_web_authorize_titlebar_back = 0x7f0803b9;
    /**
     * This ID, 0x7f080552, is two below `toast_frame` on the next line, so it too sits inside a
     * non-contiguous sequence.
     */
    public static final int test_custom_background = 0x7f080552;
    public static final int toast_frame = 0x7f080554;
    public static final int tooltip_frame_dark = 0x7f080555;
    public static final int tooltip_frame_light = 0x7f080556;
    /**
     * This is the largest ID in the class, with entry 0x05f0, or 1520. It stays well within the
     * 16-bit entry field, whose maximum is 0xffff.
     */
    public static final int white_radius = 0x7f0805f0;

    /**
     * The private constructor keeps instances from being made, since the class exists only to
     * group the static ID constants.
     */
    private R$drawable() {
    }
}
