/*
 * Assigns each layout name a fixed 32-bit resource identifier, so other code can refer to a layout
 * through a constant rather than a string. All values share the top 16 bits 0x7f0c. In the Android
 * packed resource ID format, the top byte 0x7f is the application package byte, the next byte 0x0c
 * is the resource type shared by every entry here, and the low 16 bits are the entry index. Names
 * run in character order and values climb with them, in dense runs broken by a few jumps. There is
 * no state and nothing to call, so correctness rests entirely on the values matching the resource
 * table they index.
 */
package com.dorrolor.shouyoubao;

/**
 * Being final with only a private constructor, the class can be neither instantiated nor extended
 * and serves purely as a namespace. Every field is static final and initialised with a constant
 * expression, which makes each one a Java constant variable. javac copies the literal into any
 * class that reads it, so a changed value here reaches callers only once they are recompiled, and
 * the fields can be used as switch case labels. The '$' is a legal identifier character, but it
 * gives this class the binary name that a member class layout of a class R would get, so the two
 * cannot share one package.
 */
public final class R$layout {
  /**
   * Worked decode: 0x7f0c0000 is 2131492864, and the low half 0x0010 adds 16, giving 2131492880.
   * The top byte 0x7f is below 0x80, so the sign bit is clear and every value in this class is a
   * positive int. Entry index 16 opens the first dense run, which steps up by one through index
   * 0x002b.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0010;

  /**
   * Names are compared character by character, so abc_action_bar_title_item sorts before this name
   * because 't' comes before 'u'. That order is why this entry sits at the next index, 0x0011.
   */
  public static final int abc_action_bar_up_container = 0x7f0c0011;

  public static final int abc_action_menu_item_layout = 0x7f0c0012;

  /**
   * At the first differing position the name above has 'i' and this one has 'l', so the name above
   * gets 0x0012 and this one 0x0013. Code that copies such a literal instead of naming the field
   * will not follow a change to it.
   */
  public static final int abc_action_menu_layout = 0x7f0c0013;

  /**
   * This field and the next share the prefix abc_action_mode_, and their next characters 'b' and
   * 'c' place them at 0x0014 and 0x0015.
   */
  public static final int abc_action_mode_bar = 0x7f0c0014;

  public static final int abc_action_mode_close_item_material = 0x7f0c0015;

  /**
   * This name is a prefix of the next one, and a name that is a prefix of a longer name sorts
   * first, so this field holds 0x0016 and the longer list_item variant holds 0x0017.
   */
  public static final int abc_activity_chooser_view = 0x7f0c0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;

  /**
   * Three names here share abc_alert_dialog_. Their next characters 'b', 'm' and 't' order them,
   * which yields 0x0018, 0x0019 and 0x001a from top to bottom.
   */
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;

  public static final int abc_alert_dialog_material = 0x7f0c0019;

  public static final int abc_alert_dialog_title_material = 0x7f0c001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001b;

  public static final int abc_dialog_title_material = 0x7f0c001c;

  public static final int abc_expanded_menu_layout = 0x7f0c001d;

  /**
   * Four names share abc_list_menu_item_ and are ordered by the suffixes checkbox, icon, layout
   * and radio, taking 0x001e to 0x0021. The count crosses a hex digit boundary on the way: 0x001f
   * + 1 is 0x0020, or 31 + 1 = 32, so the layout variant is 2131492896.
   */
  public static final int abc_list_menu_item_checkbox = 0x7f0c001e;

  public static final int abc_list_menu_item_icon = 0x7f0c001f;

  public static final int abc_list_menu_item_layout = 0x7f0c0020;

  public static final int abc_list_menu_item_radio = 0x7f0c0021;

  /**
   * The header item layout precedes the plain item layout because 'h' is below 'i', giving 0x0022
   * here and 0x0023 on the next field.
   */
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;

  public static final int abc_popup_menu_item_layout = 0x7f0c0023;

  public static final int abc_screen_content_include = 0x7f0c0024;

  /**
   * abc_screen_content_include at 0x0024 comes first because 'c' is below 's'. This name is a
   * prefix of the overlay variant, so it takes 0x0025 and the longer name takes 0x0026.
   */
  public static final int abc_screen_simple = 0x7f0c0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;

  /**
   * abc_screen_toolbar at 0x0027 precedes abc_search_dropdown_item_icons_2line at 0x0028. The
   * names first differ at "sc" versus "se", and 'c' is below 'e'.
   */
  public static final int abc_screen_toolbar = 0x7f0c0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;

  public static final int abc_search_view = 0x7f0c0029;

  public static final int abc_select_dialog_material = 0x7f0c002a;

  /**
   * This field closes the first dense run at 0x002b. From 0x0010 that makes 0x002b − 0x0010 + 1 =
   * 28 constants, matching the 28 fields from abc_action_bar_title_item down to here.
   */
  public static final int abc_tooltip = 0x7f0c002b;

  /**
   * The values stop being dense here: the field above holds 0x002b and this one 0x0058, a
   * difference of 45. The index of one constant therefore cannot be inferred from its neighbour.
   * In decimal this value is 2131492864 + 88 = 2131492952.
   */
  public static final int custom_dialog = 0x7f0c0058;

  /**
   * The next run starts at 0x005b, three above custom_dialog's 0x0058, and steps by one to 0x0069.
   * That gives 0x69 − 0x5b + 1 = 15 design_ constants.
   */
  public static final int design_bottom_navigation_item = 0x7f0c005b;

  public static final int design_bottom_sheet_dialog = 0x7f0c005c;

  /**
   * This field and the next apply the prefix rule again: the bare snackbar name takes 0x005d and
   * the _include variant takes 0x005e.
   */
  public static final int design_layout_snackbar = 0x7f0c005d;

  public static final int design_layout_snackbar_include = 0x7f0c005e;

  /**
   * tab_icon at 0x005f precedes tab_text at 0x0060 because 'i' is below 't'. The run crosses a hex
   * boundary here too: 0x005f + 1 is 0x0060.
   */
  public static final int design_layout_tab_icon = 0x7f0c005f;

  public static final int design_layout_tab_text = 0x7f0c0060;

  public static final int design_menu_item_action_area = 0x7f0c0061;

  /**
   * The bare navigation item name comes first at 0x0062, followed by its header, separator and
   * subheader extensions at 0x0063 to 0x0065. "separator" precedes "subheader" because their
   * second letters are 'e' and 'u'. The navigation menu names then follow at 0x0066 and 0x0067.
   */
  public static final int design_navigation_item = 0x7f0c0062;

  public static final int design_navigation_item_header = 0x7f0c0063;

  public static final int design_navigation_item_separator = 0x7f0c0064;

  public static final int design_navigation_item_subheader = 0x7f0c0065;

  public static final int design_navigation_menu = 0x7f0c0066;

  public static final int design_navigation_menu_item = 0x7f0c0067;

  /**
   * end_icon at 0x0068 precedes start_icon at 0x0069 because 'e' is below 's'. The next field ends
   * the design_ run.
   */
  public static final int design_text_input_end_icon = 0x7f0c0068;

  public static final int design_text_input_start_icon = 0x7f0c0069;

  /**
   * The second jump: 0x03c6 − 0x0069 = 0x035d, or 861. From here the mtrl_ names run densely to
   * 0x03e1.
   */
  public static final int mtrl_alert_dialog = 0x7f0c03c6;

  public static final int mtrl_alert_dialog_actions = 0x7f0c03c7;

  public static final int mtrl_alert_dialog_title = 0x7f0c03c8;

  /**
   * The three alert_select_dialog variants are ordered by item, multichoice and singlechoice ('i',
   * 'm', 's'), taking 0x03c9, 0x03ca and 0x03cb.
   */
  public static final int mtrl_alert_select_dialog_item = 0x7f0c03c9;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c03ca;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c03cb;

  /**
   * In day_of_week versus days_of_week, the fourth characters are '_' (0x5F) and 's' (0x73). So
   * calendar_day at 0x03cc is followed by day_of_week at 0x03cd and then days_of_week at 0x03ce.
   */
  public static final int mtrl_calendar_day = 0x7f0c03cc;

  public static final int mtrl_calendar_day_of_week = 0x7f0c03cd;

  public static final int mtrl_calendar_days_of_week = 0x7f0c03ce;

  /**
   * The horizontal calendar holds 0x03cf and the month entry below it 0x03d0, since 0x03cf + 1
   * carries into the next hex digit.
   */
  public static final int mtrl_calendar_horizontal = 0x7f0c03cf;

  public static final int mtrl_calendar_month = 0x7f0c03d0;

  public static final int mtrl_calendar_month_labeled = 0x7f0c03d1;

  public static final int mtrl_calendar_month_navigation = 0x7f0c03d2;

  public static final int mtrl_calendar_months = 0x7f0c03d3;

  public static final int mtrl_calendar_vertical = 0x7f0c03d4;

  public static final int mtrl_calendar_year = 0x7f0c03d5;

  /**
   * This name resembles design_layout_snackbar at 0x005d but is a separate field with value
   * 0x03d6. Swapping one for the other refers to a different resource entry.
   */
  public static final int mtrl_layout_snackbar = 0x7f0c03d6;

  public static final int mtrl_layout_snackbar_include = 0x7f0c03d7;

  public static final int mtrl_picker_actions = 0x7f0c03d8;

  public static final int mtrl_picker_dialog = 0x7f0c03d9;

  public static final int mtrl_picker_fullscreen = 0x7f0c03da;

  public static final int mtrl_picker_header_dialog = 0x7f0c03db;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c03dc;

  public static final int mtrl_picker_header_selection_text = 0x7f0c03dd;

  public static final int mtrl_picker_header_title_text = 0x7f0c03de;

  /**
   * The header toggle takes 0x03df. The two text_input_date names then follow, the bare date
   * before date_range by the prefix rule.
   */
  public static final int mtrl_picker_header_toggle = 0x7f0c03df;

  public static final int mtrl_picker_text_input_date = 0x7f0c03e0;

  /**
   * This field closes the mtrl_ run at 0x03e1. That is 0x03e1 − 0x03c6 + 1 = 28 constants.
   */
  public static final int mtrl_picker_text_input_date_range = 0x7f0c03e1;

  /**
   * The value continues directly from 0x03e1, so the mtrl_ run and this pair form one dense
   * stretch of 30 values, from 0x03c6 to 0x03e3.
   */
  public static final int notification_action = 0x7f0c03e2;

  public static final int notification_action_tombstone = 0x7f0c03e3;

  /**
   * Another jump, from tombstone's 0x03e3 to 0x03ea, seven apart. icon_group follows at 0x03eb.
   */
  public static final int notification_template_custom_big = 0x7f0c03ea;

  public static final int notification_template_icon_group = 0x7f0c03eb;

  /**
   * The values jump again, from 0x03eb to 0x03ef, four apart. part_chronometer and part_time then
   * sit on consecutive values, 'c' below 't'.
   */
  public static final int notification_template_part_chronometer = 0x7f0c03ef;

  public static final int notification_template_part_time = 0x7f0c03f0;

  /**
   * The longest dense run starts here at 0x0453 (decimal 2131493971), which is 99 above
   * part_time's 0x03f0. It steps by one to 0x05de, giving 0x05de − 0x0453 + 1 = 396 constants.
   * These form 22 groups of 18 that share a middle segment, and the groups are themselves in name
   * order. So group k, counting from 0, begins at 0x0453 + 18k.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_bcueuo14 = 0x7f0c0453;

  /**
   * Within a group, order comes from the last segment. bcueuo14 precedes edelvd3 because their
   * first letters are 'b' and 'e', so the trailing digits never decide the order. This field is
   * therefore 0x0454, one past the group's first entry.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_edelvd3 = 0x7f0c0454;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_ekxcrk10 = 0x7f0c0455;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_fncuaj9 = 0x7f0c0456;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_hjanxh7 = 0x7f0c0457;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_hwebyc2 = 0x7f0c0458;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_hxjpxe4 = 0x7f0c0459;

  /**
   * kanqor17 at 0x045a and kqjlfl11 at 0x045b share a first letter and are ordered by their second
   * letters, 'a' and 'q'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_kanqor17 = 0x7f0c045a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_kqjlfl11 = 0x7f0c045b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_nbmwwg6 = 0x7f0c045c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_nlgvdn13 = 0x7f0c045d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_pgveti8 = 0x7f0c045e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_plfxkp15 = 0x7f0c045f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_pugczb1 = 0x7f0c0460;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_qjaqom12 = 0x7f0c0461;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_vafzgf5 = 0x7f0c0462;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_vrzdmq16 = 0x7f0c0463;

  /**
   * This field closes the first group at 0x0464. Since 0x0464 − 0x0453 = 17, the group holds 18
   * fields.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_zvripa0 = 0x7f0c0464;

  /**
   * Group k = 1 starts at 0x0453 + 18 = 0x0465. Its segment dvjfdn13 follows dscajs18 because the
   * second letters are 's' and 'v'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_bftrzh7 = 0x7f0c0465;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_cbhqbc2 = 0x7f0c0466;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_etynbr17 = 0x7f0c0467;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_fukacq16 = 0x7f0c0468;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_fvjsmg6 = 0x7f0c0469;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_jhystj9 = 0x7f0c046a;

  /**
   * kguzpa0, kkoazm12 and krcdqk10 share a first letter and take 0x046b, 0x046c and 0x046d in the
   * order of their second letters 'g', 'k' and 'r'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_kguzpa0 = 0x7f0c046b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_kkoazm12 = 0x7f0c046c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_krcdqk10 = 0x7f0c046d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_muyogf5 = 0x7f0c046e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_nhgqno14 = 0x7f0c046f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_nxkfre4 = 0x7f0c0470;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_nyhqsp15 = 0x7f0c0471;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_oplbxi8 = 0x7f0c0472;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_pploxd3 = 0x7f0c0473;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_ufhhdl11 = 0x7f0c0474;

  /**
   * ugchvn13 at 0x0475 precedes utbmnb1 because 'g' is below 't'. utbmnb1 ends this group at
   * 0x0465 + 17 = 0x0476.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_ugchvn13 = 0x7f0c0475;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_dvjfdn13_activity_utbmnb1 = 0x7f0c0476;

  /**
   * Group k = 2 starts at 0x0453 + 36 = 0x0477. eyxorr17 follows dvjfdn13 because 'd' is below
   * 'e'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_apuxeo14 = 0x7f0c0477;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_cwnnzg6 = 0x7f0c0478;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_czvyvn13 = 0x7f0c0479;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_dkomhq16 = 0x7f0c047a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_dngkrb1 = 0x7f0c047b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_ermahh7 = 0x7f0c047c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_gmafwe4 = 0x7f0c047d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_gsfeyk10 = 0x7f0c047e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_hmlpmf5 = 0x7f0c047f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_khktbp15 = 0x7f0c0480;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_naneia0 = 0x7f0c0481;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_ogyyei8 = 0x7f0c0482;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_pjfhcl11 = 0x7f0c0483;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_teoqmj9 = 0x7f0c0484;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_tjhysm12 = 0x7f0c0485;

  /**
   * tobkwr17 at 0x0486 follows tjhysm12 at 0x0485 because their second letters are 'j' and 'o'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_tobkwr17 = 0x7f0c0486;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_xarevd3 = 0x7f0c0487;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_eyxorr17_activity_zvsuvc2 = 0x7f0c0488;

  /**
   * Group k = 3 starts at 0x0453 + 54 = 0x0489, which is 2131492864 + 1161 = 2131494025 in
   * decimal.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_abekno14 = 0x7f0c0489;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_chxbpi8 = 0x7f0c048a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_dlbeym12 = 0x7f0c048b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_eipydh7 = 0x7f0c048c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_fshjpl11 = 0x7f0c048d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_itvmsj9 = 0x7f0c048e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_kiubyd3 = 0x7f0c048f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_mvsyyf5 = 0x7f0c0490;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_qqyagn13 = 0x7f0c0491;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_qsgtzk10 = 0x7f0c0492;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_tbvvse4 = 0x7f0c0493;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_tqxysc2 = 0x7f0c0494;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_wlewbq16 = 0x7f0c0495;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_xfmxva0 = 0x7f0c0496;

  /**
   * xfmxva0, xqngdb1 and xveeqp15 share a first letter and take 0x0496, 0x0497 and 0x0498 by their
   * second letters 'f', 'q' and 'v'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_xqngdb1 = 0x7f0c0497;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_xveeqp15 = 0x7f0c0498;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_ziohhr17 = 0x7f0c0499;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_fumryp15_activity_zlwbkg6 = 0x7f0c049a;

  /**
   * Group k = 4 starts at 0x0453 + 72 = 0x049b, and its 18 entries end at 0x04ac.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_cucomj9 = 0x7f0c049b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_dhwfzc2 = 0x7f0c049c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_dzbrsl11 = 0x7f0c049d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_fasuer17 = 0x7f0c049e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_iqfcqf5 = 0x7f0c049f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_jtjzvm12 = 0x7f0c04a0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_juikbi8 = 0x7f0c04a1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_kcwkoo14 = 0x7f0c04a2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_lgbbbe4 = 0x7f0c04a3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_qhuxzq16 = 0x7f0c04a4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_rixkkb1 = 0x7f0c04a5;

  /**
   * sdvuhd3 at 0x04a6 precedes stweyh7 at 0x04a7 because the second letters are 'd' and 't'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_sdvuhd3 = 0x7f0c04a6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_stweyh7 = 0x7f0c04a7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_uchmmg6 = 0x7f0c04a8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_vkofwp15 = 0x7f0c04a9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_wabdfn13 = 0x7f0c04aa;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_wzqgua0 = 0x7f0c04ab;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_gxudjh7_activity_xbleik10 = 0x7f0c04ac;

  /**
   * Group k = 5 starts at 0x0453 + 90 = 0x04ad. irlfoo14 follows gxudjh7 because 'g' is below 'i'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_cjelec2 = 0x7f0c04ad;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_dfofrq16 = 0x7f0c04ae;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_doogbf5 = 0x7f0c04af;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_eeygbj9 = 0x7f0c04b0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_egezhk10 = 0x7f0c04b1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_jhfian13 = 0x7f0c04b2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_jvitno14 = 0x7f0c04b3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_kkffab1 = 0x7f0c04b4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_lhiyci8 = 0x7f0c04b5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_mapgua0 = 0x7f0c04b6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_oepvbl11 = 0x7f0c04b7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_okpwde4 = 0x7f0c04b8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_qvmwxg6 = 0x7f0c04b9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_qzqzpd3 = 0x7f0c04ba;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_sqcvgr17 = 0x7f0c04bb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_unredp15 = 0x7f0c04bc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_xrwqnm12 = 0x7f0c04bd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_irlfoo14_activity_zlbdoh7 = 0x7f0c04be;

  /**
   * Group k = 6 starts at 0x0453 + 108 = 0x04bf. The next three groups, kfqxoj9, kpimzg6 and
   * kycscu20, are ordered by their second letters 'f', 'p' and 'y'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_aassyq16 = 0x7f0c04bf;

  /**
   * aassyq16, amgwra0 and aybxuj9 take 0x04bf to 0x04c1, ordered by their second letters 'a', 'm'
   * and 'y'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_amgwra0 = 0x7f0c04c0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_aybxuj9 = 0x7f0c04c1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_dnvvnn13 = 0x7f0c04c2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_evvccp15 = 0x7f0c04c3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_gkipzl11 = 0x7f0c04c4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_grssyg6 = 0x7f0c04c5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_hhrvfb1 = 0x7f0c04c6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_hljbkk10 = 0x7f0c04c7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_izvqcd3 = 0x7f0c04c8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_jjvffe4 = 0x7f0c04c9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_lkcpwr17 = 0x7f0c04ca;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_rpxucf5 = 0x7f0c04cb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_tpcneo14 = 0x7f0c04cc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_vedulm12 = 0x7f0c04cd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_yttezi8 = 0x7f0c04ce;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_zebfqh7 = 0x7f0c04cf;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kfqxoj9_activity_ztjhrc2 = 0x7f0c04d0;

  /**
   * Group k = 7 starts at 0x0453 + 126 = 0x04d1 and runs to 0x04e2.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_bvtwak10 = 0x7f0c04d1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_civsno14 = 0x7f0c04d2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_dmvyja0 = 0x7f0c04d3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_epwmam12 = 0x7f0c04d4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_ezozfn13 = 0x7f0c04d5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_gidyxr17 = 0x7f0c04d6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_glzbqg6 = 0x7f0c04d7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_htlhzd3 = 0x7f0c04d8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_jpthlp15 = 0x7f0c04d9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_orqkyf5 = 0x7f0c04da;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_pwkkjh7 = 0x7f0c04db;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_qkfrgb1 = 0x7f0c04dc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_rvkobc2 = 0x7f0c04dd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_uljice4 = 0x7f0c04de;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_unhonl11 = 0x7f0c04df;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_vfcsji8 = 0x7f0c04e0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_wwqeyj9 = 0x7f0c04e1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kpimzg6_activity_ytyxuq16 = 0x7f0c04e2;

  /**
   * Group k = 8 starts at 0x0453 + 144 = 0x04e3. The stride of 18 holds here as everywhere in this
   * run: the group above ended at 0x04e2.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_cvmevl11 = 0x7f0c04e3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_enguqm12 = 0x7f0c04e4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_ghalff5 = 0x7f0c04e5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_hzsrvq16 = 0x7f0c04e6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_jrqidg6 = 0x7f0c04e7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_jtuaqn13 = 0x7f0c04e8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_nvjjvp15 = 0x7f0c04e9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_odsuod3 = 0x7f0c04ea;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_qhemko14 = 0x7f0c04eb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_sedjgi8 = 0x7f0c04ec;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_smjpab1 = 0x7f0c04ed;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_twxscj9 = 0x7f0c04ee;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_udrjfc2 = 0x7f0c04ef;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_vlcpsa0 = 0x7f0c04f0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_vtxyvr17 = 0x7f0c04f1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_wwzyge4 = 0x7f0c04f2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_xsxmlh7 = 0x7f0c04f3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_kycscu20_activity_znkafk10 = 0x7f0c04f4;

  /**
   * Group k = 9 starts at 0x0453 + 162 = 0x04f5. Inside it the values cross 0x04ff + 1 = 0x0500
   * (1279 + 1 = 1280), at kiirfn13.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_bbjbvr17 = 0x7f0c04f5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_ctqtzm12 = 0x7f0c04f6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_duygof5 = 0x7f0c04f7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_entmza0 = 0x7f0c04f8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_fizdxb1 = 0x7f0c04f9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_gfnwpi8 = 0x7f0c04fa;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_gienkl11 = 0x7f0c04fb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_gpwwkg6 = 0x7f0c04fc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_hrxnjo14 = 0x7f0c04fd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_ikbfrj9 = 0x7f0c04fe;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_jnwydk10 = 0x7f0c04ff;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_kiirfn13 = 0x7f0c0500;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_lxxnvq16 = 0x7f0c0501;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_pciise4 = 0x7f0c0502;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_qbeefc2 = 0x7f0c0503;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_rjkebp15 = 0x7f0c0504;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_vajoth7 = 0x7f0c0505;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mrjsyl11_activity_wdznzd3 = 0x7f0c0506;

  /**
   * Group k = 10 starts at 0x0453 + 180 = 0x0507. mvmink10 follows mrjsyl11 because the second
   * letters are 'r' and 'v'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_aemxpe4 = 0x7f0c0507;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_avwwko14 = 0x7f0c0508;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_aziyiq16 = 0x7f0c0509;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_bghqsm12 = 0x7f0c050a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_cpfphg6 = 0x7f0c050b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_eclyla0 = 0x7f0c050c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_fbmcck10 = 0x7f0c050d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_jjhrwp15 = 0x7f0c050e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_jyadfh7 = 0x7f0c050f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_klcqzl11 = 0x7f0c0510;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_kvvvbn13 = 0x7f0c0511;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_msguaf5 = 0x7f0c0512;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_njwmkr17 = 0x7f0c0513;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_priaud3 = 0x7f0c0514;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_qewomb1 = 0x7f0c0515;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_txedpj9 = 0x7f0c0516;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_uahmyc2 = 0x7f0c0517;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_mvmink10_activity_zrdkyi8 = 0x7f0c0518;

  /**
   * Group k = 11 starts at 0x0453 + 198 = 0x0519 and ends at 0x052a.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_aujmni8 = 0x7f0c0519;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_avyang6 = 0x7f0c051a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_bqultb1 = 0x7f0c051b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_bwxxld3 = 0x7f0c051c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_dqlije4 = 0x7f0c051d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_gvioxq16 = 0x7f0c051e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_ippwuj9 = 0x7f0c051f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_kskavh7 = 0x7f0c0520;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_mtfijf5 = 0x7f0c0521;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_plijol11 = 0x7f0c0522;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_rzagrn13 = 0x7f0c0523;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_sucaka0 = 0x7f0c0524;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_ufrdlo14 = 0x7f0c0525;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_unrttp15 = 0x7f0c0526;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_wmsxsk10 = 0x7f0c0527;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_yauqvc2 = 0x7f0c0528;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_zrrzpm12 = 0x7f0c0529;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_peqeaf5_activity_ztrkwr17 = 0x7f0c052a;

  /**
   * Group k = 12 starts at 0x0453 + 216 = 0x052b.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_edkdye4 = 0x7f0c052b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_fufbpq16 = 0x7f0c052c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_hdsmyi8 = 0x7f0c052d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_kvxrdc2 = 0x7f0c052e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_lfwdlr17 = 0x7f0c052f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_lupbwk10 = 0x7f0c0530;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_lwwvpg6 = 0x7f0c0531;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_mzonbd3 = 0x7f0c0532;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_oqzpkj9 = 0x7f0c0533;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_qopnzn13 = 0x7f0c0534;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_rsdrum12 = 0x7f0c0535;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_tkgrof5 = 0x7f0c0536;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_tufcqb1 = 0x7f0c0537;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_uxelpo14 = 0x7f0c0538;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_xaglhh7 = 0x7f0c0539;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_xjcjsp15 = 0x7f0c053a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_xooaea0 = 0x7f0c053b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qmaofb1_activity_yogwml11 = 0x7f0c053c;

  /**
   * Group k = 13 starts at 0x0453 + 234 = 0x053d. qxlayv21 follows qmaofb1 because their second
   * letters are 'm' and 'x'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_bhlivr17 = 0x7f0c053d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_ddlgro14 = 0x7f0c053e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_ecvukf5 = 0x7f0c053f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_epevrk10 = 0x7f0c0540;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_gnpqzm12 = 0x7f0c0541;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_jgnktb1 = 0x7f0c0542;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_jiklup15 = 0x7f0c0543;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_kglnlc2 = 0x7f0c0544;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_kjtnjl11 = 0x7f0c0545;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_kyvheg6 = 0x7f0c0546;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_lvqqbj9 = 0x7f0c0547;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_qavpyn13 = 0x7f0c0548;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_qtndhd3 = 0x7f0c0549;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_tgbube4 = 0x7f0c054a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_tqawmq16 = 0x7f0c054b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_tqfefh7 = 0x7f0c054c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_uadbla0 = 0x7f0c054d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_qxlayv21_activity_zknybi8 = 0x7f0c054e;

  /**
   * Group k = 14 starts at 0x0453 + 252 = 0x054f and ends at 0x0560.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_byzhpn13 = 0x7f0c054f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_cyryoc2 = 0x7f0c0550;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_gjrjmq16 = 0x7f0c0551;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_glmshh7 = 0x7f0c0552;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_hlhxta0 = 0x7f0c0553;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_jdcgkd3 = 0x7f0c0554;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_jyitll11 = 0x7f0c0555;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_mbmqmk10 = 0x7f0c0556;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_nxgccj9 = 0x7f0c0557;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_udbmcf5 = 0x7f0c0558;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_uukdpg6 = 0x7f0c0559;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_vgwdop15 = 0x7f0c055a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_vsbene4 = 0x7f0c055b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_wkxwai8 = 0x7f0c055c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_xudhpm12 = 0x7f0c055d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_ycibsb1 = 0x7f0c055e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_yyjojo14 = 0x7f0c055f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rrmdoe4_activity_zzgugr17 = 0x7f0c0560;

  /**
   * Group k = 15 starts at 0x0453 + 270 = 0x0561. rsfvzm12 follows rrmdoe4 because their second
   * letters are 'r' and 's'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_chfowh7 = 0x7f0c0561;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_ctrvae4 = 0x7f0c0562;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_cwblmb1 = 0x7f0c0563;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_eclacl11 = 0x7f0c0564;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_etmxeq16 = 0x7f0c0565;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_jrfesj9 = 0x7f0c0566;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_ljffjr17 = 0x7f0c0567;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_lpmpdi8 = 0x7f0c0568;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_lpxfco14 = 0x7f0c0569;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_mbwdca0 = 0x7f0c056a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_mpogcp15 = 0x7f0c056b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_mvwnsc2 = 0x7f0c056c;

  /**
   * okmzdg6 at 0x056d and okssfm12 at 0x056e match in two letters and are ordered by their third
   * letters, 'm' and 's'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_okmzdg6 = 0x7f0c056d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_okssfm12 = 0x7f0c056e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_oonygf5 = 0x7f0c056f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_ryhskd3 = 0x7f0c0570;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_vnvxjk10 = 0x7f0c0571;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_rsfvzm12_activity_xsurbn13 = 0x7f0c0572;

  /**
   * Group k = 16 starts at 0x0453 + 288 = 0x0573.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_biqomm12 = 0x7f0c0573;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_fjgkwl11 = 0x7f0c0574;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_iucpsa0 = 0x7f0c0575;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_meuyah7 = 0x7f0c0576;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_mnyjte4 = 0x7f0c0577;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_pqxuxd3 = 0x7f0c0578;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_qhlziq16 = 0x7f0c0579;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_qxagyf5 = 0x7f0c057a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_rnwsyj9 = 0x7f0c057b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_rzogai8 = 0x7f0c057c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_sasxrg6 = 0x7f0c057d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_txkqfb1 = 0x7f0c057e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_uikspk10 = 0x7f0c057f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_upzoer17 = 0x7f0c0580;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_urmeno14 = 0x7f0c0581;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_yucrjc2 = 0x7f0c0582;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_zjigxn13 = 0x7f0c0583;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_sgkgfc2_activity_zzttcp15 = 0x7f0c0584;

  /**
   * Group k = 17 starts at 0x0453 + 306 = 0x0585. sgkgfc2, skkkfa0 and srpzjt19 are ordered by
   * their second letters 'g', 'k' and 'r'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_bgqlzh7 = 0x7f0c0585;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_bvqnep15 = 0x7f0c0586;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_cpkudb1 = 0x7f0c0587;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_fdrbqk10 = 0x7f0c0588;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_gcmxsq16 = 0x7f0c0589;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_ibqumd3 = 0x7f0c058a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_jhuepg6 = 0x7f0c058b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_kbhwhj9 = 0x7f0c058c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_kwkjxi8 = 0x7f0c058d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_lqwuem12 = 0x7f0c058e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_mrsztl11 = 0x7f0c058f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_nipjyo14 = 0x7f0c0590;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_qscjpa0 = 0x7f0c0591;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_rkhxee4 = 0x7f0c0592;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_wnfbyr17 = 0x7f0c0593;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_wwecmn13 = 0x7f0c0594;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_yarxlf5 = 0x7f0c0595;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_skkkfa0_activity_zevbgc2 = 0x7f0c0596;

  /**
   * Group k = 18 starts at 0x0453 + 324 = 0x0597.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_brvytp15 = 0x7f0c0597;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_dmrwjh7 = 0x7f0c0598;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_ejbdwk10 = 0x7f0c0599;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_idxxer17 = 0x7f0c059a;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_krumhq16 = 0x7f0c059b;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_ljofga0 = 0x7f0c059c;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_lwncsi8 = 0x7f0c059d;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_ogmtqg6 = 0x7f0c059e;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_qneffj9 = 0x7f0c059f;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_rlkoin13 = 0x7f0c05a0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_rqspzm12 = 0x7f0c05a1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_rwzfxo14 = 0x7f0c05a2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_uiymtl11 = 0x7f0c05a3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_ukihac2 = 0x7f0c05a4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_wckhjd3 = 0x7f0c05a5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_wubgoe4 = 0x7f0c05a6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_wwctlb1 = 0x7f0c05a7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_srpzjt19_activity_wzmsif5 = 0x7f0c05a8;

  /**
   * Group k = 19 starts at 0x0453 + 342 = 0x05a9. ucsjed3 precedes utcwiq16 because 'c' is below
   * 't'.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_acyhub1 = 0x7f0c05a9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_apiyhi8 = 0x7f0c05aa;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_bgyquc2 = 0x7f0c05ab;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_bnujxp15 = 0x7f0c05ac;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_fgnjja0 = 0x7f0c05ad;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_irtxzj9 = 0x7f0c05ae;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_jgvxbq16 = 0x7f0c05af;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_lclyer17 = 0x7f0c05b0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_ltaimk10 = 0x7f0c05b1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_mslzyg6 = 0x7f0c05b2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_noffom12 = 0x7f0c05b3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_pvbwph7 = 0x7f0c05b4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_quorgn13 = 0x7f0c05b5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_rwbake4 = 0x7f0c05b6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_sewaxo14 = 0x7f0c05b7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_uuesyf5 = 0x7f0c05b8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_yektwl11 = 0x7f0c05b9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_ucsjed3_activity_yzhqyd3 = 0x7f0c05ba;

  /**
   * Group k = 20 starts at 0x0453 + 360 = 0x05bb and ends at 0x05cc.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_baehhe4 = 0x7f0c05bb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_dcqqbf5 = 0x7f0c05bc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_ecwfcn13 = 0x7f0c05bd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_gwkqbo14 = 0x7f0c05be;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_ntfpvp15 = 0x7f0c05bf;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_ofgopc2 = 0x7f0c05c0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_sgmker17 = 0x7f0c05c1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_spokmg6 = 0x7f0c05c2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_sqxayj9 = 0x7f0c05c3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_thurvq16 = 0x7f0c05c4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_twlokd3 = 0x7f0c05c5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_uitida0 = 0x7f0c05c6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_vhuewm12 = 0x7f0c05c7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_vlhaoi8 = 0x7f0c05c8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_wlqgtb1 = 0x7f0c05c9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_xcurpl11 = 0x7f0c05ca;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_ylbeik10 = 0x7f0c05cb;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_utcwiq16_activity_zndvxh7 = 0x7f0c05cc;

  /**
   * Group k = 21 is the last group and starts at 0x0453 + 378 = 0x05cd. Its 18 entries end at
   * 0x05cd + 17 = 0x05de.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_aiflrl11 = 0x7f0c05cd;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_cqumwn13 = 0x7f0c05ce;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_hiivor17 = 0x7f0c05cf;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_hjitzi8 = 0x7f0c05d0;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_lbvope4 = 0x7f0c05d1;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_lrtark10 = 0x7f0c05d2;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_mgktwg6 = 0x7f0c05d3;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_musago14 = 0x7f0c05d4;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_npltcj9 = 0x7f0c05d5;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_osbshq16 = 0x7f0c05d6;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_oziahb1 = 0x7f0c05d7;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_rtmbzp15 = 0x7f0c05d8;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_taqoyh7 = 0x7f0c05d9;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_tqyptc2 = 0x7f0c05da;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_vfwpbd3 = 0x7f0c05db;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_xmlwmm12 = 0x7f0c05dc;

  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_xtuhka0 = 0x7f0c05dd;

  /**
   * This field closes the grouped run at 0x0453 + 395 = 0x05de, one below the first select_ field.
   */
  public static final int res_fuyousybcom_dorrolor_shouyoubao_wdwyyi8_activity_ymfmnf5 = 0x7f0c05de;

  /**
   * The values continue from 0x05de without a break. As a result, everything from the first
   * grouped field at 0x0453 to the last field at 0x05f0 is dense: 0x05f0 − 0x0453 + 1 = 414
   * constants.
   */
  public static final int select_dialog_item_material = 0x7f0c05df;

  public static final int select_dialog_multichoice_material = 0x7f0c05e0;

  public static final int select_dialog_singlechoice_material = 0x7f0c05e1;

  /**
   * support_ follows the three select_ names because "se" sorts below "su", so this field takes
   * 0x05e2.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0c05e2;

  /**
   * The test_ names occupy 0x05e3 to 0x05eb, which is nine constants.
   */
  public static final int test_action_chip = 0x7f0c05e3;

  public static final int test_chip_zero_corner_radius = 0x7f0c05e4;

  public static final int test_design_checkbox = 0x7f0c05e5;

  public static final int test_design_radiobutton = 0x7f0c05e6;

  public static final int test_reflow_chipgroup = 0x7f0c05e7;

  /**
   * The bare test_toolbar name comes first by the prefix rule. Its custom_background, elevation
   * and surface variants follow by 'c', 'e' and 's'.
   */
  public static final int test_toolbar = 0x7f0c05e8;

  public static final int test_toolbar_custom_background = 0x7f0c05e9;

  public static final int test_toolbar_elevation = 0x7f0c05ea;

  public static final int test_toolbar_surface = 0x7f0c05eb;

  /**
   * text_ sorts after test_ because their third letters are 's' and 'x'. The three
   * line-height-from names are then ordered appearance, layout, style.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c05ec;

  public static final int text_view_with_line_height_from_layout = 0x7f0c05ed;

  public static final int text_view_with_line_height_from_style = 0x7f0c05ee;

  public static final int text_view_with_theme_line_height = 0x7f0c05ef;

  /**
   * "with_" versus "witho" differ at '_' (0x5F) versus 'o' (0x6F), so the theme variant takes
   * 0x05ef and this one the highest value, 0x7f0c05f0. That is 2131492864 + 1520 = 2131494384,
   * still well below Integer.MAX_VALUE, 2147483647.
   */
  public static final int text_view_without_line_height = 0x7f0c05f0;

  /**
   * Declaring this constructor stops the compiler from adding a public default one. Only code
   * inside the class could create an instance, and none does.
   */
  private R$layout() {}
}
