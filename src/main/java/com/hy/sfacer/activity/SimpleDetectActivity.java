/*
 * Drives one photo from the module through upload, face detect and report. upload stores the S3
 * info. detect, which is skipped for a hand, passes the first face on. requestReport builds the
 * body with buildRequest, chosen by module type, then opens the result and closes this screen.
 * onSubscribed restarts from detect with the stored upload.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.ExoticLooksReport;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.request.AgeForecastRequest;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.DailyFaceReportRequest;
import com.hy.sfacer.common.network.request.GenderFaceRequest;
import com.hy.sfacer.common.network.request.GenderImageRequest;
import com.hy.sfacer.common.network.request.GroupListRequest;
import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.result.FaceDetectResult;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.HandModule;
import com.hy.sfacer.utils.s3.AmazonS3Utils;
import com.hy.sfacer.utils.s3.AmazonS3Utils.AmazonUploadInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The single-photo detect screen: uploads the module's photo, detects the face in it, asks the
 * module for its report and opens the module's result. A failed step offers the retry dialog; a
 * used-up free quota (TIME_LIMIT) offers the subscription. A failed face detect is reported with the server's code.
 */
public class SimpleDetectActivity extends BaseDetectActivity {

    /** Pixel size and path of the photo. */
    public static class ImageInfo {
        /**
         * Width and height come from the marker's x and y.
         */
        public int width;
        public int height;
        public String path;
    }

    /**
     * Read from the intent in initData. Its type chooses the request body and its requestFor the
     * endpoint.
     */
    protected FunctionModule module;
    protected ImageInfo imageInfo = new ImageInfo();
    /**
     * Set once the upload succeeds and null until then, which onSubscribed checks.
     */
    protected S3ImageInfo s3Info;

    public static void start(Activity activity, FunctionModule module) {
        Intent intent = new Intent(activity, SimpleDetectActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_detect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        // The first entry holds the photo: its x and y fill width and height, and its label is the
        // file path both shown and uploaded.
        FunctionModule.FunctionMarker marker = module.getFirstEntry();
        imageInfo.width = marker.getX();
        imageInfo.height = marker.getY();
        imageInfo.path = marker.getLabel();
        setTitle(module.getTitle());
        ((ImageView) findViewById(R.id.detect_photo)).setImageBitmap(BitmapFactory.decodeFile(imageInfo.path));
        upload(marker.toUtilMarker());
    }

    protected void upload(AmazonUploadInfo info) {
        // A one-photo array; the answer is read at index 0.
        addSubscription(AmazonS3Utils.uploadImages(this, new AmazonUploadInfo[]{info})
                .subscribe(new Consumer<AmazonUploadInfo[]>() {
                    @Override
                    public void accept(AmazonUploadInfo[] result) {
                        // A null entry and a failed entry are treated alike.
                        if (result[0] == null || !result[0].isSuccess()) {
                            showRetryDialog(R.string.iu, false);
                            return;
                        }
                        s3Info = result[0].getS3Info();
                        if (needsDetect()) {
                            detect();
                        } else {
                            // With no detect, requestReport gets a null face; buildRequest's hand
                            // case never reads it.
                            requestReport(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRetryDialog(R.string.iu, false);
                    }
                }));
    }

    /**
     * A palm photo has no face to find, so the hand report is asked at once.
     */
    protected boolean needsDetect() {
        return !(module instanceof HandModule);
    }

    protected void detect() {
        addSubscription(ServiceLocator.getFaceApi().detectFace(new ImageRequest(this, s3Info))
                .compose(new IoMainTransformer<FaceDetectResult>())
                .subscribe(new Consumer<FaceDetectResult>() {
                    @Override
                    public void accept(FaceDetectResult result) {
                        if (!result.isSuccess()) {
                            // Every unsuccessful answer, a time limit included, is reported with
                            // the server's code and the module type as text before the dialog is
                            // chosen.
                            EventTracker.reportError(result.getmResult().getCode(), String.valueOf(module.getType()));
                        }
                        // A successful answer with no faces falls through: unless it is a time
                        // limit, it gets the retry dialog like a failure.
                        if (result.isSuccess() && result.faceInfo != null && !result.faceInfo.isEmpty()) {
                            onDetectResult(result);
                        } else if (result.isTimeLimit()) {
                            showExitDialog();
                        } else {
                            showRetryDialog(R.string.ei, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRetryDialog(R.string.ei, false);
                    }
                }));
    }

    public void onDetectResult(FaceDetectResult result) {
        // Only the first face found is used.
        requestReport(result.faceInfo.get(0));
    }

    protected void requestReport(FaceInfo face) {
        // buildRequest runs first, so its body is built even when requestFor then returns null.
        Observable<? extends ReportResult> report = module.requestFor(buildRequest(face));
        // A module with no report endpoint of its own answers nothing.
        if (report == null) {
            showRetryDialog(R.string.eo, true);
            return;
        }
        // The cast lets the typed transformer and consumer take the wildcard observable.
        addSubscription(((Observable<ReportResult>) report)
                .compose(new IoMainTransformer<ReportResult>())
                .subscribe(new Consumer<ReportResult>() {
                    @Override
                    public void accept(ReportResult result) {
                        if (result.isSuccess()) {
                            BaseDTO dto = result.getReport();
                            // The exotic looks screen merges the uploaded face into its template.
                            if (dto instanceof ExoticLooksReport) {
                                ((ExoticLooksReport) dto).setReportType(s3Info);
                                ((ExoticLooksReport) dto).setFace(face.toFaceRect());
                            }
                            // Position 0 is the detect-flow opening; finish means back from the
                            // result skips this screen.
                            module.openResult(SimpleDetectActivity.this, dto, 0);
                            finish();
                        } else if (result.isTimeLimit()) {
                            showExitDialog();
                        } else {
                            showRetryDialog(R.string.eo, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRetryDialog(R.string.eo, false);
                    }
                }));
    }

    /**
     * The body each module's report endpoint takes, from the uploaded photo and its face.
     */
    protected BaseRequest buildRequest(FaceInfo face) {
        // Each case picks the body for one module type. The face is dereferenced in cases 1, 4, 6
        // and 10, so those types need a detected face.
        switch (module.getType()) {
            case 1:
                return new DailyFaceReportRequest(this, s3Info, face.toFaceRect(), face.gender);
            case 4:
                // The age comes as a string, and null gives 0. Example: "25" yields an
                // AgeForecastRequest from 25 to 55.
                int age = face.age == null ? 0 : Integer.parseInt(face.age);
                return new AgeForecastRequest(this, s3Info, face.toFaceRect(), age, age + 30, face.gender, face.ethnicity, true);
            case 6:
                return new GenderFaceRequest(this, face.gender, s3Info);
            case 10:
                return new GenderImageRequest(this, face.gender, s3Info);
            case 12:
                return new HandRequest(this, s3Info);
            case 13:
                // The templates of the function's own group.
                GroupListRequest request = new GroupListRequest(this);
                request.setGroup("exotic");
                return request;
            case 14:
                return new PlainRequest(this);
            default:
                // Any other type sends just the uploaded image.
                return new ImageRequest(this, s3Info);
        }
    }

    @Override
    public void onSubscribed() {
        // Subscribed after a used-up quota: the report is asked again.
        if (s3Info != null) {
            // Restarts at face detect with the photo already uploaded; without s3Info nothing
            // restarts.
            detect();
        }
    }

    @Override
    public FunctionModule getFaceResult() {
        // The module goes back to BaseDetectActivity through getFaceResult.
        return module;
    }
}
