/*
 * Holds two candidate report-type lists and picks one follow-up module from each, leaving out the
 * type the caller is currently on. The constructor fills both lists from FaceConfig once. Each
 * getter caches its first real pick in a field, so later calls return that module whatever type
 * they pass. A pick that is skippable is swapped for a fixed default type.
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

public class FaceViewModel extends ViewModel {
    private MutableLiveData<List<String>> appearanceFaces;
    private MutableLiveData<List<String>> dailyFaces;

    private FunctionModule appearanceFace;
    private FunctionModule dailyFace;

    public FaceViewModel() {
        appearanceFaces = new MutableLiveData<>();
        dailyFaces = new MutableLiveData<>();
        List<String> defaultModule = new ArrayList<>(FaceConfig.getInstance().getAppearanceTypes());
        appearanceFaces.setValue(defaultModule);
        List<String> dailyFaces = new ArrayList<>(FaceConfig.getInstance().getDailyTypes());
        // daily types must not repeat any appearance type
        for (String d : defaultModule) {
            // Removes every copy, not just the first: appearance [A, B] with daily [B, C, B]
            // leaves daily [C].
            Iterator<String> it = dailyFaces.iterator();
            while (it.hasNext()) {
                String reportString = it.next();
                if (reportString.equals(d)) {
                    it.remove();
                }
            }
        }
        this.dailyFaces.setValue(dailyFaces);
    }

    public FunctionModule getAppearanceFace(String currentReportType) {
        if (appearanceFace != null) return appearanceFace;
        // This local shadows the field, which is why the cache is written through
        // this.appearanceFace below.
        FunctionModule appearanceFace;
        // Nothing is cached on this path, so the next call tries again.
        if (appearanceFaces.getValue() == null) {
            appearanceFace = ReportTypes.moduleForType("APPEARANCE_PK");
            return appearanceFace;
        }
        // first type that differs from the current one
        String defaultType = "APPEARANCE_PK";
        for (String type : appearanceFaces.getValue()) {
            if (type.equals(currentReportType)) continue;
            defaultType = type;
            break;
        }

        appearanceFace = ReportTypes.moduleForType(defaultType);
        FunctionModule defaultFunctionModule = null;
        if (appearanceFace.isSkippable())
            defaultFunctionModule = ReportTypes.moduleForType("APPEARANCE_PK");
        this.appearanceFace = defaultFunctionModule == null ? appearanceFace : defaultFunctionModule;
        return this.appearanceFace;
    }


    public FunctionModule getDailyFace(String type) {
        if (dailyFace != null) {
            return dailyFace;
        }
        FunctionModule dailyFaceModule;
        if (dailyFaces.getValue() == null) {
            dailyFaceModule = ReportTypes.moduleForType("DAILY_FACE");
            return dailyFaceModule;
        }
        // random type other than the current one
        List<String> tmp = new ArrayList<>();
        for (String t : dailyFaces.getValue()) {
            if (!t.equals(type)) tmp.add(t);
        }
        // With no other candidate the default is returned uncached, so a later call with a
        // different type can still pick at random.
        if (tmp.isEmpty()) return ReportTypes.moduleForType("DAILY_FACE");
        // A new Random is made on each call, but the choice is made at most once because it is
        // cached below.
        String defaultFace = tmp.get(new Random().nextInt(tmp.size()));
        dailyFaceModule = ReportTypes.moduleForType(defaultFace);
        FunctionModule defaultFunctionModule = null;
        if (dailyFaceModule.isSkippable())
            defaultFunctionModule = ReportTypes.moduleForType("DAILY_FACE");
        this.dailyFace = defaultFunctionModule == null ? dailyFaceModule : defaultFunctionModule;
        return this.dailyFace;
    }
}
