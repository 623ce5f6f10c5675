/*
 * Base for visual touch effects that a host view drives through hooks. create picks a concrete
 * effect from XML attributes. The host then forwards its bounds, touch points, drawable states and
 * canvas calls to the effect, and the effect asks for a redraw through the weakly held
 * EffectListener. The four draw hooks do nothing by default.
 */
package com.hy.sfacer.common.view.effect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

public abstract class Effect {

    /**
     * A single shared no-op instance with a null context, handed to every host whose effect is
     * disabled or unset.
     */
    private static final Effect NO_EFFECT = new NoEffect(null);

    protected Context context;
    private WeakReference<EffectListener> listener;

    protected Effect(Context context) {
        this.context = context;
    }

    /**
     * Reads index 0 of the Ripple styleable as the type (default 0x01) and index 2 as the enabled
     * flag (default true). Disabled views and views without attributes get NO_EFFECT; an enabled
     * type 0x02 yields a ScaleEffect.
     */
    protected static Effect create(AttributeSet attrs, Context context) {
        Effect effect;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, com.hy.sfacer.R.styleable.Ripple);
            int type = ta.getInt(0, 0x01);
            boolean enabled = ta.getBoolean(0x02, true);
            if (enabled) {
                effect = createByType(type, context);
            } else {
                effect = NO_EFFECT;
            }
            effect.applyAttributes(attrs);
            ta.recycle();
        } else {
            effect = NO_EFFECT;
        }
        effect.applyAttributes(attrs);
        return effect;
    }

    protected static Effect getNoEffect() {
        return NO_EFFECT;
    }

    /**
     * Maps 0x01 to RippleEffect, 0x02 to ScaleEffect and any other value to the shared no-op
     * effect.
     */
    protected static Effect createByType(int type, Context context) {
        Effect effect;
        switch (type) {
            case 0x01:
                effect = new RippleEffect(context);
                break;
            case 0x02:
                effect = new ScaleEffect(context);
                break;
            default:
                effect = NO_EFFECT;
                break;
        }
        return effect;
    }

    /**
     * Returns null when no listener was set or when it has been garbage collected.
     */
    public EffectListener getListener() {
        if (listener == null) {
            return null;
        }
        return listener.get();
    }

    public void setListener(EffectListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * 应用AttributeSet
     */
    protected abstract void applyAttributes(AttributeSet attrs);

    /**
     * 处理touch事件
     */
    protected abstract void onTouch(float x, float y);

    /**
     * State状态变化
     */
    protected abstract boolean onStateChanged(int[] states);

    protected abstract void onBoundsChanged(int left, int top, int right, int bottom);

    protected void onPreDraw(Canvas canvas) {

    }

    protected void onPostDraw(Canvas canvas) {

    }

    protected void onPreDispatchDraw(Canvas canvas) {

    }

    protected void onPostDispatchDraw(Canvas canvas) {

    }

    protected interface EffectListener {

        void onEffectChanged(Effect effect);
    }
}
