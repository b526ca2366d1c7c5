/*
 * Drives RestApiRequest and ConnectionManager against an HttpServer bound to the loopback address
 * on a free port. Each test builds a request and hands it to run, which registers a callback and
 * waits for the TaskResult. The echoed text is then compared with the expected method, URI,
 * content type and body. The handler also records the last body, the content type and a hit count.
 * With these, the multipart test checks the raw bytes, and the refusal tests prove nothing reached
 * the server.
 */
package com.branotor.basicusage.restrequest;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quaverel.trackway.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The library's REST calls against a local server echoing method, URI, content type and body. */
@RunWith(RobolectricTestRunner.class)
public class RestRequestTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String lastBody;
    private volatile String lastType;
    private volatile int hits;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base. A backlog of 0
        // asks for the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            lastType = exchange.getRequestHeaders().getFirst("Content-Type");
            hits++;
            // Echo layout: method and URI, then the content type, then the body, each part on its
            // own line. A missing content type prints as the text null through string
            // concatenation.
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + lastType + "\n" + lastBody)
                    .getBytes(StandardCharsets.UTF_8);
            // The exact length is declared before the body is written, so the response has a fixed
            // length.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static TaskResult run(RestApiRequest request) {
        // A one-element array lets the lambda store the result, and the wait ends only once the
        // callback has filled it.
        final TaskResult[] result = new TaskResult[1];
        request.setCallbackListener(r -> result[0] = r).build();
        TestSupport.idleUntil(() -> result[0] != null);
        return result[0];
    }

    /**
     * LinkedHashMap keeps insertion order, which the expected query and form strings depend on.
     */
    private static LinkedHashMap<String, String> params(String k1, String v1, String k2, String v2) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    @Test
    public void getAppendsTheParamsToTheUrlEncoded() {
        // The URL already ends in ?, and the params follow it directly as
        // company=1&day=2024-01-02, with no second ?.
        TaskResult result = run(new RestApiRequest().setUrl(base + "/list?")
                .setRequestType(ConnectionManager.GET_REQUEST).addParamAll(params("company", "1", "day", "2024-01-02")));
        assertEquals(TaskResult.CODE_SUCCESS, result.code);
        assertEquals("GET /list?company=1&day=2024-01-02\nnull\n", result.getResultData());

        // Without params the URL is sent unchanged.
        result = run(new RestApiRequest().setUrl(base + "/plain").setRequestType(ConnectionManager.GET_REQUEST));
        assertEquals("GET /plain\nnull\n", result.getResultData());

        result = run(new RestApiRequest().setUrl(base + "/list?")
                .setRequestType(ConnectionManager.GET_REQUEST).addParamAll(params("name", "fleet admin", "q", "a&b=\u00e9")));
        assertEquals(TaskResult.CODE_SUCCESS, result.code);
        // Worked encoding: the space becomes +, & becomes %26, = becomes %3D, and é becomes its
        // UTF-8 bytes %C3%A9. This way a reserved character inside a value cannot split it into
        // extra params.
        assertEquals("GET /list?name=fleet+admin&q=a%26b%3D%C3%A9\nnull\n", result.getResultData());
    }

    @Test
    public void formPostSendsTheParamsEncoded() {
        TaskResult result = run(new RestApiRequest().setUrl(base + "/form").setRequestType(ConnectionManager.POST_REQUEST)
                .addParamAll(params("action", "login", "username", "fleet admin")).Debug(true));
        assertEquals(TaskResult.CODE_SUCCESS, result.code);
        // The form body is URL-encoded like the query, with a space turned into +. The final
        // newline comes from the line-by-line reading of the response, not from the request.
        assertEquals("POST /form\napplication/x-www-form-urlencoded; charset=UTF-8\naction=login&username=fleet+admin\n",
                result.getResultData());
    }

    @Test
    public void multipartSendsFilePartsThenParamsThenTheClosingBoundary() throws Exception {
        ConnectionManager connection = new ConnectionManager();
        connection.setUrl(base + "/upload");
        connection.setRequestType(ConnectionManager.MULTIPART_REQUEST);
        connection.addParam("note", "hi");
        connection.addMultipart("file", new FileMultipart("a.txt", "DATA".getBytes(StandardCharsets.UTF_8)));
        // Here ConnectionManager is driven directly and its stream is parsed by ListingParser on
        // the test thread, with no callback or waiting.
        TaskResult result = new ListingParser().parse(connection.getHttpInputStream(), connection);

        // The boundary is TRR, digits, TRR. It is read back from the header because the test
        // cannot know the digits in advance.
        assertTrue(lastType, lastType.matches("multipart/form-data; boundary=TRR\\d+TRR"));
        String boundary = "--" + lastType.substring(lastType.indexOf('=') + 1);
        // Expected order: each file part with its headers and raw bytes, then each text param.
        // Every part opens with the boundary line, and the body ends with the boundary plus --.
        assertEquals(boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n"
                + "Content-Type: application/octet-stream\r\n"
                + "Content-Transfer-Encoding: binary\r\n\r\n"
                + "DATA\r\n"
                + boundary + "\r\n"
                + "Content-Type: text/plain\r\n"
                + "Content-Disposition: form-data; name=\"note\"\r\n\r\n"
                + "hi\r\n"
                + boundary + "--\r\n", lastBody);
        assertEquals(TaskResult.CODE_SUCCESS, result.code);
        // The result is rebuilt line by line, so each CRLF in the echoed body comes back as LF and
        // every line, the last included, ends in a newline.
        assertEquals("POST /upload\n" + lastType + "\n" + lastBody.replace("\r\n", "\n"), result.getResultData());
    }

    @Test
    public void withoutANetworkNoRequestIsMade() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the request fail before any connection is made, which hits
        // == 0 confirms.
        shadowOf(manager).setActiveNetworkInfo(null);
        TaskResult result = run(new RestApiRequest().setUrl(base + "/list").setRequestType(ConnectionManager.GET_REQUEST));
        assertEquals(TaskResult.CODE_ERROR, result.code);
        assertEquals("Internal error. Please try later.No Internet Connection", result.message);
        assertEquals(0, hits);
    }

    @Test
    public void aMissingUrlOrAnUnknownRequestTypeIsRefused() {
        try {
            // Setting the request type before setUrl throws a NullPointerException at once, before
            // build is ever called.
            new RestApiRequest().setRequestType(ConnectionManager.GET_REQUEST);
            fail("a chain without setUrl must be refused");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().startsWith("Please Set Url first"));
        }
        // An explicit null URL is not refused at once; it yields an error result through the
        // callback instead.
        TaskResult result = run(new RestApiRequest().setUrl(null).setRequestType(ConnectionManager.POST_REQUEST));
        assertEquals(TaskResult.CODE_ERROR, result.code);
        assertEquals("Internal error. Please try later.Url is null", result.message);

        // Only the error prefix is fixed here; the rest of the message for this request type is
        // left open.
        result = run(new RestApiRequest().setUrl(base + "/list").setRequestType(2));
        assertEquals(TaskResult.CODE_ERROR, result.code);
        assertTrue(result.message, result.message.startsWith("Internal error. Please try later."));
        assertEquals(0, hits);
    }
}
