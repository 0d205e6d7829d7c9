/*
 * Maps each drawable resource name to the int id that Android resource lookups such as
 * Resources.getDrawable or ContextCompat.getDrawable accept, so code can name a drawable by a
 * constant instead of a string. Each member is a public static final int set from a literal, which
 * makes it a constant variable that the Java compiler copies into every class that reads it. A
 * caller compiled against older values keeps them until it is rebuilt. The class holds no state
 * and no behaviour, so there is no call order to respect. Its ids rise strictly with the
 * alphabetical order of the names, with gaps between some groups.
 */
package com.dorrolor.shouyoubao;

/**
 * Final and without instance members, so it serves only as a namespace for the constants and
 * cannot be subclassed to add more.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE. Here 0x7f080101 splits into
   * package 0x7f, type 0x08 and entry 0x0101. Every constant in this class shares the 0x7f08
   * prefix, so only the low 16 bits tell them apart. The top byte is 0x7f, below 0x80, so every
   * value is a positive int. None of them is 0, the value Android uses for "no resource".
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080101;
  
  public static final int abc_action_bar_item_background_material = 0x7f080102;
  
  public static final int abc_btn_borderless_material = 0x7f080103;
  
  public static final int abc_btn_check_material = 0x7f080104;
  
  public static final int abc_btn_check_material_anim = 0x7f080105;
  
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
   * Closes the abc_ run, which has no gaps: 86 entries from 0x7f080101 to 0x7f080156. The
   * difference 0x156 − 0x101 = 0x55 is 85, one step for each entry after the first.
   */
  public static final int abc_vector_test = 0x7f080156;
  
  /**
   * The ids jump here: abc_vector_test is 0x7f080156 and this one is 0x7f08017b, a step of 0x25
   * rather than 1. Never derive one id by adding an offset to another, and never loop over a
   * numeric range. Each drawable must be named by its own constant.
   */
  public static final int avd_hide_password = 0x7f08017b;
  
  public static final int avd_show_password = 0x7f08017c;
  
  /**
   * The four btn_checkbox_ ids are consecutive, 0x188 through 0x18b. The btn_radio_ run below
   * starts at 0x18e, so 0x18c and 0x18d belong to no constant in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080188;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080189;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08018a;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08018b;
  
  /**
   * The four btn_radio_ ids run 0x18e through 0x191 without a gap. Their order matches the names
   * sorted alphabetically (off, off_to_on, on, on_to_off), not any state order.
   */
  public static final int btn_radio_off_mtrl = 0x7f08018e;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018f;
  
  public static final int btn_radio_on_mtrl = 0x7f080190;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080191;
  
  /**
   * Six design_ ids, 0x19b through 0x1a0, each one above the last. They come after a step of 0x0a
   * from btn_radio_on_to_off_mtrl_animation at 0x191.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08019b;
  
  public static final int design_fab_background = 0x7f08019c;
  
  public static final int design_ic_visibility = 0x7f08019d;
  
  public static final int design_ic_visibility_off = 0x7f08019e;
  
  public static final int design_password_eye = 0x7f08019f;
  
  public static final int design_snackbar_background = 0x7f0801a0;
  
  /**
   * The four ic_mtrl_ ids occupy 0x1ef through 0x1f2. They follow a jump of 0x4f from
   * design_snackbar_background at 0x1a0, and no constant here takes the values in between.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801ef;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801f0;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801f1;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801f2;
  
  /**
   * Seven material_ic_ ids, 0x24d through 0x253, consecutive and in name order.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f08024d;
  
  public static final int material_ic_clear_black_24dp = 0x7f08024e;
  
  public static final int material_ic_edit_black_24dp = 0x7f08024f;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080250;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080251;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080252;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080253;
  
  /**
   * The mtrl_ entries run 0x264 through 0x26c, nine values for nine names. navigation_empty_icon
   * follows directly at 0x26d. After it, 0x26e belongs to no constant before the notification
   * group.
   */
  public static final int mtrl_dialog_background = 0x7f080264;
  
  public static final int mtrl_dropdown_arrow = 0x7f080265;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080266;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080267;
  
  public static final int mtrl_ic_cancel = 0x7f080268;
  
  public static final int mtrl_ic_error = 0x7f080269;
  
  public static final int mtrl_popupmenu_background = 0x7f08026a;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f08026b;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08026c;
  
  public static final int navigation_empty_icon = 0x7f08026d;
  
  /**
   * Twelve notification ids run from 0x26f to notify_panel_notification_icon_bg at 0x27a: 0x26f +
   * 11 = 0x27a, so the group has no gaps.
   */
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
   * Starts the largest block: 241 res_ entries from 0x7f0802bc to 0x7f0803ac. The difference 0x3ac
   * − 0x2bc = 0xf0 is 240, one step per entry after the first, so the block has no gaps. Entries
   * are sorted by full name, so the number that ends each name does not follow id order. This
   * entry ends in 159 and gets the lowest id of the block.
   */
  public static final int res_fuyousybaaibedg159 = 0x7f0802bc;
  
  public static final int res_fuyousybaanspff135 = 0x7f0802bd;
  
  public static final int res_fuyousybabujbbc53 = 0x7f0802be;
  
  public static final int res_fuyousybafwduhf137 = 0x7f0802bf;
  
  public static final int res_fuyousybagzlrei212 = 0x7f0802c0;
  
  /**
   * This name ends in 1 but is the sixth entry, so its id is 0x2bc + 5 = 0x2c1. Use the literal
   * itself, never the name's trailing digits, when matching a resource.
   */
  public static final int res_fuyousybaisoub1 = 0x7f0802c1;
  
  public static final int res_fuyousybapyqrdh185 = 0x7f0802c2;
  
  public static final int res_fuyousybasjxcmd90 = 0x7f0802c3;
  
  public static final int res_fuyousybawrpuuh202 = 0x7f0802c4;
  
  public static final int res_fuyousybayitcgg162 = 0x7f0802c5;
  
  public static final int res_fuyousybaynabbd79 = 0x7f0802c6;
  
  /**
   * Worked check of the no-gap rule: this is the twelfth res_ entry, so its id is 0x2bc + 11 =
   * 0x2c7, which is the literal shown. Any value in the block can be checked the same way from its
   * position.
   */
  public static final int res_fuyousybbbkstud98 = 0x7f0802c7;
  
  public static final int res_fuyousybbdvxtof144 = 0x7f0802c8;
  
  public static final int res_fuyousybbhbnbub46 = 0x7f0802c9;
  
  public static final int res_fuyousybbtzesvi229 = 0x7f0802ca;
  
  public static final int res_fuyousybbvdbkxi231 = 0x7f0802cb;
  
  public static final int res_fuyousybcidepqi224 = 0x7f0802cc;
  
  public static final int res_fuyousybcirbar17 = 0x7f0802cd;
  
  public static final int res_fuyousybcjorkid86 = 0x7f0802ce;
  
  public static final int res_fuyousybckpsxab26 = 0x7f0802cf;
  
  public static final int res_fuyousybcnuvafg161 = 0x7f0802d0;
  
  public static final int res_fuyousybcqhycob40 = 0x7f0802d1;
  
  public static final int res_fuyousybcxelyqg172 = 0x7f0802d2;
  
  public static final int res_fuyousybcxhwjq16 = 0x7f0802d3;
  
  public static final int res_fuyousybcxtrfjc61 = 0x7f0802d4;
  
  public static final int res_fuyousybczyouy24 = 0x7f0802d5;
  
  public static final int res_fuyousybdebwctf149 = 0x7f0802d6;
  
  public static final int res_fuyousybdhkwsgh188 = 0x7f0802d7;
  
  public static final int res_fuyousybdpwkhph197 = 0x7f0802d8;
  
  public static final int res_fuyousybdxkpehi215 = 0x7f0802d9;
  
  public static final int res_fuyousybebcgtzf155 = 0x7f0802da;
  
  public static final int res_fuyousybekncrtb45 = 0x7f0802db;
  
  public static final int res_fuyousybekozfkc62 = 0x7f0802dc;
  
  public static final int res_fuyousybeksrupg171 = 0x7f0802dd;
  
  public static final int res_fuyousybercgipd93 = 0x7f0802de;
  
  public static final int res_fuyousybetwmqug176 = 0x7f0802df;
  
  public static final int res_fuyousybeupmdve125 = 0x7f0802e0;
  
  public static final int res_fuyousybevledui228 = 0x7f0802e1;
  
  public static final int res_fuyousybexertcd80 = 0x7f0802e2;
  
  public static final int res_fuyousybexohvjh191 = 0x7f0802e3;
  
  public static final int res_fuyousybeyjhrpe119 = 0x7f0802e4;
  
  public static final int res_fuyousybfcyyebi209 = 0x7f0802e5;
  
  public static final int res_fuyousybfdblkbj235 = 0x7f0802e6;
  
  public static final int res_fuyousybfdenxle115 = 0x7f0802e7;
  
  public static final int res_fuyousybfiturii216 = 0x7f0802e8;
  
  public static final int res_fuyousybfkywacg158 = 0x7f0802e9;
  
  public static final int res_fuyousybfmhjevg177 = 0x7f0802ea;
  
  public static final int res_fuyousybfskmrj9 = 0x7f0802eb;
  
  public static final int res_fuyousybftxwtqe120 = 0x7f0802ec;
  
  public static final int res_fuyousybgajsjzg181 = 0x7f0802ed;
  
  public static final int res_fuyousybggbrtwd100 = 0x7f0802ee;
  
  public static final int res_fuyousybghcuzoc66 = 0x7f0802ef;
  
  public static final int res_fuyousybginndqd94 = 0x7f0802f0;
  
  public static final int res_fuyousybgpvolzb51 = 0x7f0802f1;
  
  public static final int res_fuyousybgsnghlg167 = 0x7f0802f2;
  
  public static final int res_fuyousybguquqvf151 = 0x7f0802f3;
  
  public static final int res_fuyousybgwcuwgb32 = 0x7f0802f4;
  
  public static final int res_fuyousybgxnjmhh189 = 0x7f0802f5;
  
  public static final int res_fuyousybgxtjydi211 = 0x7f0802f6;
  
  public static final int res_fuyousybgzfwwaf130 = 0x7f0802f7;
  
  public static final int res_fuyousybhbovgue124 = 0x7f0802f8;
  
  public static final int res_fuyousybhbptqcf132 = 0x7f0802f9;
  
  public static final int res_fuyousybhcqasx23 = 0x7f0802fa;
  
  public static final int res_fuyousybhhhuleb30 = 0x7f0802fb;
  
  public static final int res_fuyousybhluxvrg173 = 0x7f0802fc;
  
  public static final int res_fuyousybhnouweg160 = 0x7f0802fd;
  
  public static final int res_fuyousybhrcksc2 = 0x7f0802fe;
  
  public static final int res_fuyousybhrzjyef134 = 0x7f0802ff;
  
  public static final int res_fuyousybhtgahg6 = 0x7f080300;
  
  public static final int res_fuyousybhyuvosd96 = 0x7f080301;
  
  public static final int res_fuyousybhyvbvhg163 = 0x7f080302;
  
  public static final int res_fuyousybialdwgd84 = 0x7f080303;
  
  public static final int res_fuyousybidviimg168 = 0x7f080304;
  
  public static final int res_fuyousybiidwfac52 = 0x7f080305;
  
  public static final int res_fuyousybijxneye128 = 0x7f080306;
  
  public static final int res_fuyousybikofozi233 = 0x7f080307;
  
  public static final int res_fuyousybinmsijd87 = 0x7f080308;
  
  public static final int res_fuyousybitujslb37 = 0x7f080309;
  
  public static final int res_fuyousybivjpkzh207 = 0x7f08030a;
  
  public static final int res_fuyousybivsumcb28 = 0x7f08030b;
  
  public static final int res_fuyousybivvfgge110 = 0x7f08030c;
  
  public static final int res_fuyousybjdwrexd101 = 0x7f08030d;
  
  public static final int res_fuyousybjffsxji217 = 0x7f08030e;
  
  public static final int res_fuyousybjgzfnbb27 = 0x7f08030f;
  
  public static final int res_fuyousybjkvcwe4 = 0x7f080310;
  
  public static final int res_fuyousybjkwnwej238 = 0x7f080311;
  
  public static final int res_fuyousybjmkkgoe118 = 0x7f080312;
  
  public static final int res_fuyousybjmktff5 = 0x7f080313;
  
  public static final int res_fuyousybjnjaafi213 = 0x7f080314;
  
  public static final int res_fuyousybjodajwg178 = 0x7f080315;
  
  public static final int res_fuyousybjubefgc58 = 0x7f080316;
  
  public static final int res_fuyousybjwvbubf131 = 0x7f080317;
  
  public static final int res_fuyousybjwzhkyi232 = 0x7f080318;
  
  public static final int res_fuyousybkbvwgdc55 = 0x7f080319;
  
  public static final int res_fuyousybkfgacn13 = 0x7f08031a;
  
  public static final int res_fuyousybkfnrnsg174 = 0x7f08031b;
  
  public static final int res_fuyousybkhdozjg165 = 0x7f08031c;
  
  public static final int res_fuyousybkncsjrc69 = 0x7f08031d;
  
  public static final int res_fuyousybkukspwh204 = 0x7f08031e;
  
  public static final int res_fuyousybkyfchkg166 = 0x7f08031f;
  
  public static final int res_fuyousyblaqyxlf141 = 0x7f080320;
  
  public static final int res_fuyousyblbjvehb33 = 0x7f080321;
  
  public static final int res_fuyousybledawm12 = 0x7f080322;
  
  public static final int res_fuyousyblfmguyc76 = 0x7f080323;
  
  public static final int res_fuyousyblocxph7 = 0x7f080324;
  
  public static final int res_fuyousyblqpjjah182 = 0x7f080325;
  
  public static final int res_fuyousyblrdkllc63 = 0x7f080326;
  
  public static final int res_fuyousyblsifmce106 = 0x7f080327;
  
  public static final int res_fuyousyblsxmwli219 = 0x7f080328;
  
  public static final int res_fuyousybltdpmqh198 = 0x7f080329;
  
  public static final int res_fuyousybltyznqf146 = 0x7f08032a;
  
  public static final int res_fuyousyblydreed82 = 0x7f08032b;
  
  public static final int res_fuyousyblyjtmfd83 = 0x7f08032c;
  
  public static final int res_fuyousybmdftlnc65 = 0x7f08032d;
  
  public static final int res_fuyousybmlkulnd91 = 0x7f08032e;
  
  public static final int res_fuyousybmnhmoxh205 = 0x7f08032f;
  
  public static final int res_fuyousybmqmqede107 = 0x7f080330;
  
  public static final int res_fuyousybmqofdng169 = 0x7f080331;
  
  public static final int res_fuyousybmwtntci210 = 0x7f080332;
  
  public static final int res_fuyousybmxghnzc77 = 0x7f080333;
  
  public static final int res_fuyousybmxpabrh199 = 0x7f080334;
  
  public static final int res_fuyousybmxsetlh193 = 0x7f080335;
  
  public static final int res_fuyousybmzhyyhe111 = 0x7f080336;
  
  public static final int res_fuyousybnbcypqb42 = 0x7f080337;
  
  public static final int res_fuyousybnjenftd97 = 0x7f080338;
  
  public static final int res_fuyousybnjwdwne117 = 0x7f080339;
  
  public static final int res_fuyousybnopjnog170 = 0x7f08033a;
  
  public static final int res_fuyousybnulvspi223 = 0x7f08033b;
  
  public static final int res_fuyousybnyhacwb48 = 0x7f08033c;
  
  public static final int res_fuyousybobjvyxf153 = 0x7f08033d;
  
  public static final int res_fuyousybobtixuf150 = 0x7f08033e;
  
  public static final int res_fuyousybofwkihd85 = 0x7f08033f;
  
  public static final int res_fuyousybogxozrf147 = 0x7f080340;
  
  public static final int res_fuyousyborsyxwf152 = 0x7f080341;
  
  public static final int res_fuyousybovvicte123 = 0x7f080342;
  
  public static final int res_fuyousyboyutafj239 = 0x7f080343;
  
  public static final int res_fuyousybpahvgcj236 = 0x7f080344;
  
  public static final int res_fuyousybpcimku20 = 0x7f080345;
  
  public static final int res_fuyousybpduahyb50 = 0x7f080346;
  
  public static final int res_fuyousybpesqddj237 = 0x7f080347;
  
  public static final int res_fuyousybpfhyoti227 = 0x7f080348;
  
  public static final int res_fuyousybpglrvmh194 = 0x7f080349;
  
  public static final int res_fuyousybphpond3 = 0x7f08034a;
  
  public static final int res_fuyousybphvkvme116 = 0x7f08034b;
  
  public static final int res_fuyousybpjbvcke114 = 0x7f08034c;
  
  public static final int res_fuyousybpjubzvb47 = 0x7f08034d;
  
  public static final int res_fuyousybpjxbyuc72 = 0x7f08034e;
  
  public static final int res_fuyousybpszxytc71 = 0x7f08034f;
  
  public static final int res_fuyousybptksbfb31 = 0x7f080350;
  
  public static final int res_fuyousybpuhpsoh196 = 0x7f080351;
  
  public static final int res_fuyousybpuuifw22 = 0x7f080352;
  
  public static final int res_fuyousybpxgkcth201 = 0x7f080353;
  
  public static final int res_fuyousybpxiwfjf139 = 0x7f080354;
  
  public static final int res_fuyousybpyosno14 = 0x7f080355;
  
  public static final int res_fuyousybqieusfe109 = 0x7f080356;
  
  public static final int res_fuyousybqlvbxdd81 = 0x7f080357;
  
  public static final int res_fuyousybquditbg157 = 0x7f080358;
  
  public static final int res_fuyousybrdanrxb49 = 0x7f080359;
  
  public static final int res_fuyousybrmsrqfh187 = 0x7f08035a;
  
  public static final int res_fuyousybrnioppf145 = 0x7f08035b;
  
  public static final int res_fuyousybrnsqzje113 = 0x7f08035c;
  
  public static final int res_fuyousybroorfwe126 = 0x7f08035d;
  
  public static final int res_fuyousybryghrre121 = 0x7f08035e;
  
  public static final int res_fuyousybsdjvuxg179 = 0x7f08035f;
  
  public static final int res_fuyousybsdlwpod92 = 0x7f080360;
  
  public static final int res_fuyousybshpzqni221 = 0x7f080361;
  
  public static final int res_fuyousybsisvdyg180 = 0x7f080362;
  
  public static final int res_fuyousybsiueish200 = 0x7f080363;
  
  public static final int res_fuyousybskcmjvh203 = 0x7f080364;
  
  public static final int res_fuyousybspqeaaj234 = 0x7f080365;
  
  public static final int res_fuyousybspuexif138 = 0x7f080366;
  
  public static final int res_fuyousybsqsdpz25 = 0x7f080367;
  
  public static final int res_fuyousybsridkae104 = 0x7f080368;
  
  public static final int res_fuyousybszpfrgi214 = 0x7f080369;
  
  public static final int res_fuyousybtbcqgri225 = 0x7f08036a;
  
  public static final int res_fuyousybtcmswgj240 = 0x7f08036b;
  
  public static final int res_fuyousybtcybzze129 = 0x7f08036c;
  
  public static final int res_fuyousybtjgmpsc70 = 0x7f08036d;
  
  public static final int res_fuyousybtlefpdb29 = 0x7f08036e;
  
  public static final int res_fuyousybtluxdic60 = 0x7f08036f;
  
  public static final int res_fuyousybtoobhp15 = 0x7f080370;
  
  public static final int res_fuyousybtqxiitg175 = 0x7f080371;
  
  public static final int res_fuyousybtrlyuyf154 = 0x7f080372;
  
  public static final int res_fuyousybtsqfvig164 = 0x7f080373;
  
  public static final int res_fuyousybtuhldfc57 = 0x7f080374;
  
  public static final int res_fuyousybtuobcyd102 = 0x7f080375;
  
  public static final int res_fuyousybtxglusi226 = 0x7f080376;
  
  public static final int res_fuyousybtyezcad78 = 0x7f080377;
  
  public static final int res_fuyousybuitromi220 = 0x7f080378;
  
  public static final int res_fuyousybumobchc59 = 0x7f080379;
  
  public static final int res_fuyousybumxbioi222 = 0x7f08037a;
  
  public static final int res_fuyousybunkqzai208 = 0x7f08037b;
  
  public static final int res_fuyousyburpkwkh192 = 0x7f08037c;
  
  public static final int res_fuyousybutehwvd99 = 0x7f08037d;
  
  /**
   * Another check from late in the block: this is entry 195, so its id is 0x2bc + 194 (0xc2) =
   * 0x37e, matching the literal. The trailing 0 in its name has no bearing on where it sits.
   */
  public static final int res_fuyousybuusbma0 = 0x7f08037e;
  
  public static final int res_fuyousybuygiznh195 = 0x7f08037f;
  
  public static final int res_fuyousybuyjrwvc73 = 0x7f080380;
  
  public static final int res_fuyousybuzxonpc67 = 0x7f080381;
  
  public static final int res_fuyousybvbwibzd103 = 0x7f080382;
  
  public static final int res_fuyousybvfjengf136 = 0x7f080383;
  
  public static final int res_fuyousybvlifpkb36 = 0x7f080384;
  
  public static final int res_fuyousybvllktk10 = 0x7f080385;
  
  public static final int res_fuyousybvrrngbh183 = 0x7f080386;
  
  public static final int res_fuyousybvtvufsb44 = 0x7f080387;
  
  public static final int res_fuyousybvvndxmf142 = 0x7f080388;
  
  public static final int res_fuyousybwesspwi230 = 0x7f080389;
  
  public static final int res_fuyousybwtvfmxc75 = 0x7f08038a;
  
  public static final int res_fuyousybwtxwqsf148 = 0x7f08038b;
  
  public static final int res_fuyousybwwmgvse122 = 0x7f08038c;
  
  public static final int res_fuyousybxbgpbl11 = 0x7f08038d;
  
  public static final int res_fuyousybxcgdrag156 = 0x7f08038e;
  
  public static final int res_fuyousybxckkhi8 = 0x7f08038f;
  
  public static final int res_fuyousybxgrhkv21 = 0x7f080390;
  
  public static final int res_fuyousybxmicokd88 = 0x7f080391;
  
  public static final int res_fuyousybxmlapmb38 = 0x7f080392;
  
  public static final int res_fuyousybxplmanf143 = 0x7f080393;
  
  public static final int res_fuyousybxrabhdf133 = 0x7f080394;
  
  public static final int res_fuyousybxrbjbie112 = 0x7f080395;
  
  public static final int res_fuyousybxrfnqqc68 = 0x7f080396;
  
  public static final int res_fuyousybxruzayh206 = 0x7f080397;
  
  public static final int res_fuyousybxxxrwld89 = 0x7f080398;
  
  public static final int res_fuyousybxzyrrmc64 = 0x7f080399;
  
  public static final int res_fuyousybyawblwc74 = 0x7f08039a;
  
  public static final int res_fuyousybyazjos18 = 0x7f08039b;
  
  public static final int res_fuyousybybwist19 = 0x7f08039c;
  
  public static final int res_fuyousybyfnjmec56 = 0x7f08039d;
  
  public static final int res_fuyousybykcfbrb43 = 0x7f08039e;
  
  public static final int res_fuyousybyqbjkpb41 = 0x7f08039f;
  
  public static final int res_fuyousybyvcqwee108 = 0x7f0803a0;
  
  public static final int res_fuyousybyvqhvch184 = 0x7f0803a1;
  
  public static final int res_fuyousybyvzatib34 = 0x7f0803a2;
  
  public static final int res_fuyousybzddakrd95 = 0x7f0803a3;
  
  public static final int res_fuyousybzdgxjih190 = 0x7f0803a4;
  
  public static final int res_fuyousybzeydtkf140 = 0x7f0803a5;
  
  public static final int res_fuyousybzfkgixe127 = 0x7f0803a6;
  
  public static final int res_fuyousybzgmmvbe105 = 0x7f0803a7;
  
  public static final int res_fuyousybzikqtki218 = 0x7f0803a8;
  
  public static final int res_fuyousybzljsrnb39 = 0x7f0803a9;
  
  public static final int res_fuyousybznxvcjb35 = 0x7f0803aa;
  
  public static final int res_fuyousybzocvpeh186 = 0x7f0803ab;
  
  /**
   * Last of the res_ block at 0x7f0803ac. The next constant jumps to 0x7f080552, a step of 0x1a6.
   */
  public static final int res_fuyousybzsmnfcc54 = 0x7f0803ac;
  
  /**
   * test_custom_background takes 0x552. The tooltip pair below takes 0x555 and 0x556, so 0x553 and
   * 0x554 match no constant in this class.
   */
  public static final int test_custom_background = 0x7f080552;
  
  public static final int tooltip_frame_dark = 0x7f080555;
  
  /**
   * Highest id in the class, 0x7f080556. Like every other value it stays well below
   * Integer.MAX_VALUE (0x7fffffff), so comparisons and sorting on these ints never wrap.
   */
  public static final int tooltip_frame_light = 0x7f080556;
  
  /**
   * Declaring this private no-arg constructor stops the compiler from supplying a public default
   * one. No code outside the class can write new R$drawable(), so the constants are reached only
   * through static access.
   */
  private R$drawable() {}
}
