/*
 * Response wrapper whose model is a WalletDetail. It adds nothing to DataResponse.
 */
package cn.pririrex.www.entities.wallet;

import cn.pririrex.www.entities.DataResponse;

public class WalletRecord extends DataResponse<WalletDetail> {
}
