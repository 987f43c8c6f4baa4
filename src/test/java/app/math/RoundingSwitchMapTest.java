/*
 * Checks that CASE_NUMBERS, indexed by RoundingMode ordinal, gives the eight modes eight distinct
 * numbers from 1 to 8, with UNNECESSARY at 1 and HALF_EVEN at 8.
 */
package app.math;

import static org.junit.Assert.assertEquals;

import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RoundingSwitchMapTest {
    @Test
    public void eachModeGetsOneCaseNumberFromOneToEight() {
        Set<Integer> cases = new HashSet<>();
        for (RoundingMode mode : RoundingMode.values()) {
            cases.add(RoundingSwitchMap.CASE_NUMBERS[mode.ordinal()]);
        }
        // Fails if RoundingMode gains or loses a mode, since the set check alone assumes there are
        // eight.
        assertEquals(8, RoundingMode.values().length);
        assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8), cases);
        assertEquals(1, RoundingSwitchMap.CASE_NUMBERS[RoundingMode.UNNECESSARY.ordinal()]);
        assertEquals(8, RoundingSwitchMap.CASE_NUMBERS[RoundingMode.HALF_EVEN.ordinal()]);
    }
}
