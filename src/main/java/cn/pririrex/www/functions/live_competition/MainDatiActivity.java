/*
 * The live quiz entry screen. loadRoom fills the coming round from the server into room and its
 * texts; loadCards reads the revive cards into CardManager and shows them through bindCards.
 * revive redeems a friend's code and updates the cached cards. The enter button needs a loaded
 * room and opens LiveCompetitionActivity for a result, which triggers a room reload. The bookmark
 * button asks for a start reminder of the loaded room.
 */
package cn.pririrex.www.functions.live_competition;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.BookmarkResult;
import cn.pririrex.www.entities.dati.InviteUserInfo;
import cn.pririrex.www.entities.dati.ResultInfo;
import cn.pririrex.www.entities.dati.RoomBaseModel;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.SimpleSubscriber;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The live quiz's entrance (AppActionHandler "liveQA"): the coming round (qa/home), the user's
 * revive cards and invite code (qa/mine), a friend's invite code for a card (qa/revived), the
 * start reminder (bookmark/qa), the rank list, and the way into the room (LiveCompetitionActivity
 * with extra "room").
 */
public class MainDatiActivity extends BaseActivity {

    /**
     * Null until the first qa room response; enter and bookmark do nothing while it is null.
     */
    private RoomBaseModel room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dati);
        setupToolbar("直播答题", null, 0, true, R.id.root);

        (query.id(R.id.enterButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room != null) {
                    // Started for a result so that coming back from the room runs onActivityResult
                    // and refreshes the room.
                    startActivityForResult(new Intent(MainDatiActivity.this, LiveCompetitionActivity.class).putExtra("room", room), 1);
                }
            }
        });
        (query.id(R.id.rankButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainDatiActivity.this, RankListActivity.class));
            }
        });
        (query.id(R.id.bookmarkButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmark();
            }
        });
        (query.id(R.id.reviveButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revive(query.id(R.id.codeEdit).getEditText().getText().toString().trim());
            }
        });
        loadRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a sign-in or a round, the cards may have changed.
        loadCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, whatever the request or result code, reloads the room state.
        loadRoom();
    }

    private void loadRoom() {
        ApiClientManager.getInstance().getLiveAltService().getQaRooms().enqueue(new ResponseCallback<RoomBaseModel>() {
            @Override
            protected void onSuccess(Response<RoomBaseModel> response) {
                room = response.body();
                (query.id(R.id.titleText)).text(room.getTitle());
                (query.id(R.id.timeText)).text("开始时间 " + room.getStartTime());
                (query.id(R.id.bonusText)).text("本场奖金 " + room.getBonus() + " 元");
                (query.id(R.id.onlineText)).text(room.getOnlineCount() + " 人在线");
                // The round's state is an index into these texts; a state below 0 or past 3 shows
                // an empty text.
                String[] states = {"未开始", "等待开始", "答题进行中", "本场已结束"};
                (query.id(R.id.stateText)).text(room.getState() >= 0 && room.getState() < states.length ? states[room.getState()] : "");
            }
        });
    }

    private void loadCards() {
        // A signed-out user sees a sign-in prompt and no code, and no request is sent.
        if (!UserManager.getInstance().isLoggedIn()) {
            (query.id(R.id.cardsText)).text("登录后领取复活卡");
            (query.id(R.id.codeText)).text("");
            return;
        }
        ApiClientManager.getInstance().getLiveAltService().getInviteInfo().enqueue(new ResponseCallback<InviteUserInfo>() {
            @Override
            protected void onSuccess(Response<InviteUserInfo> response) {
                // CardManager keeps the cards so revive can update the count without another
                // request.
                CardManager.getInstance().setCards(response.body());
                bindCards();
            }
        });
    }

    private void bindCards() {
        // Reads the cards from CardManager, so it shows whatever loadCards or revive stored last.
        InviteUserInfo cards = CardManager.getInstance().getCards();
        (query.id(R.id.cardsText)).text("复活卡 " + cards.getCardsCount() + " 张");
        (query.id(R.id.codeText)).text("我的邀请码 " + cards.getCode());
    }

    /**
     * A friend's invite code gives one revive card; signing in comes first.
     */
    private void revive(String code) {
        if (!UserManager.getInstance().isLoggedIn()) {
            CommonHelper.startLogin(this);
            return;
        }
        // The code was trimmed by the caller, so a code of only spaces is refused here.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(getApplicationContext(), "请输入邀请码");
            return;
        }
        ApiClientManager.getInstance().getLiveAltService().redeemInviteCode(code).enqueue(new ResponseCallback<ResultInfo>() {
            @Override
            protected void onSuccess(Response<ResultInfo> response) {
                ResultInfo result = response.body();
                ToastUtils.show(getApplicationContext(), result.getMessage());
                // A non-zero ok counts as success. The new count and the invited flag go into the
                // cached cards and the texts are redrawn; on failure only the server's message is
                // shown.
                if (result.getOk() != 0) {
                    CardManager.getInstance().getCards().setCardsCount(result.getCardsCount());
                    CardManager.getInstance().getCards().setInvited(true);
                    bindCards();
                }
            }
        });
    }

    private void bookmark() {
        if (room == null) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("imei", CommonUtils.getDeviceId2(getApplicationContext()));
        // The remove flag is sent as the string "false", so this call always asks to add the
        // reminder.
        params.addProperty("remove", "false");
        ApiClientManager.getInstance().getLiveAltService().bookmark(room.get_id(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BookmarkResult>() {
                    @Override
                    public void onNext(BookmarkResult result) {
                        // Only ok equal to 1 counts as success here.
                        ToastUtils.show(getApplicationContext(), result.getOk() == 1 ? "已设置开赛提醒" : "设置提醒失败");
                    }
                });
    }
}
