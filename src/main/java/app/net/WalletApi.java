/*
 * Declares the Retrofit endpoints for the wallet: pay types, balances, recharge orders and their
 * status, bank card checks, binding, default and removal, identity checks, history lists and
 * withdrawals. Form posts use @Field or @FieldMap; history lists take a page number pn. Several
 * calls return Call<Object> or a raw DataResponse, so callers read those results without a typed
 * payload.
 */
package app.net;

import cn.pririrex.www.entities.DataResponse;
import cn.pririrex.www.entities.UserInfoResult;
import cn.pririrex.www.entities.wallet.BankAccountInfo;
import cn.pririrex.www.entities.wallet.BankCard;
import cn.pririrex.www.entities.wallet.BeanHistoryData;
import cn.pririrex.www.entities.wallet.BeanHistoryList;
import cn.pririrex.www.entities.wallet.RechargeInfo;
import cn.pririrex.www.entities.wallet.WalletBalanceList;
import cn.pririrex.www.entities.wallet.WalletRecord;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletApi {
    @GET("RechargeConfig")
    Call<WalletRecord> getPayTypes();

    @GET("orderlist")
    Call<WalletBalanceList> getWalletBalance();

    /**
     * Each map entry becomes a form field through its toString value; a null key or value makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("Recharge")
    Call<DataResponse<RechargeInfo>> createRechargeOrder(@FieldMap HashMap<String,Object> params);   //请求充值

    /**
     * pn is the page number; the other history calls below take it the same way.
     */
    @GET("RechargeHistory")
    Call<DataResponse<BeanHistoryData>> getRechargeHistory(@Query("pn") int pn);    //获取充值记录

    @FormUrlEncoded
    @POST("RechargeSearch")
    Call<DataResponse<RechargeInfo>> queryRechargeStatus(@Field("id") String id);    //查询充值订单

    /**
     * DataResponse is raw here, so its payload has no declared type.
     */
    @GET("Blank")
    Call<DataResponse> getAccountInfo();

    @FormUrlEncoded
    @POST("BankVerify")
    Call<DataResponse<BankCard>> bankVerify(@Field("bankNo") String bankNo);    //验证银行卡号

    @FormUrlEncoded
    @POST("Bank")
    Call<Object> bank(@FieldMap HashMap<String,Object> params);

    @GET("UserInfo")
    Call<UserInfoResult> getUserInfo();    //刷新用户信息（金币）

    @GET("UserDetail")
    Call<DataResponse<BankAccountInfo>> getUserDetail();

    @FormUrlEncoded
    @POST("DefaultBank")
    Call<Object> defaultBank(@Field("id") long bankId);    //设置默认银行卡

    @FormUrlEncoded
    @POST("DeleteBank")
    Call<Object> deleteBank(@Field("id") long bankId);

    /**
     * The Java parameter idcard is sent as the form field card.
     */
    @FormUrlEncoded
    @POST("Identity")
    Call<Object> identity(@Field("name") String name, @Field("card") String idcard);    //认证

    @GET("MoneyHistory")
    Call<BeanHistoryList> getDiamondRecords(@Query("pn") int pn);

    @GET("IntegrationHistory")
    Call<BeanHistoryList> getIntegrationHistory(@Query("pn") int pn);

    @GET("WithDrawHistory")
    Call<DataResponse<BeanHistoryData>> getWithDrawHistory(@Query("pn") int pn);    //获取提现记录

    @FormUrlEncoded
    @POST("CancelWithDraw")
    Call<DataResponse> cancelWithDraw(@Field("id") long id);    //取消提现

    /**
     * money is written as a decimal form field; its unit is whatever the server expects.
     */
    @FormUrlEncoded
    @POST("WithDraw")
    Call<Object> withDraw(@Field("money") long money);  //提现请求

    @FormUrlEncoded
    @POST("Integration")
    Call<Object> integration(@Field("price") long price);


}
