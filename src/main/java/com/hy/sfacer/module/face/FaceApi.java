package com.hy.sfacer.module.face;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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
    @POST("api/v1/face/detect")
    Observable<FaceDetectResult> detectFace(@Body ImageRequest request);

    /**
     * generate oldReport
     * @param request request body
     * @return face old report
     */
    @POST("api/v1/old/report/generate")
    Observable<FaceOldReportResult> generateOldReport(@Body AgeForecastRequest request);

    /**
     * generate babyReport
     * @param request request body
     * @return face baby report
     */
    @POST("api/v1/baby/report/generate")
    Observable<FaceBabyReportResult> generateBabyReport(@Body ChildForecastRequest request);

    /**
     * fetch random celebrity report
     * @param request request body
     * @return celebrity report
     */
    @POST("api/v1/celebrity/random")
    Observable<CelebrityReportResult> fetchRandomCelebrity(@Body GenderFaceRequest request);

    /**
     * generate daily face report
     *
     * @param request request body
     * @return report result
     */
    @POST("api/v1/daily_face/report/generate")
    Observable<FaceReportResult> generateDailyFaceReport(@Body DailyFaceReportRequest request);


    /**
     * generate emotionReport
     * @param request request body
     * @return emotion report
     */
    @POST("api/v1/face/emotion")
    Observable<EmotionReportResult> detectEmotion(@Body ImageRequest request);

    /**
     * generate pk report
     * @param request request body
     * @return pk report
     */
    @POST("api/v1/appearance_pk/report/generate")
    Observable<PKReportResult> generatePkReport(@Body CompetitionRequest request);

    /**
     * Sends the same ImageRequest body as detectFace and detectEmotion, so any change to
     * ImageRequest reaches all three endpoints.
     */
    @POST("api/v1/smile_test/report/generate")
    Observable<SmileReportResult> generateSmileReport(@Body ImageRequest request);

    /**
     * This path begins with a slash, unlike most paths in this interface. Keep that form in mind
     * when moving the base address. The body is a PlainRequest rather than a BaseRequest subtype
     * shown here.
     */
    @POST("/api/v1/wisdom/listHot")
    Observable<ListHotResult> listHotWisdom(@Body PlainRequest request);

    /**
     * Also starts with a slash and shares the "wisdom" prefix with listHotWisdom, so both paths
     * must move together. The body is an EmptyRequest.
     */
    @POST("/api/v1/wisdom/answer")
    Observable<AnswerResult> askWisdom(@Body EmptyRequest request);

    /**
     * generate loveReport
     *
     * @param request request body
     * @return relationship report
     */
    @POST("api/v2/love/compatibility")
    Observable<LoveReportResult> checkLoveCompatibility(@Body CoupleRequest request);

    /**
     * generate ethnicityReport
     * @param request request body
     * @return ethnicity report
     */
    @POST("api/v1/ethnicity/report/generate")
    Observable<EthnicityReportResult> generateEthnicityReport(@Body GenderImageRequest request);

    /**
     * fetch exotic looks templates
     * @param request request body
     * @return template result
     */
    @POST("api/v1/template")
    Observable<ExoticModuleResult> createTemplate(@Body GroupListRequest request);

    /**
     * generate a new exotic report
     *
     * @param request request body
     * @return exotic report
     */
    @POST("api/v1/template/merge")
    Observable<ExoticResult> mergeTemplate(@Body MergeRequest request);

    /**
     * list quiz tasks
     *
     * @param request  request body
     * @param page page num
     * @param size page size
     * @return list of quiz tasks
     */
    @POST("api/v1/quiz/list")
    Observable<QuizListResult> listQuizzes(@Body AcceptTypesRequest request, @Query("page") int page, @Query("size") int size);

    /**
     * list quiz tasks
     *
     * @param request request body
     * @param params  for page and page size
     * @return quiz task list
     */
    @POST("api/v1/quiz/list")
    Observable<QuizListResult> listQuizzesWithParams(@Body AcceptTypesRequest request, @QueryMap Map<String, String> params);

    /**
     * list reports of a module
     *
     * @param request request body
     * @param page    page num
     * @param size    page size
     * @return report list
     */
    @POST("api/v1/report/list")
    Observable<ReportListResult> listReports(@Body ModuleRequest request, @Query("page") int page, @Query("size") int size);

    /**
     * list reports with query params
     *
     * @param request request body
     * @param params  for page and page size
     * @return report list
     */
    @POST("api/v1/report/list")
    Observable<ReportListResult> listReportsWithParams(@Body ModuleRequest request, @QueryMap Map<String, String> params);

    /**
     * fetch a quiz
     *
     * @param request request body
     * @return quiz
     */
    @POST("api/v1/quiz/fetch")
    Observable<QuizFetchResult> fetchQuiz(@Body QuizRequest request);

    /**
     * fetch certain report
     *
     * @param request request body
     * @return report content
     */
    @POST("api/v1/report/download")
    Observable<ReportFetchResult> downloadReport(@Body ReportRequest request);

    /**
     * remove certain report
     *
     * @param request request body
     * @return result
     */
    @POST("api/v1/report/remove")
    Observable<BaseResult> removeReport(@Body ReportRequest request);

    /**
     * fetch functional module status
     *
     * @param request request body
     * @return module status list
     */
    @POST("api/v1/functional_module/status")
    Observable<ModuleListResult> fetchFunctionStatus(@Body BaseRequest request);
}
