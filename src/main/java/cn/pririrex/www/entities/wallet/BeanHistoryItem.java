/*
 * Record row of the diamond and bean histories. The same object holds both amounts, and
 * getMoneyFormatStr picks one of them by the page's pay type.
 */
package cn.pririrex.www.entities.wallet;

import cn.pririrex.www.utils.StringUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One diamond or bean record (row type 10001): remark, time, the amount (money for diamonds,
 * integration for beans; negative when spent) and the balance after it.
 */
public class BeanHistoryItem implements MultiItemEntity {
    private String remark;
    private String time;
    private float money;
    private float integration;
    private float balance;

    @Override
    public int getItemType() {
        return BeanHistoryList.ITEM_TYPE_BEAN_HISTORY;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public float getMoney() {
        return money;
    }

    public float getIntegration() {
        return integration;
    }

    public float getBalance() {
        return balance;
    }

    /**
     * The amount with its unit, payType 0 diamonds and 1 beans (whole numbers); a gain gets a "+"
     * when withSign is set.
     */
    public String getMoneyFormatStr(boolean withSign, int payType) {
        // Beans are cut to an int and lose any fraction, so 12.9 shows as 12. Any payType other
        // than 1 is formatted as diamonds by StringUtils.
        String amount = payType == 1 ? String.valueOf((int) integration) : StringUtils.formatAmount(money);
        // The sign test uses the unrounded amount. A spend such as -30 needs no prefix, because
        // the minus is already in the text: -30金豆.
        return (withSign && (payType == 1 ? integration : money) > 0 ? "+" : "") + amount + (payType == 1 ? "金豆" : "钻石");
    }
}
