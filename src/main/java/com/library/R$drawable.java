/*
 * Maps names to fixed int identifiers for drawable resources, following the layout of an Android
 * generated R inner class. It holds only constants and has no behaviour. Callers pass one of these
 * ints wherever a drawable id is expected. The values rise strictly from top to bottom, so no two
 * names share an id and a name can be found by its value.
 */
package com.library;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a namespace for the constants. Every field is a static final int
 * set from a literal, which makes it a compile-time constant. Java copies such values into each
 * class that reads them when that class is compiled. If a value here is changed, code compiled
 * against the old value keeps the old number until it is rebuilt as well.
 */
public final class R$drawable {
	/**
	 * This is the first of 86 abc_ entries. Their ids run without a gap from 2131230977 to
	 * 2131231062, since 2131231062 - 2131230977 + 1 = 86. Put another way, the value of any abc_
	 * field is 2131230977 plus its position in the block, counting from 0.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230977;
	public static final int abc_action_bar_item_background_material = 2131230978;
	public static final int abc_btn_borderless_material = 2131230979;
	public static final int abc_btn_check_material = 2131230980;
	public static final int abc_btn_check_material_anim = 2131230981;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230982;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230983;
	public static final int abc_btn_colored_material = 2131230984;
	public static final int abc_btn_default_mtrl_shape = 2131230985;
	public static final int abc_btn_radio_material = 2131230986;
	public static final int abc_btn_radio_material_anim = 2131230987;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230988;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230989;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230990;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230991;
	public static final int abc_cab_background_internal_bg = 2131230992;
	public static final int abc_cab_background_top_material = 2131230993;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230994;
	public static final int abc_control_background_material = 2131230995;
	public static final int abc_dialog_material_background = 2131230996;
	public static final int abc_edit_text_material = 2131230997;
	public static final int abc_ic_ab_back_material = 2131230998;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230999;
	public static final int abc_ic_clear_material = 2131231000;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231001;
	public static final int abc_ic_go_search_api_material = 2131231002;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231003;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131231004;
	public static final int abc_ic_menu_overflow_material = 2131231005;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231006;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231007;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131231008;
	public static final int abc_ic_search_api_material = 2131231009;
	public static final int abc_ic_star_black_16dp = 2131231010;
	public static final int abc_ic_star_black_36dp = 2131231011;
	public static final int abc_ic_star_black_48dp = 2131231012;
	public static final int abc_ic_star_half_black_16dp = 2131231013;
	public static final int abc_ic_star_half_black_36dp = 2131231014;
	public static final int abc_ic_star_half_black_48dp = 2131231015;
	public static final int abc_ic_voice_search_api_material = 2131231016;
	public static final int abc_item_background_holo_dark = 2131231017;
	public static final int abc_item_background_holo_light = 2131231018;
	public static final int abc_list_divider_material = 2131231019;
	public static final int abc_list_divider_mtrl_alpha = 2131231020;
	public static final int abc_list_focused_holo = 2131231021;
	public static final int abc_list_longpressed_holo = 2131231022;
	public static final int abc_list_pressed_holo_dark = 2131231023;
	public static final int abc_list_pressed_holo_light = 2131231024;
	public static final int abc_list_selector_background_transition_holo_dark = 2131231025;
	public static final int abc_list_selector_background_transition_holo_light = 2131231026;
	public static final int abc_list_selector_disabled_holo_dark = 2131231027;
	public static final int abc_list_selector_disabled_holo_light = 2131231028;
	public static final int abc_list_selector_holo_dark = 2131231029;
	public static final int abc_list_selector_holo_light = 2131231030;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231031;
	public static final int abc_popup_background_mtrl_mult = 2131231032;
	public static final int abc_ratingbar_indicator_material = 2131231033;
	public static final int abc_ratingbar_material = 2131231034;
	public static final int abc_ratingbar_small_material = 2131231035;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231036;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231037;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231038;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231039;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231040;
	public static final int abc_seekbar_thumb_material = 2131231041;
	public static final int abc_seekbar_tick_mark_material = 2131231042;
	public static final int abc_seekbar_track_material = 2131231043;
	public static final int abc_spinner_mtrl_am_alpha = 2131231044;
	public static final int abc_spinner_textfield_background_material = 2131231045;
	public static final int abc_switch_thumb_material = 2131231046;
	public static final int abc_switch_track_mtrl_alpha = 2131231047;
	public static final int abc_tab_indicator_material = 2131231048;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231049;
	public static final int abc_text_cursor_material = 2131231050;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131231051;
	public static final int abc_text_select_handle_left_mtrl_light = 2131231052;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131231053;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131231054;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131231055;
	public static final int abc_text_select_handle_right_mtrl_light = 2131231056;
	public static final int abc_textfield_activated_mtrl_alpha = 2131231057;
	public static final int abc_textfield_default_mtrl_alpha = 2131231058;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231059;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131231060;
	public static final int abc_textfield_search_material = 2131231061;
	/**
	 * This closes the contiguous abc_ block. Any new entry between here and the next field must
	 * use an id that has not been taken, because lookups by value assume each id belongs to only
	 * one name.
	 */
	public static final int abc_vector_test = 2131231062;
	/**
	 * The ids jump here from 2131231062 to 2131231099, a gap of 37. The numbers between them are
	 * not used in this class, so nearness in value does not mean nearness in the resource list.
	 */
	public static final int avd_hide_password = 2131231099;
	public static final int avd_show_password = 2131231100;
	/**
	 * This name is kept exactly as it appears. Callers refer to it by this identifier, so renaming
	 * it would break them at compile time.
	 */
	public static final int aweme_open_common_retry_bg = 2131231101;
	public static final int black_radius = 2131231107;
	/**
	 * The four btn_checkbox_ ids are consecutive, from 2131231112 to 2131231115. The btn_radio_
	 * group that follows starts at 2131231118, leaving 2131231116 and 2131231117 unused.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231112;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231113;
	public static final int btn_checkbox_unchecked_mtrl = 2131231114;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231115;
	public static final int btn_radio_off_mtrl = 2131231118;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231119;
	public static final int btn_radio_on_mtrl = 2131231120;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231121;
	/**
	 * The design_ entries run from 2131231131 to 2131231136 with no gap, giving six ids for six
	 * names.
	 */
	public static final int design_bottom_navigation_item_background = 2131231131;
	public static final int design_fab_background = 2131231132;
	public static final int design_ic_visibility = 2131231133;
	public static final int design_ic_visibility_off = 2131231134;
	public static final int design_password_eye = 2131231135;
	public static final int design_snackbar_background = 2131231136;
	/**
	 * The fragmentation_ group covers 2131231198 to 2131231201, four consecutive values.
	 */
	public static final int fragmentation_help = 2131231198;
	public static final int fragmentation_ic_expandable = 2131231199;
	public static final int fragmentation_ic_right = 2131231200;
	public static final int fragmentation_ic_stack = 2131231201;
	public static final int ic_check_white_48dp = 2131231206;
	public static final int ic_clear_white_48dp = 2131231207;
	public static final int ic_error_outline_white_48dp = 2131231208;
	public static final int ic_info_outline_white_48dp = 2131231209;
	/**
	 * These ic_mtrl_ ids, 2131231215 to 2131231218, are consecutive. They are separated from the
	 * ic_ white icons above, which end at 2131231209.
	 */
	public static final int ic_mtrl_checked_circle = 2131231215;
	public static final int ic_mtrl_chip_checked_black = 2131231216;
	public static final int ic_mtrl_chip_checked_circle = 2131231217;
	public static final int ic_mtrl_chip_close_circle = 2131231218;
	public static final int ic_warning_outline_white = 2131231223;
	public static final int ic_warning_white_48dp = 2131231224;
	public static final int icon_web_authorize_titlebar_back = 2131231232;
	/**
	 * The material_ic_ block runs from 2131231309 to 2131231315, seven consecutive ids.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231309;
	public static final int material_ic_clear_black_24dp = 2131231310;
	public static final int material_ic_edit_black_24dp = 2131231311;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231312;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231313;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231314;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231315;
	public static final int mtrl_dialog_background = 2131231332;
	public static final int mtrl_dropdown_arrow = 2131231333;
	public static final int mtrl_ic_arrow_drop_down = 2131231334;
	public static final int mtrl_ic_arrow_drop_up = 2131231335;
	public static final int mtrl_ic_cancel = 2131231336;
	public static final int mtrl_ic_error = 2131231337;
	public static final int mtrl_popupmenu_background = 2131231338;
	public static final int mtrl_popupmenu_background_dark = 2131231339;
	public static final int mtrl_tabs_default_indicator = 2131231340;
	public static final int navigation_empty_icon = 2131231341;
	/**
	 * The notification_ and notify_ entries occupy 2131231343 through 2131231354 with no gap. That
	 * is 2131231354 - 2131231343 + 1 = 12 ids.
	 */
	public static final int notification_action_background = 2131231343;
	public static final int notification_bg = 2131231344;
	public static final int notification_bg_low = 2131231345;
	public static final int notification_bg_low_normal = 2131231346;
	public static final int notification_bg_low_pressed = 2131231347;
	public static final int notification_bg_normal = 2131231348;
	public static final int notification_bg_normal_pressed = 2131231349;
	public static final int notification_icon_background = 2131231350;
	public static final int notification_template_icon_bg = 2131231351;
	public static final int notification_template_icon_low_bg = 2131231352;
	public static final int notification_tile_bg = 2131231353;
	public static final int notify_panel_notification_icon_bg = 2131231354;
	public static final int openplatform_auth_backpress_icon = 2131231362;
	public static final int openplatform_open_custom_dialog_bg = 2131231363;
	/**
	 * Here the ids jump from 2131231363 to 2131231673, a step of 310. A value cannot be assumed to
	 * sit close to the one on the line before it.
	 */
	public static final int selector_web_authorize_titlebar_back = 2131231673;
	/**
	 * The next step, from 2131231673 to 2131232082, is 409. Order still follows the value, so this
	 * field must stay below the previous line if the ascending order is to hold.
	 */
	public static final int test_custom_background = 2131232082;
	public static final int toast_frame = 2131232084;
	public static final int tooltip_frame_dark = 2131232085;
	public static final int tooltip_frame_light = 2131232086;
	/**
	 * This is the last and largest id, 2131232240, which is 154 above tooltip_frame_light. Across
	 * the whole class there are 156 fields, and because the values strictly increase, none of them
	 * is a duplicate.
	 */
	public static final int white_radius = 2131232240;

	/**
	 * The private constructor blocks instantiation from outside the class. All access goes through
	 * the static fields, and no instance state is ever created.
	 */
	private R$drawable() {
	}
}
