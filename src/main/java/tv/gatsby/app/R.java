package tv.gatsby.app;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs = 2130903040;

        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

        public static final int letterAvatarBackgroundColors = 2130903044;
    }

    public static final class color {
        private color() {}

        public static final int actionBarColor = 2131099675;

        public static final int alizarinColor = 2131099676;

        public static final int amethystColor = 2131099677;

        public static final int appBackgroundColor = 2131099680;

        public static final int asbestosColor = 2131099681;

        public static final int balloonBackgroundColor = 2131099691;

        public static final int belizeHoldeColor = 2131099692;

        public static final int black = 2131099693;

        public static final int black30Off = 2131099694;

        public static final int black50Off = 2131099695;

        public static final int black80Off = 2131099696;

        public static final int buttonDisabledColor = 2131099707;

        public static final int carrotColor = 2131099716;

        public static final int channelViewedColor = 2131099717;

        public static final int chat_go_to_last_message_outline = 2131099718;

        public static final int chat_others_background = 2131099719;

        public static final int chat_reply_text_color = 2131099720;

        public static final int chat_select = 2131099721;

        public static final int colorOnPrimary = 2131099722;

        public static final int colorOnSecondary = 2131099723;

        public static final int colorPrimary = 2131099724;

        public static final int colorPrimaryVariant = 2131099725;

        public static final int colorSecondary = 2131099726;

        public static final int colorSecondaryVariant = 2131099727;

        public static final int color_bottom_bar = 2131099728;

        public static final int color_state_button = 2131099729;

        public static final int color_state_secondary_button = 2131099730;

        public static final int color_switch_thumb = 2131099731;

        public static final int color_switch_track = 2131099732;

        public static final int concreteColor = 2131099757;

        public static final int deleteChannelBackgroundColor = 2131099758;

        public static final int emailIconBackgroundColor = 2131099801;

        public static final int emeraldColor = 2131099802;

        public static final int error_notification_bar = 2131099805;

        public static final int error_notification_bar_text = 2131099806;

        public static final int facebookIconBackgroundColor = 2131099815;

        public static final int filePickerBackgroundColor = 2131099816;

        public static final int googleIconBackgroundColor = 2131099819;

        public static final int grayColor = 2131099820;

        public static final int greenSeaColor = 2131099821;

        public static final int introOverlayColor = 2131099824;

        public static final int letterAvatarTextColor = 2131099825;

        public static final int logoColor = 2131099826;

        public static final int markReadUnreadBackgroundColor = 2131100239;

        public static final int midnightBlueColor = 2131100396;

        public static final int monetizationTypeColorBuy = 2131100397;

        public static final int monetizationTypeColorCinema = 2131100398;

        public static final int monetizationTypeColorFlatrate = 2131100399;

        public static final int monetizationTypeColorFree = 2131100400;

        public static final int monetizationTypeColorRent = 2131100401;

        public static final int moodFilterMainColor = 2131100402;

        public static final int muteUnmuteBackgroundColor = 2131100458;

        public static final int nephritisColor = 2131100459;

        public static final int orangeColor = 2131100463;

        public static final int pageIndicatorNormalColor = 2131100464;

        public static final int piterRiverColor = 2131100465;

        public static final int pomegranateColor = 2131100466;

        public static final int primaryLightColor = 2131100467;

        public static final int primaryTextColor = 2131100468;

        public static final int pumpkinColor = 2131100477;

        public static final int secondaryLightColor = 2131100480;

        public static final int secondaryTextColor = 2131100481;

        public static final int silverColor = 2131100486;

        public static final int statusBarColor = 2131100487;

        public static final int success_notification_bar = 2131100488;

        public static final int success_notification_bar_text = 2131100489;

        public static final int sunflowerColor = 2131100490;

        public static final int turquoiseColor = 2131100499;

        public static final int userCreepingColor = 2131100500;

        public static final int wetAsphaltColor = 2131100501;

        public static final int white = 2131100502;

        public static final int wisteriaColor = 2131100503;
    }

    public static final class dimen {
        private dimen() {}

        public static final int badge_horizontal_padding = 2131165271;

        public static final int badge_vertical_padding = 2131165272;

        public static final int balloon_width = 2131165273;

        public static final int bottom_menu_elevation = 2131165274;

        public static final int button_corner_round = 2131165277;

        public static final int button_corner_round_half = 2131165278;

        public static final int button_corner_round_medium = 2131165279;

        public static final int cast_avatar_size = 2131165283;

        public static final int cast_detail_social_icon_size = 2131165284;

        public static final int cast_social_media_icon_size = 2131165285;

        public static final int channel_avatar_size = 2131165286;

        public static final int channel_create_image_size = 2131165287;

        public static final int chat_avatar_size = 2131165288;

        public static final int chat_reaction_icon_size = 2131165289;

        public static final int chat_video_duration_gradient_background_height = 2131165290;

        public static final int circle_icon_border_width = 2131165291;

        public static final int circle_image_border_width = 2131165292;

        public static final int corner_radius_20 = 2131165317;

        public static final int corner_radius_8 = 2131165318;

        public static final int default_icon_button_size = 2131165320;

        public static final int default_icon_size = 2131165321;

        public static final int default_margin = 2131165322;

        public static final int default_stroke_width = 2131165323;

        public static final int divider_height = 2131165374;

        public static final int edit_profile_edit_text_height = 2131165375;

        public static final int episode_item_height = 2131165376;

        public static final int episode_item_image_radius = 2131165377;

        public static final int episode_season_item_height = 2131165378;

        public static final int episode_season_item_width = 2131165379;

        public static final int font_action_bar_subtitle = 2131165418;

        public static final int font_body = 2131165419;

        public static final int font_button = 2131165420;

        public static final int font_button_medium = 2131165421;

        public static final int font_button_small = 2131165422;

        public static final int font_head_line = 2131165423;

        public static final int font_intro = 2131165424;

        public static final int font_list_item_title = 2131165425;

        public static final int font_list_medium = 2131165426;

        public static final int font_list_small = 2131165427;

        public static final int font_list_title = 2131165428;

        public static final int font_media_more_count = 2131165429;

        public static final int font_modal_text = 2131165430;

        public static final int font_text_input = 2131165431;

        public static final int font_title = 2131165432;

        public static final int go_to_last_message_button_height = 2131165433;

        public static final int go_to_last_message_button_width = 2131165434;

        public static final int home_bottom_menu_icon_size = 2131165442;

        public static final int intro_font_icon_height = 2131165443;

        public static final int intro_icon_width = 2131165444;

        public static final int intro_logo_size = 2131165445;

        public static final int large_button_height = 2131165449;

        public static final int line_height = 2131165450;

        public static final int list_item_spacing = 2131165451;

        public static final int list_item_spacing_half = 2131165452;

        public static final int margin_10 = 2131165815;

        public static final int margin_100 = 2131165816;

        public static final int margin_12 = 2131165817;

        public static final int margin_120 = 2131165818;

        public static final int margin_2 = 2131165819;

        public static final int margin_24 = 2131165820;

        public static final int margin_32 = 2131165821;

        public static final int margin_4 = 2131165822;

        public static final int margin_48 = 2131165823;

        public static final int margin_6 = 2131165824;

        public static final int margin_64 = 2131165825;

        public static final int margin_8 = 2131165826;

        public static final int margin_80 = 2131165827;

        public static final int margin_minus_100 = 2131165828;

        public static final int media_view_overlay_height = 2131165866;

        public static final int medium_average_rating_bar_width = 2131165867;

        public static final int medium_button_height = 2131165868;

        public static final int medium_detail_icon_size = 2131165869;

        public static final int medium_detail_image_radius = 2131165870;

        public static final int medium_detail_items_height = 2131165871;

        public static final int medium_detail_where_to_watch_height = 2131165872;

        public static final int medium_detail_where_to_watch_item_size = 2131165873;

        public static final int medium_detail_where_to_watch_title_size = 2131165874;

        public static final int medium_review_more_button_size = 2131165875;

        public static final int medium_review_user_avatar_size = 2131165876;

        public static final int mood_filter_item_view_round = 2131165877;

        public static final int padding_16 = 2131166089;

        public static final int padding_2 = 2131166090;

        public static final int padding_24 = 2131166091;

        public static final int padding_4 = 2131166092;

        public static final int padding_40 = 2131166093;

        public static final int padding_8 = 2131166094;

        public static final int padding_80 = 2131166095;

        public static final int padding_minus_16 = 2131166096;

        public static final int post_item_avatar_size = 2131166097;

        public static final int post_item_description_skeleton_height = 2131166098;

        public static final int post_item_indicator_height = 2131166099;

        public static final int post_item_indicator_max_width = 2131166100;

        public static final int post_item_like_button_size = 2131166101;

        public static final int post_item_like_dislike_skeleton_height = 2131166102;

        public static final int post_item_likes_skeleton_height = 2131166103;

        public static final int post_item_mute_button_size = 2131166104;

        public static final int post_item_title_skeleton_height = 2131166105;

        public static final int profile_avatar_corner_radius = 2131166106;

        public static final int profile_avatar_photo_icon_size = 2131166107;

        public static final int profile_browse_avatar_progress_size = 2131166108;

        public static final int profile_genre_tag_check_box_size = 2131166109;

        public static final int profile_overview_avatar_size = 2131166110;

        public static final int profile_overview_button_height = 2131166111;

        public static final int profile_overview_button_radius = 2131166112;

        public static final int profile_post_count_height = 2131166113;

        public static final int profile_post_description_height = 2131166114;

        public static final int recommend_avatar_border_width = 2131166115;

        public static final int recommend_avatar_size = 2131166116;

        public static final int reply_mark_corner_radius = 2131166117;

        public static final int reply_mark_width = 2131166118;

        public static final int reply_medium_type_icon_size = 2131166119;

        public static final int search_user_item_check_size = 2131166120;

        public static final int search_user_item_image_size = 2131166121;

        public static final int service_selection_selected_icon_size = 2131166122;

        public static final int skeleton_text_view_height = 2131166123;

        public static final int skeleton_title_text_view_height = 2131166124;

        public static final int splash_font_icon_width = 2131166126;

        public static final int splash_logo_size = 2131166127;

        public static final int tag_skeleton_height = 2131166128;

        public static final int tag_skeleton_width = 2131166129;

        public static final int top_bar_height = 2131166138;

        public static final int top_bar_item_border_width = 2131166139;

        public static final int top_bar_item_height = 2131166140;

        public static final int user_add_post_icon_size = 2131166141;

        public static final int watch_list_item_border_width = 2131166142;

        public static final int watch_list_item_delete_button_size = 2131166143;

        public static final int watch_list_item_height = 2131166144;

        public static final int watch_list_item_width = 2131166145;

        public static final int watched_medium_circle_image_size = 2131166146;

        public static final int watched_medium_selection_view_height = 2131166147;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_chat_item_view = 2131230853;

        public static final int bg_chat_video_duration = 2131230854;

        public static final int bg_circle_1dp_border_primary = 2131230855;

        public static final int bg_circle_app_background = 2131230856;

        public static final int bg_circle_border = 2131230857;

        public static final int bg_circle_delete_button = 2131230858;

        public static final int bg_circle_gray_border = 2131230859;

        public static final int bg_circle_gray_border_primary = 2131230860;

        public static final int bg_circle_primary = 2131230861;

        public static final int bg_circle_white = 2131230862;

        public static final int bg_circle_white_border_primary = 2131230863;

        public static final int bg_corner_12 = 2131230864;

        public static final int bg_corner_18 = 2131230865;

        public static final int bg_corner_8 = 2131230866;

        public static final int bg_go_to_last_message = 2131230867;

        public static final int bg_left_side_round_16_alpha = 2131230868;

        public static final int bg_mood_filter_main = 2131230869;

        public static final int bg_mood_filter_sub1 = 2131230870;

        public static final int bg_mood_filter_sub2 = 2131230871;

        public static final int bg_post_item_page_indicator = 2131230872;

        public static final int bg_round_12_top_black80off = 2131230873;

        public static final int bg_round_13_secondary = 2131230874;

        public static final int bg_round_16_primary = 2131230875;

        public static final int bg_round_20_border_mood_filter_main = 2131230876;

        public static final int bg_round_20_border_mood_filter_sub1 = 2131230877;

        public static final int bg_round_20_border_mood_filter_sub2 = 2131230878;

        public static final int bg_round_20_mood_filter_main = 2131230879;

        public static final int bg_round_20_mood_filter_sub1 = 2131230880;

        public static final int bg_round_20_mood_filter_sub2 = 2131230881;

        public static final int bg_round_40_creeping = 2131230882;

        public static final int bg_round_40_outline_black = 2131230883;

        public static final int bg_round_40_outline_gray = 2131230884;

        public static final int bg_round_40_outline_white = 2131230885;

        public static final int bg_round_4_red = 2131230886;

        public static final int bg_round_64_primary = 2131230887;

        public static final int bg_round_64_secondary = 2131230888;

        public static final int bg_round_8_gray = 2131230889;

        public static final int bg_round_8_gray_border = 2131230890;

        public static final int bg_round_8_primary_border = 2131230891;

        public static final int bg_top_bar_add_item = 2131230892;

        public static final int divider_tag = 2131230944;

        public static final int filepicker_dash_line = 2131231024;

        public static final int filepicker_ic_audio = 2131231025;

        public static final int filepicker_ic_camera = 2131231026;

        public static final int filepicker_ic_checkmark = 2131231027;

        public static final int filepicker_ic_document = 2131231028;

        public static final int filepicker_ic_done = 2131231029;

        public static final int filepicker_ic_file = 2131231030;

        public static final int filepicker_ic_image = 2131231031;

        public static final int filepicker_ic_play = 2131231032;

        public static final int filepicker_ic_search = 2131231033;

        public static final int filepicker_ic_send = 2131231034;

        public static final int filepicker_ic_video = 2131231035;

        public static final int filepicker_shape_circle = 2131231036;

        public static final int filepicker_shape_radius_20 = 2131231037;

        public static final int filepicker_shape_radius_35 = 2131231038;

        public static final int filepicker_shape_square = 2131231039;

        public static final int ic_1_star_empty = 2131231042;

        public static final int ic_1_star_filled = 2131231043;

        public static final int ic_2_star_empty = 2131231044;

        public static final int ic_2_star_filled = 2131231045;

        public static final int ic_3_star_empty = 2131231046;

        public static final int ic_3_star_filled = 2131231047;

        public static final int ic_4_star_empty = 2131231048;

        public static final int ic_4_star_filled = 2131231049;

        public static final int ic_5_star_empty = 2131231050;

        public static final int ic_5_star_filled = 2131231051;

        public static final int ic_add_24 = 2131231052;

        public static final int ic_add_circle_24 = 2131231053;

        public static final int ic_arrow_down_24 = 2131231056;

        public static final int ic_arrow_upward_24 = 2131231057;

        public static final int ic_binoculars = 2131231058;

        public static final int ic_bookmark = 2131231059;

        public static final int ic_bookmark_fill = 2131231060;

        public static final int ic_camera_24 = 2131231067;

        public static final int ic_cancel_24 = 2131231068;

        public static final int ic_chat_bubble_24 = 2131231069;

        public static final int ic_check_24 = 2131231070;

        public static final int ic_check_circle_24 = 2131231071;

        public static final int ic_check_circle_outline_24 = 2131231072;

        public static final int ic_circle_checkbox = 2131231073;

        public static final int ic_close_24 = 2131231076;

        public static final int ic_content_copy_24 = 2131231077;

        public static final int ic_delete_24 = 2131231078;

        public static final int ic_done_24 = 2131231079;

        public static final int ic_email_24 = 2131231080;

        public static final int ic_eye = 2131231081;

        public static final int ic_eye_fill = 2131231082;

        public static final int ic_font_gatsby = 2131231084;

        public static final int ic_gb_notification = 2131231085;

        public static final int ic_home_24 = 2131231086;

        public static final int ic_instagram = 2131231087;

        public static final int ic_launcher_background = 2131231089;

        public static final int ic_launcher_foreground = 2131231090;

        public static final int ic_logo_facebook_24 = 2131231091;

        public static final int ic_logo_gatsby = 2131231092;

        public static final int ic_logo_google_24 = 2131231093;

        public static final int ic_logo_google_white_background = 2131231094;

        public static final int ic_mark_chat_read_24 = 2131231098;

        public static final int ic_mark_chat_unread_24 = 2131231099;

        public static final int ic_medium_rating_audience_negotive = 2131231100;

        public static final int ic_medium_rating_audience_positive = 2131231101;

        public static final int ic_medium_rating_audience_unavailable = 2131231102;

        public static final int ic_medium_rating_imdb = 2131231103;

        public static final int ic_medium_rating_metacritic = 2131231104;

        public static final int ic_medium_rating_tomato_certified = 2131231105;

        public static final int ic_medium_rating_tomato_negotive = 2131231106;

        public static final int ic_medium_rating_tomato_positive = 2131231107;

        public static final int ic_medium_rating_tomato_unavailable = 2131231108;

        public static final int ic_more_horizontal_24 = 2131231109;

        public static final int ic_paper_plane = 2131231114;

        public static final int ic_paper_plane_fill = 2131231115;

        public static final int ic_person_24 = 2131231116;

        public static final int ic_photo = 2131231117;

        public static final int ic_photo_library_24 = 2131231118;

        public static final int ic_play_arrow_24 = 2131231119;

        public static final int ic_play_button = 2131231120;

        public static final int ic_post_item_delete = 2131231121;

        public static final int ic_post_item_dislike = 2131231122;

        public static final int ic_post_item_like = 2131231123;

        public static final int ic_post_item_mute = 2131231124;

        public static final int ic_remove_circle_24 = 2131231125;

        public static final int ic_reply_24 = 2131231126;

        public static final int ic_search_24 = 2131231129;

        public static final int ic_send_24 = 2131231131;

        public static final int ic_thumb_down_alt_24 = 2131231132;

        public static final int ic_thumb_down_off_alt_24 = 2131231133;

        public static final int ic_thumb_up_alt_24 = 2131231134;

        public static final int ic_thumb_up_off_alt_24 = 2131231135;

        public static final int ic_twitter = 2131231136;

        public static final int ic_uncheck_circle_outline_24 = 2131231137;

        public static final int ic_video = 2131231138;

        public static final int ic_video_library_24 = 2131231139;

        public static final int ic_videocam_24 = 2131231140;

        public static final int ic_volume_off_24 = 2131231141;

        public static final int ic_volume_up_24 = 2131231142;

        public static final int img_placeholder = 2131231143;

        public static final int img_share = 2131231144;

        public static final int img_top10_background = 2131231145;

        public static final int img_top_10 = 2131231146;

        public static final int overlay_black = 2131231219;
    }

    public static final class font {
        private font() {}

        public static final int google_sans_bold = 2131296256;

        public static final int google_sans_medium = 2131296257;

        public static final int google_sans_regular = 2131296258;
    }

    public static final class id {
        private id() {}

        public static final int acceptButton = 2131361810;

        public static final int action_addPostFragment_to_mediaBrowserFragment = 2131361848;

        public static final int action_addPostFragment_to_postTagSearchMediaFragment = 2131361849;

        public static final int action_cancel = 2131361857;

        public static final int action_castDetailFragment_to_mediumDetailFragment = 2131361858;

        public static final int action_channelsFragment_to_chatFragment = 2131361859;

        public static final int action_channelsFragment_to_searchFriendsDialogFragment2 = 2131361860;

        public static final int action_chatFragment_to_mediaBrowserFragment2 = 2131361861;

        public static final int action_chatFragment_to_nav_medium_detail = 2131361862;

        public static final int action_chatFragment_to_nav_other_profile = 2131361863;

        public static final int action_chatFragment_to_selectionDialogFragment = 2131361864;

        public static final int action_chatFragment_to_usersDialogFragment2 = 2131361865;

        public static final int action_copy = 2131361868;

        public static final int action_delete = 2131361869;

        public static final int action_delete_review = 2131361870;

        public static final int action_dislike = 2131361871;

        public static final int action_done = 2131361873;

        public static final int action_edit = 2131361874;

        public static final int action_editProfileFragment_to_blockedUsersFragment = 2131361875;

        public static final int action_editProfileFragment_to_editGenresDialogFragment = 2131361876;

        public static final int action_editProfileFragment_to_editServicePricesFragment = 2131361877;

        public static final int action_editProfileFragment_to_editServicesDialogFragment = 2131361878;

        public static final int action_editProfileFragment_to_nav_medium_detail = 2131361879;

        public static final int action_editProfileFragment_to_nav_search_media = 2131361880;

        public static final int action_editProfileFragment_to_profileLinkEmailAuthFragment = 2131361881;

        public static final int action_editProfileFragment_to_sendFeedbackFragment = 2131361882;

        public static final int action_editProfileSearchMediaFragment_to_nav_medium_detail = 2131361883;

        public static final int action_editProfileSearchMediaFragment_to_nav_other_profile = 2131361884;

        public static final int action_editProfileSearchMediaFragment_to_usersDialogFragment = 2131361885;

        public static final int action_editWatchesFragment_to_nav_search_media = 2131361886;

        public static final int action_episodeDetailFragment_to_sendFeedbackFragment2 = 2131361887;

        public static final int action_getStartedFragment_to_signInFragment = 2131361888;

        public static final int action_getStartedFragment_to_signUpFragment = 2131361889;

        public static final int action_homeFragment_to_editServicesFragment = 2131361890;

        public static final int action_homeFragment_to_editWatchesFragment = 2131361891;

        public static final int action_homeFragment_to_nav_medium_detail = 2131361892;

        public static final int action_homeFragment_to_nav_search_media = 2131361893;

        public static final int action_homeFragment_to_sendFeedbackFragment = 2131361894;

        public static final int action_introFragment_to_getStartedFragment = 2131361896;

        public static final int action_introFragment_to_profileServicesFragment = 2131361897;

        public static final int action_like = 2131361898;

        public static final int action_mark_read = 2131361899;

        public static final int action_mark_unread = 2131361900;

        public static final int action_mediumDetailFragment_to_castDetailFragment = 2131361901;

        public static final int action_mediumDetailFragment_to_episodeDetailFragment = 2131361902;

        public static final int action_mediumDetailFragment_to_episodesDialogFragment = 2131361903;

        public static final int action_mediumDetailFragment_to_mediumReviewsFragment = 2131361904;

        public static final int action_mediumDetailFragment_to_searchFriendsDialogFragment = 2131361905;

        public static final int action_mediumDetailFragment_to_selectCountryDialogFragment = 2131361906;

        public static final int action_mediumDetailFragment_to_sendFeedbackFragment2 = 2131361907;

        public static final int action_mediumDetailFragment_to_videoPlayerFragment = 2131361908;

        public static final int action_mediumReviewsFragment_to_sendFeedbackFragment2 = 2131361909;

        public static final int action_mute = 2131361915;

        public static final int action_otherProfileFragment_self = 2131361916;

        public static final int action_otherProfileFragment_to_browseAvatarFragment = 2131361917;

        public static final int action_otherProfileFragment_to_userPostFragment = 2131361918;

        public static final int action_profileAvatarFragment_to_tutorialFragment = 2131361919;

        public static final int action_profileFragment_to_addPostFragment = 2131361920;

        public static final int action_profileFragment_to_browseAvatarFragment = 2131361921;

        public static final int action_profileFragment_to_editProfileFragment = 2131361922;

        public static final int action_profileFragment_to_editWatchesFragment = 2131361923;

        public static final int action_profileFragment_to_nav_medium_detail = 2131361924;

        public static final int action_profileFragment_to_nav_other_profile = 2131361925;

        public static final int action_profileFragment_to_nav_search_media = 2131361926;

        public static final int action_profileFragment_to_searchFriendsDialogFragment = 2131361927;

        public static final int action_profileFragment_to_usersDialogFragment = 2131361928;

        public static final int action_profileRecentlyWatchedFragment_to_getStartedFragment = 2131361929;

        public static final int action_profileServicesFragment_to_profileRecentlyWatchedFragment = 2131361930;

        public static final int action_remove = 2131361931;

        public static final int action_reply = 2131361932;

        public static final int action_report_review = 2131361933;

        public static final int action_save = 2131361934;

        public static final int action_searchFragment_to_nav_medium_detail = 2131361935;

        public static final int action_searchFragment_to_nav_other_profile = 2131361936;

        public static final int action_send = 2131361937;

        public static final int action_signInFragment_to_forgetPasswordFragment = 2131361938;

        public static final int action_skip = 2131361939;

        public static final int action_socialFragment_to_addPostFragment = 2131361940;

        public static final int action_socialFragment_to_nav_medium_detail = 2131361941;

        public static final int action_socialFragment_to_nav_other_profile = 2131361942;

        public static final int action_socialFragment_to_sendFeedbackFragment = 2131361943;

        public static final int action_socialFragment_to_usersDialogFragment = 2131361944;

        public static final int action_tutorialFragment_self = 2131361946;

        public static final int action_unmute = 2131361947;

        public static final int action_userNameDisplayNameFragment_to_profileAvatarFragment = 2131361948;

        public static final int action_userPostFragment_to_otherProfileFragment = 2131361949;

        public static final int addMediumButton = 2131361953;

        public static final int addPostFragment = 2131361954;

        public static final int addPostImageView = 2131361955;

        public static final int addPostTextView = 2131361956;

        public static final int ageTextView = 2131361959;

        public static final int alertMessageText = 2131361960;

        public static final int alertSwitch = 2131361961;

        public static final int allowAccessButton = 2131361966;

        public static final int allowAccessTextView = 2131361967;

        public static final int animationView = 2131361972;

        public static final int annualPriceTextView = 2131361973;

        public static final int appBarLayout = 2131361976;

        public static final int appCompatImageView = 2131361977;

        public static final int appCompatImageView2 = 2131361978;

        public static final int appCompatTextView = 2131361979;

        public static final int avatarImageView = 2131361988;

        public static final int avatarLayout = 2131361989;

        public static final int avatarView = 2131361990;

        public static final int avatarView1 = 2131361991;

        public static final int avatarView2 = 2131361992;

        public static final int avatarView3 = 2131361993;

        public static final int avatarView4 = 2131361994;

        public static final int avatarView5 = 2131361995;

        public static final int averageRating = 2131361996;

        public static final int back = 2131361997;

        public static final int balloonTextView1 = 2131362000;

        public static final int balloonTextView2 = 2131362001;

        public static final int basket_size = 2131362009;

        public static final int birthPlaceTextView = 2131362013;

        public static final int birthdayButton = 2131362014;

        public static final int birthdayTextView = 2131362015;

        public static final int blockedUsersFragment = 2131362016;

        public static final int bottomLeftMediaView = 2131362019;

        public static final int bottomLine = 2131362020;

        public static final int bottomNavigation = 2131362021;

        public static final int bottomRightMediaView = 2131362022;

        public static final int browseAvatarFragment = 2131362029;

        public static final int cameraIconImageView = 2131362039;

        public static final int cancelButton = 2131362040;

        public static final int card = 2131362043;

        public static final int castDetailFragment = 2131362045;

        public static final int castImageView = 2131362046;

        public static final int castRecyclerView = 2131362047;

        public static final int channelAvatarView = 2131362056;

        public static final int channelSwipeRefresh = 2131362057;

        public static final int channelTitleTextView = 2131362058;

        public static final int channelsFragment = 2131362059;

        public static final int channelsRecyclerView = 2131362060;

        public static final int chatButton = 2131362061;

        public static final int chatFragment = 2131362062;

        public static final int chatReplyView = 2131362063;

        public static final int chatReplyViewBackground = 2131362064;

        public static final int chatView = 2131362065;

        public static final int checkBox = 2131362066;

        public static final int checkbox = 2131362067;

        public static final int circleAvatarView = 2131362070;

        public static final int circleSkeleton = 2131362071;

        public static final int closeButton = 2131362077;

        public static final int confirmPasswordEditText = 2131362093;

        public static final int confirmPasswordTextInputLayout = 2131362094;

        public static final int constraintLayout = 2131362098;

        public static final int constraintLayout5 = 2131362099;

        public static final int containerLayout = 2131362101;

        public static final int contentRecyclerView = 2131362104;

        public static final int continueButton = 2131362106;

        public static final int count = 2131362111;

        public static final int countFrame = 2131362112;

        public static final int countriesRecyclerView = 2131362114;

        public static final int countryButton = 2131362115;

        public static final int countryIconImageView = 2131362116;

        public static final int countryLayout = 2131362117;

        public static final int countryNameTextView = 2131362118;

        public static final int countryRecyclerView = 2131362119;

        public static final int createChannelButton = 2131362121;

        public static final int createdAtTextView = 2131362122;

        public static final int creepingTextView = 2131362123;

        public static final int dateTextView = 2131362134;

        public static final int dateTimeTextView = 2131362135;

        public static final int declineButton = 2131362139;

        public static final int deleteAccountButton = 2131362142;

        public static final int deleteButton = 2131362143;

        public static final int descTextView = 2131362146;

        public static final int descriptionTextView = 2131362147;

        public static final int detailRecyclerView = 2131362153;

        public static final int dislikeButton = 2131362162;

        public static final int dislikesCountTextView = 2131362163;

        public static final int displayNameEditText = 2131362164;

        public static final int displayNameTextInputLayout = 2131362165;

        public static final int displayNameTextView = 2131362166;

        public static final int displayNameView = 2131362167;

        public static final int divider = 2131362169;

        public static final int divider2 = 2131362170;

        public static final int divider3 = 2131362171;

        public static final int divider4 = 2131362172;

        public static final int divider_1 = 2131362173;

        public static final int divider_2 = 2131362174;

        public static final int divider_3 = 2131362175;

        public static final int divider_5 = 2131362176;

        public static final int divider_6 = 2131362177;

        public static final int divider_7 = 2131362178;

        public static final int divider_8 = 2131362179;

        public static final int dmax_spots_title = 2131362180;

        public static final int done = 2131362181;

        public static final int doneButton = 2131362182;

        public static final int editButton = 2131362199;

        public static final int editGenresDialogFragment = 2131362200;

        public static final int editProfileFragment = 2131362201;

        public static final int editProfileSearchMediaFragment = 2131362202;

        public static final int editServicePricesFragment = 2131362203;

        public static final int editServicesDialogFragment = 2131362204;

        public static final int editWatchesFragment = 2131362205;

        public static final int edt = 2131362208;

        public static final int emailEditText = 2131362210;

        public static final int emailTextInputLayout = 2131362211;

        public static final int emptyDataTextView = 2131362213;

        public static final int episodeDetailFragment = 2131362219;

        public static final int episodeImageView = 2131362220;

        public static final int episodeRecyclerView = 2131362221;

        public static final int episodeReleasedOnTextView = 2131362222;

        public static final int episodeTitleTextView = 2131362223;

        public static final int episodesDialogFragment = 2131362224;

        public static final int episodesRecyclerView = 2131362225;

        public static final int error_msg = 2131362226;

        public static final int eventView = 2131362227;

        public static final int facebookImageView = 2131362281;

        public static final int feedbackEditText = 2131362283;

        public static final int fetchFriendsProgressBar = 2131362284;

        public static final int fileName = 2131362285;

        public static final int filterRecyclerView = 2131362290;

        public static final int filterStatusTextView = 2131362291;

        public static final int firstUserImageView = 2131362292;

        public static final int followersTextView = 2131362308;

        public static final int followingTextView = 2131362309;

        public static final int fontIconImageView = 2131362310;

        public static final int footer = 2131362311;

        public static final int forgetPasswordButton = 2131362313;

        public static final int forgetPasswordFragment = 2131362314;

        public static final int frameLayout = 2131362316;

        public static final int friendButton = 2131362317;

        public static final int friendView = 2131362318;

        public static final int friendsRecyclerView = 2131362319;

        public static final int fromTextView = 2131362320;

        public static final int genderButton = 2131362324;

        public static final int genderTextView = 2131362325;

        public static final int genreTextView = 2131362326;

        public static final int genresTextView = 2131362327;

        public static final int getStartedFragment = 2131362328;

        public static final int goToLastMessageLayout = 2131362332;

        public static final int guideline = 2131362339;

        public static final int guideline2 = 2131362340;

        public static final int homeBannerImageView = 2131362347;

        public static final int homeFragment = 2131362348;

        public static final int homeRecyclerView = 2131362349;

        public static final int icon = 2131362357;

        public static final int iconImageView = 2131362358;

        public static final int iconLayout = 2131362359;

        public static final int image = 2131362365;

        public static final int imageView = 2131362366;

        public static final int imageView4 = 2131362367;

        public static final int imageView5 = 2131362368;

        public static final int imdbImageView = 2131362369;

        public static final int instagramImageView = 2131362375;

        public static final int introFragment = 2131362376;

        public static final int item1View = 2131362381;

        public static final int item2View = 2131362382;

        public static final int item3View = 2131362383;

        public static final int item4View = 2131362384;

        public static final int lastMediaIconImageView = 2131362390;

        public static final int lastMessageCreatedTimeTextView = 2131362391;

        public static final int lastMessageTextView = 2131362392;

        public static final int lastMessageViewedTextView = 2131362393;

        public static final int layout_review = 2131362395;

        public static final int letterBackgroundView = 2131362400;

        public static final int letterTextView = 2131362401;

        public static final int likeAndDislikeTextView = 2131362403;

        public static final int likeButton = 2131362404;

        public static final int likeProgressBar = 2131362405;

        public static final int likesCountTextView = 2131362406;

        public static final int lineView = 2131362409;

        public static final int linear = 2131362410;

        public static final int list = 2131362411;

        public static final int localThumbImageView = 2131362415;

        public static final int loginButton = 2131362417;

        public static final int logoImageView = 2131362418;

        public static final int logoutButton = 2131362419;

        public static final int mediaBrowserFragment = 2131362448;

        public static final int mediaBrowserFragment2 = 2131362449;

        public static final int mediaCardView = 2131362450;

        public static final int mediaCountTextView = 2131362451;

        public static final int mediaImageView = 2131362452;

        public static final int mediaIndicator = 2131362453;

        public static final int mediaRecyclerView = 2131362454;

        public static final int mediumClearButton = 2131362457;

        public static final int mediumCountTextView = 2131362458;

        public static final int mediumDetailFragment = 2131362459;

        public static final int mediumGroupView = 2131362460;

        public static final int mediumImageView = 2131362461;

        public static final int mediumReviewsFragment = 2131362462;

        public static final int mediumTitleTextView = 2131362463;

        public static final int menu_search = 2131362466;

        public static final int messageEditText = 2131362468;

        public static final int messageLayout = 2131362469;

        public static final int messageMediumImageView = 2131362470;

        public static final int messageRecyclerView = 2131362471;

        public static final int messageTextView = 2131362472;

        public static final int monthlyPriceTextView = 2131362481;

        public static final int monthlyTitleTextView = 2131362482;

        public static final int moreButton = 2131362483;

        public static final int moreCountTextView = 2131362484;

        public static final int moreRecommendTextView = 2131362485;

        public static final int muteButton = 2131362511;

        public static final int muteImageView = 2131362512;

        public static final int nameTextView = 2131362513;

        public static final int navAuthHostFragment = 2131362514;

        public static final int navProfileSetupHostFragment = 2131362515;

        public static final int nav_auth = 2131362516;

        public static final int nav_chat = 2131362517;

        public static final int nav_feed = 2131362519;

        public static final int nav_home = 2131362520;

        public static final int nav_host_container = 2131362521;

        public static final int nav_medium_detail = 2131362523;

        public static final int nav_other_profile = 2131362524;

        public static final int nav_profile = 2131362525;

        public static final int nav_profile_setup = 2131362526;

        public static final int nav_search = 2131362527;

        public static final int nav_search_media = 2131362528;

        public static final int needMoreTextView = 2131362536;

        public static final int nestedScrollView = 2131362537;

        public static final int newPostButton = 2131362542;

        public static final int nextButton = 2131362543;

        public static final int operationView = 2131362561;

        public static final int otherProfileFragment = 2131362562;

        public static final int overallRatingTextView = 2131362566;

        public static final int overlayImageView = 2131362567;

        public static final int parentConstraintLayout = 2131362574;

        public static final int passwordEditText = 2131362578;

        public static final int passwordTextInputLayout = 2131362579;

        public static final int peopleRecyclerView = 2131362584;

        public static final int percentRatingLayout = 2131362586;

        public static final int phoneEditText = 2131362587;

        public static final int phoneTextView = 2131362588;

        public static final int placeholderImageView = 2131362590;

        public static final int playMarkImageView = 2131362591;

        public static final int playerView = 2131362593;

        public static final int pointsTextView = 2131362594;

        public static final int postDescEditText = 2131362597;

        public static final int postDescriptionTextView = 2131362598;

        public static final int postImageView = 2131362599;

        public static final int postLikesTextView = 2131362601;

        public static final int postMediumTextView = 2131362602;

        public static final int postRecyclerView = 2131362603;

        public static final int postTagSearchMediaFragment = 2131362604;

        public static final int postTitleEditText = 2131362605;

        public static final int postTitleTextView = 2131362606;

        public static final int priceTextView = 2131362608;

        public static final int privacyButton = 2131362609;

        public static final int privacyTitleTextView = 2131362610;

        public static final int profileAvatarFragment = 2131362611;

        public static final int profileFragment = 2131362612;

        public static final int profileLinkEmailAuthFragment = 2131362613;

        public static final int profileRecentlyWatchedFragment = 2131362614;

        public static final int profileRecyclerView = 2131362615;

        public static final int profileServicesFragment = 2131362616;

        public static final int progressBar = 2131362618;

        public static final int progressContainer = 2131362619;

        public static final int progress_bar = 2131362620;

        public static final int providerSwitch = 2131362623;

        public static final int publicSwitch = 2131362624;

        public static final int ratingAudienceImageView = 2131362627;

        public static final int ratingAudienceTextView = 2131362628;

        public static final int ratingBar = 2131362629;

        public static final int ratingImageView1 = 2131362630;

        public static final int ratingImageView2 = 2131362631;

        public static final int ratingImageView3 = 2131362632;

        public static final int ratingImageView4 = 2131362633;

        public static final int ratingImageView5 = 2131362634;

        public static final int ratingImdbImageView = 2131362635;

        public static final int ratingImdbTextView = 2131362636;

        public static final int ratingMetacriticImageView = 2131362637;

        public static final int ratingMetacriticTextView = 2131362638;

        public static final int ratingTextView = 2131362639;

        public static final int ratingTomatoImageView = 2131362640;

        public static final int ratingTomatoTextView = 2131362641;

        public static final int reactionImageView = 2131362643;

        public static final int recentWatchedRecyclerView = 2131362644;

        public static final int recommendImageView = 2131362645;

        public static final int recommendLayout = 2131362646;

        public static final int recommendTextView = 2131362647;

        public static final int recommendUserContainer = 2131362648;

        public static final int recyclerView = 2131362653;

        public static final int refreshLayout = 2131362655;

        public static final int registerButton = 2131362656;

        public static final int releasedOnTextView = 2131362657;

        public static final int releasedTextView = 2131362658;

        public static final int remoteThumbImageView = 2131362659;

        public static final int replyMediumTypeImageView = 2131362660;

        public static final int retry_button = 2131362662;

        public static final int reviewEditText = 2131362665;

        public static final int reviewTextView = 2131362666;

        public static final int reviewTextView2 = 2131362667;

        public static final int review_skeleton_view = 2131362668;

        public static final int reviewsRecyclerView = 2131362669;

        public static final int rvSelection = 2131362680;

        public static final int saveTextView = 2131362681;

        public static final int scoreRatingLayout = 2131362686;

        public static final int searchChannelsRecyclerView = 2131362693;

        public static final int searchFragment = 2131362694;

        public static final int searchFriendsDialogFragment = 2131362695;

        public static final int searchFriendsDialogFragment2 = 2131362696;

        public static final int searchMediaFragment = 2131362697;

        public static final int searchResultRecyclerView = 2131362698;

        public static final int searchTabLayout = 2131362699;

        public static final int searchTextView = 2131362700;

        public static final int searchUserFragment = 2131362701;

        public static final int searchView = 2131362702;

        public static final int searchViewPager = 2131362703;

        public static final int seasonTextView = 2131362728;

        public static final int seasonsRecyclerView = 2131362729;

        public static final int seasonsTitleTextView = 2131362730;

        public static final int secondUserImageView = 2131362731;

        public static final int sectionList = 2131362732;

        public static final int selectCountryDialogFragment = 2131362733;

        public static final int selectStatusView = 2131362734;

        public static final int selectedImageView = 2131362737;

        public static final int selectedItemFromSdCard = 2131362738;

        public static final int selectedMediaRecyclerView = 2131362739;

        public static final int selectionDialogFragment = 2131362740;

        public static final int sendButton = 2131362742;

        public static final int sendEmailButton = 2131362743;

        public static final int sendFeedbackFragment = 2131362744;

        public static final int sendFeedbackFragment2 = 2131362745;

        public static final int separator = 2131362746;

        public static final int serviceImageView = 2131362747;

        public static final int servicesRecyclerView = 2131362748;

        public static final int shareTextView = 2131362749;

        public static final int signInButton = 2131362756;

        public static final int signInFragment = 2131362757;

        public static final int signInWithEmailButton = 2131362758;

        public static final int signInWithFacebookButton = 2131362759;

        public static final int signInWithGoogleButton = 2131362760;

        public static final int signUpButton = 2131362761;

        public static final int signUpFragment = 2131362762;

        public static final int simpleDraweeView = 2131362763;

        public static final int skeletonLayout = 2131362765;

        public static final int skipButton = 2131362766;

        public static final int socialFragment = 2131362777;

        public static final int summaryTextView = 2131362807;

        public static final int supportButton = 2131362808;

        public static final int swipeRefreshLayout = 2131362811;

        public static final int textView = 2131362833;

        public static final int textViewDescription = 2131362834;

        public static final int thumbnailContainer = 2131362846;

        public static final int titleSkeletonLayout = 2131362850;

        public static final int titleTextView = 2131362851;

        public static final int titleView = 2131362852;

        public static final int toolBar = 2131362855;

        public static final int top10UserImageView = 2131362857;

        public static final int topBarRecyclerView = 2131362858;

        public static final int topLeftMediaView = 2131362859;

        public static final int topRightMediaView = 2131362861;

        public static final int topUsersRecyclerView = 2131362862;

        public static final int trackTextView = 2131362865;

        public static final int trailerImageView = 2131362866;

        public static final int trailerLayout = 2131362867;

        public static final int trailerTextView = 2131362868;

        public static final int tutorialFragment = 2131362877;

        public static final int tvTextView = 2131362878;

        public static final int twitterButton = 2131362879;

        public static final int twitterImageView = 2131362880;

        public static final int unblockButton = 2131362881;

        public static final int unblockProgressBar = 2131362882;

        public static final int unreadCountTextView = 2131362887;

        public static final int userAvatarView = 2131362890;

        public static final int userCountTextView = 2131362891;

        public static final int userImageContainer = 2131362892;

        public static final int userNameDisplayNameFragment = 2131362893;

        public static final int userNameEditText = 2131362894;

        public static final int userNameTextInputLayout = 2131362895;

        public static final int userNameTextView = 2131362896;

        public static final int userNameView = 2131362897;

        public static final int userPostFragment = 2131362898;

        public static final int userRecyclerView = 2131362899;

        public static final int usernameEditText = 2131362900;

        public static final int usernameTextView = 2131362901;

        public static final int usersDialogFragment = 2131362902;

        public static final int usersDialogFragment2 = 2131362903;

        public static final int usersRecyclerView = 2131362904;

        public static final int versionTextView = 2131362905;

        public static final int videoDurationBackgroundImageView = 2131362907;

        public static final int videoDurationTextView = 2131362908;

        public static final int videoGroup = 2131362909;

        public static final int videoIconImageView = 2131362910;

        public static final int videoImageView = 2131362911;

        public static final int videoMarkImageView = 2131362912;

        public static final int videoPlayerFragment = 2131362913;

        public static final int view = 2131362916;

        public static final int view2 = 2131362917;

        public static final int viewDetailsTextView = 2131362918;

        public static final int viewedTextView = 2131362925;

        public static final int watchListImageView = 2131362928;

        public static final int watchListLayout = 2131362929;

        public static final int watchListTextView = 2131362930;

        public static final int watchedButton = 2131362931;

        public static final int watchedImageView = 2131362932;

        public static final int watchedLayout = 2131362933;

        public static final int watchedTextView = 2131362934;

        public static final int yearlyTitleTextView = 2131362947;

        public static final int youtubeView = 2131362948;
    }

    public static final class integer {
        private integer() {}

        public static final int chat_message_edit_text_max_lines = 2131427333;

        public static final int profile_post_span_count = 2131427398;

        public static final int profile_service_span_count = 2131427399;

        public static final int search_media_filter_span_count = 2131427400;

        public static final int single_text_max_lines = 2131427402;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_auth = 2131558428;

        public static final int activity_main = 2131558429;

        public static final int activity_profile_setup = 2131558430;

        public static final int activity_splash = 2131558431;

        public static final int balloon_medium_recommend = 2131558438;

        public static final int dialog_fragment_country = 2131558464;

        public static final int dialog_fragment_edit_genres = 2131558465;

        public static final int dialog_fragment_edit_services = 2131558466;

        public static final int dialog_fragment_episodes = 2131558467;

        public static final int dialog_fragment_search_friends = 2131558468;

        public static final int dialog_fragment_select = 2131558469;

        public static final int dialog_fragment_select_country = 2131558470;

        public static final int dialog_fragment_users = 2131558471;

        public static final int fragment_add_post = 2131558483;

        public static final int fragment_blocked_users = 2131558484;

        public static final int fragment_browse_avatar = 2131558485;

        public static final int fragment_cast_detail = 2131558486;

        public static final int fragment_channels = 2131558487;

        public static final int fragment_chat = 2131558488;

        public static final int fragment_edit_profile = 2131558489;

        public static final int fragment_edit_service_prices = 2131558490;

        public static final int fragment_edit_watches = 2131558491;

        public static final int fragment_episode_detail = 2131558492;

        public static final int fragment_file_picker = 2131558493;

        public static final int fragment_forget_password = 2131558494;

        public static final int fragment_get_started = 2131558495;

        public static final int fragment_home = 2131558496;

        public static final int fragment_intro = 2131558497;

        public static final int fragment_media_browser = 2131558498;

        public static final int fragment_medium_detail = 2131558499;

        public static final int fragment_medium_reviews = 2131558500;

        public static final int fragment_name_display_name = 2131558501;

        public static final int fragment_profile = 2131558502;

        public static final int fragment_profile_avatar = 2131558503;

        public static final int fragment_profile_link_email_auth = 2131558504;

        public static final int fragment_profile_recently_watched = 2131558505;

        public static final int fragment_profile_services = 2131558506;

        public static final int fragment_search = 2131558507;

        public static final int fragment_search_media = 2131558508;

        public static final int fragment_search_user = 2131558509;

        public static final int fragment_send_feedback = 2131558510;

        public static final int fragment_sign_in = 2131558511;

        public static final int fragment_sign_up = 2131558512;

        public static final int fragment_social = 2131558513;

        public static final int fragment_tutorial = 2131558514;

        public static final int fragment_user_post = 2131558515;

        public static final int fragment_video_player = 2131558516;

        public static final int li_blocked_user_item = 2131558519;

        public static final int li_cast_detail_biography = 2131558520;

        public static final int li_chat_channel_normal = 2131558521;

        public static final int li_chat_channel_skeleton = 2131558522;

        public static final int li_chat_channel_system = 2131558523;

        public static final int li_chat_message_date = 2131558524;

        public static final int li_chat_message_mine = 2131558525;

        public static final int li_chat_message_others = 2131558526;

        public static final int li_chat_message_system_mine = 2131558527;

        public static final int li_chat_message_system_others = 2131558528;

        public static final int li_country_selection_item = 2131558529;

        public static final int li_edit_profile_genre_item = 2131558530;

        public static final int li_episode_detail_overview = 2131558531;

        public static final int li_episode_item = 2131558532;

        public static final int li_episode_season_item = 2131558533;

        public static final int li_file_picker = 2131558534;

        public static final int li_file_picker_manager = 2131558535;

        public static final int li_filepicker_section = 2131558536;

        public static final int li_genre_selection_item = 2131558537;

        public static final int li_home_banner = 2131558538;

        public static final int li_login_method_item = 2131558539;

        public static final int li_media_image_item = 2131558540;

        public static final int li_media_video_item = 2131558541;

        public static final int li_medium = 2131558542;

        public static final int li_medium_cast_detail_overview = 2131558543;

        public static final int li_medium_detail_alert = 2131558544;

        public static final int li_medium_detail_cast_item = 2131558545;

        public static final int li_medium_detail_episode_season = 2131558546;

        public static final int li_medium_detail_episode_season_item = 2131558547;

        public static final int li_medium_detail_overview = 2131558548;

        public static final int li_medium_detail_rate = 2131558549;

        public static final int li_medium_detail_review = 2131558550;

        public static final int li_medium_detail_summary = 2131558551;

        public static final int li_medium_detail_wathed_friend_item = 2131558552;

        public static final int li_medium_detail_where_to_watch = 2131558553;

        public static final int li_medium_detail_where_to_watch_empty = 2131558554;

        public static final int li_medium_preview_add_item = 2131558555;

        public static final int li_medium_preview_item = 2131558556;

        public static final int li_medium_recommend_by_friend = 2131558557;

        public static final int li_medium_review = 2131558558;

        public static final int li_mood_filter_tag_item = 2131558559;

        public static final int li_network_state_item = 2131558560;

        public static final int li_people_item = 2131558561;

        public static final int li_post_list_item = 2131558562;

        public static final int li_profile_add_post_item = 2131558563;

        public static final int li_profile_allow_access = 2131558564;

        public static final int li_profile_post_item = 2131558565;

        public static final int li_profile_user_creeping = 2131558566;

        public static final int li_profile_user_overview = 2131558567;

        public static final int li_provider_selection = 2131558568;

        public static final int li_recommend_media_item = 2131558569;

        public static final int li_search_friend_item = 2131558570;

        public static final int li_search_top_user_item = 2131558571;

        public static final int li_search_user_item = 2131558572;

        public static final int li_section_item = 2131558573;

        public static final int li_selection_item = 2131558574;

        public static final int li_service_item = 2131558575;

        public static final int li_service_prices_item = 2131558576;

        public static final int li_service_total_prices_item = 2131558577;

        public static final int li_share_medium_item = 2131558578;

        public static final int li_title_item = 2131558579;

        public static final int li_top_10_user_item = 2131558580;

        public static final int li_top_bar_add_item = 2131558581;

        public static final int li_user_item = 2131558582;

        public static final int li_watch_list_add_item = 2131558583;

        public static final int li_watch_list_item = 2131558584;

        public static final int li_watch_list_more_item = 2131558585;

        public static final int li_watched_selection = 2131558586;

        public static final int view_avatar = 2131558657;

        public static final int view_chat_action_bar = 2131558658;

        public static final int view_chat_medium = 2131558659;

        public static final int view_chat_medium_group = 2131558660;

        public static final int view_chat_reply = 2131558661;

        public static final int view_circle_gray_skeleton = 2131558662;

        public static final int view_circle_skeleton = 2131558663;

        public static final int view_gatsby_rating_bar = 2131558664;

        public static final int view_genre_skeleton = 2131558665;

        public static final int view_genres_selection_tag = 2131558666;

        public static final int view_medium_review_skeleton = 2131558667;

        public static final int view_medium_skeleton = 2131558668;

        public static final int view_post_item_operation = 2131558669;

        public static final int view_post_item_skeleton = 2131558670;

        public static final int view_profile_overview_skeleton = 2131558671;

        public static final int view_profile_post_item_skeleton = 2131558672;

        public static final int view_progress_dialog = 2131558673;

        public static final int view_recommend_media_skeleton = 2131558674;

        public static final int view_round_8_skeleton = 2131558675;

        public static final int view_search_user_item_skeleton = 2131558676;

        public static final int view_section_item_skeleton = 2131558677;

        public static final int view_tag_skeleton = 2131558678;

        public static final int view_textview_skeleton = 2131558679;

        public static final int view_watch_list_item_skeleton = 2131558680;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_bottom_bar = 2131689473;

        public static final int menu_browse_avatar = 2131689474;

        public static final int menu_channel_action = 2131689475;

        public static final int menu_channels = 2131689476;

        public static final int menu_chat_action = 2131689477;

        public static final int menu_done = 2131689478;

        public static final int menu_edit_profile = 2131689479;

        public static final int menu_feedback = 2131689480;

        public static final int menu_profile_genre = 2131689481;

        public static final int menu_profile_link_email_auth = 2131689482;

        public static final int menu_review_option = 2131689483;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_foreground = 2131755009;

        public static final int ic_launcher_round = 2131755010;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_auth = 2131820544;

        public static final int nav_chat = 2131820545;

        public static final int nav_feed = 2131820546;

        public static final int nav_home = 2131820547;

        public static final int nav_medium_detail = 2131820548;

        public static final int nav_other_profile = 2131820549;

        public static final int nav_profile = 2131820550;

        public static final int nav_profile_setup = 2131820551;

        public static final int nav_search = 2131820552;

        public static final int nav_search_media = 2131820553;
    }

    public static final class plurals {
        private plurals() {}

        public static final int movie = 2131886082;

        public static final int show = 2131886084;
    }

    public static final class raw {
        private raw() {}

        public static final int coin = 2131951617;

        public static final int flex_confetti = 2131951619;

        public static final int whistle_short = 2131951620;
    }

    public static final class string {
        private string() {}

        public static final int a_medium_to_a_friend = 2132017152;

        public static final int accept = 2132017180;

        public static final int accepted = 2132017181;

        public static final int add = 2132017182;

        public static final int add_channels_your_favourite_bar = 2132017183;

        public static final int add_post = 2132017184;

        public static final int add_post_description_error = 2132017185;

        public static final int add_post_media_error = 2132017186;

        public static final int add_post_medium = 2132017187;

        public static final int add_post_title_error = 2132017188;

        public static final int add_profile_picture_description = 2132017189;

        public static final int add_to_your_watchlist = 2132017190;

        public static final int add_your_profile_picture = 2132017191;

        public static final int alert_message_post_deleted = 2132017192;

        public static final int alerts = 2132017193;

        public static final int allow_access_description = 2132017194;

        public static final int allow_access_to_location = 2132017195;

        public static final int app_name = 2132017197;

        public static final int appears_in = 2132017199;

        public static final int average_rating = 2132017200;

        public static final int biography = 2132017208;

        public static final int birthday = 2132017209;

        public static final int block = 2132017210;

        public static final int block_user = 2132017211;

        public static final int block_user_question = 2132017212;

        public static final int blocked_users = 2132017213;

        public static final int camera = 2132017227;

        public static final int cancel = 2132017228;

        public static final int capture_image_from_camera = 2132017229;

        public static final int capture_video_from_camera = 2132017230;

        public static final int cast = 2132017231;

        public static final int channel_mark_as_read = 2132017232;

        public static final int channel_mark_as_unread = 2132017233;

        public static final int channel_muted = 2132017234;

        public static final int channel_removed = 2132017235;

        public static final int channel_unmuted = 2132017236;

        public static final int chat = 2132017240;

        public static final int chat_members = 2132017241;

        public static final int choose_at_least_minimum_show_or_movie = 2132017242;

        public static final int choose_at_least_one_service = 2132017243;

        public static final int choose_from_album = 2132017244;

        public static final int click_to_watch = 2132017246;

        public static final int close = 2132017247;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017248;

        public static final int confirm_password = 2132017290;

        public static final int congratulations = 2132017291;

        public static final int copied_to_clipboard = 2132017292;

        public static final int copy = 2132017293;

        public static final int cost_per_month = 2132017295;

        public static final int cost_per_year = 2132017296;

        public static final int country_view = 2132017297;

        public static final int decline = 2132017299;

        public static final int declined = 2132017300;

        public static final int default_web_client_id = 2132017301;

        public static final int delete = 2132017302;

        public static final int delete_account = 2132017303;

        public static final int delete_account_message = 2132017304;

        public static final int delete_channel = 2132017305;

        public static final int delete_confirm_message = 2132017306;

        public static final int delete_for_everyone = 2132017307;

        public static final int delete_for_me = 2132017308;

        public static final int delete_message = 2132017309;

        public static final int delete_post = 2132017310;

        public static final int delete_post_question = 2132017311;

        public static final int delete_review = 2132017312;

        public static final int delete_review_alert_description = 2132017313;

        public static final int deleted = 2132017314;

        public static final int description = 2132017315;

        public static final int dislike = 2132017317;

        public static final int display_name = 2132017318;

        public static final int done = 2132017319;

        public static final int dynamic_link = 2132017320;

        public static final int edit = 2132017321;

        public static final int edit_genres = 2132017322;

        public static final int edit_price = 2132017323;

        public static final int edit_price_description = 2132017324;

        public static final int edit_profile = 2132017325;

        public static final int edit_profile_question = 2132017326;

        public static final int edit_recently_watched = 2132017327;

        public static final int edit_services = 2132017328;

        public static final int edit_watchlist = 2132017329;

        public static final int email = 2132017330;

        public static final int emoji_empty = 2132017331;

        public static final int empty_search_media_text = 2132017332;

        public static final int empty_search_user_text = 2132017333;

        public static final int empty_string = 2132017334;

        public static final int empty_where_to_watch = 2132017335;

        public static final int episode = 2132017336;

        public static final int episodes = 2132017337;

        public static final int facebook = 2132017396;

        public static final int facebook_app_id = 2132017397;

        public static final int facebook_client_token = 2132017398;

        public static final int failed_update_app = 2132017399;

        public static final int fb_login_protocol_scheme = 2132017403;

        public static final int feedback = 2132017405;

        public static final int feedback_description = 2132017406;

        public static final int feedback_success = 2132017407;

        public static final int file_picker_audio = 2132017408;

        public static final int file_picker_back = 2132017409;

        public static final int file_picker_camera = 2132017410;

        public static final int file_picker_cant_find_this_file = 2132017411;

        public static final int file_picker_failed_open_file = 2132017412;

        public static final int file_picker_file_manager = 2132017413;

        public static final int file_picker_image = 2132017414;

        public static final int file_picker_max_each_size = 2132017415;

        public static final int file_picker_max_total_size = 2132017416;

        public static final int file_picker_open_storage = 2132017417;

        public static final int file_picker_permission_denied_toast = 2132017418;

        public static final int file_picker_search = 2132017419;

        public static final int file_picker_video = 2132017420;

        public static final int filters_mark = 2132017421;

        public static final int firebase_database_url = 2132017422;

        public static final int follow = 2132017423;

        public static final int followers = 2132017424;

        public static final int following = 2132017425;

        public static final int for_friends_without_app = 2132017426;

        public static final int forget_password = 2132017427;

        public static final int free = 2132017428;

        public static final int friend_recently_watched = 2132017429;

        public static final int friends = 2132017430;

        public static final int friends_who_ve_watched = 2132017431;

        public static final int from_ = 2132017432;

        public static final int gallery = 2132017433;

        public static final int gcm_defaultSenderId = 2132017434;

        public static final int gender = 2132017435;

        public static final int genres = 2132017436;

        public static final int go_to_home = 2132017437;

        public static final int google = 2132017438;

        public static final int google_api_key = 2132017439;

        public static final int google_app_id = 2132017440;

        public static final int google_crash_reporting_api_key = 2132017441;

        public static final int google_storage_bucket = 2132017442;

        public static final int grade_a = 2132017443;

        public static final int grade_b = 2132017444;

        public static final int grade_c = 2132017445;

        public static final int hello_blank_fragment = 2132017446;

        public static final int hide = 2132017447;

        public static final int hide_post = 2132017449;

        public static final int hide_post_question = 2132017450;

        public static final int home = 2132017451;

        public static final int home_page = 2132017452;

        public static final int home_page_url = 2132017453;

        public static final int image_from_gallery = 2132017460;

        public static final int image_video_from_gallery = 2132017461;

        public static final int invalid_confirm_password = 2132017462;

        public static final int invalid_display_name = 2132017463;

        public static final int invalid_email = 2132017464;

        public static final int invalid_password = 2132017465;

        public static final int invalid_user_name = 2132017466;

        public static final int ios_app_store_id = 2132017467;

        public static final int ios_bundle_id = 2132017468;

        public static final int last_seen = 2132017470;

        public static final int leave_review_here = 2132017471;

        public static final int like = 2132017472;

        public static final int like_or_dislike = 2132017473;

        public static final int likes = 2132017474;

        public static final int link_email_account = 2132017475;

        public static final int link_other_login_methods = 2132017476;

        public static final int log_in = 2132017477;

        public static final int log_in_methods = 2132017478;

        public static final int logout_question = 2132017479;

        public static final int messages = 2132017517;

        public static final int more = 2132017518;

        public static final int movie = 2132017519;

        public static final int movie_alert = 2132017520;

        public static final int mute = 2132017583;

        public static final int my_account_settings = 2132017584;

        public static final int my_favorites = 2132017585;

        public static final int my_recently_watched = 2132017586;

        public static final int my_watch_list = 2132017587;

        public static final int n_a = 2132017588;

        public static final int need_to_select_review_score = 2132017591;

        public static final int new_release = 2132017592;

        public static final int next = 2132017593;

        public static final int no = 2132017594;

        public static final int no_chat_message = 2132017595;

        public static final int no_result = 2132017596;

        public static final int not_have_url = 2132017597;

        public static final int notification_channel_id_chat = 2132017598;

        public static final int notification_channel_id_chat_description = 2132017599;

        public static final int notification_channel_id_chat_name = 2132017600;

        public static final int notification_permission_error = 2132017601;

        public static final int ok = 2132017602;

        public static final int on_boarding = 2132017603;

        public static final int online = 2132017604;

        public static final int our_recommendations = 2132017605;

        public static final int overall_rating = 2132017606;

        public static final int overall_rating_not_graded = 2132017607;

        public static final int password = 2132017608;

        public static final int password_not_match = 2132017609;

        public static final int pending = 2132017615;

        public static final int people_you_may_know = 2132017616;

        public static final int phone_number = 2132017617;

        public static final int photo = 2132017618;

        public static final int photo_saved = 2132017619;

        public static final int please_add_your_avatar_image = 2132017623;

        public static final int points = 2132017624;

        public static final int post_n_like = 2132017625;

        public static final int post_n_likes = 2132017626;

        public static final int posts = 2132017627;

        public static final int posts_publicly_description = 2132017628;

        public static final int price = 2132017629;

        public static final int privacy = 2132017630;

        public static final int privacy_policy = 2132017631;

        public static final int processing = 2132017632;

        public static final int profile = 2132017633;

        public static final int profile_step_title = 2132017634;

        public static final int profile_step_title_name = 2132017635;

        public static final int profile_user_creeping_description = 2132017636;

        public static final int project_id = 2132017637;

        public static final int proof_i_have_friends = 2132017638;

        public static final int rate = 2132017639;

        public static final int read = 2132017640;

        public static final int recently_watched = 2132017641;

        public static final int recently_watched_by_friends = 2132017642;

        public static final int recommend = 2132017643;

        public static final int recommend_medium_success_message = 2132017644;

        public static final int recommended_by_friends = 2132017645;

        public static final int recommenders = 2132017646;

        public static final int record_video = 2132017647;

        public static final int register = 2132017648;

        public static final int remove = 2132017649;

        public static final int reply = 2132017650;

        public static final int report = 2132017651;

        public static final int report_and_hide = 2132017652;

        public static final int report_and_hide_post = 2132017653;

        public static final int report_and_hide_post_question = 2132017654;

        public static final int report_review = 2132017655;

        public static final int report_review_alert_description = 2132017656;

        public static final int restart = 2132017657;

        public static final int retry = 2132017658;

        public static final int review_question = 2132017659;

        public static final int reviews = 2132017660;

        public static final int save = 2132017661;

        public static final int save_photo = 2132017662;

        public static final int saving_progress = 2132017663;

        public static final int scroll_up_for_new_post = 2132017664;

        public static final int search = 2132017665;

        public static final int search_friends = 2132017666;

        public static final int search_friends_footer_text = 2132017667;

        public static final int search_media = 2132017668;

        public static final int search_users = 2132017670;

        public static final int seasons = 2132017674;

        public static final int segment_write_key = 2132017675;

        public static final int select_application = 2132017676;

        public static final int select_country = 2132017677;

        public static final int select_from = 2132017678;

        public static final int select_gender = 2132017679;

        public static final int send = 2132017680;

        public static final int send_email = 2132017681;

        public static final int send_message = 2132017682;

        public static final int send_via_text_or_email = 2132017683;

        public static final int sent_email_successfully = 2132017684;

        public static final int service_price_per_month = 2132017685;

        public static final int services = 2132017686;

        public static final int share = 2132017687;

        public static final int share_image = 2132017688;

        public static final int share_medium_description = 2132017689;

        public static final int share_medium_select_error = 2132017690;

        public static final int show_alert = 2132017691;

        public static final int sign_in = 2132017694;

        public static final int sign_in_with_email = 2132017695;

        public static final int sign_in_with_facebook = 2132017696;

        public static final int sign_in_with_google = 2132017697;

        public static final int sign_out = 2132017698;

        public static final int sign_up = 2132017699;

        public static final int sign_up_with_email = 2132017700;

        public static final int skip = 2132017701;

        public static final int social = 2132017702;

        public static final int start_your_profile_setup = 2132017703;

        public static final int subscribed = 2132017705;

        public static final int summary = 2132017706;

        public static final int support = 2132017707;

        public static final int system_channel_subtitle = 2132017708;

        public static final int take_photo = 2132017709;

        public static final int tap_to_recommend = 2132017710;

        public static final int television = 2132017711;

        public static final int title = 2132017712;

        public static final int top_10_friends = 2132017713;

        public static final int track = 2132017714;

        public static final int trailer = 2132017715;

        public static final int tutorial_search_desc = 2132017716;

        public static final int tutorial_share_desc = 2132017717;

        public static final int tutorial_track_desc = 2132017718;

        public static final int tv = 2132017719;

        public static final int tv_show = 2132017720;

        public static final int txt_continue = 2132017721;

        public static final int type_a_message = 2132017722;

        public static final int type_a_review = 2132017723;

        public static final int typing = 2132017724;

        public static final int unblock = 2132017725;

        public static final int unlink = 2132017726;

        public static final int unlink_warning_message = 2132017727;

        public static final int unlink_warning_title = 2132017728;

        public static final int unmute = 2132017729;

        public static final int unread = 2132017730;

        public static final int update_downloaded = 2132017731;

        public static final int upload = 2132017732;

        public static final int user_display_name_error = 2132017733;

        public static final int user_name = 2132017734;

        public static final int user_name_already_existed = 2132017735;

        public static final int user_name_description = 2132017736;

        public static final int user_profile = 2132017737;

        public static final int user_username_error = 2132017738;

        public static final int users = 2132017739;

        public static final int version_ = 2132017740;

        public static final int video_from_gallery = 2132017741;

        public static final int view = 2132017742;

        public static final int view_details_here = 2132017743;

        public static final int viewed = 2132017744;

        public static final int watch_list = 2132017745;

        public static final int watched = 2132017746;

        public static final int we_will_send_email_reset_your_password = 2132017747;

        public static final int what_favourite_genres = 2132017748;

        public static final int what_have_you_watched_recently = 2132017749;

        public static final int what_plan_in_future = 2132017750;

        public static final int with_email = 2132017751;

        public static final int write_your_own_review = 2132017752;

        public static final int yes = 2132017753;

        public static final int you = 2132017754;

        public static final int your_profile_setup_success = 2132017755;
    }

    public static final class style {
        private style() {}

        public static final int ChannelBadgeStyle = 2132082977;

        public static final int ChatMessageEditText = 2132082978;

        public static final int Checkbox_Circle = 2132082979;

        public static final int Checkbox_Circle_PrimaryColor = 2132082980;

        public static final int Checkbox_Circle_White = 2132082981;

        public static final int Gatsby_ActionMode = 2132083014;

        public static final int MainButton = 2132083015;

        public static final int MainButtonBorderless = 2132083020;

        public static final int MainButtonBorderless_BlackColored = 2132083021;

        public static final int MainButtonBorderless_BlackColored_MediumFont = 2132083022;

        public static final int MainButtonBorderless_GrayColored = 2132083023;

        public static final int MainButtonBorderless_GrayColored_MediumFont = 2132083024;

        public static final int MainButtonBorderless_PrimaryColored = 2132083025;

        public static final int MainButtonBorderless_PrimaryColored_AllCaps = 2132083026;

        public static final int MainButtonBorderless_PrimaryColored_MediumFont = 2132083027;

        public static final int MainButtonBorderless_PrimaryColored_TopBarEdit = 2132083028;

        public static final int MainButtonBorderless_Regular = 2132083029;

        public static final int MainButtonBorderless_Regular_Small = 2132083030;

        public static final int MainButtonBorderless_Regular_Small_PrimaryColor = 2132083031;

        public static final int MainButtonBorderless_Regular_Subtitle2 = 2132083032;

        public static final int MainButtonBorderless_SecondaryColored = 2132083033;

        public static final int MainButtonBorderless_SecondaryColored_MediumFont = 2132083034;

        public static final int MainButtonBorderless_Small = 2132083035;

        public static final int MainButtonBorderless_Small_White = 2132083036;

        public static final int MainButtonBorderless_SwipeActionButton = 2132083037;

        public static final int MainButtonBorderless_White = 2132083038;

        public static final int MainButton_BlackColored = 2132083016;

        public static final int MainButton_HalfRound = 2132083017;

        public static final int MainButton_Round = 2132083018;

        public static final int MainButton_Round_MediumFont = 2132083019;

        public static final int MainEditText = 2132083039;

        public static final int MainEditText_SingleLine = 2132083040;

        public static final int MainSwitch = 2132083041;

        public static final int MainTextInputLayout = 2132083042;

        public static final int MainTextView = 2132083043;

        public static final int MainTextView_Bold = 2132083044;

        public static final int MainTextView_Bold_PrimaryColor = 2132083045;

        public static final int MainTextView_Bold_Subtitle1 = 2132083046;

        public static final int MainTextView_Bold_Subtitle1_PrimaryColor = 2132083047;

        public static final int MainTextView_Bold_Subtitle2 = 2132083048;

        public static final int MainTextView_Bold_Subtitle2_DarkGray = 2132083049;

        public static final int MainTextView_Bold_Subtitle2_PrimaryColor = 2132083050;

        public static final int MainTextView_Bold_Title = 2132083051;

        public static final int MainTextView_Bold_Title_PrimaryColor = 2132083052;

        public static final int MainTextView_Bold_Title_White = 2132083053;

        public static final int MainTextView_DarkGray = 2132083054;

        public static final int MainTextView_DarkGray_Subtitle2 = 2132083055;

        public static final int MainTextView_Gray = 2132083056;

        public static final int MainTextView_Headline = 2132083057;

        public static final int MainTextView_LetterAvatar = 2132083058;

        public static final int MainTextView_Medium = 2132083059;

        public static final int MainTextView_Medium_Small = 2132083060;

        public static final int MainTextView_Medium_Subtitle1 = 2132083061;

        public static final int MainTextView_Medium_Subtitle1_White = 2132083062;

        public static final int MainTextView_Medium_Subtitle2 = 2132083063;

        public static final int MainTextView_Medium_Subtitle2_PrimaryColor = 2132083064;

        public static final int MainTextView_Medium_Subtitle2_White = 2132083065;

        public static final int MainTextView_Medium_White = 2132083066;

        public static final int MainTextView_Small = 2132083067;

        public static final int MainTextView_Small_MaxLines2 = 2132083068;

        public static final int MainTextView_Small_PrimaryColor = 2132083069;

        public static final int MainTextView_Small_RedColor = 2132083070;

        public static final int MainTextView_Small_White = 2132083071;

        public static final int MainTextView_Small_buttonDisabledColor = 2132083072;

        public static final int MainTextView_Subtitle2 = 2132083073;

        public static final int MainTextView_Subtitle3 = 2132083074;

        public static final int MainTextView_Subtitle3_Black = 2132083075;

        public static final int MainTextView_Title = 2132083076;

        public static final int MainTextView_Title_Medium = 2132083077;

        public static final int MainTextView_Title_Medium_PrimaryColor = 2132083078;

        public static final int MainTextView_White = 2132083079;

        public static final int MediaMoreCount = 2132083100;

        public static final int RadioButton = 2132083115;

        public static final int RadioButton_Medium = 2132083116;

        public static final int SecondaryButton = 2132083134;

        public static final int SecondaryButton_HalfRound = 2132083135;

        public static final int SheetDialog = 2132083195;

        public static final int Skeleton = 2132083196;

        public static final int TabLayoutText = 2132083197;

        public static final int TextViewHeadLine = 2132083323;

        public static final int Theme_Gatsby = 2132083352;

        public static final int Theme_Gatsby_ActionBar = 2132083353;

        public static final int Theme_Gatsby_AppBarOverlay = 2132083354;

        public static final int Theme_Gatsby_NoActionBar = 2132083355;

        public static final int Theme_Gatsby_PopupOverlay = 2132083356;

        public static final int Theme_Gatsby_Transparent = 2132083357;

        public static final int ToolbarSubtitleAppearance = 2132083544;

        public static final int fileImageViewRadius = 2132083927;

        public static final int fileTopCornerCardView = 2132083928;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132213762;

        public static final int data_extraction_rules = 2132213763;

        public static final int provider_paths = 2132213766;
    }
}
