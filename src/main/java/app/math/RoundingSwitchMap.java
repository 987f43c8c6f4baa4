/*
 * Assigns each RoundingMode a fixed case number from 1 to 8, indexed by ordinal, so switches on
 * that number do not depend on enum order. Each assignment has its own try, so a NoSuchFieldError
 * skips only that entry.
 */
package app.math;

import java.math.RoundingMode;

public class RoundingSwitchMap {
	/**
	 * The array is sized by the count of modes, so every ordinal is a valid index; modes not set
	 * here read 0.
	 */
	public static final int[] CASE_NUMBERS = new int[RoundingMode.values().length];
	
	static {
		try {
			CASE_NUMBERS[RoundingMode.UNNECESSARY.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.FLOOR.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.UP.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.CEILING.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.HALF_DOWN.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.HALF_UP.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			CASE_NUMBERS[RoundingMode.HALF_EVEN.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
