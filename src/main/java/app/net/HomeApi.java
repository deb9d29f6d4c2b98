/*
 * Declares the Retrofit endpoints behind the home screens: football and basketball news tabs,
 * per-sport news details, lottery article lists, columns, image albums, recommendation cards and
 * the column avatars. Paged lists come as pairs, a first call and a next call that takes the id of
 * the last article already shown, so callers keep that id between pages.
 */
package app.net;

import cn.pririrex.www.entities.ImageAlbumInfo;
import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.entities.home.ColumnSection;
import cn.pririrex.www.entities.home.ColumnsNewsModel;
import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.home.NewsDetailResponse;
import cn.pririrex.www.entities.home.NewsTabsModel;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HomeApi {
    @GET("v/2/home/football/first")
    Call<NewsTabsModel> getFootballNews();

    /**
     * Give the id of the last article from the previous page; the first page comes from
     * getFootballNews.
     */
    @GET("v/2/home/football/next/{lastArticleId}")
    Call<NewsTabsModel> getMoreFootballNews(@Path("lastArticleId") String lastArticleId);

    @GET("v/2/home/basketball/first")
    Call<NewsTabsModel> getBasketballNews();

    @GET("v/2/home/basketball/next/{lastArticleId}")
    Call<NewsTabsModel> getMoreBasketballNews(@Path("lastArticleId") String lastArticleId);


    @GET("v/2/sports/{id}/first")
    Call<NewsDetailResponse> getSportNewsDetail(@Path("id") String id);

    /**
     * Both path values are needed: id picks the sport feed from getSportNewsDetail and
     * lastArticleId is the paging anchor.
     */
    @GET("v/2/sports/{id}/next/{lastArticleId}")
    Call<NewsDetailResponse> getMoreSportNewsDetail(@Path("id") String id, @Path("lastArticleId") String lastArticleId);

    @GET("articles/lottery/sporttery")
    Call<MatchHomeModel> getSportteryArticles();

    /**
     * Continues getSportteryArticles from the last article id; getDigitArticlesNext pages the
     * digit list the same way.
     */
    @GET("articles/lottery/sporttery/next/{lastArticleId}")
    Call<MatchHomeModel> getSportteryArticlesNext(@Path("lastArticleId") String lastArticleId);

    @GET("articles/lottery/digit")
    Call<MatchHomeModel> getDigitArticles();

    @GET("articles/lottery/digit/next/{lastArticleId}")
    Call<MatchHomeModel> getDigitArticlesNext(@Path("lastArticleId") String lastArticleId);

    @GET("columns/{id}/first")
    Call<ColumnSection> getColumnDetail(@Path("id") String id);

    /**
     * Pages a column started by getColumnDetail, using the same column id plus the last article id
     * loaded.
     */
    @GET("columns/{id}/next/{lastArticleId}")
    Call<ColumnSection> getColumnDetailMore(@Path("id") String id, @Path("lastArticleId") String lastArticleId);

    @GET("articles/raw/{topicId}")
    Call<ImageAlbumInfo> getImageAlbum(@Path("topicId") String topicId);

    @GET("home/column/first")
    Call<ColumnsNewsModel> getColumnsNews();

    @GET("home/column/next/{lastArticleId}")
    Call<ColumnsNewsModel> getColumnsNewsMore(@Path("lastArticleId") String lastArticleId);

    /**
     * MatchHomeModel is generic here, so the same wrapper is parsed with basketball or football
     * recommendation items by these two calls.
     */
    @GET("home/lottery/basketball")
    Call<MatchHomeModel<BasketballRecommendInfo>> getBasketballRecommend();

    @GET("home/lottery/football")
    Call<MatchHomeModel<SoccerRecommendInfo>> getFootballRecommend();

    /**
     * Returns a bare JSON array parsed straight into an ArrayList, with no wrapper object.
     */
    @GET("parts/sport/list")
    Call<ArrayList<AvatarIndicatorInfo>> getColumns();


}
