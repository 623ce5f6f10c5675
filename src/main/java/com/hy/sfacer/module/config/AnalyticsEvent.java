/*
 * Names analytics events and pairs one event name with a single string value for logging.
 */
package com.hy.sfacer.module.config;

public class AnalyticsEvent {

    public static String START = "start";
    /**
     * Also serves as the Bundle key that FirebaseConfigManager.logEvent stores the event value
     * under.
     */
    public static String VALUE = "value";

    public static String SUB_SUCCESS = "sub_success";
    public static String SUB_SHOW = "sub_show";
    public static String APP_START = "app_start";
    public static String FACE_CAMERA_SHOW = "face_camera_show";



    private String name;
    private String value;

    public AnalyticsEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
