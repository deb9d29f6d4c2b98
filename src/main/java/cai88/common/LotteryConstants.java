/*
 * Holds fixed values shared by the rest of the program: Chinese labels for play types and match
 * bets, action and key strings, lottery and play codes, color values, small numbers, and a list of
 * payment channel strings. The class has no methods, so callers read the static fields directly
 * and compare them, which for strings means String.equals rather than ==. Most fields are final
 * and set from literals, so they never change at run time. The four payChannel strings near the
 * end are not final, and payChannelCodes is built from their values once, when the class is
 * initialized.
 */
package cai88.common;

/**
 * Only static members are declared and no constructor is written, so Java supplies a public
 * no-argument one; an instance made with it carries no state of its own.
 */
public class LotteryConstants {
	// 基本玩法
	public static final String anyFive = "任选五";
	public static final String anySix = "任选六";
	public static final String anySeven = "任选七";
	public static final String anyEight = "任选八";
	public static final String previousOne = "前一";
	public static final String previousTwoDirect = "前二直选";
	public static final String previousThreeDirect = "前三直选";
	public static final String previousTwoGroup = "前二组选";
	public static final String previousThreeGroup = "前三组选";
	/**
	 * Each label in this block is a base label plus the suffix 胆拖. For example, anyTwoDan is
	 * anyTwo followed by 胆拖, so a startsWith(anyTwo) test is true for both, while equals tells
	 * them apart. endsWith("胆拖") also matches pickTwoGroupDan and threeStarGroupSixDan further
	 * down.
	 */
	public static final String anyTwoDan = "任选二胆拖";
	public static final String anyThreeDan = "任选三胆拖";
	public static final String anyFourDan = "任选四胆拖";
	public static final String anyFiveDan = "任选五胆拖";
	public static final String anySixDan = "任选六胆拖";
	public static final String anySevenDan = "任选七胆拖";
	public static final String anyEightDan = "任选八胆拖";
	public static final String previousTwoGroupDan = "前二组选胆拖";
	public static final String previousThreeGroupDan = "前三组选胆拖";
	/**
	 * The value is the same text as sumValue, declared further down. Code that checks equals
	 * against either name gets the same answer for the same input.
	 */
	public static final String sumValueLabel = "和值";;
	/**
	 * Seven labels for same-number, different-number and consecutive-number picks follow.
	 * triSameAny begins with the whole of triSameNumber, so only equals, not startsWith, separates
	 * them.
	 */
	public static final String triSameNumber="三同号";
	public static final String triSameAny="三同号通选";
	public static final String pairSameSingle="二同号单选";
	public static final String pairSameMulti="二同号复选";
	public static final String triDifferentNumber="三不同号";
	public static final String triConsecutiveAny="三连号通选";
	public static final String pairDifferentNumber="二不同号";
	// 版本号
	public static final String versionName = "1.1";

	// 竞彩足球
	public static final String generalAny = "通选";
	/**
	 * winDrawLose (胜平负) appears inside singleWinDrawLose, handicapWinDrawLose and
	 * winDrawLoseSingle. A contains() check on it therefore matches four labels, and exact
	 * matching needs equals.
	 */
	public static final String oneStoneTwoBirds = "一石二鸟";
	public static final String footballSingle = "足球单场";
	public static final String singleWinDrawLose = "单场胜平负";
	public static final String singleScore = "单场比分";
	public static final String winDrawLose = "胜平负";
	public static final String handicapWinDrawLose = "让球胜平负";
	public static final String totalGoals = "总进球";
	public static final String score = "比分";
	/**
	 * mixedBetA holds the same text as mixedBetB in the basketball block. A string equal to one is
	 * equal to the other, so the value alone cannot tell which group it came from.
	 */
	public static final String mixedBetA = "混合投注";
	/**
	 * Unlike its neighbours, this label mixes an ASCII digit with Chinese characters, so it must
	 * be compared as given, character for character.
	 */
	public static final String twoChooseOne = "2选1";
	public static final String oneMatchWin = "一场制胜";
	/**
	 * This label is winDrawLose followed by 单关, the text of singleMatch. totalGoalsSingle and
	 * halfFullSingle are built the same way from totalGoals and halfFull.
	 */
	public static final String winDrawLoseSingle = "胜平负单关";
	public static final String totalGoalsSingle = "总进球单关";
	public static final String halfFull = "半全场";
	/**
	 * halfFullSingle extends halfFull by the two characters of singleMatch. Testing
	 * startsWith(halfFull) matches both, so exact dispatch must use equals.
	 */
	public static final String halfFullSingle="半全场单关";

	// 竞彩篮球
	public static final String singleMatch = "单关";
	/**
	 * winLose (胜负) is contained in handicapWinLose and also in winLose14 and winLoseRenJiu further
	 * down. A substring test on it is therefore not specific to this block.
	 */
	public static final String winLose = "胜负";
	public static final String handicapWinLose = "让分胜负";
	public static final String winMarginDiff = "胜分差";
	public static final String overUnder = "大小分";
	/**
	 * The same text as mixedBetA. Both fields resolve to one label, so any lookup keyed by the
	 * string value has a single entry for the two.
	 */
	public static final String mixedBetB = "混合投注";
	/**
	 * Ends with 单关, the singleMatch text, like the football single-match labels above.
	 * endsWith(singleMatch) therefore matches labels from both ball-game groups.
	 */
	public static final String basketballSingle = "竞篮单关";

	// 好彩玩法
	public static final String pickOneNumberBet = "选一数投";
	/**
	 * pickTwoGroupDan is pickTwoGroup plus 胆拖. pickTwoGroup, pickTwoStraight, pickThreeFrontGroup
	 * and pickThreeFrontStraight share their leading characters in pairs, so equals is needed to
	 * tell them apart.
	 */
	public static final String pickOneRedBet = "选一红投";
	public static final String pickTwoGroup = "选二连组";
	public static final String pickTwoGroupDan = "选二连组胆拖";
	public static final String pickTwoStraight = "选二连直";
	public static final String pickThreeFrontGroup = "选三前组";
	public static final String pickThreeFrontStraight = "选三前直";
	
	// 扑克玩法
	public static final String baoNumber = "包号";
	/**
	 * Each guess label is 猜 followed by another constant's text: guessPair is 猜 plus pair,
	 * guessLeopard is 猜 plus leopard, guessStraight is 猜 plus straight, guessSameSuit is 猜 plus
	 * flush, and guessStraightFlush is 猜 plus flushStraight. Stripping the first character of one
	 * of these yields the matching card-shape value.
	 */
	public static final String guessPair = "猜对子";
	public static final String guessLeopard = "猜豹子";
	public static final String guessSameSuit = "猜同花";
	public static final String guessStraight = "猜顺子";
	public static final String guessStraightFlush = "猜同花顺";
	// 花色
	public static final String spade = "黑桃";
	/**
	 * The four suit names, heart, club and diamond here with spade just above. Each also serves as
	 * the prefix of one straight label in the next block.
	 */
	public static final String heart = "红桃";
	public static final String club = "梅花";
	public static final String diamond = "方块";
	// 花色加顺
	public static final String spadeStraight = "黑桃顺";
	/**
	 * Each straight label is a suit name followed by 顺. For example, heartStraight is heart plus
	 * 顺. flushStraight is flush plus 顺 in the same way, so startsWith(flush) is true for both
	 * flush and flushStraight.
	 */
	public static final String heartStraight = "红桃顺";
	public static final String clubStraight = "梅花顺";
	public static final String diamondStraight = "方块顺";
	public static final String flush = "同花";
	public static final String flushStraight = "同花顺";
	// 牌型
	public static final String straight = "顺子";
	/**
	 * These shapes, together with flush and flushStraight above, are the suffixes that the guess
	 * labels add after 猜.
	 */
	public static final String leopard = "豹子";
	public static final String pair = "对子";
	// 胜负彩
	public static final String winLose14 = "胜负彩14场";
	public static final String winLoseRenJiu = "胜负彩任九";
	/**
	 * The value is zhuihaotaocan_ followed by the text of lotteryCodeSsq. dltFollowCodeDlt further
	 * down uses the same prefix with dlt, so both can be recognised with a single startsWith test
	 * on that prefix.
	 */
	public static final String ssqFollowCodeSsq = "zhuihaotaocan_ssq";
	
	/**
	 * intConstantTwoA, intConstantTwoB and intConstantTwoC all hold 2, so code reading any of them
	 * sees the same number. Because these are compile-time constants, reading classes take in the
	 * value itself when they are built, and a change here reaches them only after they are
	 * rebuilt.
	 */
	public static final int intConstantTwoA = 2;

	
		
	/**
	 * The action strings are mostly lowercase run-together words, but actionSearchForAllOmission
	 * keeps its mixed case. Since equals is case-sensitive, the lowercase text
	 * actionsearchforallomission does not match it.
	 */
	public static final String ballViewChooseAction="ballviewchoose";
	public static final String actionAllOmission = "actionallomission";
	public static final String actionRefreshLottery="actionrefreshlottery";
	public static final String actionShowYiLou = "actionshowyilou";
	public static final String actionShowLenRe = "actionshowlenre";
	public static final String actionChooseAllNum = "actionchooseallnum";
	public static final String actionChoosingDanTrue = "actionchoosingdantrue";
	public static final String actionChoosingDanFalse = "actionchoosingdanfalse";
	public static final String actionSearchForAllOmission = "actionSearchForAllOmission";
	
	
	/**
	 * More plain lowercase action words. They have no dots or separators, so they share one flat
	 * namespace with the other action strings, and two strings equal by value would be
	 * indistinguishable.
	 */
	public static final String actionSort = "actionsort";
	public static final String actionPushAd ="actionpushad";
	public static final String actionRefreshHall = "actionrefreshhall";
	/**
	 * rechargeWechatOk starts with recharge_ and ends with _ok, like rechargeOk. A check with
	 * startsWith("recharge_") and endsWith("_ok") matches both, while equals separates them.
	 */
	public static final String rechargeWechatOk ="recharge_wechat_ok";
	public static final String rechargeOk ="recharge_ok";
	
	/**
	 * Two short flag words. Comparison is exact, so the stored spelling of each value is what any
	 * matching string must equal.
	 */
	public static final String downloadFlag = "dowmload";
	public static final String finishFlag = "finish";
	//push
	public static final String pushMsgAction = "com.cai88.lottery.push.msg";
	/**
	 * Unlike pushMsgAction just above and merchantBroadcastAction, these push action strings are
	 * single lowercase words with no dotted prefix. A test that looks for a dot therefore splits
	 * the group in two.
	 */
	public static final String actionPushInfo ="actionpushinfo";
	public static final String actionPushInfoFromGetui ="actionpushinfofromgetui";
	public static final String actionPushInfoUnread ="actionpushinfounread";
	public static final String actionPushInfoFeedback ="actionpushinfofeedback";
	public static final String actionPushLotteryAward = "actionpushlotteryaward";
	public static final String clearFeedback = "clearfeedback";
	/**
	 * A dotted, package-style string like pushMsgAction, infoPushServiceAction and
	 * toujiangMsgAction. Like every String constant here, it is matched by exact value.
	 */
	public static final String merchantBroadcastAction = "com.merchant.demo.broadcast";
	
	
	/**
	 * These two values, and the other cache_ strings below, are key names only; the class holds no
	 * stored data behind them. Changing a value leaves any entry already written under the old
	 * text unmatched by the new one.
	 */
	public static final String cachePassword = "cache_password";
	public static final String cacheMobileNum = "cache_mobilenum";

	// 追号套餐
	public static final String dltFollowCodeDlt = "zhuihaotaocan_dlt";
	

	/**
	 * The three record_ strings share that prefix followed by one word, so a startsWith("record_")
	 * test covers exactly these three in this class.
	 */
	public static final String recordZijin = "record_zijin";
	public static final String recordChongzhi = "record_chonzhi";
	public static final String recordTikuan = "record_tikuan";
	
	/**
	 * Plain small integers, 1, 2 and 3. intConstantTwoB repeats the value of intConstantTwoA and
	 * intConstantTwoC.
	 */
	public static final int intConstantOne = 1;
	public static final int intConstantTwoB = 2;

	public static final int intConstantThree = 3;
	
	/**
	 * A dotted string in the same style as pushMsgAction. It differs from toujiangMsgAction on the
	 * next line after the shared leading segments, so equals must compare the full text.
	 */
	public static final String infoPushServiceAction = "com.toujiang.lottery.service.infospush_service";
	
	/**
	 * toujiangMsgAction is dotted, while the update, into, exit and newicon strings after it use
	 * lowercase words joined by underscores. The update strings share the update_ prefix, and
	 * updateUserInfoSpeAction extends updateUserInfoAction by _spe.
	 */
	public static final String toujiangMsgAction = "com.toujiang.lottery.msg";
	public static final String updateUserInfoAction = "update_userinfo";
	public static final String updateUserInfoSpeAction = "update_userinfo_spe";
	public static final String updateUserMoneyAction = "update_usermoney";
	public static final String updateJustMoneyAction = "update_justmoney";
	public static final String exitAppAction = "exitapp";
	public static final String intoUserCenterAction = "into_usercenter";
	public static final String intoBuyHallAction = "into_buyhall";
	public static final String intoHemaiHallAction = "into_hemaihall";
	public static final String intoFindHallAction = "into_findhall";
	public static final String newIconShowAction = "newicon_show";
	public static final String newIconHideAction = "newicon_hide";
	public static final String initWifiAction = "initwifi";
	public static final String showAdPageAction = "show_adpage";
	public static final String userCenterInitRecordStatusAction = "usercenter_initrecordstatus";
	public static final String updateBanksAction = "update_banks";
	public static final String deleteBanksAction = "delete_banks";
	public static final String defaultBanksAction = "default_banks";
	/**
	 * cacheOtherLoginId and cacheOtherLoginFrom share the prefix cache_otherlogin and differ only
	 * in the last word.
	 */
	public static final String cacheOtherLoginId = "cache_otherloginid";
	public static final String cacheOtherLoginFrom = "cache_otherloginfrom";
	public static final String cacheShowHuodong = "cache_showhuodong";
	
	/**
	 * Both values start with cache_game. cacheGamePlayCode is not an extension of cacheGameList,
	 * so a startsWith test on either full value matches only itself.
	 */
	public static final String cacheGameList = "cache_gamelist";
	public static final String cacheGamePlayCode = "cache_gameplaycode";
	
	/**
	 * cacheHomeTopLotterySort is cacheHomeTopLottery plus _sort. startsWith(cacheHomeTopLottery)
	 * is therefore true for both keys, and only equals picks out one.
	 */
	public static final String cacheHomeTopLottery = "cache_hometoplottery";
	public static final String cacheHomeTopLotterySort = "cache_hometoplottery_sort";
	
	public static final String cacheSystemEnvironment = "cache_systemenvironment";
	
	//infossetting
	public static final String cacheInfoSettingSwitcher = "cache_infossetting_switcher";
	
	
	/**
	 * These keys and cacheInfoSettingSwitcher above share the prefix cache_infossetting_, as does
	 * cacheInfoSettingLotteryAward further down. A prefix scan on that text covers seven keys in
	 * this class.
	 */
	public static final String cacheInfoSettingKaijian = "cache_infossetting_kaijian";
	public static final String cacheInfoSettingZhongjian = "cache_infossetting_zhongjian";
	public static final String cacheInfoSettingZhuihao = "cache_infossetting_zhuihao";
	public static final String cacheInfoSettingYejian = "cache_infossetting_yejian";
	public static final String cacheInfoSettingVoice = "cache_infossetting_voice";
	
	/**
	 * The chart-setting keys share the prefix cache_chartsetting_. Because the last word varies,
	 * each one must be named in full for an exact match.
	 */
	public static final String cacheChartSettingPeriod = "cache_chartsetting_period";
	public static final String cacheChartSettingShowLine = "cache_chartsetting_show_line";
	public static final String cacheChartSettingShowMissNumber = "cache_chartsetting_show_missnumber";
	public static final String cacheChartSettingShowAnalysis = "cache_chartsetting_show_analysis";
	public static final String cacheChartSettingBuy11Xuan5Type = "cache_chartsetting_buy_11xuan5_type";
	
	
	
	
	/**
	 * cacheFirstAutoShowAllOmissionChart starts with cache_first_ while cacheFirstAutoAdd starts
	 * with cache_firstauto with no underscore, so the two do not share a common cache_first_
	 * prefix.
	 */
	public static final String cacheFirstAutoAdd = "cache_firstautoadd";
	public static final String cacheFirstAutoShowAllOmissionChart = "cache_first_auto_show_all_omission_chart";
	
	
	/// <summary>
	/// 第一次打开选号界面时提示方法
	/// </summary>
	public static final String cacheFirstPlayCodePanel = "cache_fristplaycodepnl";
	/// <summary>
	/// 首次在首页打开首页简报数据
	/// </summary>
	public static final String cacheHasShowBriefingData = "cache_hasshowbriefingdata";
	
	/// <summary>
	/// 上次选择的遗漏或冷热
	/// </summary>
	public static final String cacheOmissionOrColdHodForLast = "cache_omission_or_coldhod_for_last";
	
	/**
	 * A further cache_infossetting_ key, kept apart from the ones above but sharing their prefix.
	 */
	public static final String cacheInfoSettingLotteryAward = "cache_infossetting_lottery_award";
	/**
	 * Lottery codes mix cases and digits, for example ssq, 3d, PaiLieSan and 307. equals is
	 * case-sensitive, so paiLieSan would not match. lotteryCode307 (307) is distinct from
	 * lotteryCodeSporttrey307 (Sporttrey307).
	 */
	public static final String lotteryCodeSsq = "ssq";
	public static final String lotteryCode3d = "3d";
	public static final String lotteryCodePaiLieSan = "PaiLieSan";
	public static final String lotteryCodePaiLieWu = "PaiLieWu";
	public static final String lotteryCodeChaoJiDaLeTou = "ChaoJiDaLeTou";
	public static final String lotteryCode307 = "307";
	public static final String lotteryCodeQiXingCai = "QiXingCai";
	public static final String lotteryCode225 = "225";
	public static final String lotteryCodeShiErXuanEr = "ShiErXuanEr";
	public static final String lotteryCodeBozhong31 = "bozhong31";
	
	/**
	 * 106 and 107 reappear as the first segment of the play_106_ and play_107_ codes below. For
	 * example, play_106_01_01 is 106-01-01, so splitting a play code on - gives this lottery code
	 * at index 0.
	 */
	public static final String lotteryCode106 = "106";
	public static final String lotteryCode107 = "107";
	public static final String lotteryCodeSh115 = "sh115";
	public static final String lotteryCodeXj115 = "xj115";
	public static final String lotteryCode006 = "006";
	public static final String lotteryCode018 = "018";
	public static final String lotteryCodeZuCai14 = "ZuCai14";
	public static final String lotteryCodeZuCai9 = "ZuCai9";
	public static final String lotteryCodeRqspFu = "RQSPFu";
	public static final String lotteryCodeRqBifen = "RQBIFEN";
	/**
	 * Every value in this group begins with Sporttrey. Some add _dg, and
	 * lotteryCodeSporttrey305Dg2 extends lotteryCodeSporttrey305Dg by one character, so startsWith
	 * on the shorter one matches both.
	 */
	public static final String lotteryCodeSporttrey320 = "Sporttrey320";
	public static final String lotteryCodeSporttrey301 = "Sporttrey301";
	public static final String lotteryCodeSporttrey303 = "Sporttrey303";
	public static final String lotteryCodeSporttrey302 = "Sporttrey302";
	public static final String lotteryCodeSporttrey305 = "Sporttrey305";
	public static final String lotteryCodeSporttreyErxuanyi = "SporttreyErxuanyi";
	public static final String lotteryCodeSporttreyYichangzhisheng = "SporttreyYichangzhisheng";
	public static final String lotteryCodeSporttrey305Dg = "Sporttrey305_dg";
	public static final String lotteryCodeSporttrey305Dg2 = "Sporttrey305_dg2";
	public static final String lotteryCodeSporttrey304 = "Sporttrey304";
	public static final String lotteryCodeSporttrey304Dg = "Sporttrey304_dg";
	public static final String lotteryCodeSporttreyDg = "Sporttrey_dg";
	public static final String lotteryCodeSporttrey307 = "Sporttrey307";
	public static final String lotteryCodeSporttrey306 = "Sporttrey306";
	public static final String lotteryCodeSporttrey309 = "Sporttrey309";
	public static final String lotteryCodeSporttrey308 = "Sporttrey308";
	public static final String lotteryCodeSporttrey310 = "Sporttrey310";
	public static final String lotteryCodeSporttrey310Dg = "Sporttrey310_dg";
	/**
	 * 024, 023 and 022 are the leading segment of the play_024_, play_023_ and play_022_ codes.
	 * These are strings, so a numeric parse would lose the leading zero, and 024 would read as 24.
	 */
	public static final String lotteryCode024 = "024";
	public static final String lotteryCode023 = "023";
	/**
	 * k3 is the tail of jxk3 and gxk3, so endsWith("k3") matches three codes. lotteryKuai3 further
	 * down is the separate value kuai3.
	 */
	public static final String lotteryCodeK3 = "k3";
	public static final String lotteryCode022 = "022";
	
	public static final String lotteryCodeJxk3 = "jxk3";
	public static final String lotteryCodeGxk3 = "gxk3";
	/**
	 * klsf is the tail of cqklsf and gxklsf, so a suffix test on it covers three codes. Only
	 * cqklsf and gxklsf have play_ groups below.
	 */
	public static final String lotteryCodeKlsf = "klsf";
	public static final String lotteryCodeCqklsf = "cqklsf";
	public static final String lotteryCodeGxklsf = "gxklsf";
	public static final String lotteryCodeGuanjun2 = "guanjun2";
	public static final String lotteryCodeGuanjun3 = "guanjun3";
	/**
	 * poker3 is the first segment of the play_poker3_ codes. lotteryKlpk3 further down is the
	 * different value klpk3.
	 */
	public static final String lotteryCodePoker3 = "poker3";

	/// 票种玩法

	public static final String play_001_00_01 = "001-00-01";
	public static final String play_001_00_02 = "001-00-02";
	public static final String play_001_00_03 = "001-00-03";


	public static final String gameCodeKey="gamecode";
	public static final String gameNameKey="gamename";
	public static final String playCodeKey="playcode";
	public static final String issueIdKey="Issueid";
	/**
	 * danStyle1 starts with 胆拖 rather than ending with it, so an endsWith("胆拖") test does not
	 * match it. sumValue repeats the text of sumValueLabel.
	 */
	public static final String danStyle1="胆拖样式1";
	public static final String directSelect="直选";
	public static final String groupThree="组三";
	public static final String groupSix="组六";
	public static final String sumValue="和值";
	public static final String scheduleIdKey="scheduleId";
    /**
     * The 002 group has middle segments 01 to 03, each with last segments 01 and 02, giving six
     * codes.
     */
    public static final String play_002_01_01 = "002-01-01";
	public static final String play_002_01_02 = "002-01-02";
	public static final String play_002_02_01 = "002-02-01";
	public static final String play_002_02_02 = "002-02-02";
	public static final String play_002_03_01 = "002-03-01";
	public static final String play_002_03_02 = "002-03-02";

	/**
	 * In the 108 group the last segment under 01 takes the values 01, 02, 04 and 10, which do not
	 * run in sequence. Code should look these up rather than count through them.
	 */
	public static final String play_108_01_01 = "108-01-01";
	public static final String play_108_01_02 = "108-01-02";
	public static final String play_108_01_04 = "108-01-04";
	public static final String play_108_01_10 = "108-01-10";
	public static final String play_108_03_01 = "108-03-01";
	public static final String play_108_03_02 = "108-03-02";

	public static final String play_108_04_01 = "108-04-01";
	public static final String play_108_04_02 = "108-04-02";

	/**
	 * The 109 group uses middle segment 00. The 113 group uses both 00 and 01, each with last
	 * segments 01 to 03.
	 */
	public static final String play_109_00_01 = "109-00-01";
	public static final String play_109_00_02 = "109-00-02";
	public static final String play_113_00_01 = "113-00-01";
	public static final String play_113_00_02 = "113-00-02";
	public static final String play_113_00_03 = "113-00-03";
	public static final String play_113_01_01 = "113-01-01";
	public static final String play_113_01_02 = "113-01-02";
	public static final String play_113_01_03 = "113-01-03";
	public static final String play_003_00_01 = "003-00-01";
	public static final String play_003_00_02 = "003-00-02";
	public static final String play_110_00_01 = "110-00-01";
	public static final String play_110_00_02 = "110-00-02";

	public static final String play_111_00_01 = "111-00-01";
	public static final String play_111_00_02 = "111-00-02";

	public static final String play_114_00_01 = "114-00-01";
	public static final String play_114_00_02 = "114-00-02";
	/**
	 * The 31 group has four segments, with a letter third: 31-01-M-01 splits into 31, 01, M and
	 * 01. A parser that assumes three segments would misread these.
	 */
	public static final String play_31_01_M_01 = "31-01-M-01";
	/**
	 * This field holds the same text as play_31_01_M_01, so both names resolve to one code and a
	 * value lookup cannot tell them apart.
	 */
	public static final String play_31_01_M_01_alt= "31-01-M-01";
	public static final String play_31_02_S_01 = "31-02-S-01";
	public static final String play_31_02_M_01 = "31-02-M-01";
	public static final String play_31_02_D_01 = "31-02-D-01";
	public static final String play_31_03_S_01 = "31-03-S-01";
	public static final String play_31_03_M_01 = "31-03-M-01";

	public static final String play_31_03_D_01 = "31-03-D-01";
	public static final String play_31_04_S_01 = "31-04-S-01";
	public static final String play_31_04_M_01 = "31-04-M-01";

	public static final String play_31_04_D_01 = "31-04-D-01";
	public static final String play_31_05_S_01 = "31-05-S-01";
	public static final String play_31_05_M_01 = "31-05-M-01";

	public static final String play_31_05_D_01 = "31-05-D-01";
	public static final String play_31_06_S_01 = "31-06-S-01";
	public static final String play_31_06_M_01 = "31-06-M-01";

	public static final String play_31_06_D_01 = "31-06-D-01";
	public static final String play_31_07_S_01 = "31-07-S-01";
	public static final String play_31_07_M_01 = "31-07-M-01";

	public static final String play_31_07_D_01 = "31-07-D-01";
	public static final String play_31_08_S_01 = "31-08-S-01";
	public static final String play_31_08_M_01 = "31-08-M-01";

	public static final String play_31_08_D_01 = "31-08-D-01";
	/**
	 * From here the 31 group also uses last segment 02 or 03 and the letter P besides S, M and D.
	 * For example, 31-02-P-03 has P in the third segment and 03 in the fourth.
	 */
	public static final String play_31_02_S_02 = "31-02-S-02";
	public static final String play_31_02_M_02 = "31-02-M-02";

	public static final String play_31_02_D_02 = "31-02-D-02";
	public static final String play_31_02_S_03 = "31-02-S-03";

	public static final String play_31_02_P_03 = "31-02-P-03";
	public static final String play_31_03_S_02 = "31-03-S-02";
	public static final String play_31_03_M_02 = "31-03-M-02";
	public static final String play_31_03_D_02 = "31-03-D-02";

	public static final String play_31_03_S_03 = "31-03-S-03";

	public static final String play_31_03_P_03 = "31-03-P-03";
	/**
	 * In the 106 group the middle segment runs 01 to 12. Middles 01, 09 and 10 have last segments
	 * 01 and 02, and every other middle has 01 to 03. The declaration order (11 before 09, 12
	 * before 10) has no effect on the values.
	 */
	public static final String play_106_01_01 = "106-01-01";
	public static final String play_106_01_02 = "106-01-02";
	public static final String play_106_02_01 = "106-02-01";

	public static final String play_106_02_02 = "106-02-02";
	public static final String play_106_02_03 = "106-02-03";
	public static final String play_106_03_01 = "106-03-01";

	public static final String play_106_03_02 = "106-03-02";
	public static final String play_106_03_03 = "106-03-03";
	public static final String play_106_04_01 = "106-04-01";

	public static final String play_106_04_02 = "106-04-02";
	public static final String play_106_04_03 = "106-04-03";
	public static final String play_106_05_01 = "106-05-01";

	public static final String play_106_05_02 = "106-05-02";
	public static final String play_106_05_03 = "106-05-03";
	public static final String play_106_06_01 = "106-06-01";

	public static final String play_106_06_02 = "106-06-02";
	public static final String play_106_06_03 = "106-06-03";
	public static final String play_106_07_01 = "106-07-01";

	public static final String play_106_07_02 = "106-07-02";
	public static final String play_106_07_03 = "106-07-03";
	public static final String play_106_08_01 = "106-08-01";

	public static final String play_106_08_02 = "106-08-02";
	public static final String play_106_08_03 = "106-08-03";
	public static final String play_106_11_01 = "106-11-01";
	public static final String play_106_11_02 = "106-11-02";
	public static final String play_106_11_03 = "106-11-03";

	public static final String play_106_09_01 = "106-09-01";

	public static final String play_106_09_02 = "106-09-02";
	public static final String play_106_12_01 = "106-12-01";

	public static final String play_106_12_02 = "106-12-02";
	public static final String play_106_12_03 = "106-12-03";
	public static final String play_106_10_01 = "106-10-01";

	public static final String play_106_10_02 = "106-10-02";
	/**
	 * The 107 group repeats the segment pattern of the 106 group exactly, with only the first
	 * segment changed. Middles 01, 09 and 10 have two codes each, and the rest have three.
	 */
	public static final String play_107_01_01 = "107-01-01";
	public static final String play_107_01_02 = "107-01-02";
	public static final String play_107_02_01 = "107-02-01";

	public static final String play_107_02_02 = "107-02-02";
	public static final String play_107_02_03 = "107-02-03";
	public static final String play_107_03_01 = "107-03-01";

	public static final String play_107_03_02 = "107-03-02";
	public static final String play_107_03_03 = "107-03-03";
	public static final String play_107_04_01 = "107-04-01";

	public static final String play_107_04_02 = "107-04-02";
	public static final String play_107_04_03 = "107-04-03";
	public static final String play_107_05_01 = "107-05-01";

	public static final String play_107_05_02 = "107-05-02";
	public static final String play_107_05_03 = "107-05-03";
	public static final String play_107_06_01 = "107-06-01";

	public static final String play_107_06_02 = "107-06-02";
	public static final String play_107_06_03 = "107-06-03";
	public static final String play_107_07_01 = "107-07-01";

	public static final String play_107_07_02 = "107-07-02";
	public static final String play_107_07_03 = "107-07-03";
	public static final String play_107_08_01 = "107-08-01";

	public static final String play_107_08_02 = "107-08-02";
	public static final String play_107_08_03 = "107-08-03";
	public static final String play_107_11_01 = "107-11-01";

	public static final String play_107_11_02 = "107-11-02";
	public static final String play_107_11_03 = "107-11-03";
	public static final String play_107_09_01 = "107-09-01";

	public static final String play_107_09_02 = "107-09-02";
	public static final String play_107_12_01 = "107-12-01";

	public static final String play_107_12_02 = "107-12-02";
	public static final String play_107_12_03 = "107-12-03";
	public static final String play_107_10_01 = "107-10-01";

	public static final String play_107_10_02 = "107-10-02";
	/**
	 * The sh115 group uses the same middle and last segments as 106 and 107, behind the first
	 * segment sh115, which is the value of lotteryCodeSh115.
	 */
	public static final String play_sh115_01_01 = "sh115-01-01";

	public static final String play_sh115_01_02 = "sh115-01-02";
	public static final String play_sh115_02_01 = "sh115-02-01";

	public static final String play_sh115_02_02 = "sh115-02-02";

	public static final String play_sh115_02_03 = "sh115-02-03";
	public static final String play_sh115_03_01 = "sh115-03-01";

	public static final String play_sh115_03_02 = "sh115-03-02";
	public static final String play_sh115_03_03 = "sh115-03-03";
	public static final String play_sh115_04_01 = "sh115-04-01";

	public static final String play_sh115_04_02 = "sh115-04-02";
	public static final String play_sh115_04_03 = "sh115-04-03";
	public static final String play_sh115_05_01 = "sh115-05-01";

	public static final String play_sh115_05_02 = "sh115-05-02";
	public static final String play_sh115_05_03 = "sh115-05-03";
	public static final String play_sh115_06_01 = "sh115-06-01";

	public static final String play_sh115_06_02 = "sh115-06-02";
	public static final String play_sh115_06_03 = "sh115-06-03";
	public static final String play_sh115_07_01 = "sh115-07-01";

	public static final String play_sh115_07_02 = "sh115-07-02";
	public static final String play_sh115_07_03 = "sh115-07-03";
	public static final String play_sh115_08_01 = "sh115-08-01";

	public static final String play_sh115_08_02 = "sh115-08-02";
	public static final String play_sh115_08_03 = "sh115-08-03";

	public static final String play_sh115_11_01 = "sh115-11-01";
	public static final String play_sh115_11_02 = "sh115-11-02";
	public static final String play_sh115_11_03 = "sh115-11-03";

	public static final String play_sh115_09_01 = "sh115-09-01";

	public static final String play_sh115_09_02 = "sh115-09-02";
	public static final String play_sh115_12_01 = "sh115-12-01";

	public static final String play_sh115_12_02 = "sh115-12-02";
	public static final String play_sh115_12_03 = "sh115-12-03";
	public static final String play_sh115_10_01 = "sh115-10-01";

	public static final String play_sh115_10_02 = "sh115-10-02";
	/**
	 * The xj115 group copies the sh115 segment set with first segment xj115, the value of
	 * lotteryCodeXj115. Replacing xj115 with sh115 in any of these codes gives an sh115 code
	 * declared above.
	 */
	public static final String play_xj115_01_01 = "xj115-01-01";

	public static final String play_xj115_01_02 = "xj115-01-02";
	public static final String play_xj115_02_01 = "xj115-02-01";

	public static final String play_xj115_02_02 = "xj115-02-02";

	public static final String play_xj115_02_03 = "xj115-02-03";
	public static final String play_xj115_03_01 = "xj115-03-01";

	public static final String play_xj115_03_02 = "xj115-03-02";
	public static final String play_xj115_03_03 = "xj115-03-03";
	public static final String play_xj115_04_01 = "xj115-04-01";

	public static final String play_xj115_04_02 = "xj115-04-02";
	public static final String play_xj115_04_03 = "xj115-04-03";
	public static final String play_xj115_05_01 = "xj115-05-01";

	public static final String play_xj115_05_02 = "xj115-05-02";
	public static final String play_xj115_05_03 = "xj115-05-03";
	public static final String play_xj115_06_01 = "xj115-06-01";

	public static final String play_xj115_06_02 = "xj115-06-02";
	public static final String play_xj115_06_03 = "xj115-06-03";
	public static final String play_xj115_07_01 = "xj115-07-01";

	public static final String play_xj115_07_02 = "xj115-07-02";
	public static final String play_xj115_07_03 = "xj115-07-03";
	public static final String play_xj115_08_01 = "xj115-08-01";

	public static final String play_xj115_08_02 = "xj115-08-02";
	public static final String play_xj115_08_03 = "xj115-08-03";
	public static final String play_xj115_11_01 = "xj115-11-01";

	public static final String play_xj115_11_02 = "xj115-11-02";
	public static final String play_xj115_11_03 = "xj115-11-03";
	public static final String play_xj115_09_01 = "xj115-09-01";

	public static final String play_xj115_09_02 = "xj115-09-02";
	public static final String play_xj115_12_01 = "xj115-12-01";

	public static final String play_xj115_12_02 = "xj115-12-02";
	public static final String play_xj115_12_03 = "xj115-12-03";
	public static final String play_xj115_10_01 = "xj115-10-01";

	public static final String play_xj115_10_02 = "xj115-10-02";
	/**
	 * In the 006 group the middle segments are 01, 02, 03, 05, 06, 07, 08, 13 and 23. Middle 08
	 * has last segments 01 to 03, middle 23 has only 01, and the others have 01 and 02.
	 */
	public static final String play_006_01_01 = "006-01-01";

	public static final String play_006_01_02 = "006-01-02";
	public static final String play_006_02_01 = "006-02-01";

	public static final String play_006_02_02 = "006-02-02";
	public static final String play_006_06_01 = "006-06-01";

	public static final String play_006_06_02 = "006-06-02";
	public static final String play_006_03_01 = "006-03-01";

	public static final String play_006_03_02 = "006-03-02";
	public static final String play_006_07_01 = "006-07-01";

	public static final String play_006_07_02 = "006-07-02";
	public static final String play_006_08_01 = "006-08-01";

	public static final String play_006_08_02 = "006-08-02";
	public static final String play_006_08_03 = "006-08-03";

	public static final String play_006_05_01 = "006-05-01";

	public static final String play_006_05_02 = "006-05-02";
	public static final String play_006_13_01 = "006-13-01";

	public static final String play_006_13_02 = "006-13-02";
	public static final String play_006_23_01 = "006-23-01";
	/**
	 * The 018 group has the same middle and last segments as the 006 group. Swapping 006 for 018
	 * in any 006 code gives a code declared here.
	 */
	public static final String play_018_01_01 = "018-01-01";

	public static final String play_018_01_02 = "018-01-02";
	public static final String play_018_02_01 = "018-02-01";

	public static final String play_018_02_02 = "018-02-02";
	public static final String play_018_06_01 = "018-06-01";

	public static final String play_018_06_02 = "018-06-02";
	public static final String play_018_03_01 = "018-03-01";

	public static final String play_018_03_02 = "018-03-02";
	public static final String play_018_07_01 = "018-07-01";

	public static final String play_018_07_02 = "018-07-02";
	public static final String play_018_08_01 = "018-08-01";

	public static final String play_018_08_02 = "018-08-02";
	public static final String play_018_08_03 = "018-08-03";

	public static final String play_018_05_01 = "018-05-01";

	public static final String play_018_05_02 = "018-05-02";
	public static final String play_018_13_01 = "018-13-01";

	public static final String play_018_13_02 = "018-13-02";
	public static final String play_018_23_01 = "018-23-01";

	/**
	 * The 117 group has two codes and the 118 group three, all with middle segment 00.
	 */
	public static final String play_117_00_01 = "117-00-01";
	public static final String play_117_00_02 = "117-00-02";
	public static final String play_118_00_01 = "118-00-01";

	public static final String play_118_00_02 = "118-00-02";
	public static final String play_118_00_03 = "118-00-03";
	/**
	 * In the 024 group, middles 03, 04 and 09 have only last segment 01, and middles 01, 02 and 05
	 * to 08 have 01 and 02. That is 15 codes in all.
	 */
	public static final String play_024_01_01 = "024-01-01";

	public static final String play_024_01_02 = "024-01-02";
	public static final String play_024_02_01 = "024-02-01";

	public static final String play_024_02_02 = "024-02-02";
	public static final String play_024_03_01 = "024-03-01";

	public static final String play_024_05_01 = "024-05-01";

	public static final String play_024_05_02 = "024-05-02";
	public static final String play_024_04_01 = "024-04-01";
	public static final String play_024_06_01 = "024-06-01";

	public static final String play_024_06_02 = "024-06-02";
	public static final String play_024_07_01 = "024-07-01";

	public static final String play_024_07_02 = "024-07-02";
	public static final String play_024_08_01 = "024-08-01";

	public static final String play_024_08_02 = "024-08-02";
	public static final String play_024_09_01 = "024-09-01";
	/**
	 * The 023 group repeats the 024 pattern, with 15 codes.
	 */
	public static final String play_023_01_01 = "023-01-01";

	public static final String play_023_01_02 = "023-01-02";
	public static final String play_023_02_01 = "023-02-01";

	public static final String play_023_02_02 = "023-02-02";
	public static final String play_023_03_01 = "023-03-01";

	public static final String play_023_05_01 = "023-05-01";

	public static final String play_023_05_02 = "023-05-02";
	public static final String play_023_04_01 = "023-04-01";
	public static final String play_023_06_01 = "023-06-01";

	public static final String play_023_06_02 = "023-06-02";
	public static final String play_023_07_01 = "023-07-01";

	public static final String play_023_07_02 = "023-07-02";
	public static final String play_023_08_01 = "023-08-01";

	public static final String play_023_08_02 = "023-08-02";
	public static final String play_023_09_01 = "023-09-01";
	/**
	 * The 022 group follows the same 15-code pattern as 024 and 023.
	 */
	public static final String play_022_01_01 = "022-01-01";

	public static final String play_022_01_02 = "022-01-02";
	public static final String play_022_02_01 = "022-02-01";

	public static final String play_022_02_02 = "022-02-02";
	public static final String play_022_03_01 = "022-03-01";

	public static final String play_022_05_01 = "022-05-01";

	public static final String play_022_05_02 = "022-05-02";
	public static final String play_022_04_01 = "022-04-01";
	public static final String play_022_06_01 = "022-06-01";

	public static final String play_022_06_02 = "022-06-02";
	public static final String play_022_07_01 = "022-07-01";

	public static final String play_022_07_02 = "022-07-02";
	public static final String play_022_08_01 = "022-08-01";

	public static final String play_022_08_02 = "022-08-02";
	public static final String play_022_09_01 = "022-09-01";
	/**
	 * The k3 group also uses the 024 segment layout, with one code each for middles 03, 04 and 09
	 * and two for each other middle.
	 */
	public static final String play_k3_01_01 = "k3-01-01";

	public static final String play_k3_01_02 = "k3-01-02";
	public static final String play_k3_02_01 = "k3-02-01";

	public static final String play_k3_02_02 = "k3-02-02";
	public static final String play_k3_03_01 = "k3-03-01";

	public static final String play_k3_05_01 = "k3-05-01";

	public static final String play_k3_05_02 = "k3-05-02";
	public static final String play_k3_04_01 = "k3-04-01";
	public static final String play_k3_06_01 = "k3-06-01";

	public static final String play_k3_06_02 = "k3-06-02";
	public static final String play_k3_07_01 = "k3-07-01";

	public static final String play_k3_07_02 = "k3-07-02";
	public static final String play_k3_08_01 = "k3-08-01";

	public static final String play_k3_08_02 = "k3-08-02";
	public static final String play_k3_09_01 = "k3-09-01";

	/**
	 * The jxk3 group mirrors the k3 group with first segment jxk3.
	 */
	public static final String play_jxk3_01_01 = "jxk3-01-01";

	public static final String play_jxk3_01_02 = "jxk3-01-02";
	public static final String play_jxk3_02_01 = "jxk3-02-01";

	public static final String play_jxk3_02_02 = "jxk3-02-02";
	public static final String play_jxk3_03_01 = "jxk3-03-01";

	public static final String play_jxk3_05_01 = "jxk3-05-01";

	public static final String play_jxk3_05_02 = "jxk3-05-02";
	public static final String play_jxk3_04_01 = "jxk3-04-01";
	public static final String play_jxk3_06_01 = "jxk3-06-01";

	public static final String play_jxk3_06_02 = "jxk3-06-02";
	public static final String play_jxk3_07_01 = "jxk3-07-01";

	public static final String play_jxk3_07_02 = "jxk3-07-02";
	public static final String play_jxk3_08_01 = "jxk3-08-01";

	public static final String play_jxk3_08_02 = "jxk3-08-02";
	public static final String play_jxk3_09_01 = "jxk3-09-01";

	/**
	 * The gxk3 group mirrors the k3 group with first segment gxk3. The three k3-family groups
	 * differ only in that first segment.
	 */
	public static final String play_gxk3_01_01 = "gxk3-01-01";

	public static final String play_gxk3_01_02 = "gxk3-01-02";
	public static final String play_gxk3_02_01 = "gxk3-02-01";

	public static final String play_gxk3_02_02 = "gxk3-02-02";
	public static final String play_gxk3_03_01 = "gxk3-03-01";

	public static final String play_gxk3_05_01 = "gxk3-05-01";

	public static final String play_gxk3_05_02 = "gxk3-05-02";
	public static final String play_gxk3_04_01 = "gxk3-04-01";
	public static final String play_gxk3_06_01 = "gxk3-06-01";

	public static final String play_gxk3_06_02 = "gxk3-06-02";
	public static final String play_gxk3_07_01 = "gxk3-07-01";

	public static final String play_gxk3_07_02 = "gxk3-07-02";
	public static final String play_gxk3_08_01 = "gxk3-08-01";

	public static final String play_gxk3_08_02 = "gxk3-08-02";
	public static final String play_gxk3_09_01 = "gxk3-09-01";

	/**
	 * In the 025 group, middle 02 has only 01. Middles 01, 04, 09 and 10 have 01 and 02, and
	 * middles 03 and 05 to 08 have 01 to 03.
	 */
	public static final String play_025_01_01 = "025-01-01";

	public static final String play_025_01_02 = "025-01-02";
	public static final String play_025_02_01 = "025-02-01";
	public static final String play_025_03_01 = "025-03-01";

	public static final String play_025_03_02 = "025-03-02";
	public static final String play_025_03_03 = "025-03-03";
	public static final String play_025_04_01 = "025-04-01";

	public static final String play_025_04_02 = "025-04-02";
	public static final String play_025_05_01 = "025-05-01";

	public static final String play_025_05_02 = "025-05-02";
	public static final String play_025_05_03 = "025-05-03";
	public static final String play_025_06_01 = "025-06-01";

	public static final String play_025_06_02 = "025-06-02";
	public static final String play_025_06_03 = "025-06-03";
	public static final String play_025_07_01 = "025-07-01";

	public static final String play_025_07_02 = "025-07-02";
	public static final String play_025_07_03 = "025-07-03";
	public static final String play_025_08_01 = "025-08-01";

	public static final String play_025_08_02 = "025-08-02";
	public static final String play_025_08_03 = "025-08-03";
	public static final String play_025_09_01 = "025-09-01";

	public static final String play_025_09_02 = "025-09-02";
	public static final String play_025_10_01 = "025-10-01";

	public static final String play_025_10_02 = "025-10-02";
	/**
	 * The cqklsf group uses exactly the 025 segment layout, with first segment cqklsf.
	 */
	public static final String play_cqklsf_01_01 = "cqklsf-01-01";

	public static final String play_cqklsf_01_02 = "cqklsf-01-02";
	public static final String play_cqklsf_02_01 = "cqklsf-02-01";
	public static final String play_cqklsf_03_01 = "cqklsf-03-01";

	public static final String play_cqklsf_03_02 = "cqklsf-03-02";
	public static final String play_cqklsf_03_03 = "cqklsf-03-03";
	public static final String play_cqklsf_04_01 = "cqklsf-04-01";

	public static final String play_cqklsf_04_02 = "cqklsf-04-02";
	public static final String play_cqklsf_05_01 = "cqklsf-05-01";

	public static final String play_cqklsf_05_02 = "cqklsf-05-02";
	public static final String play_cqklsf_05_03 = "cqklsf-05-03";
	public static final String play_cqklsf_06_01 = "cqklsf-06-01";

	public static final String play_cqklsf_06_02 = "cqklsf-06-02";
	public static final String play_cqklsf_06_03 = "cqklsf-06-03";
	public static final String play_cqklsf_07_01 = "cqklsf-07-01";

	public static final String play_cqklsf_07_02 = "cqklsf-07-02";
	public static final String play_cqklsf_07_03 = "cqklsf-07-03";
	public static final String play_cqklsf_08_01 = "cqklsf-08-01";

	public static final String play_cqklsf_08_02 = "cqklsf-08-02";
	public static final String play_cqklsf_08_03 = "cqklsf-08-03";
	public static final String play_cqklsf_09_01 = "cqklsf-09-01";

	public static final String play_cqklsf_09_02 = "cqklsf-09-02";
	public static final String play_cqklsf_10_01 = "cqklsf-10-01";

	public static final String play_cqklsf_10_02 = "cqklsf-10-02";
	/**
	 * The gxklsf group differs from cqklsf. Middles 02 to 05 have three codes, 01 and 06 to 09
	 * have two, and 10 to 23 have a single 01 code each.
	 */
	public static final String play_gxklsf_01_01 = "gxklsf-01-01";

	public static final String play_gxklsf_01_02 = "gxklsf-01-02";
	public static final String play_gxklsf_02_01 = "gxklsf-02-01";

	public static final String play_gxklsf_02_02 = "gxklsf-02-02";
	public static final String play_gxklsf_02_03 = "gxklsf-02-03";
	public static final String play_gxklsf_03_01 = "gxklsf-03-01";

	public static final String play_gxklsf_03_02 = "gxklsf-03-02";
	public static final String play_gxklsf_03_03 = "gxklsf-03-03";
	public static final String play_gxklsf_04_01 = "gxklsf-04-01";

	public static final String play_gxklsf_04_02 = "gxklsf-04-02";
	public static final String play_gxklsf_04_03 = "gxklsf-04-03";
	public static final String play_gxklsf_05_01 = "gxklsf-05-01";

	public static final String play_gxklsf_05_02 = "gxklsf-05-02";
	public static final String play_gxklsf_05_03 = "gxklsf-05-03";
	public static final String play_gxklsf_06_01 = "gxklsf-06-01";

	public static final String play_gxklsf_06_02 = "gxklsf-06-02";
	public static final String play_gxklsf_07_01 = "gxklsf-07-01";

	public static final String play_gxklsf_07_02 = "gxklsf-07-02";
	public static final String play_gxklsf_08_01 = "gxklsf-08-01";

	public static final String play_gxklsf_08_02 = "gxklsf-08-02";
	public static final String play_gxklsf_09_01 = "gxklsf-09-01";

	public static final String play_gxklsf_09_02 = "gxklsf-09-02";
	public static final String play_gxklsf_10_01 = "gxklsf-10-01";
	public static final String play_gxklsf_11_01 = "gxklsf-11-01";

	public static final String play_gxklsf_12_01 = "gxklsf-12-01";
	public static final String play_gxklsf_13_01 = "gxklsf-13-01";
	public static final String play_gxklsf_14_01 = "gxklsf-14-01";

	public static final String play_gxklsf_15_01 = "gxklsf-15-01";
	public static final String play_gxklsf_16_01 = "gxklsf-16-01";
	public static final String play_gxklsf_17_01 = "gxklsf-17-01";

	public static final String play_gxklsf_18_01 = "gxklsf-18-01";
	public static final String play_gxklsf_19_01 = "gxklsf-19-01";
	public static final String play_gxklsf_20_01 = "gxklsf-20-01";

	public static final String play_gxklsf_21_01 = "gxklsf-21-01";
	public static final String play_gxklsf_22_01 = "gxklsf-22-01";
	public static final String play_gxklsf_23_01 = "gxklsf-23-01";

	/**
	 * In the poker3 group, middles 02 to 06 have last segments 01 to 03, and middles 01 and 07 to
	 * 12 have 01 and 02.
	 */
	public static final String play_poker3_01_01 = "poker3-01-01";

	public static final String play_poker3_01_02 = "poker3-01-02";
	public static final String play_poker3_02_01 = "poker3-02-01";

	public static final String play_poker3_02_02 = "poker3-02-02";
	public static final String play_poker3_02_03 = "poker3-02-03";
	public static final String play_poker3_03_01 = "poker3-03-01";

	public static final String play_poker3_03_02 = "poker3-03-02";
	public static final String play_poker3_03_03 = "poker3-03-03";
	public static final String play_poker3_04_01 = "poker3-04-01";

	public static final String play_poker3_04_02 = "poker3-04-02";
	public static final String play_poker3_04_03 = "poker3-04-03";
	public static final String play_poker3_05_01 = "poker3-05-01";

	public static final String play_poker3_05_02 = "poker3-05-02";
	public static final String play_poker3_05_03 = "poker3-05-03";
	public static final String play_poker3_06_01 = "poker3-06-01";

	public static final String play_poker3_06_02 = "poker3-06-02";
	public static final String play_poker3_06_03 = "poker3-06-03";
	public static final String play_poker3_07_01 = "poker3-07-01";

	public static final String play_poker3_07_02 = "poker3-07-02";
	public static final String play_poker3_08_01 = "poker3-08-01";

	public static final String play_poker3_08_02 = "poker3-08-02";
	public static final String play_poker3_09_01 = "poker3-09-01";

	public static final String play_poker3_09_02 = "poker3-09-02";
	public static final String play_poker3_10_01 = "poker3-10-01";

	public static final String play_poker3_10_02 = "poker3-10-02";
	public static final String play_poker3_11_01 = "poker3-11-01";

	public static final String play_poker3_11_02 = "poker3-11-02";
	public static final String play_poker3_12_01 = "poker3-12-01";

	public static final String play_poker3_12_02 = "poker3-12-02";

	
	//ui property
	public static final String colorRed="#e5233f";
	/**
	 * Color strings are # followed by six hex digits for red, green and blue, with no alpha part,
	 * for example colorBlue = #0a6dd2.
	 */
	public static final String colorBlue="#0a6dd2";
	public static final String colorGreen="#429a12";
	public static final String colorGray="#898989";
	public static final String colorDarkGray="#404141";
	public static final String colorOrange = "#e1a864";
	public static final String colorLightYellow = "#fffbb7";
	public static final String colorBrown = "#ae946f";
	public static final String colorLightBlue = "#70b2e4";
	/**
	 * These ints are 0xAARRGGBB with alpha FF, meaning fully opaque. Their RGB parts repeat
	 * colorRed, colorDarkGray, colorBlue, colorGreen and colorGray in that order. Because the top
	 * bit is set, each is negative as a Java int: 0xFFE5233F is 4293206847 minus 2^32, which is
	 * -1760449.
	 */
	public static final int colorValue1=0xFFE5233F;
	public static final int colorValue2=0xFF404141;
	public static final int colorValue3=0xFF0A6DD2;
	public static final int colorValue4=0xFF429A12; 
	public static final int colorValue5=0xFF898989;
	/**
	 * kuai3 and klpk3 are separate from lotteryCodeK3 (k3) and lotteryCodePoker3 (poker3), so
	 * equals against one never matches the other.
	 */
	public static final String lotteryKuai3 = "kuai3";
	public static final String lotteryKlpk3 = "klpk3";

	
	/**
	 * The chart strings are camelCase and start with chart. The tail of chartKuai3, Kuai3, differs
	 * in case from lotteryKuai3 (kuai3), so only a case-insensitive comparison would match the
	 * two.
	 */
	public static final String chartKlpk3 = "chartKlpk3";
	public static final String chartKuai3 = "chartKuai3";
	
	/**
	 * Tab identifiers are lowercase. hallIndexTab is the only one with an underscore.
	 */
	public static final String trendChartTab = "trendchart";
	public static final String scoreLiveTab = "bifenzhibo";
	public static final String matchAnalysisTab = "saishifenxi";
	public static final String settingTab = "setting";
	
	
	public static final String hallIndexTab = "hall_index";

	

	/// <summary>
	/// 常量100
	/// </summary>
	public static final int intConstant100 = 100;

	/// <summary>
	/// 常量101
	/// </summary>
	public static final int intConstant101 = 101;

	/// <summary>
	/// 常量1000002
	/// </summary>
	public static final int intConstant1000002 = 1000002;

	/// <summary>
	/// 常量10001
	/// </summary>
	public static final int intConstant10001 = 10001;

	/// <summary>
	/// 常量10002
	/// </summary>
	public static final int intConstant10002 = 10002;

	/// <summary>
	/// 常量1
	/// </summary>
	public static final String stringOne = "1";

	/// <summary>
	/// 常量2
	/// </summary>
	public static final String stringTwo = "2";

	/// <summary>
	/// 常量3
	/// </summary>
	public static final String stringThree = "3";

	/// <summary>
	/// 常量4
	/// </summary>
	public static final String stringFour = "4";

	/// <summary>
	/// 常量5
	/// </summary>
	public static final String stringFive = "5";

	/// <summary>
	/// 常量6
	/// </summary>
	public static final String stringSix = "6";

	/// <summary>
	/// 常量7
	/// </summary>
	public static final String stringSeven = "7";

	/// <summary>
	/// 常量8
	/// </summary>
	public static final String stringEight = "8";

	/// <summary>
	/// 常量9
	/// </summary>
	public static final String stringNine = "9";
	
	/**
	 * The only value in this class written in uppercase with underscores, so a lowercased copy of
	 * it would not match with equals.
	 */
	public static final String activityComeFromRank = "ACTIVITY_COME_FROM_RANK";

	/**
	 * Another field holding 2, the same value as intConstantTwoA and intConstantTwoB.
	 */
	public static final int intConstantTwoC = 2;

	public static final int intConstantTwenty = 20;

	// 星级玩法
	// 五星直选
	public static final String fiveStarDirect = "五星直选"; 
	// 五星通选
    public static final String fiveStarGroupAny = "五星通选";
	// 三星直选
    public static final String threeStarDirect = "三星直选"; 
	// 三星组三
	public static final String threeStarGroupThree = "三星组三";
	// 三星组六
	public static final String threeStarGroupSix = "三星组六";
	//组六胆拖
	public static final String threeStarGroupSixDan = "三星组六胆拖";

	// 二星直选
	public static final String twoStarDirect = "二星直选";
	// 二星组选
	public static final String twoStarGroup = "二星组选";
	// 一星
	public static final String oneStar = "一星";

	// 大小单双
	public static final String bigSmallOddEven = "大小单双";

	// 任选一
	public static final String anyOne = "任选一";
	// 任选二
	public static final String anyTwo = "任选二";
	// 任选三
	public static final String anyThree = "任选三";
	// 任选四
	public static final String anyFour = "任选四";
	
	
	/**
	 * The payChannel fields are static but not final, so other code can reassign them at run time.
	 * Unlike the final constants, every read returns the field's current value, not a copy taken
	 * at build time.
	 */
	public static String payChannelYilianSms = "yiliansms";
	
	public static String payChannelYeepayBank = "yeepaybank";
	
	public static String payChannelWechat = "wechatpay";
	
	public static String payChannelAlipay = "alipay";
	
	/**
	 * Static fields are initialized in declaration order, so this array is filled once, after the
	 * four fields above, with their values at that moment, in declaration order from index 0 to
	 * index 3. Reassigning one of those fields later leaves the array element as it was, and the
	 * array is public and mutable, so its elements can also be replaced directly.
	 */
	public static String payChannelCodes[] = {payChannelYilianSms,payChannelYeepayBank,payChannelWechat,payChannelAlipay};
}
