package com.hy.sfacer.module.face;

import b.b.f_2;

import com.hy.sfacer.common.network.request.AcceptTypesRequest;
import com.hy.sfacer.common.network.request.AgeForecastRequest;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.request.ChildForecastRequest;
import com.hy.sfacer.common.network.request.CompetitionRequest;
import com.hy.sfacer.common.network.request.CoupleRequest;
import com.hy.sfacer.common.network.request.DailyFaceReportRequest;
import com.hy.sfacer.common.network.request.EmptyRequest;
import com.hy.sfacer.common.network.request.GenderFaceRequest;
import com.hy.sfacer.common.network.request.GenderImageRequest;
import com.hy.sfacer.common.network.request.GroupListRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.request.MergeRequest;
import com.hy.sfacer.common.network.request.ModuleRequest;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.request.QuizRequest;
import com.hy.sfacer.common.network.request.ReportRequest;
import com.hy.sfacer.common.network.result.AnswerResult;
import com.hy.sfacer.common.network.result.BaseResult;
import com.hy.sfacer.common.network.result.CelebrityReportResult;
import com.hy.sfacer.common.network.result.EmotionReportResult;
import com.hy.sfacer.common.network.result.EthnicityReportResult;
import com.hy.sfacer.common.network.result.ExoticModuleResult;
import com.hy.sfacer.common.network.result.ExoticResult;
import com.hy.sfacer.common.network.result.FaceBabyReportResult;
import com.hy.sfacer.common.network.result.FaceDetectResult;
import com.hy.sfacer.common.network.result.FaceOldReportResult;
import com.hy.sfacer.common.network.result.FaceReportResult;
import com.hy.sfacer.common.network.result.ListHotResult;
import com.hy.sfacer.common.network.result.LoveReportResult;
import com.hy.sfacer.common.network.result.ModuleListResult;
import com.hy.sfacer.common.network.result.PKReportResult;
import com.hy.sfacer.common.network.result.QuizFetchResult;
import com.hy.sfacer.common.network.result.QuizListResult;
import com.hy.sfacer.common.network.result.ReportFetchResult;
import com.hy.sfacer.common.network.result.ReportListResult;
import com.hy.sfacer.common.network.result.SmileReportResult;

import j.c.o;
import j.c.t;
import j.c.u_2;

import java.util.Map;

/**
 *
 * <p>
 * face API
 */
public interface FaceApi {
    /**
     * detect face
     *
     * @param request request body
     * @return face result
     */
    @o(a = "api/v1/face/detect")
    f_2<FaceDetectResult> detectFace(@j.c.a_2 ImageRequest request);

    /**
     * generate oldReport
     * @param request request body
     * @return face old report
     */
    @o(a = "api/v1/old/report/generate")
    f_2<FaceOldReportResult> generateOldReport(@j.c.a_2 AgeForecastRequest request);

    /**
     * generate babyReport
     * @param request request body
     * @return face baby report
     */
    @o(a = "api/v1/baby/report/generate")
    f_2<FaceBabyReportResult> generateBabyReport(@j.c.a_2 ChildForecastRequest request);

    /**
     * fetch random celebrity report
     * @param request request body
     * @return celebrity report
     */
    @o(a = "api/v1/celebrity/random")
    f_2<CelebrityReportResult> fetchRandomCelebrity(@j.c.a_2 GenderFaceRequest request);

    /**
     * generate daily face report
     *
     * @param request request body
     * @return report result
     */
    @o(a = "api/v1/daily_face/report/generate")
    f_2<FaceReportResult> generateDailyFaceReport(@j.c.a_2 DailyFaceReportRequest request);


    /**
     * generate emotionReport
     * @param request request body
     * @return emotion report
     */
    @o(a = "api/v1/face/emotion")
    f_2<EmotionReportResult> detectEmotion(@j.c.a_2 ImageRequest request);

    /**
     * generate pk report
     * @param request request body
     * @return pk report
     */
    @o(a = "api/v1/appearance_pk/report/generate")
    f_2<PKReportResult> generatePkReport(@j.c.a_2 CompetitionRequest request);

    /**
     * Sends the same ImageRequest body as detectFace and detectEmotion, so any change to
     * ImageRequest reaches all three endpoints.
     */
    @o(a = "api/v1/smile_test/report/generate")
    f_2<SmileReportResult> generateSmileReport(@j.c.a_2 ImageRequest request);

    /**
     * This path begins with a slash, unlike most paths in this interface. Keep that form in mind
     * when moving the base address. The body is a PlainRequest rather than a BaseRequest subtype
     * shown here.
     */
    @o(a = "/api/v1/wisdom/listHot")
    f_2<ListHotResult> listHotWisdom(@j.c.a_2 PlainRequest request);

    /**
     * Also starts with a slash and shares the "wisdom" prefix with listHotWisdom, so both paths
     * must move together. The body is an EmptyRequest.
     */
    @o(a = "/api/v1/wisdom/answer")
    f_2<AnswerResult> askWisdom(@j.c.a_2 EmptyRequest request);

    /**
     * generate loveReport
     *
     * @param request request body
     * @return relationship report
     */
    @o(a = "api/v2/love/compatibility")
    f_2<LoveReportResult> checkLoveCompatibility(@j.c.a_2 CoupleRequest request);

    /**
     * generate ethnicityReport
     * @param request request body
     * @return ethnicity report
     */
    @o(a = "api/v1/ethnicity/report/generate")
    f_2<EthnicityReportResult> generateEthnicityReport(@j.c.a_2 GenderImageRequest request);

    /**
     * fetch exotic looks templates
     * @param request request body
     * @return template result
     */
    @o(a = "api/v1/template")
    f_2<ExoticModuleResult> createTemplate(@j.c.a_2 GroupListRequest request);

    /**
     * generate a new exotic report
     *
     * @param request request body
     * @return exotic report
     */
    @o(a = "api/v1/template/merge")
    f_2<ExoticResult> mergeTemplate(@j.c.a_2 MergeRequest request);

    /**
     * list quiz tasks
     *
     * @param request  request body
     * @param page page num
     * @param size page size
     * @return list of quiz tasks
     */
    @o(a = "api/v1/quiz/list")
    f_2<QuizListResult> listQuizzes(@j.c.a_2 AcceptTypesRequest request, @t(a = "page") int page, @t(a = "size") int size);

    /**
     * list quiz tasks
     *
     * @param request request body
     * @param params  for page and page size
     * @return quiz task list
     */
    @o(a = "api/v1/quiz/list")
    f_2<QuizListResult> listQuizzesWithParams(@j.c.a_2 AcceptTypesRequest request, @u_2 Map<String, String> params);

    /**
     * list reports of a module
     *
     * @param request request body
     * @param page    page num
     * @param size    page size
     * @return report list
     */
    @o(a = "api/v1/report/list")
    f_2<ReportListResult> listReports(@j.c.a_2 ModuleRequest request, @t(a = "page") int page, @t(a = "size") int size);

    /**
     * list reports with query params
     *
     * @param request request body
     * @param params  for page and page size
     * @return report list
     */
    @o(a = "api/v1/report/list")
    f_2<ReportListResult> listReportsWithParams(@j.c.a_2 ModuleRequest request, @u_2 Map<String, String> params);

    /**
     * fetch a quiz
     *
     * @param request request body
     * @return quiz
     */
    @o(a = "api/v1/quiz/fetch")
    f_2<QuizFetchResult> fetchQuiz(@j.c.a_2 QuizRequest request);

    /**
     * fetch certain report
     *
     * @param request request body
     * @return report content
     */
    @o(a = "api/v1/report/download")
    f_2<ReportFetchResult> downloadReport(@j.c.a_2 ReportRequest request);

    /**
     * remove certain report
     *
     * @param request request body
     * @return result
     */
    @o(a = "api/v1/report/remove")
    f_2<BaseResult> removeReport(@j.c.a_2 ReportRequest request);

    /**
     * fetch functional module status
     *
     * @param request request body
     * @return module status list
     */
    @o(a = "api/v1/functional_module/status")
    f_2<ModuleListResult> fetchFunctionStatus(@j.c.a_2 BaseRequest request);
}
