/*
 * Runs the aging-together function. With no photo, start opens the camera with the module; with a
 * photo, it wraps the photo's path and pixel size in a single marker on the module and opens this
 * screen. When the intent brings an uploaded S3 image, initData skips the inherited
 * upload-and-detect flow and goes straight to requestReport with the face passed along;
 * needsDetect tells the inherited flow whether to look for a face. requestReport calls
 * generateOldReport, then opens the old-face result and finishes, or shows an exit or retry
 * dialog.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.request.AgeForecastRequest;
import com.hy.sfacer.common.network.result.FaceOldReportResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.module.face.function.AgingTogetherModule;
import com.hy.sfacer.module.face.function.FunctionModule;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Aging together: the photo grows old through the old-face report, which opens its result. With
 * no photo yet it asks the camera first; with detection off the photo is not checked for a face.
 */
public class AgingTogetherDetectActivity extends SimpleDetectActivity {

    public static void start(Activity activity, String photoPath, boolean detectEnabled, FaceInfo face, S3ImageInfo s3Info) {
        AgingTogetherModule module = (AgingTogetherModule) FunctionModule.fromType(15);
        module.setDetectEnabled(detectEnabled);
        if (photoPath == null) {
            FaceCameraActivity.start(activity, module);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image's width and height without allocating its pixels; a file that can't
        // be decoded leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        FunctionModule.FunctionMarker marker = new FunctionModule.FunctionMarker();
        marker.setPosition(options.outWidth, options.outHeight);
        marker.setLabel(photoPath);
        marker.setSize(5);
        List<FunctionModule.FunctionMarker> entries = new ArrayList<>();
        entries.add(marker);
        module.setEntries(entries);

        // The face and S3 extras may be null; initData treats a null S3 image as a cue to fall
        // back to the normal detect flow.
        Intent intent = new Intent(activity, AgingTogetherDetectActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("face", face);
        intent.putExtra("s3", s3Info);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        s3Info = (S3ImageInfo) getIntent().getSerializableExtra("s3");
        if (s3Info == null) {
            super.initData(savedInstanceState);
            return;
        }
        // The photo is already uploaded (and its face known): the report is asked at once.
        module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        requestReport((FaceInfo) getIntent().getSerializableExtra("face"));
    }

    @Override
    protected boolean needsDetect() {
        return ((AgingTogetherModule) module).getDetectEnabled();
    }

    @Override
    protected void requestReport(FaceInfo face) {
        // With no face or no age, both ages start from 0, giving 0 and 30. Otherwise the request
        // spans the face's age to thirty years on, e.g. an age of "25" gives 25 and 55.
        int age = face == null || face.age == null ? 0 : Integer.parseInt(face.age);
        // IoMainTransformer runs the call off the main thread and delivers the result on it, so
        // the callbacks can open screens and dialogs. The subscription is kept with the screen's
        // others.
        addSubscription(ServiceLocator.getFaceApi()
                .generateOldReport(new AgeForecastRequest(this, s3Info, face == null ? null : face.toFaceRect(), age, age + 30,
                        face == null ? null : face.gender, face == null ? null : face.ethnicity, true))
                .compose(new IoMainTransformer<FaceOldReportResult>())
                .subscribe(new Consumer<FaceOldReportResult>() {
                    @Override
                    public void accept(FaceOldReportResult result) {
                        if (result.isSuccess()) {
                            // The module's own openResult is empty: the old-face result shows it.
                            FunctionModule.fromType(4).openResult(AgingTogetherDetectActivity.this, result.getReport(), 0);
                            // Finishing removes this screen, so back from the result does not
                            // return to it.
                            finish();
                        } else if (result.isTimeLimit()) {
                            showExitDialog();
                        } else {
                            showRetryDialog(com.hy.sfacer.R.string.eo, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error gets the same retry dialog as a failed result.
                        showRetryDialog(com.hy.sfacer.R.string.eo, false);
                    }
                }));
    }
}
