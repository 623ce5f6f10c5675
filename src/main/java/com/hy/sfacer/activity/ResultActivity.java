package com.hy.sfacer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.utils.image.ImageLoaderManager;

/**
 * The plain form the result screens share (layout function_result): the function's title, up to
 * three report images loaded through the app's ImageLoaderManager, and the report's values as text.
 * It opens from the detect flow (position 0) and from the report history (position 1) alike, with
 * the module and the report as extras.
 */
public abstract class ResultActivity extends BaseActivity {

    private static final int[] IMAGES = {R.id.result_image_a, R.id.result_image_b, R.id.result_image_c};

    @Override
    protected int getLayoutId() {
        return R.layout.function_result;
    }

    protected FunctionModule getModule() {
        return (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getReport() {
        return (T) getIntent().getSerializableExtra("report");
    }

    /** Shows the module's title, the values and the report's images (one missing is skipped). */
    protected void showResult(CharSequence values, String... imageUrls) {
        ((TextView) findViewById(R.id.result_title)).setText(getModule().getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(values);
        for (int i = 0; i < imageUrls.length && i < IMAGES.length; i++) {
            showImage(IMAGES[i], imageUrls[i]);
        }
    }

    protected void showImage(int id, String url) {
        if (url == null) {
            return;
        }
        ImageView view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().load(this, url, new RequestOptions().placeholder(R.drawable.result_placeholder), view);
    }
}
