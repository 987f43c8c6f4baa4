/*
 * Checks IntMath.floorMod on a negative dividend, where -7 mod 3 gives 2 since -7 = 3·(-3) + 2,
 * and checks that a zero or negative modulus throws ArithmeticException.
 */
package app.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class IntMathTest {
    @Test
    public void floorModShiftsNegativeDividendAndRejectsNonPositiveModulus() {
        assertEquals(2, IntMath.floorMod(-7, 3));
        assertEquals(1, IntMath.floorMod(7, 3));
        assertThrows(ArithmeticException.class, () -> IntMath.floorMod(5, 0));
        assertThrows(ArithmeticException.class, () -> IntMath.floorMod(5, -3));
    }
}
