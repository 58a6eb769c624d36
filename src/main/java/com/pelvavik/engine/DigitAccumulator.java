/*
 * Packs digits into one BigInteger: pushDigit multiplies by the radix and adds, pullDigit returns
 * the remainder and divides. Pushing 3 then 7 in radix 10 gives 37, pulled back as 7 then 3.
 */
package com.pelvavik.engine;

import java.math.BigInteger;

public class DigitAccumulator {
    BigInteger value = BigInteger.ZERO;

    public int pullDigit(int radix) {
        BigInteger biRadix = new BigInteger(String.valueOf(radix));
        int result = value.mod(biRadix).intValue();
        value = value.divide(biRadix);
        return result;
    }

    public void pushDigit(int digit, int radix) {
        if (digit >= radix) throw new RuntimeException("Wrong value!");
        BigInteger biRadix = new BigInteger(String.valueOf(radix));
        BigInteger biDigit = new BigInteger(String.valueOf(digit));
        value = value.multiply(biRadix).add(biDigit);
    }
}
