/*
 * Holds a table of named int identifiers for the com.zallalin.share package, one public static
 * final field per name, with no methods and no state that changes after the class is initialised.
 * Most fields get their value from an initializer on their own line, which makes them compile-time
 * constants. Three fields, cancel, icon and text, are declared blank and get their values in the
 * static block near the end, so they are not compile-time constants. Callers read the values as
 * R$id.name and compare them as plain ints. The private constructor and the final modifier mean
 * the class is never instantiated or subclassed.
 */
package com.zallalin.share;

/**
 * Access is only through the static fields. A caller can hold a value in any int variable and
 * compare it with ==, because these are primitives and carry no identity.
 */
public final class R$id {
    /**
     * A field with a literal initializer like this one is a constant expression, so javac copies
     * the number into each class that reads it. If a value here is edited, classes compiled
     * against the old number keep it until they are recompiled too. As a worked number, 0x7f090001
     * in decimal is 127*16777216 + 9*65536 + 1 = 2131296257. A log line printing 2131296257
     * therefore matches this field. The top byte is below 0x80, so every literal in this table is
     * a positive int.
     */
    public static final int BLOCK = 0x7f090001;
    public static final int BOTH = 0x7f090002;
    /**
     * Java identifiers are case-sensitive, so BOTTOM and bottom are two separate fields with
     * different values: 0x7f090003 here and 0x7f0900bd further down. Writing the wrong case still
     * compiles and silently yields the other number.
     */
    public static final int BOTTOM = 0x7f090003;
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
    /**
     * Values are not contiguous. BaseQuickAdapter_viewholder_support is 0x7f090007 and this field
     * is 0x7f09000a, and no field here holds 0x7f090008 or 0x7f090009. Code must name each field
     * rather than derive one id by adding an offset to another.
     */
    public static final int FixedBehind = 0x7f09000a;
    public static final int FixedFront = 0x7f09000b;
    /**
     * LEFT (0x7f090014) and left (0x7f090514) differ only in case. Like the BOTTOM/bottom pair, a
     * case slip compiles cleanly and picks the other value.
     */
    public static final int LEFT = 0x7f090014;
    public static final int MatchLayout = 0x7f090016;
    /**
     * NONE and none, and NORMAL and normal on the next line, are further case-only pairs. NONE is
     * 0x7f090017 against 0x7f0905f0 for none, and NORMAL is 0x7f090018 against 0x7f0905f1 for
     * normal.
     */
    public static final int NONE = 0x7f090017;
    public static final int NORMAL = 0x7f090018;
    /**
     * RIGHT is 0x7f090019 while right is 0x7f09070b. TOP (0x7f09001e) and top (0x7f09088a) follow
     * the same pattern, so the uppercase set occupies the low end of the range.
     */
    public static final int RIGHT = 0x7f090019;
    public static final int SELECT = 0x7f09001a;
    public static final int Scale = 0x7f09001d;
    public static final int TOP = 0x7f09001e;
    public static final int TRIANGLE = 0x7f09001f;
    public static final int Translate = 0x7f090020;
    public static final int VerticalTabFragmentsViewFramLayoutId = 0x7f090021;
    /**
     * action and action0 are one apart, 0x7f090027 and 0x7f090028, but that is only where they
     * fall in name order. Nothing in this table makes action + 1 a rule.
     */
    public static final int action = 0x7f090027;
    public static final int action0 = 0x7f090028;
    public static final int action_bar = 0x7f090029;
    public static final int action_bar_activity_content = 0x7f09002a;
    public static final int action_bar_container = 0x7f09002b;
    public static final int action_bar_root = 0x7f09002c;
    public static final int action_bar_spinner = 0x7f09002d;
    public static final int action_bar_subtitle = 0x7f09002e;
    public static final int action_bar_title = 0x7f09002f;
    public static final int action_container = 0x7f090030;
    public static final int action_context_bar = 0x7f090031;
    public static final int action_divider = 0x7f090032;
    public static final int action_image = 0x7f090033;
    public static final int action_menu_divider = 0x7f090034;
    public static final int action_menu_presenter = 0x7f090035;
    public static final int action_mode_bar = 0x7f090036;
    public static final int action_mode_bar_stub = 0x7f090037;
    public static final int action_mode_close_button = 0x7f090038;
    public static final int action_text = 0x7f090039;
    public static final int actions = 0x7f09003a;
    public static final int activity_chooser_view_content = 0x7f09003c;
    public static final int add = 0x7f09003e;
    public static final int alertTitle = 0x7f09004e;
    public static final int align = 0x7f09004f;
    public static final int alipay_pay_layout = 0x7f090051;
    public static final int allsize_textview = 0x7f090057;
    public static final int alphabet = 0x7f090058;
    public static final int android_tracker_click_listener = 0x7f090068;
    public static final int any = 0x7f090071;
    public static final int appsize_textview = 0x7f090074;
    public static final int async = 0x7f090084;
    public static final int auto = 0x7f09008c;
    public static final int back = 0x7f09008f;
    public static final int back_tiny = 0x7f090093;
    public static final int backgroundView = 0x7f090094;
    public static final int balance_pay_layout = 0x7f090096;
    public static final int bannerDefaultImage = 0x7f090099;
    public static final int banner_recycle = 0x7f09009c;
    public static final int base_layout = 0x7f0900a3;
    public static final int base_line = 0x7f0900a4;
    public static final int base_view = 0x7f0900a7;
    public static final int battery_level = 0x7f0900a8;
    public static final int battery_time_layout = 0x7f0900a9;
    public static final int big_pic = 0x7f0900b1;
    public static final int blend_dialog_cancle_btn = 0x7f0900b5;
    public static final int blend_dialog_divider = 0x7f0900b6;
    public static final int blend_dialog_list_item_textview = 0x7f0900b7;
    public static final int blend_dialog_nextview = 0x7f0900b8;
    public static final int blend_dialog_preview = 0x7f0900b9;
    public static final int blend_dialog_title = 0x7f0900ba;
    public static final int blocking = 0x7f0900bb;
    public static final int bottom = 0x7f0900bd;
    public static final int bottom_progress = 0x7f0900c4;
    public static final int bottom_seek_progress = 0x7f0900c5;
    public static final int brightness_progressbar = 0x7f0900ca;
    public static final int btnClear = 0x7f0900ce;
    public static final int btnOk = 0x7f0900d6;
    public static final int btnVideo = 0x7f0900df;
    public static final int btn_cancel = 0x7f0900e2;
    public static final int btn_confirm = 0x7f0900e5;
    public static final int buttonPanel = 0x7f0900f2;
    /**
     * This field has no initializer, so it is a blank final that must be assigned exactly once, in
     * the static block. Because it is not a constant expression, javac does not inline it. Each
     * read goes through the field and first causes this class to be initialised. It also cannot be
     * used as a case label in a switch; such code needs an if/else chain instead.
     */
    public static final int cancel;
    /**
     * Its value 0x7f0900fb is one above what cancel receives in the static block, 0x7f0900fa. When
     * comparing neighbouring ids, look in that block for the three blank fields, because their
     * numbers do not appear here.
     */
    public static final int cancel_action = 0x7f0900fb;
    public static final int cancel_bg = 0x7f0900fc;
    public static final int cancel_imageview = 0x7f0900fd;
    public static final int card = 0x7f0900ff;
    public static final int center = 0x7f09010b;
    public static final int center_top = 0x7f090117;
    public static final int checkbox = 0x7f09012d;
    public static final int choosePhoto = 0x7f09012e;
    public static final int chronometer = 0x7f090130;
    public static final int circleIndicator = 0x7f090134;
    public static final int clarity = 0x7f09014c;
    public static final int close = 0x7f090155;
    public static final int code = 0x7f090157;
    public static final int confirm = 0x7f090178;
    public static final int container = 0x7f090185;
    public static final int container_picker = 0x7f090187;
    public static final int container_toolbar = 0x7f090188;
    public static final int content = 0x7f090189;
    public static final int contentLayout = 0x7f09018b;
    public static final int contentPanel = 0x7f09018d;
    public static final int contentRl = 0x7f09018e;
    public static final int content_layout = 0x7f090193;
    public static final int content_textview = 0x7f090196;
    public static final int coordinator = 0x7f0901a1;
    public static final int count = 0x7f0901a5;
    public static final int current = 0x7f0901b5;
    public static final int custom = 0x7f0901b6;
    public static final int customPanel = 0x7f0901b8;
    public static final int customView = 0x7f0901ba;
    public static final int datepicker = 0x7f0901be;
    public static final int decor_content_parent = 0x7f0901c0;
    public static final int default_activity_button = 0x7f0901c1;
    public static final int design_bottom_sheet = 0x7f0901c7;
    public static final int design_menu_item_action_area = 0x7f0901c8;
    public static final int design_menu_item_action_area_stub = 0x7f0901c9;
    public static final int design_menu_item_text = 0x7f0901ca;
    public static final int design_navigation_view = 0x7f0901cb;
    public static final int dialog_list_item = 0x7f0901d2;
    public static final int diooto_id = 0x7f0901d8;
    public static final int divider = 0x7f0901dc;
    public static final int down = 0x7f0901ea;
    public static final int download_info_progress = 0x7f0901eb;
    public static final int dr_photo_dio_fake_status_id = 0x7f0901ec;
    public static final int dr_photo_dio_status_id = 0x7f0901ed;
    public static final int dr_photo_dio_viewpager_id = 0x7f0901ee;
    public static final int dragDiootoView = 0x7f0901ef;
    public static final int duration_image_tip = 0x7f0901f1;
    public static final int duration_progressbar = 0x7f0901f2;
    public static final int edit_address_detailslocal = 0x7f090200;
    public static final int edit_address_name = 0x7f090201;
    public static final int edit_address_phone = 0x7f090202;
    public static final int edit_query = 0x7f090205;
    public static final int end = 0x7f090213;
    public static final int end_padder = 0x7f090214;
    public static final int error_btn = 0x7f090218;
    public static final int error_btn1 = 0x7f090219;
    public static final int et_user_address = 0x7f09022e;
    public static final int et_user_name = 0x7f09022f;
    public static final int et_user_phoneNumber = 0x7f090230;
    public static final int et_user_region = 0x7f090231;
    public static final int expand = 0x7f090234;
    public static final int expand_activities_button = 0x7f090235;
    public static final int expanded_menu = 0x7f090237;
    public static final int fb_indicatorLayout = 0x7f09024b;
    public static final int fill = 0x7f090252;
    public static final int fixed = 0x7f09025e;
    public static final int forever = 0x7f090268;
    public static final int fragment_id = 0x7f090279;
    public static final int full_user_layout = 0x7f090284;
    public static final int fullscreen = 0x7f090285;
    public static final int ghost_view = 0x7f090287;
    public static final int gone = 0x7f09028a;
    public static final int gpVideo = 0x7f090298;
    public static final int guide_root = 0x7f0902b9;
    public static final int head = 0x7f0902bc;
    public static final int hms_message_text = 0x7f0902cb;
    public static final int hms_progress_bar = 0x7f0902cc;
    public static final int hms_progress_text = 0x7f0902cd;
    public static final int holder = 0x7f0902ce;
    public static final int home = 0x7f0902cf;
    public static final int horizontal = 0x7f0902d1;
    /**
     * Another blank final, assigned 0x7f0902e0 (decimal 2131296992) in the static block. The same
     * rules hold as for cancel: it is read at run time, it triggers class initialisation, and it
     * is not allowed as a switch case label.
     */
    public static final int icon;
    /**
     * At 0x7f0902e1, this sits one above icon's value from the static block.
     */
    public static final int icon_group = 0x7f0902e1;
    public static final int image = 0x7f0902ec;
    public static final int image_layout = 0x7f0902f1;
    public static final int img = 0x7f0902f6;
    public static final int img_message = 0x7f0902fc;
    public static final int imgbtn_address_default = 0x7f090307;
    public static final int immersion_navigation_bar_view = 0x7f09030b;
    public static final int immersion_status_bar_view = 0x7f09030c;
    public static final int info = 0x7f090310;
    public static final int invisible = 0x7f090315;
    public static final int italic = 0x7f09031d;
    public static final int item_image_key = 0x7f09032b;
    public static final int item_touch_helper_previous_elevation = 0x7f090346;
    /**
     * ivBack (0x7f0903a8) and iv_back (0x7f0903f3) are separate fields despite similar spelling.
     * The same holds for back (0x7f09008f), so each must be chosen by exact name.
     */
    public static final int ivBack = 0x7f0903a8;
    public static final int ivDown = 0x7f0903b1;
    public static final int ivStatus = 0x7f0903e4;
    public static final int ivYuCheck = 0x7f0903eb;
    public static final int iv_alipay_pay = 0x7f0903ef;
    public static final int iv_back = 0x7f0903f3;
    public static final int iv_balance_pay = 0x7f0903f4;
    public static final int iv_banner = 0x7f0903f5;
    public static final int iv_close = 0x7f09040c;
    public static final int iv_error_bt = 0x7f090418;
    public static final int iv_head = 0x7f090427;
    public static final int iv_location = 0x7f090437;
    public static final int iv_pop_menu = 0x7f090449;
    public static final int iv_region_more = 0x7f09044d;
    public static final int iv_show_more_user_info = 0x7f09045b;
    public static final int iv_tab_icon = 0x7f090461;
    public static final int iv_wechat_pay = 0x7f090471;
    public static final int join = 0x7f0904d7;
    public static final int jz_fullscreen_id = 0x7f0904da;
    public static final int jz_tiny_id = 0x7f0904db;
    public static final int largeLabel = 0x7f0904e1;
    public static final int layout_address_default = 0x7f0904e6;
    public static final int layout_bottom = 0x7f0904eb;
    public static final int layout_top = 0x7f09050a;
    public static final int left = 0x7f090514;
    public static final int left_bottom = 0x7f090515;
    public static final int left_top = 0x7f090517;
    /**
     * line1 is 0x7f090521 and line3 is 0x7f090523. The value in between, 0x7f090522, belongs to no
     * field in this table, so looping from line1 upward by one lands on an undeclared number.
     */
    public static final int line = 0x7f090520;
    public static final int line1 = 0x7f090521;
    public static final int line3 = 0x7f090523;
    public static final int linear_buttons = 0x7f090528;
    public static final int linear_icons = 0x7f090529;
    public static final int listMode = 0x7f09052b;
    public static final int list_item = 0x7f09052d;
    public static final int llLive = 0x7f09053d;
    public static final int llYu = 0x7f09055d;
    public static final int ll_pop_menu = 0x7f090563;
    public static final int ll_tap = 0x7f090566;
    public static final int load_layout = 0x7f09056c;
    public static final int load_more_load_end_view = 0x7f09056d;
    public static final int load_more_load_fail_view = 0x7f09056e;
    public static final int load_more_loading_view = 0x7f09056f;
    public static final int loading = 0x7f090570;
    public static final int loadingImageView = 0x7f090571;
    public static final int loadingLayout = 0x7f090572;
    public static final int loading_progress = 0x7f090574;
    public static final int loading_text = 0x7f090575;
    public static final int masked = 0x7f090596;
    public static final int media_actions = 0x7f090598;
    /**
     * menu1, menu2 and menu3 happen to be consecutive, 0x7f09059d to 0x7f09059f. That follows from
     * their spelling sorting together, not from any guarantee, so index arithmetic on them would
     * break if names were added between.
     */
    public static final int menu1 = 0x7f09059d;
    public static final int menu2 = 0x7f09059e;
    public static final int menu3 = 0x7f09059f;
    public static final int menuRoot = 0x7f0905a4;
    public static final int message = 0x7f0905ae;
    public static final int mini = 0x7f0905bc;
    public static final int montmorillonite = 0x7f0905c1;
    public static final int multiply = 0x7f0905ce;
    public static final int my_form_base_bottom = 0x7f0905d4;
    public static final int my_form_base_context = 0x7f0905d5;
    public static final int my_form_base_data_error = 0x7f0905d6;
    public static final int my_form_base_loading = 0x7f0905d7;
    public static final int my_form_base_net_error = 0x7f0905d8;
    public static final int my_form_base_title = 0x7f0905d9;
    public static final int my_form_base_title_context = 0x7f0905da;
    public static final int name = 0x7f0905de;
    public static final int name_layout = 0x7f0905e0;
    public static final int name_ll = 0x7f0905e1;
    public static final int name_textview = 0x7f0905e2;
    public static final int navigation_header_container = 0x7f0905e3;
    public static final int negativeButton = 0x7f0905e5;
    public static final int none = 0x7f0905f0;
    public static final int normal = 0x7f0905f1;
    public static final int notification_background = 0x7f0905f5;
    public static final int notification_main_column = 0x7f0905f6;
    public static final int notification_main_column_container = 0x7f0905f7;
    public static final int numIndicator = 0x7f0905f9;
    public static final int number = 0x7f0905fc;
    public static final int older_price = 0x7f0905ff;
    public static final int other = 0x7f090624;
    public static final int p_v_download = 0x7f090629;
    public static final int packed = 0x7f09062a;
    public static final int parallax = 0x7f090633;
    public static final int parent = 0x7f090637;
    public static final int parentPanel = 0x7f090638;
    public static final int parent_matrix = 0x7f09063a;
    public static final int pb_loading = 0x7f09064b;
    public static final int percent = 0x7f09064c;
    public static final int photoView = 0x7f090655;
    public static final int pic = 0x7f090659;
    public static final int pic_describe = 0x7f09065b;
    /**
     * The picker fields ascend in alphabetical order: day, hour, meridian, minute, month, year.
     * Their numeric order is therefore not calendar order; month (0x7f090661) is above minute
     * (0x7f090660).
     */
    public static final int picker_day = 0x7f09065d;
    public static final int picker_hour = 0x7f09065e;
    public static final int picker_meridian = 0x7f09065f;
    public static final int picker_minute = 0x7f090660;
    public static final int picker_month = 0x7f090661;
    public static final int picker_year = 0x7f090662;
    public static final int pin = 0x7f090664;
    public static final int point = 0x7f09066d;
    public static final int positiveButton = 0x7f090685;
    public static final int postersRl = 0x7f090689;
    public static final int pregress = 0x7f090690;
    public static final int price = 0x7f090692;
    public static final int price_tag = 0x7f090695;
    public static final int progress_bar_parent = 0x7f0906a4;
    public static final int progress_circular = 0x7f0906a5;
    public static final int progress_horizontal = 0x7f0906a6;
    public static final int progressbar = 0x7f0906a7;
    public static final int push_big_bigtext_defaultView = 0x7f0906aa;
    public static final int push_big_bigview_defaultView = 0x7f0906ab;
    public static final int push_big_defaultView = 0x7f0906ac;
    public static final int push_big_notification = 0x7f0906ad;
    public static final int push_big_notification_content = 0x7f0906ae;
    public static final int push_big_notification_date = 0x7f0906af;
    public static final int push_big_notification_icon = 0x7f0906b0;
    public static final int push_big_notification_icon2 = 0x7f0906b1;
    public static final int push_big_notification_title = 0x7f0906b2;
    public static final int push_big_pic_default_Content = 0x7f0906b3;
    public static final int push_big_text_notification_area = 0x7f0906b4;
    public static final int push_pure_bigview_banner = 0x7f0906b5;
    public static final int push_pure_bigview_expanded = 0x7f0906b6;
    public static final int radio = 0x7f0906c3;
    /**
     * recyclerView (0x7f0906d3) and recycler_view (0x7f0906e1) are distinct values. Reading one
     * where the other was meant gives a different id and no compile error.
     */
    public static final int recyclerView = 0x7f0906d3;
    public static final int recycler_view = 0x7f0906e1;
    public static final int replay_text = 0x7f0906f7;
    public static final int retry_btn = 0x7f090706;
    public static final int retry_layout = 0x7f090707;
    public static final int right = 0x7f09070b;
    public static final int right_bottom = 0x7f09070d;
    public static final int right_btn = 0x7f09070e;
    public static final int right_icon = 0x7f090710;
    public static final int right_side = 0x7f090712;
    public static final int right_top = 0x7f090713;
    public static final int rlIndicator = 0x7f09071f;
    /**
     * root is 0x7f090737 and rootView is 0x7f09073a; likewise these two are distinct fields with
     * different values.
     */
    public static final int root = 0x7f090737;
    public static final int rootView = 0x7f09073a;
    public static final int rtv_msg_tip = 0x7f09073c;
    public static final int save = 0x7f090747;
    public static final int save_image_matrix = 0x7f090749;
    public static final int save_non_transition_alpha = 0x7f09074c;
    public static final int save_scale_type = 0x7f09074d;
    public static final int screen = 0x7f090750;
    public static final int scrollIndicatorDown = 0x7f090752;
    public static final int scrollIndicatorUp = 0x7f090753;
    public static final int scrollView = 0x7f090754;
    public static final int scroll_layout = 0x7f090755;
    public static final int scrollable = 0x7f090756;
    public static final int search_badge = 0x7f09075f;
    public static final int search_bar = 0x7f090760;
    public static final int search_button = 0x7f090761;
    public static final int search_close_btn = 0x7f090762;
    public static final int search_edit_frame = 0x7f090763;
    public static final int search_go_btn = 0x7f090764;
    public static final int search_mag_icon = 0x7f090769;
    public static final int search_plate = 0x7f09076a;
    public static final int search_src_text = 0x7f09076c;
    public static final int search_voice_btn = 0x7f09076e;
    public static final int select_dialog_listview = 0x7f0907a9;
    public static final int sensors_analytics_tag_view_value = 0x7f0907b7;
    public static final int shortcut = 0x7f0907db;
    public static final int show_guide = 0x7f0907e0;
    public static final int show_user_address_layout = 0x7f0907e2;
    public static final int shrink = 0x7f0907e3;
    public static final int size_layout = 0x7f0907ea;
    public static final int skip = 0x7f0907eb;
    public static final int smallLabel = 0x7f0907ee;
    public static final int small_btn = 0x7f0907ef;
    public static final int smallicon = 0x7f0907f1;
    public static final int snackbar_action = 0x7f0907f3;
    public static final int snackbar_text = 0x7f0907f4;
    public static final int socialize_image_view = 0x7f0907f6;
    public static final int socialize_text_view = 0x7f0907f7;
    public static final int spacer = 0x7f0907f9;
    public static final int split_action_bar = 0x7f0907fa;
    public static final int spread = 0x7f0907fb;
    public static final int spread_inside = 0x7f0907fc;
    public static final int srcEmpty = 0x7f0907fe;
    public static final int src_atop = 0x7f0907ff;
    public static final int src_in = 0x7f090800;
    public static final int src_over = 0x7f090801;
    public static final int start = 0x7f090803;
    public static final int start_layout = 0x7f090804;
    public static final int status_bar_latest_event_content = 0x7f09080b;
    public static final int submenuarrow = 0x7f090810;
    public static final int submit_area = 0x7f090811;
    public static final int surface_container = 0x7f090813;
    public static final int tabMode = 0x7f09081c;
    public static final int tab_layout = 0x7f09081d;
    public static final int tabs = 0x7f090821;
    public static final int tag_adapter = 0x7f090824;
    /**
     * Across the tag fields, values ascend by spelling, not by the number in the name. tag_three
     * is 0x7f090832 but tag_two is 0x7f090835, so three sorts below two numerically.
     */
    public static final int tag_eight = 0x7f090825;
    public static final int tag_first = 0x7f090826;
    public static final int tag_five = 0x7f090827;
    public static final int tag_four = 0x7f090828;
    public static final int tag_fragment = 0x7f090829;
    public static final int tag_layout_helper_bg = 0x7f09082c;
    public static final int tag_nine = 0x7f09082d;
    /**
     * tag_one is 0x7f09082e, and one above it, 0x7f09082f, is tag_second, not tag_two. A loop
     * computing tag_one + n would step through tag_second, tag_seven, tag_six and tag_three, in
     * that order.
     */
    public static final int tag_one = 0x7f09082e;
    public static final int tag_second = 0x7f09082f;
    public static final int tag_seven = 0x7f090830;
    public static final int tag_six = 0x7f090831;
    public static final int tag_three = 0x7f090832;
    public static final int tag_transition_group = 0x7f090833;
    public static final int tag_two = 0x7f090835;
    public static final int tag_value = 0x7f090837;
    public static final int takePhoto = 0x7f090838;
    /**
     * The third blank final, assigned 0x7f09083c (decimal 2131298364) in the static block. As with
     * cancel and icon, it is not inlined into callers and cannot serve as a switch case label.
     */
    public static final int text;
    /**
     * text2 is 0x7f09083d, one above text's value from the static block.
     */
    public static final int text2 = 0x7f09083d;
    public static final int textSpacerNoButtons = 0x7f09083e;
    public static final int textSpacerNoTitle = 0x7f09083f;
    /**
     * textView (0x7f090840) is a separate field from text and text2, so code matching on one of
     * them does not match the others.
     */
    public static final int textView = 0x7f090840;
    public static final int text_input_password_toggle = 0x7f09084b;
    public static final int textinput_counter = 0x7f09084c;
    public static final int textinput_error = 0x7f09084d;
    public static final int third_app_dl_progress_text = 0x7f090853;
    public static final int third_app_dl_progressbar = 0x7f090854;
    public static final int third_app_warn_text = 0x7f090855;
    public static final int thumb = 0x7f09085e;
    public static final int thumbImageLoading = 0x7f09085f;
    public static final int thumbImageView = 0x7f090860;
    public static final int time = 0x7f090862;
    public static final int time_rl = 0x7f090865;
    public static final int title = 0x7f090867;
    public static final int titleDividerNoCustom = 0x7f09086c;
    public static final int titleView = 0x7f090881;
    public static final int title_bar = 0x7f090882;
    public static final int title_template = 0x7f090885;
    public static final int top = 0x7f09088a;
    public static final int topPanel = 0x7f09088c;
    public static final int total = 0x7f09089a;
    public static final int touch_outside = 0x7f09089d;
    public static final int transition_current_scene = 0x7f09089e;
    public static final int transition_layout_save = 0x7f09089f;
    public static final int transition_position = 0x7f0908a0;
    public static final int transition_scene_layoutid_cache = 0x7f0908a1;
    public static final int transition_transform = 0x7f0908a2;
    public static final int tvContent = 0x7f0908b8;
    public static final int tvDateYu = 0x7f0908c4;
    public static final int tvLoad = 0x7f0908e8;
    public static final int tvMenu = 0x7f0908eb;
    public static final int tvName = 0x7f0908f2;
    public static final int tvNameYu = 0x7f0908f3;
    public static final int tvQuestion = 0x7f090905;
    public static final int tvQuestionContent = 0x7f090906;
    /**
     * tvTitle (0x7f09092d), tv_title (0x7f090a7c) and title (0x7f090867) are three different
     * values, so which one a caller reads decides what it matches.
     */
    public static final int tvTitle = 0x7f09092d;
    public static final int tv_address_local = 0x7f090943;
    public static final int tv_balance_numb = 0x7f09094f;
    public static final int tv_brightness = 0x7f090955;
    public static final int tv_current = 0x7f09097f;
    public static final int tv_discount = 0x7f090986;
    public static final int tv_duration = 0x7f09098a;
    public static final int tv_editaddress_text = 0x7f09098c;
    public static final int tv_good_name = 0x7f0909ac;
    public static final int tv_left = 0x7f0909c4;
    public static final int tv_loadingmsg = 0x7f0909cd;
    public static final int tv_point = 0x7f090a00;
    public static final int tv_pop_menu = 0x7f090a08;
    public static final int tv_price = 0x7f090a0a;
    public static final int tv_prompt = 0x7f090a11;
    public static final int tv_reason = 0x7f090a14;
    public static final int tv_save_user_info = 0x7f090a45;
    public static final int tv_show_user_detailed_address = 0x7f090a5e;
    public static final int tv_show_user_name = 0x7f090a5f;
    public static final int tv_show_user_phone_num = 0x7f090a60;
    public static final int tv_tab_room = 0x7f090a6f;
    public static final int tv_tab_title = 0x7f090a70;
    public static final int tv_tab_title_btm = 0x7f090a71;
    public static final int tv_tag_item_contain = 0x7f090a73;
    public static final int tv_tag_item_delete = 0x7f090a74;
    public static final int tv_time = 0x7f090a79;
    public static final int tv_title = 0x7f090a7c;
    public static final int tv_unit = 0x7f090a85;
    public static final int tv_volume = 0x7f090a92;
    public static final int umeng_back = 0x7f090ab6;
    public static final int umeng_del = 0x7f090ab7;
    public static final int umeng_image_edge = 0x7f090ab8;
    public static final int umeng_share_btn = 0x7f090ab9;
    public static final int umeng_share_icon = 0x7f090aba;
    public static final int umeng_socialize_follow = 0x7f090abb;
    public static final int umeng_socialize_follow_check = 0x7f090abc;
    public static final int umeng_socialize_share_bottom_area = 0x7f090abd;
    public static final int umeng_socialize_share_edittext = 0x7f090abe;
    public static final int umeng_socialize_share_titlebar = 0x7f090abf;
    public static final int umeng_socialize_share_word_num = 0x7f090ac0;
    public static final int umeng_socialize_titlebar = 0x7f090ac1;
    public static final int umeng_title = 0x7f090ac2;
    public static final int umeng_web_title = 0x7f090ac3;
    public static final int uniform = 0x7f090ac4;
    public static final int up = 0x7f090ac6;
    public static final int user_region_layout = 0x7f090ace;
    public static final int vLine = 0x7f090ad6;
    public static final int version_layout = 0x7f090add;
    public static final int version_textview = 0x7f090ade;
    public static final int vertical = 0x7f090adf;
    public static final int videoImg = 0x7f090ae2;
    public static final int videoRoot = 0x7f090ae3;
    public static final int videoStatusSuspended = 0x7f090ae4;
    public static final int video_current_time = 0x7f090ae6;
    public static final int video_item = 0x7f090aea;
    public static final int video_player = 0x7f090aee;
    public static final int video_quality_wrapper_area = 0x7f090af0;
    /**
     * viewPager (0x7f090af5) and viewpager (0x7f090b03) are a case-only pair with different
     * values.
     */
    public static final int viewPager = 0x7f090af5;
    public static final int view_line = 0x7f090af8;
    public static final int view_move = 0x7f090afc;
    public static final int view_offset_helper = 0x7f090afe;
    public static final int viewpager = 0x7f090b03;
    public static final int visible = 0x7f090b0e;
    public static final int volume_image_tip = 0x7f090b13;
    public static final int volume_progressbar = 0x7f090b14;
    public static final int webView = 0x7f090b1d;
    public static final int wechat = 0x7f090b20;
    public static final int wechat_circle = 0x7f090b21;
    public static final int wechat_pay_layout = 0x7f090b25;
    /**
     * wrap (0x7f090b32) and wrap_content (0x7f090b33) are adjacent only because their names sort
     * together.
     */
    public static final int wrap = 0x7f090b32;
    public static final int wrap_content = 0x7f090b33;
    /**
     * The six ymage_cutter fields run consecutively from 0x7f090b3b to 0x7f090b40, and the last of
     * them holds the highest literal value in the table.
     */
    public static final int ymage_cutter_frame = 0x7f090b3b;
    public static final int ymage_cutter_mask_bottom = 0x7f090b3c;
    public static final int ymage_cutter_mask_left = 0x7f090b3d;
    public static final int ymage_cutter_mask_right = 0x7f090b3e;
    public static final int ymage_cutter_mask_top = 0x7f090b3f;
    public static final int ymage_cutter_origin = 0x7f090b40;

    static {
        // Runs once, when the class is first initialised, which happens on the first read of any
        // non-constant field here. Each blank final must be assigned exactly once on every path
        // through this block, or javac rejects the class. Adding a fourth blank field therefore
        // needs a matching assignment here. As a worked number, 0x7f0900fa is 2131296256 + 250 =
        // 2131296506 in decimal.
        cancel = 0x7f0900fa;
        // 0x7f0902e0 = 2131296256 + 736 = 2131296992 in decimal. It sits just below icon_group's
        // 0x7f0902e1.
        icon = 0x7f0902e0;
        // 0x7f09083c = 2131296256 + 2108 = 2131298364 in decimal. It sits just below text2's
        // 0x7f09083d.
        text = 0x7f09083c;
    }

    /**
     * Private and empty, so no code outside this class can create an instance. Because the class
     * is also final, the static fields are its whole surface.
     */
    private R$id() {
    }
}
