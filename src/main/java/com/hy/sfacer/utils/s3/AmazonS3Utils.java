/*
 * Uploads local image files to S3 through RxJava. uploadImages zips one uploadImage stream per
 * entry into a single array. Each uploadImage checks the network, the context and the file, hashes
 * the file, then reports through the TransferUtility listener. The Cognito credentials provider
 * and the S3 client are static, built on first use and shared by every upload, while each upload
 * wraps that client in a new TransferUtility. Outcomes travel inside AmazonUploadInfo as a status
 * code, so a failed file arrives as an item alongside the others.
 */
package com.hy.sfacer.utils.s3;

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
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.upload.DefaultImagePathProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Random;

public class AmazonS3Utils {

    private static CognitoCachingCredentialsProvider credentialsProvider;
    private static AmazonS3Client s3Client;
    private static KeyGenerator keyGenerator = new RandomKeyGenerator();


    /**
     * Built once from the application context, so the cached provider holds that context rather
     * than the caller's. Later calls return it whatever context they pass.
     */
    private static CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
        if (credentialsProvider == null) {
            credentialsProvider = new CognitoCachingCredentialsProvider(context.getApplicationContext(),
                    "us-west-2:YOUR_IDENTITY_POOL_ID",
                    Regions.fromName("us-west-2"));
        }
        return credentialsProvider;
    }

    /**
     * Created on first call and reused, so later calls ignore their context. Transfer acceleration
     * is switched on in the client options.
     */
    public static AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(getCredentialsProvider(context.getApplicationContext()));
            s3Client.setRegion(Region.getRegion(Regions.fromName("us-west-1")));
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());
        }
        return s3Client;
    }

    // 获取 TransferUtility
    public static TransferUtility getTransferUtility(Context context) {
        // Each call builds a new TransferUtility around the shared client.
        return new TransferUtility(getS3Client(context.getApplicationContext()), context.getApplicationContext());
    }


    /**
     * zipArray waits for one item from every upload and emits a single array whose index j matches
     * upInfos[j]. With delayError false, an error from any source ends the combined stream. An
     * item that is not an AmazonUploadInfo leaves null in its slot.
     */
    @SuppressLint("CheckResult")
    public static Observable<AmazonUploadInfo[]> uploadImages(Context c, AmazonUploadInfo[] upInfos) {
        final int len = upInfos.length;
        Observable[] uploads = new Observable[len];
        for(int i = 0; i < len; i++) {
            uploads[i] = uploadImage(c, upInfos[i]);
        }

        return Observable.zipArray(new Function<Object[], AmazonUploadInfo[]>() {

            @Override
            public AmazonUploadInfo[] apply(Object[] o) throws Exception {
                return collectInfos(o);
            }

            public AmazonUploadInfo[] collectInfos(Object[] emitObject) {
                AmazonUploadInfo[] out = new AmazonUploadInfo[emitObject.length];
                for(int j = 0; j < emitObject.length; j++) {
                    if(emitObject[j] instanceof AmazonUploadInfo) {
                        out[j] = (AmazonUploadInfo) emitObject[j];
                    }
                }

                return out;
            }
        }, false, Observable.bufferSize(), uploads);
    }

    /**
     * Emits the same info object it was given, with its status set: -4 no network, -1 no context
     * or empty path, -2 directory or missing file, -3 transfer error with error filled in, 1
     * completed with s3Info filled in. Each of these paths emits once and then completes.
     */
    public static Observable<AmazonUploadInfo> uploadImage(final Context context, final AmazonUploadInfo info) {

        return Observable.create(new ObservableOnSubscribe<AmazonUploadInfo>() {

            @Override
            public void subscribe(ObservableEmitter<AmazonUploadInfo> emitter) throws Exception {

                // 上传前先监测网络
                if (!NetworkMonitorManager.getInstance(SFaceApplication.getInstance()).isNetworkAvailable()) {
                    // The network check comes first, so an offline call reports -4 even when the
                    // path is empty or missing.
                    info.status = -4;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }

                // 确认有图片
                if (context == null || TextUtils.isEmpty(info.filePath)) {
                    info.status = -1;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }

                File file = new File(info.filePath);
                Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "uploadImage filePath: " + info.filePath);
                if (file.isDirectory()){
                    Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "file.isDirectory( " + info.filePath);
                }

                if ( ! file.exists()) {
                    Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "f!file.exists() " + info.filePath);
                }

                // Both conditions logged above lead to this one rejection, so a directory and a
                // missing file both give -2.
                if ( file.isDirectory() || ! file.exists()) {
                    info.status = -2;
                    emitter.onNext(info);
                    emitter.onComplete();
                    return;
                }

                // Key and MD5 are computed before the upload starts, and the listener captures
                // them as finals. If reading fails, computeMd5 returns an empty string and the
                // upload still proceeds.
                final String key = generateKey(info.type); // 生成随机key
                final String md5 = computeMd5(file);
                final TransferObserver observer = getTransferUtility(context).upload(
                        "YOUR_BUCKET_NAME",
                        key,
                        file
                );
                // Only COMPLETED finishes the stream. IN_PROGRESS just logs, and other states fall
                // through without emitting.
                observer.setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        switch (state) {
                            case IN_PROGRESS: {
                                Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "Begin to upload file : key = " + key + " ||| md5 = " + md5);
                                break;
                            }
                            case COMPLETED: {
                                // s3Info pairs the generated key with the file hash and the
                                // caller's width and height.
                                info.s3Info = new S3ImageInfo(key, md5, info.width, info.height);
                                info.status = 1;
                                emitter.onNext(info);
                                emitter.onComplete();
                                Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "upload file Success! : url = http://cdn.example/" + key);
                                break;
                            }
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
                        Logger.logDebugArgs(AmazonS3Utils.class.getSimpleName(), "errorMsg = " + errorMsg);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            if (errorMsg.contains("RequestTimeTooSkewed")) {
                                // clock skew errors are not handled separately
                            }
                        }

                        Logger.logThrowable(AmazonS3Utils.class.getSimpleName(), ex, "上传失败,请重试!");
                        // Failure is reported as an item with status -3 and the exception kept in
                        // error, not through emitter.onError, so uploadImages still receives an
                        // array.
                        info.status = -3;
                        info.error = ex;
                        emitter.onNext(info);
                        emitter.onComplete();
                    }
                });
            }
        }).compose(new IoMainTransformer());

    }


    /**
     * type picks the key's folder: DefaultImagePathProvider builds the key.
     */
    private static String generateKey(int type) {
        return new DefaultImagePathProvider().createImagePath(type);
    }

    /**
     * Maps the whole file read-only and hashes it in one pass. Any exception returns an empty
     * string. The hex is padded with leading zeros to 32 characters: a digest whose first byte is
     * 0x0f prints as "0f...".
     */
    public static String computeMd5(File file) {
        FileInputStream fileIn = null;
        String stringMd5 = "";
        try {
            fileIn = new FileInputStream(file);
            // The mapping length comes from file.length(). An empty file maps zero bytes and
            // yields the MD5 of empty input.
            MappedByteBuffer mb = fileIn.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(mb);
            BigInteger bi = new BigInteger(1, md5.digest());
            stringMd5 = String.format("%032x", bi);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringMd5;
    }

    /**
     * Draws each character independently from the 62 digits and letters using a new Random. A
     * length of 0 or less returns an empty string. For length 3, indices 0, 10 and 11 from
     * nextInt(62) give "0Aa".
     */
    public static String generateRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < length; j++) {
            sb.append("0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz"
                    .charAt(random.nextInt(62)));
        }

        return sb.toString();
    }

    /**
     * Result holder shared between the caller and uploadImage. Its fields are package-private and
     * written in place during the upload, so the instance passed in is the one emitted.
     */
    public static class AmazonUploadInfo {

        /**
         * 0 means not yet attempted. uploadImage replaces it with 1 or with one of the failure
         * codes -1 to -4.
         */
        int status = 0; // 1 成功 ；
        int width;
        int height;
        String filePath;
        int type;
        S3ImageInfo s3Info;
        Throwable error;

        public AmazonUploadInfo(int width, int height, String file, int type) {
            this.width = width;
            this.height = height;
            this.filePath = file;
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
            return status == 1 ? true : false;
        }

        @Override
        public String toString() {
            // status and error are left out of this text.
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
