package unnamed;

/**
 * The search row at the top of the trade home list; it carries no data.
 */
public class TradeHeaderInfo {
}
