/*
 * Collects the photos a face module needs, from the camera or the gallery, and then starts the
 * detect screen that matches the module's subclass. Each answer in onActivityResult is copied by
 * savePhoto into a JPEG in the app's files folder and kept as a FunctionMarker in entries. Once
 * enough markers are present (two for PkModule, one for every other module), they become the
 * module's entries and this screen finishes. LoveMatchDetectActivity also uses savePhoto and
 * pickPhoto for its own requests.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.dialog.FaceGuideDialogFragment;
import com.hy.sfacer.module.face.function.AgingTogetherModule;
import com.hy.sfacer.module.face.function.AnimalFaceModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.PkModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets the module's photo from the camera or the gallery (through their intents), keeps it as a
 * file and as the module's entry, then opens the detect screen that fits the module. The PK needs
 * two photos, so it asks twice.
 */
public class FaceCameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult does not check them,
     * because both answers are handled the same way.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_GALLERY = 2;

    private FunctionModule module;
    /**
     * Grows by one marker per accepted photo and is never cleared, so a PK run keeps its first
     * photo while it waits for the second.
     */
    private List<FunctionModule.FunctionMarker> entries = new ArrayList<>();

    public static void start(Activity activity, FunctionModule module) {
        Intent intent = new Intent(activity, FaceCameraActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_camera;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The module comes from the extra written by start; it must be present, because getTitle
        // is called on it straight away.
        module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        setTitle(module.getTitle());
        findViewById(R.id.camera_take).setOnClickListener(this);
        findViewById(R.id.camera_gallery).setOnClickListener(this);
        findViewById(R.id.camera_guide).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.camera_take) {
            // Sends no output Uri, so the camera app decides whether it answers with a content Uri
            // or a small bitmap, and savePhoto handles both.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else if (v.getId() == R.id.camera_gallery) {
            pickPhoto(this, REQUEST_GALLERY);
        } else {
            // Any other click lands here, and that includes camera_guide.
            new FaceGuideDialogFragment().show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an answer with no Intent leaves entries unchanged, so the user can
        // simply try again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // PK photos are saved with upload type 6 and all other photos with 2; savePhoto stores the
        // value as the marker's size.
        FunctionModule.FunctionMarker marker = savePhoto(this, data, module instanceof PkModule ? 6 : 2);
        if (marker == null) {
            return;
        }
        entries.add(marker);
        // For a PK, the first photo gives size 1 < 2 and returns to wait for the second, while the
        // second photo gives 2 and falls through; other modules go on at size 1.
        if (entries.size() < (module instanceof PkModule ? 2 : 1)) {
            return;
        }
        module.setEntries(entries);
        if (module instanceof AnimalFaceModule) {
            AnimalDetectActivity.start(this, module);
        } else if (module instanceof PkModule) {
            PkDetectActivity.start(this, module);
        } else if (module instanceof AgingTogetherModule) {
            // Only the path of the last saved marker is passed to the aging-together screen,
            // together with the module's detect flag; the two other arguments are null.
            AgingTogetherDetectActivity.start(this, marker.getLabel(), ((AgingTogetherModule) module).getDetectEnabled(), null, null);
        } else {
            SimpleDetectActivity.start(this, module);
        }
        // Finishes after launching, so going back from the detect screen does not return to this
        // picker with its old entries.
        finish();
    }

    /**
     * Keeps the photo a camera or gallery answer carries as a file in the app's files folder and
     * returns it as a module entry (pixel size, path, upload type); null when it can't be read.
     */
    static FunctionModule.FunctionMarker savePhoto(Activity activity, Intent data, int uploadType) {
        // System.nanoTime in the name makes each photo a new file, so two PK photos never
        // overwrite each other.
        File file = new File(activity.getFilesDir(), "photo_" + System.nanoTime() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            // A camera app answers with the picture's Uri, or with a small bitmap when it has none.
            if (data.getData() != null) {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
            } else {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            out.close();
        } catch (Exception e) {
            // Any read or write failure gives null, and both callers treat null as "ignore this
            // answer".
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header into options, so no bitmap is allocated just to learn the
        // pixel width and height.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        FunctionModule.FunctionMarker marker = new FunctionModule.FunctionMarker();
        // The marker's position holds the pixel width and height, and its label holds the file
        // path that the detect screens later load.
        marker.setPosition(options.outWidth, options.outHeight);
        marker.setLabel(file.getPath());
        marker.setSize(uploadType);
        return marker;
    }

    /**
     * Asks the gallery for a picture; the answer comes to the activity's onActivityResult.
     */
    static void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }
}
