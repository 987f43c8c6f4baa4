/*
 * Returns a remainder always in [0, b); for example, floorMod(-7, 3) gives -1 + 3 = 2.
 */
package app.math;

public final class IntMath {
  public static int floorMod(int a, int b) {
    if (b <= 0) {
      throw new ArithmeticException("Modulus " + b + " must be > 0");
    }
    int result = a % b;
    return result >= 0 ? result : result + b;
  }
}
