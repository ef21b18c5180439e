package obnonia.Model;

/**
 * Server addresses. The base URL comes from the system property "obnonia.server" and ends with "/".
 */
public class Constants {

    public static String getServer() {
        return System.getProperty("obnonia.server", "http://localhost:8024/");
    }

    public static String getServerForLiveStreming() {
        return getServer() + "api/live-stream-settings";
    }
}
