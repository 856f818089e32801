/*
 * Declares a table of named int identifiers for the com.cy.module_camera package and nothing else:
 * there are no methods, no mutable state and no code that runs. Each field is public static final
 * and set from an int literal, so each is a constant expression that the Java compiler copies into
 * any class that reads it, and any field can serve as a switch case label. Names are listed in
 * code-point order, with capitals before lower case and an underscore before lower-case letters.
 * The values rise in that same order with gaps, so no two fields share a value. A value means
 * something only to the lookup that receives it, such as Android's View.findViewById.
 */
package com.cy.module_camera;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one and
 * the type cannot be subclassed; an instance would hold nothing, since every field is static. Each
 * field is a constant variable, so code elsewhere that reads R$id.FILL gets the literal 2131296261
 * compiled in and does not initialize this class. Editing a value here therefore reaches a reader
 * only once that reader is recompiled too.
 */
public final class R$id {
    /**
     * This is the lowest value in the table. The last field, zero_corner_chip, is 2131297191, so
     * the values span 2131297191 - 2131296257 + 1 = 935 integers while the class declares 815
     * fields. The other 120 integers in that span have no name here, which is why ids cannot be
     * walked by adding one.
     */
    public static final int BOTTOM_END = 2131296257;
    /**
     * The next field, EditText, holds 2131296260, so 2131296259 is skipped; names that sit next to
     * each other need not differ by exactly one.
     */
    public static final int BOTTOM_START = 2131296258;
    public static final int EditText = 2131296260;
    /**
     * Names are case-sensitive: FILL here is 2131296261 while the lower-case fill further down is
     * 2131296558, 297 higher. Swapping one for the other still compiles but selects a different
     * id.
     */
    public static final int FILL = 2131296261;
    /**
     * This name sorts after FILL because a name comes after any proper prefix of itself. It sorts
     * before FloatingActionButton because the capital I (code 73) precedes the lower-case l (code
     * 108).
     */
    public static final int FILL_AND_STROKE = 2131296262;
    public static final int FloatingActionButton = 2131296264;
    public static final int FrameLayout = 2131296265;
    /**
     * FrameLayout through FrameVideoRectangle hold five consecutive values, 2131296265 to
     * 2131296269. Runs like this appear only where no integer is skipped between names, not
     * through any rule the class enforces.
     */
    public static final int FrameLayoutRectangle = 2131296266;
    public static final int FrameLayoutRound = 2131296267;
    public static final int FrameLayoutSelector = 2131296268;
    public static final int FrameVideoRectangle = 2131296269;
    /**
     * Listed before GifImageView because capital L precedes lower-case i in code-point order, the
     * same ordering String.compareTo uses.
     */
    public static final int GLSurfaceViewCamera = 2131296270;
    public static final int GifImageView = 2131296271;
    public static final int GridRefreshLayout = 2131296272;
    public static final int HorizontalRecyclerView = 2131296273;
    /**
     * INNER is 2131296274 and OUTER is 2131296283. Paired names are placed by spelling, so their
     * values are not adjacent and neither can be computed from the other.
     */
    public static final int INNER = 2131296274;
    public static final int ImageViewSelector = 2131296275;
    public static final int LinearRefreshLayout = 2131296276;
    public static final int MediaClipLayout = 2131296278;
    /**
     * Distinct from the lower-case normal, which holds 2131296810; the two differ by 531, and only
     * the exact spelling decides which one a caller gets.
     */
    public static final int NORMAL = 2131296279;
    public static final int NO_DEBUG = 2131296280;
    /**
     * The bare NavigationBarView (2131296281) and NavigationBarView_bottom (2131296282) are
     * separate ids: adding a suffix makes a new name with its own value, not a variant of the
     * first.
     */
    public static final int NavigationBarView = 2131296281;
    public static final int NavigationBarView_bottom = 2131296282;
    public static final int OUTER = 2131296283;
    public static final int PhotoViewBase = 2131296284;
    public static final int PicturePreview = 2131296285;
    /**
     * View.findViewById returns null when no view in the searched hierarchy carries the given id,
     * so looking up PlaySurfaceView in a hierarchy that lacks it yields null rather than an
     * exception.
     */
    public static final int PlaySurfaceView = 2131296286;
    public static final int PreviewFocusView = 2131296287;
    /**
     * These fields are compile-time constants, so each may appear as a case label, and because all
     * values differ, a switch that lists any of them never hits a duplicate-label error.
     */
    public static final int RadioGroup = 2131296288;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131296290 to 2131296292 in order. RadioGroup
     * just above holds 2131296288, leaving 2131296289 without a name.
     */
    public static final int SHOW_ALL = 2131296290;
    public static final int SHOW_PATH = 2131296291;
    public static final int SHOW_PROGRESS = 2131296292;
    /**
     * SOLID and STROKE come after the SHOW_ names and before the SeekBar names. STROKE
     * (2131296294) and FILL_AND_STROKE (2131296262) share a word but are 32 apart.
     */
    public static final int SOLID = 2131296293;
    public static final int STROKE = 2131296294;
    /**
     * Start of the SeekBarGradient_ group: eleven fields with eleven consecutive values,
     * 2131296296 through 2131296306. The suffixes b, g and r are mixed in among the longer
     * suffixes by spelling.
     */
    public static final int SeekBarGradient_b = 2131296296;
    public static final int SeekBarGradient_g = 2131296297;
    public static final int SeekBarGradient_mingdu = 2131296298;
    public static final int SeekBarGradient_r = 2131296299;
    /**
     * SeekBarGradient_saturation is 2131296300 and SeekBarSimple_saturation is 2131296340. The
     * prefix, not the shared suffix, decides the value, so copying a reference and changing only
     * the suffix can silently keep the wrong group.
     */
    public static final int SeekBarGradient_saturation = 2131296300;
    public static final int SeekBarGradient_secha = 2131296301;
    public static final int SeekBarGradient_sediao = 2131296302;
    public static final int SeekBarGradient_sewen = 2131296303;
    public static final int SeekBarGradient_sexiang = 2131296304;
    public static final int SeekBarGradient_toumingdu = 2131296305;
    public static final int SeekBarGradient_xishu = 2131296306;
    /**
     * The bare SeekBarSimple holds 2131296307, one below its first suffixed sibling,
     * SeekBarSimple_angle. The 43 suffixed names that follow take 2131296308 through 2131296350
     * with no gap.
     */
    public static final int SeekBarSimple = 2131296307;
    /**
     * No fixed offset links a SeekBarSimple_ field to the tv_progress_ field with the same suffix.
     * For angle the gap is 2131297075 - 2131296308 = 767, while for bright it is 2131297077 -
     * 2131296311 = 766, because the tv_progress_ group holds other names, such as b, that shift
     * positions. Pair them by name, never by arithmetic.
     */
    public static final int SeekBarSimple_angle = 2131296308;
    public static final int SeekBarSimple_bitrate = 2131296309;
    public static final int SeekBarSimple_bitrate_audio = 2131296310;
    public static final int SeekBarSimple_bright = 2131296311;
    /**
     * The three canny fields take 2131296312 to 2131296314. The matching layout_canny_blurSize
     * (2131296680), layout_threshold1 (2131296717) and layout_threshold2 (2131296718) are spread
     * out, because layout names sort by their own full spelling.
     */
    public static final int SeekBarSimple_canny_blurSize = 2131296312;
    public static final int SeekBarSimple_canny_threshold1 = 2131296313;
    public static final int SeekBarSimple_canny_threshold2 = 2131296314;
    public static final int SeekBarSimple_centerx = 2131296315;
    public static final int SeekBarSimple_centery = 2131296316;
    public static final int SeekBarSimple_contrast = 2131296317;
    /**
     * SeekBarSimple_crf (2131296318) and tv_crf (2131297040) differ by 722; a suffix shared under
     * different prefixes never shares a value in this table.
     */
    public static final int SeekBarSimple_crf = 2131296318;
    public static final int SeekBarSimple_d = 2131296319;
    public static final int SeekBarSimple_dx = 2131296320;
    public static final int SeekBarSimple_dy = 2131296321;
    public static final int SeekBarSimple_encodec_speed = 2131296322;
    public static final int SeekBarSimple_exposure = 2131296323;
    public static final int SeekBarSimple_faguang = 2131296324;
    public static final int SeekBarSimple_fps = 2131296325;
    public static final int SeekBarSimple_hangjianju = 2131296326;
    public static final int SeekBarSimple_intensity = 2131296327;
    public static final int SeekBarSimple_light = 2131296328;
    public static final int SeekBarSimple_lineSize = 2131296329;
    public static final int SeekBarSimple_mopi = 2131296330;
    public static final int SeekBarSimple_mosaic = 2131296331;
    public static final int SeekBarSimple_padding_horizontal = 2131296332;
    public static final int SeekBarSimple_padding_vertical = 2131296333;
    /**
     * quantizationLevels keeps its capital L. Names are case-sensitive, so a reference spelled
     * with a lower-case l does not resolve and fails to compile rather than picking another id.
     */
    public static final int SeekBarSimple_quantizationLevels = 2131296334;
    public static final int SeekBarSimple_radius = 2131296335;
    public static final int SeekBarSimple_ratio = 2131296336;
    public static final int SeekBarSimple_refractiveIndex = 2131296337;
    public static final int SeekBarSimple_ruihua = 2131296338;
    /**
     * Three fields carry sample_rate in their names: this one (2131296339), rbs_sample_rate
     * (2131296860) and tv_sample_rate (2131297133). Each is its own id.
     */
    public static final int SeekBarSimple_sample_rate = 2131296339;
    public static final int SeekBarSimple_saturation = 2131296340;
    public static final int SeekBarSimple_scale = 2131296341;
    public static final int SeekBarSimple_sharpness = 2131296342;
    public static final int SeekBarSimple_sigmaColor = 2131296343;
    public static final int SeekBarSimple_sigmaSpace = 2131296344;
    public static final int SeekBarSimple_space = 2131296345;
    public static final int SeekBarSimple_strength = 2131296346;
    public static final int SeekBarSimple_threshold = 2131296347;
    public static final int SeekBarSimple_width_pixel = 2131296348;
    public static final int SeekBarSimple_xishu = 2131296349;
    public static final int SeekBarSimple_zijianju = 2131296350;
    /**
     * ShimmerLayout (2131296351) comes before ShimmerLayoutSimple (2131296352) because a name
     * sorts before any longer name it prefixes.
     */
    public static final int ShimmerLayout = 2131296351;
    public static final int ShimmerLayoutSimple = 2131296352;
    public static final int SimpleNoMenuVideoView = 2131296353;
    /**
     * SimpleSwitchButton and its four suffixed fields occupy 2131296354 through 2131296358. The
     * suffixes appname, brand, text and time are in alphabetical order, not any other order.
     */
    public static final int SimpleSwitchButton = 2131296354;
    public static final int SimpleSwitchButton_appname = 2131296355;
    /**
     * SimpleSwitchButton_brand (2131296356) and et_brand (2131296550) are different ids, as are
     * SimpleSwitchButton_text (2131296357) and et_text (2131296552).
     */
    public static final int SimpleSwitchButton_brand = 2131296356;
    public static final int SimpleSwitchButton_text = 2131296357;
    public static final int SimpleSwitchButton_time = 2131296358;
    /**
     * Three names built on VideoView hold separate values: SimpleVideoView is 2131296359,
     * VideoView is 2131296369 and videoView is 2131297168.
     */
    public static final int SimpleVideoView = 2131296359;
    public static final int SlidingMenuVerticalAd = 2131296360;
    public static final int SubsamplingScaleImageView = 2131296361;
    /**
     * TOP_END and TOP_START (2131296362, 2131296363) sit 105 above BOTTOM_END and BOTTOM_START
     * (2131296257, 2131296258). That gap is simply how many values lie between them here, so do
     * not derive one pair from the other.
     */
    public static final int TOP_END = 2131296362;
    public static final int TOP_START = 2131296363;
    public static final int TabLayoutNoScroll = 2131296364;
    public static final int TabLayoutScroll = 2131296365;
    public static final int VCutProgressView = 2131296366;
    public static final int VerticalGridRecyclerView = 2131296367;
    public static final int VerticalRecyclerView = 2131296368;
    public static final int VideoView = 2131296369;
    /**
     * ViewPager and ViewPagerNoScroll hold 2131296370 and 2131296371, while vp2 further down holds
     * 2131297184.
     */
    public static final int ViewPager = 2131296370;
    public static final int ViewPagerNoScroll = 2131296371;
    public static final int WatermarkStickerView = 2131296372;
    /**
     * WebView (2131296373) and webView (2131297186) differ only in the case of the first letter
     * and are 813 apart.
     */
    public static final int WebView = 2131296373;
    /**
     * First name that starts with a lower-case letter, holding the value just after WebView. Every
     * capitalised name sorts before every lower-case one, which is why the list restarts at a
     * here.
     */
    public static final int accelerate = 2131296374;
    public static final int accessibility_action_clickable_span = 2131296375;
    /**
     * The 32 accessibility_custom_action_ fields span 2131296376 to 2131296407 with no gap, but in
     * string order: after _1 (2131296377) come _10 through _19 (2131296378 to 2131296387), and
     * only then _2 (2131296388). Computing accessibility_custom_action_0 + n therefore gives the
     * right field only for n of 0 or 1; for n = 2 it gives 2131296378, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131296376;
    public static final int accessibility_custom_action_1 = 2131296377;
    public static final int accessibility_custom_action_10 = 2131296378;
    public static final int accessibility_custom_action_11 = 2131296379;
    public static final int accessibility_custom_action_12 = 2131296380;
    public static final int accessibility_custom_action_13 = 2131296381;
    public static final int accessibility_custom_action_14 = 2131296382;
    public static final int accessibility_custom_action_15 = 2131296383;
    public static final int accessibility_custom_action_16 = 2131296384;
    public static final int accessibility_custom_action_17 = 2131296385;
    public static final int accessibility_custom_action_18 = 2131296386;
    public static final int accessibility_custom_action_19 = 2131296387;
    /**
     * accessibility_custom_action_2 is 2131296388, eleven above _1, because ten two-digit names
     * sort in between.
     */
    public static final int accessibility_custom_action_2 = 2131296388;
    public static final int accessibility_custom_action_20 = 2131296389;
    public static final int accessibility_custom_action_21 = 2131296390;
    public static final int accessibility_custom_action_22 = 2131296391;
    public static final int accessibility_custom_action_23 = 2131296392;
    public static final int accessibility_custom_action_24 = 2131296393;
    public static final int accessibility_custom_action_25 = 2131296394;
    public static final int accessibility_custom_action_26 = 2131296395;
    public static final int accessibility_custom_action_27 = 2131296396;
    public static final int accessibility_custom_action_28 = 2131296397;
    public static final int accessibility_custom_action_29 = 2131296398;
    public static final int accessibility_custom_action_3 = 2131296399;
    /**
     * _30 and _31 (2131296400, 2131296401) come after _3 and before _4; no suffix above 31 is
     * declared here.
     */
    public static final int accessibility_custom_action_30 = 2131296400;
    public static final int accessibility_custom_action_31 = 2131296401;
    public static final int accessibility_custom_action_4 = 2131296402;
    public static final int accessibility_custom_action_5 = 2131296403;
    public static final int accessibility_custom_action_6 = 2131296404;
    public static final int accessibility_custom_action_7 = 2131296405;
    public static final int accessibility_custom_action_8 = 2131296406;
    public static final int accessibility_custom_action_9 = 2131296407;
    /**
     * action0 comes before action_bar because the digit 0 (code 48) sorts before the underscore
     * (code 95).
     */
    public static final int action0 = 2131296408;
    /**
     * The 17 names from action_bar to action_text run without a gap from 2131296409 to 2131296425.
     */
    public static final int action_bar = 2131296409;
    public static final int action_bar_activity_content = 2131296410;
    public static final int action_bar_container = 2131296411;
    public static final int action_bar_root = 2131296412;
    public static final int action_bar_spinner = 2131296413;
    public static final int action_bar_subtitle = 2131296414;
    public static final int action_bar_title = 2131296415;
    public static final int action_container = 2131296416;
    public static final int action_context_bar = 2131296417;
    public static final int action_divider = 2131296418;
    public static final int action_image = 2131296419;
    public static final int action_menu_divider = 2131296420;
    public static final int action_menu_presenter = 2131296421;
    public static final int action_mode_bar = 2131296422;
    public static final int action_mode_bar_stub = 2131296423;
    public static final int action_mode_close_button = 2131296424;
    public static final int action_text = 2131296425;
    public static final int actions = 2131296426;
    public static final int activity_chooser_view_content = 2131296427;
    public static final int activity_select = 2131296428;
    public static final int add = 2131296429;
    public static final int alertTitle = 2131296430;
    public static final int aligned = 2131296431;
    /**
     * always is 2131296433 while aligned just above is 2131296431, so 2131296432 has no name in
     * this class.
     */
    public static final int always = 2131296433;
    public static final int animView = 2131296434;
    public static final int animateToEnd = 2131296435;
    public static final int animateToStart = 2131296436;
    public static final int any = 2131296437;
    public static final int asConfigured = 2131296438;
    public static final int async = 2131296439;
    public static final int auto = 2131296440;
    public static final int autoComplete = 2131296441;
    public static final int autoCompleteToEnd = 2131296442;
    public static final int autoCompleteToStart = 2131296443;
    public static final int back = 2131296444;
    public static final int barrier = 2131296445;
    public static final int baseline = 2131296446;
    /**
     * beginning (2131296448) follows baseline (2131296446), skipping 2131296447.
     */
    public static final int beginning = 2131296448;
    public static final int below_section_mark = 2131296449;
    /**
     * bl_tr (2131296450) and br_tl (2131296456) fall in this part of the list, while tl_br
     * (2131296985) and tr_bl (2131296991) come much later, so the four corner names cannot be
     * paired by value.
     */
    public static final int bl_tr = 2131296450;
    public static final int blocking = 2131296451;
    public static final int bottom = 2131296452;
    public static final int bottom_sides = 2131296453;
    public static final int bottom_top = 2131296454;
    public static final int bounce = 2131296455;
    public static final int br_tl = 2131296456;
    public static final int bubbleSeekBar = 2131296457;
    public static final int buttonPanel = 2131296458;
    /**
     * camera2SurfaceView is 2131296460; the digit in its name has no effect on its value.
     */
    public static final int camera2SurfaceView = 2131296460;
    public static final int cancel_action = 2131296461;
    public static final int cancel_button = 2131296462;
    public static final int cb_agree = 2131296464;
    public static final int cb_reverse_color = 2131296465;
    /**
     * center, centerCrop and centerInside hold 2131296466 to 2131296468, while cy_centerCrop and
     * cy_centerInside hold 2131296500 and 2131296501. The prefixed and plain names are separate
     * ids.
     */
    public static final int center = 2131296466;
    public static final int centerCrop = 2131296467;
    public static final int centerInside = 2131296468;
    public static final int chain = 2131296471;
    public static final int checkbox = 2131296473;
    public static final int checked = 2131296474;
    /**
     * chip, chip1, chip2 and chip3 happen to be consecutive, 2131296475 to 2131296478, because
     * single-digit suffixes sort in numeric order. A two-digit suffix breaks that, as the
     * accessibility_custom_action_ names show.
     */
    public static final int chip = 2131296475;
    public static final int chip1 = 2131296476;
    public static final int chip2 = 2131296477;
    public static final int chip3 = 2131296478;
    public static final int chip_group = 2131296479;
    public static final int chronometer = 2131296480;
    public static final int circle_center = 2131296481;
    public static final int clear_text = 2131296482;
    public static final int clockwise = 2131296485;
    public static final int collapseActionView = 2131296486;
    public static final int confirm_button = 2131296487;
    public static final int container = 2131296489;
    public static final int content = 2131296490;
    public static final int contentPanel = 2131296491;
    public static final int contiguous = 2131296492;
    public static final int coordinator = 2131296493;
    /**
     * cos is 2131296494 and sin is 2131296914; names of the same kind are placed independently by
     * spelling.
     */
    public static final int cos = 2131296494;
    public static final int counterclockwise = 2131296495;
    public static final int cropIwaView = 2131296496;
    public static final int custom = 2131296497;
    public static final int customPanel = 2131296498;
    public static final int cut = 2131296499;
    public static final int cy_centerCrop = 2131296500;
    public static final int cy_centerInside = 2131296501;
    /**
     * Android's View.setTag(int, Object) accepts only application resource ids as keys and throws
     * IllegalArgumentException otherwise. A key used that way must therefore come from a table
     * like this one, not from a made-up int.
     */
    public static final int cy_tag_rv_holder = 2131296502;
    public static final int dashLine = 2131296503;
    public static final int dataBinding = 2131296505;
    public static final int date_picker_actions = 2131296506;
    public static final int decelerate = 2131296507;
    public static final int decelerateAndComplete = 2131296508;
    public static final int decor_content_parent = 2131296509;
    public static final int default_activity_button = 2131296510;
    public static final int deltaRelative = 2131296512;
    public static final int design_bottom_sheet = 2131296514;
    public static final int design_menu_item_action_area = 2131296515;
    public static final int design_menu_item_action_area_stub = 2131296516;
    public static final int design_menu_item_text = 2131296517;
    public static final int design_navigation_view = 2131296518;
    public static final int dialog_button = 2131296519;
    public static final int disableHome = 2131296522;
    public static final int disjoint = 2131296525;
    /**
     * The six drag names hold six consecutive values, 2131296533 to 2131296538. disjoint just
     * above is 2131296525, so the seven integers between them have no name here.
     */
    public static final int dragDown = 2131296533;
    public static final int dragEnd = 2131296534;
    public static final int dragLeft = 2131296535;
    public static final int dragRight = 2131296536;
    public static final int dragStart = 2131296537;
    public static final int dragUp = 2131296538;
    public static final int dropdown_menu = 2131296539;
    public static final int easeIn = 2131296540;
    public static final int easeInOut = 2131296541;
    public static final int easeOut = 2131296542;
    public static final int edit_query = 2131296543;
    public static final int elastic = 2131296544;
    /**
     * end (2131296545) and endToStart (2131296546) mirror start (2131296934) and startToEnd
     * (2131296936) in name only; their values are unrelated.
     */
    public static final int end = 2131296545;
    public static final int endToStart = 2131296546;
    public static final int end_padder = 2131296547;
    /**
     * The four et_ fields run from 2131296550 to 2131296553, ordered brand, height, text, width
     * purely by spelling.
     */
    public static final int et_brand = 2131296550;
    public static final int et_height = 2131296551;
    public static final int et_text = 2131296552;
    public static final int et_width = 2131296553;
    public static final int expand_activities_button = 2131296555;
    public static final int expanded_menu = 2131296556;
    public static final int fade = 2131296557;
    public static final int fill = 2131296558;
    public static final int filled = 2131296561;
    public static final int fixed = 2131296563;
    public static final int flip = 2131296564;
    public static final int floating = 2131296565;
    public static final int footer_bar = 2131296566;
    public static final int forever = 2131296567;
    public static final int fragment_container_view_tag = 2131296568;
    public static final int front = 2131296569;
    public static final int fullscreen = 2131296570;
    public static final int ghost_view = 2131296571;
    public static final int ghost_view_holder = 2131296572;
    /**
     * This value is distinct from cy_tag_rv_holder (2131296502) and from every tag_ field. Tags
     * stored on one view under different keys with View.setTag(int, Object) do not overwrite each
     * other, while reusing the same key replaces the earlier value.
     */
    public static final int glide_custom_view_target_tag = 2131296573;
    public static final int gone = 2131296574;
    public static final int grl = 2131296577;
    public static final int group_divider = 2131296578;
    public static final int guideline = 2131296581;
    public static final int header_title = 2131296582;
    /**
     * home (2131296584) and homeAsUp (2131296585) are adjacent, since one name prefixes the other
     * and nothing sorts between them.
     */
    public static final int home = 2131296584;
    public static final int homeAsUp = 2131296585;
    public static final int honorRequest = 2131296586;
    public static final int hrv = 2131296587;
    public static final int hrv_filter = 2131296588;
    public static final int icon = 2131296589;
    public static final int icon_frame = 2131296590;
    public static final int icon_group = 2131296591;
    public static final int ifRoom = 2131296592;
    public static final int ignore = 2131296593;
    public static final int ignoreRequest = 2131296594;
    public static final int image = 2131296595;
    public static final int info = 2131296596;
    public static final int invisible = 2131296597;
    public static final int inward = 2131296598;
    public static final int italic = 2131296599;
    public static final int item_touch_helper_previous_elevation = 2131296600;
    public static final int iv = 2131296601;
    /**
     * The iv_ fields from iv_add to iv_yuanxiangji span 2131296602 to 2131296656, which is 55
     * integers, yet only 48 names are declared. The values 2131296607, 2131296608, 2131296624,
     * 2131296630, 2131296634, 2131296639 and 2131296655 are absent.
     */
    public static final int iv_add = 2131296602;
    public static final int iv_add_media = 2131296603;
    public static final int iv_add_mediastore = 2131296604;
    public static final int iv_add_text = 2131296605;
    public static final int iv_album = 2131296606;
    public static final int iv_back = 2131296609;
    public static final int iv_bottom = 2131296610;
    public static final int iv_camera = 2131296611;
    public static final int iv_camera_more = 2131296612;
    public static final int iv_cancel = 2131296613;
    public static final int iv_check = 2131296614;
    /**
     * iv_chexiao (2131296615) and iv_fan_chexiao (2131296627) are not neighbours: names that share
     * a suffix are placed by their first differing letter.
     */
    public static final int iv_chexiao = 2131296615;
    public static final int iv_close = 2131296616;
    public static final int iv_color_select = 2131296617;
    public static final int iv_cover = 2131296618;
    public static final int iv_crop_circle = 2131296619;
    public static final int iv_crop_rect = 2131296620;
    public static final int iv_delete = 2131296621;
    public static final int iv_delete_media = 2131296622;
    public static final int iv_detail = 2131296623;
    public static final int iv_download = 2131296625;
    public static final int iv_edit = 2131296626;
    public static final int iv_fan_chexiao = 2131296627;
    public static final int iv_filter = 2131296628;
    public static final int iv_flash_menu = 2131296629;
    public static final int iv_left = 2131296631;
    public static final int iv_lingsheng = 2131296632;
    public static final int iv_menu = 2131296633;
    /**
     * iv_next_frame is 2131296635 and iv_previous_frame is 2131296638; names that mirror each
     * other still hold unrelated values.
     */
    public static final int iv_next_frame = 2131296635;
    public static final int iv_pic = 2131296636;
    public static final int iv_play = 2131296637;
    public static final int iv_previous_frame = 2131296638;
    public static final int iv_qq = 2131296640;
    public static final int iv_reset = 2131296641;
    public static final int iv_resolution = 2131296642;
    public static final int iv_reverse = 2131296643;
    public static final int iv_right = 2131296644;
    public static final int iv_save = 2131296645;
    public static final int iv_selector_fullscreen = 2131296646;
    public static final int iv_setting = 2131296647;
    public static final int iv_share = 2131296648;
    public static final int iv_switch_2_album = 2131296649;
    public static final int iv_taked = 2131296650;
    public static final int iv_thumb = 2131296651;
    public static final int iv_top = 2131296652;
    public static final int iv_type = 2131296653;
    public static final int iv_vip = 2131296654;
    public static final int iv_yuanxiangji = 2131296656;
    /**
     * ivs and its five suffixed fields run from 2131296657 to 2131296662 and come after all iv_
     * names, since the underscore (code 95) sorts before s (code 115).
     */
    public static final int ivs = 2131296657;
    public static final int ivs_check = 2131296658;
    public static final int ivs_play_pause = 2131296659;
    public static final int ivs_select_all = 2131296660;
    public static final int ivs_speaker = 2131296661;
    public static final int ivs_visible = 2131296662;
    /**
     * jumpToEnd (2131296663) and jumpToStart (2131296664) follow the same End-before-Start order
     * as animateToEnd and animateToStart above, because E precedes S.
     */
    public static final int jumpToEnd = 2131296663;
    public static final int jumpToStart = 2131296664;
    public static final int labelGroup = 2131296665;
    public static final int labeled = 2131296666;
    public static final int largeLabel = 2131296667;
    /**
     * layout through layout_xieyi span 2131296668 to 2131296728, which is 61 integers for 43
     * names, so 18 integers in that stretch are unnamed. layout_PlaySurfaceView_out comes second
     * because capital P sorts before every lower-case letter.
     */
    public static final int layout = 2131296668;
    public static final int layout_PlaySurfaceView_out = 2131296669;
    public static final int layout_ad = 2131296672;
    public static final int layout_ad_banner = 2131296673;
    public static final int layout_agree = 2131296674;
    public static final int layout_all_menu = 2131296675;
    public static final int layout_banner = 2131296676;
    public static final int layout_bottom = 2131296677;
    public static final int layout_bottom_menu = 2131296678;
    /**
     * layout_canny (2131296679) and layout_canny_blurSize (2131296680) are adjacent, while the
     * threshold layouts sit much later at 2131296717 and 2131296718.
     */
    public static final int layout_canny = 2131296679;
    public static final int layout_canny_blurSize = 2131296680;
    public static final int layout_check = 2131296681;
    public static final int layout_close = 2131296684;
    public static final int layout_delete = 2131296687;
    public static final int layout_detail = 2131296688;
    public static final int layout_error = 2131296691;
    public static final int layout_filter_menu = 2131296692;
    /**
     * layout_gif_big and layout_gif_small are 2131296693 and 2131296694. The matching
     * tv_red_dot_gif_big and tv_red_dot_gif_small are 2131297125 and 2131297126, 432 higher.
     */
    public static final int layout_gif_big = 2131296693;
    public static final int layout_gif_small = 2131296694;
    public static final int layout_left = 2131296696;
    public static final int layout_lineSize = 2131296697;
    public static final int layout_lingsheng = 2131296698;
    public static final int layout_mask = 2131296701;
    public static final int layout_menu = 2131296702;
    public static final int layout_menu_camera = 2131296703;
    public static final int layout_menu_guanghua = 2131296704;
    /**
     * layout_mopi (2131296705), SeekBarSimple_mopi (2131296330) and tv_progress_mopi (2131297094)
     * share a suffix and nothing else, so each lookup must name the exact field.
     */
    public static final int layout_mopi = 2131296705;
    public static final int layout_native = 2131296707;
    public static final int layout_photo = 2131296708;
    public static final int layout_pic_video = 2131296709;
    public static final int layout_record = 2131296711;
    public static final int layout_seek = 2131296712;
    public static final int layout_shape = 2131296713;
    public static final int layout_share = 2131296714;
    public static final int layout_shengji = 2131296715;
    public static final int layout_shutter = 2131296716;
    public static final int layout_threshold1 = 2131296717;
    public static final int layout_threshold2 = 2131296718;
    public static final int layout_title = 2131296719;
    public static final int layout_top_menu = 2131296720;
    public static final int layout_video = 2131296722;
    public static final int layout_weixin = 2131296727;
    public static final int layout_xieyi = 2131296728;
    public static final int left = 2131296729;
    public static final int leftToRight = 2131296730;
    public static final int left_right = 2131296731;
    /**
     * line, line1 and line3 hold 2131296732 to 2131296734, and no line2 is declared. The digit in
     * a name does not predict its value: line3 is only one above line1.
     */
    public static final int line = 2131296732;
    public static final int line1 = 2131296733;
    public static final int line3 = 2131296734;
    public static final int linear = 2131296735;
    public static final int linear_gradient = 2131296736;
    public static final int listMode = 2131296737;
    public static final int list_item = 2131296738;
    /**
     * The ll_ fields run from 2131296740 to 2131296748, with 2131296742 unnamed.
     */
    public static final int ll_delete = 2131296740;
    public static final int ll_detail = 2131296741;
    public static final int ll_edit = 2131296743;
    public static final int ll_menu = 2131296744;
    public static final int ll_setting = 2131296745;
    public static final int ll_share = 2131296746;
    /**
     * ll_title (2131296747) and ll_title_ (2131296748) differ only by a trailing underscore. Both
     * compile, so a missing underscore selects the other id without any error.
     */
    public static final int ll_title = 2131296747;
    public static final int ll_title_ = 2131296748;
    public static final int lrl = 2131296749;
    public static final int masked = 2131296750;
    /**
     * The 19 material_ fields hold 19 consecutive values, 2131296751 through 2131296769.
     */
    public static final int material_clock_display = 2131296751;
    public static final int material_clock_face = 2131296752;
    public static final int material_clock_hand = 2131296753;
    public static final int material_clock_period_am_button = 2131296754;
    public static final int material_clock_period_pm_button = 2131296755;
    public static final int material_clock_period_toggle = 2131296756;
    public static final int material_hour_text_input = 2131296757;
    public static final int material_hour_tv = 2131296758;
    public static final int material_label = 2131296759;
    public static final int material_minute_text_input = 2131296760;
    public static final int material_minute_tv = 2131296761;
    public static final int material_textinput_timepicker = 2131296762;
    public static final int material_timepicker_cancel_button = 2131296763;
    public static final int material_timepicker_container = 2131296764;
    public static final int material_timepicker_edit_text = 2131296765;
    public static final int material_timepicker_mode_button = 2131296766;
    public static final int material_timepicker_ok_button = 2131296767;
    public static final int material_timepicker_view = 2131296768;
    public static final int material_value_index = 2131296769;
    public static final int media_actions = 2131296770;
    public static final int message = 2131296771;
    public static final int middle = 2131296773;
    public static final int mini = 2131296774;
    public static final int month_grid = 2131296775;
    public static final int month_navigation_bar = 2131296776;
    public static final int month_navigation_fragment_toggle = 2131296777;
    public static final int month_navigation_next = 2131296778;
    public static final int month_navigation_previous = 2131296779;
    public static final int month_title = 2131296780;
    public static final int motion_base = 2131296781;
    /**
     * The 23 mtrl_ fields run from 2131296782 through 2131296804 without a gap. Each is a separate
     * id even where names repeat words such as picker or calendar.
     */
    public static final int mtrl_anchor_parent = 2131296782;
    public static final int mtrl_calendar_day_selector_frame = 2131296783;
    public static final int mtrl_calendar_days_of_week = 2131296784;
    public static final int mtrl_calendar_frame = 2131296785;
    public static final int mtrl_calendar_main_pane = 2131296786;
    public static final int mtrl_calendar_months = 2131296787;
    public static final int mtrl_calendar_selection_frame = 2131296788;
    public static final int mtrl_calendar_text_input_frame = 2131296789;
    public static final int mtrl_calendar_year_selector_frame = 2131296790;
    public static final int mtrl_card_checked_layer_id = 2131296791;
    public static final int mtrl_child_content_container = 2131296792;
    public static final int mtrl_internal_children_alpha_tag = 2131296793;
    public static final int mtrl_motion_snapshot_view = 2131296794;
    public static final int mtrl_picker_fullscreen = 2131296795;
    public static final int mtrl_picker_header = 2131296796;
    public static final int mtrl_picker_header_selection_text = 2131296797;
    public static final int mtrl_picker_header_title_and_selection = 2131296798;
    public static final int mtrl_picker_header_toggle = 2131296799;
    public static final int mtrl_picker_text_input_date = 2131296800;
    public static final int mtrl_picker_text_input_range_end = 2131296801;
    public static final int mtrl_picker_text_input_range_start = 2131296802;
    public static final int mtrl_picker_title_text = 2131296803;
    public static final int mtrl_view_tag_bottom_padding = 2131296804;
    public static final int multiply = 2131296805;
    public static final int navigation_header_container = 2131296806;
    public static final int never = 2131296807;
    /**
     * none is 2131296809 and never, just above, is 2131296807, so 2131296808 has no name.
     */
    public static final int none = 2131296809;
    public static final int normal = 2131296810;
    public static final int notification_background = 2131296811;
    public static final int notification_main_column = 2131296812;
    public static final int notification_main_column_container = 2131296813;
    public static final int off = 2131296814;
    public static final int on = 2131296815;
    public static final int onAttachStateChangeListener = 2131296816;
    public static final int onDateChanged = 2131296817;
    public static final int outline = 2131296818;
    public static final int outward = 2131296819;
    public static final int oval = 2131296820;
    public static final int packed = 2131296821;
    public static final int parallax = 2131296822;
    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131296823 to 2131296826. Capital
     * P and R sort before the underscore, so parent_matrix comes last.
     */
    public static final int parent = 2131296823;
    public static final int parentPanel = 2131296824;
    public static final int parentRelative = 2131296825;
    public static final int parent_matrix = 2131296826;
    public static final int password_toggle = 2131296827;
    public static final int path = 2131296828;
    public static final int pathRelative = 2131296829;
    /**
     * percent (2131296831) and pin (2131296833) skip 2131296832.
     */
    public static final int percent = 2131296831;
    public static final int pin = 2131296833;
    public static final int position = 2131296834;
    public static final int postLayout = 2131296835;
    public static final int ppv = 2131296836;
    public static final int pressed = 2131296837;
    /**
     * progressBar (2131296839) comes before progress_circular (2131296841) and progress_horizontal
     * (2131296842) because capital B (code 66) sorts before the underscore.
     */
    public static final int progressBar = 2131296839;
    public static final int progress_circular = 2131296841;
    public static final int progress_horizontal = 2131296842;
    public static final int pv = 2131296843;
    public static final int radial_gradient = 2131296844;
    public static final int radio = 2131296845;
    /**
     * The eleven rb_ fields run from 2131296847 to 2131296857 with no gap. rbs_ follows at
     * 2131296858 to 2131296861, since the underscore sorts before s.
     */
    public static final int rb_ali = 2131296847;
    public static final int rb_canny = 2131296848;
    public static final int rb_compress_px = 2131296849;
    public static final int rb_compress_quality = 2131296850;
    public static final int rb_highlight = 2131296851;
    /**
     * rb_rb_time keeps its repeated prefix; it is the only name in the class that resolves to
     * 2131296852.
     */
    public static final int rb_rb_time = 2131296852;
    public static final int rb_shadow = 2131296853;
    public static final int rb_sobel = 2131296854;
    public static final int rb_tongshi = 2131296855;
    public static final int rb_wx = 2131296856;
    public static final int rb_zhongjiandiao = 2131296857;
    public static final int rbs_audio = 2131296858;
    public static final int rbs_bitrate = 2131296859;
    public static final int rbs_sample_rate = 2131296860;
    public static final int rbs_video = 2131296861;
    /**
     * rectangle (2131296862) and rectangles (2131296863) are different ids, so a plural slip still
     * compiles.
     */
    public static final int rectangle = 2131296862;
    public static final int rectangles = 2131296863;
    public static final int recycler_view = 2131296864;
    public static final int reverseSawtooth = 2131296865;
    public static final int rg = 2131296866;
    /**
     * rg_bitrate_sample is 2131296867. The other bitrate names, SeekBarSimple_bitrate, rbs_bitrate
     * and tv_bitrate, hold 2131296309, 2131296859 and 2131297024.
     */
    public static final int rg_bitrate_sample = 2131296867;
    public static final int rg_type = 2131296868;
    public static final int right = 2131296869;
    public static final int rightToLeft = 2131296870;
    public static final int right_icon = 2131296871;
    public static final int right_left = 2131296872;
    public static final int right_side = 2131296873;
    public static final int ring = 2131296874;
    public static final int ripple = 2131296875;
    public static final int rl_reverse = 2131296876;
    public static final int rl_taked = 2131296877;
    public static final int rootView = 2131296878;
    public static final int rounded = 2131296879;
    public static final int row_index_key = 2131296880;
    public static final int save_non_transition_alpha = 2131296881;
    public static final int save_overlay_view = 2131296882;
    public static final int sawtooth = 2131296883;
    /**
     * sb_keep_mingdu (2131296884) and sb_photo_mute (2131296885) are the only names with the sb_
     * prefix.
     */
    public static final int sb_keep_mingdu = 2131296884;
    public static final int sb_photo_mute = 2131296885;
    /**
     * scale here (2131296886) differs from SeekBarSimple_scale (2131296341) and tv_progress_scale
     * (2131297105).
     */
    public static final int scale = 2131296886;
    public static final int screen = 2131296887;
    public static final int scrollIndicatorDown = 2131296889;
    public static final int scrollIndicatorUp = 2131296890;
    public static final int scrollView = 2131296891;
    public static final int scrollable = 2131296892;
    /**
     * The ten search_ fields take 2131296893 to 2131296902 with no gap.
     */
    public static final int search_badge = 2131296893;
    public static final int search_bar = 2131296894;
    public static final int search_button = 2131296895;
    public static final int search_close_btn = 2131296896;
    public static final int search_edit_frame = 2131296897;
    public static final int search_go_btn = 2131296898;
    public static final int search_mag_icon = 2131296899;
    public static final int search_plate = 2131296900;
    public static final int search_src_text = 2131296901;
    public static final int search_voice_btn = 2131296902;
    public static final int seekbar = 2131296903;
    public static final int seekbar_value = 2131296904;
    public static final int select_dialog_listview = 2131296905;
    public static final int selected = 2131296906;
    public static final int selection_type = 2131296907;
    public static final int settings = 2131296908;
    public static final int shortcut = 2131296909;
    public static final int showCustom = 2131296910;
    public static final int showHome = 2131296911;
    public static final int showTitle = 2131296912;
    public static final int sides = 2131296913;
    public static final int sin = 2131296914;
    public static final int slide = 2131296916;
    public static final int smallLabel = 2131296917;
    public static final int snackbar_action = 2131296918;
    public static final int snackbar_text = 2131296919;
    public static final int spacer = 2131296922;
    public static final int special_effects_controller_view_tag = 2131296923;
    public static final int spinner = 2131296924;
    public static final int spline = 2131296925;
    public static final int split_action_bar = 2131296926;
    public static final int spread = 2131296927;
    public static final int spread_inside = 2131296928;
    public static final int square = 2131296929;
    /**
     * src_atop, src_in and src_over are 2131296930 to 2131296932, ordered by the letters after the
     * underscore.
     */
    public static final int src_atop = 2131296930;
    public static final int src_in = 2131296931;
    public static final int src_over = 2131296932;
    public static final int standard = 2131296933;
    /**
     * start, startHorizontal, startToEnd and startVertical take 2131296934 to 2131296937; the
     * capitals H, T and V fix that order.
     */
    public static final int start = 2131296934;
    public static final int startHorizontal = 2131296935;
    public static final int startToEnd = 2131296936;
    public static final int startVertical = 2131296937;
    public static final int staticLayout = 2131296938;
    public static final int staticPostLayout = 2131296939;
    public static final int status_bar_latest_event_content = 2131296940;
    public static final int sticker_view = 2131296941;
    public static final int stop = 2131296942;
    public static final int stretch = 2131296943;
    public static final int submenuarrow = 2131296944;
    public static final int submit_area = 2131296945;
    public static final int surface_view = 2131296946;
    public static final int sweep_gradient = 2131296947;
    public static final int switchWidget = 2131296948;
    public static final int tabMode = 2131296949;
    /**
     * The eight tag_ fields run from 2131296950 to 2131296957. Used as keys, each is separate, so
     * values stored under two of them on one view stay apart.
     */
    public static final int tag_accessibility_actions = 2131296950;
    public static final int tag_accessibility_clickable_spans = 2131296951;
    public static final int tag_accessibility_heading = 2131296952;
    public static final int tag_accessibility_pane_title = 2131296953;
    public static final int tag_screen_reader_focusable = 2131296954;
    public static final int tag_transition_group = 2131296955;
    public static final int tag_unhandled_key_event_manager = 2131296956;
    public static final int tag_unhandled_key_listeners = 2131296957;
    /**
     * The four test_ fields fill 2131296958 to 2131296961 with no gap.
     */
    public static final int test_checkbox_android_button_tint = 2131296958;
    public static final int test_checkbox_app_button_tint = 2131296959;
    public static final int test_radiobutton_android_button_tint = 2131296960;
    public static final int test_radiobutton_app_button_tint = 2131296961;
    /**
     * text (2131296962) and text2 (2131296963) are adjacent, and textSpacerNoButtons at 2131296965
     * leaves 2131296964 unnamed.
     */
    public static final int text = 2131296962;
    public static final int text2 = 2131296963;
    public static final int textSpacerNoButtons = 2131296965;
    public static final int textSpacerNoTitle = 2131296966;
    public static final int textWatcher = 2131296969;
    public static final int text_input_end_icon = 2131296970;
    public static final int text_input_error_icon = 2131296971;
    public static final int text_input_start_icon = 2131296972;
    /**
     * The six textinput_ fields run from 2131296973 to 2131296978. They are separate from the
     * text_input_ icon fields at 2131296970 to 2131296972, a spelling that differs by one
     * underscore.
     */
    public static final int textinput_counter = 2131296973;
    public static final int textinput_error = 2131296974;
    public static final int textinput_helper_text = 2131296975;
    public static final int textinput_placeholder = 2131296976;
    public static final int textinput_prefix_text = 2131296977;
    public static final int textinput_suffix_text = 2131296978;
    public static final int texture_view = 2131296979;
    public static final int time = 2131296980;
    public static final int title = 2131296981;
    public static final int titleDividerNoCustom = 2131296982;
    public static final int title_template = 2131296984;
    public static final int tl_br = 2131296985;
    public static final int top = 2131296987;
    public static final int topPanel = 2131296988;
    public static final int top_bottom = 2131296989;
    public static final int touch_outside = 2131296990;
    public static final int tr_bl = 2131296991;
    /**
     * The five transition_ fields take 2131296994 to 2131296998, and triangle follows at
     * 2131296999.
     */
    public static final int transition_current_scene = 2131296994;
    public static final int transition_layout_save = 2131296995;
    public static final int transition_position = 2131296996;
    public static final int transition_scene_layoutid_cache = 2131296997;
    public static final int transition_transform = 2131296998;
    public static final int triangle = 2131296999;
    public static final int tv = 2131297012;
    /**
     * tv_album (2131297014) and tv_album_gradietn (2131297015) are separate ids; the second must
     * be spelled exactly as declared for a reference to compile.
     */
    public static final int tv_album = 2131297014;
    public static final int tv_album_gradietn = 2131297015;
    public static final int tv_artist = 2131297021;
    public static final int tv_audio_setting = 2131297022;
    public static final int tv_bili = 2131297023;
    /**
     * tv_bitrate, tv_bitrate_all and tv_bitrate_audio hold 2131297024 to 2131297026, while
     * SeekBarSimple_bitrate_audio is 2131296310.
     */
    public static final int tv_bitrate = 2131297024;
    public static final int tv_bitrate_all = 2131297025;
    public static final int tv_bitrate_audio = 2131297026;
    public static final int tv_bold = 2131297027;
    public static final int tv_cancel = 2131297029;
    public static final int tv_channel_layout = 2131297030;
    public static final int tv_channels = 2131297031;
    public static final int tv_codec_long_name = 2131297032;
    public static final int tv_codec_name = 2131297033;
    public static final int tv_complete = 2131297034;
    public static final int tv_compress_after = 2131297035;
    public static final int tv_compress_before = 2131297036;
    public static final int tv_confirm = 2131297037;
    public static final int tv_content = 2131297038;
    public static final int tv_count = 2131297039;
    public static final int tv_crf = 2131297040;
    public static final int tv_desktop = 2131297042;
    public static final int tv_duration = 2131297043;
    public static final int tv_encodec_speed = 2131297045;
    public static final int tv_export = 2131297046;
    public static final int tv_faxingshijian = 2131297047;
    public static final int tv_folder_name = 2131297048;
    public static final int tv_format_long_name = 2131297049;
    public static final int tv_format_name = 2131297050;
    public static final int tv_fps = 2131297051;
    public static final int tv_image_count = 2131297054;
    public static final int tv_italic = 2131297055;
    public static final int tv_item = 2131297056;
    public static final int tv_lisheng = 2131297057;
    public static final int tv_lock = 2131297058;
    public static final int tv_m = 2131297060;
    public static final int tv_month = 2131297061;
    public static final int tv_name = 2131297063;
    public static final int tv_path = 2131297065;
    public static final int tv_played = 2131297068;
    public static final int tv_price_new = 2131297069;
    public static final int tv_price_old = 2131297070;
    public static final int tv_price_pay = 2131297071;
    public static final int tv_price_sheng = 2131297072;
    public static final int tv_privacy_policy = 2131297073;
    /**
     * tv_progress (2131297074) is followed by 45 suffixed fields at 2131297075 through 2131297119
     * with no gap. That makes the tv_progress_ group two larger than the 43 suffixed
     * SeekBarSimple_ fields, so the groups do not line up one to one.
     */
    public static final int tv_progress = 2131297074;
    public static final int tv_progress_angle = 2131297075;
    /**
     * The one-letter suffixes b, g and r also appear in the SeekBarGradient_ group. tv_progress_b
     * is 2131297076 against 2131296296 (780 apart), tv_progress_g is 2131297089 against 2131296297
     * (792 apart), and tv_progress_r is 2131297099 against 2131296299 (800 apart).
     */
    public static final int tv_progress_b = 2131297076;
    public static final int tv_progress_bright = 2131297077;
    public static final int tv_progress_canny_blurSize = 2131297078;
    public static final int tv_progress_canny_threshold1 = 2131297079;
    public static final int tv_progress_canny_threshold2 = 2131297080;
    public static final int tv_progress_centerx = 2131297081;
    public static final int tv_progress_centery = 2131297082;
    public static final int tv_progress_contrast = 2131297083;
    public static final int tv_progress_d = 2131297084;
    public static final int tv_progress_dx = 2131297085;
    public static final int tv_progress_dy = 2131297086;
    public static final int tv_progress_exposure = 2131297087;
    public static final int tv_progress_faguang = 2131297088;
    public static final int tv_progress_g = 2131297089;
    public static final int tv_progress_hangjianju = 2131297090;
    public static final int tv_progress_intensity = 2131297091;
    public static final int tv_progress_lineSize = 2131297092;
    /**
     * tv_progress_mingdu is 2131297093; the same suffix appears on SeekBarGradient_mingdu
     * (2131296298) and sb_keep_mingdu (2131296884).
     */
    public static final int tv_progress_mingdu = 2131297093;
    public static final int tv_progress_mopi = 2131297094;
    public static final int tv_progress_mosaic = 2131297095;
    public static final int tv_progress_padding_horizontal = 2131297096;
    public static final int tv_progress_padding_vertical = 2131297097;
    public static final int tv_progress_quantizationLevels = 2131297098;
    public static final int tv_progress_r = 2131297099;
    public static final int tv_progress_radius = 2131297100;
    public static final int tv_progress_ratio = 2131297101;
    public static final int tv_progress_refractiveIndex = 2131297102;
    public static final int tv_progress_ruihua = 2131297103;
    public static final int tv_progress_saturation = 2131297104;
    public static final int tv_progress_scale = 2131297105;
    public static final int tv_progress_secha = 2131297106;
    public static final int tv_progress_sediao = 2131297107;
    public static final int tv_progress_sewen = 2131297108;
    public static final int tv_progress_sexiang = 2131297109;
    public static final int tv_progress_sharpness = 2131297110;
    public static final int tv_progress_sigmaColor = 2131297111;
    public static final int tv_progress_sigmaSpace = 2131297112;
    public static final int tv_progress_space = 2131297113;
    public static final int tv_progress_strength = 2131297114;
    public static final int tv_progress_threshold = 2131297115;
    public static final int tv_progress_toumingdu = 2131297116;
    public static final int tv_progress_width_pixel = 2131297117;
    public static final int tv_progress_xishu = 2131297118;
    public static final int tv_progress_zijianju = 2131297119;
    public static final int tv_px = 2131297120;
    public static final int tv_ratio = 2131297122;
    public static final int tv_recommend = 2131297123;
    public static final int tv_record_duration = 2131297124;
    /**
     * The four tv_red_dot_ fields run from 2131297125 to 2131297128. gif_big sorts before
     * gif_small, and both sort before photo and record.
     */
    public static final int tv_red_dot_gif_big = 2131297125;
    public static final int tv_red_dot_gif_small = 2131297126;
    public static final int tv_red_dot_photo = 2131297127;
    public static final int tv_red_dot_record = 2131297128;
    public static final int tv_reset = 2131297129;
    public static final int tv_result = 2131297130;
    public static final int tv_s = 2131297131;
    public static final int tv_same_time = 2131297132;
    public static final int tv_sample_rate = 2131297133;
    public static final int tv_shape = 2131297134;
    public static final int tv_share = 2131297135;
    public static final int tv_shimmer = 2131297137;
    public static final int tv_shutter = 2131297138;
    public static final int tv_size = 2131297139;
    /**
     * tv_time, tv_time_modifyed and tv_time_played hold 2131297140 to 2131297142, while the plain
     * time field is much lower at 2131296980.
     */
    public static final int tv_time = 2131297140;
    public static final int tv_time_modifyed = 2131297141;
    public static final int tv_time_played = 2131297142;
    /**
     * tv_title (2131297143) and tv_title_ (2131297144) mirror ll_title and ll_title_: one trailing
     * underscore separates two ids.
     */
    public static final int tv_title = 2131297143;
    public static final int tv_title_ = 2131297144;
    public static final int tv_try_again = 2131297145;
    public static final int tv_user_license = 2131297147;
    public static final int tv_v_a = 2131297148;
    public static final int tv_video_duration = 2131297150;
    public static final int tv_video_setting = 2131297151;
    public static final int tv_vip_agreement = 2131297152;
    public static final int tv_xieyi = 2131297155;
    public static final int tv_yinsi = 2131297157;
    public static final int tv_ziti_yangshi = 2131297158;
    /**
     * unchecked (2131297159) matches checked (2131296474) in name, and unlabeled (2131297161)
     * matches labeled (2131296666). The un- forms sort under u, so neither pair is adjacent.
     */
    public static final int unchecked = 2131297159;
    public static final int uniform = 2131297160;
    public static final int unlabeled = 2131297161;
    public static final int up = 2131297162;
    public static final int useLogo = 2131297163;
    /**
     * vgr, vgr_awb_menu and vgr_flash_menu hold 2131297164 to 2131297166, and vgrv follows at
     * 2131297167, since the underscore sorts before v.
     */
    public static final int vgr = 2131297164;
    public static final int vgr_awb_menu = 2131297165;
    public static final int vgr_flash_menu = 2131297166;
    public static final int vgrv = 2131297167;
    public static final int videoView = 2131297168;
    /**
     * The view and view_ fields run from 2131297169 to 2131297181 without a gap.
     * view_recode_center_red comes before view_record_center because d sorts before r after the
     * shared reco.
     */
    public static final int view = 2131297169;
    public static final int view_bg = 2131297170;
    public static final int view_mask = 2131297171;
    public static final int view_offset_helper = 2131297172;
    public static final int view_recode_center_red = 2131297173;
    public static final int view_record_center = 2131297174;
    public static final int view_record_splash = 2131297175;
    public static final int view_shade = 2131297176;
    public static final int view_take = 2131297177;
    public static final int view_take_inner = 2131297178;
    /**
     * The three view_tree_ fields hold 2131297179 to 2131297181.
     */
    public static final int view_tree_lifecycle_owner = 2131297179;
    public static final int view_tree_saved_state_registry_owner = 2131297180;
    public static final int view_tree_view_model_store_owner = 2131297181;
    public static final int visible = 2131297182;
    public static final int visible_removing_fragment_view_tag = 2131297183;
    public static final int vp2 = 2131297184;
    public static final int vrv = 2131297185;
    public static final int webView = 2131297186;
    public static final int withText = 2131297187;
    public static final int withinBounds = 2131297188;
    public static final int wrap = 2131297189;
    /**
     * wrap (2131297189) and wrap_content (2131297190) are adjacent, as a name and its extension
     * with nothing sorting between them.
     */
    public static final int wrap_content = 2131297190;
    /**
     * This is the highest value, 2131297191. Integer.MAX_VALUE is 2147483647, so adding more than
     * 16186456 to this value overflows to a negative int.
     */
    public static final int zero_corner_chip = 2131297191;
}
