/*
 * Defines feature type 17, which the ANIMAL_FACE config flag switches on or off. Callers store a
 * point, a variant, a scale and an offset on the instance and read them back later. It does not
 * override start, so it opens the base camera screen. Every field starts at zero until its setter
 * is called.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.event.ModuleEvent;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.BaseResult;

import java.util.List;

public class AnimalFunction extends FaceFunction<BaseRequest, ModuleEvent> {
    /**
     * Set as a pair through setPoint and read back separately through getPointX and getPointY.
     */
    private float pointX;
    private float pointY;

    /**
     * All four fields are primitives, so each reads 0 or 0.0f until its setter runs.
     */
    private int variant;
    private float scale;
    private float offsetX;
    private float offsetY;

    AnimalFunction(Context context, List<FaceTag> tags) {
        super(17);

        Resources resource = context.getResources();
        title = resource.getString(R.string.he);
        description = resource.getString(R.string.hf);
        iconRes = R.drawable.lr;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // FunctionConfig is asked on every call instead of the result being cached, so a change in
        // the config shows up the next time this is called.
        return FunctionConfig.getInstance().isEnabled("ANIMAL_FACE");
    }

    public void setPoint(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Writes both offsets in one call, so they can never be set one at a time.
     */
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public io.reactivex.Observable<? extends BaseResult> request(BaseRequest baseRequest) {
        return null;
    }

    @Override
    public void showResult(Activity activity, ModuleEvent baseEvent, int position) {
    }
}
