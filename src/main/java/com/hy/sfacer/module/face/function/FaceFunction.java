/*
 * Serves as the serializable base for each face feature, generic on its request type T and its
 * result event type R. The static create factory maps a type number to a concrete feature and
 * falls back to one shared EMPTY instance for unknown numbers. Subclass constructors fill title,
 * description, iconRes and tags, which this class exposes. A typical flow is startTracked, which
 * logs the entry and calls start; then request to build the report Observable; then showResult to
 * open the result screen with the event. Every start path shown here finishes by calling
 * configureTabs to request ads.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hy.sfacer.AppManager;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.activity.FaceCameraActivity;
import com.hy.sfacer.common.network.event.ModuleEvent;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.BaseResult;
import com.hy.sfacer.common.statistic.StatEvent;
import com.hy.sfacer.module.ad.manager.BaseAdManager;
import com.hy.sfacer.utils.SharedPrefs;
import com.hy.sfacer.utils.upload.AmazonS3Utils.UploadInfo;

import java.io.Serializable;
import java.util.List;

public abstract class FaceFunction<T extends BaseRequest, R extends ModuleEvent> implements Serializable {

    public static String ACTION_KEY = "action";
    public static String ACTION_TYPE_KEY = "action_type";

    /**
     * Stores a tag's text, weight and integer x and y position; it is Serializable along with its
     * owning function.
     */
    public static class FaceTag implements Serializable {
        private String label;
        private int weight;
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        /**
         * Sets x and y together; no setter changes them one at a time.
         */
        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getY() {
            return y;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Copies the fields into UploadInfo in the order x, y, label, weight.
         */
        public UploadInfo toPlainTag() {
            return new UploadInfo(x, y, label, weight);
        }
    }

    /**
     * Uses the application instance as the context and null tags, so a function built this way
     * returns null from getFirstTag.
     */
    public static FaceFunction create(int type) {
        return create(type, SFaceApplication.getInstance(), null);
    }

    /**
     * Case numbers match the number each constructor passes to super; for example, case 3 builds
     * BabyFunction, which calls super(3), so getType() returns 3 again.
     */
    public static FaceFunction create(int type, Context context, List<FaceTag> tags) {
        switch (type) {
            case 1:
                return new DailyFaceFunction(context, tags);
            case 2:
                return new PKFunction(context, tags);
            case 3:
                return new BabyFunction(context, tags);
            case 4:
                return new OldFaceFunction(context, tags);
            case 5:
                return new EmotionFunction(context, tags);
            case 6:
                return new CelebrityFunction(context, tags);
            case 7:
                return new SceneFunction(context, tags);
            case 8:
                return new LoveMatchFunction(context, tags);
            case 9:
                return new SmileFunction(context, tags);
            case 10:
                return new EthnicityFunction(context, tags);
            // There is no case 11, so type 11 falls through to default and returns EMPTY.
            case 12:
                return new HandFunction(context, tags);
            case 13:
                return new ExoticFunction(context, tags);
            case 14:
                // This constructor takes no tags, so a tags argument given for type 14 is dropped.
                return new AnswerBookFunction(context);
            case 15:
                return new AgingFunction(context, tags);
            case 16:
                return new YoungAgainTask(context, tags);
            case 17:
                return new AnimalFunction(context, tags);
            default:
                break;
        }
        // Any unlisted number, such as 0, 11 or 18, returns the same shared EMPTY object, so
        // create never returns null.
        return EMPTY;
    }

    protected String title;
    protected String description;
    protected List<String> labels;
    protected int iconRes;
    protected List<FaceTag> tags;
    /**
     * Fixed in the constructor with no setter, so a feature's type cannot change after creation.
     */
    private int type;

    protected FaceFunction(int type) {
        this.type = type;
    }

    public List<FaceTag> getTags() {
        return tags;
    }

    /**
     * Returns null only when tags is null; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public FaceTag getFirstTag() {
        if (tags != null) {
            return tags.get(0);
        }
        return null;
    }

    public void setTags(List<FaceTag> tags) {
        this.tags = tags;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * A disabled feature still reports a result when the "common" preferences hold
     * "app_rate_see_report_time" above 0; for example, false with a stored value of 1 gives true,
     * and a missing key reads as 0.
     */
    public boolean hasReport() {
        return isEnabled() || SharedPrefs.get("common").getInt("app_rate_see_report_time", 0) > 0;
    }

    public abstract boolean isEnabled();

    public boolean isSkippable() {
        return false;
    }

    /**
     * The default launches the camera screen with this function and then requests ads; features
     * that override this, such as BabyFunction and LoveMatchFunction, open their own detect screen
     * but still call configureTabs afterward.
     */
    public void start(Activity activity) {
        FaceCameraActivity.start(activity, this);
        configureTabs();
    }

    /**
     * Final so that every tracked entrance logs the same way: a null or empty action is recorded
     * as the literal "null", and the stat event is sent before start runs.
     */
    public final void startTracked(Activity activity, String action) {
        if (TextUtils.isEmpty(action)) {
            action = "null";
        }

        // The feature's type number, as a string, goes into the event's type field, and the action
        // goes into its source field.
        StatEvent.create("c000_function_entrance").setType(String.valueOf(getType())).setSource(action).send();
        start(activity);
    }

    public abstract io.reactivex.Observable<? extends BaseResult> request(T t);

    /**
     * The int is the position or type value each subclass passes on to its result screen.
     */
    public abstract void showResult(Activity activity, R r, int i);

    /**
     * Defaults to visible with a span of 1; HandFunction overrides both.
     */
    public boolean isVisible() {
        return true;
    }

    public int getColumnSpan() {
        return 1;
    }

    /**
     * Asks the tab ad manager for ads 6 and then 5, and the other ad manager for ads 7 and then 8,
     * on every call.
     */
    public void configureTabs() {
        BaseAdManager adManager = AppManager.getInstance().getTabAdManager();
        adManager.requestAd(6);
        adManager.requestAd(5);

        BaseAdManager otherAdManager = AppManager.getInstance().getOtherAdManager();
        otherAdManager.requestAd(7);
        otherAdManager.requestAd(8);
    }

    /**
     * A single static instance shared by every create call that falls through to default.
     */
    private static final FaceFunction EMPTY = new EmptyFunction();
}
