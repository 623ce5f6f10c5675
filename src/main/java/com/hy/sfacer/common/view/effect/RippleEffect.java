/*
 * Draws pressed and focused ripple feedback for a host view. State sets reach onStateChanged,
 * which derives pressed and focused flags. Pressing starts an active Ripple at the pending touch
 * point or the center, and releasing moves it into the exitingRipples array until removeRipple
 * drops it. Focus shows or hides a shared RippleBackground. Bounds from onBoundsChanged are copied
 * into effectBounds and pushed to every ripple. drawEffect runs before or after the host's
 * dispatched content depending on drawOnTop, clips to the old and new ripple area, and paints
 * every ripple with one shared paint, optionally through an alpha mask bitmap.
 */
package com.hy.sfacer.common.view.effect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

import com.cs.bd.c.a.f_2;
import com.hy.sfacer.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class RippleEffect extends Effect {
    /**
     * Held weakly so this effect does not keep the listener alive; getListener2 returns null once
     * it is collected.
     */
    private WeakReference<RippleListener> listenerRef2;
    private boolean focused;
    private boolean pressed;

    /**
     * Last state set seen, so onStateChanged can skip a state set equal to the one already
     * applied.
     */
    private int[] stateSet = StateSet.WILD_CARD;

    private float density;

    private Ripple activeRipple;
    private RippleBackground background;
    /**
     * Ripples that are fading out, packed at the front of a fixed array of 10; exitingCount is the
     * number of live entries.
     */
    private Ripple[] exitingRipples;
    private int exitingCount = 0;

    private int rippleColor = Ripple.DEFALUT_COLOR;
    private Paint paint;
    private boolean boundsLocked;
    private final Rect tempRect = new Rect();
    private final Rect effectBounds = new Rect();
    /**
     * Latest bounds from onBoundsChanged, created lazily; computeBounds and updateMask read it
     * through getBounds2.
     */
    private Rect boundsRect;

    /**
     * Area covered by ripples in the previous computeBounds call, kept so that area is cleared on
     * the next frame.
     */
    private final Rect dirtyRect = new Rect();
    private final Rect unionRect = new Rect();

    /**
     * Despite its name, true means the mask is up to date and updateMask returns at once; setting
     * it false forces the next updateMask to redraw the mask.
     */
    private boolean maskDirty;
    private Matrix shaderMatrix;
    private Drawable mask;
    private Canvas maskCanvas;
    private Bitmap maskBitmap;
    private PorterDuffColorFilter colorFilter;
    private BitmapShader shader;

    /**
     * Passed to every ripple and the background in setup; -1 is the default when no radius is
     * given.
     */
    private int maxRadius = -1;

    /**
     * Set by onTouch when a touch point is waiting to become the start point of the next ripple;
     * spawnRipple consumes and clears it.
     */
    private boolean pendingHotspot;
    // touch location
    private float touchX, touchY;
    private boolean drawOnTop = false;

    public RippleEffect(Context context) {
        this(context, f_2.a);
    }

    public RippleEffect(Context context, float density) {
        super(context);
        this.density = density;
    }

    /**
     * Linear search by identity over the live part of exitingRipples; returns -1 when the ripple
     * is not there.
     */
    private int indexOfRipple(Ripple ripple) {
        final Ripple[] ripples = exitingRipples;
        final int count = exitingCount;
        for (int i = 0; i < count; i++) {
            if (ripples[i] == ripple) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the background ripple, creating it on first use.
     */
    private void enterBackground(boolean focused) {
        // Created lazily and reused, so later focus changes only re-run setup and enter on the
        // same background.
        if (background == null) {
            background = new RippleBackground(this, effectBounds);
        }
        background.setup(maxRadius, density);
        background.enter(focused);
    }

    private void prepareDraw() {

    }

    /**
     * Returns the clip rectangle for this frame: the previous dirty area, which must be repainted
     * to erase old ripple pixels, joined with the area of every exiting ripple and the background.
     * Ripple bounds are relative to the center, so each is offset by the center of effectBounds.
     * For example, with effectBounds of 0,0,200,100, a ripple bound of -30,-30,30,30 becomes
     * 70,20,130,80.
     */
    private Rect computeBounds() {
        if (canDraw()) {
            final Rect dirtyBounds = dirtyRect;
            final Rect drawingBounds = unionRect;

            // Start with old dirty bounds.
            drawingBounds.set(dirtyBounds);

            // The old dirty bounds define an area that we need to clear.
            dirtyBounds.setEmpty();

            final int cX = (int) effectBounds.exactCenterX();
            final int cY = (int) effectBounds.exactCenterY();
            final Rect rippleBounds = tempRect;
            // Only exiting ripples and the background are added here; the active ripple does not
            // contribute to the dirty area.
            final Ripple[] exitingRipples = this.exitingRipples;
            final int count = exitingCount;

            for (int i = 0; i < count; i++) {
                exitingRipples[i].getBounds(rippleBounds);
                rippleBounds.offset(cX, cY);
                dirtyBounds.union(rippleBounds);
            }

            final RippleBackground bg = background;
            if (bg != null) {
                bg.getBounds(rippleBounds);
                rippleBounds.offset(cX, cY);
                dirtyBounds.union(rippleBounds);
            }

            // Union the new dirty bounds with the rest of the drawing region.
            drawingBounds.union(dirtyBounds);
            return drawingBounds;
        } else {
            return getBounds2();
        }
    }

    private void drawMaskColor(Canvas canvas) {
    }

    /**
     * Draws nothing unless there is an active ripple, an exiting ripple, or a background that
     * wants drawing. The canvas is moved to the center of effectBounds because ripples draw
     * relative to it, and the translation is undone at the end so later drawing is not shifted.
     */
    private void drawRipples(Canvas canvas) {
        final Ripple active = activeRipple;
        final RippleBackground bg = background;
        final int count = exitingCount;
        if (active != null || count > 0 || (bg != null && bg.shouldDraw())) {
            final float x = effectBounds.exactCenterX();
            final float y = effectBounds.exactCenterY();

            canvas.translate(x, y);

            updateMask();

            if (shader != null) {
                // The mask bitmap is in view coordinates while the canvas is now centered, so the
                // shader is shifted back by the same amount to line up.
                shaderMatrix.setTranslate(-x, -y);
                shader.setLocalMatrix(shaderMatrix);
            }

            final int origAlpha = Color.alpha(rippleColor);
            // The shift binds after the division, so half the alpha lands in the top byte. With an
            // alpha of 255, this gives 127 << 24, which is 0x7F000000.
            final int halfAlpha = origAlpha / 2 << 24;
            final Paint p = getPaint();

            // With a mask, the paint draws only the half alpha through the bitmap shader, and the
            // SRC_IN filter paints the ripple color where the mask is opaque.
            if (colorFilter != null) {
                // Clip the ripple paint to the mask bitmap.
                p.setColor(halfAlpha);
                p.setColorFilter(colorFilter);
                p.setShader(shader);
            } else {
                // Plain ripple color at half its alpha.
                p.setColor(halfAlpha | (rippleColor & 0xFFFFFF));
                p.setColorFilter(null);
                p.setShader(null);
            }


            // Draw ripple background and ripples.
            if (bg != null) {
                if (bg.shouldDraw()) {
                    bg.draw(canvas, p);
                }
            }

            // Order sets the layering: background first, then exiting ripples in array order, then
            // the active ripple on top.
            if (count > 0) {
                final Ripple[] ripples = exitingRipples;
                for (int i = 0; i < count; i++) {
                    ripples[i].draw(canvas, p);
                }
            }
            if (active != null) {
                active.draw(canvas, p);
            }
            canvas.translate(-x, -y);
        }
    }

    private boolean canDraw() {
        return true;
    }

    private Rect getBounds2() {
        if (boundsRect == null) {
            boundsRect = new Rect();
        }
        return boundsRect;
    }

    private void drawMaskDrawable(Canvas canvas) {
        if (mask != null) {
            mask.draw(canvas);
        }
    }

    /**
     * Regenerates the mask bitmap, shader and color filter when they are out of date.
     */
    private void updateMask() {
        // Skips all work while the mask is marked current, so the bitmap is rebuilt only after
        // bounds or mask changes clear the flag.
        if (maskDirty) {
            return;
        }

        final int maskType = getMaskMode();
        if (maskType == -1) {
            return;
        }

        // Marked current before the early returns below, so an empty or unneeded mask is not
        // recomputed on every frame.
        maskDirty = true;

        final Rect bounds = getBounds2();
        // Mode 0 or empty bounds need no bitmap, so any existing one is recycled and the shader,
        // canvas, matrix and filter are dropped, which makes drawRipples use the plain color path.
        if (maskType == 0 || bounds.isEmpty()) {
            if (maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
                shader = null;
                maskCanvas = null;
            }
            shaderMatrix = null;
            colorFilter = null;
            return;
        }

        // Ensure we have a correctly-sized bitmap and shader.
        if (maskBitmap == null || maskBitmap.getWidth() != bounds.width()
                || maskBitmap.getHeight() != bounds.height()) {
            if (maskBitmap != null) {
                maskBitmap.recycle();
            }

            maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(),
                    Bitmap.Config.ALPHA_8);
            shader = new BitmapShader(maskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            maskCanvas = new Canvas(maskBitmap);
        } else {
            // Clear existing bitmap.
            maskBitmap.eraseColor(Color.TRANSPARENT);
        }

        if (shaderMatrix == null) {
            shaderMatrix = new Matrix();
        } else {
            shaderMatrix.reset();
        }

        if (colorFilter == null) {
            // Forces full opacity on the ripple color; the filter is kept once built, so later
            // color changes do not update it.
            final int maskColor = 0xFF000000 | rippleColor;
            colorFilter = new PorterDuffColorFilter(maskColor, PorterDuff.Mode.SRC_IN);
        }

        // Draw mask.
        final int left = bounds.left;
        final int top = bounds.top;
        // The mask drawable's bounds are in view coordinates while the bitmap starts at 0,0, so
        // the canvas is shifted by the bounds' origin and shifted back after drawing.
        maskCanvas.translate(-left, -top);
        if (maskType == 2) {
            drawMaskDrawable(maskCanvas);
        } else if (maskType == 1) {
            drawMaskColor(maskCanvas);
        }
        maskCanvas.translate(left, top);
    }

    /**
     * Returns the current mask type.
     * <ul>
     * <li><code>-1</code> if no mask is required
     * <li><code>0</code> if no mask drawable is set or it is opaque
     * <li><code>2</code> if the drawable mask is required
     * </ul>
     *
     * @return the current mask type
     */
    private int getMaskMode() {
        // Check whether we actually need a mask.
        if (activeRipple == null && exitingCount <= 0
                && (background == null || !background.isVisible())) {
            // We either don't have any ripples or they're not visible.
            return -1;
        }

        // A mask that reports itself opaque covers everything, so it is treated the same as having
        // no mask (mode 0); any other opacity needs the bitmap (mode 2).
        if (mask != null) {
            switch (mask.getOpacity()) {
                case PixelFormat.OPAQUE:
                    return 0;
                default:
                    return 2;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the lazily created fill paint with anti-aliasing enabled.
     */
    private Paint getPaint() {
        Paint p = paint;
        if (p == null) {
            paint = p = new Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
        }
        return p;
    }

    private void exitBackground() {
        if (background != null) {
            background.exit();
        }
    }

    private void spawnRipple() {
        // Refuses to start a ripple while 10 ripples are still exiting, which keeps exitRipple
        // from writing past the end of the fixed array.
        if (exitingCount >= 10) {
            // No room left for another exiting ripple.
            return;
        }

        if (activeRipple == null) {
            final float x, y;
            // A stored touch point is used once; without one, the ripple starts at the center of
            // effectBounds.
            if (pendingHotspot) {
                pendingHotspot = false;
                x = touchX;
                y = touchY;
            } else {
                // in the center
                x = effectBounds.exactCenterX();
                y = effectBounds.exactCenterY();
            }

            activeRipple = new Ripple(this, effectBounds, x, y);
        }
        // Setup and enter also run when an active ripple already exists, restarting its entry with
        // the current radius and density.
        activeRipple.setup(maxRadius, density);
        activeRipple.enter();
    }

    private void exitRipple() {
        if (activeRipple != null) {
            if (exitingRipples == null) {
                // Sized to match the limit of 10 checked in spawnRipple.
                exitingRipples = new Ripple[10];
            }
            // The ripple stays drawn from the exiting array until it is passed back to
            // removeRipple.
            exitingRipples[exitingCount++] = activeRipple;

            activeRipple.exit();
            activeRipple = null;
        }
    }

    /**
     * Tells every exiting ripple, the active ripple and the background that the hotspot bounds
     * changed, so they can read the new effectBounds.
     */
    private void notifyBoundsChanged() {
        final int count = exitingCount;
        final Ripple[] ripples = exitingRipples;
        for (int i = 0; i < count; i++) {
            ripples[i].onHotspotBoundsChanged();
        }
        if (activeRipple != null) {
            activeRipple.onHotspotBoundsChanged();
        }
        if (background != null) {
            background.onHotspotBoundsChanged();
        }
    }

    @Override
    public void onTouch(float x, float y) {
        // The point is stored only while there is no active ripple or no background; otherwise it
        // is only used to move the active ripple.
        if (activeRipple == null || background == null) {
            this.touchX = x;
            this.touchY = y;
            pendingHotspot = true;
        }
        if (activeRipple != null) {
            activeRipple.move(x, y);
        }
    }

    public void setRippleColor(int color) {
        this.rippleColor = color;
    }

    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom) {
        if (boundsRect == null) {
            boundsRect = new Rect();
        }
        // Does nothing when the bounds are unchanged. A change from non-empty bounds notifies
        // first, so the old area can be invalidated, and onBoundsChanged(Rect) notifies again with
        // the new area.
        if (boundsRect.left != left
                || boundsRect.top != top
                || boundsRect.right != right
                || boundsRect.bottom != bottom) {
            if (!boundsRect.isEmpty()) {
                notifyChanged();
            }
            boundsRect.set(left, top, right, bottom);

            if (mask != null) {
                mask.setBounds(left, top, right, bottom);
                // New bounds change the mask drawable's layout, so the mask bitmap is marked for
                // rebuild.
                maskDirty = false;
            }
            onBoundsChanged(boundsRect);
        }
    }

    protected void onBoundsChanged(Rect bounds) {
        // While boundsLocked is set, the ripple geometry keeps its old effectBounds, but listeners
        // are still notified.
        if (!boundsLocked) {
            effectBounds.set(bounds);
            notifyBoundsChanged();
        }
        notifyChanged();
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    /**
     * Specifies a drawable to mask the ripple.
     *
     * @param mask drawable to use for masking, setting to null will remove the
     *             mask
     */
    public void setMask(Drawable mask) {
        this.mask = mask;
        // Before any bounds arrive, the mask is only stored; its bounds are set and the bitmap
        // invalidated once bounds are known.
        if (boundsRect != null) {
            if (this.mask != null) {
                maskDirty = false;
                mask.setBounds(boundsRect);
            }
        }
    }

    @Override
    protected void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            Context context = this.context;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ripple);
            // A color of 0 leaves the current ripple color unchanged; the on-top flag, mask and
            // max radius are always applied, using false, null and -1 when they are absent.
            int color = a.getColor(1, 0);
            if (color != 0) {
                setRippleColor(color);
            }
            boolean onTop = a.getBoolean(5, false);
            setOnTop(onTop);
            Drawable mask = a.getDrawable(3);
            setMask(mask);
            int maxRadius = a.getDimensionPixelSize(4, -1);
            setMaxRadius(maxRadius);
            // Returns the typed array to the framework; it must not be read after this.
            a.recycle();
        }
    }

    /**
     * Removes a ripple from the exiting ripples list.
     *
     * @param ripple to remove
     */
    void removeRipple(Ripple ripple) {
        final Ripple[] ripples = exitingRipples;
        final int count = exitingCount;
        final int index = indexOfRipple(ripple);

        if (index >= 0) {
            // Closes the gap by shifting the later entries down one slot. For example, with 3
            // entries, removing index 0 moves entries 1 and 2 into 0 and 1, clears slot 2 and
            // leaves a count of 2.
            System.arraycopy(ripples, index + 1, ripples, index, count - (index + 1));
            ripple.clear();
            ripples[count - 1] = null;
            exitingCount--;
            notifyChanged();
        }
    }

    public void setOnTop(boolean onTop) {
        this.drawOnTop = onTop;
    }

    protected void setFocusState(boolean focused, boolean animated) {
        if (this.focused != focused) {
            this.focused = focused;
            if (focused) {
                enterBackground(animated);
            } else {
                exitBackground();
            }
        }
    }

    @Override
    public boolean onStateChanged(int[] stateSet) {
        if (!Arrays.equals(this.stateSet, stateSet)) {
            this.stateSet = stateSet;
            return updateState(stateSet);
        }
        return false;
    }

    /**
     * Pressed counts only when enabled is also in the set. The background shows while focused or
     * while enabled and pressed, and the animated argument is true only when focus is the cause.
     * This always returns true, so the caller redraws after any new state set.
     */
    protected boolean updateState(int[] stateSet) {
        boolean enabled = false;
        boolean pressed = false;
        boolean focused = false;

        // State sets list active states as positive attribute ids, so a negated id such as
        // -state_pressed does not match here.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused) {
                focused = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            }
        }
        setPressedState(enabled && pressed);
        setFocusState(focused || (enabled && pressed), focused);
        return true;
    }

    protected void setPressedState(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            if (pressed) {
                spawnRipple();
            } else {
                exitRipple();
            }
        }
    }

    public void notifyChanged() {
        // Both listeners are told: the ripple-specific one first, then the general effect
        // listener.
        RippleListener listener2 = getListener2();
        if (listener2 != null) {
            listener2.onRippleChanged(this);
        }
        EffectListener listener = getListener();
        if (listener != null) {
            listener.onEffectChanged(this);
        }
    }

    @Override
    protected void onPreDispatchDraw(Canvas canvas) {
        // Drawn before the dispatched content unless on-top is set, in which case
        // onPostDispatchDraw draws it.
        if (!drawOnTop) {
            drawEffect(canvas);
        }
    }

    public RippleListener getListener2() {
        if (listenerRef2 != null) {
            return listenerRef2.get();
        } else {
            return null;
        }
    }

    @Override
    protected void onPostDispatchDraw(Canvas canvas) {
        if (drawOnTop) {
            drawEffect(canvas);
        }
    }

    public void drawEffect(Canvas canvas) {
        prepareDraw();
        final Rect bounds = computeBounds();
        // The clip is undone with restoreToCount, so the host's own drawing is not limited to the
        // ripple area.
        final int saveCount = canvas.save();
        canvas.clipRect(bounds);
        drawMaskColor(canvas);
        drawRipples(canvas);
        canvas.restoreToCount(saveCount);
    }

    public interface RippleListener {
        void onRippleChanged(RippleEffect effect);
    }
}
