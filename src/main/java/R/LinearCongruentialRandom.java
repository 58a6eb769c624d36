/*
 * Generates pseudo-random ints: next steps a 48-bit state, and nextInt maps 31 of its top bits
 * into 0..n-1.
 */
package R;

// 48-bit linear congruential generator.
class LinearCongruentialRandom {


	private long seed;


	public LinearCongruentialRandom(int seed) {
		this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
	}


	public int nextInt(int n) {
		if (n<=0) {
			throw new RuntimeException("n must be positive");
		}
		// Powers of two use the high bits directly; for other n, draws whose bucket overflows int
		// are retried.
		if ((n & -n)==n) {
			return (int) ((n*(long) next(31))>>31);
		}
		long bits, val;
		do {
			bits = next(31);
			val = bits%n;
		}
		while ((int) (bits-val+(n-1))<0);
		return (int) val;
	}


	protected long next(int bits) {
		seed = (seed*0x5DEECE66DL+0xBL) & ((1L<<48)-1);
		return seed>>(48-bits);
	}


}
