/*
 * A greenDAO entity that MainAdInfoDao maps to MAIN_AD_INFO. adId and lastShowTime are stored as
 * text exactly as set, so their format is whatever callers write.
 */
package cn.pririrex.www.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A home pop-up ad already shown: once only, or the day it was last shown.
 */
@Entity
public class MainAdInfo {

    @Id(autoincrement = true)
    private Long id;
    private String adId;
    /**
     * Stored as 0 or 1 in a NOT NULL column; the no-argument constructor leaves it false.
     */
    private boolean justOnce;
    /**
     * Unlike the Date fields of the other entities, this is a String and is never parsed here.
     */
    private String lastShowTime;

    public MainAdInfo(Long id, String adId, boolean justOnce, String lastShowTime) {
        this.id = id;
        this.adId = adId;
        this.justOnce = justOnce;
        this.lastShowTime = lastShowTime;
    }

    public MainAdInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isJustOnce() {
        return this.justOnce;
    }

    public void setJustOnce(boolean justOnce) {
        this.justOnce = justOnce;
    }

    public String getLastShowTime() {
        return this.lastShowTime;
    }

    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }
}
