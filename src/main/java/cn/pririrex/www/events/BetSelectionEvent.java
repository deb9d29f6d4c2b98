/*
 * Mutable event that the bet card fills through setters before posting it. The receiver reads the
 * option, the bet's title, type and issue text, and the RadioGroup the option came from.
 */
package cn.pririrex.www.events;

import android.widget.RadioGroup;

import cn.pririrex.www.entities.LiveMessageInfo;

/**
 * An option picked on a bet card; the bet dialog opens with it.
 */
public class BetSelectionEvent {

    /**
     * The group the choice was made in, carried so that a receiver can work with that view.
     */
    private RadioGroup radioGroup;
    private String eventId;
    private String title;
    private String betType;
    private String issueDesc;
    /**
     * The picked option, a nested entity of LiveMessageInfo.
     */
    private LiveMessageInfo.ContentEntity.SEntity selection;

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public LiveMessageInfo.ContentEntity.SEntity getSelection() {
        return selection;
    }

    public void setSelection(LiveMessageInfo.ContentEntity.SEntity selection) {
        this.selection = selection;
    }
}
