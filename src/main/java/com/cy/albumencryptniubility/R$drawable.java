/*
 * Maps drawable names to fixed integer IDs, one per drawable resource, so other code can pass a
 * checked name wherever Android expects a drawable resource ID. The class has no methods and no
 * mutable state. Every member is a public static final int set from a literal, and callers read it
 * directly. All 496 values share the high bytes 0x7f08 and go up by one per entry in the same
 * order as the names, from 0x7f080007 to 0x7f0801f6. Nothing has to be set up or called first.
 */
package com.cy.albumencryptniubility;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static. Reading one
 * of these constants does not initialize this class, because Java copies a constant variable's
 * value into each place that uses it.
 */
public final class R$drawable {

	/**
	 * Each value follows the usual Android resource ID layout. The top byte is the package (0x7f),
	 * the next byte is the resource type, 0x08 for every constant here, and the low 16 bits are
	 * the entry index. For 0x7f080007 that gives package 0x7f, type 0x08 and entry 7. Printed as a
	 * decimal int, the whole ID is 2131230727, which is 0x7f080000 = 2131230720 plus 7.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
	/**
	 * Every constant is exactly one above the one before it, so neighbours can be checked against
	 * each other. This one, 0x7f080008, follows 0x7f080007. The last entry, 0x7f0801f6, is 495
	 * steps after the first, which gives 496 entries in all.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f080008;
	public static final int abc_btn_borderless_material = 0x7f080009;
	public static final int abc_btn_check_material = 0x7f08000a;
	public static final int abc_btn_check_material_anim = 0x7f08000b;
	/**
	 * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are separate entries with IDs
	 * 0x7f08000c and 0x7f08000d. The numeric suffix belongs to the name only and does not feed
	 * into the ID, which depends only on the entry's position.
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
	 * The suffixes 00001 and 00012 are part of the names, just as above. The two entries get
	 * adjacent IDs, 0x7f080014 and 0x7f080015, because they sit next to each other in name order
	 * and not because of the digits.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
	public static final int abc_cab_background_internal_bg = 0x7f080016;
	public static final int abc_cab_background_top_material = 0x7f080017;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
	public static final int abc_control_background_material = 0x7f080019;
	public static final int abc_dialog_material_background = 0x7f08001a;
	public static final int abc_edit_text_material = 0x7f08001b;
	/**
	 * These are constant expressions, so they may be used as case labels in a switch over a
	 * drawable ID. For example, a case on R$drawable.abc_ic_ab_back_material matches 0x7f08001c. A
	 * non-final or computed field could not be used this way.
	 */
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
	/**
	 * Hex carry example: abc_item_background_holo_dark is 0x7f08002f and the next entry is
	 * 0x7f080030. The low digit wraps while the entry index simply goes from 47 to 48, so the type
	 * byte 0x08 stays untouched.
	 */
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
	/**
	 * Names are sorted in plain character order, so about_us_blue comes right after
	 * abc_vector_test because 'o' sorts after 'c' in the third position. The numbering carries on
	 * without a break, from 0x7f08005c to 0x7f08005d.
	 */
	public static final int about_us_blue = 0x7f08005d;
	public static final int add_circle_white = 0x7f08005e;
	public static final int add_d9d9d9 = 0x7f08005f;
	public static final int add_gray = 0x7f080060;
	public static final int add_mediastore_zise = 0x7f080061;
	public static final int add_white = 0x7f080062;
	public static final int addtext_white_d9d9d9 = 0x7f080063;
	/**
	 * album (0x7f080064, entry 100) comes before album_blue and every other album_ name, because a
	 * name that is a prefix of another sorts first. The same holds for back, camera, file, icon
	 * and my further down.
	 */
	public static final int album = 0x7f080064;
	public static final int album_blue = 0x7f080065;
	public static final int album_btn_audio_play = 0x7f080066;
	public static final int album_cb = 0x7f080067;
	public static final int album_cb_select = 0x7f080068;
	public static final int album_default = 0x7f080069;
	public static final int album_default_bg = 0x7f08006a;
	public static final int album_giutar = 0x7f08006b;
	public static final int album_menu_gray = 0x7f08006c;
	public static final int album_selected = 0x7f08006d;
	public static final int artist_blue = 0x7f08006e;
	public static final int audio_gray = 0x7f08006f;
	public static final int audio_white = 0x7f080070;
	public static final int auto_white = 0x7f080071;
	public static final int avd_hide_password = 0x7f080072;
	public static final int avd_show_password = 0x7f080073;
	public static final int back = 0x7f080074;
	public static final int back_black = 0x7f080075;
	/**
	 * The suffix _2b2b2b is part of the name only. The ID 0x7f080076 encodes nothing from it, and
	 * the constant refers to whatever drawable resource has that exact name.
	 */
	public static final int back_black_2b2b2b = 0x7f080076;
	public static final int back_gray_b1b1b1 = 0x7f080077;
	public static final int back_white = 0x7f080078;
	public static final int back_white2 = 0x7f080079;
	public static final int back_white_d9d9d9 = 0x7f08007a;
	public static final int background_start = 0x7f08007b;
	public static final int bg_image_folder = 0x7f08007c;
	public static final int bitrate = 0x7f08007d;
	public static final int bitrate_all = 0x7f08007e;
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
	public static final int camera_cartton = 0x7f080089;
	public static final int camera_gray = 0x7f08008a;
	public static final int camera_gray_small = 0x7f08008b;
	public static final int camera_main = 0x7f08008c;
	public static final int camera_mute = 0x7f08008d;
	public static final int camera_small = 0x7f08008e;
	public static final int cancel_white = 0x7f08008f;
	/**
	 * The twelve cb_ entries run from 0x7f080090 to 0x7f08009b. Each has its own ID even where
	 * names differ by one word, so swapping two of them selects a different drawable. Because all
	 * the values are plain ints, the compiler cannot catch such a swap.
	 */
	public static final int cb_blue = 0x7f080090;
	public static final int cb_checked_theme = 0x7f080091;
	public static final int cb_gray = 0x7f080092;
	public static final int cb_gray_9a9a9a = 0x7f080093;
	public static final int cb_gray_login = 0x7f080094;
	public static final int cb_selected_rect_blue = 0x7f080095;
	public static final int cb_unchecked_white = 0x7f080096;
	public static final int cb_unselected_rect_black = 0x7f080097;
	public static final int cb_unselected_rect_gray = 0x7f080098;
	public static final int cb_unselected_rect_white = 0x7f080099;
	public static final int cb_unselected_rect_yinse = 0x7f08009a;
	public static final int cb_zise = 0x7f08009b;
	public static final int changzhen = 0x7f08009c;
	public static final int channel_blue = 0x7f08009d;
	public static final int channel_layout_blue = 0x7f08009e;
	public static final int check_white = 0x7f08009f;
	public static final int chexiao_white = 0x7f0800a0;
	public static final int chexiao_white_b1b1b1 = 0x7f0800a1;
	public static final int chexiao_white_d9d9d9 = 0x7f0800a2;
	public static final int cipan_blue = 0x7f0800a3;
	public static final int close = 0x7f0800a4;
	public static final int close_ad = 0x7f0800a5;
	public static final int close_gray = 0x7f0800a6;
	public static final int close_mini_white = 0x7f0800a7;
	public static final int close_white = 0x7f0800a8;
	public static final int close_yellow = 0x7f0800a9;
	public static final int cloudy_white = 0x7f0800aa;
	public static final int codec_blue = 0x7f0800ab;
	public static final int codec_long_blue = 0x7f0800ac;
	public static final int color_jianbian = 0x7f0800ad;
	public static final int color_list_select = 0x7f0800ae;
	public static final int copy_white = 0x7f0800af;
	public static final int csv = 0x7f0800b0;
	public static final int cube = 0x7f0800b1;
	public static final int cut_circle = 0x7f0800b2;
	public static final int cut_rectangle = 0x7f0800b3;
	public static final int daylight_white = 0x7f0800b4;
	/**
	 * None of these constants is 0, the value Android uses as its null resource ID
	 * (Resources.ID_NULL). Any field here can therefore be told apart from an unset ID.
	 * default_image itself is 0x7f0800b5, entry 181.
	 */
	public static final int default_image = 0x7f0800b5;
	public static final int default_pic = 0x7f0800b6;
	public static final int delete_audio_play = 0x7f0800b7;
	public static final int delete_black = 0x7f0800b8;
	public static final int delete_gray = 0x7f0800b9;
	public static final int delete_photo_preview = 0x7f0800ba;
	public static final int delete_white = 0x7f0800bb;
	public static final int delete_zise = 0x7f0800bc;
	public static final int design_bottom_navigation_item_background = 0x7f0800bd;
	public static final int design_fab_background = 0x7f0800be;
	public static final int design_ic_visibility = 0x7f0800bf;
	public static final int design_ic_visibility_off = 0x7f0800c0;
	public static final int design_password_eye = 0x7f0800c1;
	public static final int design_snackbar_background = 0x7f0800c2;
	public static final int detail_audio_play = 0x7f0800c3;
	public static final int detail_photo_pre = 0x7f0800c4;
	public static final int detail_white = 0x7f0800c5;
	public static final int detail_zise = 0x7f0800c6;
	public static final int dialog_bg = 0x7f0800c7;
	public static final int diregister = 0x7f0800c8;
	/**
	 * Decimal example: doc is 0x7f0800c9. Its entry index is 0xc9 = 201, and the whole ID in
	 * decimal is 2131230720 + 201 = 2131230921, the form seen when the value is printed or logged
	 * as an int.
	 */
	public static final int doc = 0x7f0800c9;
	public static final int docx = 0x7f0800ca;
	public static final int dot = 0x7f0800cb;
	public static final int download_confirm_background_confirm = 0x7f0800cc;
	public static final int download_confirm_background_landscape = 0x7f0800cd;
	public static final int download_confirm_background_portrait = 0x7f0800ce;
	public static final int download_gray_d9d9d9 = 0x7f0800cf;
	public static final int dui_black_2b2b2b = 0x7f0800d0;
	public static final int dui_blue_0090ff = 0x7f0800d1;
	public static final int dui_gray_b1b1b1 = 0x7f0800d2;
	public static final int dui_white_d9d9d9 = 0x7f0800d3;
	public static final int duration_blue = 0x7f0800d4;
	public static final int edit = 0x7f0800d5;
	public static final int edit_close_white_b1b1b1 = 0x7f0800d6;
	public static final int edit_close_white_d9d9d9 = 0x7f0800d7;
	public static final int edit_photo_preview = 0x7f0800d8;
	public static final int edit_selected = 0x7f0800d9;
	public static final int edit_white = 0x7f0800da;
	/**
	 * eidit_white (0x7f0800db) and edit_white (0x7f0800da) are separate entries one apart. Passing
	 * one where the other is meant selects a different drawable, with no error at compile time or
	 * at run time.
	 */
	public static final int eidit_white = 0x7f0800db;
	public static final int email_blue = 0x7f0800dc;
	public static final int eye_blue = 0x7f0800dd;
	public static final int eye_close_gray = 0x7f0800de;
	public static final int eye_close_white = 0x7f0800df;
	public static final int eye_gray = 0x7f0800e0;
	public static final int eye_green = 0x7f0800e1;
	public static final int eye_white = 0x7f0800e2;
	public static final int fanchexiao_white = 0x7f0800e3;
	public static final int fanchexiao_white_b1b1b1 = 0x7f0800e4;
	public static final int fanchexiao_white_d9d9d9 = 0x7f0800e5;
	public static final int file = 0x7f0800e6;
	/**
	 * Digits sort before letters, so file_7z (0x7f0800e7) comes before file_bt (0x7f0800e8): '7'
	 * is 0x37 and 'b' is 0x62. Both follow file itself, at 0x7f0800e6.
	 */
	public static final int file_7z = 0x7f0800e7;
	public static final int file_bt = 0x7f0800e8;
	public static final int file_illegal = 0x7f0800e9;
	public static final int file_illegal_audio = 0x7f0800ea;
	public static final int file_selected = 0x7f0800eb;
	public static final int file_unknown = 0x7f0800ec;
	public static final int filter_origin = 0x7f0800ed;
	public static final int filter_small = 0x7f0800ee;
	public static final int flash_aotu_white = 0x7f0800ef;
	public static final int flash_off_white = 0x7f0800f0;
	public static final int flash_on_white = 0x7f0800f1;
	public static final int flash_torch_white = 0x7f0800f2;
	public static final int fluorescent_twhite = 0x7f0800f3;
	public static final int folder_yellow = 0x7f0800f4;
	public static final int format_blue = 0x7f0800f5;
	public static final int format_long_blue = 0x7f0800f6;
	public static final int format_long_name_video_blue = 0x7f0800f7;
	public static final int frame_blue = 0x7f0800f8;
	public static final int fullscreen_white = 0x7f0800f9;
	public static final int gdt_ic_express_pause = 0x7f0800fa;
	public static final int gdt_ic_express_play = 0x7f0800fb;
	public static final int grid_camera = 0x7f0800fc;
	public static final int guangpan = 0x7f0800fd;
	public static final int gzip = 0x7f0800fe;
	public static final int home_blue = 0x7f0800ff;
	/**
	 * home_gray, 0x7f080100, is the first entry whose index (0x100 = 256) no longer fits in one
	 * byte. The index field is 16 bits wide, so numbering continues up to 0x1f6 = 502 without
	 * touching the type byte 0x08.
	 */
	public static final int home_gray = 0x7f080100;
	public static final int home_zise = 0x7f080101;
	public static final int huangguan = 0x7f080102;
	public static final int ic_arrow_down_24dp = 0x7f080103;
	public static final int ic_baseline_arrow_forward_ios_24 = 0x7f080104;
	public static final int ic_clock_black_24dp = 0x7f080105;
	public static final int ic_download_confirm_close = 0x7f080106;
	public static final int ic_keyboard_black_24dp = 0x7f080107;
	public static final int ic_launcher_background = 0x7f080108;
	public static final int ic_launcher_foreground = 0x7f080109;
	public static final int ic_mtrl_checked_circle = 0x7f08010a;
	public static final int ic_mtrl_chip_checked_black = 0x7f08010b;
	public static final int ic_mtrl_chip_checked_circle = 0x7f08010c;
	public static final int ic_mtrl_chip_close_circle = 0x7f08010d;
	public static final int ic_vector_check = 0x7f08010e;
	public static final int icon = 0x7f08010f;
	public static final int icon_audio = 0x7f080110;
	public static final int icon_gif = 0x7f080111;
	public static final int icon_long_image_cropp = 0x7f080112;
	public static final int icon_pic = 0x7f080113;
	public static final int icon_video = 0x7f080114;
	public static final int incandescent_white = 0x7f080115;
	public static final int jianhao_d9d9d9 = 0x7f080116;
	public static final int jiantou_down = 0x7f080117;
	public static final int jiantou_right_gray = 0x7f080118;
	public static final int jiantou_right_white_d9d9d9 = 0x7f080119;
	public static final int jiantou_up = 0x7f08011a;
	public static final int jiantou_you = 0x7f08011b;
	public static final int jiantou_zuo = 0x7f08011c;
	/**
	 * jinatou_right_gray (0x7f08011d) is its own entry, five above jiantou_right_gray at
	 * 0x7f080118. The two names are not interchangeable, and each resolves to a distinct drawable
	 * resource.
	 */
	public static final int jinatou_right_gray = 0x7f08011d;
	public static final int juzhongduiqi = 0x7f08011e;
	public static final int juzhongduiqi_vertical = 0x7f08011f;
	public static final int line_bottom = 0x7f080120;
	public static final int lingsheng_audio_play = 0x7f080121;
	public static final int lingsheng_zise = 0x7f080122;
	public static final int linsheng_red = 0x7f080123;
	public static final int live_loading_anim = 0x7f080124;
	public static final int live_loading_background = 0x7f080125;
	public static final int log = 0x7f080126;
	public static final int logout = 0x7f080127;
	public static final int lrc = 0x7f080128;
	/**
	 * Because each value is copied into every place that uses it, a class compiled against an
	 * earlier value of a constant such as this one keeps the old number until it is recompiled.
	 * Changing a value here alone does not update code that is already compiled.
	 */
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
	public static final int meiyan_close_normal = 0x7f080133;
	public static final int meiyan_close_select = 0x7f080134;
	public static final int menu_gray = 0x7f080135;
	public static final int menu_vertical_zise = 0x7f080136;
	public static final int mtrl_dialog_background = 0x7f080137;
	public static final int mtrl_dropdown_arrow = 0x7f080138;
	public static final int mtrl_ic_arrow_drop_down = 0x7f080139;
	public static final int mtrl_ic_arrow_drop_up = 0x7f08013a;
	public static final int mtrl_ic_cancel = 0x7f08013b;
	public static final int mtrl_ic_error = 0x7f08013c;
	public static final int mtrl_popupmenu_background = 0x7f08013d;
	public static final int mtrl_popupmenu_background_dark = 0x7f08013e;
	public static final int mtrl_tabs_default_indicator = 0x7f08013f;
	public static final int music_cartoon = 0x7f080140;
	public static final int mute = 0x7f080141;
	public static final int my = 0x7f080142;
	public static final int my_blue = 0x7f080143;
	public static final int my_gray = 0x7f080144;
	public static final int my_selected = 0x7f080145;
	public static final int my_zise = 0x7f080146;
	/**
	 * Digits inside a name, as in n1977map, do not affect the ID. Its value, 0x7f080147, matches
	 * its place in name order, directly after my_zise at 0x7f080146.
	 */
	public static final int n1977map = 0x7f080147;
	public static final int navigation_empty_icon = 0x7f080148;
	public static final int next_frame_gray = 0x7f080149;
	/**
	 * The constants are plain int rather than a dedicated type, so nothing stops a drawable ID
	 * such as notification_action_background from being passed where another kind of resource ID
	 * is expected. Only the 0x08 type byte shows that it names a drawable.
	 */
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
	public static final int origin_zhutu_small = 0x7f080156;
	public static final int pause_audio_play = 0x7f080157;
	public static final int pause_gray = 0x7f080158;
	public static final int pause_white = 0x7f080159;
	public static final int pc_origin = 0x7f08015a;
	public static final int pdf = 0x7f08015b;
	public static final int photo_quality = 0x7f08015c;
	public static final int photo_quick = 0x7f08015d;
	public static final int pic_alpha = 0x7f08015e;
	public static final int pic_edit_beauty = 0x7f08015f;
	public static final int pic_edit_color = 0x7f080160;
	public static final int pic_edit_compress = 0x7f080161;
	public static final int pic_edit_crop = 0x7f080162;
	public static final int pic_edit_filter = 0x7f080163;
	public static final int pic_edit_layer = 0x7f080164;
	public static final int pic_edit_mosaic = 0x7f080165;
	public static final int pic_edit_painting = 0x7f080166;
	public static final int pic_edit_photo_frame = 0x7f080167;
	public static final int pic_edit_portrait = 0x7f080168;
	public static final int pic_edit_rotate = 0x7f080169;
	public static final int pic_edit_text = 0x7f08016a;
	public static final int pic_edit_watermark = 0x7f08016b;
	public static final int pic_taked_default = 0x7f08016c;
	public static final int play_audio_play = 0x7f08016d;
	public static final int play_gray = 0x7f08016e;
	public static final int play_white = 0x7f08016f;
	public static final int play_white_album_folder = 0x7f080170;
	public static final int ppt = 0x7f080171;
	public static final int pptx = 0x7f080172;
	public static final int preference_list_divider_material = 0x7f080173;
	public static final int preview_white = 0x7f080174;
	public static final int previous_frame_gray = 0x7f080175;
	public static final int qq_blue = 0x7f080176;
	public static final int qq_group_blue = 0x7f080177;
	public static final int quick_white_d9d9d9 = 0x7f080178;
	public static final int radio_gray656565 = 0x7f080179;
	public static final int radio_red_fe2d54 = 0x7f08017a;
	public static final int radio_white_b1b1b1 = 0x7f08017b;
	public static final int rar = 0x7f08017c;
	public static final int rb_blue = 0x7f08017d;
	public static final int rb_checked_theme = 0x7f08017e;
	public static final int rb_gray = 0x7f08017f;
	/**
	 * rb_gray959595 (0x7f080180) follows rb_gray (0x7f08017f) by the prefix rule. rb_green_17cccb
	 * comes after it because 'a' sorts before 'e' in the fifth position, so that entry sits at
	 * 0x7f080181.
	 */
	public static final int rb_gray959595 = 0x7f080180;
	public static final int rb_green_17cccb = 0x7f080181;
	public static final int rb_normal_gray_959595 = 0x7f080182;
	public static final int rb_normal_white = 0x7f080183;
	public static final int rb_red_fe2d54 = 0x7f080184;
	public static final int rb_selected_blue = 0x7f080185;
	public static final int rb_selected_white_d9d9d9 = 0x7f080186;
	public static final int rb_white_d9d9d9 = 0x7f080187;
	public static final int refresh_blue = 0x7f080188;
	public static final int refresh_white = 0x7f080189;
	public static final int reset_white_b1b1b1 = 0x7f08018a;
	public static final int reset_white_d9d9d9 = 0x7f08018b;
	public static final int resolution_ratio = 0x7f08018c;
	public static final int reverse_camera = 0x7f08018d;
	public static final int rmvb = 0x7f08018e;
	public static final int rotate_3d_white = 0x7f08018f;
	public static final int rotate_white = 0x7f080190;
	public static final int rtf = 0x7f080191;
	public static final int sample_blue = 0x7f080192;
	public static final int save_white = 0x7f080193;
	public static final int scrollbar_vertical_thumb_gray = 0x7f080194;
	public static final int setting_color = 0x7f080195;
	public static final int setting_gray = 0x7f080196;
	public static final int setting_photo_preview = 0x7f080197;
	public static final int setting_white = 0x7f080198;
	public static final int sewen_huagnse = 0x7f080199;
	public static final int sewen_zise = 0x7f08019a;
	public static final int shade_white = 0x7f08019b;
	public static final int share_audio_play = 0x7f08019c;
	public static final int share_black = 0x7f08019d;
	public static final int share_gray = 0x7f08019e;
	public static final int share_photo_previe = 0x7f08019f;
	public static final int share_white = 0x7f0801a0;
	public static final int share_zise = 0x7f0801a1;
	public static final int shuiyin = 0x7f0801a2;
	public static final int size_blue = 0x7f0801a3;
	public static final int skin_color = 0x7f0801a4;
	public static final int skin_color_origin = 0x7f0801a5;
	public static final int skin_color_small = 0x7f0801a6;
	public static final int speaker = 0x7f0801a7;
	public static final int svip_avatar = 0x7f0801a8;
	public static final int svip_black = 0x7f0801a9;
	public static final int svip_yellow = 0x7f0801aa;
	public static final int test_custom_background = 0x7f0801ab;
	public static final int texiao_origin = 0x7f0801ac;
	public static final int texiao_small = 0x7f0801ad;
	public static final int text_indicator = 0x7f0801ae;
	public static final int text_indicator_black = 0x7f0801af;
	public static final int time = 0x7f0801b0;
	public static final int time_modify_blue = 0x7f0801b1;
	public static final int tooltip_frame_dark = 0x7f0801b2;
	public static final int tooltip_frame_light = 0x7f0801b3;
	/**
	 * tt_appdownloader_action_bg (0x7f0801b4) comes before the ttdownloader_ entries starting at
	 * 0x7f0801bb. This is because '_' (0x5f) sorts before 'd' (0x64) in the third position, even
	 * though both groups begin with the letters tt.
	 */
	public static final int tt_appdownloader_action_bg = 0x7f0801b4;
	public static final int tt_appdownloader_action_new_bg = 0x7f0801b5;
	public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0801b6;
	public static final int tt_appdownloader_detail_download_success_bg = 0x7f0801b7;
	public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0801b8;
	public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0801b9;
	public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0801ba;
	public static final int ttdownloader_bg_appinfo_btn = 0x7f0801bb;
	public static final int ttdownloader_bg_appinfo_dialog = 0x7f0801bc;
	public static final int ttdownloader_bg_button_blue_corner = 0x7f0801bd;
	public static final int ttdownloader_bg_kllk_btn1 = 0x7f0801be;
	public static final int ttdownloader_bg_kllk_btn2 = 0x7f0801bf;
	public static final int ttdownloader_bg_transparent = 0x7f0801c0;
	public static final int ttdownloader_bg_white_corner = 0x7f0801c1;
	public static final int ttdownloader_dash_line = 0x7f0801c2;
	public static final int ttdownloader_icon_back_arrow = 0x7f0801c3;
	public static final int ttdownloader_icon_download = 0x7f0801c4;
	public static final int ttdownloader_icon_yes = 0x7f0801c5;
	public static final int tv_origin = 0x7f0801c6;
	public static final int tv_pc_origin = 0x7f0801c7;
	public static final int tv_pc_small = 0x7f0801c8;
	public static final int twlight_white = 0x7f0801c9;
	public static final int txt = 0x7f0801ca;
	public static final int version_blue = 0x7f0801cb;
	public static final int video_gray = 0x7f0801cc;
	public static final int vip_avatar = 0x7f0801cd;
	public static final int vip_black = 0x7f0801ce;
	public static final int vip_color = 0x7f0801cf;
	public static final int vip_emo = 0x7f0801d0;
	public static final int vip_filter = 0x7f0801d1;
	public static final int vip_guoqi = 0x7f0801d2;
	public static final int vip_meiyan = 0x7f0801d3;
	public static final int vip_menu = 0x7f0801d4;
	public static final int vip_more = 0x7f0801d5;
	public static final int vip_no_ad = 0x7f0801d6;
	public static final int vip_pframe = 0x7f0801d7;
	public static final int vip_ptu = 0x7f0801d8;
	public static final int vip_sucai = 0x7f0801d9;
	public static final int vip_texiao = 0x7f0801da;
	public static final int vip_video_edit = 0x7f0801db;
	public static final int vip_wenzi = 0x7f0801dc;
	public static final int warm_fluorescent_white = 0x7f0801dd;
	public static final int weixin_small = 0x7f0801de;
	public static final int weixin_whte = 0x7f0801df;
	public static final int welcome = 0x7f0801e0;
	public static final int white_balande_close_white = 0x7f0801e1;
	public static final int white_balande_white = 0x7f0801e2;
	public static final int white_shape = 0x7f0801e3;
	public static final int width_height_blue = 0x7f0801e4;
	public static final int wmv = 0x7f0801e5;
	public static final int wps = 0x7f0801e6;
	public static final int xieyi_blue = 0x7f0801e7;
	/**
	 * xls, xlsm, xlsx and xltx take consecutive IDs 0x7f0801e8 to 0x7f0801eb. Each is a separate
	 * drawable, and adjacent IDs say nothing about how two resources relate beyond their name
	 * order.
	 */
	public static final int xls = 0x7f0801e8;
	public static final int xlsm = 0x7f0801e9;
	public static final int xlsx = 0x7f0801ea;
	public static final int xltx = 0x7f0801eb;
	public static final int xml = 0x7f0801ec;
	public static final int xulie = 0x7f0801ed;
	public static final int yinsi_blue = 0x7f0801ee;
	public static final int yintian_white = 0x7f0801ef;
	public static final int youduiqi = 0x7f0801f0;
	public static final int youduiqi_vertical = 0x7f0801f1;
	public static final int yuanxiangji_white = 0x7f0801f2;
	public static final int zhifubao_small = 0x7f0801f3;
	public static final int zip = 0x7f0801f4;
	public static final int zuoduiqi = 0x7f0801f5;
	/**
	 * zuoduiqi_vertical is the highest ID here: 0x7f0801f6, entry 502, or 2131231222 in decimal.
	 * Every value in the class therefore lies between 2131230727 and 2131231222 inclusive. All are
	 * positive ints, since the top bit of 0x7f is clear.
	 */
	public static final int zuoduiqi_vertical = 0x7f0801f6;
}
