/*
 * Maps a server report type string to two things: the BaseDTO subclass its report parses into, and
 * the FunctionModule it belongs to. The two switches run in parallel, so a new type needs a case
 * in both. Java's switch on a String throws NullPointerException for a null type.
 */
package com.hy.sfacer.common.network.model;

import com.hy.sfacer.module.face.function.FunctionModule;

public class ReportTypes {

    /**
     * Returns null for an unknown type, so callers must check before using the class. ANIMAL_FACE
     * appears only in moduleForType, so here it returns null. OLD_FORECAST and AGING_TOGETHER both
     * parse as AgeEstimateDTO.
     */
    public static Class<? extends BaseDTO> classForType(String type) {
        Class<? extends BaseDTO> clazz;
        // Case labels must match the server strings exactly, including letter case.
        switch (type) {
            case "DAILY_FACE":
                clazz = FaceReportDetail.class;
                break;

            case "APPEARANCE_PK":
                clazz = FaceCompareDTO.class;
                break;

            case "BABY_FORECAST":
                clazz = BabyPredictionDTO.class;
                break;

            case "OLD_FORECAST":
                clazz = AgeEstimateDTO.class;
                break;

            case "EMOTION_FORECAST":
                clazz = EmotionReportDTO.class;
                break;

            case "CELEBRITY_SIMILARITY":
                clazz = CelebrityReportDTO.class;
                break;

            case "LOVE_COMPATIBILITY_V2":
                clazz = LoveCompatibilityV2DTO.class;
                break;

            case "SMILE_TEST":
                clazz = SmileTestReportDTO.class;
                break;
            case "ETHNICITY_FORECAST":
                clazz = EthnicityReport.class;
                break;
            case "CONSTELLATION_PALMISTRY":
                clazz = PalmistryReport.class;
                break;

            case "EXOTIC_LOOKS":
                clazz = ExoticLooksReport.class;
                break;

            case "ANSWER_BOOK":
                clazz = TitleListDTO.class;
                break;

            case "AGING_TOGETHER":
                clazz = AgeEstimateDTO.class;
                break;
            case "YOUTH_LOOK":
                clazz = YouthLookReport.class;
                break;

            default:
                clazz = null;
                break;
        }

        return clazz;
    }

    /**
     * Each known type maps to a fixed number passed to FunctionModule.fromType, and unknown types
     * pass -1; what fromType returns for that number is decided there. The numbers are not
     * contiguous, so keep each as listed instead of deriving it from case order.
     */
    public static FunctionModule moduleForType(String type) {
        FunctionModule module;
        switch (type) {
            case "DAILY_FACE":
                module = FunctionModule.fromType(1);
                break;

            case "APPEARANCE_PK":
                module = FunctionModule.fromType(2);
                break;

            case "BABY_FORECAST":
                module = FunctionModule.fromType(3);
                break;

            case "OLD_FORECAST":
                module = FunctionModule.fromType(4);
                break;

            case "EMOTION_FORECAST":
                module = FunctionModule.fromType(5);
                break;

            case "CELEBRITY_SIMILARITY":
                module = FunctionModule.fromType(6);
                break;

            case "LOVE_COMPATIBILITY_V2":
                module = FunctionModule.fromType(8);
                break;

            case "SMILE_TEST":
                module = FunctionModule.fromType(9);
                break;
            case "ETHNICITY_FORECAST"://种族预测
                module = FunctionModule.fromType(10);
                break;
            case "CONSTELLATION_PALMISTRY"://手相配置
                module = FunctionModule.fromType(12);
                break;

            case "EXOTIC_LOOKS":
                module = FunctionModule.fromType(13);
                break;
            case "ANSWER_BOOK":
                module = FunctionModule.fromType(14);
                break;

            case "AGING_TOGETHER":
                module = FunctionModule.fromType(15);
                break;
            case "YOUTH_LOOK":
                module = FunctionModule.fromType(16);
                break;
            case "ANIMAL_FACE":
                module = FunctionModule.fromType(17);
                break;

            default:
                module = FunctionModule.fromType(-1);
                break;
        }

        return module;
    }
}
