/*
 * Static factories for the statistics event types, plus reportError, which turns an error reason
 * into a provider event and sends it immediately.
 */
package com.hy.sfacer.common.stat;

import com.hy.sfacer.common.stat.provider.ProviderStatEvent;
import com.hy.sfacer.common.stat.primary.PrimaryStatEvent;
import com.hy.sfacer.common.stat.secondary.SecondaryStatEvent;
import com.hy.sfacer.common.init.refresh.RefreshStateTask;

public class EventTracker {

    public static ProviderStatEvent createProviderEvent(String eventCode){
        return new ProviderStatEvent(eventCode);
    }

    public static PrimaryStatEvent createPrimaryEvent(String eventCode){
        return new PrimaryStatEvent(eventCode);
    }

    public static SecondaryStatEvent createSecondaryEvent(String eventCode) {
        return new SecondaryStatEvent(eventCode);
    }

    public static RefreshStateTask createFaceEvent(){
        return new RefreshStateTask();
    }

    // Maps the error reason to its event code and sends it with the detail
    public static void reportError(String errReason, String errReasonDetail) {
        String errEventEvent;
        // Known reasons map to their own codes; for example, "FACE_NOT_FOUND" gives
        // "f000_face_identify_show". Any other reason falls to "f000_service_fail_show", and a
        // null reason throws NullPointerException from the string switch.
        switch (errReason) {
            case "THIRD_PART_PROVIDER_UNAVAILABLE":
                errEventEvent = "f000_third_service_show";
                break;
            case "FACE_NOT_FOUND":
                errEventEvent = "f000_face_identify_show";
                break;
            case "INVALID_PARAM":
                errEventEvent = "f000_param_useless";
                break;
            default:
                errEventEvent = "f000_service_fail_show";
        }

        // The detail is sent in the action field of the provider event.
        EventTracker.createProviderEvent(errEventEvent)
                .setAction(errReasonDetail)
                .send();

    }

}
