/*
 * Binds one bet-display row with two-way markets: a Games record supplies a summary, two team
 * names, a score and three pairs of odds views (sf, rfsf, dxf), and the label, result lists and
 * bonus decide how MyCirclePlanRecyclerViewAdapter styles each odds view and the score. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings later takes and clears
 * those bits and rewrites texts only for a games change or a full rebind, but restyles on every
 * pass. Instances come from the static inflate and bind factories, and bind rejects any view
 * without this layout's root tag.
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

public class JclqBetDisplayBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings locates every view through its layout tag alone, with no
     * included layouts and no views bound only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final TextView rfsfLoseOdds;
    public final TextView rfsfWinOdds;
    public final TextView guestTeam;
    public final TextView dxfOverLine;
    public final TextView dxfUnderLine;
    public final TextView homeTeam;
    public final TextView sfLoseOdds;
    public final TextView summary;
    private final LinearLayout rootLayout;
    public final TextView score;
    public final TextView sfWinOdds;
    /**
     * Passed unchanged to every status background call and to bindScore; this binding never shows
     * it as text.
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
     * mapBindings fills 11 slots using the index in each view's layout tag. The constructor then
     * replaces those tags, giving each odds view a fixed string ("1" or "2") and clearing the
     * rest, and ends with invalidateAll so the first pass binds everything.
     */
    public JclqBetDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rfsfLoseOdds = (TextView) bindings[7];
        this.rfsfLoseOdds.setTag("2");
        this.rfsfWinOdds = (TextView) bindings[8];
        this.rfsfWinOdds.setTag("1");
        this.guestTeam = (TextView) bindings[2];
        this.guestTeam.setTag(null);
        this.dxfOverLine = (TextView) bindings[9];
        this.dxfOverLine.setTag("1");
        this.dxfUnderLine = (TextView) bindings[10];
        this.dxfUnderLine.setTag("2");
        this.homeTeam = (TextView) bindings[4];
        this.homeTeam.setTag(null);
        this.sfLoseOdds = (TextView) bindings[5];
        this.sfLoseOdds.setTag("2");
        this.summary = (TextView) bindings[1];
        this.summary.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score = (TextView) bindings[3];
        this.score.setTag(null);
        this.sfWinOdds = (TextView) bindings[6];
        this.sfWinOdds.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 0x4 alone passes both the 0x6 and the 0x7 test in
            // executeBindings, and assigning it also replaces the initial -1.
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
        // Only the flag update is locked; requestRebind schedules executeBindings rather than
        // running it here.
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
        // Flags are read and cleared in one locked step, so a setter that runs during binding sets
        // a fresh bit and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        double concede = 0;
        String homeTeamName = null;
        CircleBasePostItemInfo.Games games = this.games;
        String rfsfWinText = null;
        String rfsfLoseText = null;
        String guestTeamName = null;
        String sfWinText = null;
        String dxfOverText = null;
        String dxfUnderText = null;
        String sfLoseText = null;
        String summaryText = null;
        int guestScore = 0;
        List<String> rfsfResults = null;
        List<String> sfResults = null;
        int homeScore = 0;
        List<String> dxfResults = null;
        String dxfBonus = null;
        String sfBonus = null;
        String rfsfBonus = null;
        CircleBasePostItemInfo.Bonus bonus = null;
        // Worked case: after setLabel only, dirtyFlags is 0x1. Then 0x1 & 0x6 is 0, so the text
        // block is skipped, while 0x1 & 0x7 is 1, so results, scores and bonus are still read for
        // the status pass.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String displayMatchTime = null;
                String league = null;
                String displayIssue = null;
                List<Double> rfsfOdds = null;
                List<Double> dxfOdds = null;
                double dxfBase = 0;
                List<Double> sfOdds = null;
                // With null games every value keeps its default: concede is 0, and names, odds
                // lists and summary parts stay null.
                if (games != null) {
                    concede = games.getConcede();
                    homeTeamName = games.getHomeTeam();
                    displayMatchTime = games.getDisplayMatchTime();
                    league = games.getLeague();
                    displayIssue = games.getDisplayIssue();
                    dxfOdds = games.getDxfOdds();
                    rfsfOdds = games.getRfsfOdds();
                    sfOdds = games.getSfOdds();
                    dxfBase = games.getDxfBase();
                    guestTeamName = games.getGuestTeam();
                }

                Double dxfOverValue = null;
                Double dxfUnderValue = null;
                // ViewDataBinding.getFromList returns null for an index outside the list, so a
                // one-element list leaves the under value null.
                if (dxfOdds != null) {
                    dxfOverValue = getFromList(dxfOdds, 0);
                    dxfUnderValue = getFromList(dxfOdds, 1);
                }
                Double rfsfWinValue = null;
                Double rfsfLoseValue = null;
                if (rfsfOdds != null) {
                    rfsfWinValue = getFromList(rfsfOdds, 1);
                    rfsfLoseValue = getFromList(rfsfOdds, 0);
                }
                Double sfLoseValue = null;
                Double sfWinValue = null;
                if (sfOdds != null) {
                    sfLoseValue = getFromList(sfOdds, 0);
                    sfWinValue = getFromList(sfOdds, 1);
                }

                // Index order differs per list: rfsf win is element 1 and lose is element 0. With
                // rfsfOdds [1.7, 2.1], the win view shows its prefix then 2.1, and the lose view
                // shows its prefix then 1.7. A null Double concatenates as the text null.
                rfsfWinText = "胜" + rfsfWinValue;
                rfsfLoseText = "负" + rfsfLoseValue;
                sfLoseText = "负" + sfLoseValue;
                sfWinText = "胜" + sfWinValue;
                summaryText = league + "\n" + displayIssue + "\n" + displayMatchTime;
                // Each total view has two lines, odds then base. With dxfOdds [1.8, 1.9] and
                // dxfBase 215.5, the over view shows its prefix with 1.8, then the total prefix
                // with 215.5.
                dxfOverText = "大" + dxfOverValue + "\n" + "总分" + dxfBase;
                dxfUnderText = "小" + dxfUnderValue + "\n" + "总分" + dxfBase;
            }
            // Read outside the 0x6 block because the status pass below needs current results,
            // scores and bonus even when only the label changed.
            if (games != null) {
                bonus = games.getBonus();
                guestScore = games.getGuestScore();
                rfsfResults = games.getRfsf();
                sfResults = games.getSf();
                homeScore = games.getHomeScore();
                dxfResults = games.getDxf();
            }
            if (bonus != null) {
                dxfBonus = bonus.getDxf();
                sfBonus = bonus.getSf();
                rfsfBonus = bonus.getRfsf();
            }
        }
        // Runs only for a games change or a full rebind, so a label-only pass leaves the previous
        // texts in place.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rfsfLoseOdds, rfsfLoseText);
            TextViewBindingAdapter.setText(this.rfsfWinOdds, rfsfWinText);
            TextViewBindingAdapter.setText(this.guestTeam, guestTeamName);
            TextViewBindingAdapter.setText(this.dxfOverLine, dxfOverText);
            TextViewBindingAdapter.setText(this.dxfUnderLine, dxfUnderText);
            // The home team text goes through bindConcede with the raw double concede and flag
            // 0x1, whereas JczqBetDisplayBinding passes a truncated int and 0x2.
            MyCirclePlanRecyclerViewAdapter.bindConcede(this.homeTeam, homeTeamName, concede, 0x1);
            TextViewBindingAdapter.setText(this.sfLoseOdds, sfLoseText);
            TextViewBindingAdapter.setText(this.summary, summaryText);
            TextViewBindingAdapter.setText(this.sfWinOdds, sfWinText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views of a pair get the same result list and bonus string; they differ only by
            // the view, and so by the tag it was given in the constructor.
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.rfsfLoseOdds, rfsfResults, label, rfsfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.rfsfWinOdds, rfsfResults, label, rfsfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.dxfOverLine, dxfResults, label, dxfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.dxfUnderLine, dxfResults, label, dxfBonus);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.sfLoseOdds, sfResults, label, sfBonus);
            // Guest score comes before home score, following the slot order of guest team (2),
            // score (3) and home team (4).
            MyCirclePlanRecyclerViewAdapter.bindScore(this.score, guestScore, homeScore, label);
            MyCirclePlanRecyclerViewAdapter.bindStatusBackground(this.sfWinOdds, sfResults, label, sfBonus);
        }
    }

    public static JclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JclqBetDisplayBinding) DataBindingUtil.inflate(inflater, R.layout.item_jclq_bet_display, root, attachToRoot, bindingComponent);
    }

    public static JclqBetDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JclqBetDisplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed through bind's tag check, so the returned root
        // is not attached to any view group.
        return bind(inflater.inflate(R.layout.item_jclq_bet_display, null, false), bindingComponent);
    }

    public static JclqBetDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JclqBetDisplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails here with a RuntimeException that reports
        // the tag it actually had, including null.
        if (!"layout/item_jclq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JclqBetDisplayBinding(bindingComponent, view);
    }
}
