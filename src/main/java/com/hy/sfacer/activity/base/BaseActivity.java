/*
 * Template for activities: onCreate runs preInit, then inflates the layout from getLayoutId and
 * binds views with ButterKnife, then initData, so subclasses only fill these hooks. Rx
 * subscriptions added through addSubscription are cleared in onDestroy, and one loading dialog is
 * created on first use and reused by showLoading and hideLoading.
 */
package com.hy.sfacer.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.hy.sfacer.dialog.TipDialogFragment;

public abstract class BaseActivity extends AppCompatActivity {

    protected final String tag = getClass().getSimpleName();
    protected CompositeDisposable subscriptions = new CompositeDisposable();
    private TipDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 skips both setContentView and view binding, while initData still runs.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    protected void preInit(Bundle savedInstanceState) {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    public void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every added subscription, so their callbacks stop once the activity is
        // gone.
        subscriptions.clear();
    }

    /**
     * show loading dialog
     *
     * @param cancelable 是否可以被取消
     */
    public void showLoading(boolean cancelable) {
        // The cancelable flag only takes effect when the dialog is first created; later calls
        // reuse that dialog unchanged.
        if (loadingDialog == null) {
            loadingDialog = TipDialogFragment.newInstance(getSupportFragmentManager(), cancelable);
        }
        // The isAdded check prevents showing the same fragment a second time while it is still
        // attached.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * hide loading dialog
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }
}
