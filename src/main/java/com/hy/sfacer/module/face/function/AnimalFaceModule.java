/*
 * Registers the function of type 17, gated by the ANIMAL_FACE config flag, and launches it through
 * the base camera flow because launch is not overridden. It also holds view state for the
 * function: an offset pair, a scale, a crop pair and a mode. Each value is stored by a plain
 * setter and read back by a getter, and no value is read or checked inside this class.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.ReportResult;

import java.util.List;

public class AnimalFaceModule extends FunctionModule<BaseRequest, BaseDTO> {

    /**
     * Set together with offsetY by setOffset; both default to 0 until then.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Defaults to 0, not 1, until setScale is called.
     */
    private float scale;

    private float cropX;
    private float cropY;

    /**
     * Stored as given; no range is checked here.
     */
    private int mode;

    AnimalFaceModule(Context context, List<FunctionMarker> entries) {
        super(17);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.hp);
        this.description = resources.getString(R.string.hq);
        this.iconRes = R.drawable.m3;

        this.entries = entries;
    }

    @Override
    public void openResult(Activity activity, BaseDTO dto, int adPosition) {

    }

    @Override
    public Observable<? extends ReportResult> requestFor(BaseRequest input) {
        return null;
    }

    @Override
    public boolean isSupported() {
        // The base isVisible also uses this: with the flag off, the module is shown only if the
        // stored report-view count is above 0.
        return FaceConfig.getInstance().isEnabled("ANIMAL_FACE");
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Sets both crop coordinates at once, so a caller cannot change one without passing the other.
     */
    public void setCrop(float cropX, float cropY) {
        this.cropX = cropX;
        this.cropY = cropY;
    }

    public float getCropX() {
        return cropX;
    }

    public float getCropY() {
        return cropY;
    }
}
