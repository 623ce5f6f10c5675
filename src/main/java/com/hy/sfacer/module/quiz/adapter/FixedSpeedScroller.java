package com.hy.sfacer.module.quiz.adapter;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Every startScroll uses the configured duration, 1000 ms by default, and ignores any duration
 * passed in.
 */
public class FixedSpeedScroller extends Scroller {

    private int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void setViewPagerScroller(ViewPager viewPager) {
        try {
            // Swaps in this scroller through the ViewPager's private field mScroller. On failure the
            // stack trace is printed and the pager keeps its own scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
