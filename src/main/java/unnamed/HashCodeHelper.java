/*
 * Combines field hash codes with the multiply-by-31 scheme, treating null as 0; results wrap on
 * int overflow.
 */
package unnamed;

public class HashCodeHelper {
	private static final int PRIME = 31;

	public static int hashOf2(Object f, Object s) {
		return combineHash2(null == f ? 0 : f.hashCode(), null == s ? 0 : s.hashCode());
	}

	public static int hashOf6(Object a, Object b, Object c, Object d, Object f, Object g) {
		return combineHash6(null == a ? 0 : a.hashCode()
			, null == b ? 0 : b.hashCode()
			, null == c ? 0 : c.hashCode()
			, null == d ? 0 : d.hashCode()
			, null == f ? 0 : f.hashCode()
			, null == g ? 0 : g.hashCode()
		);
	}

	public static int combineHash2(int item1, int item2) {
		// Example: combineHash2(1, 2) = (1 + 31) * 31 + 2 = 994, and hashOf2(null, null) gives 31
		// * 31 = 961.
		return (item1 + PRIME) * PRIME + item2;
	}

	public static int combineHash6(int item1, int item2, int item3, int item4, int item5, int item6) {
		return (((((item1 + PRIME) * PRIME + item2) * PRIME + item3) * PRIME + item4) * PRIME + item5) * PRIME + item6;
	}
}
