// Stand-in for the subscribe SDK's result codes (com.cs.bd.subscribe.StatusCode). The billing codes
// follow Google Play billing's response codes; the others are the SDK's own.
package com.cs.bd.subscribe;

public enum StatusCode {
    OK(0), USER_CANCELED(1), BILLING_UNAVAILABLE(3), OFFICIAL_STYLE_UNAVAILABLE(101), SDK_NOT_INIT(102),
    INVALID_PARAM(103), CUSTOM_SENCE_CONFIG_NOT_FOUND(104), SUBSCRIBE_SWITCH_IS_COLOSE(105),
    SUBSCRIBE_DATA_IS_NULL(106);

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
