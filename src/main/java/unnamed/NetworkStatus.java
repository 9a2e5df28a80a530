package unnamed;

/**
 * Reports the network connection state and controls the debug service setting.
 */
public interface NetworkStatus extends Manager {
    /**
     * Is the app currently connected to network.
     *
     * @return internet is connected
     */
    boolean isNetworkConnected();

    /**
     * Enable or disable the debug service.
     *
     * @param enable whether the debug service is enabled
     */
    void setDebugServiceEnable(boolean enable);

    /**
     * Is the debug service enabled.
     *
     * @return is debug service enable
     */
    boolean isDebugService();

    /**
     * Current network state.
     *
     * @return the network state
     */
    int currentNetworkState();

    /**
     * Is current network connection type wifi.
     *
     * @return boolean of is wifi
     */
    boolean isWifiConnected();

    /**
     * Is current network connection type mobile.
     *
     * @return boolean of is mobile
     */
    boolean isMobileConnected();
}
