/*
 * Provides a fixed table of named int constants and no behavior: the class is final, its
 * constructor is private, and callers read the static fields directly. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and a changed
 * value reaches those classes only after they are recompiled. The values strictly increase down
 * the list in step with the names sorted by character code, so uppercase names such as BLOCK come
 * before lowercase ones such as action0. No two fields share a value.
 */
package com.melreza.editor;

/**
 * Declared final so no subclass can add fields or hide these ones; with only static members and a
 * private constructor, the class works purely as a namespace that callers reach as R$id.NAME.
 */
public final class R$id {
    /**
     * The uppercase names BLOCK through TRIANGLE are separate from the lowercase ones further
     * down, because Java identifiers are case-sensitive: BOTTOM is 2131296259 while bottom is
     * 2131296445, and LEFT/left, NONE/none, NORMAL/normal, RIGHT/right and TOP/top likewise hold
     * different values. Code that compares against one member of such a pair will never match the
     * other, so the exact case must be used.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int LEFT = 2131296276;
    public static final int NONE = 2131296279;
    public static final int NORMAL = 2131296280;
    public static final int RIGHT = 2131296281;
    public static final int SELECT = 2131296282;
    public static final int TOP = 2131296286;
    public static final int TRIANGLE = 2131296287;
    /**
     * Its value 2131296289 falls between TRIANGLE (2131296287) and action0 (2131296296) because an
     * uppercase first letter sorts before every lowercase one.
     */
    public static final int VerticalTabFragmentsViewFramLayoutId = 2131296289;
    /**
     * Because each field is a constant expression, any of them can serve as a case label in a
     * switch over an int; labels within one switch must differ, and that holds for any mix of
     * these fields since no value here repeats.
     */
    public static final int action0 = 2131296296;
    public static final int action_bar = 2131296297;
    /**
     * action_bar (2131296297) sorts before action_bar_activity_content (2131296298) because a name
     * that is a prefix of another comes first; after that the suffixes compare letter by letter,
     * so action_bar_container (2131296299) precedes action_bar_root (2131296300).
     */
    public static final int action_bar_activity_content = 2131296298;
    public static final int action_bar_container = 2131296299;
    public static final int action_bar_root = 2131296300;
    public static final int action_bar_spinner = 2131296301;
    public static final int action_bar_subtitle = 2131296302;
    public static final int action_bar_title = 2131296303;
    public static final int action_container = 2131296304;
    public static final int action_context_bar = 2131296305;
    public static final int action_divider = 2131296306;
    public static final int action_image = 2131296307;
    public static final int action_menu_divider = 2131296308;
    public static final int action_menu_presenter = 2131296309;
    public static final int action_mode_bar = 2131296310;
    public static final int action_mode_bar_stub = 2131296311;
    public static final int action_mode_close_button = 2131296312;
    public static final int action_text = 2131296313;
    public static final int actions = 2131296314;
    public static final int activity_chooser_view_content = 2131296316;
    public static final int add = 2131296318;
    public static final int alertTitle = 2131296334;
    public static final int align = 2131296335;
    public static final int alipay_pay_layout = 2131296337;
    public static final int alphabet = 2131296344;
    public static final int android_tracker_click_listener = 2131296360;
    public static final int any = 2131296369;
    public static final int async = 2131296388;
    public static final int auto = 2131296396;
    /**
     * Ordering example: back (2131296399) comes before back_tiny (2131296403), which comes before
     * backgroundView (2131296404), since the shorter name sorts first and '_' (code 95) sorts
     * before 'g' (code 103).
     */
    public static final int back = 2131296399;
    public static final int back_tiny = 2131296403;
    public static final int backgroundView = 2131296404;
    public static final int balance_pay_layout = 2131296406;
    public static final int bannerDefaultImage = 2131296409;
    public static final int banner_recycle = 2131296412;
    public static final int base_view = 2131296423;
    public static final int battery_level = 2131296424;
    public static final int battery_time_layout = 2131296425;
    public static final int blocking = 2131296443;
    public static final int bottom = 2131296445;
    public static final int bottom_progress = 2131296452;
    public static final int bottom_seek_progress = 2131296453;
    public static final int brightness_progressbar = 2131296458;
    public static final int btnOk = 2131296470;
    public static final int btnVideo = 2131296479;
    public static final int buttonPanel = 2131296498;
    public static final int cancel = 2131296506;
    public static final int cancel_action = 2131296507;
    public static final int cb_todo_state = 2131296522;
    public static final int center = 2131296523;
    public static final int checkbox = 2131296557;
    public static final int chronometer = 2131296560;
    public static final int circleIndicator = 2131296564;
    public static final int clarity = 2131296588;
    public static final int close = 2131296597;
    public static final int commission_layout = 2131296630;
    public static final int confirm = 2131296632;
    public static final int container = 2131296645;
    public static final int content = 2131296649;
    public static final int contentLayout = 2131296651;
    public static final int contentPanel = 2131296653;
    public static final int coordinator = 2131296673;
    public static final int current = 2131296693;
    public static final int custom = 2131296694;
    public static final int customPanel = 2131296696;
    public static final int customView = 2131296698;
    public static final int decor_content_parent = 2131296704;
    public static final int default_activity_button = 2131296705;
    public static final int delete = 2131296706;
    public static final int design_bottom_sheet = 2131296711;
    public static final int design_menu_item_action_area = 2131296712;
    public static final int design_menu_item_action_area_stub = 2131296713;
    public static final int design_menu_item_text = 2131296714;
    public static final int design_navigation_view = 2131296715;
    public static final int diooto_id = 2131296728;
    public static final int down = 2131296746;
    /**
     * The three dr_photo_dio_ fields (2131296748 to 2131296750) precede dragDiootoView
     * (2131296751) because '_' sorts before 'a'.
     */
    public static final int dr_photo_dio_fake_status_id = 2131296748;
    public static final int dr_photo_dio_status_id = 2131296749;
    public static final int dr_photo_dio_viewpager_id = 2131296750;
    public static final int dragDiootoView = 2131296751;
    public static final int duration_image_tip = 2131296753;
    public static final int duration_progressbar = 2131296754;
    public static final int edit_address_detailslocal = 2131296768;
    public static final int edit_address_name = 2131296769;
    public static final int edit_address_phone = 2131296770;
    public static final int edit_query = 2131296773;
    public static final int edittext = 2131296777;
    public static final int end = 2131296787;
    public static final int end_padder = 2131296788;
    public static final int et_input = 2131296803;
    public static final int et_user_address = 2131296814;
    public static final int et_user_name = 2131296815;
    public static final int et_user_phoneNumber = 2131296816;
    public static final int et_user_region = 2131296817;
    public static final int expand = 2131296820;
    public static final int expand_activities_button = 2131296821;
    public static final int expanded_menu = 2131296823;
    public static final int fb_indicatorLayout = 2131296843;
    public static final int fill = 2131296850;
    public static final int fixed = 2131296862;
    public static final int forever = 2131296872;
    public static final int full_user_layout = 2131296900;
    public static final int fullscreen = 2131296901;
    public static final int ghost_view = 2131296903;
    public static final int gone = 2131296906;
    public static final int gpVideo = 2131296920;
    public static final int guide_root = 2131296953;
    public static final int head = 2131296956;
    public static final int holder = 2131296974;
    public static final int home = 2131296975;
    public static final int horizontal = 2131296977;
    public static final int icon = 2131296992;
    public static final int icon_group = 2131296993;
    /**
     * image (2131297004), image_layout (2131297009), img (2131297014) and imgbtn_address_default
     * (2131297031) are four unrelated constants; image comes before img because 'a' sorts before
     * 'g'.
     */
    public static final int image = 2131297004;
    public static final int image_layout = 2131297009;
    public static final int img = 2131297014;
    public static final int imgbtn_address_default = 2131297031;
    public static final int immersion_navigation_bar_view = 2131297035;
    public static final int immersion_status_bar_view = 2131297036;
    public static final int info = 2131297040;
    public static final int invisible = 2131297045;
    public static final int italic = 2131297053;
    public static final int item_image_key = 2131297067;
    public static final int item_touch_helper_previous_elevation = 2131297094;
    /**
     * ivBack (2131297192) and iv_back (2131297267) are different fields with different values
     * despite the similar spelling; the camelCase iv names all come before the iv_ names because
     * uppercase letters sort before '_'.
     */
    public static final int ivBack = 2131297192;
    public static final int ivDown = 2131297201;
    public static final int ivStatus = 2131297252;
    public static final int iv_alipay_pay = 2131297263;
    public static final int iv_back = 2131297267;
    public static final int iv_balance_pay = 2131297268;
    public static final int iv_banner = 2131297269;
    public static final int iv_close = 2131297292;
    public static final int iv_input_image = 2131297323;
    public static final int iv_input_video = 2131297324;
    public static final int iv_location = 2131297335;
    public static final int iv_pop_menu = 2131297353;
    public static final int iv_region_more = 2131297357;
    public static final int iv_show_more_user_info = 2131297371;
    public static final int iv_tab_icon = 2131297377;
    public static final int iv_wechat_pay = 2131297393;
    public static final int join = 2131297495;
    public static final int jz_fullscreen_id = 2131297498;
    public static final int jz_tiny_id = 2131297499;
    public static final int largeLabel = 2131297505;
    public static final int layout_address_default = 2131297510;
    public static final int layout_bottom = 2131297515;
    public static final int layout_top = 2131297546;
    public static final int left = 2131297556;
    /**
     * line (2131297568), line1 (2131297569) and line3 (2131297571) are three distinct constants,
     * with the bare prefix sorting before the names that extend it.
     */
    public static final int line = 2131297568;
    public static final int line1 = 2131297569;
    public static final int line3 = 2131297571;
    public static final int listMode = 2131297579;
    public static final int list_item = 2131297581;
    public static final int ll_pop_menu = 2131297635;
    public static final int ll_tap = 2131297638;
    /**
     * loading, loadingImageView and loadingLayout take 2131297648 to 2131297650, while pb_loading
     * (2131297867) and tv_loadingmsg (2131298765) are separate values elsewhere in the list;
     * sharing a word in the name does not make two fields interchangeable.
     */
    public static final int loading = 2131297648;
    public static final int loadingImageView = 2131297649;
    public static final int loadingLayout = 2131297650;
    public static final int masked = 2131297686;
    public static final int media_actions = 2131297688;
    public static final int menu1 = 2131297693;
    public static final int menu2 = 2131297694;
    public static final int menu3 = 2131297695;
    public static final int menuRoot = 2131297700;
    public static final int message = 2131297710;
    public static final int mini = 2131297724;
    public static final int montmorillonite = 2131297729;
    public static final int multiply = 2131297742;
    public static final int name = 2131297758;
    public static final int navigation_header_container = 2131297763;
    public static final int none = 2131297776;
    public static final int normal = 2131297777;
    public static final int notification_background = 2131297781;
    public static final int notification_main_column = 2131297782;
    public static final int notification_main_column_container = 2131297783;
    public static final int numIndicator = 2131297785;
    public static final int number = 2131297788;
    public static final int old_pirce = 2131297790;
    public static final int otherStatus = 2131297830;
    public static final int p_v_download = 2131297833;
    public static final int packed = 2131297834;
    public static final int parallax = 2131297843;
    public static final int parent = 2131297847;
    public static final int parentPanel = 2131297848;
    public static final int parent_matrix = 2131297850;
    public static final int pb_loading = 2131297867;
    public static final int percent = 2131297868;
    public static final int photoView = 2131297877;
    public static final int pic_describe = 2131297883;
    public static final int pin = 2131297892;
    public static final int pirce = 2131297893;
    public static final int play = 2131297895;
    public static final int point = 2131297901;
    public static final int pregress = 2131297936;
    public static final int progress_circular = 2131297957;
    public static final int progress_horizontal = 2131297958;
    public static final int radio = 2131297987;
    /**
     * recyclerView (2131298003) and recycler_view (2131298017) are distinct constants; 'V' (code
     * 86) sorts before '_' (code 95), which places the camelCase name first.
     */
    public static final int recyclerView = 2131298003;
    public static final int recycler_view = 2131298017;
    public static final int replay_text = 2131298039;
    public static final int retry_btn = 2131298054;
    public static final int retry_layout = 2131298055;
    public static final int right = 2131298059;
    public static final int right_icon = 2131298064;
    public static final int right_side = 2131298066;
    public static final int rlIndicator = 2131298079;
    public static final int rootImage = 2131298104;
    public static final int rootVideo = 2131298105;
    public static final int rootView = 2131298106;
    public static final int rtv_msg_tip = 2131298108;
    public static final int save_image_matrix = 2131298121;
    public static final int save_non_transition_alpha = 2131298124;
    public static final int save_scale_type = 2131298125;
    public static final int screen = 2131298128;
    public static final int scrollIndicatorDown = 2131298130;
    public static final int scrollIndicatorUp = 2131298131;
    public static final int scrollView = 2131298132;
    public static final int scrollable = 2131298134;
    public static final int search_badge = 2131298143;
    public static final int search_bar = 2131298144;
    public static final int search_button = 2131298145;
    public static final int search_close_btn = 2131298146;
    public static final int search_edit_frame = 2131298147;
    public static final int search_go_btn = 2131298148;
    public static final int search_mag_icon = 2131298153;
    public static final int search_plate = 2131298154;
    public static final int search_src_text = 2131298156;
    public static final int search_voice_btn = 2131298158;
    public static final int select_dialog_listview = 2131298217;
    public static final int sensors_analytics_tag_view_value = 2131298231;
    public static final int shortcut = 2131298267;
    public static final int show_guide = 2131298272;
    public static final int show_user_address_layout = 2131298274;
    public static final int shrink = 2131298275;
    public static final int skip = 2131298283;
    public static final int smallLabel = 2131298286;
    public static final int snackbar_action = 2131298291;
    public static final int snackbar_text = 2131298292;
    public static final int spacer = 2131298297;
    public static final int split_action_bar = 2131298298;
    public static final int spread = 2131298299;
    public static final int spread_inside = 2131298300;
    /**
     * src (2131298301) precedes src_atop, src_in and src_over, which then sort by the letter after
     * the underscore.
     */
    public static final int src = 2131298301;
    public static final int src_atop = 2131298303;
    public static final int src_in = 2131298304;
    public static final int src_over = 2131298305;
    public static final int start = 2131298307;
    public static final int start_layout = 2131298308;
    public static final int status_bar_latest_event_content = 2131298315;
    public static final int status_content = 2131298317;
    public static final int submenuarrow = 2131298320;
    public static final int submit_area = 2131298321;
    public static final int surface_container = 2131298323;
    public static final int tabMode = 2131298332;
    public static final int tab_layout = 2131298333;
    public static final int tabs = 2131298337;
    /**
     * The tag_ fields are ordered by spelling, not by any count their names suggest, so tag_eight
     * (2131298341) precedes tag_first, tag_one (2131298350) and tag_two (2131298357); code must
     * not assume the values follow a numeric sequence.
     */
    public static final int tag_adapter = 2131298340;
    public static final int tag_eight = 2131298341;
    public static final int tag_first = 2131298342;
    public static final int tag_five = 2131298343;
    public static final int tag_four = 2131298344;
    public static final int tag_fragment = 2131298345;
    public static final int tag_layout_helper_bg = 2131298348;
    public static final int tag_nine = 2131298349;
    public static final int tag_one = 2131298350;
    public static final int tag_second = 2131298351;
    public static final int tag_seven = 2131298352;
    public static final int tag_six = 2131298353;
    public static final int tag_three = 2131298354;
    public static final int tag_transition_group = 2131298355;
    public static final int tag_two = 2131298357;
    public static final int tag_value = 2131298359;
    /**
     * text (2131298364) precedes text2 (2131298365), and text2 precedes textSpacerNoButtons
     * (2131298366) because '2' (code 50) sorts before 'S' (code 83); text_input_password_toggle
     * (2131298379) lands after textView but before textinput_counter because '_' falls between 'V'
     * and 'i'.
     */
    public static final int text = 2131298364;
    public static final int text2 = 2131298365;
    public static final int textSpacerNoButtons = 2131298366;
    public static final int textSpacerNoTitle = 2131298367;
    public static final int textView = 2131298368;
    public static final int text_input_password_toggle = 2131298379;
    public static final int textinput_counter = 2131298380;
    public static final int textinput_error = 2131298381;
    public static final int thumb = 2131298398;
    public static final int thumbImageLoading = 2131298399;
    public static final int thumbImageView = 2131298400;
    public static final int time = 2131298402;
    public static final int title = 2131298407;
    public static final int titleDividerNoCustom = 2131298412;
    public static final int title_template = 2131298437;
    public static final int top = 2131298442;
    public static final int topPanel = 2131298444;
    public static final int total = 2131298458;
    public static final int touch_outside = 2131298461;
    /**
     * The five transition_ fields take the consecutive values 2131298462 to 2131298466.
     */
    public static final int transition_current_scene = 2131298462;
    public static final int transition_layout_save = 2131298463;
    public static final int transition_position = 2131298464;
    public static final int transition_scene_layoutid_cache = 2131298465;
    public static final int transition_transform = 2131298466;
    /**
     * The camelCase tv names are separate from the tv_ names: tvTitle is 2131298605 but tv_title
     * is 2131298940, and tvVolume is 2131298616 but tv_volume is 2131298962, so each caller must
     * use the exact identifier it means.
     */
    public static final int tvAdmin = 2131298473;
    public static final int tvCommission = 2131298486;
    public static final int tvContent = 2131298488;
    public static final int tvMenu = 2131298539;
    public static final int tvName = 2131298546;
    public static final int tvTitle = 2131298605;
    public static final int tvVolume = 2131298616;
    public static final int tv_address_local = 2131298627;
    public static final int tv_balance_numb = 2131298639;
    public static final int tv_brightness = 2131298645;
    public static final int tv_current = 2131298687;
    public static final int tv_duration = 2131298698;
    public static final int tv_editaddress_text = 2131298700;
    public static final int tv_loadingmsg = 2131298765;
    public static final int tv_point = 2131298816;
    public static final int tv_pop_menu = 2131298824;
    public static final int tv_reason = 2131298836;
    public static final int tv_save_user_info = 2131298885;
    public static final int tv_show_user_detailed_address = 2131298910;
    public static final int tv_show_user_name = 2131298911;
    public static final int tv_show_user_phone_num = 2131298912;
    public static final int tv_tab_room = 2131298927;
    public static final int tv_tab_title = 2131298928;
    public static final int tv_tab_title_btm = 2131298929;
    public static final int tv_tag_item_contain = 2131298931;
    public static final int tv_tag_item_delete = 2131298932;
    public static final int tv_time = 2131298937;
    public static final int tv_title = 2131298940;
    public static final int tv_volume = 2131298962;
    public static final int uniform = 2131299012;
    public static final int up = 2131299014;
    public static final int user_region_layout = 2131299022;
    public static final int vLine = 2131299030;
    public static final int vertical = 2131299039;
    public static final int videoImg = 2131299042;
    public static final int videoRoot = 2131299043;
    public static final int videoStatusSuspended = 2131299044;
    public static final int video_current_time = 2131299046;
    public static final int video_item = 2131299050;
    public static final int video_player = 2131299054;
    public static final int video_quality_wrapper_area = 2131299056;
    /**
     * viewPager (2131299061) and viewpager (2131299075) are two different constants, and the view_
     * fields sit between them because 'P' sorts before '_', which sorts before 'p'.
     */
    public static final int viewPager = 2131299061;
    public static final int view_line = 2131299064;
    public static final int view_move = 2131299068;
    public static final int view_offset_helper = 2131299070;
    public static final int viewpager = 2131299075;
    public static final int visible = 2131299086;
    public static final int volume_image_tip = 2131299091;
    public static final int volume_progressbar = 2131299092;
    public static final int wechat_pay_layout = 2131299109;
    public static final int wrap = 2131299122;
    public static final int wrap_content = 2131299123;
    /**
     * The six ymage_cutter_ fields take the consecutive values 2131299131 to 2131299136, the
     * largest in this class.
     */
    public static final int ymage_cutter_frame = 2131299131;
    public static final int ymage_cutter_mask_bottom = 2131299132;
    public static final int ymage_cutter_mask_left = 2131299133;
    public static final int ymage_cutter_mask_right = 2131299134;
    public static final int ymage_cutter_mask_top = 2131299135;
    public static final int ymage_cutter_origin = 2131299136;

    /**
     * Private so no code outside the class can create an instance; every member is static, so an
     * instance would hold nothing, and no code here calls this constructor.
     */
    private R$id() {
    }
}
