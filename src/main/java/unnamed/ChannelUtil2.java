/*
 * Reports the distribution channel as the fixed string official.
 */
package unnamed;

public class ChannelUtil2 {

    public static String getChannel() {
        return "official";
    }
}
