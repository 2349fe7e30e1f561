package config;

/**
 * Base address of the drama video API used by VideoApi (paths are appended to it).
 */
public class ApiConfig {
    public static final String BASE_URL = "https://api.example/waijudi/";

    private ApiConfig() {
    }
}
