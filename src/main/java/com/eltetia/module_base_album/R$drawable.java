/*
 * Maps drawable names to the int resource IDs that Android resource lookups take, one public
 * static final constant per drawable, for code in this package. Nothing here runs: a caller reads
 * a field such as album and passes the number to a platform call that loads the drawable. Every
 * value shares the same 0x7f08 upper half, and in this listing the IDs rise in step with the
 * alphabetical order of the names. Each field is a compile-time constant, so its number is copied
 * into any calling class when that class is compiled rather than read from here at run time.
 */
package com.eltetia.module_base_album;

/**
 * Holds 218 int constants and no behaviour, and no instance is ever needed because every member is
 * static. Because the values are inlined into callers, changing a number here has no effect on a
 * caller until that caller is recompiled. The indices run from 0x0007 to 0x01ee, a span of 488
 * values, so most indices inside that span have no field here. The fields are constant expressions
 * and no two share a value, so they can serve as case labels in a switch on a drawable ID without
 * duplicate labels.
 */
public final class R$drawable {
  /**
   * An Android resource ID packs three parts: 0x7f080007 has package byte 0x7f, type byte 0x08 and
   * entry index 0x0007. Every constant below keeps the 0x7f08 prefix and differs only in the
   * index, so (id >>> 16) == 0x7f08 holds for all of them.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The numeric suffix in these names bears no relation to the ID: _000 maps to index 0x0c and
   * _015 to 0x0d, one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * The suffixes 00001 and 00012 differ by 11, while the IDs 0x7f080014 and 0x7f080015 differ by
   * 1, so only the field itself gives the right number.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  
  public static final int abc_item_background_holo_light = 0x7f080030;
  
  public static final int abc_list_divider_material = 0x7f080031;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  
  public static final int abc_list_focused_holo = 0x7f080033;
  
  public static final int abc_list_longpressed_holo = 0x7f080034;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  
  public static final int abc_ratingbar_material = 0x7f080040;
  
  public static final int abc_ratingbar_small_material = 0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  
  public static final int abc_seekbar_track_material = 0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  
  public static final int abc_textfield_search_material = 0x7f08005b;
  
  public static final int abc_vector_test = 0x7f08005c;
  
  public static final int about_us_blue = 0x7f08005d;
  
  /**
   * Indices are not contiguous: after about_us_blue at 0x5d, the next field, add_white, is at
   * 0x62, leaving 0x5e to 0x61 with no field in this class. Code must therefore never step from
   * one ID to the next by adding an offset.
   */
  public static final int add_white = 0x7f080062;
  
  public static final int album = 0x7f080064;
  
  /**
   * album is 0x7f080064 and album_selected is 0x7f08006d, nine apart with other indices between
   * them, so neither ID can be derived from the other by arithmetic. The same holds for edit and
   * edit_selected (0xd5, 0xd9) and for file and file_selected (0xe6, 0xeb).
   */
  public static final int album_selected = 0x7f08006d;
  
  public static final int avd_hide_password = 0x7f080072;
  
  public static final int avd_show_password = 0x7f080073;
  
  public static final int back_black = 0x7f080075;
  
  public static final int back_white = 0x7f080078;
  
  /**
   * back_white2 has its own ID at 0x79, one above back_white at 0x78; the two names are not
   * aliases of one value.
   */
  public static final int back_white2 = 0x7f080079;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f08007f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080080;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080081;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080082;
  
  public static final int btn_radio_off_mtrl = 0x7f080083;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080084;
  
  public static final int btn_radio_on_mtrl = 0x7f080085;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080086;
  
  public static final int cache_blue = 0x7f080087;
  
  public static final int camera = 0x7f080088;
  
  public static final int camera_gray = 0x7f08008a;
  
  public static final int camera_main = 0x7f08008c;
  
  public static final int cancel_white = 0x7f08008f;
  
  public static final int cb_checked_theme = 0x7f080091;
  
  public static final int cb_unchecked_white = 0x7f080096;
  
  public static final int check_white = 0x7f08009f;
  
  /**
   * close, close_ad, close_mini_white, close_white and close_yellow sit at 0xa4, 0xa5, 0xa7, 0xa8
   * and 0xa9, skipping 0xa6. Adjacent names here do not guarantee adjacent IDs.
   */
  public static final int close = 0x7f0800a4;
  
  public static final int close_ad = 0x7f0800a5;
  
  public static final int close_mini_white = 0x7f0800a7;
  
  public static final int close_white = 0x7f0800a8;
  
  public static final int close_yellow = 0x7f0800a9;
  
  public static final int color_list_select = 0x7f0800ae;
  
  public static final int copy_white = 0x7f0800af;
  
  public static final int cube = 0x7f0800b1;
  
  public static final int default_pic = 0x7f0800b6;
  
  public static final int delete_photo_preview = 0x7f0800ba;
  
  public static final int delete_white = 0x7f0800bb;
  
  public static final int design_bottom_navigation_item_background = 0x7f0800bd;
  
  public static final int design_fab_background = 0x7f0800be;
  
  public static final int design_ic_visibility = 0x7f0800bf;
  
  public static final int design_ic_visibility_off = 0x7f0800c0;
  
  public static final int design_password_eye = 0x7f0800c1;
  
  public static final int design_snackbar_background = 0x7f0800c2;
  
  public static final int detail_photo_pre = 0x7f0800c4;
  
  public static final int detail_white = 0x7f0800c5;
  
  public static final int dialog_bg = 0x7f0800c7;
  
  public static final int edit = 0x7f0800d5;
  
  public static final int edit_photo_preview = 0x7f0800d8;
  
  public static final int edit_selected = 0x7f0800d9;
  
  public static final int edit_white = 0x7f0800da;
  
  /**
   * eidit_white (0x7f0800db) and edit_white (0x7f0800da) are distinct fields with adjacent IDs.
   * Writing one name in place of the other still compiles but selects a different drawable.
   */
  public static final int eidit_white = 0x7f0800db;
  
  public static final int file = 0x7f0800e6;
  
  public static final int file_selected = 0x7f0800eb;
  
  public static final int home_blue = 0x7f0800ff;
  
  public static final int home_gray = 0x7f080100;
  
  public static final int home_zise = 0x7f080101;
  
  public static final int ic_baseline_arrow_forward_ios_24 = 0x7f080104;
  
  public static final int ic_clock_black_24dp = 0x7f080105;
  
  public static final int ic_keyboard_black_24dp = 0x7f080107;
  
  public static final int ic_mtrl_checked_circle = 0x7f08010a;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08010b;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08010c;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08010d;
  
  public static final int icon_long_image_cropp = 0x7f080112;
  
  public static final int jiantou_right_gray = 0x7f080118;
  
  /**
   * jinatou_right_gray at 0x11d and jiantou_right_gray at 0x118 are separate constants, so a
   * reference to one never resolves to the other's drawable.
   */
  public static final int jinatou_right_gray = 0x7f08011d;
  
  public static final int material_cursor_drawable = 0x7f080129;
  
  public static final int material_ic_calendar_black_24dp = 0x7f08012a;
  
  public static final int material_ic_clear_black_24dp = 0x7f08012b;
  
  public static final int material_ic_edit_black_24dp = 0x7f08012c;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08012d;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08012e;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08012f;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080130;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080131;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080132;
  
  public static final int mtrl_dialog_background = 0x7f080137;
  
  public static final int mtrl_dropdown_arrow = 0x7f080138;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080139;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08013a;
  
  public static final int mtrl_ic_cancel = 0x7f08013b;
  
  public static final int mtrl_ic_error = 0x7f08013c;
  
  public static final int mtrl_popupmenu_background = 0x7f08013d;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f08013e;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08013f;
  
  /**
   * The five my entries occupy consecutive indices 0x142 to 0x146 in this listing. Code should
   * still name each field rather than compute one from another, because other groups, such as
   * close, do have gaps.
   */
  public static final int my = 0x7f080142;
  
  public static final int my_blue = 0x7f080143;
  
  public static final int my_gray = 0x7f080144;
  
  public static final int my_selected = 0x7f080145;
  
  public static final int my_zise = 0x7f080146;
  
  public static final int navigation_empty_icon = 0x7f080148;
  
  public static final int notification_action_background = 0x7f08014a;
  
  public static final int notification_bg = 0x7f08014b;
  
  public static final int notification_bg_low = 0x7f08014c;
  
  public static final int notification_bg_low_normal = 0x7f08014d;
  
  public static final int notification_bg_low_pressed = 0x7f08014e;
  
  public static final int notification_bg_normal = 0x7f08014f;
  
  public static final int notification_bg_normal_pressed = 0x7f080150;
  
  public static final int notification_icon_background = 0x7f080151;
  
  public static final int notification_template_icon_bg = 0x7f080152;
  
  public static final int notification_template_icon_low_bg = 0x7f080153;
  
  public static final int notification_tile_bg = 0x7f080154;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080155;
  
  public static final int pause_white = 0x7f080159;
  
  /**
   * The pic_edit entries are not one contiguous block: pic_edit_color is 0x160, and pic_edit_layer
   * jumps to 0x164. Iterating over them needs an explicit array of these fields rather than a
   * numeric range.
   */
  public static final int pic_edit_beauty = 0x7f08015f;
  
  public static final int pic_edit_color = 0x7f080160;
  
  public static final int pic_edit_layer = 0x7f080164;
  
  public static final int pic_edit_mosaic = 0x7f080165;
  
  public static final int pic_edit_painting = 0x7f080166;
  
  public static final int pic_edit_photo_frame = 0x7f080167;
  
  public static final int pic_edit_portrait = 0x7f080168;
  
  public static final int pic_edit_rotate = 0x7f080169;
  
  public static final int pic_edit_text = 0x7f08016a;
  
  public static final int pic_edit_watermark = 0x7f08016b;
  
  public static final int pic_taked_default = 0x7f08016c;
  
  public static final int play_white = 0x7f08016f;
  
  public static final int play_white_album_folder = 0x7f080170;
  
  public static final int rb_checked_theme = 0x7f08017e;
  
  public static final int reverse_camera = 0x7f08018d;
  
  public static final int rotate_3d_white = 0x7f08018f;
  
  public static final int rotate_white = 0x7f080190;
  
  public static final int scrollbar_vertical_thumb_gray = 0x7f080194;
  
  public static final int setting_photo_preview = 0x7f080197;
  
  public static final int setting_white = 0x7f080198;
  
  /**
   * share_photo_previe is the exact identifier that callers must use. Its ID, 0x19f, sits directly
   * below share_white at 0x1a0.
   */
  public static final int share_photo_previe = 0x7f08019f;
  
  public static final int share_white = 0x7f0801a0;
  
  public static final int test_custom_background = 0x7f0801ab;
  
  public static final int tooltip_frame_dark = 0x7f0801b2;
  
  public static final int tooltip_frame_light = 0x7f0801b3;
  
  public static final int version_blue = 0x7f0801cb;
  
  public static final int white_shape = 0x7f0801e3;
  
  public static final int xieyi_blue = 0x7f0801e7;
  
  /**
   * The last and highest ID in the class is index 0x01ee, decimal 494. Since every value lies
   * between 0x7f080007 and 0x7f0801ee, any ID outside that range cannot match a field here.
   */
  public static final int yinsi_blue = 0x7f0801ee;
}
