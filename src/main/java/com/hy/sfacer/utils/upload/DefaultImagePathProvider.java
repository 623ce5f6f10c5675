/*
 * Builds S3 object keys of the form image/<folder>/<yyyyMMdd>/<device id>/<optional
 * parent>/<millis><random>.jpg, where the folder follows the upload type code. For example, type 3
 * gives image/baby/report/<day>/<device id>/father/<millis><random>.jpg. Types 3 and 4 also add a
 * father or mother level.
 */
package com.hy.sfacer.utils.upload;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.utils.DateUtils;
import com.hy.sfacer.utils.DeviceUtils;
import com.hy.sfacer.utils.s3.AmazonS3Utils;

import java.io.File;

public class DefaultImagePathProvider implements ImagePathProvider {

    @Override
    public String createImagePath(int type) {
        StringBuilder builder = new StringBuilder();
        // 文件夹
        builder.append("image").append(File.separator);
        //文件夹
        String dir = "face";
        // Type 2, and any type with no case here, keeps the "face" folder.
        switch (type) {
            case 2:
                dir = "face";
                break;
            case 3:
            case 4:
                dir = "baby" + File.separator + "report";
                break;
            case 5:
            case 13:
                dir = "old" + File.separator + "report";
                break;
            case 6:
                dir = "appearance_pk";
                break;
            case 7:
                dir = "emotion" + File.separator + "report";
                break;
            case 8:
                dir = "celebrity" + File.separator + "report";
                break;
            case 9:
                dir = "gender" + File.separator + "report";
                break;
            case 11:
            case 14:
                dir = "template" + File.separator + "merge1";
                break;
            case 12:
                dir = "template" + File.separator + "merge2";
                break;
            case 15:
                dir = "animal" + File.separator + "report";
                break;
        }
        builder.append(dir).append(File.separator);
        // 时间戳
        String timestamp = DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd");
        builder.append(timestamp).append(File.separator);
        // 设备信息
        String deviceId = DeviceUtils.getDeviceId(SFaceApplication.getInstance());
        builder.append(deviceId).append(File.separator);
        //父亲或者母亲
        if (3 == type) {
            builder.append("father").append(File.separator);
        } else if (4 == type) {
            builder.append("mother").append(File.separator);
        }
        // The current time is read again here, separately from the date folder. Together with the
        // random suffix, this keeps repeated uploads from one device apart.
        builder.append(System.currentTimeMillis());
        //随机字符8位
        builder.append(AmazonS3Utils.generateRandomString(8));
        builder.append(".jpg");
        return builder.toString();
    }
}
