/*
 * Two-photo appearance comparison: reads the module from the intent, shows both photos from the
 * file paths held in its first two entries' labels, and starts the upload of the base two-photo
 * flow. When the flow calls buildResultRequest, it gets a CompetitionRequest built from the two
 * uploaded images and each one's face rectangle. The ad goes into pk_ad.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.CompetitionRequest;
import com.hy.sfacer.module.face.function.FunctionModule;

/**
 * The appearance PK: the two photos FaceCameraActivity took (yours, then the competitor's) go
 * through the two-photo flow of BaseDoubleDetectActivity.
 */
public class PkDetectActivity extends BaseDoubleDetectActivity {

    public static void start(Activity activity, FunctionModule module) {
        Intent intent = new Intent(activity, PkDetectActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_detect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base setup runs first; detectData is then set here, before uploadImages starts the
        // flow.
        super.initData(savedInstanceState);
        detectData = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        // The title comes from the module; the two lines below decode the entries' labels as file
        // paths, entry 0 into pk_photo1 and entry 1 into pk_photo2.
        setTitle(detectData.getTitle());
        ((ImageView) findViewById(R.id.pk_photo1)).setImageBitmap(BitmapFactory.decodeFile(((FunctionModule.FunctionMarker) detectData.getEntries().get(0)).getLabel()));
        ((ImageView) findViewById(R.id.pk_photo2)).setImageBitmap(BitmapFactory.decodeFile(((FunctionModule.FunctionMarker) detectData.getEntries().get(1)).getLabel()));
        uploadImages();
    }

    @Override
    public BaseRequest buildResultRequest() {
        // Image 1 goes with face 1 and image 2 with face 2. toFaceRect is called on both faces, so
        // both face fields must be set by the flow before this is called.
        return new CompetitionRequest(this, s3Image1, faceInfo1.toFaceRect(), s3Image2, faceInfo2.toFaceRect());
    }

    @Override
    protected LinearLayout getAdContainer() {
        return findViewById(R.id.pk_ad);
    }
}
