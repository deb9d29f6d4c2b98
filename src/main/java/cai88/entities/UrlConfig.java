/*
 * Builds the addresses the client requests. Server actions go through urlWhitParam, which joins
 * the current SERVERHOST, an action name, ".action" and an r parameter holding the current
 * millisecond time. The data, news and other-host endpoints go through addressWhitParam, which
 * adds only the r parameter to a base fixed at class load. Page addresses are static fields
 * computed once during class initialisation. Changing a base field afterwards does not update the
 * fields already derived from it.
 */
package cai88.entities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlConfig {

	public static final String MURLHOST_TEST = "http://m.mock2014.lotto.example/";
	public static final String MURLHOST_FORMAL = "https://m.lotto.example/";
	public static final String SERVERHOST_TEST = "http://mock2014.lotto.example/api/";
	/**
	 * Joins the server base from the external AppConfig class with the fixed API path; SERVERHOST
	 * starts with this value.
	 */
	public static final String SERVERHOST_FORMAL = cn.pririrex.www.entities.AppConfig.SERVER + "/betapi/api/";

	/**
	 * Non-final: a reassignment takes effect on the next urlWhitParam call, while URL strings
	 * already returned keep the host they were built with.
	 */
	public static String SERVERHOST = SERVERHOST_FORMAL;

	public static String MURL_DATA = "https://data.lotto.example/";
	/**
	 * Derived once at class load from MURL_DATA. Reassigning MURL_DATA later updates neither this
	 * field nor MURL_DATA_MOCK_API. Moving these lines above MURL_DATA would not compile, because
	 * Java rejects forward references in static initialisers.
	 */
	public static String MURL_DATA_API = MURL_DATA + "api/";
	public static String MURL_DATA_MOCK_API = MURL_DATA + "mock/api/";

	public static String MURL_NEWS = "https://news.lotto.example/";
	/**
	 * Follows the same load-time derivation. MURL_NEWS_JINGZU and MURL_NEWS_JINGLAN below also
	 * read MURL_NEWS only once.
	 */
	public static String MURL_NEWS_API = MURL_NEWS + "api/";

	/**
	 * These page fields call getMurlHost during static initialisation, so each holds the host that
	 * method returned at that moment.
	 */
	public static String MURL_CHART = getMurlHost() + "chart/index.html";
	public static String MURL_WORLDCUP = getMurlHost() + "worldcup/";
	public static String MURL_SPORTTERYDATA = getMurlHost() + "res/sportterydata.html";
	public static String MURL_BASKETBALLDATA = getMurlHost() + "common/basketballdata.html";
	public static String MURL_POINTS = getMurlHost() + "user/points.html";
	public static String MURL_PACKAGESSQ = getMurlHost() + "package/ssq.html";
	public static String MURL_PACKAGEDLT = getMurlHost() + "package/dlt.html";
	public static String MURL_ALLOMISSION = getMurlHost() + "common/allmissing.html";
	public static String MURL_NEWSDETAIL = getMurlHost() + "news/detail.html";

	public static String MURL_AMATCH = getMurlHost() + "amatch/index.html";
	/**
	 * Unlike its neighbours, this already carries a query string, so callers adding parameters
	 * must join them with '&' rather than '?'.
	 */
	public static String MURL_HEMAIZHANJI = getMurlHost() + "help/detail.html?nid=24157";
	public static String MURL_HEMAICOOPRECORD = getMurlHost() + "coop/record.html";
	public static String MURL_HEMAIFOLLOW = getMurlHost() + "coop/follow.html";
	public static String MURL_HEMAIFOLLOWRECORD = getMurlHost() + "user/followRecord.html";
	public static String MURL_JJC_BIFEN = getMurlHost() + "worldcup/bifen.html";
	public static String MURL_FIND = getMurlHost() + "common/faxian.html";
	public static String MURL_JIQIAOZHIXING = getMurlHost() + "knack/share.html";
	public static String MURL_NEWS_JINGZU = MURL_NEWS + "list_19_1.html";
	public static String MURL_NEWS_JINGLAN = MURL_NEWS + "list_27_1.html";
	/**
	 * Written as full literals rather than built from getMurlHost, so they do not follow any
	 * change to that method.
	 */
	public static String MURL_NEWS_COOP = "https://m.lotto.example/help/coop.html";
	public static String MURL_NEWS_BONUS = "https://m.lotto.example/bonus/latest.html";

	public static String MURL_CAIQUAN_6 = "https://6.lotto.example/";
	/**
	 * Chain built at load time: the API base comes from the host, and the master entry action
	 * comes from the API base. askPerfessor reads the final value.
	 */
	public static String MURL_CAIQUAN_API = MURL_CAIQUAN_6 + "api/";
	public static String MURL_CAIQUAN_MASTER = MURL_CAIQUAN_API + "masterentry.action";
	public static String MURL_CAIQUAN_C = "https://c.lotto.example/";
	/**
	 * Expert page that askPerfessor uses as the return address.
	 */
	public static String MURL_CAIQUAN_C_EXPORT = MURL_CAIQUAN_C + "expert.html";

	/**
	 * Public, mutable array of scheme-plus-host prefixes with no trailing slash, in both http and
	 * https forms.
	 */
	public static String MURL_URLS[] = { "http://lotto.example", "http://mock2014.drawhost.example", "http://m.lotto.example", "http://news.lotto.example", "http://data.lotto.example", "http://6.lotto.example",
			"http://c.lotto.example", "https://lotto.example", "https://mock2014.drawhost.example", "https://m.lotto.example", "https://news.lotto.example", "https://6.lotto.example", "https://c.lotto.example" };

	/**
	 * Ends with '#', so anything a caller appends lands in the fragment rather than the path.
	 */
	public static String CALLBACK_URL = "http://m.lotto.example/user/index.html#";

	/**
	 * Puts uid into memberid as given. The expert page address plus "?id=" and uid is URL-encoded
	 * into the url parameter. For uid 42 the back address ends in "?id=42", which is encoded as
	 * "%3Fid%3D42", with ':' and '/' in the address also percent-encoded.
	 */
	public static String askPerfessor(String uid) {
		String backUrl = MURL_CAIQUAN_C_EXPORT + "?id=" + uid;
		String encodedBackUrl = "";
		try {
			// Every Java platform must support UTF-8, so this exception path is not expected to
			// run; if it did, the stack trace is printed and url= is sent empty.
			encodedBackUrl = URLEncoder.encode(backUrl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return MURL_CAIQUAN_MASTER + "?memberid=" + uid + "&url=" + encodedBackUrl;
	}

	/**
	 * Returns the formal host on every call; the page fields above captured this value at load
	 * time.
	 */
	public static String getMurlHost() {
		return MURLHOST_FORMAL;
	}

	/**
	 * For sub "login" the result is SERVERHOST, then "login.action?r=", then the
	 * System.currentTimeMillis() value, so calls in different milliseconds give different URLs.
	 * The sub string is used exactly as given, case included, and is not URL-encoded.
	 */
	private static String urlWhitParam(String sub) {

		return SERVERHOST + sub + ".action?r=" + System.currentTimeMillis();
	}

	/**
	 * Appends "?r=" and the current millisecond time, so the address must not already contain a
	 * query, or a second '?' would appear. Every caller below passes a base plus an ".action" path
	 * with no query.
	 */
	private static String addressWhitParam(String address) {

		return address + "?r=" + System.currentTimeMillis();
	}

	/**
	 * Each urlWhitParam wrapper builds a new string per call; a caller that keeps a returned URL
	 * reuses its old host and r value instead of getting fresh ones.
	 */
	public static String loginUrl() {
		return urlWhitParam("login");
	}

	public static String registerUrl() {
		return urlWhitParam("register");
	}
	
	/**
	 * 修改密码url
	 * */
	public static String modifypasswordUrl() {
		return urlWhitParam("modifypassword");
	}
	/**
	 * 修改昵称
	 * */
	public static String modifynicknameUrl() {
		return urlWhitParam("modifynickname");
	}
	
	/**
	 * 获取用户的昵称、实名、银行卡、邮箱、手机、等级、等级进度
	 * */
	public static String getuserDetailUrl() {
		return urlWhitParam("getuserdetail");
	}
	/**
	 * 用户提交实名认证信息
	 * */
	public static String identityconfirm(){
		return urlWhitParam("identityconfirm");
	}
	
	/**
	 * 用户绑定银行卡
	 * */
	public static String bankbind(){
		return urlWhitParam("bankbind");
	}

	/**
	 * Action names passed below do not always match their method names. For example,
	 * chonzhiListUrl sends "rechargelist", tikuanListUrl "withdrawlist", historyOpenUrl "list",
	 * orderDetail "lottery", feedback "Reply", feedbacklist "PushList" and jifenchange "points".
	 * When mapping a server endpoint to its caller, search by the action string.
	 */
	public static String moneyListUrl() {
		return urlWhitParam("moneylist");
	}

	public static String chonzhiListUrl() {
		return urlWhitParam("rechargelist");
	}

	public static String tikuanListUrl() {
		return urlWhitParam("withdrawlist");
	}

	public static String lotteryListUrl() {
		return urlWhitParam("lotterylist");

	}

	/**
	 * 获取中奖/撤单/退款列表页接口
	 * */
	public static String prizecenterUrl() {
		return urlWhitParam("prizecenter");

	}

	public static String historyOpenUrl() {
		return urlWhitParam("list");
	}

	public static String historyOpenUrl4JcJzJl() {
		return urlWhitParam("SportteryPrize");
	}

	public static String SinglePrize() {
		return urlWhitParam("SinglePrize");
	}

	public static String clientportalUrl() {
		return urlWhitParam("clientportal");
	}

	public static String pay() {
		return urlWhitParam("pay");
	}

	public static String getCurrentGameData() {
		return urlWhitParam("getgame");
	}

	public static String bet() {
		return urlWhitParam("bet");
	}

	public static String orderDetail() {
		return urlWhitParam("lottery");
	}

	public static String returnCharge() {
		return urlWhitParam("returncharge");
	}

	public static String returnCharge2() {
		return urlWhitParam("returncharge2");
	}

	public static String forgetpwd() {
		return urlWhitParam("forgetpwd");
	}

	public static String feedback() {
		return urlWhitParam("Reply");
	}

	public static String feedbacklist() {
		return urlWhitParam("PushList");
	}

	public static String clearfeedback() {
		return urlWhitParam("clearfeedback");
	}

	public static String inroom() {
		return urlWhitParam("inroom");
	}

	public static String outroom() {
		return urlWhitParam("outroom");
	}

	public static String version() {
		return urlWhitParam("version");
	}

	public static String issueamountlist() {
		return urlWhitParam("issueamountlist");
	}

	public static String issueamount() {
		return urlWhitParam("issueamount");
	}

	public static String issueamountpreview2() {
		return urlWhitParam("issueamountpreview2");
	}

	public static String jifenchange() {
		return urlWhitParam("points");
	}

	public static String stopZhuiqi() {
		return urlWhitParam("StopIssueAmount");
	}

	public static String GiftCenter() {
		return urlWhitParam("GiftCenter");
	}

	public static String notifyUrl() {
		return urlWhitParam("push");
	}

	// 绑定push
	public static String Bind() {
		return urlWhitParam("Bind");
	}

	// 第三方登陆回调
	public static String PartnerLogin() {
		return urlWhitParam("PartnerLogin");

	}

	// 同步遗漏
	public static String Omission() {
		return urlWhitParam("Omission");
	}

	public static String details() {
		return urlWhitParam("details");
	}

	// 获取银行卡
	public static String MemberCreditCard() {
		return urlWhitParam("MemberCreditCard");
	}

	public static String orderlist() {
		return urlWhitParam("orderlist");
	}

	public static String coophall() {
		return urlWhitParam("coophall");
	}

	/**
	 * coop and order send the suffixed actions "coop2" and "order2", while cooppreview2 keeps the
	 * suffix in both the method and the action name.
	 */
	public static String coop() {
		return urlWhitParam("coop2");
	}

	public static String cooppreview2() {
		return urlWhitParam("cooppreview2");
	}

	public static String coopfollow() {
		return urlWhitParam("coopfollow");
	}

	public static String coopFloorAdd() {
		return urlWhitParam("CoopFloorAdd");
	}

	public static String coopadd() {
		return urlWhitParam("coopadd");
	}

	public static String order() {
		return urlWhitParam("order2");
	}

	public static String ColdHotCode() {
		return urlWhitParam("ColdHotCode");
	}

	public static String Banks() {
		return urlWhitParam("Banks");
	}

	public static String Banks2() {
		return urlWhitParam("Banks2");
	}

	public static String BankToDefault() {
		return urlWhitParam("BankToDefault");
	}

	public static String BankDelete() {
		return urlWhitParam("BankDelete");
	}

	public static String PushBinding() {
		return urlWhitParam("PushBinding");
	}

	public static String Exit() {
		return urlWhitParam("Exit");
	}

	public static String GetPushMessageConfig() {
		return urlWhitParam("GetPushMessageConfig");
	}

	public static String SetPushMessageConfig() {
		return urlWhitParam("SetPushMessageConfig");
	}

	public static String SetClientPushConfig() {
		return urlWhitParam("SetClientPushConfig");
	}

	public static String ClientPushConfig() {
		return urlWhitParam("ClientPushConfig");
	}

	public static String Recharge() {
		return urlWhitParam("Recharge");
	}

	public static String CreditCardDelete() {
		return urlWhitParam("CreditCardDelete");
	}

	/**
	 * The action string is all lower case even though the method name is capitalised; action
	 * strings reach the server exactly as written.
	 */
	public static String HideOrderWithBatch() {
		return urlWhitParam("hideorderwithbatch");
	}

	public static String OmissionData() {
		return urlWhitParam("OmissionData");
	}

	public static String OmissionSingle() {
		return urlWhitParam("OmissionSingle");
	}

	public static String proxy() {
		return urlWhitParam("proxy");
	}

	public static String proxyinsync() {
		return urlWhitParam("proxyinsync");
	}

	/**
	 * The action string shares nothing with the method name, so look up callers by hdlist and the
	 * server side by the action string.
	 */
	public static String hdlist() {
		return urlWhitParam("disccounthall");
	}

	public static String DrawableAccount() {
		return urlWhitParam("DrawableAccount");
	}

	public static String ForgetPwdCheck() {
		return urlWhitParam("ForgetPwdCheck");
	}

	public static String ValiCodeIndex() {
		return urlWhitParam("ValiCodeIndex");
	}

	public static String SendValiCode() {
		return urlWhitParam("SendValiCode");
	}

	public static String ValiCodeAssert() {
		return urlWhitParam("ValiCodeAssert");
	}

	public static String ForgetPwdNew() {
		return urlWhitParam("ForgetPwdNew");
	}

	public static String newsList() {
		return urlWhitParam("NewsList");
	}

	public static String coopFollowList() {
		return urlWhitParam("CoopFollowList");
	}

	public static String OtherLogin() {
		return urlWhitParam("OtherLogin");
	}

	public static String OrderIssueList() {
		return urlWhitParam("OrderIssueList");
	}

	public static String CoopStarList() {
		return urlWhitParam("CoopStarList");
	}

	/**
	 * 中奖统计
	 */
	public static String WinningStatisticList() {
		return urlWhitParam("winningstatistic");
	}

	/**
	 * 未付款列表页接口
	 * */
	public static String OrderUnpayList() {
		return urlWhitParam("OrderUnpayList");
	}

	public static String OrderUnpay() {
		return urlWhitParam("OrderUnpay");
	}

	public static String OrderUnpayBet() {
		return urlWhitParam("OrderUnpayBet");
	}
	
	/**
	*好运49
	**/
	public static String LottedRator(){
		return urlWhitParam("LottedRator");
	}
	
	/**
	*中奖排行
	**/
	public static String OrderBonusTotalTop(){
		return urlWhitParam("OrderBonusTotalTop");
	}
	
	/**
	*红人榜
	**/
	public static String BonusRaking(){
		return urlWhitParam("BonusRaking");
	}
	
	
	/**
	 * 获取省级数据
	 * 
	 * @return
	 */
	public static String BankProvinceList() {
		return urlWhitParam("BankProvinceList");
	}

	/**
	 * 获取市级数据
	 * 
	 * @return
	 */
	public static String BankCityList() {
		return urlWhitParam("BankCityList");
	}

	/**
	 * 搜索支行列表
	 * 
	 * @return
	 */
	public static String BankBranchList() {
		return urlWhitParam("BankBranchList");
	}

	/**
	 * 更新银行支行号和银行支行名称
	 * 
	 * @return
	 */
	public static String BankModifyBranch() {
		return urlWhitParam("BankModifyBranch");
	}

	/**
	 * 是否需要验证码注册
	 */
	public static String RegistNeedSms() {
		return urlWhitParam("RegistNeedSms");

	}

	public static String SportteryDetail() {
		return urlWhitParam("SportteryDetail");
	}

	public static String SearchBankForYiLian() {
		return urlWhitParam("SearchBankForYiLian");
	}

	public static String RecentRechargeHistory() {
		return urlWhitParam("RecentRechargeHistory");
	}

	public static String PassAssert() {
		return urlWhitParam("PassAssert");
	}

	public static String CancelReturnCharge() {
		return urlWhitParam("CancelReturnCharge");
	}

	public static String OrderIssue() {
		return urlWhitParam("OrderIssue");
	}

	public static String CoopIssue() {
		return urlWhitParam("CoopIssue");
	}

	public static String OrderIssuepreview() {
		return urlWhitParam("OrderIssuepreview");
	}

	public static String CoopIssuepreview() {
		return urlWhitParam("CoopIssuepreview");
	}

	public static String SportteryMatchPoint() {
		return urlWhitParam("SportteryMatchPoint");
	}

	public static String AddSportteryMatchAttention() {
		return urlWhitParam("AddSportteryMatchAttention");
	}

	public static String MemberAttention() {
		return urlWhitParam("MemberAttention");
	}

	public static String GrowIndex() {
		return urlWhitParam("GrowIndex");
	}

	public static String GrowRecord() {
		return urlWhitParam("GrowRecord");
	}

	public static String UploadPicJson() {
		return urlWhitParam("UploadPicJson");
	}

	public static String CancelUnpay() {
		return urlWhitParam("CancelUnpay");
	}

	public static String HongbaoList() {
		return urlWhitParam("HongbaoList");
	}

	public static String getactives() {
		return urlWhitParam("getactives");
	}

	public static String mockforchannel() {
		return urlWhitParam("mockforchannel");
	}

	public static String rechargeHongbaoList() {
		return urlWhitParam("rechargeHongbaoList");
	}

	public static String OrderPreview2() {
		return urlWhitParam("OrderPreview2");
	}

	/**
	 * 玩儿法说明数据接口
	 * 
	 * @return
	 */

	public static String newDetails() {
		// From here on, URLs come from addressWhitParam on the news, data or other fixed bases
		// rather than from SERVERHOST. Reassigning SERVERHOST does not move them, and each base
		// was fixed when the class loaded.
		return addressWhitParam(MURL_NEWS_API + "details.action");
	}

	/**
	 * 比赛期数详情URL
	 */
	public static String OrderRecommendForecastProportion() {
		// Uses the news API base like newDetails; the methods after this use MURL_DATA_API, except
		// caiquanactive.
		return addressWhitParam(MURL_NEWS_API + "OrderRecommendForecastProportion.action");
	}

	/**
	 * 竞彩概况，最近5月盈亏，按月数据
	 */
	public static String JcBriefingData() {
		// Method name and action differ here; JlBriefingData below is the counterpart with the
		// "LanQiu" prefix.
		return addressWhitParam(MURL_DATA_API + "SprotteryTakingonData.action");
	}

	/**
	 * With MURL_DATA unchanged, the result is MURL_DATA_API followed by
	 * "TeamSclassPoint.action?r=" and the millisecond time.
	 */
	public static String TeamSclassPoint() {
		return addressWhitParam(MURL_DATA_API + "TeamSclassPoint.action");
	}

	public static String Letgoal() {
		return addressWhitParam(MURL_DATA_API + "Letgoal.action");
	}

	public static String LanQiuLetgoal() {
		return addressWhitParam(MURL_DATA_API + "LanQiuLetgoal.action");
	}

	public static String LanQiuTotalScore() {
		return addressWhitParam(MURL_DATA_API + "LanQiuTotalScore.action");
	}

	public static String Standard() {
		return addressWhitParam(MURL_DATA_API + "Standard.action");
	}

	public static String LanQiuStandard() {
		return addressWhitParam(MURL_DATA_API + "LanQiuStandard.action");
	}

	public static String ZuQiuSameHistroyOdds() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuSameHistroyOdds.action");
	}

	public static String SprotterySameOdds() {
		return addressWhitParam(MURL_DATA_API + "SprotterySameOdds.action");
	}

	public static String LanQiuSameHistroyOdds() {
		return addressWhitParam(MURL_DATA_API + "LanQiuSameHistroyOdds.action");
	}

	public static String ZuQiuOddsChange() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuOddsChange.action");
	}

	public static String LanQiuOddsChange() {
		return addressWhitParam(MURL_DATA_API + "LanQiuOddsChange.action");
	}

	public static String JlBriefingData() {
		return addressWhitParam(MURL_DATA_API + "LanQiuSprotteryTakingonData.action");
	}

	public static String ScheduleList() {
		return addressWhitParam(MURL_DATA_API + "ScheduleList.action");
	}

	public static String ScheduleListLanQiu() {
		return addressWhitParam(MURL_DATA_API + "ScheduleListLanQiu.action");
	}

	public static String LanQiuTakingon() {
		return addressWhitParam(MURL_DATA_API + "LanQiuTakingon.action");
	}

	public static String LanQiuPlayerRaking() {
		return addressWhitParam(MURL_DATA_API + "LanQiuPlayerRaking.action");
	}

	/**
	 * 足球赛事
	 * */
	public static String ScheduleDetail() {
		return addressWhitParam(MURL_DATA_API + "ScheduleDetail.action");
	}

	/**
	 * 足球阵容
	 * */
	public static String ScheduleLineup() {
		return addressWhitParam(MURL_DATA_API + "ScheduleLineup.action");
	}

	/**
	 * 篮球技术统计
	 * */
	public static String LanQiuTechnic() {
		return addressWhitParam(MURL_DATA_API + "LanQiuTechnic.action");
	}

	/**
	 * 篮球赛事
	 * */
	public static String LanQiuScheduleDetail() {
		return addressWhitParam(MURL_DATA_API + "LanQiuScheduleDetail.action");
	}

	/**
	 * 联赛积分榜
	 * */
	public static String SclassTeamRakingTable() {
		return addressWhitParam(MURL_DATA_API + "SclassTeamRakingTable.action");
	}

	/**
	 * 篮球历史交锋
	 * */
	public static String LanQiuTeamOrderList() {
		return addressWhitParam(MURL_DATA_API + "LanQiuTeamOrderList.action");
	}

	/**
	 * 足球历史交锋
	 * */
	public static String ZuQiuHistory() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuHistory.action");
	}

	/**
	 * 足球盘路
	 * */
	public static String ZuQiuConfirntation() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuConfirntation.action");
	}

	/**
	 * 目标射手榜
	 * */
	public static String Archer() {
		return addressWhitParam(MURL_DATA_API + "Archer.action");
	}

	/**
	 * 联赛赛程列表
	 * */
	public static String SclassScheduleList() {
		return addressWhitParam(MURL_DATA_API + "SclassScheduleList.action");
	}

	/**
	 * 欧赔总表
	 * */
	public static String ZuQiuSummary() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuSummary.action");
	}

	/**
	 * 分析接口
	 * */
	public static String ScheduleRecommendAnalyze() {
		return addressWhitParam(MURL_DATA_API + "ScheduleRecommendAnalyze.action");
	}

	/**
	 * 同赔历史欧赔
	 * */
	public static String ZuQiuSameHistoryOddsSample() {
		return addressWhitParam(MURL_DATA_API + "ZuQiuSameHistoryOddsSample.action");
	}

	/**
	 * 蔡圈信息
	 * */
	public static String caiquanactive() {
		// The only method built on MURL_CAIQUAN_API; it shares the r parameter handling but not
		// the data host.
		return addressWhitParam(MURL_CAIQUAN_API + "caiquanactive.action");
	}

}
