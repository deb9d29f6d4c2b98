/*
 * Featured-expert row for the discovery page's multi-type list; it takes its type from
 * DarenItemList like the forecast rows, so both can share one list, and its four strings are
 * read-only.
 */
package cn.pririrex.www.entities.discovery;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A featured expert (row type -7002): picture, nickname, remark and the page a tap opens.
 */
public class DiscoveryExpertInfo implements MultiItemEntity {
    private String pic;
    private String nickname;
    private String remark;
    private String url;

    @Override
    public int getItemType() {
        return DarenItemList.ITEMENTITY_TYPE_DAREN_USER;
    }

    public String getPic() {
        return pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
