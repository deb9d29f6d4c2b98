/*
 * Wraps one GDT AdData so it can sit in a multi-type list as its own item type.
 */
package cn.pririrex.www.functions.advertisement;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.comm.pi.AdData;

public class AdItem implements MultiItemEntity {
    private AdData adData;

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData data) {
        this.adData = data;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
