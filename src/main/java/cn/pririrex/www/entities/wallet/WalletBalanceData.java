/*
 * Wallet balance model holding two asset item lists, one for money and one for integration.
 * WalletBalanceList picks between them by demand type.
 */
package cn.pririrex.www.entities.wallet;

import java.util.List;

public class WalletBalanceData {
    private List<AssetItem> money;
    private List<AssetItem> integration;

    public List<AssetItem> getMoney() {
        return money;
    }

    public void setMoney(List<AssetItem> money) {
        this.money = money;
    }

    public List<AssetItem> getIntegration() {
        return integration;
    }

    public void setIntegration(List<AssetItem> integration) {
        this.integration = integration;
    }
}
