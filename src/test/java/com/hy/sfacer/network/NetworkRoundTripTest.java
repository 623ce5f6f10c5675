/*
 * Robolectric tests that call the app's FaceApi from ServiceLocator against one StubServer, which
 * the whole class shares and which is started and stopped once. upload writes a blank PNG to a
 * temp file, sends it through AmazonS3Utils.uploadImages, and waits for the observer's first
 * value; the S3 info it returns then feeds detect, report and quiz requests. Every call is read
 * with blockingFirst, so each finishes before the next starts. The tests follow a photo from
 * detection through an ethnicity report, its download and quiz paging, check that failure codes
 * arrive as results, and feed the default service's converter a body directly.
 */
package com.hy.sfacer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import com.hy.sfacer.common.network.ApiClient;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.EthnicityReport;
import com.hy.sfacer.common.network.model.FaceInfo;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.model.ScoreQuizDTO;
import com.hy.sfacer.common.network.request.AcceptTypesRequest;
import com.hy.sfacer.common.network.request.GenderImageRequest;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.request.QuizRequest;
import com.hy.sfacer.common.network.request.ReportRequest;
import com.hy.sfacer.common.network.result.EthnicityReportResult;
import com.hy.sfacer.common.network.result.FaceDetectResult;
import com.hy.sfacer.common.network.result.QuizFetchResult;
import com.hy.sfacer.common.network.result.QuizListResult;
import com.hy.sfacer.common.network.result.ReportFetchResult;
import com.hy.sfacer.common.network.result.SmileReportResult;
import com.hy.sfacer.module.face.FaceApi;
import com.hy.sfacer.stub.StubServer;
import com.hy.sfacer.utils.s3.AmazonS3Utils;
import com.hy.sfacer.utils.s3.AmazonS3Utils.AmazonUploadInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.annotation.Annotation;

import javax.imageio.ImageIO;

import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's FaceApi, as ServiceLocator builds it, against the stand-in server: requests signed and
 * encrypted by the app's interceptors, answers decrypted and parsed by the app's Gson adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRoundTripTest {

    /**
     * Static because one server serves every test in the class.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Uploads a photo of the given size through the app's uploader and returns its S3 info. */
    private static S3ImageInfo upload(int width, int height) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A new TYPE_INT_RGB image is all black; only its width and height matter to the requests
        // that follow.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", photo);
        TestObserver<AmazonUploadInfo[]> observer = AmazonS3Utils.uploadImages(context(),
                new AmazonUploadInfo[]{new AmazonUploadInfo(width, height, photo.getPath(), 2)}).test();
        // Polls up to 500 times, 10 ms apart, draining the main looper each time, then takes the
        // only entry of the first emitted array. If nothing arrived, get(0) throws instead of
        // returning.
        for (int i = 0; i < 500 && observer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        AmazonUploadInfo info = observer.values().get(0)[0];
        assertTrue(info.isSuccess());
        return info.getS3Info();
    }

    @Test
    public void photoGoesThroughDetectReportAndQuiz() throws Exception {
        FaceApi api = ServiceLocator.getFaceApi();
        S3ImageInfo photo = upload(640, 480);

        // blockingFirst waits on the test thread for the first answer, so the detect result is
        // ready before it is read.
        FaceDetectResult detect = api.detectFace(new ImageRequest(context(), photo)).blockingFirst();
        assertTrue(detect.isSuccess());
        FaceInfo face = detect.faceInfo.get(0);
        assertNotNull(face.width);
        assertNotNull(face.faceId);
        // The left contour point lying left of the right one shows that the nested landmark
        // objects were parsed with their coordinates.
        assertTrue(face.landmark.contourLeft.x < face.landmark.contourRight.x);

        // The report request is built from the detected gender and the same uploaded photo.
        EthnicityReportResult made = api.generateEthnicityReport(new GenderImageRequest(context(), face.gender, photo)).blockingFirst();
        assertTrue(made.isSuccess());
        EthnicityReport report = made.getReport();

        // The report is fetched again by module name and id. It must parse into the same subclass,
        // with the same score exactly, since the delta is 0.
        ReportFetchResult fetched = api.downloadReport(new ReportRequest(context(), "ETHNICITY_FORECAST", report.getReportId())).blockingFirst();
        assertTrue(fetched.getReport() instanceof EthnicityReport);
        assertEquals(report.asianScore, ((EthnicityReport) fetched.getReport()).asianScore, 0);

        // The first answer carries two quizzes and a next-page query string.
        QuizListResult quizzes = api.listQuizzes(new AcceptTypesRequest(context()), 1, 2).blockingFirst();
        assertEquals(2, quizzes.getQuizzes().size());
        // ApiClient.parseQuery turns the next-page query into parameters for the follow-up call.
        // The first quiz on that page must differ from both quizzes on the first page.
        String next = api.listQuizzesWithParams(new AcceptTypesRequest(context()), ApiClient.parseQuery(quizzes.getNextPageQueryParam()))
                .blockingFirst().getQuizzes().get(0).quizId;
        assertFalse(next.equals(quizzes.getQuizzes().get(0).quizId) || next.equals(quizzes.getQuizzes().get(1).quizId));
        // Fetched by id, the second quiz parses as a ScoreQuizDTO, so the parser picked the
        // subclass from the body.
        QuizFetchResult quiz = api.fetchQuiz(new QuizRequest(context(), quizzes.getQuizzes().get(1).quizId)).blockingFirst();
        assertTrue(quiz.quiz instanceof ScoreQuizDTO);
    }

    @Test
    public void errorStatusesReachTheCaller() throws Exception {
        FaceApi api = ServiceLocator.getFaceApi();
        // An image key of "none" must come back unsuccessful with FACE_NOT_FOUND and a null face
        // list. The failure arrives as a parsed result, not as an error.
        FaceDetectResult none = api.detectFace(new ImageRequest(context(), new S3ImageInfo("none", "", 0, 0))).blockingFirst();
        assertFalse(none.isSuccess());
        assertEquals("FACE_NOT_FOUND", none.getResultcode());
        assertNull(none.faceInfo);

        S3ImageInfo photo = upload(320, 320);
        SmileReportResult smile = null;
        // Three smile reports in a row for the same photo. Only the last answer is kept, and it
        // must be flagged as over the time limit and carry no report.
        for (int i = 0; i < 3; i++) {
            smile = api.generateSmileReport(new ImageRequest(context(), photo)).blockingFirst();
        }
        assertTrue(smile.isTimeLimit());
        assertNull(smile.getReport());
    }

    @Test
    public void aReportOfAnUnknownModuleDoesNotParse() throws Exception {
        try {
            // Takes the response converter for ReportFetchResult straight from the default service
            // and converts a literal JSON body whose report module is ANIMAL_FACE, with no network
            // call.
            ApiClient.getInstance().getDefaultService().<ReportFetchResult>responseBodyConverter(ReportFetchResult.class, new Annotation[0])
                    .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"report\":{\"module\":\"ANIMAL_FACE\"}}"));
            // fail throws an AssertionError, which is an Error, so the RuntimeException catch
            // below does not swallow it.
            fail("a report of a module the app has no class for must not parse");
        } catch (RuntimeException expected) {
            // Gson has no class to build for it
        }
    }
}
