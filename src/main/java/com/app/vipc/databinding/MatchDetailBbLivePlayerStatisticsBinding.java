/*
 * Shows one player-statistics entity in a row of seven text views: name, play time, a made-shots
 * and attempts pair, rebounds, assists, fouls and score. setPlayerStat stores the entity, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2, the all-dirty bit. When either bit is
 * set, executeBindings reads all the getters, builds the two composed strings and writes every
 * view. The inflate and bind helpers build instances from the
 * item_match_detail_bb_live_player_statistics layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

public class MatchDetailBbLivePlayerStatisticsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView playerNameText;
    private final TextView playTimeText;
    private final TextView shootText;
    private final TextView reboundText;
    private final TextView assistText;
    private final TextView foulText;
    private final TextView scoreText;

    public MatchDetailBbLivePlayerStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight views are collected: the root at index 0 and the seven text views at indices 1 to
        // 7, in the layout's order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerNameText = (TextView) bindings[1];
        this.playerNameText.setTag(null);
        this.playTimeText = (TextView) bindings[2];
        this.playTimeText.setTag(null);
        this.shootText = (TextView) bindings[3];
        this.shootText.setTag(null);
        this.reboundText = (TextView) bindings[4];
        this.reboundText.setTag(null);
        this.assistText = (TextView) bindings[5];
        this.assistText.setTag(null);
        this.foulText = (TextView) bindings[6];
        this.foulText.setTag(null);
        this.scoreText = (TextView) bindings[7];
        this.scoreText.setTag(null);
        setRootTag(root);
        // The first full pass fills the row even if setPlayerStat is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with the setter and executeBindings, so a bit set during a pass survives
        // for the next one.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and an object of the wrong type for this id throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setPlayerStat((MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The views update on the next executeBindings and not during this call.
     */
    public void setPlayerStat(MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat) {
        this.playerStat = playerStat;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity getPlayerStat() {
        return playerStat;
    }

    /**
     * The superclass was given 0 observed fields, so no change can be reported and false is
     * returned.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setter call during the view
        // writes sets a fresh bit for a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String playerStatPlayer = null;
        java.lang.String playerStatShootHitShoot = null;
        java.lang.String playerStatPlayTime = null;
        java.lang.String playerStatScore = null;
        java.lang.String playerStatShoot = null;
        java.lang.String playerStatHelpAttack = null;
        java.lang.String playerStatRebound = null;
        java.lang.String playerStatFoul = null;
        java.lang.String playerStatShootHit = null;

        MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStat = this.playerStat;

        // 0x3 matches either a new entity or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            {
                // With a null entity every string below stays null.
                if (playerStat != null) {
                    {
                        playerStatPlayer = playerStat.getPlayer();
                        playerStatPlayTime = playerStat.getPlayTime();
                        playerStatScore = playerStat.getScore();
                        playerStatShoot = playerStat.getShoot();
                        playerStatHelpAttack = playerStat.getHelpAttack();
                        playerStatRebound = playerStat.getRebound();
                        playerStatFoul = playerStat.getFoul();
                        playerStatShootHit = playerStat.getShootHit();
                    }
                }


                // Made shots come first, then the attempts: shootHit "5" and shoot "12" give
                // "5-12". With null values, Java string concatenation puts the word null on each
                // side of the dash.
                playerStatShootHitShoot = ((playerStatShootHit) + ("-")) + (playerStatShoot);
                // A minute mark is appended, so "34" becomes "34'"; a null play time becomes
                // "null'".
                playerStatPlayTime = (playerStatPlayTime) + ("'");
            }
        }

        // Every view is written on each pass, so a new entity replaces all seven texts at once.
        if ((dirtyFlags & 0x3L) != 0) {


            TextViewBindingAdapter.setText(this.assistText, playerStatHelpAttack);
            TextViewBindingAdapter.setText(this.foulText, playerStatFoul);
            TextViewBindingAdapter.setText(this.playTimeText, playerStatPlayTime);
            TextViewBindingAdapter.setText(this.playerNameText, playerStatPlayer);
            TextViewBindingAdapter.setText(this.reboundText, playerStatRebound);
            TextViewBindingAdapter.setText(this.scoreText, playerStatScore);
            TextViewBindingAdapter.setText(this.shootText, playerStatShootHitShoot);
        }
    }

    public static MatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which creates the binding for this
        // layout.
        return (MatchDetailBbLivePlayerStatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_live_player_statistics, root, attachToRoot, bindingComponent);
    }

    public static MatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach set to false, then calls bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_match_detail_bb_live_player_statistics, null, false), bindingComponent);
    }

    public static MatchDetailBbLivePlayerStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLivePlayerStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails here, before the constructor's casts run.
        if (!"layout/item_match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLivePlayerStatisticsBinding(bindingComponent, view);
    }
}
