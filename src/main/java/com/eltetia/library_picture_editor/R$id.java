/*
 * Names 545 int constants in a single final class so that other code can refer to each identifier
 * through a symbolic field rather than a hex literal. Every field is public, static, final and set
 * from a literal, so the class holds no mutable state, has no methods and needs no call order;
 * readers simply access R$id.name. Read top to bottom, the names run in case-sensitive ASCII order
 * (upper case before lower case, digits compared as characters) and the values rise strictly, all
 * sharing the upper digits 0x7f0a. That strictly rising order makes every value distinct, which is
 * what any lookup keyed by these ints relies on.
 */
package com.eltetia.library_picture_editor;

/**
 * Declared final, so no subclass can add or shadow identifiers; no constructor is written, so Java
 * supplies a public no-argument one, but an instance carries nothing because every member is
 * static. Each field is a compile-time constant, so a class compiled against this one keeps the
 * literal number rather than a live reference, and editing a value here does not reach that class
 * until it is recompiled too.
 */
public final class R$id {
  /**
   * BOTTOM_END and BOTTOM_START hold 0x7f0a0001 and 0x7f0a0002 and sit side by side only because
   * of character order, which is also why every upper-case name comes before any lower-case one.
   */
  public static final int BOTTOM_END=0x7f0a0001;
  public static final int BOTTOM_START=0x7f0a0002;
  /**
   * The low digits jump from 0002 to 000a here, so the values leave gaps; stepping from one
   * identifier to the next by adding one, for example 0x7f0a0002 + 1 = 0x7f0a0003, lands on a
   * number that no field in this class holds.
   */
  public static final int FrameLayoutRectangle=0x7f0a000a;
  public static final int FrameVideoRectangle=0x7f0a000d;
  /**
   * INNER sorts before ImageViewSelector because 'N' (0x4E) is lower than 'm' (0x6D); the
   * comparison is case-sensitive, so mixed-case names fall among the all-capital ones by their
   * second letter.
   */
  public static final int INNER=0x7f0a0012;
  public static final int ImageViewSelector=0x7f0a0013;
  /**
   * NORMAL (0x7f0a0017) and normal further down (0x7f0a022a) are separate fields because Java
   * names are case-sensitive; picking the wrong case still compiles but yields a different int.
   */
  public static final int NORMAL=0x7f0a0017;
  /**
   * NO_DEBUG follows NORMAL because '_' (0x5F) sorts after 'R' (0x52), and it precedes
   * NavigationBarView_bottom because 'O' (0x4F) sorts before 'a' (0x61).
   */
  public static final int NO_DEBUG=0x7f0a0018;
  public static final int NavigationBarView_bottom=0x7f0a001a;
  public static final int OUTER=0x7f0a001b;
  public static final int PhotoViewBase=0x7f0a001c;
  public static final int PicturePreview=0x7f0a001d;
  public static final int SHOW_ALL=0x7f0a0022;
  public static final int SHOW_PATH=0x7f0a0023;
  public static final int SHOW_PROGRESS=0x7f0a0024;
  public static final int SOLID=0x7f0a0025;
  /**
   * SeekBarSimple and the 25 SeekBarSimple_ fields after it share their suffixes one for one with
   * tv_progress and the 25 tv_progress_ fields near the end, so code that handles one of these
   * with its counterpart can pair them by name. The values do not pair by a fixed offset: angle is
   * 0x7f0a0034 against 0x7f0a0333, a gap of 0x2ff, while bright is 0x7f0a0037 against 0x7f0a0335,
   * a gap of 0x2fe.
   */
  public static final int SeekBarSimple=0x7f0a0033;
  public static final int SeekBarSimple_angle=0x7f0a0034;
  public static final int SeekBarSimple_bright=0x7f0a0037;
  /**
   * The three canny entries sort as blurSize, threshold1, threshold2 and take the consecutive
   * values 0x7f0a0038 to 0x7f0a003a; short runs like this hold locally and cannot be assumed
   * elsewhere in the list.
   */
  public static final int SeekBarSimple_canny_blurSize=0x7f0a0038;
  public static final int SeekBarSimple_canny_threshold1=0x7f0a0039;
  public static final int SeekBarSimple_canny_threshold2=0x7f0a003a;
  public static final int SeekBarSimple_centerx=0x7f0a003b;
  public static final int SeekBarSimple_centery=0x7f0a003c;
  public static final int SeekBarSimple_contrast=0x7f0a003d;
  /**
   * The suffix d is used exactly as written; its counterpart by name is tv_progress_d at
   * 0x7f0a033c.
   */
  public static final int SeekBarSimple_d=0x7f0a003f;
  public static final int SeekBarSimple_intensity=0x7f0a0047;
  public static final int SeekBarSimple_lineSize=0x7f0a0049;
  public static final int SeekBarSimple_mopi=0x7f0a004a;
  public static final int SeekBarSimple_mosaic=0x7f0a004b;
  public static final int SeekBarSimple_quantizationLevels=0x7f0a004e;
  public static final int SeekBarSimple_radius=0x7f0a004f;
  public static final int SeekBarSimple_refractiveIndex=0x7f0a0051;
  public static final int SeekBarSimple_saturation=0x7f0a0054;
  public static final int SeekBarSimple_scale=0x7f0a0055;
  public static final int SeekBarSimple_sharpness=0x7f0a0056;
  public static final int SeekBarSimple_sigmaColor=0x7f0a0057;
  public static final int SeekBarSimple_sigmaSpace=0x7f0a0058;
  public static final int SeekBarSimple_space=0x7f0a0059;
  public static final int SeekBarSimple_strength=0x7f0a005a;
  public static final int SeekBarSimple_threshold=0x7f0a005b;
  public static final int SeekBarSimple_width_pixel=0x7f0a005c;
  public static final int ShimmerLayout=0x7f0a005f;
  public static final int SimpleNoMenuVideoView=0x7f0a0061;
  public static final int SlidingMenuVerticalAd=0x7f0a0068;
  public static final int TOP_END=0x7f0a006a;
  public static final int TOP_START=0x7f0a006b;
  /**
   * ViewPager and WebView close the upper-case block; from accelerate onward every name begins
   * with a lower-case letter, so in this ordering a new upper-case name belongs above this point
   * and a new lower-case one below it.
   */
  public static final int ViewPager=0x7f0a0072;
  public static final int WebView=0x7f0a0075;
  public static final int accelerate=0x7f0a0076;
  public static final int accessibility_action_clickable_span=0x7f0a0077;
  /**
   * The 32 accessibility_custom_action_ fields fill the unbroken run 0x7f0a0078 to 0x7f0a0097, but
   * in string order, not numeric order: _0 is 0x78, _1 is 0x79, then _10 is 0x7a. So the field for
   * action n is not action_0 + n; for n = 2 that sum gives 0x7f0a007a, which is _10, while _2 is
   * 0x7f0a0084.
   */
  public static final int accessibility_custom_action_0=0x7f0a0078;
  public static final int accessibility_custom_action_1=0x7f0a0079;
  public static final int accessibility_custom_action_10=0x7f0a007a;
  public static final int accessibility_custom_action_11=0x7f0a007b;
  public static final int accessibility_custom_action_12=0x7f0a007c;
  public static final int accessibility_custom_action_13=0x7f0a007d;
  public static final int accessibility_custom_action_14=0x7f0a007e;
  public static final int accessibility_custom_action_15=0x7f0a007f;
  public static final int accessibility_custom_action_16=0x7f0a0080;
  public static final int accessibility_custom_action_17=0x7f0a0081;
  public static final int accessibility_custom_action_18=0x7f0a0082;
  public static final int accessibility_custom_action_19=0x7f0a0083;
  /**
   * _2 sits after _19 and before _20 for the same character-order reason, so mapping an index to
   * one of these identifiers has to go through the fields by name or through an explicit table.
   */
  public static final int accessibility_custom_action_2=0x7f0a0084;
  public static final int accessibility_custom_action_20=0x7f0a0085;
  public static final int accessibility_custom_action_21=0x7f0a0086;
  public static final int accessibility_custom_action_22=0x7f0a0087;
  public static final int accessibility_custom_action_23=0x7f0a0088;
  public static final int accessibility_custom_action_24=0x7f0a0089;
  public static final int accessibility_custom_action_25=0x7f0a008a;
  public static final int accessibility_custom_action_26=0x7f0a008b;
  public static final int accessibility_custom_action_27=0x7f0a008c;
  public static final int accessibility_custom_action_28=0x7f0a008d;
  public static final int accessibility_custom_action_29=0x7f0a008e;
  public static final int accessibility_custom_action_3=0x7f0a008f;
  public static final int accessibility_custom_action_30=0x7f0a0090;
  public static final int accessibility_custom_action_31=0x7f0a0091;
  public static final int accessibility_custom_action_4=0x7f0a0092;
  public static final int accessibility_custom_action_5=0x7f0a0093;
  public static final int accessibility_custom_action_6=0x7f0a0094;
  public static final int accessibility_custom_action_7=0x7f0a0095;
  public static final int accessibility_custom_action_8=0x7f0a0096;
  public static final int accessibility_custom_action_9=0x7f0a0097;
  /**
   * From action0 through activity_chooser_view_content the values run without a gap, 0x7f0a0098 to
   * 0x7f0a00ab, then 0x7f0a00ac is skipped before add.
   */
  public static final int action0=0x7f0a0098;
  public static final int action_bar=0x7f0a0099;
  public static final int action_bar_activity_content=0x7f0a009a;
  public static final int action_bar_container=0x7f0a009b;
  public static final int action_bar_root=0x7f0a009c;
  public static final int action_bar_spinner=0x7f0a009d;
  public static final int action_bar_subtitle=0x7f0a009e;
  public static final int action_bar_title=0x7f0a009f;
  public static final int action_container=0x7f0a00a0;
  public static final int action_context_bar=0x7f0a00a1;
  public static final int action_divider=0x7f0a00a2;
  public static final int action_image=0x7f0a00a3;
  public static final int action_menu_divider=0x7f0a00a4;
  public static final int action_menu_presenter=0x7f0a00a5;
  public static final int action_mode_bar=0x7f0a00a6;
  public static final int action_mode_bar_stub=0x7f0a00a7;
  public static final int action_mode_close_button=0x7f0a00a8;
  public static final int action_text=0x7f0a00a9;
  public static final int actions=0x7f0a00aa;
  public static final int activity_chooser_view_content=0x7f0a00ab;
  public static final int add=0x7f0a00ad;
  public static final int alertTitle=0x7f0a00ae;
  public static final int aligned=0x7f0a00af;
  public static final int always=0x7f0a00b1;
  public static final int animView=0x7f0a00b2;
  public static final int animateToEnd=0x7f0a00b3;
  public static final int animateToStart=0x7f0a00b4;
  public static final int any=0x7f0a00b5;
  public static final int asConfigured=0x7f0a00b6;
  public static final int async=0x7f0a00b7;
  public static final int auto=0x7f0a00b8;
  public static final int autoComplete=0x7f0a00b9;
  public static final int autoCompleteToEnd=0x7f0a00ba;
  public static final int autoCompleteToStart=0x7f0a00bb;
  public static final int back=0x7f0a00bc;
  public static final int barrier=0x7f0a00bd;
  public static final int baseline=0x7f0a00be;
  public static final int beginning=0x7f0a00c0;
  public static final int below_section_mark=0x7f0a00c1;
  /**
   * bl_tr, br_tl, tl_br and tr_bl are used as they stand; since they sort by their leading letters
   * they land far apart, at 0x7f0a00c2, 0x7f0a00c8, 0x7f0a02d9 and 0x7f0a02df.
   */
  public static final int bl_tr=0x7f0a00c2;
  public static final int blocking=0x7f0a00c3;
  public static final int bottom=0x7f0a00c4;
  public static final int bottom_sides=0x7f0a00c5;
  public static final int bottom_top=0x7f0a00c6;
  public static final int bounce=0x7f0a00c7;
  public static final int br_tl=0x7f0a00c8;
  public static final int bubbleSeekBar=0x7f0a00c9;
  public static final int buttonPanel=0x7f0a00ca;
  public static final int cancel_action=0x7f0a00cd;
  public static final int cancel_button=0x7f0a00ce;
  public static final int cb_reverse_color=0x7f0a00d1;
  public static final int center=0x7f0a00d2;
  public static final int centerCrop=0x7f0a00d3;
  public static final int centerInside=0x7f0a00d4;
  public static final int chain=0x7f0a00d7;
  public static final int checkbox=0x7f0a00d9;
  public static final int checked=0x7f0a00da;
  /**
   * chip, chip1, chip2 and chip3 run 0x7f0a00db to 0x7f0a00de; the bare name comes first because a
   * string that is a prefix of another sorts before it.
   */
  public static final int chip=0x7f0a00db;
  public static final int chip1=0x7f0a00dc;
  public static final int chip2=0x7f0a00dd;
  public static final int chip3=0x7f0a00de;
  public static final int chip_group=0x7f0a00df;
  public static final int chronometer=0x7f0a00e0;
  public static final int circle_center=0x7f0a00e1;
  public static final int clear_text=0x7f0a00e2;
  public static final int clockwise=0x7f0a00e5;
  public static final int collapseActionView=0x7f0a00e6;
  public static final int confirm_button=0x7f0a00e7;
  public static final int container=0x7f0a00e9;
  public static final int content=0x7f0a00ea;
  public static final int contentPanel=0x7f0a00eb;
  public static final int contiguous=0x7f0a00ec;
  public static final int coordinator=0x7f0a00ed;
  public static final int cos=0x7f0a00ee;
  public static final int counterclockwise=0x7f0a00ef;
  public static final int cropIwaView=0x7f0a00f0;
  public static final int custom=0x7f0a00f1;
  public static final int customPanel=0x7f0a00f2;
  public static final int cut=0x7f0a00f3;
  /**
   * cy_centerCrop and cy_centerInside (0x7f0a00f4, 0x7f0a00f5) are distinct from centerCrop and
   * centerInside above (0x7f0a00d3, 0x7f0a00d4); the prefix is part of the name and changes the
   * value.
   */
  public static final int cy_centerCrop=0x7f0a00f4;
  public static final int cy_centerInside=0x7f0a00f5;
  public static final int cy_tag_rv_holder=0x7f0a00f6;
  public static final int dashLine=0x7f0a00f7;
  public static final int date_picker_actions=0x7f0a00fa;
  public static final int decelerate=0x7f0a00fb;
  public static final int decelerateAndComplete=0x7f0a00fc;
  public static final int decor_content_parent=0x7f0a00fd;
  public static final int default_activity_button=0x7f0a00fe;
  public static final int deltaRelative=0x7f0a0100;
  public static final int design_bottom_sheet=0x7f0a0102;
  public static final int design_menu_item_action_area=0x7f0a0103;
  public static final int design_menu_item_action_area_stub=0x7f0a0104;
  public static final int design_menu_item_text=0x7f0a0105;
  public static final int design_navigation_view=0x7f0a0106;
  public static final int dialog_button=0x7f0a0107;
  public static final int disableHome=0x7f0a010a;
  public static final int disjoint=0x7f0a010d;
  public static final int dragDown=0x7f0a0115;
  public static final int dragEnd=0x7f0a0116;
  public static final int dragLeft=0x7f0a0117;
  public static final int dragRight=0x7f0a0118;
  public static final int dragStart=0x7f0a0119;
  public static final int dragUp=0x7f0a011a;
  public static final int dropdown_menu=0x7f0a011b;
  public static final int easeIn=0x7f0a011c;
  public static final int easeInOut=0x7f0a011d;
  public static final int easeOut=0x7f0a011e;
  public static final int edit_query=0x7f0a011f;
  public static final int elastic=0x7f0a0120;
  public static final int end=0x7f0a0121;
  public static final int endToStart=0x7f0a0122;
  public static final int end_padder=0x7f0a0123;
  /**
   * Between end_padder at 0x7f0a0123 and expand_activities_button at 0x7f0a012b, the seven values
   * 0x7f0a0124 to 0x7f0a012a belong to no field here.
   */
  public static final int expand_activities_button=0x7f0a012b;
  public static final int expanded_menu=0x7f0a012c;
  public static final int fade=0x7f0a012d;
  public static final int fill=0x7f0a012e;
  public static final int filled=0x7f0a0131;
  public static final int fixed=0x7f0a0133;
  public static final int flip=0x7f0a0134;
  public static final int floating=0x7f0a0135;
  public static final int forever=0x7f0a0137;
  public static final int fragment_container_view_tag=0x7f0a0138;
  public static final int front=0x7f0a0139;
  public static final int fullscreen=0x7f0a013a;
  public static final int ghost_view=0x7f0a013b;
  public static final int ghost_view_holder=0x7f0a013c;
  public static final int glide_custom_view_target_tag=0x7f0a013d;
  public static final int gone=0x7f0a013e;
  public static final int group_divider=0x7f0a0142;
  public static final int guideline=0x7f0a0145;
  public static final int header_title=0x7f0a0146;
  public static final int home=0x7f0a0148;
  public static final int homeAsUp=0x7f0a0149;
  public static final int honorRequest=0x7f0a014a;
  public static final int hrv=0x7f0a014b;
  public static final int icon=0x7f0a014d;
  public static final int icon_group=0x7f0a014f;
  public static final int ifRoom=0x7f0a0150;
  public static final int ignore=0x7f0a0151;
  public static final int ignoreRequest=0x7f0a0152;
  public static final int image=0x7f0a0153;
  public static final int info=0x7f0a0154;
  public static final int invisible=0x7f0a0155;
  public static final int inward=0x7f0a0156;
  public static final int italic=0x7f0a0157;
  public static final int item_touch_helper_previous_elevation=0x7f0a0158;
  /**
   * The iv_ group runs from iv to ivs_speaker with wide gaps, for example iv_detail at 0x7f0a016f
   * and then iv_save at 0x7f0a0185, a jump of 0x16 that no field here fills.
   */
  public static final int iv=0x7f0a0159;
  public static final int iv_add=0x7f0a015a;
  public static final int iv_back=0x7f0a0161;
  public static final int iv_cancel=0x7f0a0165;
  public static final int iv_check=0x7f0a0166;
  public static final int iv_close=0x7f0a0168;
  public static final int iv_color_select=0x7f0a0169;
  public static final int iv_cover=0x7f0a016a;
  public static final int iv_crop_circle=0x7f0a016b;
  public static final int iv_crop_rect=0x7f0a016c;
  public static final int iv_delete=0x7f0a016d;
  public static final int iv_detail=0x7f0a016f;
  public static final int iv_save=0x7f0a0185;
  public static final int iv_setting=0x7f0a0187;
  public static final int iv_share=0x7f0a0188;
  public static final int ivs_speaker=0x7f0a0195;
  public static final int jumpToEnd=0x7f0a0197;
  public static final int jumpToStart=0x7f0a0198;
  public static final int labelGroup=0x7f0a0199;
  public static final int labeled=0x7f0a019a;
  public static final int largeLabel=0x7f0a019b;
  public static final int layout=0x7f0a019c;
  public static final int layout_ad=0x7f0a01a0;
  public static final int layout_ad_banner=0x7f0a01a1;
  /**
   * layout_canny, layout_canny_blurSize and the layout_threshold1 and layout_threshold2 fields
   * below echo suffixes of the canny sliders above, yet their values bear no arithmetic relation
   * to those, so matching them again works only by name.
   */
  public static final int layout_canny=0x7f0a01a7;
  public static final int layout_canny_blurSize=0x7f0a01a8;
  public static final int layout_close=0x7f0a01ac;
  public static final int layout_lineSize=0x7f0a01b9;
  public static final int layout_mopi=0x7f0a01c1;
  public static final int layout_threshold1=0x7f0a01cd;
  public static final int layout_threshold2=0x7f0a01ce;
  public static final int layout_title=0x7f0a01cf;
  public static final int left=0x7f0a01d9;
  public static final int leftToRight=0x7f0a01da;
  public static final int left_right=0x7f0a01db;
  public static final int line=0x7f0a01dc;
  public static final int line1=0x7f0a01dd;
  public static final int line3=0x7f0a01de;
  public static final int linear=0x7f0a01df;
  public static final int linear_gradient=0x7f0a01e0;
  public static final int listMode=0x7f0a01e1;
  public static final int list_item=0x7f0a01e2;
  /**
   * ll_title and ll_title_ differ only by a trailing underscore and hold 0x7f0a01eb and
   * 0x7f0a01ec; tv_title and tv_title_ near the end follow the same pattern with 0x7f0a0377 and
   * 0x7f0a0378.
   */
  public static final int ll_title=0x7f0a01eb;
  public static final int ll_title_=0x7f0a01ec;
  public static final int masked=0x7f0a01ee;
  /**
   * The material_ entries form a gapless stretch from 0x7f0a01ef to 0x7f0a0201; after a skipped
   * 0x7f0a0204, the values from mini at 0x7f0a0206 continue without a gap through the month_ and
   * mtrl_ blocks to never at 0x7f0a0227.
   */
  public static final int material_clock_display=0x7f0a01ef;
  public static final int material_clock_face=0x7f0a01f0;
  public static final int material_clock_hand=0x7f0a01f1;
  public static final int material_clock_period_am_button=0x7f0a01f2;
  public static final int material_clock_period_pm_button=0x7f0a01f3;
  public static final int material_clock_period_toggle=0x7f0a01f4;
  public static final int material_hour_text_input=0x7f0a01f5;
  public static final int material_hour_tv=0x7f0a01f6;
  public static final int material_label=0x7f0a01f7;
  public static final int material_minute_text_input=0x7f0a01f8;
  public static final int material_minute_tv=0x7f0a01f9;
  public static final int material_textinput_timepicker=0x7f0a01fa;
  public static final int material_timepicker_cancel_button=0x7f0a01fb;
  public static final int material_timepicker_container=0x7f0a01fc;
  public static final int material_timepicker_edit_text=0x7f0a01fd;
  public static final int material_timepicker_mode_button=0x7f0a01fe;
  public static final int material_timepicker_ok_button=0x7f0a01ff;
  public static final int material_timepicker_view=0x7f0a0200;
  public static final int material_value_index=0x7f0a0201;
  public static final int media_actions=0x7f0a0202;
  public static final int message=0x7f0a0203;
  public static final int middle=0x7f0a0205;
  public static final int mini=0x7f0a0206;
  public static final int month_grid=0x7f0a0207;
  public static final int month_navigation_bar=0x7f0a0208;
  public static final int month_navigation_fragment_toggle=0x7f0a0209;
  public static final int month_navigation_next=0x7f0a020a;
  public static final int month_navigation_previous=0x7f0a020b;
  public static final int month_title=0x7f0a020c;
  public static final int motion_base=0x7f0a020d;
  public static final int mtrl_anchor_parent=0x7f0a020e;
  public static final int mtrl_calendar_day_selector_frame=0x7f0a020f;
  public static final int mtrl_calendar_days_of_week=0x7f0a0210;
  public static final int mtrl_calendar_frame=0x7f0a0211;
  public static final int mtrl_calendar_main_pane=0x7f0a0212;
  public static final int mtrl_calendar_months=0x7f0a0213;
  public static final int mtrl_calendar_selection_frame=0x7f0a0214;
  public static final int mtrl_calendar_text_input_frame=0x7f0a0215;
  public static final int mtrl_calendar_year_selector_frame=0x7f0a0216;
  public static final int mtrl_card_checked_layer_id=0x7f0a0217;
  public static final int mtrl_child_content_container=0x7f0a0218;
  public static final int mtrl_internal_children_alpha_tag=0x7f0a0219;
  public static final int mtrl_motion_snapshot_view=0x7f0a021a;
  public static final int mtrl_picker_fullscreen=0x7f0a021b;
  public static final int mtrl_picker_header=0x7f0a021c;
  public static final int mtrl_picker_header_selection_text=0x7f0a021d;
  public static final int mtrl_picker_header_title_and_selection=0x7f0a021e;
  public static final int mtrl_picker_header_toggle=0x7f0a021f;
  public static final int mtrl_picker_text_input_date=0x7f0a0220;
  public static final int mtrl_picker_text_input_range_end=0x7f0a0221;
  public static final int mtrl_picker_text_input_range_start=0x7f0a0222;
  public static final int mtrl_picker_title_text=0x7f0a0223;
  public static final int mtrl_view_tag_bottom_padding=0x7f0a0224;
  public static final int multiply=0x7f0a0225;
  public static final int navigation_header_container=0x7f0a0226;
  public static final int never=0x7f0a0227;
  public static final int none=0x7f0a0229;
  public static final int normal=0x7f0a022a;
  public static final int notification_background=0x7f0a022b;
  public static final int notification_main_column=0x7f0a022c;
  public static final int notification_main_column_container=0x7f0a022d;
  public static final int off=0x7f0a022e;
  public static final int on=0x7f0a022f;
  public static final int outline=0x7f0a0232;
  public static final int outward=0x7f0a0233;
  public static final int oval=0x7f0a0234;
  public static final int packed=0x7f0a0235;
  public static final int parallax=0x7f0a0236;
  public static final int parent=0x7f0a0237;
  public static final int parentPanel=0x7f0a0238;
  public static final int parentRelative=0x7f0a0239;
  public static final int parent_matrix=0x7f0a023a;
  public static final int password_toggle=0x7f0a023b;
  public static final int path=0x7f0a023c;
  public static final int pathRelative=0x7f0a023d;
  public static final int percent=0x7f0a023f;
  public static final int pin=0x7f0a0241;
  public static final int position=0x7f0a0242;
  public static final int postLayout=0x7f0a0243;
  public static final int ppv=0x7f0a0244;
  public static final int pressed=0x7f0a0245;
  public static final int progressBar=0x7f0a0247;
  public static final int progress_circular=0x7f0a0249;
  public static final int progress_horizontal=0x7f0a024a;
  public static final int pv=0x7f0a024b;
  public static final int radial_gradient=0x7f0a024c;
  public static final int radio=0x7f0a024d;
  /**
   * rb_canny and rb_sobel sit at 0x7f0a0250 and 0x7f0a0256 with the two rb_compress_ fields
   * between them, since 'c' sorts before 's'; rg_type at 0x7f0a0264 comes later because 'g'
   * follows 'b'.
   */
  public static final int rb_canny=0x7f0a0250;
  public static final int rb_compress_px=0x7f0a0251;
  public static final int rb_compress_quality=0x7f0a0252;
  public static final int rb_sobel=0x7f0a0256;
  public static final int rectangle=0x7f0a025e;
  public static final int rectangles=0x7f0a025f;
  public static final int reverseSawtooth=0x7f0a0261;
  public static final int rg_type=0x7f0a0264;
  public static final int right=0x7f0a0265;
  public static final int rightToLeft=0x7f0a0266;
  public static final int right_icon=0x7f0a0267;
  public static final int right_left=0x7f0a0268;
  public static final int right_side=0x7f0a0269;
  public static final int ring=0x7f0a026a;
  public static final int ripple=0x7f0a026b;
  public static final int rounded=0x7f0a026f;
  public static final int row_index_key=0x7f0a0270;
  public static final int save_non_transition_alpha=0x7f0a0271;
  public static final int save_overlay_view=0x7f0a0272;
  public static final int sawtooth=0x7f0a0273;
  public static final int scale=0x7f0a0276;
  public static final int screen=0x7f0a0277;
  public static final int scrollIndicatorDown=0x7f0a0279;
  public static final int scrollIndicatorUp=0x7f0a027a;
  public static final int scrollView=0x7f0a027b;
  public static final int scrollable=0x7f0a027c;
  public static final int search_badge=0x7f0a027d;
  public static final int search_bar=0x7f0a027e;
  public static final int search_button=0x7f0a027f;
  public static final int search_close_btn=0x7f0a0280;
  public static final int search_edit_frame=0x7f0a0281;
  public static final int search_go_btn=0x7f0a0282;
  public static final int search_mag_icon=0x7f0a0283;
  public static final int search_plate=0x7f0a0284;
  public static final int search_src_text=0x7f0a0285;
  public static final int search_voice_btn=0x7f0a0286;
  public static final int select_dialog_listview=0x7f0a0289;
  public static final int selected=0x7f0a028a;
  public static final int selection_type=0x7f0a028b;
  public static final int shortcut=0x7f0a028d;
  public static final int showCustom=0x7f0a028e;
  public static final int showHome=0x7f0a028f;
  public static final int showTitle=0x7f0a0290;
  public static final int sides=0x7f0a0291;
  public static final int sin=0x7f0a0292;
  public static final int slide=0x7f0a0294;
  public static final int smallLabel=0x7f0a0295;
  public static final int snackbar_action=0x7f0a0296;
  public static final int snackbar_text=0x7f0a0297;
  public static final int spacer=0x7f0a029a;
  public static final int special_effects_controller_view_tag=0x7f0a029b;
  public static final int spline=0x7f0a029d;
  public static final int split_action_bar=0x7f0a029e;
  public static final int spread=0x7f0a029f;
  public static final int spread_inside=0x7f0a02a0;
  public static final int square=0x7f0a02a1;
  public static final int src_atop=0x7f0a02a2;
  public static final int src_in=0x7f0a02a3;
  public static final int src_over=0x7f0a02a4;
  public static final int standard=0x7f0a02a5;
  public static final int start=0x7f0a02a6;
  public static final int startHorizontal=0x7f0a02a7;
  public static final int startToEnd=0x7f0a02a8;
  public static final int startVertical=0x7f0a02a9;
  public static final int staticLayout=0x7f0a02aa;
  public static final int staticPostLayout=0x7f0a02ab;
  public static final int status_bar_latest_event_content=0x7f0a02ac;
  public static final int sticker_view=0x7f0a02ad;
  public static final int stop=0x7f0a02ae;
  public static final int stretch=0x7f0a02af;
  public static final int submenuarrow=0x7f0a02b0;
  public static final int submit_area=0x7f0a02b1;
  public static final int surface_view=0x7f0a02b2;
  public static final int sweep_gradient=0x7f0a02b3;
  public static final int tabMode=0x7f0a02b5;
  /**
   * The eight tag_ fields hold the consecutive values 0x7f0a02b6 to 0x7f0a02bd, and the four test_
   * fields carry that run on to 0x7f0a02c1.
   */
  public static final int tag_accessibility_actions=0x7f0a02b6;
  public static final int tag_accessibility_clickable_spans=0x7f0a02b7;
  public static final int tag_accessibility_heading=0x7f0a02b8;
  public static final int tag_accessibility_pane_title=0x7f0a02b9;
  public static final int tag_screen_reader_focusable=0x7f0a02ba;
  public static final int tag_transition_group=0x7f0a02bb;
  public static final int tag_unhandled_key_event_manager=0x7f0a02bc;
  public static final int tag_unhandled_key_listeners=0x7f0a02bd;
  public static final int test_checkbox_android_button_tint=0x7f0a02be;
  public static final int test_checkbox_app_button_tint=0x7f0a02bf;
  public static final int test_radiobutton_android_button_tint=0x7f0a02c0;
  public static final int test_radiobutton_app_button_tint=0x7f0a02c1;
  public static final int text=0x7f0a02c2;
  public static final int text2=0x7f0a02c3;
  public static final int textSpacerNoButtons=0x7f0a02c5;
  public static final int textSpacerNoTitle=0x7f0a02c6;
  public static final int text_input_end_icon=0x7f0a02ca;
  public static final int text_input_error_icon=0x7f0a02cb;
  public static final int text_input_start_icon=0x7f0a02cc;
  public static final int textinput_counter=0x7f0a02cd;
  public static final int textinput_error=0x7f0a02ce;
  public static final int textinput_helper_text=0x7f0a02cf;
  public static final int textinput_placeholder=0x7f0a02d0;
  public static final int textinput_prefix_text=0x7f0a02d1;
  public static final int textinput_suffix_text=0x7f0a02d2;
  public static final int texture_view=0x7f0a02d3;
  public static final int time=0x7f0a02d4;
  public static final int title=0x7f0a02d5;
  public static final int titleDividerNoCustom=0x7f0a02d6;
  public static final int title_template=0x7f0a02d8;
  public static final int tl_br=0x7f0a02d9;
  public static final int top=0x7f0a02db;
  public static final int topPanel=0x7f0a02dc;
  public static final int top_bottom=0x7f0a02dd;
  public static final int touch_outside=0x7f0a02de;
  public static final int tr_bl=0x7f0a02df;
  public static final int transition_current_scene=0x7f0a02e2;
  public static final int transition_layout_save=0x7f0a02e3;
  public static final int transition_position=0x7f0a02e4;
  public static final int transition_scene_layoutid_cache=0x7f0a02e5;
  public static final int transition_transform=0x7f0a02e6;
  public static final int triangle=0x7f0a02e7;
  /**
   * tv opens the tv_ group at 0x7f0a02f4; like iv, the bare prefix sorts ahead of every longer
   * name that starts with it.
   */
  public static final int tv=0x7f0a02f4;
  public static final int tv_cancel=0x7f0a0305;
  public static final int tv_compress_after=0x7f0a030b;
  public static final int tv_compress_before=0x7f0a030c;
  public static final int tv_confirm=0x7f0a030d;
  public static final int tv_content=0x7f0a030e;
  public static final int tv_desktop=0x7f0a0312;
  public static final int tv_duration=0x7f0a0313;
  public static final int tv_lock=0x7f0a0322;
  public static final int tv_path=0x7f0a0329;
  public static final int tv_privacy_policy=0x7f0a0331;
  /**
   * tv_progress at 0x7f0a0332 precedes its 25 suffixed forms in the same way SeekBarSimple
   * precedes its own, so a table pairing the two sets can be written by listing both field names
   * side by side, not by a formula on their values.
   */
  public static final int tv_progress=0x7f0a0332;
  public static final int tv_progress_angle=0x7f0a0333;
  public static final int tv_progress_bright=0x7f0a0335;
  public static final int tv_progress_canny_blurSize=0x7f0a0336;
  public static final int tv_progress_canny_threshold1=0x7f0a0337;
  public static final int tv_progress_canny_threshold2=0x7f0a0338;
  public static final int tv_progress_centerx=0x7f0a0339;
  public static final int tv_progress_centery=0x7f0a033a;
  public static final int tv_progress_contrast=0x7f0a033b;
  public static final int tv_progress_d=0x7f0a033c;
  public static final int tv_progress_intensity=0x7f0a0343;
  public static final int tv_progress_lineSize=0x7f0a0344;
  public static final int tv_progress_mopi=0x7f0a0346;
  public static final int tv_progress_mosaic=0x7f0a0347;
  public static final int tv_progress_quantizationLevels=0x7f0a034a;
  public static final int tv_progress_radius=0x7f0a034c;
  public static final int tv_progress_refractiveIndex=0x7f0a034e;
  public static final int tv_progress_saturation=0x7f0a0350;
  public static final int tv_progress_scale=0x7f0a0351;
  /**
   * From sharpness to threshold the values are consecutive, 0x7f0a0356 to 0x7f0a035b, after four
   * unused values following scale at 0x7f0a0351; width_pixel then skips 0x7f0a035c.
   */
  public static final int tv_progress_sharpness=0x7f0a0356;
  public static final int tv_progress_sigmaColor=0x7f0a0357;
  public static final int tv_progress_sigmaSpace=0x7f0a0358;
  public static final int tv_progress_space=0x7f0a0359;
  public static final int tv_progress_strength=0x7f0a035a;
  public static final int tv_progress_threshold=0x7f0a035b;
  public static final int tv_progress_width_pixel=0x7f0a035d;
  public static final int tv_same_time=0x7f0a036c;
  public static final int tv_shimmer=0x7f0a0371;
  public static final int tv_size=0x7f0a0373;
  public static final int tv_time_modifyed=0x7f0a0375;
  public static final int tv_time_played=0x7f0a0376;
  public static final int tv_title=0x7f0a0377;
  public static final int tv_title_=0x7f0a0378;
  public static final int tv_user_license=0x7f0a037b;
  public static final int tv_video_duration=0x7f0a037e;
  public static final int unchecked=0x7f0a0387;
  public static final int uniform=0x7f0a0388;
  public static final int unlabeled=0x7f0a0389;
  public static final int up=0x7f0a038a;
  public static final int useLogo=0x7f0a038b;
  public static final int vgrv=0x7f0a038f;
  public static final int videoView=0x7f0a0390;
  /**
   * The three view_tree_ fields are consecutive at 0x7f0a039b to 0x7f0a039d, and visible and
   * visible_removing_fragment_view_tag extend that run to 0x7f0a039f.
   */
  public static final int view=0x7f0a0391;
  public static final int view_bg=0x7f0a0392;
  public static final int view_offset_helper=0x7f0a0394;
  public static final int view_tree_lifecycle_owner=0x7f0a039b;
  public static final int view_tree_saved_state_registry_owner=0x7f0a039c;
  public static final int view_tree_view_model_store_owner=0x7f0a039d;
  public static final int visible=0x7f0a039e;
  public static final int visible_removing_fragment_view_tag=0x7f0a039f;
  /**
   * This lower-case webView (0x7f0a03a2) and the upper-case WebView (0x7f0a0075) are two separate
   * constants; from here the last six fields run without a gap to 0x7f0a03a7.
   */
  public static final int webView=0x7f0a03a2;
  public static final int withText=0x7f0a03a3;
  public static final int withinBounds=0x7f0a03a4;
  public static final int wrap=0x7f0a03a5;
  public static final int wrap_content=0x7f0a03a6;
  /**
   * The values here span 0x7f0a0001 to 0x7f0a03a7; the top hex digit is 7, so every one is a
   * positive int and none can equal 0 or a negative value that callers might use to mean no
   * identifier.
   */
  public static final int zero_corner_chip=0x7f0a03a7;
}
