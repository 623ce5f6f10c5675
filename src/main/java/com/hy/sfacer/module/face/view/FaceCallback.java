/*
 * Receives a loaded FaceInfo list, an error message, or a completion signal.
 */
package com.hy.sfacer.module.face.view;

import com.hy.sfacer.common.network.model.FaceInfo;

import java.util.List;

public interface FaceCallback {
    void onLoaded(List<FaceInfo> list);
    void onError(String content);
    void onComplete();
}
