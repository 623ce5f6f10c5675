/*
 * Callback receiving list messages, loaded FaceInfo entries and refresh requests.
 */
package com.hy.sfacer.module.face.view;

import com.hy.sfacer.common.network.model.FaceInfo;

import java.util.List;

public interface ListCallback {

  void onMessage(String message);

  void onItemsLoaded(List<FaceInfo> faceInfoList);

  void onRefresh();
}
