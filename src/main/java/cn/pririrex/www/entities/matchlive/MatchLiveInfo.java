package cn.pririrex.www.entities.matchlive;

import cn.pririrex.www.entities.MatchLiveBaseInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A match of the recommend schedules, as a row of the sporttery page; each sport gives its own
 * row type.
 */
public abstract class MatchLiveInfo extends MatchLiveBaseInfo implements MultiItemEntity {
}
