/*
 * Pins down how LotteryIssueHelper turns a full issue string into its displayed number for each
 * game code, and how it steps to the next or previous issue. Each case below is a worked input and
 * output for one game.
 */
package cai88.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue numbers: the number of the issue within its day or year, read at the game's positions and
 * padded to the game's width; the next issue wraps to 1 after the last, the one before 1 is the last.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryIssueHelperTest {

    @Test
    public void anIssueIsShownByItsNumberPaddedForItsGame() {
        // ssq reads the last three digits of a seven-digit issue, 2024007 giving 007 with the 期
        // suffix.
        assertEquals("007期", LotteryIssueHelper.formatIssue("2024007", "ssq"));
        assertEquals("042期", LotteryIssueHelper.formatIssue("24042", "ChaoJiDaLeTou"));
        // bozhong31 pads to two digits, so the trailing 07 of a ten-digit issue stays 07.
        assertEquals("07期", LotteryIssueHelper.formatIssue("2024051507", "bozhong31"));
        assertEquals("012期", LotteryIssueHelper.formatIssue("240515012", "k3"));
        // Game 018 gives the same three-digit number whether the issue has nine or eleven digits,
        // 001 and 023 here.
        assertEquals("001期", LotteryIssueHelper.formatIssue("240515001", "018"));
        assertEquals("023期", LotteryIssueHelper.formatIssue("20240515023", "018"));
        // an issue too short for its game, or an unknown game: number 1
        assertEquals("001期", LotteryIssueHelper.formatIssue("24", "ssq"));
        assertEquals("01期", LotteryIssueHelper.formatIssue("2024007", "unknown"));
    }

    @Test
    public void theNextIssueWrapsAndTheOneBeforeTheFirstIsTheLast() {
        // For ssq, 152 steps to 153, and 153 is the last issue, so it wraps to 1.
        assertEquals(153, LotteryIssueHelper.getNextIssue(152, "ssq"));
        assertEquals(1, LotteryIssueHelper.getNextIssue(153, "ssq"));
        // k3 wraps after 82, and an unknown game always gives 1.
        assertEquals(1, LotteryIssueHelper.getNextIssue(82, "k3"));
        assertEquals(1, LotteryIssueHelper.getNextIssue(5, "unknown"));

        // The previous issue is returned already padded and suffixed, so 010 becomes 009期.
        assertEquals("009期", LotteryIssueHelper.getPrevIssue("2024010", "ssq"));
        // Stepping back from 001 gives the game's last issue: 153 for ssq, 082 for k3.
        assertEquals("153期", LotteryIssueHelper.getPrevIssue("2024001", "ssq"));
        assertEquals("082期", LotteryIssueHelper.getPrevIssue("240515001", "k3"));
        // With no known last issue for the game, stepping back gives an empty string instead of a
        // number.
        assertEquals("", LotteryIssueHelper.getPrevIssue("2024001", "unknown"));
    }
}
