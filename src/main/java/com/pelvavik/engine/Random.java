/*
 * Linear congruential generator with the 48-bit multiplier, increment and seed scrambling of
 * java.util.Random; Next(bound) draws 31 bits per step and maps them into [0, bound).
 */
package com.pelvavik.engine;

public class Random
{
	private long seed;
	
	public Random(long s) {

		this.seed = (s ^ 0x5DEECE66DL) &((1L << 48) - 1);
	}
    public Random(int s) {

        this.seed = (s ^ 0x5DEECE66DL) &((1L << 48) - 1);
    }
	public int Next(int bound) {
        if (bound <= 0) {
            throw new RuntimeException("n must be positive");
        }

        if ((bound & -bound) == bound)  // i.e., bound is a power of 2
            return (int)((bound * (long)NextBits(31)) >> 31);

        long bits, val;
        do {
            bits = NextBits(31);
            val = bits % bound;
        } while ((int)(bits - val + (bound-1)) < 0);
        return (int)val;
    }
	
	protected long NextBits(int bits) {
		  return (seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1)) >> (48 - bits);
		}
}
