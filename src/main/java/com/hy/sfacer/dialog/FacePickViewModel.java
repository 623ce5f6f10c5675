/*
 * Picks one appearance function module and one daily function module for the face-pick dialog and
 * keeps each pick for the ViewModel's lifetime. The constructor loads both key lists from
 * FaceConfig and drops from the daily list every key that is also an appearance key. getAppearance
 * takes the first usable key, while getDailyFace draws one at random; each falls back to a fixed
 * default type when the chosen module is skippable.
 */
package com.hy.sfacer.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.module.face.function.FunctionModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class FacePickViewModel extends ViewModel {

    /**
     * 顺序队列
     */
    private MutableLiveData<List<String>> appearanceKeys = new MutableLiveData<>();


    /**
     * 随机队列
     */
    private MutableLiveData<List<String>> dailyKeys = new MutableLiveData<>();


    private FunctionModule appearanceCache, dailyCache;

    public FacePickViewModel() {
        super();
        List<String> appearance = new ArrayList<>(FaceConfig.getInstance().getAppearanceTypes());
        appearanceKeys.setValue(appearance);

        List<String> daily = new ArrayList<>(FaceConfig.getInstance().getDailyTypes());
        // Removes every daily key equal to an appearance key, duplicates included; e.g. appearance
        // [A, B] and daily [B, C, B] leave daily as [C].
        for (String item : appearance) {
            Iterator<String> it = daily.iterator();
            while (it.hasNext()) {
                String value = it.next();
                if (value.equals(item)) {
                    it.remove();
                }
            }
        }
        dailyKeys.setValue(daily);
    }


    /**
     * Once the cache is set it is returned as is, so skip matters only on the call that fills it;
     * a null key list returns the default without caching.
     */
    public FunctionModule getAppearance(String skip) {
        if (appearanceCache != null) {
            return appearanceCache;
        }
        if (appearanceKeys.getValue() == null) {
            return ReportTypes.moduleForType("APPEARANCE_PK");
        }

        String appearanceKey = "APPEARANCE_PK";

        // Takes the first key that differs from skip; e.g. keys [A, B] with skip A pick B, and if
        // every key equals skip the default type stays.
        for (String key : appearanceKeys.getValue()) {
            if (key.equals(skip)) {
                continue;
            }
            appearanceKey = key;
            break;
        }
        FunctionModule function =  ReportTypes.moduleForType(appearanceKey);
        if (!function.isSkippable()) {
            appearanceCache = function;
        } else {
            appearanceCache = ReportTypes.moduleForType("APPEARANCE_PK");
        }
        return  appearanceCache;
    }

    public FunctionModule getDailyFace(String skip) {
        if (dailyCache != null) {
            return dailyCache;
        }
        if (dailyKeys.getValue() == null) {
            return ReportTypes.moduleForType("DAILY_FACE");
        }

        List<String> list = new ArrayList<>();
        String dailyKey = null;
        for (String key : dailyKeys.getValue()) {
            if (key.equals(skip)) {
                continue;
            }
            list.add(key);
        }
        // nothing left to pick from: fall back to the default face
        if (list.isEmpty()) {
            return ReportTypes.moduleForType("DAILY_FACE");
        }
        // Draws uniformly from the keys left after skip is removed; the empty case above returns
        // before caching, so a later call picks again.
        Random random = new Random();
        dailyKey = list.get(random.nextInt(list.size()));
        FunctionModule function = ReportTypes.moduleForType(dailyKey);
        if (!function.isSkippable()) {
            dailyCache = function;
        } else {
            dailyCache = ReportTypes.moduleForType("DAILY_FACE");
        }
        return dailyCache;
    }
}
