/*
 * Collects a man's and a woman's photo through the gallery, saves each one with
 * FaceCameraActivity.savePhoto, and shows it in its FaceImageView. A click on xr starts only when
 * both photos are present: it puts them into detectData as male first, then female, starts both
 * scan animations, and calls uploadImages from BaseDoubleDetectActivity. The result request is
 * then built from s3Image1 and s3Image2, which that base class holds.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.CoupleRequest;
import com.hy.sfacer.common.view.effect.EffectTextView;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.view.FaceImageView;
import com.hy.sfacer.module.face.view.FaceScanView;
import com.hy.sfacer.module.love.GenderAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Love match: the user picks a man's and a woman's photo, then both go through the two-photo
 * flow of BaseDoubleDetectActivity. Views and clicks are bound by LoveMatchDetectActivity_ViewBinding.
 */
public class LoveMatchDetectActivity extends BaseDoubleDetectActivity {

    /**
     * Request codes for pickPhoto; onActivityResult uses them to choose which photo slot to fill.
     */
    static final int REQUEST_MALE = 1;
    static final int REQUEST_FEMALE = 2;

    /**
     * Package-private and not assigned here, because the ViewBinding class fills them; the same
     * class sends clicks to onClick.
     */
    ViewGroup mHeaderLayout;
    EffectTextView mStartBtn;
    LinearLayout mStartLayout;
    ImageView mMaleBigView;
    FaceImageView mMaleImageView;
    FaceScanView mMaleScanView;
    ImageView mFemaleBigView;
    FaceImageView mFemaleImageView;
    FaceScanView mFemaleScanView;
    LinearLayout mBannerLayout;
    TextView tv_show;

    /**
     * Both stay null until their photo is saved; a new pick replaces the earlier marker for that
     * gender.
     */
    private FunctionModule.FunctionMarker male;
    private FunctionModule.FunctionMarker female;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoveMatchDetectActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_match_detect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Set after super.initData, so this module replaces whatever the base class set there;
        // onClick later needs it for setEntries.
        detectData = FunctionModule.fromType(8);
    }

    void onClick(View view) {
        int id = view.getId();
        // Views kh and k0 each open the gallery with their own request code, and j8 opens
        // GenderAlertDialog.
        if (id == R.id.kh) {
            FaceCameraActivity.pickPhoto(this, REQUEST_MALE);
        } else if (id == R.id.k0) {
            FaceCameraActivity.pickPhoto(this, REQUEST_FEMALE);
        } else if (id == R.id.j8) {
            new GenderAlertDialog().show(getSupportFragmentManager());
        } else if (id == R.id.xr && male != null && female != null) {
            List<FunctionModule.FunctionMarker> entries = new ArrayList<>();
            entries.add(male);
            // Male is added first and female second; this order is the order the two-photo upload
            // receives them in.
            entries.add(female);
            detectData.setEntries(entries);
            // Hiding the start layout stops a second click from starting another upload while one
            // is running.
            mStartLayout.setVisibility(View.GONE);
            mMaleScanView.startScan();
            mFemaleScanView.startScan();
            uploadImages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Love match photos use upload type 2, the same as the non-PK modules in
        // FaceCameraActivity.
        FunctionModule.FunctionMarker marker = FaceCameraActivity.savePhoto(this, data, 2);
        if (marker == null) {
            return;
        }
        // Any request code other than REQUEST_MALE fills the female slot.
        if (requestCode == REQUEST_MALE) {
            male = marker;
            mMaleImageView.setFacePath(marker.getLabel());
        } else {
            female = marker;
            mFemaleImageView.setFacePath(marker.getLabel());
        }
        // The prompt switches to love_ready once both slots are filled, and shows love_pick until
        // then.
        tv_show.setText(male != null && female != null ? R.string.love_ready : R.string.love_pick);
    }

    @Override
    public BaseRequest buildResultRequest() {
        // s3Image1 and s3Image2 are inherited fields, set during the base class's two-photo flow.
        return new CoupleRequest(this, s3Image1, s3Image2);
    }

    @Override
    protected LinearLayout getAdContainer() {
        return mBannerLayout;
    }
}
