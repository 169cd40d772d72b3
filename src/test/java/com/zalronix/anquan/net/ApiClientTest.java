package com.zalronix.anquan.net;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalronix.anquan.api.ExamAnswerRequest;
import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client layer through real api classes, against a plain HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    private int status = 200;
    private String answer = "";
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + "?"
                    + URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), "UTF-8"));
            bodies.add(body.toString("UTF-8"));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty(ServerConfig.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerConfig.SERVER_PROPERTY);
        server.stop(0);
    }

    private <T> ResultCallback<T> recorder() {
        return new ResultCallback<T>() {
            public void onSuccess(T data) { results.add(data); }
            public void onFailure(String message) { results.add("failure: " + message); }
        };
    }

    private Object awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    @Test
    public void aRefusedLoginReachesOnSuccessWithItsErrMsgAndAnHttpErrorReachesOnFailure() throws Exception {
        answer = "{\"Result\":\"false\",\"ErrMsg\":\"wrong password\"}";
        new LoginRequest().login(RuntimeEnvironment.getApplication(), "13800000000", "pw", "brand", "9", recorder());
        ZYLoginBean refused = (ZYLoginBean) awaitResult();
        assertEquals("false", refused.getResult());
        assertEquals("wrong password", refused.getErrMsg());
        String query = requests.get(0);
        assertTrue(query, query.startsWith("GET /api/APIService.aspx/?method=Android.WangXiaoV2.Login&v=1&timestamp="));
        JSONObject req = new JSONObject(query.substring(query.indexOf("&req=") + 5));
        assertEquals("13800000000", req.getString("UserName"));
        assertEquals(31, req.getInt("AppId"));

        answer = "{\"Result\":\"true\",\"ResultData\":{\"AuthKey\":\"k1\",\"UserGroupId\":\"7\",\"LoginCount\":2}}";
        new LoginRequest().login(RuntimeEnvironment.getApplication(), "13800000000", "right", "brand", "9", recorder());
        assertEquals("k1", ((ZYLoginBean) awaitResult()).getResultData().getAuthKey());

        status = 500;
        new LoginRequest().login(RuntimeEnvironment.getApplication(), "13800000000", "pw", "brand", "9", recorder());
        assertTrue(((String) awaitResult()).startsWith("failure: HTTP 500"));
    }

    @Test
    public void aHandInIsAMultipartPostWhoseReqCarriesTheSessionAndTheAnswerListAsAnArray() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "AuthKey", "k1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", "7");
        answer = "{\"Result\":\"true\",\"Rid\":\"55\",\"Score\":\"80分\"}";
        JSONArray answers = new JSONArray().put(new JSONObject().put("SbjId", "3").put("Answer", "A"));
        final List<Object> got = results;
        new ExamAnswerRequest().uploadExamAnswers(12, 0L, 60000L, answers, 60, 1, 2, 1, new AdCallback<ZYUploadExamAnswersBean>() {
            public void onSuccess(ZYUploadExamAnswersBean data) { got.add(data); }
            public void onFailure(String message) { got.add(message); }
        });
        assertEquals("55", ((ZYUploadExamAnswersBean) awaitResult()).getRid());
        assertTrue(requests.get(0).startsWith("POST /api/APIService.aspx/"));
        Matcher part = Pattern.compile("name=\"req\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").matcher(bodies.get(0));
        assertTrue(bodies.get(0), part.find() && bodies.get(0).contains("AnQuanApi.TiKuV2.UpLoadExamAnswer"));
        JSONObject req = new JSONObject(part.group(1));
        assertEquals("k1", req.getString("UserAuthKey"));
        assertEquals("7", req.getString("UserGroupId"));
        assertEquals(12, req.getInt("PaperId"));
        assertEquals("A", req.getJSONArray("AnswerList").getJSONObject(0).getString("Answer"));
    }
}
