/*
 * Callbacks for a function list: refresh, title text, and loaded FaceInfo items.
 */
package com.hy.sfacer.module.face.view;

import com.hy.sfacer.common.network.model.FaceInfo;

import java.util.List;

public interface FunctionListCallback {
    void onRefresh();
    void onTitle(String title);
    void onItemsLoaded(List<FaceInfo> taskList);
}
