/*
 * Maps resource names to fixed int values, with one public static int field per name, in thirteen
 * nested holder classes, one per kind of resource. Other code reads a value by naming its group,
 * as in AppResources.string.app_name, so the same name in two groups is two separate fields with
 * different values. There are no methods and no logic. The only link between groups is in
 * styleable: its array repeats the three attr values in a fixed order, and its index fields point
 * into that array.
 */
package com.lorvavex.photorecovery;

/**
 * Declared final, with only static nested classes, so callers never need an instance: each lookup
 * is a static field read such as AppResources.color.white. Apart from styleable, which repeats the
 * attr values, each group's values here lie above the values of the group declared before it. They
 * run from array's 2130903040 up to xml's 2132148231, so a value from one group never equals a
 * value from another.
 */
public final class AppResources {
    /**
     * A private constructor with an empty body stops code outside this class from making
     * instances; every nested holder below closes itself the same way.
     */
    private AppResources() {}

    /**
     * Holds the id of one array resource. Like every field in these holders it is static but not
     * final, so it is not a compile-time constant. It cannot be used as a case label in a switch,
     * and a class that reads it gets the value at run time rather than a copy fixed when that
     * class was compiled.
     */
    public static final class array {
        /**
         * The only value in this group; 2130903040 is lower than every value in the other groups
         * shown.
         */
        public static int menuOptions = 2130903040;

        private array() {}
    }

    /**
     * Attribute ids; all three values appear again, in this same order, as the elements of
     * styleable.RoundedHorizontalProgress, so changing one here without the matching array element
     * makes the two groups disagree.
     */
    public static final class attr {
        /**
         * Equal to element 0 of styleable.RoundedHorizontalProgress, the position that
         * RoundedHorizontalProgress_backgroundColor points to through its default value of 0.
         */
        public static int backgroundColor = 2130968651;
        /**
         * Equal to element 1 of the styleable array, reached through
         * RoundedHorizontalProgress_isRounded, which is set to 1.
         */
        public static int isRounded = 2130969231;
        /**
         * Equal to element 2 of the styleable array, reached through
         * RoundedHorizontalProgress_progressColor, which is set to 2.
         */
        public static int progressColor = 2130969606;

        private attr() {}
    }

    /**
     * Color ids listed in name order, and here the values also rise in that order, though not by
     * one each step. blood_red is 2131099682 and bnv_tab_item_foreground is 2131099683, but the
     * next field, colorAccent, is 2131099702, so a value can never be worked out from its
     * neighbour.
     */
    public static final class color {
        public static int black = 2131099681;
        public static int blood_red = 2131099682;
        public static int bnv_tab_item_foreground = 2131099683;
        /**
         * colorAccent (2131099702) and colorAccents (2131099703) differ by one trailing letter;
         * both compile, so a slip between them silently picks the other color.
         */
        public static int colorAccent = 2131099702;
        public static int colorAccents = 2131099703;
        public static int colorPrimary = 2131099704;
        public static int colorPrimaryDark = 2131099705;
        public static int grayIconTint = 2131099774;
        public static int grey = 2131099775;
        public static int grey_black = 2131099776;
        public static int grey_dark = 2131099777;
        public static int grey_light = 2131099778;
        public static int grey_lightx = 2131099779;
        public static int greydark = 2131099780;
        public static int greyx = 2131099781;
        /**
         * light_primary (2131099786) and light_primaryx (2131099787) are separate entries, as are
         * lightx and the grey variants below; each name must be copied exactly.
         */
        public static int light_primary = 2131099786;
        public static int light_primaryx = 2131099787;
        public static int lightx = 2131099789;
        /**
         * The step from lightx at 2131099789 to orange at 2131100608 is 819, which shows how far
         * from contiguous this group's values are.
         */
        public static int orange = 2131100608;
        public static int selector_ = 2131100626;
        public static int txtcolor = 2131100639;
        public static int txtcolor1 = 2131100640;
        public static int txtcolorv = 2131100641;
        public static int white = 2131100642;
        public static int yellow = 2131100643;

        private color() {}
    }

    /**
     * Drawable ids. Several names here also exist in other groups with other values. deep_scan is
     * 2131230906 here, 2131362004 in id and 2131951710 in string, so the group named in a
     * reference decides which value it gets.
     */
    public static final class drawable {
        /**
         * app_ic (2131230843) and app_icon (2131230844) are two entries; a reference to the wrong
         * one still compiles.
         */
        public static int app_ic = 2131230843;
        public static int app_icon = 2131230844;
        public static int appiconsmall = 2131230845;
        public static int arabic = 2131230846;
        public static int arrow_up = 2131230847;
        public static int arrowp = 2131230848;
        public static int background = 2131230851;
        public static int bg_ = 2131230853;
        public static int bg_p = 2131230854;
        public static int border_fill = 2131230856;
        public static int border_fill_green = 2131230857;
        public static int border_fill_grey = 2131230858;
        public static int border_fill_white = 2131230859;
        public static int border_fill_yellow = 2131230860;
        public static int border_outline = 2131230861;
        public static int border_outline_yellow = 2131230862;
        public static int border_round = 2131230863;
        public static int border_rounddark = 2131230864;
        public static int border_roundlight = 2131230865;
        public static int border_shadow = 2131230866;
        public static int btnbga = 2131230876;
        public static int btnbgb = 2131230877;
        public static int btnbgc = 2131230878;
        public static int btnicona = 2131230879;
        public static int btniconb = 2131230880;
        public static int btniconc = 2131230881;
        public static int check = 2131230882;
        public static int checkgd = 2131230883;
        public static int closew = 2131230884;
        public static int deep_scan = 2131230906;
        public static int deep_scan_pic = 2131230907;
        public static int delete = 2131230908;
        public static int deletecircle = 2131230909;
        public static int dialog_icon = 2131230915;
        /**
         * The doc, docx and pdf entries come in several variants, for example doc, doc_a,
         * doc_filea, doc_fol and doc_new at 2131230916 through 2131230920, and each variant is its
         * own value.
         */
        public static int doc = 2131230916;
        public static int doc_a = 2131230917;
        public static int doc_filea = 2131230918;
        public static int doc_fol = 2131230919;
        public static int doc_new = 2131230920;
        public static int docw = 2131230921;
        public static int docx_a = 2131230922;
        public static int docx_new = 2131230923;
        public static int docxfile = 2131230924;
        public static int eng = 2131230928;
        public static int expand = 2131230929;
        public static int favorite = 2131230930;
        public static int favorite_background = 2131230931;
        public static int favorite_new = 2131230932;
        public static int favorite_white = 2131230933;
        public static int favoritecircle = 2131230934;
        public static int favoriteupper = 2131230935;
        public static int file_access = 2131230936;
        public static int fill_grey = 2131230937;
        public static int filter = 2131230938;
        public static int filter_background = 2131230939;
        public static int french = 2131230941;
        public static int german = 2131230942;
        public static int ic_arrowx = 2131230949;
        public static int ic_close_black_24dp = 2131230959;
        public static int ic_launcher_background = 2131230965;
        public static int ic_launcher_foreground = 2131230966;
        public static int icon = 2131230979;
        public static int icsearch = 2131230980;
        public static int img = 2131230981;
        public static int indicator = 2131230983;
        public static int indicator_selector = 2131230984;
        public static int indo = 2131230985;
        /**
         * Listed by name, so intro_img_three (2131230987) falls between intro_img_one (2131230986)
         * and intro_img_two (2131230988); the values follow text order, not the order the words
         * suggest.
         */
        public static int intro_img_one = 2131230986;
        public static int intro_img_three = 2131230987;
        public static int intro_img_two = 2131230988;
        public static int italy = 2131230989;
        public static int jap = 2131230990;
        public static int language_icon = 2131230992;
        public static int main = 2131231005;
        public static int message = 2131231017;
        public static int more = 2131231018;
        public static int nodata = 2131231057;
        public static int notification = 2131231058;
        public static int pause = 2131231074;
        public static int pay = 2131231075;
        public static int pdf = 2131231076;
        public static int pdf_a = 2131231077;
        public static int pdf_new = 2131231078;
        public static int photo_video = 2131231079;
        public static int pin = 2131231080;
        public static int pincircle = 2131231081;
        public static int pinicon = 2131231082;
        public static int play = 2131231083;
        public static int playx = 2131231084;
        public static int potugese = 2131231085;
        public static int rateus = 2131231086;
        public static int recent_deleted = 2131231087;
        /**
         * restore also exists in id (2131362367) and in string (2131951953); only the group prefix
         * tells the three fields apart.
         */
        public static int restore = 2131231088;
        public static int round_rect = 2131231089;
        public static int rus = 2131231090;
        public static int scan_doc = 2131231091;
        public static int scan_document = 2131231092;
        public static int scan_img = 2131231093;
        public static int scan_now = 2131231094;
        public static int scan_pic = 2131231095;
        public static int scan_pic_ = 2131231096;
        public static int scan_video = 2131231097;
        public static int scan_video_bg = 2131231098;
        public static int scandocument = 2131231099;
        public static int scanimage = 2131231100;
        public static int scanvideo = 2131231101;
        /**
         * sel (2131231102) and unsel (2131231121) are far apart in value even though their names
         * pair up, because the fields between them sort between them by name.
         */
        public static int sel = 2131231102;
        public static int select_indicator = 2131231103;
        public static int share_img = 2131231104;
        public static int spannish = 2131231105;
        public static int splash_bg = 2131231106;
        public static int splash_bgv = 2131231107;
        public static int splash_icon = 2131231108;
        public static int splash_icon_small = 2131231109;
        public static int splashx = 2131231111;
        public static int star_p = 2131231112;
        public static int transp = 2131231116;
        public static int trash = 2131231117;
        public static int turkey = 2131231118;
        public static int uncheck = 2131231119;
        public static int unpincircle = 2131231120;
        public static int unsel = 2131231121;
        public static int view_favorites = 2131231122;
        public static int view_pic = 2131231123;
        public static int view_restored = 2131231124;
        public static int whatsapp = 2131231125;
        public static int whatsapp_deleted_data = 2131231126;

        private drawable() {}
    }

    /**
     * View ids, the largest group here. Values start at about_layout's 2131361806 and end at
     * whats_delete_img's 2131362578, with gaps throughout, so the values leave room between
     * entries and are not a packed sequence.
     */
    public static final class id {
        public static int about_layout = 2131361806;
        public static int above_lay = 2131361808;
        public static int action_delete = 2131361855;
        public static int activity_settings = 2131361866;
        public static int add = 2131361868;
        public static int after_loading_layout = 2131361872;
        public static int all_text = 2131361891;
        public static int allfile_lay = 2131361892;
        public static int anim = 2131361894;
        public static int anim_view = 2131361895;
        public static int animation_view = 2131361898;
        public static int avatar = 2131361909;
        public static int back = 2131361911;
        /**
         * back (2131361911), backBtn (2131361912) and back_to_home (2131361913) are distinct. Java
         * names are case-sensitive and backBtn sorts before back_to_home because capitals come
         * before the underscore in character order.
         */
        public static int backBtn = 2131361912;
        public static int back_to_home = 2131361913;
        public static int background_lay = 2131361915;
        public static int btnClose = 2131361934;
        public static int btn_cancel = 2131361935;
        public static int btn_layout = 2131361936;
        public static int btn_try = 2131361937;
        public static int btnshare = 2131361938;
        /**
         * The eight bullet ids are consecutive, 2131361939 to 2131361946, because no two-digit
         * bullet name sorts between them; the numbered text ids below behave differently.
         */
        public static int bullet1 = 2131361939;
        public static int bullet2 = 2131361940;
        public static int bullet3 = 2131361941;
        public static int bullet4 = 2131361942;
        public static int bullet5 = 2131361943;
        public static int bullet6 = 2131361944;
        public static int bullet7 = 2131361945;
        public static int bullet8 = 2131361946;
        public static int button_cancel = 2131361948;
        public static int button_filter = 2131361949;
        public static int cancel_webview = 2131361955;
        public static int check_img = 2131361965;
        public static int chkmark = 2131361968;
        public static int city_image = 2131361971;
        public static int city_name = 2131361972;
        public static int confrom_btn = 2131361981;
        public static int container = 2131361983;
        public static int contc = 2131361984;
        public static int datanot = 2131361999;
        public static int deep_scan = 2131362004;
        public static int deep_scan_doc = 2131362005;
        public static int deep_scan_list = 2131362006;
        public static int deep_scan_vid = 2131362007;
        /**
         * These four deepscanz ids are separate from the deep_scan ids just above them, each
         * exactly four higher: deep_scan is 2131362004 and deepscanz is 2131362008, and the same
         * gap holds for the doc, list and vid pairs.
         */
        public static int deepscanz = 2131362008;
        public static int deepscanz_doc = 2131362009;
        public static int deepscanz_list = 2131362010;
        public static int deepscanz_vid = 2131362011;
        public static int delete_btn = 2131362013;
        public static int delete_chat = 2131362014;
        public static int delete_forever = 2131362015;
        public static int deselect_all_btn = 2131362018;
        public static int dialog_btn_dismiss = 2131362025;
        public static int directory_path = 2131362029;
        public static int dots = 2131362035;
        public static int drawer = 2131362044;
        public static int editTextSearch = 2131362061;
        /**
         * enable_button, enable_button1 and enable_buttonx hold the consecutive values 2131362066
         * to 2131362068.
         */
        public static int enable_button = 2131362066;
        public static int enable_button1 = 2131362067;
        public static int enable_buttonx = 2131362068;
        public static int enter_name = 2131362073;
        public static int favorite_btn = 2131362079;
        public static int favoriteicon = 2131362080;
        public static int favorites = 2131362081;
        public static int filter = 2131362086;
        public static int filterlay = 2131362087;
        public static int firstlayout = 2131362088;
        public static int folder_counts = 2131362097;
        public static int fullscreen_content = 2131362101;
        public static int grant_button = 2131362107;
        public static int hug = 2131362123;
        public static int imag_lay = 2131362130;
        public static int imag_nav = 2131362131;
        public static int image = 2131362132;
        public static int image_found_layout = 2131362133;
        public static int image_main = 2131362134;
        public static int image_mains = 2131362135;
        public static int image_not_found_layout = 2131362136;
        public static int imageview = 2131362137;
        public static int imgDisplay = 2131362138;
        public static int imgback = 2131362139;
        public static int imgfavorite = 2131362140;
        public static int imgnodata = 2131362141;
        public static int imgrestore = 2131362142;
        public static int jk = 2131362151;
        public static int l1 = 2131362154;
        public static int l2 = 2131362155;
        public static int lang_btn = 2131362158;
        public static int lang_img = 2131362159;
        public static int langtype = 2131362160;
        public static int lastlayout = 2131362161;
        public static int lay_all = 2131362162;
        public static int lay_pic = 2131362163;
        public static int lay_webview = 2131362164;
        public static int list = 2131362173;
        public static int load = 2131362176;
        public static int loading_layout = 2131362177;
        public static int lottieAnimationView = 2131362178;
        public static int messagefrg = 2131362208;
        public static int more_layout = 2131362217;
        public static int my_template_chooselang = 2131362242;
        public static int my_template_selectlang = 2131362243;
        public static int name_ed = 2131362244;
        public static int nextBtn = 2131362260;
        public static int notextmsg = 2131362266;
        public static int notify_lay = 2131362270;
        public static int number_text = 2131362271;
        public static int o = 2131362272;
        public static int o1 = 2131362273;
        public static int o2 = 2131362274;
        public static int o3 = 2131362275;
        public static int o4 = 2131362276;
        public static int o5 = 2131362277;
        public static int o6 = 2131362278;
        public static int o7 = 2131362279;
        public static int ok = 2131362284;
        public static int one = 2131362287;
        public static int pager = 2131362306;
        public static int parent_layout = 2131362311;
        public static int path_text = 2131362316;
        public static int permission_lay = 2131362319;
        public static int permission_text = 2131362320;
        public static int permission_text1 = 2131362321;
        /**
         * photo1 to photo3 are consecutive, 2131362322 to 2131362324.
         */
        public static int photo1 = 2131362322;
        public static int photo2 = 2131362323;
        public static int photo3 = 2131362324;
        public static int pin_img = 2131362326;
        public static int pin_imgz = 2131362327;
        public static int pin_layout = 2131362328;
        public static int pin_recycler = 2131362329;
        public static int play = 2131362330;
        public static int play_pause = 2131362331;
        public static int playvideo = 2131362332;
        public static int preload_layout = 2131362336;
        public static int preload_lottieAnimationView = 2131362337;
        public static int preload_text = 2131362338;
        public static int preview = 2131362340;
        public static int pro_bar = 2131362342;
        public static int progress_web = 2131362345;
        public static int r1 = 2131362346;
        public static int rate_layout = 2131362348;
        public static int rec_lay = 2131362351;
        public static int rec_layoutx = 2131362352;
        /**
         * recyclerView (2131362354), recycler_view (2131362355) and recyclerview (2131362360)
         * differ only in case and underscores, and each is its own field with its own value.
         */
        public static int recyclerView = 2131362354;
        public static int recycler_view = 2131362355;
        public static int recycler_view_doc = 2131362356;
        public static int recycler_view_name = 2131362357;
        public static int recycler_view_photo = 2131362358;
        public static int recyclerfavorite = 2131362359;
        public static int recyclerview = 2131362360;
        public static int recyclerview_zero = 2131362361;
        public static int rel = 2131362362;
        public static int restore = 2131362367;
        public static int restore_btn = 2131362368;
        public static int scan = 2131362383;
        public static int scanz = 2131362384;
        public static int search_lay = 2131362397;
        public static int secondlayout = 2131362403;
        public static int select_all_btn = 2131362404;
        public static int selection_layout = 2131362407;
        public static int share_layout = 2131362409;
        public static int show = 2131362413;
        public static int show_gallery = 2131362417;
        public static int show_galleryx = 2131362418;
        public static int slidelinearlayout = 2131362423;
        public static int spinner_date = 2131362432;
        public static int spinner_name = 2131362433;
        public static int spinner_size = 2131362434;
        public static int spinner_type = 2131362435;
        public static int super_txt = 2131362457;
        public static int swipeRefreshLayout = 2131362459;
        public static int swipeRefreshLayout_img = 2131362460;
        public static int switch1 = 2131362461;
        public static int switch2 = 2131362462;
        public static int tabs = 2131362464;
        public static int text = 2131362478;
        /**
         * Numbered names follow text order, not numeric order. text1 is 2131362479, then text10 to
         * text15 take 2131362480 to 2131362485, and text2 is 2131362486, seven above text1 rather
         * than one.
         */
        public static int text1 = 2131362479;
        public static int text10 = 2131362480;
        public static int text11 = 2131362481;
        public static int text12 = 2131362482;
        public static int text13 = 2131362483;
        public static int text14 = 2131362484;
        public static int text15 = 2131362485;
        public static int text2 = 2131362486;
        public static int text3 = 2131362487;
        public static int text4 = 2131362488;
        public static int text5 = 2131362489;
        public static int text6 = 2131362490;
        public static int text7 = 2131362491;
        public static int text8 = 2131362492;
        public static int text9 = 2131362493;
        /**
         * textView (2131362499) and textView1 (2131362500) are adjacent values but separate ids.
         */
        public static int textView = 2131362499;
        public static int textView1 = 2131362500;
        public static int text_aboutp = 2131362503;
        public static int text_no = 2131362507;
        public static int texte = 2131362508;
        public static int textp = 2131362515;
        public static int toolbar = 2131362521;
        public static int toolbar_list = 2131362522;
        public static int toolbar_title = 2131362523;
        public static int trash_delete = 2131362538;
        public static int trash_delete_img = 2131362539;
        public static int txt_name = 2131362541;
        public static int txtdocuments = 2131362542;
        public static int txtfavcount = 2131362543;
        public static int txtfavorite = 2131362544;
        public static int txtfavoritex = 2131362545;
        public static int txtfilescount = 2131362546;
        public static int txtimages = 2131362547;
        public static int txtrecent = 2131362548;
        public static int txtvideos = 2131362549;
        public static int unlim_lay = 2131362553;
        public static int view2 = 2131362558;
        /**
         * view_pager (2131362561) and viewpager (2131362570) are different ids despite the
         * near-identical names.
         */
        public static int view_pager = 2131362561;
        public static int view_rec = 2131362562;
        public static int view_recf = 2131362563;
        public static int view_restore = 2131362564;
        public static int viewpager = 2131362570;
        public static int viewscanz = 2131362571;
        public static int viewtxtz = 2131362572;
        public static int webview = 2131362575;
        public static int whats_delete = 2131362577;
        public static int whats_delete_img = 2131362578;

        private id() {}
    }

    /**
     * Layout ids. activity_super__list (2131558438) and activity_super__list_with_zero
     * (2131558439) are separate layouts, and names with a doubled underscore must be written with
     * both underscores to match.
     */
    public static final class layout {
        public static int activity_choose__language = 2131558428;
        public static int activity_favourite = 2131558429;
        public static int activity_introduction_slide = 2131558430;
        public static int activity_language_select = 2131558431;
        public static int activity_purchase = 2131558433;
        public static int activity_restore__pictures = 2131558434;
        public static int activity_settings = 2131558435;
        public static int activity_splash = 2131558436;
        public static int activity_super__folder = 2131558437;
        public static int activity_super__list = 2131558438;
        public static int activity_super__list_with_zero = 2131558439;
        public static int activity_super__main = 2131558440;
        public static int activity_super_full_restore_view_photos = 2131558441;
        public static int activity_super_viewphotos = 2131558442;
        public static int bottom_lay = 2131558444;
        /**
         * cust_dialog_pur (2131558447) and cust_dialog_purc (2131558448) are distinct entries one
         * trailing letter apart.
         */
        public static int cust_dialog_pur = 2131558447;
        public static int cust_dialog_purc = 2131558448;
        public static int custdiloge = 2131558449;
        public static int dialog_pg = 2131558466;
        public static int dialog_transition_time = 2131558468;
        public static int favorite_itemlayout = 2131558475;
        public static int filterdialog = 2131558476;
        public static int for_main_layout = 2131558477;
        public static int fragment_doc = 2131558478;
        public static int fragment_main = 2131558479;
        public static int fragment_message = 2131558480;
        public static int fragment_photo = 2131558481;
        public static int item_introduction = 2131558486;
        public static int item_lang_card = 2131558487;
        public static int item_pin = 2131558488;
        public static int perdialog = 2131558550;
        public static int play_dialogx = 2131558551;
        public static int simple_lay = 2131558555;
        public static int super_folder_item = 2131558556;
        public static int super_restore_view_layout = 2131558557;

        private layout() {}
    }

    /**
     * A single menu id, 2131689472.
     */
    public static final class menu {
        public static int menu_select = 2131689472;

        private menu() {}
    }

    /**
     * Two adjacent ids, 2131755008 and 2131755009, for the plain and the round variant.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    /**
     * Raw resource ids. load_pic (2131886087) and pic_load (2131886091) are separate entries, as
     * are pre_load and pre_loads and search_load and search_loads, so the word order and any
     * trailing s matter.
     */
    public static final class raw {
        public static int addcart = 2131886080;
        public static int apifile = 2131886081;
        public static int auth_check = 2131886082;
        public static int dev_api = 2131886083;
        public static int googleserviceapi = 2131886086;
        public static int load_pic = 2131886087;
        public static int loadc = 2131886088;
        public static int loadyel = 2131886089;
        public static int no_found = 2131886090;
        public static int pic_load = 2131886091;
        public static int pre_load = 2131886092;
        public static int pre_loads = 2131886093;
        public static int prem = 2131886094;
        public static int raw_p = 2131886095;
        public static int search_load = 2131886096;
        public static int search_loads = 2131886097;
        public static int service_accountfile = 2131886098;
        public static int speed = 2131886099;

        private raw() {}
    }

    /**
     * String ids. Names are sorted by character code, so those starting with a capital come first,
     * then the one starting with an underscore, then the lowercase ones: Continue through Videos
     * hold 2131951616 to 2131951620 and _00_00 holds 2131951621.
     */
    public static final class string {
        /**
         * The capital C keeps this a legal identifier, because lowercase continue is a reserved
         * word in Java and cannot name a field.
         */
        public static int Continue = 2131951616;
        public static int Documents = 2131951617;
        public static int Favorite = 2131951618;
        public static int Images = 2131951619;
        public static int Videos = 2131951620;
        /**
         * The leading underscore keeps this a legal identifier, since a Java name cannot start
         * with a digit.
         */
        public static int _00_00 = 2131951621;
        public static int ad_attribution = 2131951649;
        public static int all_file_access = 2131951650;
        public static int all_files_access = 2131951651;
        public static int all_photos = 2131951652;
        public static int all_vid = 2131951653;
        public static int alldata = 2131951654;
        public static int allow = 2131951655;
        public static int allow_txt = 2131951656;
        public static int app_name = 2131951658;
        /**
         * are_you_sure and sure (2131952006) are separate strings, as are allow and allow_txt;
         * each reference picks exactly one of them.
         */
        public static int are_you_sure = 2131951660;
        public static int back = 2131951661;
        public static int back_to_home = 2131951662;
        public static int background = 2131951663;
        public static int background_permission = 2131951664;
        public static int below_path = 2131951665;
        public static int cancel = 2131951679;
        public static int cancel_pur = 2131951680;
        public static int chat = 2131951684;
        public static int clickhere = 2131951686;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951687;
        public static int confirm = 2131951706;
        public static int data = 2131951708;
        public static int data_no = 2131951709;
        public static int deep_scan = 2131951710;
        public static int default_web_client_id = 2131951711;
        public static int delete = 2131951712;
        public static int delete_purchasedetail = 2131951713;
        public static int delete_purchasetitle = 2131951714;
        public static int deleted_photo_recovery = 2131951715;
        public static int deselect_all = 2131951716;
        public static int detect = 2131951717;
        public static int detectdoc = 2131951718;
        public static int dialog_seekbar_transition_time = 2131951719;
        /**
         * The step from dialog_seekbar_transition_time at 2131951719 to disconnect at 2131951720
         * is one, but other neighbours in this group are dozens apart, so gaps vary without
         * pattern.
         */
        public static int disconnect = 2131951720;
        public static int doc_ = 2131951721;
        public static int doc_rest = 2131951722;
        public static int doc_txt = 2131951723;
        public static int document = 2131951724;
        public static int done = 2131951725;
        public static int enable = 2131951726;
        public static int eng = 2131951727;
        public static int enter_search_term = 2131951728;
        public static int exit = 2131951731;
        public static int faild = 2131951735;
        public static int file_access = 2131951740;
        public static int file_name = 2131951741;
        public static int filter = 2131951742;
        public static int finish = 2131951743;
        public static int firebase_database_url = 2131951744;
        public static int fiv_pic = 2131951745;
        public static int fiv_vid = 2131951746;
        public static int folder = 2131951747;
        public static int fort_pic = 2131951748;
        public static int fort_vid = 2131951749;
        public static int forx = 2131951750;
        public static int found = 2131951751;
        public static int fr = 2131951752;
        public static int full_vid = 2131951753;
        public static int gcm_defaultSenderId = 2131951754;
        public static int google_api_key = 2131951755;
        public static int google_app_id = 2131951756;
        public static int google_crash_reporting_api_key = 2131951757;
        public static int google_storage_bucket = 2131951758;
        public static int googleplay = 2131951759;
        public static int gr = 2131951760;
        public static int grant_permission = 2131951761;
        public static int grantdismiss = 2131951762;
        public static int img_rest = 2131951765;
        public static int jap = 2131951767;
        public static int loading = 2131951768;
        public static int moreapp = 2131951808;
        public static int mores = 2131951809;
        public static int msg_pend = 2131951810;
        public static int navigation_drawer_close = 2131951882;
        public static int navigation_drawer_open = 2131951883;
        public static int newversion_updatetxt = 2131951884;
        public static int next = 2131951885;
        public static int no_app_found = 2131951886;
        public static int no_doc_found = 2131951887;
        public static int no_image_found = 2131951888;
        public static int no_message_yet = 2131951889;
        public static int no_vid_found = 2131951890;
        public static int notfound = 2131951891;
        public static int notification = 2131951892;
        public static int notification_reader = 2131951893;
        public static int notify_t = 2131951897;
        public static int ok = 2131951906;
        public static int one_pic = 2131951907;
        public static int one_vid = 2131951908;
        public static int onetxt = 2131951909;
        public static int onevtxt = 2131951910;
        public static int pend = 2131951916;
        public static int per_req = 2131951917;
        public static int per_txt = 2131951918;
        public static int permission_required = 2131951919;
        public static int photo = 2131951920;
        public static int photo_txt = 2131951921;
        public static int pic_rest = 2131951922;
        public static int picture_count = 2131951923;
        public static int pin_imgz = 2131951924;
        public static int play = 2131951925;
        public static int plz_select = 2131951926;
        public static int plz_select_data = 2131951927;
        public static int plz_select_vid = 2131951928;
        public static int plz_update = 2131951929;
        public static int plzallow = 2131951930;
        public static int pref_key_transition_time = 2131951931;
        public static int premium = 2131951932;
        public static int premiumf = 2131951933;
        public static int project_id = 2131951934;
        public static int pt = 2131951935;
        public static int pur_charges = 2131951936;
        public static int pur_str = 2131951937;
        public static int pur_string = 2131951938;
        public static int purchase = 2131951939;
        public static int r_data_notify = 2131951940;
        public static int r_data_sub = 2131951941;
        public static int r_doc_notify = 2131951942;
        public static int r_doc_sub = 2131951943;
        public static int r_photo_notify = 2131951944;
        public static int r_photo_sub = 2131951945;
        public static int r_video_notify = 2131951946;
        public static int r_video_sub = 2131951947;
        public static int rate_app = 2131951948;
        public static int rate_us = 2131951949;
        public static int rate_us_dialog_delete = 2131951950;
        public static int rate_us_dialog_recover = 2131951951;
        public static int reftxt = 2131951952;
        public static int restore = 2131951953;
        public static int restore_doc = 2131951954;
        public static int restore_image_directory = 2131951955;
        public static int restore_images_in_gallery = 2131951956;
        public static int restore_purchasedetail = 2131951957;
        public static int restore_purchasetitle = 2131951958;
        public static int restore_to = 2131951959;
        public static int restore_vid = 2131951960;
        public static int restore_video_in_gallery = 2131951961;
        public static int restorepath = 2131951962;
        public static int ru = 2131951963;
        public static int scan_completed = 2131951971;
        public static int scan_completed_successfully = 2131951972;
        public static int scan_doc = 2131951973;
        public static int scan_now = 2131951974;
        public static int scan_video = 2131951975;
        public static int sectxt = 2131951980;
        public static int select_all = 2131951981;
        public static int select_lang = 2131951982;
        public static int select_option = 2131951983;
        public static int select_pic = 2131951984;
        public static int selected_folder = 2131951985;
        public static int setting = 2131951986;
        public static int share = 2131951987;
        public static int show_restore = 2131951988;
        public static int show_restore_doc = 2131951989;
        public static int show_restore_images = 2131951990;
        public static int show_restore_vid = 2131951991;
        public static int skip_now = 2131951994;
        /**
         * sliderD1 to sliderD4 hold 2131951995 to 2131951998 and sliderT1 to sliderT4 hold
         * 2131951999 to 2131952002, two consecutive runs of four.
         */
        public static int sliderD1 = 2131951995;
        public static int sliderD2 = 2131951996;
        public static int sliderD3 = 2131951997;
        public static int sliderD4 = 2131951998;
        public static int sliderT1 = 2131951999;
        public static int sliderT2 = 2131952000;
        public static int sliderT3 = 2131952001;
        public static int sliderT4 = 2131952002;
        public static int sp = 2131952004;
        public static int sure = 2131952006;
        public static int switch_to_deleted_photos = 2131952007;
        public static int switch_to_deleted_videos = 2131952008;
        public static int tell = 2131952011;
        public static int thanks = 2131952012;
        public static int thirdtxt = 2131952013;
        public static int thirdvtxt = 2131952014;
        public static int thr_pic = 2131952015;
        public static int thr_vid = 2131952016;
        public static int title_pend = 2131952017;
        public static int trash = 2131952018;
        public static int two_pic = 2131952019;
        public static int two_vid = 2131952020;
        public static int unlimi_pic = 2131952021;
        public static int unlimi_vid = 2131952022;
        public static int update = 2131952023;
        public static int verify_pur = 2131952024;
        public static int verify_pur_doc = 2131952025;
        public static int verify_pur_vid = 2131952026;
        public static int vid = 2131952027;
        public static int video = 2131952028;
        public static int video_rest = 2131952029;
        public static int view = 2131952030;
        public static int view_documents = 2131952031;
        public static int view_picture = 2131952032;
        public static int view_pictures = 2131952033;
        public static int view_restored = 2131952034;
        public static int wait = 2131952035;
        public static int whats_delete = 2131952037;
        public static int whatsapp_data_recovery = 2131952038;
        public static int yes = 2131952039;

        private string() {}
    }

    /**
     * Style ids. The fields are in character-code order, but here the values do not follow that
     * order, so the position of a field says nothing about its value.
     */
    public static final class style {
        /**
         * Listed first because D (character code 68) sorts before the underscore (95), yet its
         * value 2132017156 is above Alert_Button_Neutral's 2132017152.
         */
        public static int AlertDialogTheme = 2132017156;
        public static int Alert_Button_Neutral = 2132017152;
        public static int Alert_Button_Positive = 2132017153;
        /**
         * AppTheme is 2132017166, and its underscore variants, listed after AppTheme2 and
         * AppThemeV, hold 2132017167 to 2132017178. AppTheme2 and AppThemeV hold 2132017179 and
         * 2132017180, and AppTheme_splash, listed last, holds 2132017181.
         */
        public static int AppTheme = 2132017166;
        public static int AppTheme2 = 2132017179;
        public static int AppThemeV = 2132017180;
        public static int AppTheme_AdAttribution = 2132017167;
        public static int AppTheme_AppBarOverlay = 2132017168;
        public static int AppTheme_Barsp = 2132017169;
        public static int AppTheme_CenterAnimation = 2132017170;
        public static int AppTheme_NoActionBar = 2132017171;
        public static int AppTheme_NoActionBarF = 2132017172;
        public static int AppTheme_NoActionBarM = 2132017173;
        public static int AppTheme_NoActionBarSup = 2132017174;
        public static int AppTheme_NoActionBarT = 2132017175;
        public static int AppTheme_NoActionBarx = 2132017176;
        public static int AppTheme_PopupOverlay = 2132017177;
        public static int AppTheme_WhiteAccent = 2132017178;
        public static int AppTheme_splash = 2132017181;
        public static int Appdialog = 2132017182;
        public static int CSplashTheme = 2132017460;
        public static int ClickableImageView = 2132017464;
        public static int CustomAlertDialog = 2132017465;
        public static int CustomAlertDialogv = 2132017466;
        public static int CustomSplashTheme = 2132017467;
        public static int DialogTheme = 2132017469;
        public static int Hidden_pic_layout = 2132017470;
        public static int MyActionBar = 2132017502;
        public static int MyActionButtonOverflow = 2132017503;
        public static int MyAlertDialogStyle = 2132017504;
        public static int MyAlertDialogStyleX = 2132017505;
        public static int Theme_BasicAppSample = 2132017779;
        public static int Theme_BasicAppSample_NoActionBar = 2132017780;
        public static int Theme_MyApplication = 2132017866;
        public static int Theme_RemoveSplashScreenTheme = 2132017867;
        public static int Theme_RemoveSplashScreenThemeX = 2132017868;
        public static int ToolbarStyle = 2132017990;
        public static int ToolbarStyle_DrawerIcon = 2132017991;
        public static int ToolbarStyle_Overflow = 2132017992;
        public static int for_layout_btnd = 2132018390;
        public static int titleStyle = 2132018391;
        public static int toolbartheme = 2132018392;

        private style() {}
    }

    /**
     * Groups attribute ids for one styleable set: the int array lists the ids, and each
     * RoundedHorizontalProgress_ field is a position in that array. An index field and the array
     * must therefore change together.
     */
    public static final class styleable {
        /**
         * Has no initializer, so Java gives this static int its default value 0.
         * RoundedHorizontalProgress[0] is 2130968651, which equals attr.backgroundColor.
         */
        public static int RoundedHorizontalProgress_backgroundColor;
        /**
         * RoundedHorizontalProgress[1] is 2130969231, equal to attr.isRounded.
         */
        public static int RoundedHorizontalProgress_isRounded = 1;
        /**
         * RoundedHorizontalProgress[2] is 2130969606, equal to attr.progressColor.
         */
        public static int RoundedHorizontalProgress_progressColor = 2;
        /**
         * Element order is fixed by the index fields above, 0, 1 and 2; swapping two elements
         * makes each index yield the other attribute's id. The elements are literal numbers, not
         * references to the attr fields, so a change in attr does not carry over here.
         */
        public static int[] RoundedHorizontalProgress = {2130968651, 2130969231, 2130969606};

        private styleable() {}
    }

    /**
     * XML resource ids: 2132148224, then 2132148230 and 2132148231, with a gap of six after the
     * first.
     */
    public static final class xml {
        public static int data_extraction_rules = 2132148224;
        public static int provider_paths = 2132148230;
        public static int remote_config_defaults = 2132148231;

        private xml() {}
    }
}
