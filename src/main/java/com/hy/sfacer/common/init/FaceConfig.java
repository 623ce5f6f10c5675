/*
 * Keeps the enabled, appearance and daily module lists in volatile fields that start from built-in
 * defaults. refresh fetches the server status on the io scheduler and update swaps in each list
 * the answer carries. Each list is replaced whole, so a reader on any thread sees either the old
 * collection or the new one. Nothing is notified of a change; callers read the lists when they
 * need them.
 */
package com.hy.sfacer.common.init;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.ModuleListResult;
import com.hy.sfacer.debug.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The face function switches, from the server's functional_module/status answer or, until one
 * arrives, the bundled defaults: a module in free_modules is enabled (its report is open to
 * everyone), popular_modules are the appearance types offered in order, newest_modules the daily
 * types offered at random.
 */
public class FaceConfig {

    /**
     * Created lazily under the class lock the first time getInstance is called.
     */
    private static FaceConfig instance;

    /**
     * Empty until the server answers, so isEnabled is false for every module before then.
     */
    private volatile Collection<String> enabledTypes = Collections.emptyList();
    private volatile Collection<String> appearanceTypes = Collections.singletonList("APPEARANCE_PK");
    /**
     * Arrays.asList gives a fixed-size list, so a caller holding the default from getDailyTypes
     * cannot add to it or remove from it.
     */
    private volatile Collection<String> dailyTypes = Arrays.asList("DAILY_FACE", "OLD_FORECAST",
            "BABY_FORECAST", "EMOTION_FORECAST", "CELEBRITY_SIMILARITY", "SMILE_TEST", "ETHNICITY_FORECAST",
            "LOVE_COMPATIBILITY_V2", "CONSTELLATION_PALMISTRY", "EXOTIC_LOOKS", "ANSWER_BOOK", "AGING_TOGETHER",
            "ANIMAL_FACE");

    public static synchronized FaceConfig getInstance() {
        if (instance == null) {
            instance = new FaceConfig();
        }
        return instance;
    }

    public boolean isEnabled(String module) {
        return enabledTypes.contains(module);
    }

    public Collection<String> getAppearanceTypes() {
        return appearanceTypes;
    }

    public Collection<String> getDailyTypes() {
        return dailyTypes;
    }

    /**
     * Asks the server for the switches; a failed or unsuccessful answer keeps the current ones.
     */
    public void refresh() {
        // There is no observeOn, so update runs on the io thread that delivered the answer.
        ServiceLocator.getFaceApi()
                .fetchFunctionStatus(new BaseRequest(SFaceApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ModuleListResult>() {
                    @Override
                    public void accept(ModuleListResult result) {
                        update(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.logThrowable("FaceConfig", throwable, "functional_module/status");
                    }
                });
    }

    /**
     * Each list is replaced on its own. A missing field keeps its old value, so an answer with
     * only free_modules changes enabledTypes alone.
     */
    void update(ModuleListResult result) {
        if (!result.isSuccess()) {
            return;
        }
        if (result.getFreeModules() != null) {
            enabledTypes = result.getFreeModules();
        }
        if (result.getPopularModules() != null) {
            appearanceTypes = result.getPopularModules();
        }
        if (result.getNewestModules() != null) {
            dailyTypes = result.getNewestModules();
        }
    }
}
