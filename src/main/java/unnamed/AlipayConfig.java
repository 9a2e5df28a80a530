/*
 * Holds process-wide, mutable static settings for a payment gateway: the gateway endpoint address,
 * a public key as Base64 text, and a debug flag that starts off.
 */
package unnamed;

public final class AlipayConfig {

    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";

    public static boolean debugEnabled = false;
}
