package app.math;

import java.math.RoundingMode;

public class RoundingSwitchMap {
	/**
	 * Indexed by RoundingMode ordinal; each mode gets a case number 1 to 8, and any ordinal not
	 * listed stays 0.
	 */
	public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];
	
	static {
		// NoSuchFieldError is ignored so a constant missing from the runtime enum leaves its slot
		// at 0.
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
