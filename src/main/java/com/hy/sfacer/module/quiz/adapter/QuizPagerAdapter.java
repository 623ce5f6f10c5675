/*
 * Shows a fixed list of pre-built Views as ViewPager pages and uses each View itself as the page
 * key, so adding, removing and matching all act on the same instances.
 */
package com.hy.sfacer.module.quiz.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class QuizPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public QuizPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = pages.get(position);
        // destroyItem removes the View before it can be added again here, because an Android View
        // may have only one parent.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }
}
