/*
 * Runs a two-photo face analysis as a chain of asynchronous steps, then opens the result screen
 * and closes itself. uploadImages sends both photos to S3, detectFaces checks each uploaded image
 * for a face, onSubscribed asks for the report using the request a subclass builds, and
 * handleResult and showResult route the answer. Each step starts the next only on success;
 * failures end in a retry or exit dialog. The fields filled along the way (markers, S3 infos, face
 * infos) are the state later steps and subclasses read. In parallel, a cached ad for slot 7 is
 * bound into an optional container on start and whenever a matching cache event arrives.
 */
package com.hy.sfacer.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.result.FaceDetectResult;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ads.event.CachedAdEvent;
import com.hy.sfacer.module.ad.manager.AdViewBinder;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.module.face.function.PkModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.AgeModule;
import com.hy.sfacer.utils.s3.AmazonS3Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDoubleDetectActivity extends BaseDetectActivity {

    /**
     * Counts calls to uploadImages, including the re-uploads it triggers itself; nothing in this
     * class resets it, so the third call shows the retry dialog instead of uploading.
     */
    private int retryCount = 0;

    /**
     * Supplies the photo entries, the type used for error reports, the result request and the
     * result screen; when it is null, uploadImages, onSubscribed and showResult return without
     * doing anything.
     */
    protected FunctionModule detectData;

    protected FunctionModule.FunctionMarker imageInfo1;
    protected FunctionModule.FunctionMarker imageInfo2;

    protected S3ImageInfo s3Image1;
    protected S3ImageInfo s3Image2;

    protected FaceInfo faceInfo1;
    protected FaceInfo faceInfo2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered on the application bus and unregistered in onDestroy, so ad cache events
        // reach onAdRequestEvent only while the screen exists. The wrapper skips the second
        // register, since BaseDetectActivity.onCreate has already registered this screen.
        com.hy.sfacer.utils.EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        //释放广告相关内容
        super.onDestroy();
        // super.onDestroy runs first; the ad view is then detached by emptying its parent, which
        // is cast to LinearLayout because showAd only binds into a LinearLayout container.
        if ((null != adEntity) && (null != adEntity.getAdView())) {
            LinearLayout adContainer = (LinearLayout) adEntity.getAdView().getParent();
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
        com.hy.sfacer.utils.EventBus.unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showAd();
    }

    @Override
    public FunctionModule getFaceResult() {
        return detectData;
    }

    protected void uploadImages() {
        Logger.debugWith("BaseDoubleDetectActivity", "================华丽的分割线================");
        Logger.debugWith("BaseDoubleDetectActivity", "Step 1 : Begin Upload Images!!!");
        // Needs at least two entries; with fewer it returns silently, so no dialog appears and the
        // chain never starts.
        if (detectData == null || detectData.getEntries() == null || detectData.getEntries().size() < 2) {
            return;
        }
        this.retryCount++;
        if (retryCount > 2) {
            showRetryDialog(R.string.iu,true);
            return;
        }
        List<FunctionModule.FunctionMarker> faceList = detectData.getEntries();
        imageInfo1 = faceList.get(0);
        imageInfo2 = faceList.get(1);
        // Both markers are uploaded in one call, and the result array is read by position, so
        // result[0] and result[1] are taken to match imageInfo1 and imageInfo2.
        addSubscription(AmazonS3Utils.uploadImages(this, new AmazonS3Utils.AmazonUploadInfo[]{imageInfo1.toUtilMarker(), imageInfo2.toUtilMarker()})
                .subscribe(new Consumer<AmazonS3Utils.AmazonUploadInfo[]>() {
                    @Override
                    public void accept(AmazonS3Utils.AmazonUploadInfo[] result) throws Exception {
                        boolean uploadFailEmpty = false;
                        for (AmazonS3Utils.AmazonUploadInfo each : result) {
                            // One null or failed entry is enough to upload both images again. For
                            // example, first call: count 1, upload fails; recursive call: count 2,
                            // fails again; next call: count 3 > 2, retry dialog.
                            if (each == null || !each.isSuccess()) {
                                uploadFailEmpty = true;
                                break;
                            }
                        }
                        if (uploadFailEmpty) {
                            Logger.debugWith("BaseDoubleDetectActivity","ReUpload Images!!!");
                            uploadImages();
                        } else {
                            BaseDoubleDetectActivity.this.s3Image1 = result[0].getS3Info();
                            BaseDoubleDetectActivity.this.s3Image2 = result[1].getS3Info();
                            Logger.debugWith("BaseDoubleDetectActivity", "Upload Images Success!!!", "mS3ImageInfo1 = " + s3Image1, "mS3ImageInfo2 = " + s3Image2);
                            detectFaces();
                        }
                    }
                }));
    }

    protected void detectFaces() {
        Logger.debugWith("BaseDoubleDetectActivity", "Step 2 : Begin Face Detect!!!");
        if (s3Image1 == null || s3Image2 == null) {
            return;
        }
        // Each detect call is composed with IoMainTransformer separately, and zip below waits
        // until both have emitted before judging them together.
        Observable<FaceDetectResult> response1 = ServiceLocator.getFaceApi()
                .detectFace(new ImageRequest(this, s3Image1))
                .compose(new IoMainTransformer<FaceDetectResult>());
        Observable<FaceDetectResult> response2 = ServiceLocator.getFaceApi()
                .detectFace(new ImageRequest(this, s3Image2))
                .compose(new IoMainTransformer<FaceDetectResult>());

        addSubscription(Observable.zip(response1, response2, new BiFunction<FaceDetectResult, FaceDetectResult, Boolean>() {
            @Override
            public Boolean apply(FaceDetectResult faceDetectResult1, FaceDetectResult faceDetectResult2) {

                // Failed responses are reported to analytics with their code and the module type
                // before success is decided, so a null response is judged failed without being
                // reported.
                if (faceDetectResult1 != null && !faceDetectResult1.isSuccess()) {
                    EventTracker.reportError(faceDetectResult1.getmResult().getCode(), String.valueOf(detectData.getType()));
                }
                if (faceDetectResult2 != null && !faceDetectResult2.isSuccess()) {
                    EventTracker.reportError(faceDetectResult2.getmResult().getCode(), String.valueOf(detectData.getType()));
                }

                boolean success = true;
                // Success needs a non-empty face list from both images; only the first face of
                // each list is kept, and a null first element also counts as failure.
                if (faceDetectResult1 == null || faceDetectResult1.faceInfo == null || faceDetectResult1.faceInfo.isEmpty()) {
                    success = false;
                    Logger.debugWith("BaseDoubleDetectActivity", "faceDetectResult1 is null!");
                } else if (faceDetectResult2 == null || faceDetectResult2.faceInfo == null || faceDetectResult2.faceInfo.isEmpty()) {
                    success = false;
                    Logger.debugWith("BaseDoubleDetectActivity", "faceDetectResult2 is null!");
                } else {
                    faceInfo1 = faceDetectResult1.faceInfo.get(0);
                    faceInfo2 = faceDetectResult2.faceInfo.get(0);
                    Logger.debugWith("BaseDoubleDetectActivity", "mFaceInfo1 = " + faceInfo1, "mFaceInfo2 = " + faceInfo2);
                    if (faceInfo1 == null || faceInfo2 == null) {
                        success = false;
                    }
                }
                return success;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                if (result) {
                    Logger.debugWith("BaseDoubleDetectActivity","Face Detect Success!!!");
                    // showFaceLandmark is a hook that only logs here; the report request starts
                    // right after it in the same callback, so an override runs before the request
                    // is sent.
                    showFaceLandmark();
                    onSubscribed();
                } else {
                    showRetryDialog(R.string.ei,false);
                    Logger.debugWith("BaseDoubleDetectActivity","Face Detect Fail!!!");
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showRetryDialog(R.string.ei,false);
                Logger.debugWith("BaseDoubleDetectActivity","error msg = " + throwable.getMessage());
            }
        }));
    }

    protected void showFaceLandmark() {
        Logger.debugWith("BaseDoubleDetectActivity","Step 3 : Begin ShowFaceLankMark!!!");
    }

    @Override
    public void onSubscribed() {
        Logger.debugWith("BaseDoubleDetectActivity","Step 4 : Begin RequestResult!!!");
        if (detectData == null) {
            return;
        }
        // The request body comes from the subclass; detectData decides which endpoint it goes to
        // through requestFor.
        BaseRequest request = buildResultRequest();
        addSubscription(detectData
                .requestFor(request)
                .compose(new IoMainTransformer<ReportResult>())
                .subscribe(new Consumer<ReportResult>() {
                    @Override
                    public void accept(ReportResult response) throws Exception {
                        Logger.debugWith("BaseDoubleDetectActivity","Request Result Success!!!");
                        handleResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debugWith("BaseDoubleDetectActivity","Request Result Fail!!!");
                        showRetryDialog(R.string.eo,false);
                    }
                }));
    }

    /**
     * Called once per onSubscribed after both faces are detected, so implementations can read
     * faceInfo1, faceInfo2, s3Image1 and s3Image2.
     */
    public abstract BaseRequest buildResultRequest();

    protected void handleResult(ReportResult response) {
        Logger.debugWith("BaseDoubleDetectActivity","Step 5 : Begin HandleResult!!!");
        if (response == null) {
            return;
        }
        Logger.debugWith("BaseDoubleDetectActivity", response.toString());
        // Three outcomes: success opens the result, a time limit shows the exit dialog, and any
        // other answer offers a retry.
        if (response.isSuccess()) {
            showResult(response.getReport());
        } else if (response.isTimeLimit()) {
            showExitDialog();
        } else {
            showRetryDialog(R.string.eo,false);
            Logger.logWithTag("BaseDoubleDetectActivity","result error");
        }
    }

    protected void showResult(BaseDTO report) {
        Logger.debugWith("BaseDoubleDetectActivity","Step 6 : Begin ShowResult!!!");
        Logger.debugWith("BaseDoubleDetectActivity", "================华丽的分割线================");
        if (this.detectData == null) {
            return;
        }
        // Local labels are added in upload order, first image then second, so the report pairs
        // them with the same slots as the S3 images.
        List<String> images = new ArrayList<>();
        images.add(imageInfo1.getLabel());
        images.add(imageInfo2.getLabel());
        report.setLocalImages(images);

        // Only the age and PK modules are given both S3 images; other modules get just the report.
        if (detectData instanceof AgeModule) {
            ((AgeModule) detectData).setPartners(s3Image1, s3Image2);
        }

        if (detectData instanceof PkModule) {
            ((PkModule) detectData).setPartners(s3Image1, s3Image2);
        }

        // The activity finishes right after the result screen is opened, so going back does not
        // return to the detection step.
        this.detectData.openResult(this, report, 0);
        finish();
    }

    /**
     * Returning null turns ads off; subclasses that show ads override this with their container.
     */
    protected LinearLayout getAdContainer() {
        return null;
    }

    private AdResult adEntity;

    private void showAd() {
        LinearLayout adContainer = getAdContainer();
        if (null == adContainer) {
            return;
        }
        AbstractAdManager manager = UserSession.getInstance().getSecondaryAdManager();
        AdResult adEntity = manager.getCachedAd(7);
        // Binds only a cached ad that is available and differs from the one already shown, so
        // repeated onStart calls or events do not bind the same ad twice.
        if (null != adEntity && this.adEntity != adEntity && adEntity.isAvailable()) {
            this.adEntity = adEntity;
            AdViewBinder.bind(adContainer, this.adEntity);
            // After the ad is shown, the request state for slot 7 is reset.
            manager.handleAdShow(7, adEntity);
            manager.resetRequestState(7);
        }
    }

    /**
     * 广告请求事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(CachedAdEvent event) {
        try {
            // Cache events for other slots are ignored, and any exception is caught and logged so
            // that handling an ad never throws inside the bus callback.
            if (event.getAd() == null) {
                return;
            }
            if (event.getAd().getIndex() == 7) {
                Logger.debugWith("DetectLayout", "广告请求成功");
                showAd();
            }
        } catch (Exception e) {
            Logger.debugWith("FunctionListLayout", "广告加载成功，但是出异常" + e.toString());
            e.printStackTrace();
        }
    }

}
