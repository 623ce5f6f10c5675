/*
 * Uploads local image files to S3 through TransferUtility and reports each outcome as a status
 * code on the caller's UploadInfo. Each upload is wrapped in a deferred Observable that emits that
 * UploadInfo once and then completes on every outcome it handles. uploadImages zips many such
 * observables into one array. The credentials provider and S3 client are built lazily and then
 * shared by all later uploads. Each upload's object key comes from the ImagePathProvider, and an
 * MD5 of the file is computed before the transfer starts.
 */
package com.hy.sfacer.utils.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.log.Logger;
import com.hy.sfacer.common.connectivity.NetworkChecker;
import com.hy.sfacer.common.rx.MainThreadTransformer;
import com.hy.sfacer.common.network.model.S3ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Random;

public class AmazonS3Utils {

    /**
     * Built on first use and reused by every later upload in the process.
     */
    private static CognitoCachingCredentialsProvider credentialsProvider;
    private static AmazonS3Client s3Client;
    private static ImagePathProvider pathProvider = new DefaultImagePathProvider();

    /**
     * Passes the application context, so the long-lived static provider holds no reference to an
     * activity.
     */
    private static CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
        if (credentialsProvider == null) {
            credentialsProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    "YOUR_IDENTITY_POOL_ID", // 身份池 ID
                    Regions.fromName("us-west-2")
            );
        }
        return credentialsProvider;
    }

    public static AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(getCredentialsProvider(context.getApplicationContext()));
            // The client's region is set here, apart from the provider's region. Accelerate mode
            // sends requests to the S3 transfer acceleration endpoint.
            s3Client.setRegion(Region.getRegion(Regions.fromName("us-west-1")));
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());
        }
        return s3Client;
    }

    /**
     * Builds a new TransferUtility on every call, but always over the shared client.
     */
    public static TransferUtility getTransferUtility(Context context) {
        return new TransferUtility(getS3Client(context.getApplicationContext()), context.getApplicationContext());
    }

    /**
     * 异步批量上传图片,只返回成功和失败的数据
     *
     * @param context 活动
     * @param infos   上传信息
     * @return 异步数据
     */
    @SuppressLint("CheckResult")
    public static Observable<UploadInfo[]> uploadImages(final Context context, final UploadInfo[] infos) {
        // Builds one deferred Observable per info. No upload starts until the zipped stream is
        // subscribed, and that subscribes to all of them.
        Observable<UploadInfo>[] observables = new Observable[infos.length];
        for (int i = 0; i < infos.length; i++) {
            observables[i] = uploadImage(context, infos[i]);
        }
        // zipArray waits for one item from every source and emits a single array in input order.
        // If any source completes without emitting, such as a transfer left paused or cancelled,
        // no array is emitted. With delayError false, an error from one source ends the whole
        // stream. An empty infos array gives a stream that completes with no array.
        return Observable.zipArray(new Function<Object[], UploadInfo[]>() {
            @Override
            public UploadInfo[] apply(Object[] objects) throws Exception {
                return collectResults(objects);
            }

            public UploadInfo[] collectResults(Object[] objects) {
                UploadInfo[] result = new UploadInfo[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    // Slots whose item is not an UploadInfo stay null. Every source here emits an
                    // UploadInfo.
                    if (objects[i] instanceof UploadInfo) {
                        result[i] = (UploadInfo) objects[i];
                    }
                }
                return result;
            }
        }, false, Observable.bufferSize(), observables);
    }

    /**
     * 异步上传图片, 返回上传成功和结束的数据
     *
     * @param context 活动
     * @param info    上传数据
     * @return 异步的数据
     */
    public static Observable<UploadInfo> uploadImage(final Context context, final UploadInfo info) {
        // The checks and the upload run again on each subscription, so subscribing twice uploads
        // the file twice.
        return Observable.create(new ObservableOnSubscribe<UploadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UploadInfo> emitter) throws Exception {
                // Network is checked first, so while offline the status is -4 even for a bad path.
                if (!NetworkChecker.getInstance(SFaceApplication.getInstance()).isNetworkAvailable()) {
                    info.status = -4;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }
                // Status -1 means no context or an empty file path.
                if (context == null || TextUtils.isEmpty(info.filePath)) {
                    info.status = -1;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }
                File f = new File(info.filePath);
                Logger.debug("AmazonS3Utils", "uploadImage filePath: " + info.filePath);
                if (f.isDirectory()) {
                    Logger.debug("AmazonS3Utils", "file.isDirectory( " + info.filePath);
                }
                if (!f.exists()) {
                    Logger.debug("AmazonS3Utils", "f!file.exists() " + info.filePath);
                }
                // Status -2 means the path is a directory or names nothing.
                if (f.isDirectory() || !f.exists()) {
                    info.status = -2;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }
                // Key and MD5 are fixed before the transfer. If reading fails, computeMd5 returns
                // "" and the upload still goes ahead with that empty digest.
                final String key = createImagePath(info.type);
                final String md5 = computeMd5(f);
                TransferUtility transferUtility = getTransferUtility(context);
                TransferObserver observer = transferUtility.upload("YOUR_S3_BUCKET", key, f);
                observer.setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Only IN_PROGRESS and COMPLETED are acted on. Every other state falls to
                        // default and emits nothing, so the observable stays open unless onError
                        // is called.
                        switch (state) {
                            case IN_PROGRESS:
                                Logger.debug("AmazonS3Utils", "Begin to upload file : key = " + key + " ||| md5 = " + md5);
                                break;
                            case COMPLETED:
                                // Width and height come from the caller's UploadInfo, not from the
                                // file.
                                info.s3Info = new S3ImageInfo(key, md5, info.width, info.height);
                                info.status = 1;
                                emitter.onNext(info);
                                emitter.onComplete();
                                Logger.debug("AmazonS3Utils", "upload file Success! : url = http://cdn.example/" + key);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        String errorMsg = ex.getMessage();
                        Logger.debug("AmazonS3Utils", "errorMsg = " + errorMsg);
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("RequestTimeTooSkewed")) {

                        }
                        Logger.error("AmazonS3Utils", ex, "上传失败,请重试!");
                        // The failure is delivered as a value with status -3 and the exception
                        // kept in error, not through emitter.onError. A zipped batch therefore
                        // still gets an item from this upload.
                        info.status = -3;
                        info.error = ex;
                        emitter.onNext(info);
                        emitter.onComplete();
                    }
                });
            }
        }).compose(new MainThreadTransformer());
    }

    private static String createImagePath(int type) {
        return pathProvider.createImagePath(type);
    }

    /**
     * Maps the whole file read-only and digests it in one pass. Any failure prints the stack trace
     * and returns "". A zero-length file gives the digest of empty input.
     */
    public static String computeMd5(File file) {
        MappedByteBuffer byteBuffer;
        String md5 = "";
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5MD = MessageDigest.getInstance("MD5");
            md5MD.update(byteBuffer);
            // The hex is padded with leading zeros to 32 characters. For example, a digest
            // starting 0x0a gives "0a...".
            BigInteger bi = new BigInteger(1, md5MD.digest());
            md5 = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    /**
     * Draws each character from a 62-character alphabet with a fresh Random. A length of zero or
     * less gives "".
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        String string = "0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";
        int count = string.length();
        for (int i = 0; i < length; i++) {
            int random1 = random.nextInt(count);
            builder.append(string.charAt(random1));
        }
        return builder.toString();
    }

    /**
     * Request and result of one image upload. The caller sets size, path and type, and uploadImage
     * fills status, s3Info and error in place on the same object it emits.
     */
    public static class UploadInfo {
        int width;
        int height;
        String filePath;
        int type;
        S3ImageInfo s3Info;
        /**
         * 0 until an outcome arrives. Then 1 means success, -1 no context or path, -2 no file, -3
         * transfer error and -4 no network.
         */
        int status = 0;
        Throwable error;

        public UploadInfo(int width, int height, String filePath, int type) {
            this.width = width;
            this.height = height;
            this.filePath = filePath;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public S3ImageInfo getS3Info() {
            return s3Info;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return status == 1;
        }

        /**
         * Leaves out status and error.
         */
        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("AmazonUploadInfo{");
            sb.append("mWidth=").append(width);
            sb.append(", mHeight=").append(height);
            sb.append(", mFilePath='").append(filePath).append('\'');
            sb.append(", mType=").append(type);
            sb.append(", mS3Info=").append(s3Info);
            sb.append('}');
            return sb.toString();
        }
    }
}
