/*
 * Turns a layout resource id, or the tag string on a layout's root view, into the binding object
 * for that layout, and turns a variable id into its name. getLayoutId and getDataBinder are meant
 * to be chained: the id getLayoutId returns for a tag is the key the getDataBinder switches match
 * on, and 0 for an unknown tag matches nothing there. The class keeps no instance state, so every
 * call is a pure switch over constants. The only static data is the variable-name table, which is
 * built lazily on the first name lookup.
 */
package android.databinding;

import android.view.View;

import com.app.vipc.R;

/**
 * Maps layout resource ids and root view tags to binding classes, and variable ids to variable
 * names. A layout has to be listed both in the tag switch and in the id switch. A tag that
 * resolves to an id the id switch does not list still ends in a null binding.
 */
class DataBinderMapper {
  /**
   * Compile-time constant: any class that reads TARGET_MIN_SDK gets 15 copied in when that class
   * is compiled, so changing the value here alone does not change code already compiled against
   * it.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * The class holds no fields, so every instance maps ids the same way and one instance can be
   * shared or replaced at will.
   */
  public DataBinderMapper() {
  }
  // Creates the generated binding for the given layout resource id, or null if the layout has none.
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // ret is the single result slot for the switch. Each case must either assign it and break, or
    // return directly as the layout_subscript_checkbox2 case does.
    ViewDataBinding ret = null;
    // Every case label must be a constant expression, so this switch compiles only while the
    // R.layout fields are final constants. Two labels with the same value would not compile
    // either. An id that matches no case leaves ret null.
    switch(layoutId) {
      // Binding class names do not follow the layout names by one rule.
      // activity_lottery_result_layout binds through LotteryResultBinding2, while
      // item_lottery_result below uses LotteryResultBinding. When adding a layout, take the class
      // name from the binding class that exists for it rather than deriving it from the layout
      // name.
      case  R.layout.activity_lottery_result_layout:
        // bind takes the view first and the component second, the reverse of the
        // SubscriptCheckboxBinding constructor used for layout_subscript_checkbox2.
        ret = com.app.vipc.databinding.LotteryResultBinding2.bind(view,component);
      // Without this break, control would fall through into the next case, and ret would be
      // replaced by ActivityLiveRoomBinding.bind on the same view.
      break;
      // activity_live_room keeps its activity prefix in ActivityLiveRoomBinding, but
      // activity_live_room_digit further down maps to LiveRoomDigitBinding without it.
      case  R.layout.activity_live_room:
        ret = com.app.vipc.databinding.ActivityLiveRoomBinding.bind(view,component);
      break;
      case  R.layout.checkbox_topic:
        ret = com.app.vipc.databinding.CheckboxTopicBinding.bind(view,component);
      break;
      // circle_post_item_layout drops its layout suffix in CirclePostItemBinding, whereas
      // circle_advert_item_layout keeps it in CircleAdvertItemLayoutBinding.
      case  R.layout.circle_post_item_layout:
        ret = com.app.vipc.databinding.CirclePostItemBinding.bind(view,component);
      break;
      case  R.layout.view_recommend_hot:
        ret = com.app.vipc.databinding.ViewRecommendHotBinding.bind(view,component);
      break;
      case  R.layout.lottery_ball:
        ret = com.app.vipc.databinding.LotteryBallBinding.bind(view,component);
      break;
      // The ssq prefix is dropped here, as it is for the other ssq_trend_history layouts
      // (TrendHistoryItemBinding, TrendHistoryItemHeaderBinding). ssq_trend_result_item keeps the
      // prefix in SsqTrendResultItemBinding.
      case  R.layout.ssq_trend_history_header_part:
        ret = com.app.vipc.databinding.TrendHistoryHeaderPartBinding.bind(view,component);
      break;
      case  R.layout.item_lottery_result:
        ret = com.app.vipc.databinding.LotteryResultBinding.bind(view,component);
      break;
      case  R.layout.activity_ssq_trend:
        ret = com.app.vipc.databinding.SsqTrendBinding.bind(view,component);
      break;
      case  R.layout.circle_advert_header:
        ret = com.app.vipc.databinding.CircleAdvertHeaderBinding.bind(view,component);
      break;
      // Traced example: a root tagged "layout/item_games_0" resolves in getLayoutId to
      // R.layout.item_games, and passing that id here returns ItemGamesBinding.bind(view,
      // component).
      case  R.layout.item_games:
        ret = com.app.vipc.databinding.ItemGamesBinding.bind(view,component);
      break;
      case  R.layout.lottery_3d_ball:
        ret = com.app.vipc.databinding.Lottery3dBallBinding.bind(view,component);
      break;
      case  R.layout.fragment_web_view:
        ret = com.app.vipc.databinding.FragmentWebViewBinding.bind(view,component);
      break;
      case  R.layout.circle_sheet_digit_rank:
        ret = com.app.vipc.databinding.CircleSheetDigitRankBinding.bind(view,component);
      break;
      case  R.layout.images_9_layout:
        ret = com.app.vipc.databinding.Images9LayoutBinding.bind(view,component);
      break;
      case  R.layout.fragment_radio_group:
        ret = com.app.vipc.databinding.FragmentRadioGroupBinding.bind(view,component);
      break;
      case  R.layout.comment_action_bar:
        ret = com.app.vipc.databinding.CommentActionBarBinding.bind(view,component);
      break;
      case  R.layout.activity_dcsfcresult_lobby:
        ret = com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding.bind(view,component);
      break;
      case  R.layout.ssq_trend_history_item:
        ret = com.app.vipc.databinding.TrendHistoryItemBinding.bind(view,component);
      break;
      // circle_pro_recommend_header maps to CircleRecommendHeaderBinding. The class name leaves
      // out one word of the layout name, so searching for the class by the full layout name will
      // not find it.
      case  R.layout.circle_pro_recommend_header:
        ret = com.app.vipc.databinding.CircleRecommendHeaderBinding.bind(view,component);
      break;
      // The words are reordered: layout_search_item_hot becomes SearchHotItemBinding, and
      // layout_search_item_history further down becomes SearchHistoryItemBinding.
      case  R.layout.layout_search_item_hot:
        ret = com.app.vipc.databinding.SearchHotItemBinding.bind(view,component);
      break;
      case  R.layout.fragment_match_live_layout:
        ret = com.app.vipc.databinding.FragmentMatchLiveLayoutBinding.bind(view,component);
      break;
      case  R.layout.circle_sheet_rank_row:
        ret = com.app.vipc.databinding.CircleSheetRankRowBinding.bind(view,component);
      break;
      // item_my_attention drops its item prefix in MyAttentionBinding, while item_my_fans keeps it
      // in ItemMyFansBinding.
      case  R.layout.item_my_attention:
        ret = com.app.vipc.databinding.MyAttentionBinding.bind(view,component);
      break;
      case  R.layout.activity_circle_match_summary:
        ret = com.app.vipc.databinding.ActivityCircleMatchSummaryBinding.bind(view,component);
      break;
      case  R.layout.item_3d_z3_z6:
        ret = com.app.vipc.databinding.Item3dZ3Z6Binding.bind(view,component);
      break;
      case  R.layout.circle_total_comment_count_layout:
        ret = com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding.bind(view,component);
      break;
      case  R.layout.layout_setting_item:
        ret = com.app.vipc.databinding.LayoutSettingItemBinding.bind(view,component);
      break;
      case  R.layout.item_jczq_bet_display:
        ret = com.app.vipc.databinding.JczqBetDisplayBinding.bind(view,component);
      break;
      case  R.layout.layout_live_lobby_header:
        ret = com.app.vipc.databinding.LiveLobbyHeaderBinding.bind(view,component);
      break;
      case  R.layout.item_live_lobby_match_news_infolist:
        ret = com.app.vipc.databinding.LiveLobbyMatchNewsInfolistBinding.bind(view,component);
      break;
      case  R.layout.layout_my_subscript_item:
        ret = com.app.vipc.databinding.MySubscriptItemBinding.bind(view,component);
      break;
      case  R.layout.btn_red:
        ret = com.app.vipc.databinding.BtnRedBinding.bind(view,component);
      break;
      case  R.layout.fragment_third_party_login:
        ret = com.app.vipc.databinding.FragmentThirdPartyLoginBinding.bind(view,component);
      break;
      case  R.layout.item_live_lobby_match:
        ret = com.app.vipc.databinding.LiveLobbyMatchItemBinding.bind(view,component);
      break;
      case  R.layout.chart_data_unit:
        ret = com.app.vipc.databinding.ChartDataUnitBinding.bind(view,component);
      break;
      case  R.layout.layout_subscript_header:
        ret = com.app.vipc.databinding.SubscriptHeaderBinding.bind(view,component);
      break;
      case  R.layout.activity_circle_new_home_page:
        ret = com.app.vipc.databinding.ActivityCircleNewHomePageBinding.bind(view,component);
      break;
      case  R.layout.image_tv:
        ret = com.app.vipc.databinding.ImageTvBinding.bind(view,component);
      break;
      case  R.layout.item_my_fans:
        ret = com.app.vipc.databinding.ItemMyFansBinding.bind(view,component);
      break;
      case  R.layout.fragment_recycler_view_float_action:
        ret = com.app.vipc.databinding.FragmentRecyclerViewFloatActionBinding.bind(view,component);
      break;
      case  R.layout.item_match_detail_bb_live_player_statistics:
        ret = com.app.vipc.databinding.MatchDetailBbLivePlayerStatisticsBinding.bind(view,component);
      break;
      case  R.layout.ssq_trend_history_item_header:
        ret = com.app.vipc.databinding.TrendHistoryItemHeaderBinding.bind(view,component);
      break;
      case  R.layout.layout_subscript_item:
        ret = com.app.vipc.databinding.SubscriptItemBinding.bind(view,component);
      break;
      case  R.layout.fragment_reg:
        ret = com.app.vipc.databinding.FragmentRegBinding.bind(view,component);
      break;
      case  R.layout.new_chart_header:
        ret = com.app.vipc.databinding.NewChartHeaderBinding.bind(view,component);
      break;
      case  R.layout.layout_search_item_history:
        ret = com.app.vipc.databinding.SearchHistoryItemBinding.bind(view,component);
      break;
      case  R.layout.viewstub_3d_item_zx:
        ret = com.app.vipc.databinding.Viewstub3dItemZxBinding.bind(view,component);
      break;
      case  R.layout.item_recommend_attention:
        ret = com.app.vipc.databinding.ItemRecommendAttentionBinding.bind(view,component);
      break;
      case  R.layout.subscript_radio_btn:
        ret = com.app.vipc.databinding.SubscriptRadioBtnBinding.bind(view,component);
      break;
      case  R.layout.view_comment_bar:
        ret = com.app.vipc.databinding.ViewCommentBarBinding.bind(view,component);
      break;
      case  R.layout.ssq_trend_history_item_header2:
        ret = com.app.vipc.databinding.TrendHistoryItemHeader2Binding.bind(view,component);
      break;
      case  R.layout.item_3d_zx_sh:
        ret = com.app.vipc.databinding.Item3dZxShBinding.bind(view,component);
      break;
      // layout_advert_text drops its layout prefix in AdvertTextBinding, whereas
      // layout_setting_item keeps it in LayoutSettingItemBinding.
      case  R.layout.layout_advert_text:
        ret = com.app.vipc.databinding.AdvertTextBinding.bind(view,component);
      break;
      case  R.layout.layout_circle_match_recommend:
        ret = com.app.vipc.databinding.CircleMatchRecommendBinding.bind(view,component);
      break;
      case  R.layout.circle_advert_item_layout:
        ret = com.app.vipc.databinding.CircleAdvertItemLayoutBinding.bind(view,component);
      break;
      case  R.layout.fragment_ssq_trend_history:
        ret = com.app.vipc.databinding.FragmentSsqTrendHistoryBinding.bind(view,component);
      break;
      case  R.layout.item_live_lobby_match_new:
        ret = com.app.vipc.databinding.LiveLobbyMatchNewBinding.bind(view,component);
      break;
      case  R.layout.layout_live_lobby_item:
        ret = com.app.vipc.databinding.LiveLobbyItemBinding.bind(view,component);
      break;
      // activity_result_detail drops its prefix in ResultDetailBinding, as activity_send_main does
      // in SendMainBinding. activity_dcsfcresult_lobby and activity_circle_match_summary keep it.
      case  R.layout.activity_result_detail:
        ret = com.app.vipc.databinding.ResultDetailBinding.bind(view,component);
      break;
      case  R.layout.tab_indicator_layout:
        ret = com.app.vipc.databinding.TabIndicatorLayoutBinding.bind(view,component);
      break;
      case  R.layout.viewstub_3d_unit_zx:
        ret = com.app.vipc.databinding.Viewstub3dUnitZxBinding.bind(view,component);
      break;
      case  R.layout.item_match_detail_bb_history_future:
        ret = com.app.vipc.databinding.MatchDetailBbHistoryFutureBinding.bind(view,component);
      break;
      case  R.layout.layout_subscript_title:
        ret = com.app.vipc.databinding.SubscriptTitleBinding.bind(view,component);
      break;
      case  R.layout.layout_subscript_checkbox2:
        // This layout is built by its constructor instead of bind. The one root view is wrapped in
        // a one-element array so that it goes through the same constructor as the multi-root
        // overload below. Returning here skips the shared return, but the result is the same
        // non-null binding.
        return new com.app.vipc.databinding.SubscriptCheckboxBinding(component, new View[]{view});
      // The class name is spelled differently from the layout name: lottery_sportery_entrance maps
      // to LotterySportseryEntranceBinding.
      case  R.layout.lottery_sportery_entrance:
        ret = com.app.vipc.databinding.LotterySportseryEntranceBinding.bind(view,component);
      break;
      case  R.layout.activity_circle_post_item_detail:
        ret = com.app.vipc.databinding.CirclePostItemDetailBinding.bind(view,component);
      break;
      case  R.layout.ssq_trend_result_item:
        ret = com.app.vipc.databinding.SsqTrendResultItemBinding.bind(view,component);
      break;
      case  R.layout.activity_send_main:
        ret = com.app.vipc.databinding.SendMainBinding.bind(view,component);
      break;
      case  R.layout.item_jclq_bet_display:
        ret = com.app.vipc.databinding.JclqBetDisplayBinding.bind(view,component);
      break;
      case  R.layout.circle_post_comment_item:
        ret = com.app.vipc.databinding.CirclePostCommentItemBinding.bind(view,component);
      break;
      case  R.layout.item_websites:
        ret = com.app.vipc.databinding.ItemWebsitesBinding.bind(view,component);
      break;
      case  R.layout.fragment_live_lobby:
        ret = com.app.vipc.databinding.FragmentLiveLobbyBinding.bind(view,component);
      break;
      case  R.layout.layout_images:
        ret = com.app.vipc.databinding.LayoutImagesBinding.bind(view,component);
      break;
      case  R.layout.viewstub_send_3d_for_list:
        ret = com.app.vipc.databinding.ViewstubSend3dForListBinding.bind(view,component);
      break;
      // The class splits imageview into two capitalised words: ImageViewCirclePostBinding.
      case  R.layout.imageview_circle_post:
        ret = com.app.vipc.databinding.ImageViewCirclePostBinding.bind(view,component);
      break;
      case  R.layout.viewstub_send_basketball_plan:
        ret = com.app.vipc.databinding.ViewstubSendBasketballPlanBinding.bind(view,component);
      break;
      case  R.layout.fragment_circle_main:
        ret = com.app.vipc.databinding.FragmentCircleMainBinding.bind(view,component);
      break;
      case  R.layout.item_match_detail_bb_history_pk:
        ret = com.app.vipc.databinding.MatchDetailBbHistoryPkBinding.bind(view,component);
      break;
      case  R.layout.item_send_ssq_numbers:
        ret = com.app.vipc.databinding.ItemSendSsqNumbersBinding.bind(view,component);
      break;
      case  R.layout.circle_plan_footer:
        ret = com.app.vipc.databinding.CirclePlanFooterBinding.bind(view,component);
      break;
      case  R.layout.layout_new_plan_title:
        ret = com.app.vipc.databinding.NewPlanTitleBinding.bind(view,component);
      break;
      case  R.layout.layout_paly_back_item:
        ret = com.app.vipc.databinding.PlayBackItemBinding.bind(view,component);
      break;
      case  R.layout.viewstub_send_football_plan:
        ret = com.app.vipc.databinding.ViewstubSendFootballPlanBinding.bind(view,component);
      break;
      case  R.layout.viewstub_ssq_for_list:
        ret = com.app.vipc.databinding.ViewstubSsqForListBinding.bind(view,component);
      break;
      case  R.layout.circle_sheet_sport_rank:
        ret = com.app.vipc.databinding.CircleSheetSportRankBinding.bind(view,component);
      break;
      case  R.layout.activity_live_room_digit:
        ret = com.app.vipc.databinding.LiveRoomDigitBinding.bind(view,component);
      break;
      case  R.layout.viewstub_3d_for_list_zx:
        ret = com.app.vipc.databinding.Viewstub3dForListZxBinding.bind(view,component);
      break;
      case  R.layout.items_trend_issue:
        ret = com.app.vipc.databinding.ItemsTrendIssueBinding.bind(view,component);
      break;
      case  R.layout.fragment_account_manage:
        ret = com.app.vipc.databinding.FragmentAccountManageBinding.bind(view,component);
      break;
      case  R.layout.circle_plan_header:
        ret = com.app.vipc.databinding.CirclePlanHeaderBinding.bind(view,component);
      break;
      case  R.layout.lottery_3d_ball_zx:
        ret = com.app.vipc.databinding.Lottery3dBallZxBinding.bind(view,component);
      break;
      case  R.layout.item_trend_top_numbers:
        ret = com.app.vipc.databinding.ItemTrendTopNumbersBinding.bind(view,component);
      break;
      case  R.layout.fragment_login:
        ret = com.app.vipc.databinding.FragmentLoginBinding.bind(view,component);
      break;
      case  R.layout.viewstub_3d_unit:
        ret = com.app.vipc.databinding.Viewstub3dUnitBinding.bind(view,component);
      break;
      case  R.layout.ssq_trend_result_item_header:
        ret = com.app.vipc.databinding.SsqTrendResultItemHeaderBinding.bind(view,component);
      break;
      case  R.layout.view_recommend_lottery_entrance:
        ret = com.app.vipc.databinding.RecommendLotteryEntranceBinding.bind(view,component);
      break;
    }
    // A 0 from getLayoutId for an unknown tag matches no case, so it arrives here and comes back
    // as null.
    return ret;
  }
  // Only layouts with a merge root are bound from several root views.
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // ret is never assigned, so every path that misses the case returns null.
    ViewDataBinding ret = null;
    // Every layout except layout_subscript_checkbox2 gets null here, including layouts the
    // single-view overload can bind. A set of several root views for such a layout therefore has
    // no binding.
    switch(layoutId) {
      // views is handed on whole, so the binding receives every root in the order given. A
      // one-root call through the other overload wraps its view in the same kind of array.
      case  R.layout.layout_subscript_checkbox2:
        return new com.app.vipc.databinding.SubscriptCheckboxBinding(component, views);
    }
    return ret;
  }
  // Resolves a root view tag such as "layout/btn_red_0" to its layout resource id, 0 if unknown.
  int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so a view with no tag must get 0
    // before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive. The tag must be "layout/", then the layout name, then
    // "_0", so a tag with any other prefix or suffix, such as "_1", falls through to 0. Case order
    // carries no meaning, and a repeated tag would not compile.
    switch(tag) {
      // The returned id is the layout named between "layout/" and the final "_0", as here:
      // "layout/items_trend_issue_0" gives R.layout.items_trend_issue, which getDataBinder binds
      // through ItemsTrendIssueBinding.
      case "layout/items_trend_issue_0":
        return R.layout.items_trend_issue;
      case "layout/layout_setting_item_0":
        return R.layout.layout_setting_item;
      case "layout/item_live_lobby_match_news_infolist_0":
        return R.layout.item_live_lobby_match_news_infolist;
      case "layout/fragment_web_view_0":
        return R.layout.fragment_web_view;
      // Underscored digit groups stay part of the name: "layout/item_3d_z3_z6_0" gives
      // R.layout.item_3d_z3_z6. Only the final "_0" is the suffix.
      case "layout/item_3d_z3_z6_0":
        return R.layout.item_3d_z3_z6;
      case "layout/new_chart_header_0":
        return R.layout.new_chart_header;
      case "layout/checkbox_topic_0":
        return R.layout.checkbox_topic;
      case "layout/layout_circle_match_recommend_0":
        return R.layout.layout_circle_match_recommend;
      case "layout/ssq_trend_history_item_header_0":
        return R.layout.ssq_trend_history_item_header;
      case "layout/lottery_ball_0":
        return R.layout.lottery_ball;
      // Tag and layout id agree here even though the binding class is named differently:
      // "layout/layout_paly_back_item_0" yields R.layout.layout_paly_back_item, which binds
      // through PlayBackItemBinding.
      case "layout/layout_paly_back_item_0":
        return R.layout.layout_paly_back_item;
      case "layout/fragment_circle_main_0":
        return R.layout.fragment_circle_main;
      case "layout/circle_sheet_digit_rank_0":
        return R.layout.circle_sheet_digit_rank;
      case "layout/fragment_match_live_layout_0":
        return R.layout.fragment_match_live_layout;
      case "layout/images_9_layout_0":
        return R.layout.images_9_layout;
      case "layout/item_match_detail_bb_live_player_statistics_0":
        return R.layout.item_match_detail_bb_live_player_statistics;
      case "layout/layout_search_item_history_0":
        return R.layout.layout_search_item_history;
      case "layout/circle_plan_header_0":
        return R.layout.circle_plan_header;
      case "layout/view_recommend_lottery_entrance_0":
        return R.layout.view_recommend_lottery_entrance;
      case "layout/viewstub_send_3d_for_list_0":
        return R.layout.viewstub_send_3d_for_list;
      case "layout/ssq_trend_history_header_part_0":
        return R.layout.ssq_trend_history_header_part;
      case "layout/viewstub_3d_item_zx_0":
        return R.layout.viewstub_3d_item_zx;
      case "layout/item_jclq_bet_display_0":
        return R.layout.item_jclq_bet_display;
      case "layout/activity_live_room_digit_0":
        return R.layout.activity_live_room_digit;
      case "layout/item_trend_top_numbers_0":
        return R.layout.item_trend_top_numbers;
      case "layout/chart_data_unit_0":
        return R.layout.chart_data_unit;
      case "layout/circle_pro_recommend_header_0":
        return R.layout.circle_pro_recommend_header;
      case "layout/activity_dcsfcresult_lobby_0":
        return R.layout.activity_dcsfcresult_lobby;
      case "layout/item_match_detail_bb_history_future_0":
        return R.layout.item_match_detail_bb_history_future;
      case "layout/circle_advert_item_layout_0":
        return R.layout.circle_advert_item_layout;
      case "layout/viewstub_3d_for_list_zx_0":
        return R.layout.viewstub_3d_for_list_zx;
      case "layout/fragment_login_0":
        return R.layout.fragment_login;
      case "layout/subscript_radio_btn_0":
        return R.layout.subscript_radio_btn;
      case "layout/activity_live_room_0":
        return R.layout.activity_live_room;
      case "layout/layout_search_item_hot_0":
        return R.layout.layout_search_item_hot;
      case "layout/imageview_circle_post_0":
        return R.layout.imageview_circle_post;
      // This is the one tag whose id both getDataBinder overloads accept. Every other id resolved
      // here still gets null from the multi-root overload.
      case "layout/layout_subscript_checkbox2_0":
        return R.layout.layout_subscript_checkbox2;
      case "layout/viewstub_3d_unit_0":
        return R.layout.viewstub_3d_unit;
      case "layout/fragment_ssq_trend_history_0":
        return R.layout.fragment_ssq_trend_history;
      case "layout/layout_new_plan_title_0":
        return R.layout.layout_new_plan_title;
      case "layout/layout_subscript_header_0":
        return R.layout.layout_subscript_header;
      case "layout/circle_post_comment_item_0":
        return R.layout.circle_post_comment_item;
      case "layout/layout_my_subscript_item_0":
        return R.layout.layout_my_subscript_item;
      case "layout/layout_advert_text_0":
        return R.layout.layout_advert_text;
      case "layout/fragment_radio_group_0":
        return R.layout.fragment_radio_group;
      case "layout/fragment_reg_0":
        return R.layout.fragment_reg;
      case "layout/layout_live_lobby_item_0":
        return R.layout.layout_live_lobby_item;
      case "layout/circle_sheet_sport_rank_0":
        return R.layout.circle_sheet_sport_rank;
      case "layout/activity_send_main_0":
        return R.layout.activity_send_main;
      case "layout/item_3d_zx_sh_0":
        return R.layout.item_3d_zx_sh;
      case "layout/circle_plan_footer_0":
        return R.layout.circle_plan_footer;
      case "layout/item_live_lobby_match_new_0":
        return R.layout.item_live_lobby_match_new;
      case "layout/item_jczq_bet_display_0":
        return R.layout.item_jczq_bet_display;
      case "layout/fragment_recycler_view_float_action_0":
        return R.layout.fragment_recycler_view_float_action;
      case "layout/item_games_0":
        return R.layout.item_games;
      case "layout/layout_subscript_title_0":
        return R.layout.layout_subscript_title;
      case "layout/fragment_live_lobby_0":
        return R.layout.fragment_live_lobby;
      case "layout/ssq_trend_history_item_0":
        return R.layout.ssq_trend_history_item;
      case "layout/tab_indicator_layout_0":
        return R.layout.tab_indicator_layout;
      case "layout/viewstub_3d_unit_zx_0":
        return R.layout.viewstub_3d_unit_zx;
      case "layout/ssq_trend_result_item_0":
        return R.layout.ssq_trend_result_item;
      case "layout/layout_subscript_item_0":
        return R.layout.layout_subscript_item;
      case "layout/item_my_attention_0":
        return R.layout.item_my_attention;
      case "layout/activity_circle_post_item_detail_0":
        return R.layout.activity_circle_post_item_detail;
      case "layout/circle_sheet_rank_row_0":
        return R.layout.circle_sheet_rank_row;
      case "layout/viewstub_send_football_plan_0":
        return R.layout.viewstub_send_football_plan;
      case "layout/activity_circle_new_home_page_0":
        return R.layout.activity_circle_new_home_page;
      case "layout/layout_images_0":
        return R.layout.layout_images;
      case "layout/activity_circle_match_summary_0":
        return R.layout.activity_circle_match_summary;
      case "layout/item_websites_0":
        return R.layout.item_websites;
      case "layout/lottery_3d_ball_zx_0":
        return R.layout.lottery_3d_ball_zx;
      case "layout/circle_advert_header_0":
        return R.layout.circle_advert_header;
      case "layout/view_comment_bar_0":
        return R.layout.view_comment_bar;
      case "layout/ssq_trend_result_item_header_0":
        return R.layout.ssq_trend_result_item_header;
      case "layout/viewstub_ssq_for_list_0":
        return R.layout.viewstub_ssq_for_list;
      case "layout/circle_post_item_layout_0":
        return R.layout.circle_post_item_layout;
      // This tag and "layout/activity_lottery_result_layout_0" lead to LotteryResultBinding and
      // LotteryResultBinding2 respectively. Swapping the two ids would hand each view to the other
      // layout's binding class.
      case "layout/item_lottery_result_0":
        return R.layout.item_lottery_result;
      case "layout/activity_result_detail_0":
        return R.layout.activity_result_detail;
      case "layout/view_recommend_hot_0":
        return R.layout.view_recommend_hot;
      case "layout/item_send_ssq_numbers_0":
        return R.layout.item_send_ssq_numbers;
      case "layout/activity_lottery_result_layout_0":
        return R.layout.activity_lottery_result_layout;
      case "layout/circle_total_comment_count_layout_0":
        return R.layout.circle_total_comment_count_layout;
      case "layout/item_match_detail_bb_history_pk_0":
        return R.layout.item_match_detail_bb_history_pk;
      case "layout/fragment_third_party_login_0":
        return R.layout.fragment_third_party_login;
      case "layout/activity_ssq_trend_0":
        return R.layout.activity_ssq_trend;
      case "layout/image_tv_0":
        return R.layout.image_tv;
      case "layout/viewstub_send_basketball_plan_0":
        return R.layout.viewstub_send_basketball_plan;
      case "layout/lottery_sportery_entrance_0":
        return R.layout.lottery_sportery_entrance;
      // Traced example: "layout/btn_red_0" returns R.layout.btn_red, and getDataBinder then
      // returns BtnRedBinding.bind(view, component).
      case "layout/btn_red_0":
        return R.layout.btn_red;
      // The 2 belongs to the layout name, not to the index suffix. The tag resolves to
      // R.layout.ssq_trend_history_item_header2, not to ssq_trend_history_item_header.
      case "layout/ssq_trend_history_item_header2_0":
        return R.layout.ssq_trend_history_item_header2;
      case "layout/fragment_account_manage_0":
        return R.layout.fragment_account_manage;
      case "layout/item_my_fans_0":
        return R.layout.item_my_fans;
      case "layout/item_recommend_attention_0":
        return R.layout.item_recommend_attention;
      case "layout/layout_live_lobby_header_0":
        return R.layout.layout_live_lobby_header;
      case "layout/item_live_lobby_match_0":
        return R.layout.item_live_lobby_match;
      case "layout/comment_action_bar_0":
        return R.layout.comment_action_bar;
      // A tag for any layout without a case here skips every label and ends at the return of 0
      // after the switch.
      case "layout/lottery_3d_ball_0":
        return R.layout.lottery_3d_ball;
    }
    // Android never hands out 0 as a resource id, so callers can read 0 as meaning no bound layout
    // for this tag.
    return 0;
  }

  // Returns the binding variable name for the given id, or null when out of range.
  String convertBrIdToString(int id) {
    // The range check turns negative or too-large ids into null rather than an
    // ArrayIndexOutOfBoundsException. With 77 names, id 76 gives "userInfo" and id 77 gives null.
    return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
  }

    /**
     * This is a holder class. Java initializes it, and so builds the name table, on the first read
     * of its field, which happens only in convertBrIdToString, not when the enclosing class loads.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position in this array is its variable id: "_all" is id 0 and "userInfo" is
         * id 76, out of 77 names. Inserting, removing or reordering an entry shifts every later
         * id. The table must therefore change together with the ids callers pass to convertBrIdToString.
         */
        static String[] sKeys = {
"_all", 
"HideFooter", 
"bg", 
"blueText", 
"bonus", 
"bonusVisible", 
"bottomIconLeft", 
"bottomIconRight", 
"btnGone", 
"chat", 
"color", 
"commentCount", 
"content", 
"data", 
"dateVisible", 
"deleteVisible", 
"futureMatch", 
"guestTextColor", 
"headerVisible", 
"homeTextColor", 
"hot", 
"imageCount", 
"imageUrl", 
"index", 
"info", 
"info1", 
"info2", 
"isEditplanHide", 
"isHide", 
"isHome", 
"isJianHaoEmpty", 
"isMySheet", 
"isNew", 
"isShaHao", 
"isShowRedPoint", 
"issue", 
"issueInfo", 
"ivStart", 
"listSize", 
"loginState", 
"maxLines", 
"name", 
"newFans", 
"pk", 
"pl3Fc3dBallPosition", 
"placeHolder", 
"player", 
"pos", 
"pos2", 
"pos3", 
"position", 
"rank", 
"redText", 
"result", 
"resultTextColor", 
"showRedLine", 
"size", 
"ssqDltBallData", 
"ssqDltBallPosition", 
"status", 
"tag", 
"tagType", 
"text", 
"text1", 
"text1Red", 
"text2", 
"text3", 
"text4", 
"text5", 
"textRed", 
"title", 
"titleImage", 
"tvEnd", 
"tvStart", 
"type", 
"unit", 
"userInfo"};
    }
}
