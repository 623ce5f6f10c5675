// Stand-in for the subscribe SDK's scene (com.cs.bd.subscribe.client.param.SubscribeScene): the
// scene id, an optional sub scene, and the app's own page for a custom style id.
package com.cs.bd.subscribe.client.param;

import com.cs.bd.subscribe.client.custom.CustomSubscribeUi;

public abstract class SubscribeScene {
    private final int sceneId;
    private String subScene;

    public SubscribeScene(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSubScene() {
        return subScene;
    }

    /** The app's page for this custom style, or null when the app has none. */
    public abstract CustomSubscribeUi getCustomUi(int customStyleId);
}
