/*
 * List of the offered payment types, read only through getList.
 */
package cn.pririrex.www.entities.wallet;

import java.util.List;

/**
 * The payment types the server offers ("alipay", "wechatpay", ...).
 */
public class WalletDetail {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
