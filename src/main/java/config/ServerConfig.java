package config;

/**
 * The server the app prefers: ServerHelper tries the domain containing serverKey first and
 * HomeActivity stores here the domain that answered.
 */
public class ServerConfig {
    public static String serverKey = "tools.example";

    private ServerConfig() {
    }
}
