/*
 * Base for detection screens that stays registered on the event bus from onCreate to onDestroy. A
 * tagged event with code 3 calls onSubscribed when a subscription is active, and otherwise closes
 * the screen. Back navigation shows a confirm dialog instead of leaving directly. Exit, back and
 * retry dialogs each live in their own field, so a second request is ignored while one is still
 * attached. The leaving paths delete the temporary files listed as labels in the module's entries.
 * Subclasses supply getFaceResult and onSubscribed.
 */
package com.hy.sfacer.activity;

import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.dialog.common.AlertDialogFragment;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.module.face.function.AgingTogetherModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.utils.EventBus;
import com.hy.sfacer.utils.FileUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDetectActivity extends BaseActivity {

    private AlertDialogFragment exitDialog;
    private AlertDialogFragment backDialog;
    private AlertDialogFragment retryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so a destroyed screen receives no more events.
        EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(TaggedValue tagged) {
        // Only code 3 is handled, on the main thread; other codes and null are ignored.
        if (tagged != null && tagged.getCode() == 3) {
            if (SubscribeHelper.getInstance().isSubscribed()) {
                onSubscribed();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only confirming the back dialog does.
        showBackDialog();
    }

    public void showExitDialog() {
        // Skip if the earlier dialog is still attached, so dialogs do not stack.
        if (this.exitDialog != null && this.exitDialog.isAdded()) {
            return;
        }
        this.exitDialog = new AlertDialogFragment.Builder()
                .setTitle(getString(R.string.er))
                .setMessage(getString(R.string.ej))
                .setPositiveText(getString(R.string.p5))
                .setNegativeText(getString(R.string.iw)).build();
        this.exitDialog.setListener(new AlertDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                openSubscribe();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        this.exitDialog.showDialog(this.getSupportFragmentManager());
    }

    /**
     * type selects which dialog showTypedDialog builds. With skipRetry true, confirming only
     * closes the screen and cleans up.
     */
    public void showRetryDialog(final int type, final boolean skipRetry) {
        if (this.retryDialog != null && this.retryDialog.isAdded()) {
            return;
        }

        this.retryDialog = AlertDialogFragment.showTypedDialog(this.getSupportFragmentManager(), type, new AlertDialogFragment.DialogListener() {

            @Override
            public void onCancel() {
                finish();
                deleteTempFiles();
            }

            @Override
            public void onConfirm() {
                if (!skipRetry && getFaceResult() != null) {
                    // Builds a fresh module of the same type. For AgingTogetherModule it copies
                    // the detect-enabled flag so the relaunch keeps that setting.
                    FunctionModule module = FunctionModule.fromType(getFaceResult().getType());
                    if (getFaceResult() instanceof AgingTogetherModule) {
                        ((AgingTogetherModule) module).setDetectEnabled(((AgingTogetherModule) getFaceResult()).getDetectEnabled());
                    }
                    module.launchWithSource(BaseDetectActivity.this, "ERROR_RETRY");
                }

                // Finishing and file cleanup happen whether or not a relaunch was started.
                finish();
                deleteTempFiles();

                super.onConfirm();
            }

        });
    }

    public void showBackDialog() {
        if (this.backDialog != null && this.backDialog.isAdded()) {
            return;
        }
        this.backDialog = new AlertDialogFragment.Builder()
                .setTitle(getString(R.string.er))
                .setMessage(getString(R.string.ep))
                .setPositiveText(getString(R.string.p5))
                .setNegativeText(getString(R.string.iw)).build();
        this.backDialog.setListener(new AlertDialogFragment.DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                finish();
                // The ad manager is told of the exit with code 5 after finish is requested.
                AbstractAdManager.onDetectExit(5);

                deleteTempFiles();
            }
        });
        this.backDialog.showDialog(this.getSupportFragmentManager());
    }

    private void openSubscribe() {
        SubscribeHelper.getInstance().launchSubscribe(this, 4);
    }

    /**
     * Each entry's label is treated as a file path. A null module or null or empty entries delete
     * nothing, and null markers are skipped.
     */
    protected void deleteTempFiles() {
        FunctionModule module = getFaceResult();
        if (module == null || module.getEntries() == null || module.getEntries().isEmpty()) {
            return;
        }

        for (FunctionModule.FunctionMarker marker : (List<FunctionModule.FunctionMarker>) module.getEntries()) {
            if (marker != null) {
                Logger.logDebugArgs("BaseDetectActivity", "delete path = " + marker.getLabel());
                FileUtils.deleteFile(marker.getLabel());
            }
        }
    }

    public abstract void onSubscribed();

    public abstract FunctionModule getFaceResult();
}
