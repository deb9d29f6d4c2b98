package cn.pririrex.www.activities;

import cn.pririrex.www.entities.ApiConstants;

public class CommonNewsListActivity extends BaseCommonNewsListActivity {

    private String gameId;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // gameId is read here, so it is set before the URL methods run.
        gameId=getIntent().getExtras().getString("game");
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
        // One fixed key for every game, so cached lists for different games share it.
        return "comment_news";
    }

}
