/*
 * Maps drawable resource names to fixed int ids, in the layout of the R class that Android builds
 * generate for drawables. Every member is a public static final int set from a literal, so the
 * class holds no mutable state, has no methods and needs no call order. Code names a drawable by
 * field and gets its id. Because each field is a constant variable, javac copies its value into
 * every class that reads it, so a changed value only reaches callers that are compiled again.
 * Values rise strictly from top to bottom, and no two fields share one.
 */
package com.cy.module_my;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, yet every member is static and an instance carries nothing.
 * References resolve by field name, so renaming a field breaks every caller at compile time, while
 * moving a line changes no value.
 */
public final class R$drawable {
  /**
   * The first 86 fields, from here through abc_vector_test, take consecutive values with no gaps:
   * 2131230727 plus 85 gives 2131230812, the value of abc_vector_test.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  public static final int abc_ic_star_black_16dp = 2131230760;
  
  public static final int abc_ic_star_black_36dp = 2131230761;
  
  public static final int abc_ic_star_black_48dp = 2131230762;
  
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  
  public static final int abc_ic_voice_search_api_material = 2131230766;
  
  public static final int abc_item_background_holo_dark = 2131230767;
  
  public static final int abc_item_background_holo_light = 2131230768;
  
  public static final int abc_list_divider_material = 2131230769;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  
  public static final int abc_list_focused_holo = 2131230771;
  
  public static final int abc_list_longpressed_holo = 2131230772;
  
  public static final int abc_list_pressed_holo_dark = 2131230773;
  
  public static final int abc_list_pressed_holo_light = 2131230774;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  
  public static final int abc_list_selector_holo_dark = 2131230779;
  
  public static final int abc_list_selector_holo_light = 2131230780;
  
  /**
   * abc_menu_hardkey_panel_mtrl_mult (2131230781) and abc_popup_background_mtrl_mult (2131230782)
   * are separate fields, so each name resolves to its own id even where the names look alike.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  
  public static final int abc_ratingbar_indicator_material = 2131230783;
  
  public static final int abc_ratingbar_material = 2131230784;
  
  public static final int abc_ratingbar_small_material = 2131230785;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  
  public static final int abc_seekbar_thumb_material = 2131230791;
  
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  
  public static final int abc_seekbar_track_material = 2131230793;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  
  public static final int abc_spinner_textfield_background_material = 2131230795;
  
  public static final int abc_switch_thumb_material = 2131230796;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  
  public static final int abc_tab_indicator_material = 2131230798;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  
  public static final int abc_text_cursor_material = 2131230800;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  
  public static final int abc_textfield_search_material = 2131230811;
  
  public static final int abc_vector_test = 2131230812;
  
  /**
   * From here the values are no longer consecutive. about_us_blue is 2131230813, one past
   * abc_vector_test, but add_white jumps to 2131230818, so one id cannot be derived from another
   * by adding an offset.
   */
  public static final int about_us_blue = 2131230813;
  
  public static final int add_white = 2131230818;
  
  public static final int album = 2131230820;
  
  /**
   * album and album_selected hold different ids (2131230820 and 2131230829), so a caller that
   * shows a selected state must switch fields to change the id it passes on.
   */
  public static final int album_selected = 2131230829;
  
  public static final int avd_hide_password = 2131230834;
  
  public static final int avd_show_password = 2131230835;
  
  public static final int back_black = 2131230837;
  
  public static final int back_white = 2131230840;
  
  public static final int back_white2 = 2131230841;
  
  /**
   * The eight btn_ fields run from 2131230847 to 2131230854 without a gap. Each checked,
   * unchecked, on or off name has its own field, so a caller picks the state by field name and not
   * by id arithmetic.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230847;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230849;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;
  
  public static final int btn_radio_off_mtrl = 2131230851;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230852;
  
  public static final int btn_radio_on_mtrl = 2131230853;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230854;
  
  /**
   * cache_blue (2131230855) and camera (2131230856) are adjacent only by value, and nothing in
   * this class ties one to the other.
   */
  public static final int cache_blue = 2131230855;
  
  public static final int camera = 2131230856;
  
  public static final int camera_gray = 2131230858;
  
  public static final int camera_main = 2131230860;
  
  public static final int cancel_white = 2131230863;
  
  public static final int cb_blue = 2131230864;
  
  /**
   * The cb_ fields are not contiguous: cb_checked_theme is 2131230865 but cb_gray_9a9a9a is
   * 2131230867, which skips one value.
   */
  public static final int cb_checked_theme = 2131230865;
  
  public static final int cb_gray_9a9a9a = 2131230867;
  
  public static final int cb_gray_login = 2131230868;
  
  public static final int cb_unchecked_white = 2131230870;
  
  public static final int check_white = 2131230879;
  
  /**
   * The five close fields span 2131230884 to 2131230889, with 2131230886 unused here. A caller
   * choosing a variant selects the field by name.
   */
  public static final int close = 2131230884;
  
  public static final int close_ad = 2131230885;
  
  public static final int close_mini_white = 2131230887;
  
  public static final int close_white = 2131230888;
  
  public static final int close_yellow = 2131230889;
  
  public static final int color_list_select = 2131230894;
  
  public static final int copy_white = 2131230895;
  
  public static final int cube = 2131230897;
  
  public static final int default_pic = 2131230902;
  
  public static final int delete_photo_preview = 2131230906;
  
  public static final int delete_white = 2131230907;
  
  /**
   * The six design_ fields are consecutive, from 2131230909 to 2131230914. design_ic_visibility
   * and design_ic_visibility_off differ by one, but that closeness gives callers no usable
   * relation between them.
   */
  public static final int design_bottom_navigation_item_background = 2131230909;
  
  public static final int design_fab_background = 2131230910;
  
  public static final int design_ic_visibility = 2131230911;
  
  public static final int design_ic_visibility_off = 2131230912;
  
  public static final int design_password_eye = 2131230913;
  
  public static final int design_snackbar_background = 2131230914;
  
  public static final int detail_photo_pre = 2131230916;
  
  public static final int detail_white = 2131230917;
  
  public static final int dialog_bg = 2131230919;
  
  public static final int diregister = 2131230920;
  
  /**
   * edit, edit_photo_preview, edit_selected and edit_white are four fields with four ids
   * (2131230933, 2131230936, 2131230937, 2131230938), so each name picks a different drawable.
   */
  public static final int edit = 2131230933;
  
  public static final int edit_photo_preview = 2131230936;
  
  public static final int edit_selected = 2131230937;
  
  public static final int edit_white = 2131230938;
  
  /**
   * eidit_white (2131230939) and edit_white (2131230938) are distinct fields. Replacing one name
   * with the other in a caller changes which drawable is resolved, and the compiler does not
   * report it.
   */
  public static final int eidit_white = 2131230939;
  
  public static final int email_blue = 2131230940;
  
  public static final int file = 2131230950;
  
  public static final int file_selected = 2131230955;
  
  /**
   * The home_ fields take three consecutive values, 2131230975 to 2131230977, followed directly by
   * huangguan at 2131230978.
   */
  public static final int home_blue = 2131230975;
  
  public static final int home_gray = 2131230976;
  
  public static final int home_zise = 2131230977;
  
  public static final int huangguan = 2131230978;
  
  public static final int ic_baseline_arrow_forward_ios_24 = 2131230980;
  
  public static final int ic_clock_black_24dp = 2131230981;
  
  public static final int ic_keyboard_black_24dp = 2131230983;
  
  public static final int ic_mtrl_checked_circle = 2131230986;
  
  public static final int ic_mtrl_chip_checked_black = 2131230987;
  
  public static final int ic_mtrl_chip_checked_circle = 2131230988;
  
  public static final int ic_mtrl_chip_close_circle = 2131230989;
  
  public static final int icon_long_image_cropp = 2131230994;
  
  /**
   * jiantou_right_gray (2131231000) and jinatou_right_gray (2131231005) are separate fields five
   * apart. As with eidit_white, swapping one name for the other compiles but yields another id.
   */
  public static final int jiantou_right_gray = 2131231000;
  
  public static final int jinatou_right_gray = 2131231005;
  
  public static final int logout = 2131231015;
  
  /**
   * The ten material_ fields are consecutive, from 2131231017 to 2131231026. Ten values starting
   * at 2131231017 end at 2131231017 plus 9.
   */
  public static final int material_cursor_drawable = 2131231017;
  
  public static final int material_ic_calendar_black_24dp = 2131231018;
  
  public static final int material_ic_clear_black_24dp = 2131231019;
  
  public static final int material_ic_edit_black_24dp = 2131231020;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231021;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231022;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231023;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231024;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231025;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231026;
  
  /**
   * The nine mtrl_ fields are consecutive, from 2131231031 to 2131231039, and the popup background
   * has separate light and dark fields.
   */
  public static final int mtrl_dialog_background = 2131231031;
  
  public static final int mtrl_dropdown_arrow = 2131231032;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231033;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231034;
  
  public static final int mtrl_ic_cancel = 2131231035;
  
  public static final int mtrl_ic_error = 2131231036;
  
  public static final int mtrl_popupmenu_background = 2131231037;
  
  public static final int mtrl_popupmenu_background_dark = 2131231038;
  
  public static final int mtrl_tabs_default_indicator = 2131231039;
  
  /**
   * my, my_blue, my_gray, my_selected and my_zise take the five consecutive values 2131231042 to
   * 2131231046. Toggling between plain and selected therefore means switching between the fields
   * my and my_selected.
   */
  public static final int my = 2131231042;
  
  public static final int my_blue = 2131231043;
  
  public static final int my_gray = 2131231044;
  
  public static final int my_selected = 2131231045;
  
  public static final int my_zise = 2131231046;
  
  public static final int navigation_empty_icon = 2131231048;
  
  /**
   * The twelve fields from notification_action_background through
   * notify_panel_notification_icon_bg run from 2131231050 to 2131231061 with no gap.
   */
  public static final int notification_action_background = 2131231050;
  
  public static final int notification_bg = 2131231051;
  
  public static final int notification_bg_low = 2131231052;
  
  public static final int notification_bg_low_normal = 2131231053;
  
  public static final int notification_bg_low_pressed = 2131231054;
  
  public static final int notification_bg_normal = 2131231055;
  
  public static final int notification_bg_normal_pressed = 2131231056;
  
  public static final int notification_icon_background = 2131231057;
  
  public static final int notification_template_icon_bg = 2131231058;
  
  public static final int notification_template_icon_low_bg = 2131231059;
  
  public static final int notification_tile_bg = 2131231060;
  
  public static final int notify_panel_notification_icon_bg = 2131231061;
  
  public static final int pause_white = 2131231065;
  
  /**
   * The ten pic_edit_ fields are not contiguous. pic_edit_color is 2131231072 and pic_edit_layer
   * jumps to 2131231076, after which values run without a gap to pic_edit_watermark at 2131231083.
   */
  public static final int pic_edit_beauty = 2131231071;
  
  public static final int pic_edit_color = 2131231072;
  
  public static final int pic_edit_layer = 2131231076;
  
  public static final int pic_edit_mosaic = 2131231077;
  
  public static final int pic_edit_painting = 2131231078;
  
  public static final int pic_edit_photo_frame = 2131231079;
  
  public static final int pic_edit_portrait = 2131231080;
  
  public static final int pic_edit_rotate = 2131231081;
  
  public static final int pic_edit_text = 2131231082;
  
  public static final int pic_edit_watermark = 2131231083;
  
  public static final int pic_taked_default = 2131231084;
  
  public static final int play_white = 2131231087;
  
  public static final int play_white_album_folder = 2131231088;
  
  public static final int qq_blue = 2131231094;
  
  public static final int qq_group_blue = 2131231095;
  
  /**
   * The three rb_ fields are consecutive, from 2131231101 to 2131231103, and pair with the cb_
   * fields above by name only.
   */
  public static final int rb_blue = 2131231101;
  
  public static final int rb_checked_theme = 2131231102;
  
  public static final int rb_gray = 2131231103;
  
  public static final int reverse_camera = 2131231117;
  
  public static final int rotate_3d_white = 2131231119;
  
  public static final int rotate_white = 2131231120;
  
  public static final int scrollbar_vertical_thumb_gray = 2131231124;
  
  public static final int setting_color = 2131231125;
  
  public static final int setting_photo_preview = 2131231127;
  
  public static final int setting_white = 2131231128;
  
  public static final int share_photo_previe = 2131231135;
  
  public static final int share_white = 2131231136;
  
  /**
   * The svip_ fields take 2131231144 to 2131231146, and test_custom_background follows at
   * 2131231147.
   */
  public static final int svip_avatar = 2131231144;
  
  public static final int svip_black = 2131231145;
  
  public static final int svip_yellow = 2131231146;
  
  public static final int test_custom_background = 2131231147;
  
  public static final int tooltip_frame_dark = 2131231154;
  
  public static final int tooltip_frame_light = 2131231155;
  
  public static final int version_blue = 2131231179;
  
  /**
   * The vip_ fields are not contiguous. vip_avatar is 2131231181, vip_color is 2131231183, and
   * vip_more at 2131231189 skips one value after vip_meiyan at 2131231187.
   */
  public static final int vip_avatar = 2131231181;
  
  public static final int vip_color = 2131231183;
  
  public static final int vip_emo = 2131231184;
  
  public static final int vip_filter = 2131231185;
  
  public static final int vip_guoqi = 2131231186;
  
  public static final int vip_meiyan = 2131231187;
  
  public static final int vip_more = 2131231189;
  
  public static final int vip_no_ad = 2131231190;
  
  public static final int vip_pframe = 2131231191;
  
  public static final int vip_ptu = 2131231192;
  
  public static final int vip_sucai = 2131231193;
  
  public static final int vip_texiao = 2131231194;
  
  public static final int vip_video_edit = 2131231195;
  
  public static final int vip_wenzi = 2131231196;
  
  /**
   * weixin_small (2131231198) and weixin_whte (2131231199) are adjacent by value but remain
   * separate fields with separate ids.
   */
  public static final int weixin_small = 2131231198;
  
  public static final int weixin_whte = 2131231199;
  
  public static final int white_shape = 2131231203;
  
  public static final int xieyi_blue = 2131231207;
  
  public static final int yinsi_blue = 2131231214;
  
  /**
   * zhifubao_small holds the largest value, 2131231219. The 250 fields therefore span 2131231219
   * minus 2131230727, or 492, so the values leave gaps where no field is declared.
   */
  public static final int zhifubao_small = 2131231219;
}
