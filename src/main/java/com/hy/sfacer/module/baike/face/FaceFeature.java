/*
 * Gson model of one facial feature variant, carrying its type key, name, description and
 * personality text. It maps the type key to an illustrative drawable. The key set covers face
 * shapes, eyes, brows, noses and six numbered mouth shapes.
 */
package com.hy.sfacer.module.baike.face;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.R;

public class FaceFeature {
    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("personality")
    public String personality;



    /**
     * Returns the drawable for this feature's type by exact, case-sensitive string match. For
     * example, "hook_nose" yields R.drawable.oc and "mouth_3" yields R.drawable.o5.
     */
    public int getFaceTypeIcon() {
        // Stays 0 for any type not listed, so callers get 0 rather than an image and can check for
        // it before setting a drawable. Android never assigns 0 as a resource id.
        int resId = 0;
        // A null type throws NullPointerException from the String switch, so the type must already
        // be filled from JSON.
        switch (type) {
            case "oval_face":
                resId = R.drawable.nj;
                break;
            case "round_face":
                resId = R.drawable.nk;
                break;
            case "triangle_shape":
                resId = R.drawable.nl;
                break;
            case "oblong_face":
                resId = R.drawable.nm;
                break;
            case "diamond_face":
                resId = R.drawable.nn;
                break;
            case "square_face":
                resId = R.drawable.no;
                break;
            case "heart_face":
                resId = R.drawable.np;
                break;
            case "amorous_eyes":
                resId = R.drawable.nq;
                break;
            case "slanted_eyes":
                resId = R.drawable.nr;
                break;
            case "almond_shaped_eyes":
                resId = R.drawable.ns;
                break;
            case "willow_eyes":
                resId = R.drawable.nt;
                break;
            case "hooded_eyes":
                resId = R.drawable.nu;
                break;
            case "high_arch":
                resId = R.drawable.nv;
                break;
            case "natural_straight":
                resId = R.drawable.nw;
                break;
            case "triangular_brow":
                resId = R.drawable.nx;
                break;
            case "thick_brow":
                resId = R.drawable.ny;
                break;
            case "thin_brow":
                resId = R.drawable.nz;
                break;
            case "slanted_brow":
                resId = R.drawable.o0;
                break;
            case "arch_brow":
                resId = R.drawable.o1;
                break;
            case "pointed_brow":
                resId = R.drawable.o2;
                break;
            // Each key maps to its own drawable. A new feature type needs its own case here,
            // otherwise it falls back to 0.
            case "snub_nose":
                resId = R.drawable.o9;
                break;
            case "roman_nose":
                resId = R.drawable.o_;
                break;
            case "greek_nose":
                resId = R.drawable.oa;
                break;
            case "vegetable_nose":
                resId = R.drawable.ob;
                break;
            case "hook_nose":
                resId = R.drawable.oc;
                break;
            // Mouth keys are numbered rather than named, so the JSON type must match one of
            // mouth_1 to mouth_6 exactly.
            case "mouth_1":
                resId = R.drawable.o3;
                break;
            case "mouth_2":
                resId = R.drawable.o4;
                break;
            case "mouth_3":
                resId = R.drawable.o5;
                break;
            case "mouth_4":
                resId = R.drawable.o6;
                break;
            case "mouth_5":
                resId = R.drawable.o7;
                break;
            case "mouth_6":
                resId = R.drawable.o8;
                break;
        }
        return resId;
    }
}
