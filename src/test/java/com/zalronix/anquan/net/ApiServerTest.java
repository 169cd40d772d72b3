/*
 * Drives the api request classes against the server replacement and reads each callback back
 * synchronously through the generic await. Each test logs in, either with a chosen password or as
 * the seeded user on subject 1. It then makes one or more calls and checks the returned beans. The
 * hand-in and favorite calls are also checked by how a later error-or-collect query changes its
 * count, not only by their own reply.
 */
package com.zalronix.anquan.net;

import com.zalronix.anquan.ServerTesting;
import com.zalronix.anquan.api.ErrorCollectApi;
import com.zalronix.anquan.api.ExamAnswerRequest;
import com.zalronix.anquan.api.FavoriteRequest;
import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.api.PaperQuestionApi;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The api classes against the server replacement, reached through the server setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest extends ServerTesting {

    /** Runs one call and waits for its callback on the main looper. */
    static <T> T await(Consumer<ResultCallback<T>> call) {
        // Typed as Object so one slot can hold either the data or the failure; null means no
        // callback has arrived yet, which is what the wait below tests for.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new ResultCallback<T>() {
            public void onSuccess(T data) { result.set(data); }
            public void onFailure(String message) { result.set(new RuntimeException(message)); }
        });
        await(() -> result.get() != null);
        // A failure callback is rethrown here, so a call the server refuses fails the test with
        // the server's message.
        if (result.get() instanceof RuntimeException) throw (RuntimeException) result.get();
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /**
     * Logs in with the seeded phone number and the given password; since await rethrows failures,
     * a wrong password has to come back through onSuccess for the first test to pass.
     */
    private ZYLoginBean login(String password) {
        return await(cb -> new LoginRequest().login(RuntimeEnvironment.getApplication(), "13800138000", password, "", "1", cb));
    }

    private void logIn() {
        assertNotNull(login("13800138000", "123456"));
        // Makes subject 1 the session's subject before the paper and error-book calls.
        UserSession.setSubjectId("1");
    }

    private int pastPaperCount(int type) {
        ErrorOrCollectBean bean = await(cb -> new ErrorCollectApi().getErrorOrCollect(type, 1, cb));
        // Reads LiNian of the first entry, which the tests use as the record count: 0 before, and
        // 1 after a hand-in (type 1) or a favorite (type 2).
        return bean.getData().get(0).getLiNian();
    }

    @Test
    public void logInChecksThePassword() {
        ZYLoginBean wrong = login("000000");
        assertEquals("false", wrong.getResult());
        assertTrue(wrong.getErrMsg().length() > 0);
        ZYLoginBean right = login("123456");
        assertEquals("true", right.getResult());
        assertEquals("10001", right.getResultData().getUserGroupId());
    }

    @Test
    public void aPapersQuestionsAndAHandInScoredIntoTheErrorBook() throws Exception {
        logIn();
        ZYPaperQuestionListBean paper = await(cb -> new PaperQuestionApi().getPaperQuestions(501, 3, 0, 0, 0, cb));
        assertEquals(5, paper.getQuestions().size());
        assertEquals("101", paper.getQuestions().get(0).getSbjId());
        assertEquals(0, pastPaperCount(1));

        JSONArray answers = new JSONArray()
                .put(new JSONObject().put("SbjId", "101").put("UserAnswer", "A"))
                .put(new JSONObject().put("SbjId", "102").put("UserAnswer", "A"));
        ZYUploadExamAnswersBean handIn = await(cb -> new ExamAnswerRequest().uploadExamAnswers(501,
                System.currentTimeMillis() - 60000, System.currentTimeMillis(), answers, 60, 0, 3, 2, cb));
        assertEquals("true", handIn.getResult());
        // The two answers, both "A", come back scored as 2, and the count for type 1 goes from 0
        // to 1.
        assertEquals(2f, Float.parseFloat(handIn.getScore()), 0.001);
        assertEquals(1, pastPaperCount(1));
    }

    @Test
    public void aCollectedQuestionShowsInTheCollection() {
        logIn();
        assertEquals(0, pastPaperCount(2));
        ZYShiTiShouCangBean collect = await(cb -> new FavoriteRequest().addFavorite(501, 101, 3, 1, cb));
        assertTrue(collect.getShouCangId() > 0);
        assertEquals(1, pastPaperCount(2));
    }
}
