/*
 * Binds one bet-display row with three-outcome markets: a Games record supplies a summary, two
 * team names, a score and six odds views in two triples (spf and rqspf), and the label, result
 * lists and bonus decide how MyCirclePlanRecyclerViewAdapter styles each odds view and the score.
 * Setters store a value, set a dirty bit and request a rebind. executeBindings later consumes the
 * bits, rewriting texts only for a games change or a full rebind but restyling on every pass.
 * Instances come from the static inflate and bind factories, which require this layout's root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.List;

public class JczqBetDisplayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final TextView rqspfDrawOdds;
    public final TextView rqspfLoseOdds;
    public final TextView rqspfWinOdds;
    public final TextView guestTeam;
    public final TextView spfDrawOdds;
    public final TextView homeTeam;
    public final TextView spfLoseOdds;
    public final TextView summary;
    private final LinearLayout rootLayout;
    public final TextView score;
    public final TextView spfWinOdds;
    /**
     * Passed only to the status background calls and to bindScore; it is not displayed as text
     * here.
     */
    private String label;
    private CircleBasePostItemInfo.Games games;
    // 0x1: label changed, 0x2: games changed, 0x4: full rebind
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 11 slots come from layout-tag indices. Each odds view's tag is then set to "3", "1" or
     * "0", with the same string for the same position in both triples, while other views have
     * their tag cleared. invalidateAll queues the first full pass.
     */
    public JczqBetDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rqspfDrawOdds = (TextView) bindings[9];
        this.rqspfDrawOdds.setTag("1");
        this.rqspfLoseOdds = (TextView) bindings[10];
        this.rqspfLoseOdds.setTag("0");
        this.rqspfWinOdds = (TextView) bindings[8];
        this.rqspfWinOdds.setTag("3");
        this.guestTeam = (TextView) bindings[4];
        this.guestTeam.setTag(null);
        this.spfDrawOdds = (TextView) bindings[6];
        this.spfDrawOdds.setTag("1");
        this.homeTeam = (TextView) bindings[2];
        this.homeTeam.setTag(null);
        this.spfLoseOdds = (TextView) bindings[7];
        this.spfLoseOdds.setTag("0");
        this.summary = (TextView) bindings[1];
        this.summary.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score = (TextView) bindings[3];
        this.score.setTag(null);
        this.spfWinOdds = (TextView) bindings[5];
        this.spfWinOdds.setTag("3");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 replaces any earlier bits, including the initial -1, because it alone
            // satisfies every mask tested in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 59:
                setLabel((String) variable);
                break;
            case 24:
                setGames((CircleBasePostItemInfo.Games) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLabel(String label) {
        // The field is written before the lock is taken; the rebind request defers the view
        // updates to executeBindings.
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public String getLabel() {
        return label;
    }

    public void setGames(CircleBasePostItemInfo.Games games) {
        this.games = games;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Games getGames() {
        return games;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means bits set by a concurrent setter survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        double concede = 0;
        CircleBasePostItemInfo.Games games = this.games;
        String guestTeamName = null;
        String rqspfWinText = null;
        String rqspfDrawText = null;
        String summaryText = null;
        String spfWinText = null;
        int concedeInt = 0;
        String rqspfLoseText = null;
        String spfDrawText = null;
        List<String> spfResults = null;
        int guestGoal = 0;
        int homeGoal = 0;
        String spfBonus = null;
        String rqspfBonus = null;
        List<String> rqspfResults = null;
        String homeTeamName = null;
        String spfLoseText = null;
        CircleBasePostItemInfo.Bonus bonus = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // The mask 0x6 matches a games change or a full rebind; a pass caused only by setLabel
            // (0x1) keeps the current texts.
            if ((dirtyFlags & 0x6L) != 0) {
                String displayMatchTime = null;
                List<Double> spfOdds = null;
                String league = null;
                String displayIssue = null;
                List<Double> rqspfOdds = null;
                // A null games leaves concede at 0 and every name, list and summary part null.
                if (games != null) {
                    concede = games.getConcede();
                    homeTeamName = games.getHomeTeam();
                    rqspfOdds = games.getRqspfOdds();
                    displayMatchTime = games.getDisplayMatchTime();
                    league = games.getLeague();
                    displayIssue = games.getDisplayIssue();
                    spfOdds = games.getSpfOdds();
                    guestTeamName = games.getGuestTeam();
                }

                // Casting truncates toward zero: a concede of 1.5 becomes 1 and -1.5 becomes -1
                // before it reaches bindConcede.
                concedeInt = (int) concede;
                Double rqspfWinValue = null;
                Double rqspfDrawValue = null;
                Double rqspfLoseValue = null;
                // Both triples use the same order: win is element 0, draw element 1 and lose
                // element 2. getFromList yields null when an index is beyond the list's end.
                if (rqspfOdds != null) {
                    rqspfWinValue = getFromList(rqspfOdds, 0);
                    rqspfDrawValue = getFromList(rqspfOdds, 1);
                    rqspfLoseValue = getFromList(rqspfOdds, 2);
                }
                Double spfDrawValue = null;
                Double spfWinValue = null;
                Double spfLoseValue = null;
                if (spfOdds != null) {
                    spfDrawValue = getFromList(spfOdds, 1);
                    spfWinValue = getFromList(spfOdds, 0);
                    spfLoseValue = getFromList(spfOdds, 2);
                }

                // With rqspfOdds [2.5, 3.2, 2.6], the three views show their prefixes followed by
                // 2.5, 3.2 and 2.6. A missing value concatenates as null.
                rqspfWinText = "胜" + rqspfWinValue;
                rqspfDrawText = "平" + rqspfDrawValue;
                rqspfLoseText = "负" + rqspfLoseValue;
                spfDrawText = "平" + spfDrawValue;
                spfWinText = "胜" + spfWinValue;
                spfLoseText = "负" + spfLoseValue;
                // League, issue and match time, one per line, in that order.
                summaryText = league + "\n" + displayIssue + "\n" + displayMatchTime;
            }
            // Kept outside the 0x6 block so that a label-only pass still sees current results,
            // goals and bonus.
            if (games != null) {
                bonus = games.getBonus();
                rqspfResults = games.getRqspf();
                spfResults = games.getSpf();
                guestGoal = games.getGuestGoal();
                homeGoal = games.getHomeGoal();
            }
            if (bonus != null) {
                spfBonus = bonus.getSpf();
                rqspfBonus = bonus.getRqspf();
            }
        }
        // The text writes happen together and only when games changed or all was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rqspfDrawOdds, rqspfDrawText);
            TextViewBindingAdapter.setText(this.rqspfLoseOdds, rqspfLoseText);
            TextViewBindingAdapter.setText(this.rqspfWinOdds, rqspfWinText);
            TextViewBindingAdapter.setText(this.guestTeam, guestTeamName);
            TextViewBindingAdapter.setText(this.spfDrawOdds, spfDrawText);
            // The home team text goes through bindConcede with the truncated concede and flag 0x2,
            // not through a plain setText.
            MyCirclePlanRecyclerViewAdapter.bindConcede(this.homeTeam, homeTeamName, concedeInt, 0x2);
            TextViewBindingAdapter.setText(this.spfLoseOdds, spfLoseText);
            TextViewBindingAdapter.setText(this.summary, summaryText);
            TextViewBindingAdapter.setText(this.spfWinOdds, spfWinText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views of a triple get the same result list and bonus; only the view, and
            // so its constructor tag, differs between the calls.
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.rqspfDrawOdds, rqspfResults, label, rqspfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.rqspfLoseOdds, rqspfResults, label, rqspfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.rqspfWinOdds, rqspfResults, label, rqspfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.spfDrawOdds, spfResults, label, spfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.spfLoseOdds, spfResults, label, spfBonus);
            // Home goal is passed before guest goal, the reverse of JclqBetDisplayBinding,
            // following the slot order of home team (2), score (3) and guest team (4).
            MyCirclePlanRecyclerViewAdapter.bindScore(this.score, homeGoal, guestGoal, label);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.spfWinOdds, spfResults, label, spfBonus);
        }
    }

    public static JczqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JczqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JczqBetDisplayBinding) DataBindingUtil.inflate(inflater, R.layout.item_jczq_bet_display, root, attachToRoot, bindingComponent);
    }

    public static JczqBetDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JczqBetDisplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached and then validated by bind, so it has no parent.
        return bind(inflater.inflate(R.layout.item_jczq_bet_display, null, false), bindingComponent);
    }

    public static JczqBetDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JczqBetDisplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the actual tag.
        if (!"layout/item_jczq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JczqBetDisplayBinding(bindingComponent, view);
    }
}
