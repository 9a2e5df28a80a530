package unnamed;

public abstract class ResultCodeNormalizer {
    // Codes whose hex form starts with "1" are reported as 0
    public static final int normalizeCode(int code) {
        // For example, 16 is "10" in hex and becomes 0, while 32 is "20" and stays 32. Negative
        // codes start with "f", so they pass through unchanged.
        if (Integer.toHexString(code).startsWith("1")) {
            return 0;
        }
        return code;
    }
}
