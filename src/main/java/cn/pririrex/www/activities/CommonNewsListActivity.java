package cn.pririrex.www.activities;

import cn.pririrex.www.entities.ApiConstants;

public class CommonNewsListActivity extends BaseCommonNewsListActivity {

    private String gameId;

    @Override
    protected void initRecyclerView() {
        // gameId is read first: super's refresh reads the cache key at once and the URL soon after.
        gameId=getIntent().getExtras().getString("game");
        super.initRecyclerView();
        String gameName=getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(gameName);
    }


    @Override
    public String getUrl(){
        // Example: gameId "g1" gives MAIN_SERVER + "articles/query/g1/first". The next page
        // appends "/next/" and the last article id instead.
        return ApiConstants.MAIN_SERVER+"articles/query/"+gameId+"/first";
    }

    @Override
    public  String buildUrl( String lastId){
        return ApiConstants.MAIN_SERVER+"articles/query/"+gameId+"/next/"+lastId;
    }

    @Override
    public String getCacheKey() {
        // One key per game, so cached lists for different games stay apart.
        return "comment_news_"+gameId;
    }

}
