// Stand-in for the vendor Wi-Fi SDK's connection states (es.itskilled.flame), which no registry serves.
package es.itskilled.flame.sdk.wificonnector;

public enum WifiConnectorStatus {
    DISCONNECTED, CONNECTING, CONNECTED
}
