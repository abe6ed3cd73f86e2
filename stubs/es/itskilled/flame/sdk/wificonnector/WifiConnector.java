// Stand-in for the vendor Wi-Fi SDK's connector (es.itskilled.flame), which no registry serves. The SDK joins the
// device to the venue's Wi-Fi network, a device feature that is not rebuilt here: the connector only keeps the state
// of that connection, which nothing in this build changes but a test.
package es.itskilled.flame.sdk.wificonnector;

public final class WifiConnector {
    public static WifiConnectorStatus status = WifiConnectorStatus.DISCONNECTED;

    private WifiConnector() {
    }

    public static WifiConnectorStatus getStatus() {
        return status;
    }
}
