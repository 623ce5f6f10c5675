/*
 * Serves as the base for each face function: it holds display data (title, description, icon,
 * labels, markers) and a numeric type, and create maps type codes to concrete modules. Callers use
 * launchWithSource, which logs an entrance event with the type and source and then calls launch.
 * The default launch opens FaceCameraActivity with this module and preloads four ad slots.
 * Subclasses supply requestFor to build the network call for input T and openResult to show a
 * result R, while isSupported and isVisible decide whether the function is offered. Modules and
 * markers implement Serializable.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.FaceCameraActivity;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.utils.PreferenceStore;
import com.hy.sfacer.utils.s3.AmazonS3Utils.AmazonUploadInfo;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * function module holds title, description, icon, markers and labels of a face function,
 * and how its report is requested and opened.
 */
public abstract class FunctionModule<T extends BaseRequest, R extends BaseDTO> implements Serializable {
    protected String title;
    protected String description;
    protected int iconRes;
    protected List<String> labels;
    /**
     * markers of the function
     */
    protected List<FunctionMarker> entries;

    public static String ACTION_TYPE_KEY = "action_type";
    public static String ACTION_KEY = "action";

    /**
     * Shared fallback returned by create for any unknown type code, so create never returns null.
     */
    private static final FunctionModule NO_MODULE = new EmptyModule();

    public static FunctionModule fromType(int type) {
        // Uses the application context and passes null as the marker list.
        return create(type, SFaceApplication.getInstance(), null);
    }

    /**
     * Maps each type code to a new instance. For example, type 10 yields an EthnicityModule with
     * these markers, while type 0 or 11 falls to the default and returns the shared NO_MODULE.
     * Type 14 ignores entries because HandwritingModule takes only the context.
     */
    public static FunctionModule create(int type, Context context, List<FunctionMarker> entries) {
        FunctionModule functionModule;
        switch (type) {
            case 7:
                functionModule = new PrincipleModule(context, entries);
                break;
            case 14:
                functionModule = new HandwritingModule(context);
                break;
            case 16:
                functionModule = new AnimalModule(context, entries);
                break;
            case 12:
                functionModule = new HandModule(context, entries);
                break;
            case 10:
                functionModule = new EthnicityModule(context, entries);
                break;
            case 8:
                functionModule = new AgeModule(context, entries);
                break;
            case 13:
                functionModule = new ExoticModule(context, entries);
                break;
            case 9:
                functionModule = new ReversedAgeModule(context, entries);
                break;
            case 15:
                functionModule = new AgingTogetherModule(context, entries);
                break;
            case 17:
                functionModule = new AnimalFaceModule(context, entries);
                break;
            case 3:
                functionModule = new LoveModule(context, entries);
                break;
            case 2:
                functionModule = new PkModule(context, entries);
                break;
            case 6:
                functionModule = new DailyFaceModule(context, entries);
                break;
            case 1:
                functionModule = new GenderModule(context, entries);
                break;
            case 4:
                functionModule = new CoupleModule(context, entries);
                break;
            case 5:
                functionModule = new SmileModule(context, entries);
                break;
            default:
                functionModule = NO_MODULE;
        }
        return functionModule;
    }

    /**
     * Fixed at construction by the subclass; each subclass shown here passes the same code that
     * create maps to it.
     */
    private int type;

    protected FunctionModule(int type) {
        this.type = type;
    }

    /**
     * get marker list
     *
     * @return marker list
     */
    public List<FunctionMarker> getEntries() {
        return entries;
    }

    /**
     * get first marker
     *
     * @return marker, or null when no list is set
     */
    public FunctionMarker getFirstEntry() {
        // A non-null list must hold at least one marker, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (null != entries) {
            return entries.get(0);
        }
        return null;
    }

    /**
     * set markers
     *
     * @param entries marker list
     */
    public void setEntries(List<FunctionMarker> entries) {
        this.entries = entries;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * get function type
     *
     * @return module type
     */
    public int getType() {
        return type;
    }

    /**
     * get function title
     *
     * @return function title
     */
    public String getTitle() {
        return title;
    }

    /**
     * get function description
     *
     * @return function description
     */
    public String getDescription() {
        return description;
    }

    /**
     * get icon resource id
     *
     * @return resource id
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * launch function flow
     *
     * @param activity corresponding page
     */
    public void launch(Activity activity) {
        FaceCameraActivity.start(activity, this);
        prefetchTabs();
    }

    public final void launchWithSource(Activity activity, String source) {
        // A null or empty source becomes the literal string "null", so the event always carries a
        // source value.
        if (TextUtils.isEmpty(source)) {
            source = "null";
        }
        // The event is sent before launch, so it is recorded even if launch throws.
        EventTracker
                .createPrimaryEvent("c000_function_entrance")
                .setValue(String.valueOf(getType()))
                .setSource(source)
                .send();

        // Calls the possibly overridden launch, so AgingTogetherModule opens its own screen and is
        // still tracked; this method is final, which keeps tracking in place for every subclass.
        launch(activity);
    }

    public boolean isSkippable() {
        return false;
    }

    public boolean isRecordable() {
        return true;
    }

    /**
     * Defaults to 1; HandModule overrides it to 0.
     */
    public int getColumnCount() {
        return 1;
    }

    /**
     * Returns the call for this function's report; subscribing to it sends the request.
     */
    public abstract Observable<? extends ReportResult> requestFor(T input);

    public abstract void openResult(Activity activity, R dto, int adPosition);

    public abstract boolean isSupported();

    /**
     * determine if function module is visible for user
     */
    public boolean isVisible() {
        // Shown when the config enables the function, or when the common preference
        // app_rate_see_report_time is above 0; a stored value of 1 shows even a module whose
        // isSupported is false.
        return isSupported()
                || PreferenceStore.getInstance("common").getInt("app_rate_see_report_time", 0) > 0;
    }

    /**
     * Preloads slots 6 and 5 on the primary ad manager and slots 7 and 8 on the secondary one;
     * both managers come from UserSession and must be present before launch.
     */
    public void prefetchTabs() {
        AbstractAdManager adManager;
        adManager = UserSession.getInstance().getAdManager();
        adManager.preload(6);
        adManager.preload(5);
        adManager = UserSession.getInstance().getSecondaryAdManager();
        adManager.preload(7);
        adManager.preload(8);
    }

    /**
     * Holds a marker's position, label and size; toUtilMarker copies these four values into an
     * AmazonUploadInfo in the order x, y, label, size.
     */
    public static class FunctionMarker implements Serializable {
        // position
        private int x;
        private int y;
        private String label;
        private int size;

        public int getX() {
            return x;
        }

        /**
         * x and y can only be set together.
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

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public AmazonUploadInfo toUtilMarker() {
            return new AmazonUploadInfo(x, y, label, size);
        }
    }
}
