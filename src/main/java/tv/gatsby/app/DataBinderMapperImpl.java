/*
 * Resolves data-binding requests for the app's layouts. It turns a layout resource id and an
 * inflated root view into the matching binding object, turns a root tag string back into a layout
 * resource id, and turns a numeric binding id into a property name. A request to getDataBinder
 * goes from the R.layout id to a local number (1 to 82) in INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * that the root view has a tag. The number then picks one of two switch methods, and that method
 * checks the exact tag before it builds the binding. Three static tables are filled once when
 * their classes are initialised and are only read afterwards; their tag strings, resource ids and
 * local numbers must agree entry for entry.
 */
package tv.gatsby.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.gatsby.app.databinding.FragmentFilePickerBindingImpl;
import tv.gatsby.app.databinding.ViewProfilePostItemSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewSectionItemSkeletonBindingImpl;
import tv.gatsby.app.databinding.LiBlockedUserItemBindingImpl;
import tv.gatsby.app.databinding.LiCastDetailBiographyBindingImpl;
import tv.gatsby.app.databinding.LiChatChannelNormalBindingImpl;
import tv.gatsby.app.databinding.LiChatChannelSkeletonBindingImpl;
import tv.gatsby.app.databinding.LiChatChannelSystemBindingImpl;
import tv.gatsby.app.databinding.LiChatMessageDateBindingImpl;
import tv.gatsby.app.databinding.LiChatMessageMineBindingImpl;
import tv.gatsby.app.databinding.LiChatMessageOthersBindingImpl;
import tv.gatsby.app.databinding.LiChatMessageSystemMineBindingImpl;
import tv.gatsby.app.databinding.LiChatMessageSystemOthersBindingImpl;
import tv.gatsby.app.databinding.LiCountrySelectionItemBindingImpl;
import tv.gatsby.app.databinding.LiEditProfileGenreItemBindingImpl;
import tv.gatsby.app.databinding.LiEpisodeDetailOverviewBindingImpl;
import tv.gatsby.app.databinding.LiEpisodeItemBindingImpl;
import tv.gatsby.app.databinding.LiEpisodeSeasonItemBindingImpl;
import tv.gatsby.app.databinding.LiFilePickerBindingImpl;
import tv.gatsby.app.databinding.LiFilePickerManagerBindingImpl;
import tv.gatsby.app.databinding.LiFilepickerSectionBindingImpl;
import tv.gatsby.app.databinding.LiGenreSelectionItemBindingImpl;
import tv.gatsby.app.databinding.LiHomeBannerBindingImpl;
import tv.gatsby.app.databinding.LiLoginMethodItemBindingImpl;
import tv.gatsby.app.databinding.LiMediaImageItemBindingImpl;
import tv.gatsby.app.databinding.LiMediaVideoItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumBindingImpl;
import tv.gatsby.app.databinding.LiMediumCastDetailOverviewBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailAlertBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailCastItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailEpisodeSeasonBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailEpisodeSeasonItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailOverviewBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailRateBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailReviewBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailSummaryBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailWathedFriendItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchBindingImpl;
import tv.gatsby.app.databinding.LiMediumDetailWhereToWatchEmptyBindingImpl;
import tv.gatsby.app.databinding.LiMediumPreviewAddItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumPreviewItemBindingImpl;
import tv.gatsby.app.databinding.LiMediumRecommendByFriendBindingImpl;
import tv.gatsby.app.databinding.LiMediumReviewBindingImpl;
import tv.gatsby.app.databinding.LiMoodFilterTagItemBindingImpl;
import tv.gatsby.app.databinding.LiNetworkStateItemBindingImpl;
import tv.gatsby.app.databinding.LiPeopleItemBindingImpl;
import tv.gatsby.app.databinding.LiPostListItemBindingImpl;
import tv.gatsby.app.databinding.LiProfileAddPostItemBindingImpl;
import tv.gatsby.app.databinding.LiProfileAllowAccessBindingImpl;
import tv.gatsby.app.databinding.LiProfilePostItemBindingImpl;
import tv.gatsby.app.databinding.LiProfileUserCreepingBindingImpl;
import tv.gatsby.app.databinding.LiProfileUserOverviewBindingImpl;
import tv.gatsby.app.databinding.LiProviderSelectionBindingImpl;
import tv.gatsby.app.databinding.LiRecommendMediaItemBindingImpl;
import tv.gatsby.app.databinding.LiSearchFriendItemBindingImpl;
import tv.gatsby.app.databinding.LiSearchTopUserItemBindingImpl;
import tv.gatsby.app.databinding.LiSearchUserItemBindingImpl;
import tv.gatsby.app.databinding.LiSectionItemBindingImpl;
import tv.gatsby.app.databinding.LiSelectionItemBindingImpl;
import tv.gatsby.app.databinding.LiServiceItemBindingImpl;
import tv.gatsby.app.databinding.LiServicePricesItemBindingImpl;
import tv.gatsby.app.databinding.LiServiceTotalPricesItemBindingImpl;
import tv.gatsby.app.databinding.LiShareMediumItemBindingImpl;
import tv.gatsby.app.databinding.LiTitleItemBindingImpl;
import tv.gatsby.app.databinding.LiTop10UserItemBindingImpl;
import tv.gatsby.app.databinding.LiTopBarAddItemBindingImpl;
import tv.gatsby.app.databinding.LiUserItemBindingImpl;
import tv.gatsby.app.databinding.LiWatchListAddItemBindingImpl;
import tv.gatsby.app.databinding.LiWatchListItemBindingImpl;
import tv.gatsby.app.databinding.LiWatchListMoreItemBindingImpl;
import tv.gatsby.app.databinding.LiWatchedSelectionBindingImpl;
import tv.gatsby.app.databinding.ViewCircleGraySkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewCircleSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewGenreSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewMediumReviewSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewMediumSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewPostItemSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewProfileOverviewSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewRecommendMediaSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewSearchUserItemSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewTextviewSkeletonBindingImpl;
import tv.gatsby.app.databinding.ViewWatchListItemSkeletonBindingImpl;

/**
 * Mapper for this module's own layouts; collectDependencies adds one more mapper from the androidx
 * base adapters library. It keeps no per-instance fields, so every instance reads the same static
 * tables. Each successful lookup constructs a new binding object, and nothing here caches bindings
 * between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of these layouts". A new layout needs a positive
   * number that no other constant uses, a table entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_FRAGMENTFILEPICKER = 1;

  /**
   * From 1 up to 80 the numbers follow the ascending character order of the layout file names,
   * with underscore sorting before lowercase letters. So li_file_picker (17) comes before
   * li_filepicker_section (19), and li_watch_list_more_item (68) comes before li_watched_selection
   * (69).
   */
  private static final int LAYOUT_LIBLOCKEDUSERITEM = 2;

  private static final int LAYOUT_LICASTDETAILBIOGRAPHY = 3;

  private static final int LAYOUT_LICHATCHANNELNORMAL = 4;

  private static final int LAYOUT_LICHATCHANNELSKELETON = 5;

  private static final int LAYOUT_LICHATCHANNELSYSTEM = 6;

  private static final int LAYOUT_LICHATMESSAGEDATE = 7;

  private static final int LAYOUT_LICHATMESSAGEMINE = 8;

  private static final int LAYOUT_LICHATMESSAGEOTHERS = 9;

  private static final int LAYOUT_LICHATMESSAGESYSTEMMINE = 10;

  private static final int LAYOUT_LICHATMESSAGESYSTEMOTHERS = 11;

  private static final int LAYOUT_LICOUNTRYSELECTIONITEM = 12;

  private static final int LAYOUT_LIEDITPROFILEGENREITEM = 13;

  private static final int LAYOUT_LIEPISODEDETAILOVERVIEW = 14;

  private static final int LAYOUT_LIEPISODEITEM = 15;

  private static final int LAYOUT_LIEPISODESEASONITEM = 16;

  private static final int LAYOUT_LIFILEPICKER = 17;

  private static final int LAYOUT_LIFILEPICKERMANAGER = 18;

  private static final int LAYOUT_LIFILEPICKERSECTION = 19;

  private static final int LAYOUT_LIGENRESELECTIONITEM = 20;

  private static final int LAYOUT_LIHOMEBANNER = 21;

  private static final int LAYOUT_LILOGINMETHODITEM = 22;

  private static final int LAYOUT_LIMEDIAIMAGEITEM = 23;

  private static final int LAYOUT_LIMEDIAVIDEOITEM = 24;

  /**
   * li_medium gets 25, ahead of every li_medium_... layout, because the shorter name sorts before
   * the longer names it begins.
   */
  private static final int LAYOUT_LIMEDIUM = 25;

  private static final int LAYOUT_LIMEDIUMCASTDETAILOVERVIEW = 26;

  private static final int LAYOUT_LIMEDIUMDETAILALERT = 27;

  private static final int LAYOUT_LIMEDIUMDETAILCASTITEM = 28;

  private static final int LAYOUT_LIMEDIUMDETAILEPISODESEASON = 29;

  private static final int LAYOUT_LIMEDIUMDETAILEPISODESEASONITEM = 30;

  private static final int LAYOUT_LIMEDIUMDETAILOVERVIEW = 31;

  private static final int LAYOUT_LIMEDIUMDETAILRATE = 32;

  private static final int LAYOUT_LIMEDIUMDETAILREVIEW = 33;

  private static final int LAYOUT_LIMEDIUMDETAILSUMMARY = 34;

  private static final int LAYOUT_LIMEDIUMDETAILWATHEDFRIENDITEM = 35;

  private static final int LAYOUT_LIMEDIUMDETAILWHERETOWATCH = 36;

  private static final int LAYOUT_LIMEDIUMDETAILWHERETOWATCHEMPTY = 37;

  private static final int LAYOUT_LIMEDIUMPREVIEWADDITEM = 38;

  private static final int LAYOUT_LIMEDIUMPREVIEWITEM = 39;

  private static final int LAYOUT_LIMEDIUMRECOMMENDBYFRIEND = 40;

  private static final int LAYOUT_LIMEDIUMREVIEW = 41;

  private static final int LAYOUT_LIMOODFILTERTAGITEM = 42;

  private static final int LAYOUT_LINETWORKSTATEITEM = 43;

  private static final int LAYOUT_LIPEOPLEITEM = 44;

  private static final int LAYOUT_LIPOSTLISTITEM = 45;

  private static final int LAYOUT_LIPROFILEADDPOSTITEM = 46;

  private static final int LAYOUT_LIPROFILEALLOWACCESS = 47;

  private static final int LAYOUT_LIPROFILEPOSTITEM = 48;

  private static final int LAYOUT_LIPROFILEUSERCREEPING = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. The
   * switch in that method ends with this layout's case.
   */
  private static final int LAYOUT_LIPROFILEUSEROVERVIEW = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Moving
   * a layout across this boundary also means moving its case from one switch method to the other.
   */
  private static final int LAYOUT_LIPROVIDERSELECTION = 51;

  private static final int LAYOUT_LIRECOMMENDMEDIAITEM = 52;

  private static final int LAYOUT_LISEARCHFRIENDITEM = 53;

  private static final int LAYOUT_LISEARCHTOPUSERITEM = 54;

  private static final int LAYOUT_LISEARCHUSERITEM = 55;

  private static final int LAYOUT_LISECTIONITEM = 56;

  private static final int LAYOUT_LISELECTIONITEM = 57;

  private static final int LAYOUT_LISERVICEITEM = 58;

  private static final int LAYOUT_LISERVICEPRICESITEM = 59;

  private static final int LAYOUT_LISERVICETOTALPRICESITEM = 60;

  private static final int LAYOUT_LISHAREMEDIUMITEM = 61;

  private static final int LAYOUT_LITITLEITEM = 62;

  /**
   * The constant name drops the underscore that the layout name li_top_10_user_item keeps. The tag
   * string checked for it in internalGetViewDataBinding1 has to keep the underscore exactly.
   */
  private static final int LAYOUT_LITOP10USERITEM = 63;

  private static final int LAYOUT_LITOPBARADDITEM = 64;

  private static final int LAYOUT_LIUSERITEM = 65;

  private static final int LAYOUT_LIWATCHLISTADDITEM = 66;

  private static final int LAYOUT_LIWATCHLISTITEM = 67;

  private static final int LAYOUT_LIWATCHLISTMOREITEM = 68;

  private static final int LAYOUT_LIWATCHEDSELECTION = 69;

  private static final int LAYOUT_VIEWCIRCLEGRAYSKELETON = 70;

  private static final int LAYOUT_VIEWCIRCLESKELETON = 71;

  private static final int LAYOUT_VIEWGENRESKELETON = 72;

  private static final int LAYOUT_VIEWMEDIUMREVIEWSKELETON = 73;

  private static final int LAYOUT_VIEWMEDIUMSKELETON = 74;

  private static final int LAYOUT_VIEWPOSTITEMSKELETON = 75;

  private static final int LAYOUT_VIEWPROFILEOVERVIEWSKELETON = 76;

  private static final int LAYOUT_VIEWRECOMMENDMEDIASKELETON = 77;

  private static final int LAYOUT_VIEWSEARCHUSERITEMSKELETON = 78;

  private static final int LAYOUT_VIEWTEXTVIEWSKELETON = 79;

  /**
   * 80 is the last number in name order. The two constants after it break that order.
   */
  private static final int LAYOUT_VIEWWATCHLISTITEMSKELETON = 80;

  /**
   * 81 and 82 come after the name-ordered run, even though their names would sort earlier. The
   * numbers only have to be unique and positive, and their switch group is fixed by (n - 1) / 50.
   * Appending keeps every earlier number, and so every earlier case, where it was.
   */
  private static final int LAYOUT_VIEWSECTIONITEMSKELETON = 81;

  /**
   * 82 is the highest number. (82 - 1) / 50 = 1, so it still falls in the second group. The switch
   * in getDataBinder has cases only for groups 0 and 1, so a number above 100 would give group 2
   * and the request would return null.
   */
  private static final int LAYOUT_VIEWPROFILEPOSTITEMSKELETON = 82;

  /**
   * Maps each R.layout resource id to the local number above. The local numbers keep the switch
   * cases small and dense, whatever values the resource ids have. Lookups of any other resource id
   * return 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Each key is an R.layout resource id and each value is a local constant. A second put with
    // the same key would replace the earlier value, so every layout listed here must have its own
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.fragment_file_picker, LAYOUT_FRAGMENTFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_blocked_user_item, LAYOUT_LIBLOCKEDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_cast_detail_biography, LAYOUT_LICASTDETAILBIOGRAPHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_channel_normal, LAYOUT_LICHATCHANNELNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_channel_skeleton, LAYOUT_LICHATCHANNELSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_channel_system, LAYOUT_LICHATCHANNELSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_message_date, LAYOUT_LICHATMESSAGEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_message_mine, LAYOUT_LICHATMESSAGEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_message_others, LAYOUT_LICHATMESSAGEOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_message_system_mine, LAYOUT_LICHATMESSAGESYSTEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_chat_message_system_others, LAYOUT_LICHATMESSAGESYSTEMOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_country_selection_item, LAYOUT_LICOUNTRYSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_edit_profile_genre_item, LAYOUT_LIEDITPROFILEGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_episode_detail_overview, LAYOUT_LIEPISODEDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_episode_item, LAYOUT_LIEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_episode_season_item, LAYOUT_LIEPISODESEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_file_picker, LAYOUT_LIFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_file_picker_manager, LAYOUT_LIFILEPICKERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_filepicker_section, LAYOUT_LIFILEPICKERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_genre_selection_item, LAYOUT_LIGENRESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_home_banner, LAYOUT_LIHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_login_method_item, LAYOUT_LILOGINMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_media_image_item, LAYOUT_LIMEDIAIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_media_video_item, LAYOUT_LIMEDIAVIDEOITEM);
    // Like every entry here, this pairs one resource id with one local number. If the pair is
    // changed here but not in the matching switch case, getDataBinder dispatches to a case that
    // builds the wrong binding, or to none, and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium, LAYOUT_LIMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_cast_detail_overview, LAYOUT_LIMEDIUMCASTDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_alert, LAYOUT_LIMEDIUMDETAILALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_cast_item, LAYOUT_LIMEDIUMDETAILCASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_episode_season, LAYOUT_LIMEDIUMDETAILEPISODESEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_episode_season_item, LAYOUT_LIMEDIUMDETAILEPISODESEASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_overview, LAYOUT_LIMEDIUMDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_rate, LAYOUT_LIMEDIUMDETAILRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_review, LAYOUT_LIMEDIUMDETAILREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_summary, LAYOUT_LIMEDIUMDETAILSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_wathed_friend_item, LAYOUT_LIMEDIUMDETAILWATHEDFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_where_to_watch, LAYOUT_LIMEDIUMDETAILWHERETOWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_detail_where_to_watch_empty, LAYOUT_LIMEDIUMDETAILWHERETOWATCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_preview_add_item, LAYOUT_LIMEDIUMPREVIEWADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_preview_item, LAYOUT_LIMEDIUMPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_recommend_by_friend, LAYOUT_LIMEDIUMRECOMMENDBYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_medium_review, LAYOUT_LIMEDIUMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_mood_filter_tag_item, LAYOUT_LIMOODFILTERTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_network_state_item, LAYOUT_LINETWORKSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_people_item, LAYOUT_LIPEOPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_post_list_item, LAYOUT_LIPOSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_profile_add_post_item, LAYOUT_LIPROFILEADDPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_profile_allow_access, LAYOUT_LIPROFILEALLOWACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_profile_post_item, LAYOUT_LIPROFILEPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_profile_user_creeping, LAYOUT_LIPROFILEUSERCREEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_profile_user_overview, LAYOUT_LIPROFILEUSEROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_provider_selection, LAYOUT_LIPROVIDERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_recommend_media_item, LAYOUT_LIRECOMMENDMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_search_friend_item, LAYOUT_LISEARCHFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_search_top_user_item, LAYOUT_LISEARCHTOPUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_search_user_item, LAYOUT_LISEARCHUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_section_item, LAYOUT_LISECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_selection_item, LAYOUT_LISELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_service_item, LAYOUT_LISERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_service_prices_item, LAYOUT_LISERVICEPRICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_service_total_prices_item, LAYOUT_LISERVICETOTALPRICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_share_medium_item, LAYOUT_LISHAREMEDIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_title_item, LAYOUT_LITITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_top_10_user_item, LAYOUT_LITOP10USERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_top_bar_add_item, LAYOUT_LITOPBARADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_user_item, LAYOUT_LIUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_watch_list_add_item, LAYOUT_LIWATCHLISTADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_watch_list_item, LAYOUT_LIWATCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_watch_list_more_item, LAYOUT_LIWATCHLISTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.li_watched_selection, LAYOUT_LIWATCHEDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_circle_gray_skeleton, LAYOUT_VIEWCIRCLEGRAYSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_circle_skeleton, LAYOUT_VIEWCIRCLESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_genre_skeleton, LAYOUT_VIEWGENRESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_medium_review_skeleton, LAYOUT_VIEWMEDIUMREVIEWSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_medium_skeleton, LAYOUT_VIEWMEDIUMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_post_item_skeleton, LAYOUT_VIEWPOSTITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_profile_overview_skeleton, LAYOUT_VIEWPROFILEOVERVIEWSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_recommend_media_skeleton, LAYOUT_VIEWRECOMMENDMEDIASKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_search_user_item_skeleton, LAYOUT_VIEWSEARCHUSERITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_textview_skeleton, LAYOUT_VIEWTEXTVIEWSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_watch_list_item_skeleton, LAYOUT_VIEWWATCHLISTITEMSKELETON);
    // The two appended layouts are registered last, matching the order of their constants. The
    // order of put calls does not affect lookups, since SparseIntArray sorts its keys as it stores
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_section_item_skeleton, LAYOUT_VIEWSECTIONITEMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.gatsby.app.R.layout.view_profile_post_item_skeleton, LAYOUT_VIEWPROFILEPOSTITEMSKELETON);
  }

  /**
   * Builds bindings for local numbers 1 to 50. getDataBinder has already checked that the tag is
   * not null. A number outside this range matches no case and falls through to the null return at
   * the end.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case below follows one pattern. It compares the root view's tag with the tag expected
    // for that layout, constructs the binding from the shared component and the root view if they
    // match, and throws if they do not. No case falls through to the next.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTFILEPICKER: {
        // The string literal is the receiver of equals, so a tag that is not a String simply
        // compares false instead of failing with a cast. The match is exact and case-sensitive.
        // The literal must equal the key stored for this layout in InnerLayoutIdLookup so that
        // tag-to-id and id-to-binding agree.
        if("layout/fragment_file_picker_0".equals(tag)) {
          return new FragmentFilePickerBindingImpl(component, view);
        }
        // A tag that does not match means the view was not inflated from the layout named by
        // layoutId. The exception message includes the received tag, for example "The tag for
        // fragment_file_picker is invalid. Received: layout/li_user_item_0", so the mismatch can
        // be traced.
        throw new IllegalArgumentException("The tag for fragment_file_picker is invalid. Received: " + tag);
      }
      // Same pattern as the first case: tag check, then construction, otherwise
      // IllegalArgumentException. The constructor receives the caller's component unchanged, and
      // that component may be null.
      case  LAYOUT_LIBLOCKEDUSERITEM: {
        if("layout/li_blocked_user_item_0".equals(tag)) {
          return new LiBlockedUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_blocked_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LICASTDETAILBIOGRAPHY: {
        if("layout/li_cast_detail_biography_0".equals(tag)) {
          return new LiCastDetailBiographyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_cast_detail_biography is invalid. Received: " + tag);
      }
      // The four chat channel and chat message layouts that follow each have their own case and
      // tag. A view inflated from one of them cannot be bound as another, because the tag check
      // throws.
      case  LAYOUT_LICHATCHANNELNORMAL: {
        if("layout/li_chat_channel_normal_0".equals(tag)) {
          return new LiChatChannelNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_channel_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATCHANNELSKELETON: {
        if("layout/li_chat_channel_skeleton_0".equals(tag)) {
          return new LiChatChannelSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_channel_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATCHANNELSYSTEM: {
        if("layout/li_chat_channel_system_0".equals(tag)) {
          return new LiChatChannelSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_channel_system is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATMESSAGEDATE: {
        if("layout/li_chat_message_date_0".equals(tag)) {
          return new LiChatMessageDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_message_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATMESSAGEMINE: {
        if("layout/li_chat_message_mine_0".equals(tag)) {
          return new LiChatMessageMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_message_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATMESSAGEOTHERS: {
        if("layout/li_chat_message_others_0".equals(tag)) {
          return new LiChatMessageOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_message_others is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATMESSAGESYSTEMMINE: {
        if("layout/li_chat_message_system_mine_0".equals(tag)) {
          return new LiChatMessageSystemMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_message_system_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_LICHATMESSAGESYSTEMOTHERS: {
        if("layout/li_chat_message_system_others_0".equals(tag)) {
          return new LiChatMessageSystemOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_chat_message_system_others is invalid. Received: " + tag);
      }
      case  LAYOUT_LICOUNTRYSELECTIONITEM: {
        if("layout/li_country_selection_item_0".equals(tag)) {
          return new LiCountrySelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_country_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIEDITPROFILEGENREITEM: {
        if("layout/li_edit_profile_genre_item_0".equals(tag)) {
          return new LiEditProfileGenreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_edit_profile_genre_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIEPISODEDETAILOVERVIEW: {
        if("layout/li_episode_detail_overview_0".equals(tag)) {
          return new LiEpisodeDetailOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_episode_detail_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LIEPISODEITEM: {
        if("layout/li_episode_item_0".equals(tag)) {
          return new LiEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIEPISODESEASONITEM: {
        if("layout/li_episode_season_item_0".equals(tag)) {
          return new LiEpisodeSeasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_episode_season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFILEPICKER: {
        if("layout/li_file_picker_0".equals(tag)) {
          return new LiFilePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_file_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFILEPICKERMANAGER: {
        if("layout/li_file_picker_manager_0".equals(tag)) {
          return new LiFilePickerManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_file_picker_manager is invalid. Received: " + tag);
      }
      // This file name is spelled li_filepicker_section, without the underscore used in
      // li_file_picker. The tag literal, the InnerLayoutIdLookup key and the resource id have to
      // use that same spelling, or the exact equals fails.
      case  LAYOUT_LIFILEPICKERSECTION: {
        if("layout/li_filepicker_section_0".equals(tag)) {
          return new LiFilepickerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_filepicker_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LIGENRESELECTIONITEM: {
        if("layout/li_genre_selection_item_0".equals(tag)) {
          return new LiGenreSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_genre_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIHOMEBANNER: {
        if("layout/li_home_banner_0".equals(tag)) {
          return new LiHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LILOGINMETHODITEM: {
        if("layout/li_login_method_item_0".equals(tag)) {
          return new LiLoginMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_login_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIAIMAGEITEM: {
        if("layout/li_media_image_item_0".equals(tag)) {
          return new LiMediaImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_media_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIAVIDEOITEM: {
        if("layout/li_media_video_item_0".equals(tag)) {
          return new LiMediaVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_media_video_item is invalid. Received: " + tag);
      }
      // equals compares the whole string, so "layout/li_medium_0" never matches longer tags such
      // as "layout/li_medium_review_0", even though one begins with the other.
      case  LAYOUT_LIMEDIUM: {
        if("layout/li_medium_0".equals(tag)) {
          return new LiMediumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMCASTDETAILOVERVIEW: {
        if("layout/li_medium_cast_detail_overview_0".equals(tag)) {
          return new LiMediumCastDetailOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_cast_detail_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILALERT: {
        if("layout/li_medium_detail_alert_0".equals(tag)) {
          return new LiMediumDetailAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILCASTITEM: {
        if("layout/li_medium_detail_cast_item_0".equals(tag)) {
          return new LiMediumDetailCastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_cast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILEPISODESEASON: {
        if("layout/li_medium_detail_episode_season_0".equals(tag)) {
          return new LiMediumDetailEpisodeSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_episode_season is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILEPISODESEASONITEM: {
        if("layout/li_medium_detail_episode_season_item_0".equals(tag)) {
          return new LiMediumDetailEpisodeSeasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_episode_season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILOVERVIEW: {
        if("layout/li_medium_detail_overview_0".equals(tag)) {
          return new LiMediumDetailOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILRATE: {
        if("layout/li_medium_detail_rate_0".equals(tag)) {
          return new LiMediumDetailRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILREVIEW: {
        if("layout/li_medium_detail_review_0".equals(tag)) {
          return new LiMediumDetailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILSUMMARY: {
        if("layout/li_medium_detail_summary_0".equals(tag)) {
          return new LiMediumDetailSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_summary is invalid. Received: " + tag);
      }
      // The layout name keeps the spelling "wathed". Its constant, resource field, tag literal and
      // binding class all use that spelling, and the tag comparison depends on matching it
      // exactly.
      case  LAYOUT_LIMEDIUMDETAILWATHEDFRIENDITEM: {
        if("layout/li_medium_detail_wathed_friend_item_0".equals(tag)) {
          return new LiMediumDetailWathedFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_wathed_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILWHERETOWATCH: {
        if("layout/li_medium_detail_where_to_watch_0".equals(tag)) {
          return new LiMediumDetailWhereToWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_where_to_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMDETAILWHERETOWATCHEMPTY: {
        if("layout/li_medium_detail_where_to_watch_empty_0".equals(tag)) {
          return new LiMediumDetailWhereToWatchEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_detail_where_to_watch_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMPREVIEWADDITEM: {
        if("layout/li_medium_preview_add_item_0".equals(tag)) {
          return new LiMediumPreviewAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_preview_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMPREVIEWITEM: {
        if("layout/li_medium_preview_item_0".equals(tag)) {
          return new LiMediumPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMRECOMMENDBYFRIEND: {
        if("layout/li_medium_recommend_by_friend_0".equals(tag)) {
          return new LiMediumRecommendByFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_recommend_by_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMEDIUMREVIEW: {
        if("layout/li_medium_review_0".equals(tag)) {
          return new LiMediumReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_medium_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMOODFILTERTAGITEM: {
        if("layout/li_mood_filter_tag_item_0".equals(tag)) {
          return new LiMoodFilterTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_mood_filter_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINETWORKSTATEITEM: {
        if("layout/li_network_state_item_0".equals(tag)) {
          return new LiNetworkStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_network_state_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPEOPLEITEM: {
        if("layout/li_people_item_0".equals(tag)) {
          return new LiPeopleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_people_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPOSTLISTITEM: {
        if("layout/li_post_list_item_0".equals(tag)) {
          return new LiPostListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_post_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPROFILEADDPOSTITEM: {
        if("layout/li_profile_add_post_item_0".equals(tag)) {
          return new LiProfileAddPostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_profile_add_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPROFILEALLOWACCESS: {
        if("layout/li_profile_allow_access_0".equals(tag)) {
          return new LiProfileAllowAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_profile_allow_access is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPROFILEPOSTITEM: {
        if("layout/li_profile_post_item_0".equals(tag)) {
          return new LiProfilePostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_profile_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIPROFILEUSERCREEPING: {
        if("layout/li_profile_user_creeping_0".equals(tag)) {
          return new LiProfileUserCreepingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_profile_user_creeping is invalid. Received: " + tag);
      }
      // Local number 50 is the last case in this method. The next number, 51, is handled only by
      // internalGetViewDataBinding1.
      case  LAYOUT_LIPROFILEUSEROVERVIEW: {
        if("layout/li_profile_user_overview_0".equals(tag)) {
          return new LiProfileUserOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_profile_user_overview is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId has no case here. Through getDataBinder this cannot
    // happen, because the group calculation sends only 1 to 50 to this method.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 82, with the same check-then-construct pattern as
   * internalGetViewDataBinding0. A number below 51 matches no case and returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51 is the first case of this group. It pairs with the boundary computed as
      // (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_LIPROVIDERSELECTION: {
        if("layout/li_provider_selection_0".equals(tag)) {
          return new LiProviderSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_provider_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LIRECOMMENDMEDIAITEM: {
        if("layout/li_recommend_media_item_0".equals(tag)) {
          return new LiRecommendMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_recommend_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISEARCHFRIENDITEM: {
        if("layout/li_search_friend_item_0".equals(tag)) {
          return new LiSearchFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_search_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISEARCHTOPUSERITEM: {
        if("layout/li_search_top_user_item_0".equals(tag)) {
          return new LiSearchTopUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_search_top_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISEARCHUSERITEM: {
        if("layout/li_search_user_item_0".equals(tag)) {
          return new LiSearchUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_search_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISECTIONITEM: {
        if("layout/li_section_item_0".equals(tag)) {
          return new LiSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISELECTIONITEM: {
        if("layout/li_selection_item_0".equals(tag)) {
          return new LiSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISERVICEITEM: {
        if("layout/li_service_item_0".equals(tag)) {
          return new LiServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISERVICEPRICESITEM: {
        if("layout/li_service_prices_item_0".equals(tag)) {
          return new LiServicePricesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_service_prices_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISERVICETOTALPRICESITEM: {
        if("layout/li_service_total_prices_item_0".equals(tag)) {
          return new LiServiceTotalPricesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_service_total_prices_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISHAREMEDIUMITEM: {
        if("layout/li_share_medium_item_0".equals(tag)) {
          return new LiShareMediumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_share_medium_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LITITLEITEM: {
        if("layout/li_title_item_0".equals(tag)) {
          return new LiTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_title_item is invalid. Received: " + tag);
      }
      // The tag literal keeps the underscore in "top_10", unlike the constant
      // LAYOUT_LITOP10USERITEM. The constant name plays no part in matching; only the string does.
      case  LAYOUT_LITOP10USERITEM: {
        if("layout/li_top_10_user_item_0".equals(tag)) {
          return new LiTop10UserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_top_10_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LITOPBARADDITEM: {
        if("layout/li_top_bar_add_item_0".equals(tag)) {
          return new LiTopBarAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_top_bar_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIUSERITEM: {
        if("layout/li_user_item_0".equals(tag)) {
          return new LiUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIWATCHLISTADDITEM: {
        if("layout/li_watch_list_add_item_0".equals(tag)) {
          return new LiWatchListAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_watch_list_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIWATCHLISTITEM: {
        if("layout/li_watch_list_item_0".equals(tag)) {
          return new LiWatchListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_watch_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIWATCHLISTMOREITEM: {
        if("layout/li_watch_list_more_item_0".equals(tag)) {
          return new LiWatchListMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_watch_list_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIWATCHEDSELECTION: {
        if("layout/li_watched_selection_0".equals(tag)) {
          return new LiWatchedSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for li_watched_selection is invalid. Received: " + tag);
      }
      // The skeleton layouts from here on follow the same tag check as the list item layouts. Each
      // one is looked up by its own resource id and binds its own class.
      case  LAYOUT_VIEWCIRCLEGRAYSKELETON: {
        if("layout/view_circle_gray_skeleton_0".equals(tag)) {
          return new ViewCircleGraySkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circle_gray_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCIRCLESKELETON: {
        if("layout/view_circle_skeleton_0".equals(tag)) {
          return new ViewCircleSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circle_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGENRESKELETON: {
        if("layout/view_genre_skeleton_0".equals(tag)) {
          return new ViewGenreSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_genre_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEDIUMREVIEWSKELETON: {
        if("layout/view_medium_review_skeleton_0".equals(tag)) {
          return new ViewMediumReviewSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_medium_review_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEDIUMSKELETON: {
        if("layout/view_medium_skeleton_0".equals(tag)) {
          return new ViewMediumSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_medium_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOSTITEMSKELETON: {
        if("layout/view_post_item_skeleton_0".equals(tag)) {
          return new ViewPostItemSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_item_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEOVERVIEWSKELETON: {
        if("layout/view_profile_overview_skeleton_0".equals(tag)) {
          return new ViewProfileOverviewSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_overview_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDMEDIASKELETON: {
        if("layout/view_recommend_media_skeleton_0".equals(tag)) {
          return new ViewRecommendMediaSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recommend_media_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHUSERITEMSKELETON: {
        if("layout/view_search_user_item_skeleton_0".equals(tag)) {
          return new ViewSearchUserItemSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_user_item_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTVIEWSKELETON: {
        if("layout/view_textview_skeleton_0".equals(tag)) {
          return new ViewTextviewSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_textview_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHLISTITEMSKELETON: {
        if("layout/view_watch_list_item_skeleton_0".equals(tag)) {
          return new ViewWatchListItemSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_item_skeleton is invalid. Received: " + tag);
      }
      // ProfileAdapter inflates these two skeletons through DataBindingUtil.
      case  LAYOUT_VIEWSECTIONITEMSKELETON: {
        if("layout/view_section_item_skeleton_0".equals(tag)) {
          return new ViewSectionItemSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section_item_skeleton is invalid. Received: " + tag);
      }
      // Local number 82 is the highest case. (82 - 1) / 50 = 1 still routes it here.
      case  LAYOUT_VIEWPROFILEPOSTITEMSKELETON: {
        if("layout/view_profile_post_item_skeleton_0".equals(tag)) {
          return new ViewProfilePostItemSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_post_item_skeleton is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this method has no case for. getDataBinder's grouping sends only
    // 51 to 100 here, and of those only 51 to 82 have cases.
    return null;
  }

  /**
   * Single-root entry point. An unknown layout id gives null. A known id with an untagged root
   * throws RuntimeException, and a known id with a wrong tag throws IllegalArgumentException from
   * the group method. Otherwise the result is a new binding for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys give 0, so any resource id not registered above ends up at the final null
    // return without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are dispatched. All the registered numbers are from 1 to 82.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. It is later compared against strings of the
      // form "layout/<layout name>_0".
      final Object tag = view.getTag();
      // Without a tag the binding type cannot be confirmed, so a null tag is rejected here rather
      // than passed on. The exact-string comparisons in the group methods would also fail on null,
      // but they would throw IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int output;
      // Integer division turns the 1-based number into a group index: 1 → 0, 50 → 49 / 50 = 0, 51
      // → 50 / 50 = 1, 82 → 81 / 50 = 1. Subtracting 1 first keeps 50 in group 0 rather than group
      // 1.
      output = (localizedLayoutId - 1) / 50;
      // Only groups 0 and 1 have cases. Any other group index falls out of the switch to the null
      // return.
      switch(output) {
        case 0:{
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:{
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // null means this mapper has no binding for the layout id. It is returned both for unknown ids
    // and for a group index with no case.
    return null;
  }

  /**
   * Multi-root entry point, given the root views of one inflation. A null or empty array returns
   * null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes before views.length, so a null array never reaches the length read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; an unregistered layout gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. The remaining views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      // A registered layout whose first root has no tag throws, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a registered layout with a tagged first root, and for an unregistered layout, this
    // overload returns null. No binding is built from an array of roots here.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout resource id. It uses the key strings in
   * InnerLayoutIdLookup, which must equal the tag literals tested in the group methods.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted. 0 is the same "no layout" value that
    // the other lookups use.
    if (tag == null) {
      return 0;
    }
    // The first call to this method reads InnerLayoutIdLookup.sKeys, which initialises that nested
    // class and fills the map. Nothing is built before then.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give a null Integer. The check turns that into 0, which avoids the
    // NullPointerException that unboxing null would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name through InnerBrLookup. Ids 0 to 43 give a name; any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as-is, so callers have to handle null for ids outside 0 to 43. No
    // fallback string is supplied.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one other mapper for the caller to consult alongside this one. A new list is created on
   * every call, holding one new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency mapper comes from the androidx data binding base adapters library and covers
    // bindings that this class's tables do not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map in its own nested class, so the map is built only when getLayoutId
   * first reads sKeys. Java runs a class's static initialiser on first use of its static field.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings and values are R.layout resource ids, the reverse of the first
     * half of getDataBinder's path. The entries below register 82 tags, one for each local layout
     * number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each key has the form "layout/<layout file name>_0" and is exactly the literal its switch
      // case compares. Changing one without the other makes getLayoutId and getDataBinder disagree
      // about that view.
      sKeys.put("layout/fragment_file_picker_0", tv.gatsby.app.R.layout.fragment_file_picker);
      sKeys.put("layout/li_blocked_user_item_0", tv.gatsby.app.R.layout.li_blocked_user_item);
      sKeys.put("layout/li_cast_detail_biography_0", tv.gatsby.app.R.layout.li_cast_detail_biography);
      sKeys.put("layout/li_chat_channel_normal_0", tv.gatsby.app.R.layout.li_chat_channel_normal);
      sKeys.put("layout/li_chat_channel_skeleton_0", tv.gatsby.app.R.layout.li_chat_channel_skeleton);
      sKeys.put("layout/li_chat_channel_system_0", tv.gatsby.app.R.layout.li_chat_channel_system);
      sKeys.put("layout/li_chat_message_date_0", tv.gatsby.app.R.layout.li_chat_message_date);
      sKeys.put("layout/li_chat_message_mine_0", tv.gatsby.app.R.layout.li_chat_message_mine);
      sKeys.put("layout/li_chat_message_others_0", tv.gatsby.app.R.layout.li_chat_message_others);
      sKeys.put("layout/li_chat_message_system_mine_0", tv.gatsby.app.R.layout.li_chat_message_system_mine);
      sKeys.put("layout/li_chat_message_system_others_0", tv.gatsby.app.R.layout.li_chat_message_system_others);
      sKeys.put("layout/li_country_selection_item_0", tv.gatsby.app.R.layout.li_country_selection_item);
      sKeys.put("layout/li_edit_profile_genre_item_0", tv.gatsby.app.R.layout.li_edit_profile_genre_item);
      sKeys.put("layout/li_episode_detail_overview_0", tv.gatsby.app.R.layout.li_episode_detail_overview);
      sKeys.put("layout/li_episode_item_0", tv.gatsby.app.R.layout.li_episode_item);
      sKeys.put("layout/li_episode_season_item_0", tv.gatsby.app.R.layout.li_episode_season_item);
      sKeys.put("layout/li_file_picker_0", tv.gatsby.app.R.layout.li_file_picker);
      sKeys.put("layout/li_file_picker_manager_0", tv.gatsby.app.R.layout.li_file_picker_manager);
      sKeys.put("layout/li_filepicker_section_0", tv.gatsby.app.R.layout.li_filepicker_section);
      sKeys.put("layout/li_genre_selection_item_0", tv.gatsby.app.R.layout.li_genre_selection_item);
      sKeys.put("layout/li_home_banner_0", tv.gatsby.app.R.layout.li_home_banner);
      sKeys.put("layout/li_login_method_item_0", tv.gatsby.app.R.layout.li_login_method_item);
      sKeys.put("layout/li_media_image_item_0", tv.gatsby.app.R.layout.li_media_image_item);
      sKeys.put("layout/li_media_video_item_0", tv.gatsby.app.R.layout.li_media_video_item);
      // The key for li_medium is kept distinct from the longer li_medium_... keys because HashMap
      // matches whole strings. Removing or renaming this entry makes getLayoutId return 0 for that
      // tag.
      sKeys.put("layout/li_medium_0", tv.gatsby.app.R.layout.li_medium);
      sKeys.put("layout/li_medium_cast_detail_overview_0", tv.gatsby.app.R.layout.li_medium_cast_detail_overview);
      sKeys.put("layout/li_medium_detail_alert_0", tv.gatsby.app.R.layout.li_medium_detail_alert);
      sKeys.put("layout/li_medium_detail_cast_item_0", tv.gatsby.app.R.layout.li_medium_detail_cast_item);
      sKeys.put("layout/li_medium_detail_episode_season_0", tv.gatsby.app.R.layout.li_medium_detail_episode_season);
      sKeys.put("layout/li_medium_detail_episode_season_item_0", tv.gatsby.app.R.layout.li_medium_detail_episode_season_item);
      sKeys.put("layout/li_medium_detail_overview_0", tv.gatsby.app.R.layout.li_medium_detail_overview);
      sKeys.put("layout/li_medium_detail_rate_0", tv.gatsby.app.R.layout.li_medium_detail_rate);
      sKeys.put("layout/li_medium_detail_review_0", tv.gatsby.app.R.layout.li_medium_detail_review);
      sKeys.put("layout/li_medium_detail_summary_0", tv.gatsby.app.R.layout.li_medium_detail_summary);
      sKeys.put("layout/li_medium_detail_wathed_friend_item_0", tv.gatsby.app.R.layout.li_medium_detail_wathed_friend_item);
      sKeys.put("layout/li_medium_detail_where_to_watch_0", tv.gatsby.app.R.layout.li_medium_detail_where_to_watch);
      sKeys.put("layout/li_medium_detail_where_to_watch_empty_0", tv.gatsby.app.R.layout.li_medium_detail_where_to_watch_empty);
      sKeys.put("layout/li_medium_preview_add_item_0", tv.gatsby.app.R.layout.li_medium_preview_add_item);
      sKeys.put("layout/li_medium_preview_item_0", tv.gatsby.app.R.layout.li_medium_preview_item);
      sKeys.put("layout/li_medium_recommend_by_friend_0", tv.gatsby.app.R.layout.li_medium_recommend_by_friend);
      sKeys.put("layout/li_medium_review_0", tv.gatsby.app.R.layout.li_medium_review);
      sKeys.put("layout/li_mood_filter_tag_item_0", tv.gatsby.app.R.layout.li_mood_filter_tag_item);
      sKeys.put("layout/li_network_state_item_0", tv.gatsby.app.R.layout.li_network_state_item);
      sKeys.put("layout/li_people_item_0", tv.gatsby.app.R.layout.li_people_item);
      sKeys.put("layout/li_post_list_item_0", tv.gatsby.app.R.layout.li_post_list_item);
      sKeys.put("layout/li_profile_add_post_item_0", tv.gatsby.app.R.layout.li_profile_add_post_item);
      sKeys.put("layout/li_profile_allow_access_0", tv.gatsby.app.R.layout.li_profile_allow_access);
      sKeys.put("layout/li_profile_post_item_0", tv.gatsby.app.R.layout.li_profile_post_item);
      sKeys.put("layout/li_profile_user_creeping_0", tv.gatsby.app.R.layout.li_profile_user_creeping);
      sKeys.put("layout/li_profile_user_overview_0", tv.gatsby.app.R.layout.li_profile_user_overview);
      sKeys.put("layout/li_provider_selection_0", tv.gatsby.app.R.layout.li_provider_selection);
      sKeys.put("layout/li_recommend_media_item_0", tv.gatsby.app.R.layout.li_recommend_media_item);
      sKeys.put("layout/li_search_friend_item_0", tv.gatsby.app.R.layout.li_search_friend_item);
      sKeys.put("layout/li_search_top_user_item_0", tv.gatsby.app.R.layout.li_search_top_user_item);
      sKeys.put("layout/li_search_user_item_0", tv.gatsby.app.R.layout.li_search_user_item);
      sKeys.put("layout/li_section_item_0", tv.gatsby.app.R.layout.li_section_item);
      sKeys.put("layout/li_selection_item_0", tv.gatsby.app.R.layout.li_selection_item);
      sKeys.put("layout/li_service_item_0", tv.gatsby.app.R.layout.li_service_item);
      sKeys.put("layout/li_service_prices_item_0", tv.gatsby.app.R.layout.li_service_prices_item);
      sKeys.put("layout/li_service_total_prices_item_0", tv.gatsby.app.R.layout.li_service_total_prices_item);
      sKeys.put("layout/li_share_medium_item_0", tv.gatsby.app.R.layout.li_share_medium_item);
      sKeys.put("layout/li_title_item_0", tv.gatsby.app.R.layout.li_title_item);
      // The key keeps the underscore in "top_10", matching the tag literal in
      // internalGetViewDataBinding1.
      sKeys.put("layout/li_top_10_user_item_0", tv.gatsby.app.R.layout.li_top_10_user_item);
      sKeys.put("layout/li_top_bar_add_item_0", tv.gatsby.app.R.layout.li_top_bar_add_item);
      sKeys.put("layout/li_user_item_0", tv.gatsby.app.R.layout.li_user_item);
      sKeys.put("layout/li_watch_list_add_item_0", tv.gatsby.app.R.layout.li_watch_list_add_item);
      sKeys.put("layout/li_watch_list_item_0", tv.gatsby.app.R.layout.li_watch_list_item);
      sKeys.put("layout/li_watch_list_more_item_0", tv.gatsby.app.R.layout.li_watch_list_more_item);
      sKeys.put("layout/li_watched_selection_0", tv.gatsby.app.R.layout.li_watched_selection);
      sKeys.put("layout/view_circle_gray_skeleton_0", tv.gatsby.app.R.layout.view_circle_gray_skeleton);
      sKeys.put("layout/view_circle_skeleton_0", tv.gatsby.app.R.layout.view_circle_skeleton);
      sKeys.put("layout/view_genre_skeleton_0", tv.gatsby.app.R.layout.view_genre_skeleton);
      sKeys.put("layout/view_medium_review_skeleton_0", tv.gatsby.app.R.layout.view_medium_review_skeleton);
      sKeys.put("layout/view_medium_skeleton_0", tv.gatsby.app.R.layout.view_medium_skeleton);
      sKeys.put("layout/view_post_item_skeleton_0", tv.gatsby.app.R.layout.view_post_item_skeleton);
      sKeys.put("layout/view_profile_overview_skeleton_0", tv.gatsby.app.R.layout.view_profile_overview_skeleton);
      sKeys.put("layout/view_recommend_media_skeleton_0", tv.gatsby.app.R.layout.view_recommend_media_skeleton);
      sKeys.put("layout/view_search_user_item_skeleton_0", tv.gatsby.app.R.layout.view_search_user_item_skeleton);
      sKeys.put("layout/view_textview_skeleton_0", tv.gatsby.app.R.layout.view_textview_skeleton);
      sKeys.put("layout/view_watch_list_item_skeleton_0", tv.gatsby.app.R.layout.view_watch_list_item_skeleton);
      // The two appended skeleton layouts are registered last here, matching where their constants
      // and cases sit. Position in this block does not affect lookups, since HashMap has no order.
      sKeys.put("layout/view_section_item_skeleton_0", tv.gatsby.app.R.layout.view_section_item_skeleton);
      sKeys.put("layout/view_profile_post_item_skeleton_0", tv.gatsby.app.R.layout.view_profile_post_item_skeleton);
    }
  }

  /**
   * Holds the table behind convertBrIdToString in its own nested class, so it is filled only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 44 equals the number of entries put below, ids 0 through 43.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is "_all", and the remaining names run from id 1 in ascending character order, so
      // "_all", whose underscore sorts before lowercase letters, comes first.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeColor");
      sKeys.put(2, "alertListener");
      sKeys.put(3, "annualPrice");
      sKeys.put(4, "banners");
      sKeys.put(5, "config");
      sKeys.put(6, "containCamera");
      sKeys.put(7, "country");
      sKeys.put(8, "deActiveColor");
      sKeys.put(9, "editTitle");
      sKeys.put(10, "episode");
      sKeys.put(11, "friendStatus");
      sKeys.put(12, "isAddPostAvailable");
      sKeys.put(13, "isEditable");
      sKeys.put(14, "isFetchingFriends");
      sKeys.put(15, "isHidden");
      sKeys.put(16, "isPreview");
      sKeys.put(17, "isProgress");
      sKeys.put(18, "isSelected");
      sKeys.put(19, "item");
      // "listSize" precedes "listener" because uppercase 'S' sorts before lowercase 'e' in
      // character order. The ids follow that ordering, not dictionary order.
      sKeys.put(20, "listSize");
      sKeys.put(21, "listener");
      sKeys.put(22, "loading");
      sKeys.put(23, "medium");
      sKeys.put(24, "mediumDetailListener");
      sKeys.put(25, "mediumRateChangeListener");
      sKeys.put(26, "monthlyPrice");
      sKeys.put(27, "obj");
      sKeys.put(28, "onSectionItemListener");
      sKeys.put(29, "pickerMode");
      sKeys.put(30, "playerStateCallback");
      sKeys.put(31, "position");
      sKeys.put(32, "post");
      sKeys.put(33, "presenter");
      sKeys.put(34, "provider");
      sKeys.put(35, "replyUser");
      sKeys.put(36, "selected");
      sKeys.put(37, "selectedMode");
      sKeys.put(38, "stackListSize");
      sKeys.put(39, "subFolderCount");
      sKeys.put(40, "title");
      sKeys.put(41, "type");
      sKeys.put(42, "user");
      // 43 is the last id. convertBrIdToString returns null for 44 and above, and for negative
      // ids.
      sKeys.put(43, "username");
    }
  }
}
