/*
 * Shows the animal-face result. createIntent packs the module, the detected face and the position.
 * initData sizes a square frame, draws the photo from the module's first entry stretched by its
 * crop factors, and lays over it the animal drawable chosen by the module's mode, placed by the
 * module's scale and offset.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.module.face.function.AnimalFaceModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.utils.ViewUtils;

/**
 * The animal face result: the user's photo with the chosen animal picture laid over it, placed by
 * the module's scale, offset and crop; the result ad as on the other result screens.
 */
public class AnimalResultActivity extends ResultActivity {

    /**
     * Indexed by the module's mode, so the mode must be 0 to 10.
     */
    static final int[] ANIMALS = new int[]{R.drawable.pz, R.drawable.pp, R.drawable.pu, R.drawable.pq, R.drawable.pr, R.drawable.pw, R.drawable.px, R.drawable.pt, R.drawable.py, R.drawable.ps, R.drawable.pv};

    public static Intent createIntent(Activity activity, FunctionModule module, FaceInfo faceInfo, int position) {
        Intent intent = new Intent(activity, AnimalResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("face", faceInfo);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        AnimalFaceModule module = (AnimalFaceModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        FaceInfo face = (FaceInfo) getIntent().getSerializableExtra("face");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_animal, face.gender, face.age));
        // The photo and the animal share a square of 60% of the screen width, as the detect screen
        // measured them: the photo is stretched into it by the module's crop (view pixels per photo
        // pixel on each axis), the animal is scaled and moved onto the face.
        int side = (int) (ViewUtils.getScreenWidth(this) * 0.6f);
        // Width and height both get side, e.g. 648 pixels on a 1080-pixel-wide screen.
        findViewById(R.id.animal_frame).getLayoutParams().width = side;
        findViewById(R.id.animal_frame).getLayoutParams().height = side;
        // With no entry the photo view stays empty and only the animal is drawn.
        if (module.getFirstEntry() != null) {
            ImageView photo = findViewById(R.id.animal_photo);
            photo.setImageBitmap(BitmapFactory.decodeFile(module.getFirstEntry().getLabel()));
            Matrix crop = new Matrix();
            crop.setScale(module.getCropX(), module.getCropY());
            photo.setImageMatrix(crop);
        }
        ImageView animal = findViewById(R.id.animal_face);
        animal.setImageResource(ANIMALS[module.getMode()]);
        Matrix matrix = new Matrix();
        matrix.setScale(module.getScale(), module.getScale());
        // postTranslate applies after the scale, so the offset is in view pixels. With scale 0.5
        // and offset (40, 20), the drawable's point (100, 100) lands at (90, 70).
        matrix.postTranslate(module.getOffsetX(), module.getOffsetY());
        animal.setImageMatrix(matrix);
    }
}
