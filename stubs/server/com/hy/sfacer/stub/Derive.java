// Part of the stand-in server for the app's hosts (StubServer): not the real service.
package com.hy.sfacer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Numbers and shapes the server derives from a request's content: the same content gives the same
 * answer, other content another one.
 */
class Derive {

    private final String seed;

    Derive(String seed) {
        this.seed = seed;
    }

    /** The content an uploaded image is known by: its etag, the md5 of its bytes (the key differs per upload). */
    static String of(JsonObject image) {
        return str(image, "etag");
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A whole number in [min, max], picked by the seed and a salt. */
    int between(String salt, int min, int max) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((seed + "#" + salt).getBytes(StandardCharsets.UTF_8));
            long v = ((d[0] & 0xffL) << 24) | ((d[1] & 0xffL) << 16) | ((d[2] & 0xffL) << 8) | (d[3] & 0xffL);
            return min + (int) (v % (max - min + 1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A score with two decimals in [min, max). */
    double score(String salt, int min, int max) {
        return between(salt, min * 100, max * 100 - 1) / 100.0;
    }

    String pick(String salt, JsonArray texts) {
        return texts.get(between(salt, 0, texts.size() - 1)).getAsString();
    }

    /** Weights for the names that sum to 1 (two decimals). */
    JsonObject shares(String salt, String... names) {
        int[] w = new int[names.length];
        int total = 0;
        for (int i = 0; i < names.length; i++) {
            w[i] = between(salt + names[i], 1, 100) * (i == between(salt, 0, names.length - 1) ? 6 : 1);
            total += w[i];
        }
        JsonObject out = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            out.addProperty(names[i], Math.round(w[i] * 100.0 / total) / 100.0);
        }
        return out;
    }

    static String maxOf(JsonObject shares) {
        String best = null;
        for (String name : shares.keySet()) {
            if (best == null || shares.get(name).getAsDouble() > shares.get(best).getAsDouble()) {
                best = name;
            }
        }
        return best;
    }

    /** The face box in an image of the given size: a centred square of half the shorter side, a little above the middle. */
    static JsonObject faceBox(int width, int height) {
        int size = Math.min(width, height) / 2;
        JsonObject box = new JsonObject();
        box.addProperty("top", Math.max(0, height * 2 / 5 - size / 2));
        box.addProperty("left", (width - size) / 2);
        box.addProperty("width", size);
        box.addProperty("height", size);
        return box;
    }

    /** The landmark points of a face box, each placed at its share of the box. */
    static JsonObject landmark(JsonObject box) {
        String[] names = {"left_eyebrow_left_corner", "left_eyebrow_right_corner", "left_eyebrow_upper_left_quarter",
                "right_eyebrow_right_corner", "right_eyebrow_left_corner", "right_eyebrow_upper_right_quarter",
                "left_eye_left_corner", "left_eye_top", "right_eye_right_corner", "right_eye_top", "mouth_left_corner",
                "mouth_right_corner", "nose_left", "nose_right", "mouth_lower_lip_bottom", "nose_contour_left1",
                "nose_contour_right1", "contour_left1", "contour_right1"};
        int[][] at = {{15, 28}, {42, 26}, {25, 22}, {85, 28}, {58, 26}, {75, 22}, {22, 38}, {30, 34}, {78, 38},
                {70, 34}, {35, 75}, {65, 75}, {42, 60}, {58, 60}, {50, 84}, {44, 45}, {56, 45}, {4, 40}, {96, 40}};
        int left = box.get("left").getAsInt(), top = box.get("top").getAsInt();
        int w = box.get("width").getAsInt(), h = box.get("height").getAsInt();
        JsonObject out = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("x", left + w * at[i][0] / 100);
            p.addProperty("y", top + h * at[i][1] / 100);
            out.add(names[i], p);
        }
        return out;
    }
}
