/*
 * Handles a face detection result by pairing the first detected face with a randomly chosen animal
 * picture. It computes a scale and an x/y offset that line up the face's left and right contour
 * points with that picture's face region, and stores them in the AnimalFaceModule from
 * getFaceResult. It then opens AnimalResultActivity and finishes.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.common.network.result.FaceDetectResult;
import com.hy.sfacer.module.face.function.AnimalFaceModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.utils.ViewUtils;

import java.util.Random;

public class AnimalDetectActivity extends SimpleDetectActivity {

    // Offsets and face widths are given for a 600px-wide animal image.
    private int[] imageResIds = new int[]{R.drawable.pz, R.drawable.pp, R.drawable.pu, R.drawable.pq, R.drawable.pr, R.drawable.pw, R.drawable.px, R.drawable.pt, R.drawable.py, R.drawable.ps, R.drawable.pv,};
    /**
     * The three arrays run parallel to imageResIds, with index i describing picture i, so all four
     * must keep the same length of 11.
     */
    private int[] faceOffsetX = new int[]{168, 198, 213, 196, 211, 195, 180, 201, 204, 196, 181};
    private int[] faceOffsetY = new int[]{258, 270, 243, 325, 300, 300, 294, 294, 300, 294, 252};
    private int[] faceWidths = new int[]{261, 213, 174, 207, 210, 234, 195, 220, 204, 183, 225};


    public static void start(Activity activity, FunctionModule module) {
        Intent intent = new Intent(activity, AnimalDetectActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        activity.startActivity(intent);
    }

    @Override
    public void onDetectResult(FaceDetectResult result) {
        // Only the first face is used, so faceInfo must be non-empty. Placement runs before the
        // intent is built so the module already carries its scale and offsets.
        placeAnimalFace(result.faceInfo.get(0));
        startActivity(AnimalResultActivity.createIntent(this, getFaceResult(), result.faceInfo.get(0), 0));
        finish();
    }

    private void placeAnimalFace(FaceInfo face) {
        Random random = new Random();

        int imageIndex = random.nextInt(imageResIds.length);

        // The bitmap is decoded only to read its real width, then recycled at once.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResIds[imageIndex]);

        int animalWidth = bitmap.getWidth();
        bitmap.recycle();
        face.faceId.intValue();

        // The target view width is 60% of the screen width. vXd and vXc convert source-image
        // pixels to view pixels along x and y.
        float viewMin = ViewUtils.getScreenWidth(this) * 0.6f;
        float vXd = viewMin / imageInfo.width;
        float vXc = viewMin / imageInfo.height;

        // The face width in view pixels is divided by the picture's face width rescaled from 600px
        // to the real width. For example, a 300px contour distance with vXd 0.5 gives 150, and
        // faceWidths 261 at animalWidth 600 gives 261, so the scale is about 0.575.
        float view2Animal = (float) Math.sqrt(Math.pow(face.landmark.contourRight.x - face.landmark.contourLeft.x, 2.0) + Math.pow(face.landmark.contourRight.y - face.landmark.contourLeft.y, 2.0)) * vXd
                / (faceWidths[imageIndex] * animalWidth / 600f);

        // The left contour point in view pixels minus the picture's scaled face-corner offset
        // gives where the picture's origin must sit.
        float faceOffsetXF = face.landmark.contourLeft.x * vXd - faceOffsetX[imageIndex] * view2Animal * animalWidth / 600f;
        float faceOffsetYF = face.landmark.contourLeft.y * vXc - faceOffsetY[imageIndex] * view2Animal * animalWidth / 600f;

        ((AnimalFaceModule) getFaceResult()).setScale(view2Animal);
        ((AnimalFaceModule) getFaceResult()).setOffset(faceOffsetXF, faceOffsetYF);
        ((AnimalFaceModule) getFaceResult()).setCrop(vXd, vXc);
        ((AnimalFaceModule) getFaceResult()).setMode(imageIndex);
    }
}
