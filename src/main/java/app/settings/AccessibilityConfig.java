/*
 * String constants for accessibility service class names, the overlay permission and the system
 * settings action and keys used to check or open accessibility state.
 */
package app.settings;

public class AccessibilityConfig {
	public static String ACCESSIBILITY_SERVICE = "com.calvevan.yfoo.wufeifei.accessbility.service.Service";
	public static String ACCESSIBILITY_SERVICE_24 = "com.calvevan.yfoo.wufeifei.accessbility.service.Service24";
	public static String OVERLAY_PERMISSION = "android.permission.SYSTEM_ALERT_WINDOW";
	public static String ACCESSIBILITY_SETTINGS_ACTION = "android.settings.ACCESSIBILITY_SETTINGS";
	/**
	 * These two match key names in Android's secure settings table.
	 */
	public static String ENABLED_SERVICES_KEY = "enabled_accessibility_services";
	public static String ACCESSIBILITY_ENABLED_KEY = "accessibility_enabled";
}
