package unnamed;

/**
 * A named key with an optional encoding. UNKNOWN has a null encoding.
 */
public class ClassKey {
	/** Creates a ClassKey from a byte array. */
	public interface Parser {
		int getId();

		/**
		 * Parses the given byte array into a ClassKey.
		 */
		public ClassKey parse(byte[] bytes, int len);
	}

	public final String name;
	public final String encoding;
	public static final ClassKey UNKNOWN = new ClassKey("UNKNOWN", null);

	public ClassKey(String name, String encoding) {
		this.name = name;
		this.encoding = encoding;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// Gives only the name, so keys that differ only in encoding print the same.
		return getName();
	}
}
