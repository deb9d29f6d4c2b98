/*
 * Holds fixed tables of lottery play codes and the lookups built on them. The class keeps no
 * fields, so every method depends only on its arguments and calls may come in any order. Most
 * codes are a lottery prefix, a play segment and a last segment, where -01 and -02 are the two
 * forms of one play and -03 marks the dan-tuo (胆拖) play; the "31-" codes use a letter segment (S,
 * M, P, D) instead. getOptions asks AppUtils which family a lottery code belongs to and hands it
 * to one of the get...Options builders, which turn rows of code, label and optional prize text
 * into two PlayOption lists through buildOptions, standard plays first and dan-tuo plays second.
 * The is... predicates test a code against literal lists, the get...PlayName methods turn a code
 * into a label by trying those predicates in turn, and toVariantOneCode, toVariantTwoCode and
 * toStandardCode rewrite a code into a related form.
 */
package cai88.common;

import cai88.entities.PlayOption;
import java.util.ArrayList;

public class LotteryPlayCodes {
    /**
     * The -01 and -02 forms of a code differ only in the last character, and this returns the -02
     * form. Codes that do not start with "31-" get their last character replaced with "2", so
     * "024-01-01" becomes "024-01-02" and "sh115-02-03" becomes "sh115-02-02". An empty string
     * makes substring(0, -1) throw. Codes that start with "31-" keep their last digit and change
     * the letter segment instead. "31-02-S-03" becomes "31-02-P-03" and "31-03-S-03" becomes
     * "31-03-P-03". Any other code has "-S-" replaced by "-M-", so "31-02-S-01" becomes "31-02-M-01".
     * A "31-" code with a D segment contains no "-S-", so it comes back as it was.
     */
    public static String toVariantTwoCode(String code) {
        // A null code throws NullPointerException from startsWith. The two exact "31-...-S-03"
        // matches are tested before the general replace because those codes also contain "-S-" and
        // would otherwise become "31-02-M-03". Round trips through toVariantOneCode restore
        // "024-01-01" and "31-02-S-01". "sh115-02-03" goes to "sh115-02-02" and then to
        // "sh115-02-01". "31-02-D-01" comes back unchanged here and then becomes "31-02-S-01".
        return code.startsWith("31-") ? (code.equals("31-02-S-03") ? "31-02-P-03" : (code.equals("31-03-S-03") ? "31-03-P-03" : code.replace("-S-", "-M-"))) : code.substring(0, code.length()-1) + "2";
    }
    /**
     * Maps each form toVariantTwoCode produces back to the -01 form. Codes without the "31-"
     * prefix get their last character replaced with "1", so "024-01-02" becomes "024-01-01". For
     * "31-" codes the two direct P codes go back to S, and every other code has both its M and D
     * segments turned into S.
     */
    public static String toVariantOneCode(String code) {
        // Traced cases: "31-02-P-03" gives "31-02-S-03", "31-05-M-01" gives "31-05-S-01", and the
        // dan-tuo code "31-03-D-02" gives "31-03-S-02", the same result toStandardCode gives for
        // it. A "31-" code already in S form passes through unchanged. A null code throws at
        // startsWith. An empty code fails startsWith and then throws
        // StringIndexOutOfBoundsException from substring(0, -1). A non-"31-" dan-tuo code such as
        // "107-02-03" becomes "107-02-01", again matching toStandardCode.
        return code.startsWith("31-") ? (code.equals("31-02-P-03") ? "31-02-S-03" : (code.equals("31-03-P-03") ? "31-03-S-03" : code.replace("-M-", "-S-").replace("-D-", "-S-"))) : code.substring(0, code.length()-1) + "1";
    }
    //和值
    public static boolean isSumPlay(String code) {
        // True only for the twelve 和值 codes: the -01-01 and -01-02 forms for each of the six
        // prefixes getK3Options serves ("024", "023", "022", "k3", "jxk3", "gxk3"). Every
        // predicate in this class calls equals on the string literal, so a null code returns false
        // here instead of throwing.
        return "024-01-01".equals(code) ||
                "024-01-02".equals(code) ||
                "023-01-01".equals(code) ||
                "023-01-02".equals(code) ||
                "022-01-01".equals(code) ||
                "022-01-02".equals(code) ||
                "k3-01-01".equals(code) ||
                "k3-01-02".equals(code) ||
                "jxk3-01-01".equals(code) ||
                "jxk3-01-02".equals(code) ||
                "gxk3-01-01".equals(code) ||
                "gxk3-01-02".equals(code)
                ;
    }

    //二不同号
    public static boolean isTwoDifferentPlay(String code) {
        // Matches the -08 play segment, which getK3Options labels 二不同号, in both the -01 and -02
        // forms for all six K3 prefixes.
        return "024-08-01".equals(code) ||
                "024-08-02".equals(code) ||
                "023-08-01".equals(code) ||
                "023-08-02".equals(code) ||
                "022-08-01".equals(code) ||
                "022-08-02".equals(code) ||
                "k3-08-01".equals(code) ||
                "k3-08-02".equals(code) ||
                "jxk3-08-01".equals(code) ||
                "jxk3-08-02".equals(code) ||
                "gxk3-08-01".equals(code) ||
                "gxk3-08-02".equals(code)
                ;
    }

    //二同号单选
    public static boolean isTwoSameSinglePlay(String code) {
        // Matches the -06 segment, labelled 二同号单选 in getK3Options, in both forms for the six K3
        // prefixes.
        return "024-06-01".equals(code) ||
                "024-06-02".equals(code) ||
                "023-06-01".equals(code) ||
                "023-06-02".equals(code) ||
                "022-06-01".equals(code) ||
                "022-06-02".equals(code) ||
                "k3-06-01".equals(code) ||
                "k3-06-02".equals(code) ||
                "jxk3-06-01".equals(code) ||
                "jxk3-06-02".equals(code) ||
                "gxk3-06-01".equals(code) ||
                "gxk3-06-02".equals(code)
                ;
    }

    //二同号复选
    public static boolean isTwoSameMultiPlay(String code) {
        // Matches the -07 segment, labelled 二同号复选, in both forms for the six K3 prefixes.
        return "024-07-01".equals(code) ||
                "024-07-02".equals(code) ||
                "023-07-01".equals(code) ||
                "023-07-02".equals(code) ||
                "022-07-01".equals(code) ||
                "022-07-02".equals(code) ||
                "k3-07-01".equals(code) ||
                "k3-07-02".equals(code) ||
                "jxk3-07-01".equals(code) ||
                "jxk3-07-02".equals(code) ||
                "gxk3-07-01".equals(code) ||
                "gxk3-07-02".equals(code)
                ;
    }

    //三同号
    public static boolean isThreeSamePlay(String code) {
        // Matches the -02 segment, labelled 三同号, in both forms. The play segment is -02 here,
        // which is unrelated to the -02 form at the end of the code.
        return "024-02-01".equals(code) ||
                "024-02-02".equals(code) ||
                "023-02-01".equals(code) ||
                "023-02-02".equals(code) ||
                "022-02-01".equals(code) ||
                "022-02-02".equals(code) ||
                "k3-02-01".equals(code) ||
                "k3-02-02".equals(code) ||
                "jxk3-02-01".equals(code) ||
                "jxk3-02-02".equals(code) ||
                "gxk3-02-01".equals(code) ||
                "gxk3-02-02".equals(code)
                ;
    }

    //三不同号
    public static boolean isThreeDifferentPlay(String code) {
        // Matches the -05 segment, labelled 三不同号 in getK3Options, in both forms for the six K3
        // prefixes.
        return "024-05-01".equals(code) ||
                "024-05-02".equals(code) ||
                "023-05-01".equals(code) ||
                "023-05-02".equals(code) ||
                "022-05-01".equals(code) ||
                "022-05-02".equals(code) ||
                "k3-05-01".equals(code) ||
                "k3-05-02".equals(code) ||
                "jxk3-05-01".equals(code) ||
                "jxk3-05-02".equals(code) ||
                "gxk3-05-01".equals(code) ||
                "gxk3-05-02".equals(code)
                ;
    }

    //三连号通选
    public static boolean isThreeConsecutivePlay(String code) {
        // Only the -01 form of the -04 segment is listed, so a code such as "024-04-02" returns
        // false. getK3Options has no -04 row, but getPlayCodesInOrder and getMiddleCodePair return
        // these -04-01 codes.
        return "024-04-01".equals(code) ||
                "023-04-01".equals(code) ||
                "022-04-01".equals(code) ||
                "k3-04-01".equals(code) ||
                "jxk3-04-01".equals(code) ||
                "gxk3-04-01".equals(code)
                ;
    }

    //通选
    public static boolean isCommonPlay(String code) {
        // Matches the -03 segment, labelled 通选 in getK3Options, in its -01 form only.
        // getCommonPlayCode returns exactly one of these six codes for each K3 lottery.
        return "024-03-01".equals(code) ||
                "023-03-01".equals(code) ||
                "022-03-01".equals(code) ||
                "k3-03-01".equals(code) ||
                "jxk3-03-01".equals(code) ||
                "gxk3-03-01".equals(code)
                ;
    }

    //一石二鸟
    public static boolean isOneStoneTwoBirdsPlay(String code) {
        // Matches the -09 segment, labelled 一石二鸟, in its -01 form only. getPlayCodesInOrder does
        // not include this play.
        return "024-09-01".equals(code) ||
                "023-09-01".equals(code) ||
                "022-09-01".equals(code) ||
                "k3-09-01".equals(code) ||
                "jxk3-09-01".equals(code) ||
                "gxk3-09-01".equals(code)
                ;
    }

    /**
     * Two-step test. code2 must be exactly "1", and it is tested first, so a null code2 gives
     * false without touching code. Then code must be a prefix of one of the twelve 和值 codes. So
     * ("024-01", "1") and ("024-01-02", "1") return true, ("024-01-01x", "1") returns false
     * because a longer string is never a prefix, and ("024-01", "2") returns false. A null code
     * with code2 "1" throws NullPointerException from startsWith.
     */
    public static boolean matchesSumPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-01-01").startsWith(code) || ("023-01-01").startsWith(code) || ("k3-01-01").startsWith(code)
                || ("022-01-01").startsWith(code) || ("jxk3-01-01").startsWith(code) || ("gxk3-01-01").startsWith(code)
                || ("024-01-02").startsWith(code) || ("023-01-02").startsWith(code) || ("k3-01-02").startsWith(code)
                || ("022-01-02").startsWith(code) || ("jxk3-01-02").startsWith(code) || ("gxk3-01-02").startsWith(code)
        );
    }
    /**
     * Same two-step test as matchesSumPrefix, here against the -08 codes. Because only startsWith
     * is used, a bare lottery prefix such as "k3" passes here and in every other matches...Prefix
     * method, so the play segment must be present to tell plays apart.
     */
    public static boolean matchesTwoDifferentPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-08-01").startsWith(code) || ("023-08-01").startsWith(code) || ("k3-08-01").startsWith(code)
                || ("022-08-01").startsWith(code) || ("jxk3-08-01").startsWith(code) || ("gxk3-08-01").startsWith(code)
                || ("024-08-02").startsWith(code) || ("023-08-02").startsWith(code) || ("k3-08-02").startsWith(code)
                || ("022-08-02").startsWith(code) || ("jxk3-08-02").startsWith(code) || ("gxk3-08-02").startsWith(code)
        );
    }
    /**
     * Same test as matchesSumPrefix against the twelve -06 codes; ("gxk3-06", "1") returns true.
     */
    public static boolean matchesTwoSameSinglePrefix(String code, String code2) {
        return "1".equals(code2) && (("024-06-01").startsWith(code) || ("023-06-01").startsWith(code) || ("k3-06-01").startsWith(code)
                || ("022-06-01").startsWith(code) || ("jxk3-06-01").startsWith(code) || ("gxk3-06-01").startsWith(code)
                || ("024-06-02").startsWith(code) || ("023-06-02").startsWith(code) || ("k3-06-02").startsWith(code)
                || ("022-06-02").startsWith(code) || ("jxk3-06-02").startsWith(code) || ("gxk3-06-02").startsWith(code)
        );
    }
    /**
     * Same test against the twelve -07 codes in both forms.
     */
    public static boolean matchesTwoSameMultiPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-07-01").startsWith(code) || ("023-07-01").startsWith(code) || ("k3-07-01").startsWith(code)
                || ("022-07-01").startsWith(code) || ("jxk3-07-01").startsWith(code) || ("gxk3-07-01").startsWith(code)
                || ("024-07-02").startsWith(code) || ("023-07-02").startsWith(code) || ("k3-07-02").startsWith(code)
                || ("022-07-02").startsWith(code) || ("jxk3-07-02").startsWith(code) || ("gxk3-07-02").startsWith(code)
        );
    }
    /**
     * Same test against the twelve -05 codes in both forms.
     */
    public static boolean matchesThreeDifferentPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-05-01").startsWith(code) || ("023-05-01").startsWith(code) || ("k3-05-01").startsWith(code)
                || ("022-05-01").startsWith(code) || ("jxk3-05-01").startsWith(code) || ("gxk3-05-01").startsWith(code)
                || ("024-05-02").startsWith(code) || ("023-05-02").startsWith(code) || ("k3-05-02").startsWith(code)
                || ("022-05-02").startsWith(code) || ("jxk3-05-02").startsWith(code) || ("gxk3-05-02").startsWith(code)
        );
    }

    /**
     * Same test against the twelve -02 play-segment codes. "024-02" passes here but not in
     * matchesSumPrefix, whose codes have "-01" after the prefix.
     */
    public static boolean matchesThreeSamePrefix(String code, String code2) {
        return "1".equals(code2) && (("024-02-01").startsWith(code) || ("023-02-01").startsWith(code) || ("k3-02-01").startsWith(code)
                || ("022-02-01").startsWith(code) || ("jxk3-02-01").startsWith(code) || ("gxk3-02-01").startsWith(code)
                || ("024-02-02").startsWith(code) || ("023-02-02").startsWith(code) || ("k3-02-02").startsWith(code)
                || ("022-02-02").startsWith(code) || ("jxk3-02-02").startsWith(code) || ("gxk3-02-02").startsWith(code)
        );
    }

    /**
     * Prefix test against the six -03-01 codes only. With no -03-02 entry, ("024-03-02", "1")
     * returns false while ("024-03-0", "1") returns true.
     */
    public static boolean matchesCommonPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-03-01").startsWith(code) || ("023-03-01").startsWith(code) || ("k3-03-01").startsWith(code)
                || ("022-03-01").startsWith(code) || ("jxk3-03-01").startsWith(code) || ("gxk3-03-01").startsWith(code)
        );
    }

    /**
     * Prefix test against the six -04-01 codes only, the same set isThreeConsecutivePlay accepts.
     */
    public static boolean matchesThreeConsecutivePrefix(String code, String code2) {
        return "1".equals(code2) && (("024-04-01").startsWith(code) || ("023-04-01").startsWith(code) || ("k3-04-01").startsWith(code)
                || ("022-04-01").startsWith(code) || ("jxk3-04-01").startsWith(code) || ("gxk3-04-01").startsWith(code)
        );
    }

    /**
     * Prefix test against the six -09-01 codes only. A code ending in -09-02 returns false.
     */
    public static boolean matchesOneStoneTwoBirdsPrefix(String code, String code2) {
        return "1".equals(code2) && (("024-09-01").startsWith(code) || ("023-09-01").startsWith(code) || ("k3-09-01").startsWith(code)
                || ("022-09-01").startsWith(code) || ("jxk3-09-01").startsWith(code) || ("gxk3-09-01").startsWith(code)
        );
    }

    /**
     * Picks the option builder from the lottery code and returns an outer list of two PlayOption
     * lists: standard plays at index 0 and dan-tuo plays at index 1. The AppUtils checks run in
     * the order written and the first that accepts the code wins, so a code accepted by two of
     * them goes to the earlier branch. The dan-aware builders are called with false and the others
     * never fill a second list, so the index-1 list from this method is empty in every branch.
     */
    public static ArrayList<ArrayList<PlayOption>> getOptions(String code, boolean supportDan) {
        ArrayList<ArrayList<PlayOption>> list;
        if (AppUtils.isBozhongCode(code)) {
            // Passing false leaves getSelectOptions' dan-tuo table null, so only the standard 任选
            // and 前 rows come back.
            list = getSelectOptions(code, false);
        }
        //k3
        else if (AppUtils.isK3Code(code)) {
            list = getK3Options(code);
        }
        else if (AppUtils.isPoker3Code(code)) {
            list = getPoker3Options(code);
        }
        else if (AppUtils.is018Code(code)) {
            // getStarOptions is called with false, so the "-08-03" 三星组六胆拖 row is not built here.
            list = getStarOptions(code, false);
        }
        //快乐十分
        else if (AppUtils.isKlsfCode(code)) {
            // Called with false, so none of the five klsf dan-tuo rows are built here.
            list = getKlsfOptions(code, false);
        }
        //3d
        else if ("3d".equals(code)) {
            list = get3dOptions(code);
        }
        else  {
            // An unrecognised code still gets two empty lists rather than null, so index 0 and
            // index 1 are always present.
            list = new ArrayList<ArrayList<PlayOption>>();
            list.add(new ArrayList<PlayOption>());
            list.add(new ArrayList<PlayOption>());
        }
        return list;
    }

    /**
     * 任选类玩法选项，第二组为胆拖玩法
     */
    public static ArrayList<ArrayList<PlayOption>> getSelectOptions(String code, boolean supportDan) {
        // Both tables stay null for a code not listed below. buildOptions turns null into an empty
        // list, so an unknown code gives two empty lists. The dan-tuo table is built only when
        // supportDan is true.
        String optionNameArry[][] = null;
        String optionNameArryDan[][] = null;
        // The "31-" family writes each play with a letter segment: S-01 for the 任选 plays, M-01 for
        // 前一, S-03 for the direct plays and S-02 for the group plays. Its dan-tuo rows use D-01
        // and D-02 in place of S-01 and S-02.
        if ("bozhong31".equals(code)) {
            optionNameArry = new String[][] {
                    {"31-02-S-01", "任选二"},
                    {"31-03-S-01", "任选三"},
                    {"31-04-S-01", "任选四"},
                    {"31-05-S-01", "任选五"},
                    {"31-06-S-01", "任选六"},
                    {"31-07-S-01", "任选七"},
                    {"31-08-S-01", "任选八"},
                    {"31-01-M-01", "前一"},
                    {"31-02-S-03", "前二直选"}
                    , {"31-02-S-02", "前二组选"}
                    , {"31-03-S-03", "前三直选"}
                    , {"31-03-S-02", "前三组选"}

            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"31-02-D-01", "任选二胆拖"}
                        , {"31-03-D-01", "任选三胆拖"}
                        , {"31-04-D-01", "任选四胆拖"}
                        , {"31-05-D-01", "任选五胆拖"}
                        , {"31-06-D-01", "任选六胆拖"}
                        , {"31-07-D-01", "任选七胆拖"}
                        , {"31-08-D-01", "任选八胆拖"}
                        , {"31-02-D-02", "前二组选胆拖"}
                        , {"31-03-D-02", "前三组选胆拖"}
                };
            }
        }
        else if ("sh115".equals(code)) {
            // The sh115, 107, 106 and xj115 tables share one shape. Segments 02 to 08 are 任选二 to
            // 任选八, 01 is 前一, 09 and 10 are the front-two and front-three direct plays, and 11 and
            // 12 are the group plays, all ending in -01. The dan-tuo rows reuse the segment with
            // the ending -03. Row order becomes list order in buildOptions, so 前二组选 (11) appears
            // before 前三直选 (10).
            optionNameArry = new String[][] {
                    {"sh115-02-01", "任选二"},
                    {"sh115-03-01", "任选三"},
                    {"sh115-04-01", "任选四"},
                    {"sh115-05-01", "任选五"},
                    {"sh115-06-01", "任选六"},
                    {"sh115-07-01", "任选七"},
                    {"sh115-08-01", "任选八"},
                    {"sh115-01-01", "前一"},
                    {"sh115-09-01", "前二直选"}
                    , {"sh115-11-01", "前二组选"}
                    , {"sh115-10-01", "前三直选"}
                    , {"sh115-12-01", "前三组选"}

            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"sh115-02-03", "任选二胆拖"}
                        , {"sh115-03-03", "任选三胆拖"}
                        , {"sh115-04-03", "任选四胆拖"}
                        , {"sh115-05-03", "任选五胆拖"}
                        , {"sh115-06-03", "任选六胆拖"}
                        , {"sh115-07-03", "任选七胆拖"}
                        , {"sh115-08-03", "任选八胆拖"}
                        , {"sh115-11-03", "前二组选胆拖"}
                        , {"sh115-12-03", "前三组选胆拖"}
                };
            }
        }
        else if ("107".equals(code)) {
            // Same twelve standard rows and nine dan-tuo rows as sh115, with the "107" prefix.
            optionNameArry = new String[][] {
                    {"107-02-01", "任选二"},
                    {"107-03-01", "任选三"},
                    {"107-04-01", "任选四"},
                    {"107-05-01", "任选五"},
                    {"107-06-01", "任选六"},
                    {"107-07-01", "任选七"},
                    {"107-08-01", "任选八"},
                    {"107-01-01", "前一"},
                    {"107-09-01", "前二直选"}
                    , {"107-11-01", "前二组选"}
                    , {"107-10-01", "前三直选"}
                    , {"107-12-01", "前三组选"}

            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"107-02-03", "任选二胆拖"}
                        , {"107-03-03", "任选三胆拖"}
                        , {"107-04-03", "任选四胆拖"}
                        , {"107-05-03", "任选五胆拖"}
                        , {"107-06-03", "任选六胆拖"}
                        , {"107-07-03", "任选七胆拖"}
                        , {"107-08-03", "任选八胆拖"}
                        , {"107-11-03", "前二组选胆拖"}
                        , {"107-12-03", "前三组选胆拖"}
                };
            }
        }
        else if ("106".equals(code)) {
            // Same table shape with the "106" prefix.
            optionNameArry = new String[][] {
                    {"106-02-01", "任选二"},
                    {"106-03-01", "任选三"},
                    {"106-04-01", "任选四"},
                    {"106-05-01", "任选五"},
                    {"106-06-01", "任选六"},
                    {"106-07-01", "任选七"},
                    {"106-08-01", "任选八"},
                    {"106-01-01", "前一"},
                    {"106-09-01", "前二直选"}
                    , {"106-11-01", "前二组选"}
                    , {"106-10-01", "前三直选"}
                    , {"106-12-01", "前三组选"}

            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"106-02-03", "任选二胆拖"}
                        , {"106-03-03", "任选三胆拖"}
                        , {"106-04-03", "任选四胆拖"}
                        , {"106-05-03", "任选五胆拖"}
                        , {"106-06-03", "任选六胆拖"}
                        , {"106-07-03", "任选七胆拖"}
                        , {"106-08-03", "任选八胆拖"}
                        , {"106-11-03", "前二组选胆拖"}
                        , {"106-12-03", "前三组选胆拖"}
                };
            }
        }
        else if ("xj115".equals(code)) {
            // Same table shape with the "xj115" prefix.
            optionNameArry = new String[][] {
                    {"xj115-02-01", "任选二"},
                    {"xj115-03-01", "任选三"},
                    {"xj115-04-01", "任选四"},
                    {"xj115-05-01", "任选五"},
                    {"xj115-06-01", "任选六"},
                    {"xj115-07-01", "任选七"},
                    {"xj115-08-01", "任选八"},
                    {"xj115-01-01", "前一"},
                    {"xj115-09-01", "前二直选"}
                    , {"xj115-11-01", "前二组选"}
                    , {"xj115-10-01", "前三直选"}
                    , {"xj115-12-01", "前三组选"}

            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"xj115-02-03", "任选二胆拖"}
                        , {"xj115-03-03", "任选三胆拖"}
                        , {"xj115-04-03", "任选四胆拖"}
                        , {"xj115-05-03", "任选五胆拖"}
                        , {"xj115-06-03", "任选六胆拖"}
                        , {"xj115-07-03", "任选七胆拖"}
                        , {"xj115-08-03", "任选八胆拖"}
                        , {"xj115-11-03", "前二组选胆拖"}
                        , {"xj115-12-03", "前三组选胆拖"}
                };
            }
        }

        // The outer list always gets exactly two entries in this order: standard options at index
        // 0, dan-tuo options at index 1.
        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(optionNameArryDan));
        return list;
    }

    /**
     * k3选项
     */
    public static ArrayList<ArrayList<PlayOption>> getK3Options(String code) {
        // Each of the six K3 tables has eight rows in the same order. The third column of prize
        // text is copied into bonusStr by buildOptions. An unrecognised code leaves the table null
        // and gives an empty first list.
        String optionNameArry[][] = null;
        if ("024".equals(code)) {
            optionNameArry = new String[][] {
                    {"024-01-01", "和值", "奖金9-240元"}
                    , {"024-08-01", "二不同号", "奖金8元"}
                    , {"024-05-01", "三不同号", "奖金40元"}
                    , {"024-06-01", "二同号单选", "奖金80元"}
                    , {"024-07-01", "二同号复选", "奖金15元"}
                    , {"024-02-01", "三同号", "奖金240元"}
                    , {"024-03-01", "通选", "奖金10-40元"}
                    , {"024-09-01", "一石二鸟", "奖金8-240"}
            };
        }
        else if("023".equals(code)) {
            optionNameArry = new String[][] {
                    {"023-01-01", "和值", "奖金9-240元"}
                    , {"023-08-01", "二不同号", "奖金8元"}
                    , {"023-05-01", "三不同号", "奖金40元"}
                    , {"023-06-01", "二同号单选", "奖金80元"}
                    , {"023-07-01", "二同号复选", "奖金15元"}
                    , {"023-02-01", "三同号", "奖金240元"}
                    , {"023-03-01", "通选", "奖金10-40元"}
                    , {"023-09-01", "一石二鸟", "奖金8-240"}
            };
        }
        else if("k3".equals(code)) {
            optionNameArry = new String[][] {
                    {"k3-01-01", "和值", "奖金9-240元"}
                    , {"k3-08-01", "二不同号", "奖金8元"}
                    , {"k3-05-01", "三不同号", "奖金40元"}
                    , {"k3-06-01", "二同号单选", "奖金80元"}
                    , {"k3-07-01", "二同号复选", "奖金15元"}
                    , {"k3-02-01", "三同号", "奖金240元"}
                    , {"k3-03-01", "通选", "奖金10-40元"}
                    , {"k3-09-01", "一石二鸟", "奖金8-240"}
            };
        }
        else if("022".equals(code)) {
            optionNameArry = new String[][] {
                    {"022-01-01", "和值", "奖金9-240元"}
                    , {"022-08-01", "二不同号", "奖金8元"}
                    , {"022-05-01", "三不同号", "奖金40元"}
                    , {"022-06-01", "二同号单选", "奖金80元"}
                    , {"022-07-01", "二同号复选", "奖金15元"}
                    , {"022-02-01", "三同号", "奖金240元"}
                    , {"022-03-01", "通选", "奖金10-40元"}
                    , {"022-09-01", "一石二鸟", "奖金8-240"}
            };
        }
        else if("jxk3".equals(code)) {
            optionNameArry = new String[][] {
                    {"jxk3-01-01", "和值", "奖金9-240元"}
                    , {"jxk3-08-01", "二不同号", "奖金8元"}
                    , {"jxk3-05-01", "三不同号", "奖金40元"}
                    , {"jxk3-06-01", "二同号单选", "奖金80元"}
                    , {"jxk3-07-01", "二同号复选", "奖金15元"}
                    , {"jxk3-02-01", "三同号", "奖金240元"}
                    , {"jxk3-03-01", "通选", "奖金10-40元"}
                    , {"jxk3-09-01", "一石二鸟", "奖金8-240"}
            };
        }
        else if("gxk3".equals(code)) {
            optionNameArry = new String[][] {
                    {"gxk3-01-01", "和值", "奖金9-240元"}
                    , {"gxk3-08-01", "二不同号", "奖金8元"}
                    , {"gxk3-05-01", "三不同号", "奖金40元"}
                    , {"gxk3-06-01", "二同号单选", "奖金80元"}
                    , {"gxk3-07-01", "二同号复选", "奖金15元"}
                    , {"gxk3-02-01", "三同号", "奖金240元"}
                    , {"gxk3-03-01", "通选", "奖金10-40元"}
                    , {"gxk3-09-01", "一石二鸟", "奖金8-240"}
            };
        }

        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        // K3 plays have no dan-tuo table, so the second list is always empty.
        list.add(buildOptions(null));
        return list;
    }

    /**
     * The single poker3 table has twelve rows, segments 01 to 12, each with prize text in the
     * third column. optionNameArryDan is never assigned, so the second list is always empty, and
     * any code other than "poker3" gives two empty lists.
     */
    public static ArrayList<ArrayList<PlayOption>> getPoker3Options(String code) {
        String optionNameArry[][] = null;
        String optionNameArryDan[][] = null;
        if ("poker3".equals(code)) {
            optionNameArry = new String[][] {
                    {"poker3-01-01", "任选一", "最高奖5元"}
                    , {"poker3-02-01", "任选二", "最高奖33元"}
                    , {"poker3-03-01", "任选三", "最高奖116元"}
                    , {"poker3-04-01", "任选四", "最高奖46元"}
                    , {"poker3-05-01", "任选五", "最高奖22元"}
                    , {"poker3-06-01", "任选六", "最高奖12元"}
                    , {"poker3-07-01", "猜同花", "最高奖90元"}
                    , {"poker3-08-01", "猜同花顺", "最高奖2150元"}
                    , {"poker3-09-01", "猜顺子", "最高奖400元"}
                    , {"poker3-10-01", "猜豹子", "最高奖6400元"}
                    , {"poker3-11-01", "猜对子", "最高奖88元"}
                    , {"poker3-12-01", "包号", "最高奖535元"}
            };
        }


        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(optionNameArryDan));
        return list;
    }

    /**
     * 一星至五星玩法选项
     */
    public static ArrayList<ArrayList<PlayOption>> getStarOptions(String code, boolean supportDan) {
        // optionNameArry needs no initialiser because every branch, including the final else,
        // assigns it. The else assigns an empty array, which buildOptions treats like null.
        String optionNameArry[][];
        String optionNameArryDan[][] = null;
        // The "018" and "006" tables hold the same nine plays with the same segment numbers and
        // differ only in prefix. Each dan-tuo table holds a single row, the -08-03 form of 三星组六,
        // which toStandardCode maps back to -08-01.
        if ("018".equals(code)) {
            optionNameArry = new String[][] {
                    {"018-01-01", "一星"}
                    , {"018-02-01", "二星直选"}
                    , {"018-06-01", "二星组选"}
                    , {"018-03-01", "三星直选"}
                    , {"018-07-01", "三星组三"}
                    , {"018-08-01", "三星组六"}
                    , {"018-05-01", "五星直选"}
                    , {"018-13-01", "五星通选"}
                    , {"018-23-01", "大小单双"}
            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"018-08-03", "三星组六胆拖"}
                };
            }
        }
        else if ("006".equals(code)) {
            optionNameArry = new String[][] {
                    {"006-01-01", "一星"}
                    , {"006-02-01", "二星直选"}
                    , {"006-06-01", "二星组选"}
                    , {"006-03-01", "三星直选"}
                    , {"006-07-01", "三星组三"}
                    , {"006-08-01", "三星组六"}
                    , {"006-05-01", "五星直选"}
                    , {"006-13-01", "五星通选"}
                    , {"006-23-01", "大小单双"}
            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"006-08-03", "三星组六胆拖"}
                };
            }
        }
        else  {
            optionNameArry = new String[][] {};
        }

        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(optionNameArryDan));
        return list;
    }

    /**
     * 快乐十分选项
     */
    public static ArrayList<ArrayList<PlayOption>> getKlsfOptions(String code, boolean supportDan) {
        // Both tables stay null for a code other than "klsf" or "cqklsf", giving two empty lists.
        String optionNameArry[][] = null;
        String optionNameArryDan[][] = null;
        // The "klsf" lottery code produces play codes with the "025" prefix, not "klsf", so
        // predicates such as isPickOneNumber test for "025-..." codes. This table has ten rows,
        // including 选三前组 (-10) and 选三前直 (-09).
        if ("klsf".equals(code)) {
            optionNameArry = new String[][] {
                    {"025-01-01", "选一数投"}
                    , {"025-02-01", "选一红投"}
                    , {"025-03-01", "选二连组"}
                    , {"025-04-01", "选二连直"}
                    , {"025-10-01", "选三前组"}
                    , {"025-09-01", "选三前直"}
                    , {"025-05-01", "任选二"}
                    , {"025-06-01", "任选三"}
                    , {"025-07-01", "任选四"}
                    , {"025-08-01", "任选五"}
            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"025-03-03", "选二连组胆拖"}
                        , {"025-05-03", "任选二胆拖"}
                        , {"025-06-03", "任选三胆拖"}
                        , {"025-07-03", "任选四胆拖"}
                        , {"025-08-03", "任选五胆拖"}
                };
            }
        }
        else if ("cqklsf".equals(code)) {
            // The cqklsf table has eight rows, without the -09 and -10 plays. Its dan-tuo rows
            // match the klsf ones segment for segment.
            optionNameArry = new String[][] {
                    {"cqklsf-01-01", "选一数投"}
                    , {"cqklsf-02-01", "选一红投"}
                    , {"cqklsf-03-01", "选二连组"}
                    , {"cqklsf-04-01", "选二连直"}
                    , {"cqklsf-05-01", "任选二"}
                    , {"cqklsf-06-01", "任选三"}
                    , {"cqklsf-07-01", "任选四"}
                    , {"cqklsf-08-01", "任选五"}
            };
            if (supportDan) {
                optionNameArryDan = new String[][] {
                        {"cqklsf-03-03", "选二连组胆拖"}
                        , {"cqklsf-05-03", "任选二胆拖"}
                        , {"cqklsf-06-03", "任选三胆拖"}
                        , {"cqklsf-07-03", "任选四胆拖"}
                        , {"cqklsf-08-03", "任选五胆拖"}
                };
            }
        }

        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(optionNameArryDan));
        return list;
    }

    /**
     * 3d
     */
    public static ArrayList<ArrayList<PlayOption>> get3dOptions(String code) {
        // Only the exact string "3d" fills the table: three rows whose codes use the "002" prefix.
        // There is no dan-tuo table, so the second list is always empty.
        String optionNameArry[][] = null;

        if ("3d".equals(code)) {
            optionNameArry = new String[][] {
                    {"002-01-01", "直选"}
                    , {"002-02-01", "组三"}
                    , {"002-03-01", "组六"}
            };
        }

        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(null));
        return list;
    }

    /**
     * Same layout as get3dOptions, but for "PaiLieSan", whose codes use the "108" prefix and
     * segments 01, 03 and 04 rather than 01 to 03. getOptions has no branch that leads here.
     */
    public static ArrayList<ArrayList<PlayOption>> getPaiLieSanOptions(String code) {
        String optionNameArry[][] = null;

        if ("PaiLieSan".equals(code)) {
            optionNameArry = new String[][] {
                    {"108-01-01", "直选"}
                    , {"108-03-01", "组三"}
                    , {"108-04-01", "组六"}
            };
        }

        ArrayList<ArrayList<PlayOption>> list = new ArrayList<ArrayList<PlayOption>>();
        list.add(buildOptions(optionNameArry));
        list.add(buildOptions(null));
        return list;
    }
    /**
     * Turns string rows into PlayOption objects in row order. Each row needs at least two entries,
     * code at index 0 and label at index 1, or reading index 1 throws
     * ArrayIndexOutOfBoundsException. A third entry, when present, becomes bonusStr; otherwise
     * bonusStr is left unset. Null and empty tables both give an empty, non-null list, which lets
     * the builders pass a null dan-tuo table.
     */
    private static ArrayList<PlayOption> buildOptions(String[][] optionNameArry) {
        ArrayList<PlayOption> list = new ArrayList<PlayOption>();
        PlayOption playOption = new PlayOption();
        if (optionNameArry != null && optionNameArry.length > 0) {
            for (String options[] : optionNameArry) {
                // A new PlayOption per row makes each list entry a separate object with its own
                // fields.
                playOption = new PlayOption();
                playOption.playCode = options[0];
                playOption.playName = options[1];
                if (options.length >= 3) {
                    playOption.bonusStr = options[2];
                }
                list.add(playOption);
            }
        }

        return list;
    }

    /**
     * 前一
     */
    public static boolean isFrontOne(String code) {
        // Matches 前一: segment 01 in both forms for the 107, sh115, 106 and xj115 codes, and
        // "31-01-M-01" for the 31 family. No "31-01-S-01" form is listed, so that code returns
        // false.
        return "107-01-01".equals(code) ||
                "107-01-02".equals(code) ||
                "31-01-M-01".equals(code) ||
                "31-01-M-01".equals(code) ||
                "sh115-01-01".equals(code) ||
                "sh115-01-02".equals(code) ||
                "106-01-01".equals(code) ||
                "106-01-02".equals(code) ||
                "xj115-01-01".equals(code) ||
                "xj115-01-02".equals(code)
                ;
    }

    /**
     * 前二直选
     */
    public static boolean isFrontTwoDirect(String code) {
        // Matches 前二直选: segment 09 in both forms for the numbered families. For the 31 family it
        // matches the S-03 code and the P-03 code that toVariantTwoCode produces from it.
        return "107-09-01".equals(code) ||
                "107-09-02".equals(code) ||
                "31-02-S-03".equals(code) ||
                "31-02-P-03".equals(code) ||
                "sh115-09-01".equals(code) ||
                "sh115-09-02".equals(code) ||
                "106-09-01".equals(code) ||
                "106-09-02".equals(code) ||
                "xj115-09-01".equals(code) ||
                "xj115-09-02".equals(code)
                ;
    }

    /**
     * 前三直选
     */
    public static boolean isFrontThreeDirect(String code) {
        // Both "31-03-S-03" and "31-03-P-03" are accepted, which are the two forms
        // toVariantTwoCode and toVariantOneCode map between.
        return "107-10-01".equals(code) ||
                "107-10-02".equals(code) ||
                "31-03-S-03".equals(code) ||
                "31-03-P-03".equals(code) ||
                "sh115-10-01".equals(code) ||
                "sh115-10-02".equals(code) ||
                "106-10-01".equals(code) ||
                "106-10-02".equals(code) ||
                "xj115-10-01".equals(code) ||
                "xj115-10-02".equals(code)
                ;
    }

    /**
     * 前二组选
     */
    public static boolean isFrontTwoGroup(String code) {
        // Matches 前二组选: segment 11 in both forms, plus "31-02-S-02" and "31-02-M-02", which is
        // what toVariantTwoCode returns for the S code.
        return "107-11-01".equals(code) ||
                "107-11-02".equals(code) ||
                "31-02-S-02".equals(code) ||
                "31-02-M-02".equals(code) ||
                "sh115-11-01".equals(code) ||
                "sh115-11-02".equals(code) ||
                "106-11-01".equals(code) ||
                "106-11-02".equals(code) ||
                "xj115-11-01".equals(code) ||
                "xj115-11-02".equals(code)
                ;
    }

    /**
     * 前二组选胆拖
     */
    public static boolean isFrontTwoGroupDan(String code) {
        // Matches only the dan-tuo codes of 前二组选: ending -03 for the numbered families, and
        // "31-02-D-02". toStandardCode maps each of these to a code isFrontTwoGroup accepts.
        return "107-11-03".equals(code) ||
                "31-02-D-02".equals(code) ||
                "sh115-11-03".equals(code) ||
                "106-11-03".equals(code) ||
                "xj115-11-03".equals(code)
                ;
    }

    /**
     * 前三组选
     */
    public static boolean isFrontThreeGroup(String code) {
        // Matches 前三组选: segment 12 in both forms, plus "31-03-S-02" and its M form.
        return "107-12-01".equals(code) ||
                "107-12-02".equals(code) ||
                "31-03-S-02".equals(code) ||
                "31-03-M-02".equals(code) ||
                "sh115-12-01".equals(code) ||
                "sh115-12-02".equals(code) ||
                "106-12-01".equals(code) ||
                "106-12-02".equals(code) ||
                "xj115-12-01".equals(code) ||
                "xj115-12-02".equals(code)
                ;
    }

    /**
     * 前三组选胆拖
     */
    public static boolean isFrontThreeGroupDan(String code) {
        // Matches only the dan-tuo codes of 前三组选. toStandardCode maps each to the -12-01 or
        // "31-03-S-02" code that isFrontThreeGroup accepts.
        return "107-12-03".equals(code) ||
                "31-03-D-02".equals(code) ||
                "sh115-12-03".equals(code) ||
                "106-12-03".equals(code) ||
                "xj115-12-03".equals(code)
                ;
    }

    /* -------------------------------------------------11选5玩法-------------------------------------------*/
    /**
     * 任选玩法
     */
    public static boolean isAnySelectPlay(String code) {
        // True when any of the seven 任选二 to 任选八 predicates accepts the code. Dan-tuo codes are not
        // included; isAnySelectDanPlay tests those.
        return isAnySelectTwo(code) ||
                isAnySelectThree(code) ||
                isAnySelectFour(code) ||
                isAnySelectFive(code) ||
                isAnySelectSix(code) ||
                isAnySelectSeven(code) ||
                isAnySelectEight(code)
                ;
    }

    /**
     * 任选玩法胆拖
     */
    public static boolean isAnySelectDanPlay(String code) {
        // Covers only the dan-tuo 任选 codes: D-01 in the 31 family and ending -03 elsewhere. Use it
        // together with isAnySelectPlay to cover both kinds.
        return isAnySelectTwoDan(code) ||
                isAnySelectThreeDan(code) ||
                isAnySelectFourDan(code) ||
                isAnySelectFiveDan(code) ||
                isAnySelectSixDan(code) ||
                isAnySelectSevenDan(code) ||
                isAnySelectEightDan(code)
                ;
    }

    /**
     * 任选二
     */
    public static boolean isAnySelectTwo(String code) {
        // 任选二 in both forms: S-01 and M-01 for the 31 family, -02-01 and -02-02 for the numbered
        // families. The M form is what toVariantTwoCode turns "31-02-S-01" into.
        return "31-02-S-01".equals(code) ||
                "31-02-M-01".equals(code) ||
                "107-02-01".equals(code) ||
                "107-02-02".equals(code) ||
                "sh115-02-01".equals(code) ||
                "sh115-02-02".equals(code) ||
                "106-02-01".equals(code) ||
                "106-02-02".equals(code) ||
                "xj115-02-01".equals(code) ||
                "xj115-02-02".equals(code)
                ;
    }

    /**
     * 任选二胆拖
     */
    public static boolean isAnySelectTwoDan(String code) {
        // The dan-tuo 任选二 codes, one per family. toStandardCode turns each into the -01 or S-01
        // code isAnySelectTwo accepts.
        return "31-02-D-01".equals(code) ||
                "107-02-03".equals(code) ||
                "sh115-02-03".equals(code) ||
                "106-02-03".equals(code) ||
                "xj115-02-03".equals(code)
                ;
    }

    /**
     * 任选三
     */
    public static boolean isAnySelectThree(String code) {
        // Same layout as isAnySelectTwo with play segment 03.
        return "31-03-S-01".equals(code) ||
                "31-03-M-01".equals(code) ||
                "107-03-01".equals(code) ||
                "107-03-02".equals(code) ||
                "sh115-03-01".equals(code) ||
                "sh115-03-02".equals(code) ||
                "106-03-01".equals(code) ||
                "106-03-02".equals(code) ||
                "xj115-03-01".equals(code) ||
                "xj115-03-02".equals(code)
                ;
    }

    /**
     * 任选三胆托
     */
    public static boolean isAnySelectThreeDan(String code) {
        // Dan-tuo codes for segment 03: "31-03-D-01" and the -03-03 codes of the numbered
        // families.
        return "31-03-D-01".equals(code) ||
                "107-03-03".equals(code) ||
                "sh115-03-03".equals(code) ||
                "106-03-03".equals(code) ||
                "xj115-03-03".equals(code)
                ;
    }

    /**
     * 任选四
     */
    public static boolean isAnySelectFour(String code) {
        // Same layout as isAnySelectTwo with play segment 04.
        return "31-04-S-01".equals(code) ||
                "31-04-M-01".equals(code) ||
                "107-04-01".equals(code) ||
                "107-04-02".equals(code) ||
                "sh115-04-01".equals(code) ||
                "sh115-04-02".equals(code) ||
                "106-04-01".equals(code) ||
                "106-04-02".equals(code) ||
                "xj115-04-01".equals(code) ||
                "xj115-04-02".equals(code)
                ;
    }

    /**
     * 任选四胆托
     */
    public static boolean isAnySelectFourDan(String code) {
        // Dan-tuo codes for segment 04, one per family.
        return "31-04-D-01".equals(code) ||
                "107-04-03".equals(code) ||
                "sh115-04-03".equals(code) ||
                "106-04-03".equals(code) ||
                "xj115-04-03".equals(code)
                ;
    }

    /**
     * 任选五
     */
    public static boolean isAnySelectFive(String code) {
        // Same layout with play segment 05.
        return "31-05-S-01".equals(code) ||
                "31-05-M-01".equals(code) ||
                "107-05-01".equals(code) ||
                "107-05-02".equals(code) ||
                "sh115-05-01".equals(code) ||
                "sh115-05-02".equals(code) ||
                "106-05-01".equals(code) ||
                "106-05-02".equals(code) ||
                "xj115-05-01".equals(code) ||
                "xj115-05-02".equals(code)
                ;
    }
    /**
     * 任选五胆托
     */
    public static boolean isAnySelectFiveDan(String code) {
        // Dan-tuo codes for segment 05, one per family.
        return "31-05-D-01".equals(code) ||
                "107-05-03".equals(code) ||
                "sh115-05-03".equals(code) ||
                "106-05-03".equals(code) ||
                "xj115-05-03".equals(code)
                ;
    }
    /**
     * 任选六
     */
    public static boolean isAnySelectSix(String code) {
        // Same layout with play segment 06.
        return "31-06-S-01".equals(code) ||
                "31-06-M-01".equals(code) ||
                "107-06-01".equals(code) ||
                "107-06-02".equals(code) ||
                "sh115-06-01".equals(code) ||
                "sh115-06-02".equals(code) ||
                "106-06-01".equals(code) ||
                "106-06-02".equals(code) ||
                "xj115-06-01".equals(code) ||
                "xj115-06-02".equals(code)
                ;
    }
    /**
     * 任选六胆托
     */
    public static boolean isAnySelectSixDan(String code) {
        // Dan-tuo codes for segment 06, one per family.
        return "31-06-D-01".equals(code) ||
                "107-06-03".equals(code) ||
                "sh115-06-03".equals(code) ||
                "106-06-03".equals(code) ||
                "xj115-06-03".equals(code)
                ;
    }
    /**
     * 任选七
     */
    public static boolean isAnySelectSeven(String code) {
        // Same layout with play segment 07.
        return "31-07-S-01".equals(code) ||
                "31-07-M-01".equals(code) ||
                "107-07-01".equals(code) ||
                "107-07-02".equals(code) ||
                "sh115-07-01".equals(code) ||
                "sh115-07-02".equals(code) ||
                "106-07-01".equals(code) ||
                "106-07-02".equals(code) ||
                "xj115-07-01".equals(code) ||
                "xj115-07-02".equals(code)
                ;
    }
    /**
     * 任选七胆托
     */
    public static boolean isAnySelectSevenDan(String code) {
        // Dan-tuo codes for segment 07, one per family.
        return "31-07-D-01".equals(code) ||
                "107-07-03".equals(code) ||
                "sh115-07-03".equals(code) ||
                "106-07-03".equals(code) ||
                "xj115-07-03".equals(code)
                ;
    }
    /**
     * 任选八
     */
    public static boolean isAnySelectEight(String code) {
        // Same layout with play segment 08, the highest 任选 segment these tables use.
        return "31-08-S-01".equals(code) ||
                "31-08-M-01".equals(code) ||
                "107-08-01".equals(code) ||
                "107-08-02".equals(code) ||
                "sh115-08-01".equals(code) ||
                "sh115-08-02".equals(code) ||
                "106-08-01".equals(code) ||
                "106-08-02".equals(code) ||
                "xj115-08-01".equals(code) ||
                "xj115-08-02".equals(code)
                ;
    }
    /**
     * 任选八胆托
     */
    public static boolean isAnySelectEightDan(String code) {
        // Dan-tuo codes for segment 08, one per family.
        return "31-08-D-01".equals(code) ||
                "107-08-03".equals(code) ||
                "sh115-08-03".equals(code) ||
                "106-08-03".equals(code) ||
                "xj115-08-03".equals(code)
                ;
    }

    // 胆拖转化成对于的标准投注方式
    public static String toStandardCode(String code, String playCode) {
        // Reassigns playCode when the lottery code and the dan-tuo play code match one of the
        // pairs below, and returns it. Any other pair comes back as given, including a null
        // playCode, since each inner test calls equals on the literal. The general rule is to swap
        // the dan-tuo ending for the standard one within the same play segment, so "107-12-03"
        // becomes "107-12-01". A null code throws NullPointerException at the first test.
        if ("bozhong31".endsWith(code)) {
            // For the 31 family each D code goes to the S code with the same number and ending, so
            // "31-02-D-01" becomes "31-02-S-01" and "31-03-D-02" becomes "31-03-S-02". The result
            // is the S form, not the M form.
            if ("31-02-D-01".equals(playCode)) {
                playCode = "31-02-S-01";
            }
            else if ("31-03-D-01".equals(playCode)) {
                playCode = "31-03-S-01";
            }
            else if ("31-04-D-01".equals(playCode)) {
                playCode = "31-04-S-01";
            }
            else if ("31-05-D-01".equals(playCode)) {
                playCode = "31-05-S-01";
            }
            else if ("31-06-D-01".equals(playCode)) {
                playCode = "31-06-S-01";
            }
            else if ("31-07-D-01".equals(playCode)) {
                playCode = "31-07-S-01";
            }
            else if ("31-08-D-01".equals(playCode)) {
                playCode = "31-08-S-01";
            }
            else if ("31-02-D-02".equals(playCode)) {
                playCode = "31-02-S-02";
            }
            else if ("31-03-D-02".equals(playCode)) {
                playCode = "31-03-S-02";
            }
        }
        else if ("sh115".equals(code)) {
            // The sh115, 107, 106 and xj115 branches map ending -03 to -01 for segments 02 to 08,
            // 11 and 12, which are exactly the dan-tuo rows getSelectOptions builds.
            if ("sh115-02-03".equals(playCode)) {
                playCode = "sh115-02-01";
            }
            else if ("sh115-03-03".equals(playCode)) {
                playCode = "sh115-03-01";
            }
            else if ("sh115-04-03".equals(playCode)) {
                playCode = "sh115-04-01";
            }
            else if ("sh115-05-03".equals(playCode)) {
                playCode = "sh115-05-01";
            }
            else if ("sh115-06-03".equals(playCode)) {
                playCode = "sh115-06-01";
            }
            else if ("sh115-07-03".equals(playCode)) {
                playCode = "sh115-07-01";
            }
            else if ("sh115-08-03".equals(playCode)) {
                playCode = "sh115-08-01";
            }
            else if ("sh115-11-03".equals(playCode)) {
                playCode = "sh115-11-01";
            }
            else if ("sh115-12-03".equals(playCode)) {
                playCode = "sh115-12-01";
            }
        }
        else if ("107".equals(code)) {
            if ("107-02-03".equals(playCode)) {
                playCode = "107-02-01";
            }
            else if ("107-03-03".equals(playCode)) {
                playCode = "107-03-01";
            }
            else if ("107-04-03".equals(playCode)) {
                playCode = "107-04-01";
            }
            else if ("107-05-03".equals(playCode)) {
                playCode = "107-05-01";
            }
            else if ("107-06-03".equals(playCode)) {
                playCode = "107-06-01";
            }
            else if ("107-07-03".equals(playCode)) {
                playCode = "107-07-01";
            }
            else if ("107-08-03".equals(playCode)) {
                playCode = "107-08-01";
            }
            else if ("107-11-03".equals(playCode)) {
                playCode = "107-11-01";
            }
            else if ("107-12-03".equals(playCode)) {
                playCode = "107-12-01";
            }
        }
        else if ("106".equals(code)) {
            if ("106-02-03".equals(playCode)) {
                playCode = "106-02-01";
            }
            else if ("106-03-03".equals(playCode)) {
                playCode = "106-03-01";
            }
            else if ("106-04-03".equals(playCode)) {
                playCode = "106-04-01";
            }
            else if ("106-05-03".equals(playCode)) {
                playCode = "106-05-01";
            }
            else if ("106-06-03".equals(playCode)) {
                playCode = "106-06-01";
            }
            else if ("106-07-03".equals(playCode)) {
                playCode = "106-07-01";
            }
            else if ("106-08-03".equals(playCode)) {
                playCode = "106-08-01";
            }
            else if ("106-11-03".equals(playCode)) {
                playCode = "106-11-01";
            }
            else if ("106-12-03".equals(playCode)) {
                playCode = "106-12-01";
            }
        }
        else if ("xj115".equals(code)) {
            if ("xj115-02-03".equals(playCode)) {
                playCode = "xj115-02-01";
            }
            else if ("xj115-03-03".equals(playCode)) {
                playCode = "xj115-03-01";
            }
            else if ("xj115-04-03".equals(playCode)) {
                playCode = "xj115-04-01";
            }
            else if ("xj115-05-03".equals(playCode)) {
                playCode = "xj115-05-01";
            }
            else if ("xj115-06-03".equals(playCode)) {
                playCode = "xj115-06-01";
            }
            else if ("xj115-07-03".equals(playCode)) {
                playCode = "xj115-07-01";
            }
            else if ("xj115-08-03".equals(playCode)) {
                playCode = "xj115-08-01";
            }
            else if ("xj115-11-03".equals(playCode)) {
                playCode = "xj115-11-01";
            }
            else if ("xj115-12-03".equals(playCode)) {
                playCode = "xj115-12-01";
            }
        }
        else if ("ssq".equals(code)) {
            // The ssq and ChaoJiDaLeTou branches each map one -00-03 code to its -00-01 form.
            if ("001-00-03".equals(playCode)) {
                playCode = "001-00-01";
            }
        }
        else if ("ChaoJiDaLeTou".equals(code)) {
            if ("113-00-03".equals(playCode)) {
                playCode = "113-00-01";
            }
        }
        else if (AppUtils.is018Code(code)) {
            // Inside this branch both the 018 and 006 dan codes are tested, whichever lottery code
            // AppUtils.is018Code accepted, so "006-08-03" is rewritten as well.
            if ("018-08-03".equals(playCode)) {
                playCode = "018-08-01";
            }
            else if ("006-08-03".equals(playCode)) {
                playCode = "006-08-01";
            }
        }
        else if ("klsf".equals(code)) {
            // The klsf branch works on "025" codes, mapping segments 03 and 05 to 08 from -03 to
            // -01, matching the dan-tuo rows in getKlsfOptions.
            if ("025-03-03".equals(playCode)) {
                playCode = "025-03-01";
            }
            else if ("025-05-03".equals(playCode)) {
                playCode = "025-05-01";
            }
            else if ("025-06-03".equals(playCode)) {
                playCode = "025-06-01";
            }
            else if ("025-07-03".equals(playCode)) {
                playCode = "025-07-01";
            }
            else if ("025-08-03".equals(playCode)) {
                playCode = "025-08-01";
            }
        }
        else if ("cqklsf".equals(code)) {
            // Same five segments as the klsf branch, with the "cqklsf" prefix.
            if ("cqklsf-03-03".equals(playCode)) {
                playCode = "cqklsf-03-01";
            }
            else if ("cqklsf-05-03".equals(playCode)) {
                playCode = "cqklsf-05-01";
            }
            else if ("cqklsf-06-03".equals(playCode)) {
                playCode = "cqklsf-06-01";
            }
            else if ("cqklsf-07-03".equals(playCode)) {
                playCode = "cqklsf-07-01";
            }
            else if ("cqklsf-08-03".equals(playCode)) {
                playCode = "cqklsf-08-01";
            }
        }
        else if ("gxklsf".equals(code)) {
            // The gxklsf branch covers segments 02 to 05. getKlsfOptions builds no gxklsf table.
            if ("gxklsf-02-03".equals(playCode)) {
                playCode = "gxklsf-02-01";
            }
            else if ("gxklsf-03-03".equals(playCode)) {
                playCode = "gxklsf-03-01";
            }
            else if ("gxklsf-04-03".equals(playCode)) {
                playCode = "gxklsf-04-01";
            }
            else if ("gxklsf-05-03".equals(playCode)) {
                playCode = "gxklsf-05-01";
            }
        }
        // Returns the input playCode unchanged when no rule above matched.
        return playCode;
    }

    /**
     * The -05- codes, which getStarOptions labels 五星直选.
     */
    public static boolean isFiveStarDirect(String code) {
        return "018-05-01".equals(code) ||
                "018-05-02".equals(code) ||
                "006-05-01".equals(code) ||
                "006-05-02".equals(code)
                ;
    }
    /**
     * The -13- codes, which getStarOptions labels 五星通选.
     */
    public static boolean isFiveStarGeneral(String code) {
        return "018-13-01".equals(code) ||
                "018-13-02".equals(code) ||
                "006-13-01".equals(code) ||
                "006-13-02".equals(code)
                ;

    }
    /**
     * The -03- codes, which getStarOptions labels 三星直选.
     */
    public static boolean isThreeStarDirect(String code) {
        return "018-03-01".equals(code) ||
                "018-03-02".equals(code) ||
                "006-03-01".equals(code) ||
                "006-03-02".equals(code)
                ;
    }
    /**
     * The -07- codes, which getStarOptions labels 三星组三.
     */
    public static boolean isThreeStarGroupThree(String code) {
        return "018-07-01".equals(code) ||
                "018-07-02".equals(code) ||
                "006-07-01".equals(code) ||
                "006-07-02".equals(code)
                ;
    }
    /**
     * The -08- standard codes, which getStarOptions labels 三星组六. The -08-03 dan-tuo code is
     * matched by isThreeStarGroupSixDan instead.
     */
    public static boolean isThreeStarGroupSix(String code) {
        return "018-08-01".equals(code) ||
                "018-08-02".equals(code) ||
                "006-08-01".equals(code) ||
                "006-08-02".equals(code)
                ;
    }
    /**
     * The dan-tuo 三星组六 code for both prefixes. toStandardCode maps it to -08-01 and
     * getStarPlayName names it 三星组六胆拖.
     */
    public static boolean isThreeStarGroupSixDan(String code) {
        return "018-08-03".equals(code) ||
                "006-08-03".equals(code)
                ;
    }
    /**
     * The -02 segment, labelled 二星直选 in getStarOptions, in both forms for "018" and "006".
     */
    public static boolean isTwoStarDirect(String code) {
        return "018-02-01".equals(code) ||
                "018-02-02".equals(code) ||
                "006-02-01".equals(code) ||
                "006-02-02".equals(code)
                ;
    }
    /**
     * The -06 segment, labelled 二星组选, in both forms.
     */
    public static boolean isTwoStarGroup(String code) {
        return "018-06-01".equals(code) ||
                "018-06-02".equals(code) ||
                "006-06-01".equals(code) ||
                "006-06-02".equals(code)
                ;
    }
    /**
     * The -01 segment, labelled 一星, in both forms.
     */
    public static boolean isOneStar(String code) {
        return "018-01-01".equals(code) ||
                "018-01-02".equals(code) ||
                "006-01-01".equals(code) ||
                "006-01-02".equals(code)
                ;
    }
    /**
     * 大小单双 (segment 23) lists only the -01 forms, so "018-23-02" returns false and getStarPlayName
     * gives it no label.
     */
    public static boolean isBigSmallOddEven(String code) {
        return "018-23-01".equals(code) ||
                "006-23-01".equals(code)
                ;
    }

    /*---------------------------------------快乐10分---------------------------*/
    public static boolean isPickOneNumber(String code) {
        // The klsf codes use the "025" prefix and cqklsf uses its own. Segment 01, 选一数投 in
        // getKlsfOptions, is matched in both forms.
        return "025-01-01".equals(code) ||
                "025-01-02".equals(code) ||
                "cqklsf-01-01".equals(code) ||
                "cqklsf-01-02".equals(code)
                ;
    }
    public static boolean isPickOneRed(String code) {
        // 选一红投 (segment 02) lists only the -01 forms.
        return "025-02-01".equals(code) ||
                "cqklsf-02-01".equals(code)
                ;
    }

    public static boolean isPickTwoStraight(String code) {
        // Segment 04, 选二连直, in both forms for both prefixes.
        return "025-04-01".equals(code) ||
                "025-04-02".equals(code) ||
                "cqklsf-04-01".equals(code) ||
                "cqklsf-04-02".equals(code)
                ;
    }

    public static boolean isPickTwoGroup(String code) {
        // Segment 03, 选二连组, in both forms. Its dan-tuo code is matched by isPickTwoGroupDan
        // instead.
        return "025-03-01".equals(code) ||
                "025-03-02".equals(code) ||
                "cqklsf-03-01".equals(code) ||
                "cqklsf-03-02".equals(code)
                ;
    }

    public static boolean isPickTwoGroupDan(String code) {
        // The -03 ending of segment 03. toStandardCode maps it to the -03-01 code isPickTwoGroup
        // accepts.
        return "025-03-03".equals(code) ||
                "cqklsf-03-03".equals(code)
                ;
    }

    public static boolean isPickThreeFrontStraight(String code) {
        // Segment 09, 选三前直 in the klsf table, in both forms.
        return "025-09-01".equals(code) ||
                "025-09-02".equals(code) ||
                "cqklsf-09-01".equals(code) ||
                "cqklsf-09-02".equals(code)
                ;
    }

    public static boolean isPickThreeFrontGroup(String code) {
        // Segment 10, 选三前组 in the klsf table, in both forms.
        return "025-10-01".equals(code) ||
                "025-10-02".equals(code) ||
                "cqklsf-10-01".equals(code) ||
                "cqklsf-10-02".equals(code)
                ;
    }

    public static boolean isKlsfAnyTwo(String code) {
        // Segment 05, 任选二, in both forms. This is separate from isAnySelectTwo, which covers other
        // families.
        return "025-05-01".equals(code) ||
                "025-05-02".equals(code) ||
                "cqklsf-05-01".equals(code) ||
                "cqklsf-05-02".equals(code)
                ;
    }

    public static boolean isKlsfAnyTwoDan(String code) {
        // The dan-tuo code of segment 05 for both prefixes.
        return "025-05-03".equals(code) ||
                "cqklsf-05-03".equals(code)
                ;
    }

    public static boolean isKlsfAnyThree(String code) {
        // Segment 06, 任选三, in both forms.
        return "025-06-01".equals(code) ||
                "025-06-02".equals(code) ||
                "cqklsf-06-01".equals(code) ||
                "cqklsf-06-02".equals(code)
                ;
    }

    public static boolean isKlsfAnyThreeDan(String code) {
        // The dan-tuo code of segment 06 for both prefixes.
        return "025-06-03".equals(code) ||
                "cqklsf-06-03".equals(code)
                ;
    }

    public static boolean isKlsfAnyFour(String code) {
        // Segment 07, 任选四, in both forms.
        return "025-07-01".equals(code) ||
                "025-07-02".equals(code) ||
                "cqklsf-07-01".equals(code) ||
                "cqklsf-07-02".equals(code)
                ;
    }

    public static boolean isKlsfAnyFourDan(String code) {
        // The dan-tuo code of segment 07 for both prefixes.
        return "025-07-03".equals(code) ||
                "cqklsf-07-03".equals(code)
                ;
    }

    public static boolean isKlsfAnyFive(String code) {
        // Segment 08, 任选五, the highest klsf 任选 segment, in both forms.
        return "025-08-01".equals(code) ||
                "025-08-02".equals(code) ||
                "cqklsf-08-01".equals(code) ||
                "cqklsf-08-02".equals(code)
                ;
    }

    public static boolean isKlsfAnyFiveDan(String code) {
        // The dan-tuo code of segment 08 for both prefixes.
        return "025-08-03".equals(code) ||
                "cqklsf-08-03".equals(code)
                ;
    }
    /* ---------------------------------------poker3-------------------------*/
    /**
     * 任选一
     */
    public static boolean isPoker3Pick1(String code) {
        // Segment 01 in both forms; isPoker3PickOneToFive includes it.
        return "poker3-01-01".equals(code) ||
                "poker3-01-02".equals(code)
                ;
    }

    /**
     * 任选二
     */
    public static boolean isPoker3Pick2(String code) {
        // Segment 02 in both forms; the table shows its prize text as 最高奖33元.
        return "poker3-02-01".equals(code) ||
                "poker3-02-02".equals(code)
                ;
    }

    /**
     * 任选三
     */
    public static boolean isPoker3Pick3(String code) {
        // Segment 03 in both forms.
        return "poker3-03-01".equals(code) ||
                "poker3-03-02".equals(code)
                ;
    }

    /**
     * 任选四
     */
    public static boolean isPoker3Pick4(String code) {
        // Segment 04 in both forms.
        return "poker3-04-01".equals(code) ||
                "poker3-04-02".equals(code)
                ;
    }

    /**
     * 任选五
     */
    public static boolean isPoker3Pick5(String code) {
        // Segment 05, the last segment isPoker3PickOneToFive consults.
        return "poker3-05-01".equals(code) ||
                "poker3-05-02".equals(code)
                ;
    }

    /**
     * 任选六
     */
    public static boolean isPoker3Pick6(String code) {
        // Segment 06 in both forms. isPoker3PickOneToFive does not call this predicate.
        return "poker3-06-01".equals(code) ||
                "poker3-06-02".equals(code)
                ;
    }

    /**
     * 任选一至五
     */
    public static boolean isPoker3PickOneToFive(String code) {
        // True when any of isPoker3Pick1 to isPoker3Pick5 accepts the code. isPoker3Pick6 is not
        // consulted, so "poker3-06-01" returns false.
        return isPoker3Pick1(code) ||
                isPoker3Pick2(code) ||
                isPoker3Pick3(code) ||
                isPoker3Pick4(code) ||
                isPoker3Pick5(code) ||
                isPoker3Pick5(code)
                ;
    }

    /**
     * 包号
     */
    public static boolean isPoker3Bao(String code) {
        // Segment 12, the last row of the poker3 table, in both forms.
        return "poker3-12-01".equals(code)
                || "poker3-12-02".equals(code)
                ;
    }

    /**
     * 猜对子
     */
    public static boolean isPoker3Pair(String code) {
        // Segment 11, labelled 猜对子 in getPoker3Options.
        return "poker3-11-01".equals(code)
                || "poker3-11-02".equals(code)
                ;
    }

    /**
     * 猜豹子
     */
    public static boolean isPoker3Leopard(String code) {
        // Segment 10, labelled 猜豹子 in getPoker3Options.
        return "poker3-10-01".equals(code)
                || "poker3-10-02".equals(code)
                ;
    }

    /**
     * 猜同花
     */
    public static boolean isPoker3SameSuit(String code) {
        // Segment 07, the first of the five 猜 rows in the table.
        return "poker3-07-01".equals(code)
                || "poker3-07-02".equals(code)
                ;
    }

    /**
     * 顺子
     */
    public static boolean isPoker3Straight(String code) {
        // Segment 09; getPoker3Options labels it 猜顺子.
        return "poker3-09-01".equals(code)
                || "poker3-09-02".equals(code)
                ;
    }

    /**
     * 同花顺
     */
    public static boolean isPoker3StraightFlush(String code) {
        // Segment 08, labelled 猜同花顺. Its segment number sits between 同花 (07) and 顺子 (09).
        return "poker3-08-01".equals(code)
                || "poker3-08-02".equals(code)
                ;
    }
    /* ---------------------------------------3D-------------------------*/

    /**
     * 3D直选
     */
    public static boolean is3dDirect(String code) {
        // The "002" codes that get3dOptions builds for "3d", segment 01, in both forms.
        return "002-01-01".equals(code) ||
                "002-01-02".equals(code)
                ;
    }
    /**
     * 3D组三
     */
    public static boolean is3dGroupThree(String code) {
        // Segment 02 of the "002" codes.
        return "002-02-01".equals(code) ||
                "002-02-02".equals(code)
                ;
    }
    /**
     * 3D组六
     */
    public static boolean is3dGroupSix(String code) {
        // Segment 03 of the "002" codes.
        return "002-03-01".equals(code) ||
                "002-03-02".equals(code)
                ;
    }
    /* ---------------------------------------PaiLieSan-------------------------*/

    /**
     * 直选
     */
    public static boolean isPaiLieSanDirect(String code) {
        // The "108" codes built by getPaiLieSanOptions, segment 01, in both forms.
        return "108-01-01".equals(code) ||
                "108-01-02".equals(code)
                ;
    }
    /**
     * 组三
     */
    public static boolean isPaiLieSanGroupThree(String code) {
        // Segment 03, not 02: getPaiLieSanOptions labels "108-03-01" as 组三.
        return "108-03-01".equals(code) ||
                "108-03-02".equals(code)
                ;
    }
    /**
     * 组六
     */
    public static boolean isPaiLieSanGroupSix(String code) {
        // Segment 04, labelled 组六 in getPaiLieSanOptions.
        return "108-04-01".equals(code) ||
                "108-04-02".equals(code)
                ;
    }

    /* ---------------------------------------其他独有玩法-------------------------*/

    public static boolean isPlay109(String code) {
        // Segment 00 in both forms. No get...Options table in this class has a row for these
        // codes.
        return "109-00-01".equals(code) ||
                "109-00-02".equals(code)
                ;
    }

    public static boolean isPlay003(String code) {
        // Segment 00 of the "003" codes in both forms.
        return "003-00-01".equals(code) ||
                "003-00-02".equals(code)
                ;
    }

    public static boolean isPlay110(String code) {
        // Segment 00 of the "110" codes in both forms.
        return "110-00-01".equals(code) ||
                "110-00-02".equals(code)
                ;
    }
    /**
     * 三连号通选的玩法代码对
     */
    public static String[] getMiddleCodePair(String code) {
        // For each of the six K3 lottery codes, both entries of the returned array are that
        // lottery's -04-01 code, so "k3" gives {"k3-04-01", "k3-04-01"}. Any other code, null
        // included, gets result, a new array of two empty strings, so the return is never null.
        String result[] = {"", ""};
        if ("024".equals(code)) {
            return new String[] {"024-04-01", "024-04-01"};
        }
        if ("022".equals(code)) {
            return new String[] {"022-04-01", "022-04-01"};
        }
        if ("023".equals(code)) {
            return new String[] {"023-04-01", "023-04-01"};
        }
        if ("k3".equals(code)) {
            return new String[] {"k3-04-01", "k3-04-01"};
        }
        if ("jxk3".equals(code)) {
            return new String[] {"jxk3-04-01", "jxk3-04-01"};
        }
        if ("gxk3".equals(code)) {
            return new String[] {"gxk3-04-01", "gxk3-04-01"};
        }
        return result;
    }

    public static String getCommonPlayCode(String code) {
        // Returns the lottery's -03-01 code, the one isCommonPlay accepts, so "jxk3" gives
        // "jxk3-03-01". Any other code, null included, gives an empty string.
        if ("024".equals(code)) {
            return "024-03-01";
        }
        if ("022".equals(code)) {
            return "022-03-01";
        }
        if ("023".equals(code)) {
            return "023-03-01";
        }
        if ("k3".equals(code)) {
            return "k3-03-01";
        }
        if ("jxk3".equals(code)) {
            return "jxk3-03-01";
        }
        if ("gxk3".equals(code)) {
            return "gxk3-03-01";
        }
        return "";
    }

    public static String[] getPlayCodesInOrder(String code) {
        // Returns eight -01 codes in a fixed order: segments 01, 06, 07, 08, 02, 05, 03, 04. This
        // order differs from the getK3Options rows, and it includes the -04 code but leaves out
        // -09. Unlike getMiddleCodePair and getCommonPlayCode, an unknown code returns null here,
        // so the result must be checked before iterating.
        if ("024".equals(code)) {
            return new String[] {"024-01-01", "024-06-01", "024-07-01", "024-08-01", "024-02-01"
                    , "024-05-01", "024-03-01", "024-04-01"};
        }
        if ("022".equals(code)) {
            return new String[] {"022-01-01", "022-06-01", "022-07-01", "022-08-01", "022-02-01"
                    , "022-05-01", "022-03-01", "022-04-01"};
        }
        if ("023".equals(code)) {
            return new String[] {"023-01-01", "023-06-01", "023-07-01", "023-08-01", "023-02-01"
                    , "023-05-01", "023-03-01", "023-04-01"};
        }
        if ("k3".equals(code)) {
            return new String[] {"k3-01-01", "k3-06-01", "k3-07-01", "k3-08-01", "k3-02-01"
                    , "k3-05-01", "k3-03-01", "k3-04-01"};
        }
        if ("jxk3".equals(code)) {
            return new String[] {"jxk3-01-01", "jxk3-06-01", "jxk3-07-01", "jxk3-08-01", "jxk3-02-01"
                    , "jxk3-05-01", "jxk3-03-01", "jxk3-04-01"};
        }
        if ("gxk3".equals(code)) {
            return new String[] {"gxk3-01-01", "gxk3-06-01", "gxk3-07-01", "gxk3-08-01", "gxk3-02-01"
                    , "gxk3-05-01", "gxk3-03-01", "gxk3-04-01"};
        }
        return null;
    }

    public static String getKlsfPlayName(String code) {
        // Tries the klsf predicates in turn and keeps the first label. The predicates accept
        // disjoint code lists, so the order does not change the result. A code none of them
        // accepts, null included, gives an empty string. The labels match the rows of
        // getKlsfOptions.
        String name = "";
        if (isPickOneNumber(code)) {
            name = "选一数投";
        }
        else if (isPickOneRed(code)) {
            name = "选一红投";
        }
        else if (isPickTwoGroup(code)) {
            name = "选二连组";
        }
        else if (isPickTwoStraight(code)) {
            name = "选二连直";
        }
        else if (isPickThreeFrontGroup(code)) {
            name = "选三前组";
        }
        else if (isPickThreeFrontStraight(code)) {
            name = "选三前直";
        }
        else if (isKlsfAnyTwo(code)) {
            name = "任选二";
        }
        else if (isKlsfAnyThree(code)) {
            name = "任选三";
        }
        else if (isKlsfAnyFour(code)) {
            name = "任选四";
        }
        else if (isKlsfAnyFive(code)) {
            name = "任选五";
        }
        else if (isPickTwoGroupDan(code)) {
            name = "选二连组胆拖";
        }
        else if (isKlsfAnyTwoDan(code)) {
            name = "任选二胆拖";
        }
        else if (isKlsfAnyThreeDan(code)) {
            name = "任选三胆拖";
        }
        else if (isKlsfAnyFourDan(code)) {
            name = "任选四胆拖";
        }
        else if (isKlsfAnyFiveDan(code)) {
            name = "任选五胆拖";
        }
        return name;
    }

    public static String getSelectPlayName(String code) {
        // Same pattern over the select-play predicates. Their code lists are disjoint, so each
        // matched code gets exactly one label, and the labels match the rows of getSelectOptions.
        // Both forms of a play get the same label: "sh115-02-02" and "31-02-M-01" both give 任选二.
        String name = "";
        if (isAnySelectTwo(code)) {
            name = "任选二";
        }
        else if (isAnySelectThree(code)) {
            name = "任选三";
        }
        else if (isAnySelectFour(code)) {
            name = "任选四";
        }
        else if (isAnySelectFive(code)) {
            name = "任选五";
        }
        else if (isAnySelectSix(code)) {
            name = "任选六";
        }
        else if (isAnySelectSeven(code)) {
            name = "任选七";
        }
        else if (isAnySelectEight(code)) {
            name = "任选八";
        }
        else if (isFrontOne(code)) {
            name = "前一";
        }
        else if (isFrontTwoGroup(code)) {
            name = "前二组选";
        }
        else if (isFrontThreeGroup(code)) {
            name = "前三组选";
        }
        else if (isFrontTwoDirect(code)) {
            name = "前二直选";
        }
        else if (isFrontThreeDirect(code)) {
            name = "前三直选";
        }
        else if (isAnySelectTwoDan(code)) {
            name = "任选二胆拖";
        }
        else if (isAnySelectThreeDan(code)) {
            name = "任选三胆拖";
        }
        else if (isAnySelectFourDan(code)) {
            name = "任选四胆拖";
        }
        else if (isAnySelectFiveDan(code)) {
            name = "任选五胆拖";
        }
        else if (isAnySelectSixDan(code)) {
            name = "任选六胆拖";
        }
        else if (isAnySelectSevenDan(code)) {
            name = "任选七胆拖";
        }
        else if (isAnySelectEightDan(code)) {
            name = "任选八胆拖";
        }
        else if (isFrontTwoGroupDan(code)) {
            name = "前二组选胆拖";
        }
        else if (isFrontThreeGroupDan(code)) {
            name = "前三组选胆拖";
        }
        return name;
    }

    /**
     * These labels agree with getStarOptions for the same codes.
     */
    public static String getStarPlayName(String code) {
        // A code none of the star predicates accepts gives an empty string. "018-23-02" is one
        // such code, because isBigSmallOddEven lists only the -01 forms.
        String name = "";
        if (isFiveStarDirect(code)) {
            name = "五星直选";
        }
        else if (isFiveStarGeneral(code)) {
            name = "五星通选";
        }
        else if (isThreeStarDirect(code)) {
            name = "三星直选";
        }
        else if (isThreeStarGroupThree(code)) {
            name = "三星组三";
        }
        else if (isThreeStarGroupSix(code)) {
            name = "三星组六";
        }
        else if (isTwoStarDirect(code)) {
            name = "二星直选";
        }
        else if (isTwoStarGroup(code)) {
            name = "二星组选";
        }
        else if (isOneStar(code)) {
            name = "一星";
        }
        else if (isBigSmallOddEven(code)) {
            name = "大小单双";
        }
        else if (isThreeStarGroupSixDan(code)) {
            name = "三星组六胆拖";
        }
        return name;
    }
    public static String getK3PlayName(String code) {
        // Tries the K3 predicates in turn; their lists are disjoint, so the order does not matter.
        // The -04-01 and -09-01 codes are named as well as the eight rows of getK3Options. A code
        // outside the six K3 prefixes gives an empty string.
        String name = "";
        if (isSumPlay(code)) {
            name = "和值";
        }
        else if (isTwoDifferentPlay(code)) {
            name = "二不同号";
        }
        else if (isTwoSameSinglePlay(code)) {
            name = "二同号单选";
        }
        else if (isTwoSameMultiPlay(code)) {
            name = "二同号复选";
        }
        else if (isThreeDifferentPlay(code)) {
            name = "三不同号";
        }
        else if (isThreeSamePlay(code)) {
            name = "三同号";
        }
        else if (isCommonPlay(code)) {
            name = "三同号通选";
        }
        else if (isThreeConsecutivePlay(code)) {
            name = "三连号通选";
        }
        else if (isOneStoneTwoBirdsPlay(code)) {
            name = "一石二鸟";
        }
        return name;
    }
}
