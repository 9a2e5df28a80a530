package unnamed;

/**
 * 字符串解析相关工具类
 */
public final class ParseUtils {

    /**
     * 跳到第一个属于指定字符集合的字符
     *
     * @param seq 字符串
     * @param location 开始查找的位置
     * @param chars 指定字符集合
     * @return 第一个属于指定字符集合的字符位置，找不到时为字符串长度
     */
    public static int skipUntil(String seq, int location, String chars) {
        while (location < seq.length() && chars.indexOf(seq.charAt(location)) == -1) {
            location++;
        }
        return location;
    }

    /**
     * 跳过所有空格和制表符
     *
     * @param seq 字符串
     * @param location 要跳过空白的开始位置
     * @return 第一个不是空格或制表符的位置
     */
    public static int skipWhitespace(String seq, int location) {
        while (location < seq.length()) {
            char ch = seq.charAt(location);
            if (ch != ' ' && ch != '\t') {
                break;
            }
            location++;
        }
        return location;
    }

    /**
     * 将字符串解析成int类型数字，超过Int的范围返回Integer.MAX_VALUE，负数返回0，如果该字符串不是数字，返回指定默认值
     *
     * @param seq String
     * @param defaultValue 默认值
     * @return 解析出的值
     */
    public static int parseIntClamped(String seq, int defaultValue) {
        try {
            long result = Long.parseLong(seq);
            if (result > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (result < 0L) {
                return 0;
            }
            return (int) result;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
