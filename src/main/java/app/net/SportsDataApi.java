/*
 * Declares the Retrofit endpoints for the sports data center: league lists, team ranks, schedules,
 * calendars, player and team statistics, match details and line-ups for football and basketball.
 * Path segments such as leagueId, date and type are substituted and URL encoded, and query
 * parameters given as null are left off, so callers choose filters by passing or omitting season
 * and type values. The generic response types let one wrapper carry different row types per
 * statistic.
 */
package app.net;

import cn.pririrex.www.entities.LiveFootBallStatusInfo;
import cn.pririrex.www.entities.database.BasketballSchedule;
import cn.pririrex.www.entities.database.FootballPlayer;
import cn.pririrex.www.entities.database.FootballRankItem;
import cn.pririrex.www.entities.database.LeagueList;
import cn.pririrex.www.entities.database.LeagueStatistics;
import cn.pririrex.www.entities.database.LeagueTeamList;
import cn.pririrex.www.entities.database.MatchCountHolder;
import cn.pririrex.www.entities.database.MatchDataInfo;
import cn.pririrex.www.entities.database.PlayerDefenseStats;
import cn.pririrex.www.entities.database.PlayerStats;
import cn.pririrex.www.entities.database.PlayerTechListInfo;
import cn.pririrex.www.entities.database.RoundSchedule;
import cn.pririrex.www.entities.database.ScoreBetStats;
import cn.pririrex.www.entities.database.StatTypeList;
import cn.pririrex.www.entities.database.TeamRankList;
import cn.pririrex.www.entities.database.TeamRankWithPercent;
import cn.pririrex.www.entities.database.TeamWinStats;
import cn.pririrex.www.entities.home.LiveRoomTeamInfoModel;
import cn.pririrex.www.entities.home.MatchDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SportsDataApi {
    @GET("matches/center")
    Call<LeagueList> getLeagueListBySyn();

    @GET("basketball/leagues/{leagueId}/rank")
    Call<LeagueTeamList> getLeagueTeamRank(@Path("leagueId") String leagueId);

    /**
     * The parameter is named matchId in Java but fills the {id} segment.
     */
    @GET("football/matchId/{id}/process")
    Call<LiveFootBallStatusInfo> getFootballStatus(@Path("id") String matchId);

    /**
     * A null season or round drops that query parameter.
     */
    @GET("matches/football/leagues/{leagueId}/fixture")
    Call<RoundSchedule> getFootballLeagueSchedule(@Path("leagueId") String leagueId, @Query("season") String season, @Query("round") String round);

    /**
     * date is put into the path as given, so its format is whatever the caller builds.
     */
    @GET("matches/basketball/leagues/{leagueId}/schedule/{date}")
    Call<BasketballSchedule> getLeagueSchedule(@Path("leagueId") String leagueId, @Path("date") String date);

    @GET("basketball/players/tech/type")
    Call<StatTypeList> getBasketballPlayerTechType();

    /**
     * The type segment picks one statistic, from the list returned by getBasketballPlayerTechType.
     */
    @GET("basketball/leagues/{leagueId}/players/tech/{type}")
    Call<PlayerTechListInfo<PlayerStats>> getBasketballPlayerTech(@Path("leagueId") String leagueId, @Path("type") String type);

    @GET("basketball/players/{playerId}")
    Call<MatchDataInfo> getPlayerDetail(@Path("playerId") String playerId);

    /**
     * The three league statistics calls share one wrapper, each parsed with its own row type:
     * PlayerDefenseStats, ScoreBetStats or TeamWinStats.
     */
    @GET("basketball/leagues/{leagueId}/team_tech")
    Call<LeagueStatistics<PlayerDefenseStats>> getLeagueNormalStatistics(@Path("leagueId") String leagueId);

    @GET("basketball/leagues/{leagueId}/big_small")
    Call<LeagueStatistics<ScoreBetStats>> getLeagueDxqStatistics(@Path("leagueId") String leagueId);

    @GET("basketball/leagues/{leagueId}/let_goal")
    Call<LeagueStatistics<TeamWinStats>> getLeagueRfStatistics(@Path("leagueId") String leagueId);

    /**
     * Same request as getTeamRankList, but the rows are parsed as TeamRankWithPercent, so the
     * caller picks the method by the row shape it needs.
     */
    @GET("football/leagues/{leagueId}/rank")
    Call<TeamRankList<TeamRankWithPercent>> getTeamRankList2(@Path("leagueId") String leagueId, @Query("type") String type, @Query("season") String season);

    @GET("football/leagues/{leagueId}/rank")
    Call<TeamRankList<FootballRankItem>> getTeamRankList(@Path("leagueId") String leagueId, @Query("type") String type, @Query("season") String season);

    @GET("football/players/tech/type")
    Call<StatTypeList> getFootBallPlayerTechType();

    /**
     * All three values are path segments, so none may be left out; a null path value makes
     * Retrofit throw.
     */
    @GET("matches/basketball/leagues/{leagueId}/match_count/{date}/{position}")
    Call<MatchCountHolder> getMatchCalendar(@Path("leagueId") String leagueId, @Path("date") String date, @Path("position") String position);

    /**
     * A null season drops the season parameter; leagueId and type stay required path segments.
     */
    @GET("football/leagues/{leagueId}/players/tech/{type}")
    Call<PlayerTechListInfo<FootballPlayer>> getFootBallPlayersTech(@Path("leagueId") String leagueId, @Path("type") String type, @Query("season") String season);

    /**
     * type is the first path segment, selecting the sport tree for this match id; getTeamInfo uses
     * the same pattern.
     */
    @GET("{type}/matchId/{id}/live")
    Call<MatchDetailModel> getMatchDetail(@Path("type") String type, @Path("id") String id);

    @GET("{type}/matchId/{id}/line_up")
    Call<LiveRoomTeamInfoModel> getTeamInfo(@Path("type") String type, @Path("id") String id);

}
