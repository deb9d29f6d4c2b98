/*
 * Advert entity that adds an AdvertInfo.Content payload to the fields of BaseAdvertEntity.
 */
package cn.pririrex.www.entities.wallet;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.BaseAdvertEntity;

public class AdvertEntity extends BaseAdvertEntity {
    private AdvertInfo.Content content;

    public AdvertInfo.Content getContent() {
        return content;
    }
}
