/*
 * Registers five activity routes for the match pages (announcement detail, betting slip, match
 * detail, match list and search-and-filter) by putting one RouteMeta per path into the atlas
 * passed to loadInto. None declares typed parameters, so each passes null for the parameter map.
 * All five share the group "matches_page" and the trailing -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity;
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity;
import com.norvonor.sport.ui.pages.matches.MatchListActivity;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity;

import java.util.Map;

public class ARouter$$Group$$matches_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/matches_page/announcementDetail", RouteMeta.build(RouteType.ACTIVITY, AnnouncementDetailActivity.class, "/matches_page/announcementdetail", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/bettingSlip", RouteMeta.build(RouteType.ACTIVITY, BettingSlipActivity.class, "/matches_page/bettingslip", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/detail", RouteMeta.build(RouteType.ACTIVITY, MatchDetailActivity.class, "/matches_page/detail", "matches_page", null, -1, Integer.MIN_VALUE));
    // The "main" key maps to MatchListActivity. The underscore in the group name stays unchanged
    // in the stored path, and only the letters are lowercased.
    atlas.put("/matches_page/main", RouteMeta.build(RouteType.ACTIVITY, MatchListActivity.class, "/matches_page/main", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/searchAndFilter", RouteMeta.build(RouteType.ACTIVITY, SearchAndFilterActivity.class, "/matches_page/searchandfilter", "matches_page", null, -1, Integer.MIN_VALUE));
  }
}
