/*
 * Collects the inputs of the baby forecast before handing over to the two-photo upload flow of
 * BaseDoubleDetectActivity. Tapping a parent's picture calls FaceCameraActivity.pickPhoto with
 * that parent's request code, and onActivityResult saves the returned photo as a marker and shows
 * it. The race list sets the ethnicity. The start button goes ahead only once both photos and a
 * race are chosen, putting father then mother into the module's entries and calling uploadImages.
 * buildResultRequest then reads the gender choice and builds the ChildForecastRequest from the two
 * uploads.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.ChildForecastRequest;
import com.hy.sfacer.dialog.babyRaceDialog.BabyRaceAdapter;
import com.hy.sfacer.dialog.babyRaceDialog.RaceGroup;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.view.FaceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Baby forecast: the father's and the mother's photo, the baby's gender and the race picked in
 * the race list; then the two-photo flow of BaseDoubleDetectActivity.
 */
public class BabyDetectActivity extends BaseDoubleDetectActivity implements View.OnClickListener, BabyRaceAdapter.OnItemClickListener {

    /**
     * Request codes that tell onActivityResult which parent a returned photo belongs to.
     */
    static final int REQUEST_FATHER = 1;
    static final int REQUEST_MOTHER = 2;

    private FunctionModule.FunctionMarker father;
    private FunctionModule.FunctionMarker mother;
    /**
     * Null until a race is picked, which keeps the start button from doing anything.
     */
    private Integer ethnicity;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BabyDetectActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_detect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        detectData = FunctionModule.fromType(3);
        setTitle(detectData.getTitle());
        findViewById(R.id.baby_father).setOnClickListener(this);
        findViewById(R.id.baby_mother).setOnClickListener(this);
        findViewById(R.id.baby_start).setOnClickListener(this);
        RecyclerView races = findViewById(R.id.baby_races);
        races.setLayoutManager(new LinearLayoutManager(this));
        BabyRaceAdapter adapter = new BabyRaceAdapter(this, RaceGroup.buildItems());
        adapter.setOnItemClickListener(this);
        races.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object item) {
        // A group and a child of a group both give an id; any item that isn't a RaceGroup is cast
        // as a RaceChild.
        ethnicity = item instanceof RaceGroup ? ((RaceGroup) item).getId() : ((RaceGroup.RaceChild) item).getId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baby_father) {
            FaceCameraActivity.pickPhoto(this, REQUEST_FATHER);
        } else if (v.getId() == R.id.baby_mother) {
            FaceCameraActivity.pickPhoto(this, REQUEST_MOTHER);
        } else if (father != null && mother != null && ethnicity != null) {
            // The list is rebuilt on every start tap, so a photo picked again replaces the earlier
            // one.
            List<FunctionModule.FunctionMarker> entries = new ArrayList<>();
            entries.add(father);
            entries.add(mother);
            detectData.setEntries(entries);
            uploadImages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, leaves the earlier photo in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        FunctionModule.FunctionMarker marker = FaceCameraActivity.savePhoto(this, data, requestCode == REQUEST_FATHER ? 3 : 4);
        // A null from savePhoto also keeps the earlier photo.
        if (marker == null) {
            return;
        }
        if (requestCode == REQUEST_FATHER) {
            father = marker;
            ((FaceImageView) findViewById(R.id.baby_father)).setFacePath(marker.getLabel());
        } else {
            mother = marker;
            ((FaceImageView) findViewById(R.id.baby_mother)).setFacePath(marker.getLabel());
        }
    }

    @Override
    public BaseRequest buildResultRequest() {
        // Anything but the girl button checked, including nothing checked, gives "M".
        String gender = ((RadioGroup) findViewById(R.id.baby_gender)).getCheckedRadioButtonId() == R.id.baby_girl ? "F" : "M";
        // toFaceRect is called on both face infos, so this must run only after both uploads have a
        // face. The second upload's image and face are passed before the first's.
        return new ChildForecastRequest(this, gender, ethnicity, s3Image2, faceInfo2.toFaceRect(), s3Image1, faceInfo1.toFaceRect());
    }

    @Override
    protected LinearLayout getAdContainer() {
        return findViewById(R.id.baby_ad);
    }
}
