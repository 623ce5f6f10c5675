package com.hy.sfacer.activity;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;

/**
 * The launcher: the home screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
