/*
 * Draws a vertical wheel picker of strings that the user drags, flings or taps, with the centered
 * row largest and most opaque. Touch moves set scrollOffset from the press point, and
 * notifyScrollChanged turns that into a whole-row indexOffset and redraws. snapToItem rounds to
 * the nearest row, commits selectedIndex and zeroes all offsets. Flings and scrollToIndex run
 * through one Scroller that computeScroll polls each frame, ending in the same snap.
 * getWrappedIndex wraps past the ends when loop is set and clamps otherwise, and onDraw repeats
 * the same wrap.
 */
package com.hy.sfacer.module.face.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.hy.sfacer.R;

import java.util.ArrayList;

public class EasyPickerView extends View {

    /**
     * Gets onScrolled whenever the pointed-at row changes during motion, and onSettled after every
     * snap; may be null.
     */
    private OnScrollChangedListener listener;

    private ArrayList<String> items = new ArrayList<>();

    /**
     * Set once a drag exceeds touchSlop and kept until ACTION_UP, so later small moves still
     * scroll; a release without it counts as a tap.
     */
    private boolean moved = false;

    private int textSize;
    private int textColor;
    /**
     * setDataList only ever raises this, so the measured width never shrinks when a shorter list
     * is set.
     */
    private float maxTextWidth;
    private int itemSpacing;
    /**
     * Scale of the centered row; rows one pitch or more from center are drawn at scale 1.
     */
    private float maxScale;
    private float minAlpha;
    private boolean loop;
    private int visibleItems;

    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    /**
     * Full font height at the base textSize; plus itemSpacing it is the row pitch used everywhere.
     */
    private int textHeight;
    private int contentWidth;
    private int contentHeight;
    private int centerX;
    private int centerY;

    private int selectedIndex;

    private float downY;
    /**
     * Pixels the content has moved from rest, positive when dragged down toward earlier items.
     */
    private float scrollOffset;
    /**
     * The Scroller runs from 0, so computeScroll adds its position to this starting offset.
     */
    private float flingStartOffset;
    /**
     * Whole rows inside scrollOffset, truncated toward zero; the pointed-at index is selectedIndex
     * - indexOffset.
     */
    private int indexOffset;
    private float adjustment;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by styleable index; without them the picker uses 16sp black text,
        // 20dp spacing, maxScale 2, minAlpha 0.4, looping on and 3 visible rows.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyleAttr, 0);
        textSize = typedArray.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(2, Color.BLACK);
        itemSpacing = typedArray.getDimensionPixelSize(5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        maxScale = typedArray.getFloat(3, 2);
        minAlpha = typedArray.getFloat(4, 0.4f);
        loop = typedArray.getBoolean(1, true);
        visibleItems = typedArray.getInteger(0, 3);
        typedArray.recycle();

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        fontMetrics = textPaint.getFontMetrics();
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);

        scroller = new Scroller(context);

        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY width is kept; any other mode uses the widest text at maxScale plus
        // padding, even past the offered size.
        contentWidth = (int) (maxTextWidth * maxScale + getPaddingLeft() + getPaddingRight());
        width = widthMode == MeasureSpec.EXACTLY ? width : contentWidth;

        // height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. 3 rows with textHeight 40 and itemSpacing 20 give 180 px of content before padding.
        contentHeight = textHeight * visibleItems + itemSpacing * visibleItems;
        height = heightMode == MeasureSpec.EXACTLY ? height : contentHeight + getPaddingTop() + getPaddingBottom();

        centerX = width / 2;
        centerY = height / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Blocks ancestor interception for every event, so a scrolling parent cannot take vertical
        // drags away from the wheel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackMotion(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Touching during a fling or programmatic scroll halts it and settles on the
                // nearest row first.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    snapToItem();
                }
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Always measured from the press point, not from the previous move.
                scrollOffset = event.getY() - downY;
                if (moved || Math.abs(scrollOffset) > touchSlop) {
                    moved = true;
                    notifyScrollChanged();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Velocity in px/s capped at maxFlingVelocity, damped to two thirds before the
                // minimum check.
                int velocityY = getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    flingStartOffset = scrollOffset;
                    // The fling has no bounds; in non-loop mode notifyScrollChanged stops it by
                    // snapping at the list ends.
                    scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {
                    snapToItem();
                }

                // A tap in the top third of contentHeight steps to the previous item, in the
                // bottom third to the next; with contentHeight 180, a press at y 50 calls
                // scrollBy(-1).
                if (!moved) {
                    if (downY < contentHeight / 3) {
                        scrollBy(-1);
                    } else if (downY > contentHeight * 2 / 3) {
                        scrollBy(1);
                    }
                }
                moved = false;
                releaseVelocityTracker();
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || items.size() <= 0) {
            return;
        }

        // Clips to the content box so the spare rows drawn beyond each edge are cut off.
        canvas.clipRect(centerX - contentWidth / 2, centerY - contentHeight / 2,
                centerX + contentWidth / 2, centerY + contentHeight / 2);

        int num = items.size();
        int drawItemHeight = textHeight + itemSpacing;
        // With 3 visible rows i runs from -2 to 2, one spare row each way so rows scrolling in are
        // already drawn.
        int drawItemCount = visibleItems / 2 + 1;
        for (int i = -drawItemCount; i <= drawItemCount; i++) {
            int index = selectedIndex - indexOffset + i;
            if (loop) {
                if (index < 0) {
                    index = index + 1;
                    index = this.items.size() + index % this.items.size() - 1;
                } else if (index > this.items.size() - 1) {
                    index = index % this.items.size();
                }
            }

            // In non-loop mode indexes past the ends are skipped, leaving blank rows.
            if (index < 0 || index >= num) {
                continue;
            }

            // Only the leftover fraction of scrollOffset shifts rows, since whole rows are in the
            // index; pitch 60 and scrollOffset 130 give indexOffset 2 and a 10 px shift.
            int drawItemOffsetY = (int) (i * drawItemHeight + centerY + scrollOffset % drawItemHeight);
            // Scale falls linearly from maxScale at center to 1 one pitch away; with maxScale 2
            // and a row half a pitch off, scale is 1.5 and alpha with minAlpha 0.4 is 0.7.
            float scale = 1 - Math.abs(drawItemOffsetY - centerY) * 1.0f / drawItemHeight;
            scale = (maxScale - 1) * scale + 1;
            scale = scale < 1 ? 1 : scale;

            float alpha = minAlpha;
            // Avoids dividing by zero when maxScale is 1; every row then uses minAlpha.
            if (maxScale != 1) {
                alpha = alpha + (1 - alpha) * ((scale - 1) / (maxScale - 1));
            }

            textPaint.setTextSize(textSize * scale);
            textPaint.setAlpha((int) (alpha * 255));
            Paint.FontMetrics fm = textPaint.getFontMetrics();

            String text = items.get(index);
            float textWidth = textPaint.measureText(text);
            float drawItemX = centerX - textWidth / 2;
            // Moving the baseline by half of ascent plus descent centers the glyphs on the row's
            // y.
            float drawItemY = drawItemOffsetY - (fm.ascent + fm.descent) / 2;

            canvas.drawText(text, drawItemX, drawItemY, textPaint);
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, notifyScrollChanged posts the next frame; on the frame it
        // finishes, the wheel snaps.
        if (scroller.computeScrollOffset()) {
            scrollOffset = flingStartOffset + scroller.getCurrY();
            if (!scroller.isFinished()) {
                notifyScrollChanged();
            } else {
                snapToItem();
            }
        }
    }

    private void trackMotion(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int getScrollYVelocity() {
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    private void notifyScrollChanged() {
        // Calculate the item being pointed at
        int drawItemHeight = textHeight + itemSpacing;
        int indexDiff = (int) (scrollOffset / drawItemHeight);
        // Without loop, pointing past either end snaps at once; with loop any offset is allowed.
        if (!loop && (selectedIndex - indexDiff < 0 || selectedIndex - indexDiff >= items.size())) {
            snapToItem();
            return;
        }

        // The listener hears only whole-row changes, not every pixel.
        if (indexOffset != indexDiff) {
            indexOffset = indexDiff;
            if (listener != null) {
                listener.onScrolled(getWrappedIndex(-indexOffset));
            }
        }
        postInvalidate();
    }

    private void snapToItem() {
        // Snap scroll to the nearest item
        int drawItemHeight = textHeight + itemSpacing;
        // Java's remainder keeps the sign, so both directions are checked against half a pitch.
        // E.g. pitch 60, scrollOffset 100: indexOffset 1, leftover 40 > 30, so indexOffset becomes
        // 2 and the item two above is selected.
        float offset = scrollOffset % drawItemHeight;

        if (offset > 0.5f * drawItemHeight) {
            indexOffset++;
        } else if (offset < -0.5f * drawItemHeight) {
            indexOffset--;
        }

        // Must run before resetScroll, which zeroes the indexOffset this reads.
        selectedIndex = getWrappedIndex(-indexOffset);
        adjustment = indexOffset * drawItemHeight - scrollOffset;
        scrollOffset += adjustment;

        // Fires on every snap, even when the selection is unchanged.
        if (listener != null) {
            listener.onSettled(selectedIndex);
        }
        resetScroll();
        postInvalidate();
    }

    private int getWrappedIndex(int offset) {
        // With loop, e.g. 5 items, selectedIndex 1, offset -3: -2 becomes -1, then 5 + (-1) - 1 =
        // 3, a true modulo for negatives.
        int wrappedIndex = selectedIndex + offset;
        if (loop) {
            if (wrappedIndex < 0) {
                wrappedIndex = wrappedIndex + 1;
                wrappedIndex = items.size() + wrappedIndex % items.size() - 1;
            } else if (wrappedIndex > items.size() - 1) {
                wrappedIndex = wrappedIndex % items.size();
            }
        } else {
            if (wrappedIndex < 0) {
                wrappedIndex = 0;
            } else if (wrappedIndex > items.size() - 1) {
                wrappedIndex = items.size() - 1;
            }
        }
        return wrappedIndex;
    }

    private void resetScroll() {
        scrollOffset = 0;
        flingStartOffset = 0;
        indexOffset = 0;
        adjustment = 0;
    }

    public void setDataList(ArrayList<String> itemList) {
        this.items.clear();
        // The list is copied, so later changes to itemList do not reach the wheel.
        this.items.addAll(itemList);
        if (itemList != null && itemList.size() > 0) {
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                // Measured at textPaint's current size, which onDraw leaves at the last drawn
                // row's scale.
                float width = textPaint.measureText(itemList.get(i));
                if (width > maxTextWidth) {
                    maxTextWidth = width;
                }
            }
            selectedIndex = 0;
        }
        // Layout is requested because the measured width depends on maxTextWidth.
        requestLayout();
        invalidate();
    }

    public int getCurIndex() {
        // During motion this is the row pointed at, not yet committed.
        return getWrappedIndex(-indexOffset);
    }

    public void scrollToIndex(int index) {
        if (index < 0 || index >= items.size() || selectedIndex == index) {
            return;
        }

        // Stopping and settling first means the distance below starts from rest, with
        // flingStartOffset 0.
        if(!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        snapToItem();

        int drawItemHeight = textHeight + itemSpacing;
        int to = 0;
        if (!loop) {
            // Positive distances move content down toward earlier items, hence selectedIndex -
            // index.
            to = (selectedIndex - index) * drawItemHeight;
        } else {
            // With loop the shorter way round wins; with 10 items, from 2 to 8 directly is 6 rows
            // but back through 1, 0, 9 is 4, so to becomes +4 pitches.
            int indexDiff = selectedIndex - index;
            if (indexDiff > 0) {
                int anticlockwise = Math.abs(indexDiff) * drawItemHeight;
                int clockwise = drawItemHeight * (items.size() - Math.abs(indexDiff));
                to = anticlockwise < clockwise ? anticlockwise : -clockwise;
            } else {
                int anticlockwise =  Math.abs(indexDiff) * drawItemHeight;
                int clockwise = drawItemHeight * (items.size() - Math.abs(indexDiff));
                to = anticlockwise < clockwise ? -anticlockwise : clockwise;
            }
        }

        scroller.startScroll(0, 0, 0, to, 500);
        invalidate();
    }

    public void scrollBy(int shift) {
        // shift counts rows from the selection: 1 is next, -1 previous, wrapped or clamped.
        scrollToIndex(getWrappedIndex(shift));
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrolled(int scrolledIndex);
        void onSettled(int curIndex);
    }
}
