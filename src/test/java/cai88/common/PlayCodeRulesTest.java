/*
 * Covers two rules: the star play-code predicates and names, each matching only its own code
 * group, and the 大乐透 back zone inside the bet layout built from an omission row.
 */
package cai88.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Star play codes by name, and the 大乐透 back zone in the omission row. */
public class PlayCodeRulesTest {

    @Test
    public void starPredicatesMatchTheirOwnGroups() {
        // Codes are game-group-play; for 018, group 05 is five-star direct and 03, 07 and 08 are
        // three-star direct, group three and group six.
        assertTrue(LotteryPlayCodes.isFiveStarDirect("018-05-01"));
        assertTrue(LotteryPlayCodes.isFiveStarGeneral("006-13-02"));
        assertTrue(LotteryPlayCodes.isThreeStarDirect("018-03-01"));
        assertTrue(LotteryPlayCodes.isThreeStarGroupThree("018-07-01"));
        assertTrue(LotteryPlayCodes.isThreeStarGroupSix("018-08-01"));
        // A predicate must reject another star group's code, even within the same game.
        assertFalse(LotteryPlayCodes.isThreeStarDirect("018-05-01"));
        assertFalse(LotteryPlayCodes.isFiveStarDirect("018-08-01"));
        assertEquals("五星直选", LotteryPlayCodes.getStarPlayName("018-05-01"));
        assertEquals("三星组六", LotteryPlayCodes.getStarPlayName("018-08-01"));
    }

    @Test
    public void dltBackZoneHitsBecomeZero() {
        StringBuilder miss = new StringBuilder();
        // 47 omission values, all 7, one per number: 35 front numbers, then 12 back numbers.
        for (int i = 0; i < 47; i++) miss.append(i == 0 ? "" : ",").append(7);
        // The bet puts the front numbers before # and the back numbers after it.
        String[] cells = AppUtils.buildBetLayout("ChaoJiDaLeTou", "01,02,03,04,05#05,11", miss.toString()).split(",");
        // The back zone starts at cell 35, so 35 + 4 is back number 05, which was picked and
        // becomes 0.
        assertEquals("0", cells[35 + 4]);
        assertEquals("0", cells[35 + 10]);
        // Back number 06, at 35 + 5, was not picked and keeps its omission of 7.
        assertEquals("7", cells[35 + 5]);
    }
}
