/*
 * ImageView that hands its size, touches, drawable state and drawing to an Effect built from its
 * XML attributes, and redraws itself whenever the effect reports a change. The typed setters act
 * only when the current effect is a RippleEffect.
 */
package com.hy.sfacer.common.view.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

public class EffectImageView extends ImageView implements Effect.EffectListener {

    /**
     * Starts as the no-op effect so that it is non-null once construction finishes; initEffect
     * then replaces it.
     */
    private Effect effect = Effect.getNoEffect();

    public EffectImageView(Context context) {
        this(context, null);
    }

    public EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEffect(attrs);
    }

    public EffectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEffect(attrs);
    }

    private void initEffect(AttributeSet attrs) {
        effect = Effect.create(attrs, this.getContext());
        // The effect holds this view only weakly through setListener.
        effect.setListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are given in the view's own coordinates, so the origin is always 0,0.
        effect.onBoundsChanged(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so normal click and press handling and its return value are unchanged;
        // the effect sees only down and move positions.
        boolean handle = super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            effect.onTouch(event.getX(), event.getY());
        }
        return handle;
    }

    @Override
    public void draw(Canvas canvas) {
        // The hooks bracket super.draw, so a canvas transform such as ScaleEffect's save, scale
        // and restore covers everything the view draws.
        effect.onPreDraw(canvas);
        super.draw(canvas);
        effect.onPostDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        effect.onPreDispatchDraw(canvas);
        super.dispatchDraw(canvas);
        effect.onPostDispatchDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // This can run from the superclass constructor, before field initializers run, so effect
        // may still be null here.
        if (effect != null) {
            effect.onStateChanged(getDrawableState());
        }
    }

    @Override
    public void onEffectChanged(Effect effect) {
        // Called when the effect changes, such as on each ScaleEffect animation frame; invalidate
        // schedules draw so that the new state is painted.
        invalidate();
    }

    public void setEffectEnabled(boolean enable) {
        // Only disabling is handled: false swaps in the no-op effect, and true leaves the current
        // effect as it is.
        if (!enable) {
            effect = Effect.getNoEffect();
        }
    }

    public Effect getEffect() {
        return effect;
    }

    public void setMask(int resId) {
        // A resId of 0 is ignored; like the other ripple setters, this does nothing when the
        // effect is not a RippleEffect.
        if (resId != 0 && effect instanceof RippleEffect) {
            Drawable mask = ResourcesCompat.getDrawable(getContext().getResources(), resId, null);
            ((RippleEffect) effect).setMask(mask);
        }
    }

    public void setRippleMaxRadius(int radius) {
        if (effect instanceof RippleEffect) {
            ((RippleEffect) effect).setMaxRadius(radius);
        }
    }

    public void setEffectTop(boolean effectTop) {
        if (effect instanceof RippleEffect) {
            ((RippleEffect) effect).setOnTop(effectTop);
        }
    }

    public void setMask(Drawable mask) {
        if (effect instanceof RippleEffect) {
            ((RippleEffect) effect).setMask(mask);
        }
    }

    public void setRipperColor(int color){
        if(effect instanceof RippleEffect){
            ((RippleEffect) effect).setRippleColor(color);
        }
    }
}
