/*
 * Nationwide tab of the results lobby. It maps seven digit games and seven sporttery games to
 * fixed rows of layout_result_lobby_tab, then, after the results are bound, loads an advert image
 * for the "kaijiangshouye" placement.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import app.net.ApiClientManager;

import android.widget.ImageView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;

import org.json.JSONObject;

import retrofit2.Response;

public class NationwideLotteryResultFragment extends LotteryResultBaseFragment {

    /**
     * Paired by position with digitIndexes, so these two arrays must stay the same length and
     * order.
     */
    public static final String[] digitGames = new String[]{"ssq", "dlt", "fc3d", "pl3", "pl5", "qxc", "qlc"};
    public static final String[] sportteryGames = new String[]{"jczq", "sfc", "jclq", "dc", "dcsfgg", "scjqc", "lcbqc"};
    public static final int[] digitIndexes = new int[]{1, 2, 3, 11, 12, 9, 10};
    /**
     * Paired with sportteryGames. The values 4, 6, 7 and 8 send jczq, jclq, dc and dcsfgg to the
     * match-summary binder; 5, 13 and 14 go to the SFC-style binder.
     */
    public static final int[] sportteryIndexes = new int[]{4, 5, 6, 7, 8, 13, 14};


    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab;
    }

    @Override
    protected int[] getDigitIndexes() {
        return digitIndexes;
    }

    @Override
    protected String[] getDigitGames() {
        return digitGames;
    }

    @Override
    protected int[] getSportteryIndexes() {
        return sportteryIndexes;
    }

    @Override
    protected String[] getSportteryGames() {
        return sportteryGames;
    }

    @Override
    public void bindResults(JSONObject response) {
        // Binds the rows first. The advert request below is sent again on each refresh, because
        // bindResults runs once per lobby load.
        super.bindResults(response);
        final ImageView imageView = (ImageView) findViewById(R.id.advert_iv);
        ApiClientManager.getInstance().getSettingService().getAdvertBySyn(MyApplication.appName, CommonUtils.getUmengChannel(MyApplication.context), "kaijiangshouye")
                .enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    protected void onSuccess(Response<AdvertInfo> response) {
                        super.onSuccess(response);
                        // A response with no content loads an empty image path, and in that case
                        // no click listener is set.
                        CommonUtils.loadImage(imageView, null == response.body().getContent() ? "" : response.body().getContent().getImage());
                        if (response.body().getContent() != null) {
                            imageView.setOnClickListener(new AppEntityClickListener(response.body().getContent().getApp(), getHostContext()));
                        }
                    }
                });
    }
}
