package unnamed;

/**
 * The trade pages a trade list adapter is shown on.
 */
public enum TradeTab {
    Trade_home_tab,
    Trade_search,
    Trade_detail,
    Trade_single_product,
    Trade_props_confirm_receipt_success,
    Game_detail
}
