/*
 * Base for REST clients that send GET and POST requests over HttpURLConnection and share one
 * session. The helpers postForm, sendString, sendRequest, getText and downloadBytes each build a
 * request object and pass it to executeRequest. executeRequest opens the connection according to
 * the request type, sets default and caller headers, writes any body, connects, stores Set-Cookie
 * values in the static session, and reads either text or bytes. When the response signals an
 * expired session, refreshSession logs in again with the stored credentials and the request is
 * repeated once. initialize must run before the first request, because the static session is read
 * without a null check.
 */
package com.elvotra.android1.rest.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.ItemListView;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.rest.api.app.user.AppUser_Login;
import com.elvotra.android1.util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRestClient {

    /**
     * Static, so every client instance shares one session: storeCookies writes Set-Cookie values
     * into it, applyDefaultHeaders takes the Cookie header from it, and refreshSession reads its
     * mode and credentials from it.
     */
    private static ItemListView session;
    /**
     * May stay null; applyDefaultHeaders then leaves out the Agent-Version and Device-Category
     * headers.
     */
    private static Context appContext;
    /**
     * When false, logRequest and logResponse write nothing; a subclass can change it for each
     * client.
     */
    protected boolean logEnabled = true;

    protected AbstractRestClient() {

    }

    /**
     * Stores the application context and the session used by all requests.
     * @param context The application context
     * @param session The session holding cookies and login credentials
     */
    public static void initialize(Context context, ItemListView session) {
        appContext = context;
        AbstractRestClient.session = session;
    }

    /**
     * Returns the base URL unchanged unless a subclass overrides this method or getBaseUrl.
     */
    public String getEndpoint() {
        return getBaseUrl();
    }

    /**
     * The system property elvotra.baseUrl (scheme://host[:port], no path) replaces the default host.
     * @return The base url for clients to append the endpoint path
     */
    protected String getBaseUrl() {
        return System.getProperty("elvotra.baseUrl", "https://www.taskly.example");
    }

    protected String toPath(String apiMethodPath) {
        return "/" + apiMethodPath;
    }

    /**
     * Builds a form-encoded string, UTF-8 encoding each key and value. count holds the number of
     * keys still to write, so '&' goes between pairs but not after the last: for a=1 and b=2,
     * count goes 2→1 (writes 'a=1&') and then 1→0 (writes 'b=2'), giving 'a=1&b=2'. Pair order
     * follows keySet iteration, and empty params give an empty string.
     */
    private String encodeForm(ContentValues params) throws ApiException {
        String encoded = "";
        try {
            int count = params.size();
            if(count > 0) {
                for (String key: params.keySet()) {
                    --count;
                    encoded += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(params.getAsString(key), "UTF-8");
                    if(count != 0) {
                        encoded += "&";
                    }
                }
            }

            return encoded;
        } catch (UnsupportedEncodingException e) {
            // Turns the checked encoding exception into ApiException, so callers deal with a
            // single error type.
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Null or empty params send a POST with no body; sendRequest still sets the form Content-Type
     * header.
     */
    protected String postForm(String apiMethodPath, ContentValues params) throws ApiException {
        String content = null;
        if(params != null && params.size() > 0) {
            content = encodeForm(params);
        }

        return sendString(apiMethodPath, content, "application/x-www-form-urlencoded");
    }

    protected String sendString(String apiMethodPath, String content, String contentType) {
        byte[] data = null;
        try {
            if(content != null && !content.isEmpty()) {
                data = content.getBytes("UTF-8");
            }
            return sendRequest(apiMethodPath, data, contentType, null);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * A null contentType falls back to application/octet-stream. Content-Type is put into the
     * caller's headers object, so a ContentValues passed in is changed by this call.
     */
    protected String sendRequest(String apiMethodPath, byte[] data, String contentType, ContentValues headers) {
        if(contentType == null) {
            contentType = "application/octet-stream";
        }
        if (headers == null) {
            headers = new ContentValues();
        }
        headers.put("Content-Type", contentType);
        ResponseData resp = execute(new PostRequest(this, apiMethodPath, data, headers));
        return resp.text;
    }

    /**
     * Appends the encoded params as a query string (path 'a' with q=x becomes 'a?q=x') and returns
     * the response read as UTF-8 text. The result is passed to URL unchanged, so apiMethodPath has
     * to form an absolute URL.
     */
    protected String getText(String apiMethodPath, ContentValues params) throws ApiException {
        String url = apiMethodPath;
        if(params != null && params.size() > 0) {
            url += "?" + encodeForm(params);
        }
        ResponseData resp = execute(new GetRequest(this, url));
        return resp.text;
    }

    /**
     * Handles the query the same way as getText, but the GetRequest is flagged to read raw bytes.
     * progressCallback is only called when totalSize is greater than zero, and it receives a
     * percentage of totalSize.
     */
    protected byte[] downloadBytes(
            String apiMethodPath, ContentValues params, ContentValues headers,
            int totalSize, ProgressCallback progressCallback) throws ApiException {
        String url = apiMethodPath;
        if (params != null && params.size() > 0) {
            url += "?" + encodeForm(params);
        }
        ResponseData resp = execute(
                new GetRequest(this, url, headers, totalSize, progressCallback));
        return resp.data;
    }

    /**
     * Every request starts as a first attempt, which allows one session refresh.
     */
    private ResponseData execute(HttpRequestComponents requestComponents) {
        return executeRequest(requestComponents, false);
    }

    /**
     * Sends the request, stores the returned cookies and logs the response. If the session
     * has expired, it is refreshed once and the request is sent again.
     * @param requestComponents The request to send to the API
     * @param isReloginRequest Whether this is the retry after a session refresh
     * @return The response text, or the response bytes for byte requests
     */
    @SneakyThrows
    private ResponseData executeRequest(
            HttpRequestComponents requestComponents, boolean isReloginRequest) {
        HttpURLConnection connection = null;
        ResponseData requestResult = new ResponseData();

        try {
            // openConnection also writes any POST body, so the request is fully sent before the
            // response headers are read.
            connection = openConnection(requestComponents);
            connection.connect();
            // Cookies are stored before the expiry check, so a response that reports expiry still
            // updates the session.
            storeCookies(connection);
            String responseText = "";
            // first try to read the response as text stream
            if (!requestComponents.readAsBytes) {
                responseText = readResponse(connection);
            }
            // The retry passes true, so a call refreshes the session at most once. The first
            // connection is disconnected by the finally block only after the retry has returned.
            if (isSessionExpired(connection, responseText)) {
                if (isReloginRequest) {
                    // if this is a re-login request, and getting this error again, there is not much
                    // we can do, just throw the exception.
                    throw new SessionExpiredException();
                }
                // otherwise try re-login
                refreshSession();
                // and retry
                return executeRequest(requestComponents, true);
            }
            if (requestComponents.readAsBytes) {
                requestResult.data = readBytes(connection, requestComponents);
                logResponse(connection, "Data length: " + requestResult.data.length);
            } else {
                requestResult.text = responseText;
                String path = connection.getURL().getPath();
                // Response bodies are logged only for paths under /app/user and
                // /app/action/elvotra; for other responses only the URL and headers are logged.
                if (path.startsWith("/app/user") || path.startsWith("/app/action/elvotra")) {
                    logResponse(connection, "Response: " + responseText);
                } else {
                    logResponse(connection, null);
                }
            }
        } catch (IOException e) {
            // Only IOException is wrapped here. A null message is replaced by the text
            // IOException, so the ApiException always has a message.
            throw new ApiException(e.getMessage() == null ? "IOException" : e.getMessage());
        } finally {
            // Runs on every exit, including the exception and retry paths.
            if (connection != null) connection.disconnect();
        }
        return requestResult;
    }


    /**
     * Picks the way to open the connection from the runtime type of the request; any type other
     * than GetRequest, PostRequest or StreamRequest ends in a RuntimeException.
     */
    private HttpURLConnection openConnection(HttpRequestComponents requestComponents)
            throws IOException {
        HttpURLConnection connection;

        if (requestComponents instanceof GetRequest) {
            GetRequest getRequest = (GetRequest) requestComponents;
            connection = openGet(getRequest.url, getRequest.headers);
        } else if (requestComponents instanceof PostRequest) {
            PostRequest postRequest = (PostRequest) requestComponents;
            connection = openWithBody(postRequest.url, postRequest.body, postRequest.headers);
        } else if (requestComponents instanceof StreamRequest) {
            StreamRequest streamRequest = (StreamRequest) requestComponents;
            connection = openWithStream(
                    streamRequest.url, streamRequest.stream, streamRequest.length,
                    streamRequest.headers);
        } else {
            throw new RuntimeException("HttpRequestComponents");
        }

        return connection;
    }

    private HttpURLConnection openGet(String url, ContentValues headers) throws IOException {
        URL uri = new URL(url);
        HttpURLConnection connection;
        connection = (HttpURLConnection) uri.openConnection();
        connection.setRequestMethod("GET");
        // Headers are applied before logRequest so that they appear in the logged request.
        applyParams(connection, headers);

        logRequest(connection, null);

        return connection;
    }

    /**
     * setFixedLengthStreamingMode has to come before writeStream, because opening the output
     * stream fixes how the body is sent. A null body leaves the connection without output.
     */
    private HttpURLConnection openWithBody(String url, byte[] requestBody, ContentValues headers)
            throws IOException {
        HttpURLConnection connection = openPost(url, requestBody, headers);
        if (requestBody != null) {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(requestBody.length);
            writeStream(connection, new ByteArrayInputStream(requestBody));
        }
        return connection;
    }

    /**
     * A positive length sends a body of fixed length. Zero or a negative length switches to
     * chunked streaming with the default chunk size, since the size is not known. A null stream
     * sends no body.
     */
    private HttpURLConnection openWithStream(String url, InputStream content, int length, ContentValues headers)
            throws IOException {
        HttpURLConnection connection = openPost(url, null, headers);
        if (content != null) {
            connection.setDoOutput(true);
            if (length > 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            writeStream(connection, content);
        }
        return connection;
    }

    /**
     * data is only used for logging; callers write the body after this returns. Stream requests
     * pass null, so their content never appears in the log.
     */
    private HttpURLConnection openPost(String url, byte[] data, ContentValues headers) throws IOException {
        URL uri = new URL(url);
        HttpURLConnection connection;
        connection = (HttpURLConnection) uri.openConnection();
        connection.setRequestMethod("POST");
        applyParams(connection, headers);
        logRequest(connection, data);

        return connection;
    }

    /**
     * Copies input to the connection in 1024-byte chunks through buffered streams.
     */
    private void writeStream(HttpURLConnection connection, InputStream input) throws IOException {
        OutputStream out = connection.getOutputStream();
        InputStream in = new BufferedInputStream(input);
        StreamUtils.copyStream(in, new BufferedOutputStream(out), 1024);
    }

    /**
     * Called from openGet and openPost before the connection is connected, while
     * getRequestProperties can still be read.
     */
    private void logRequest(HttpURLConnection connection, byte[] data) {
        if (logEnabled) {
            String postData = null;
            URL url = connection.getURL();
            // login, registration and file uploads are not logged
            if (data != null && !url.getPath().startsWith("/app/user/login") &&
                    !url.getPath().startsWith("/app/user/register") &&
                    !url.getPath().startsWith("/app/file")) {
                try {
                    // The body is decoded as UTF-8 for the log. If decoding fails, postData stays
                    // null and the request is logged without a body.
                    postData = "Post Data: " + new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
            // request headers are only logged for the "prod" flavour
            boolean log = "prod".equals("prod");

            Map<String,List<String>> headers =
                    log ? connection.getRequestProperties() : null;

            Log2.debug("Taskly Request", buildLogDump(connection.getURL(), headers, postData));
        }
    }

    /**
     * Logs the URL and all response headers, followed by text when it is not null.
     */
    private void logResponse(HttpURLConnection connection, String text) {
        if (logEnabled) {
            Map<String,List<String>> headers = connection.getHeaderFields();
            Log2.debug("Taskly Response", buildLogDump(connection.getURL(), headers, text));
        }
    }

    /**
     * Writes the path and an optional query, then one line per header in the form 'Key: v1 v2'.
     * The status line under the null key is written without a name, X-Android- headers are
     * skipped, and Cookie or Set-Cookie values appear as <hidden>. For /a?b=1 with Set-Cookie: s=1
     * and no text, the result is '/a?b=1\nSet-Cookie: <hidden>\n'.
     */
    private String buildLogDump(URL url, Map<String,List<String>> headers, String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(url.getPath());
        if (url.getQuery() != null) {
            builder.append("?").append(url.getQuery());
        }
        builder.append("\n");
        if (headers != null) {
            for (String key : headers.keySet()) {
                if (key == null || !key.startsWith("X-Android-")) {
                    if (key != null) {
                        builder.append(key).append(":");
                    }
                    // session cookies are not written to the log
                    boolean isCookie = "Cookie".equalsIgnoreCase(key)
                            || "Set-Cookie".equalsIgnoreCase(key);
                    for (String value : headers.get(key)) {
                        builder.append(" ").append(isCookie ? "<hidden>" : value);
                    }
                    builder.append("\n");
                }
            }
        }
        if (text != null) {
            builder.append(text);
        }
        // The builder always holds at least the newline after the path, so charAt stays in range;
        // text without a trailing newline gets one added.
        if (builder.charAt(builder.length() - 1) != '\n') {
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Replaces the session's items with all Set-Cookie values of this response. A response without
     * Set-Cookie leaves them as they were.
     */
    private void storeCookies(HttpURLConnection connection) {
        Map<String, List<String>> headers = connection.getHeaderFields();
        if (headers != null && headers.containsKey("Set-Cookie")) {
            session.setItems(headers.get("Set-Cookie"));
        }
    }

    /**
     * Decides from the final URL path and the response text. The logout path never counts as
     * expired, the /login path always does, and any other path counts only when a JSON object, or
     * the first element of a JSON array, has errorCode USR001. Text that does not start with '{'
     * or '[' is not expired; this includes the empty text of byte requests and JSON with leading
     * whitespace.
     */
    private boolean isSessionExpired(HttpURLConnection connection, String response) {
        boolean expired = false;
        switch (connection.getURL().getPath()) {
            case "/app/user/logout":
                break;
            case "/login":
                // redirected to the login page, the session is no longer valid
                logResponse(connection, "/login");
                expired = true;
                break;
            default:
                try {
                    JSONObject responseObject = null;
                    if (response.startsWith("{")) {
                        responseObject = new JSONObject(response);
                    } else if (response.startsWith("[")) {
                        // For an array response, only the first element is checked for an error
                        // code. An empty array has none.
                        JSONArray array = new JSONArray(response);
                        if (array.length() == 0) break;
                        responseObject = array.getJSONObject(0);
                    } else {
                        break;
                    }
                    if (responseObject.has("errorCode")) {
                        String errorCode = responseObject.getString("errorCode");
                        if (errorCode.equals("USR001")) {
                            // session expired, request re-login
                            logResponse(connection, response);
                            expired = true;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or an array whose first element is not an object, ends the
                    // request with a RuntimeException rather than an ApiException.
                    throw new RuntimeException(e.getMessage() == null ?
                            "JSONException" : e.getMessage());
                }
        }
        return expired;
    }

    /**
     * Logs in again with the credentials held in the session, sending getKey() as login and
     * getTitle() as password. Mode 1 and empty credentials stop at once with
     * SessionExpiredException, after setLoading(false) is called. A failed login is only logged
     * here; executeRequest still repeats the request, and if that attempt reports expiry again, it
     * throws SessionExpiredException.
     */
    private void refreshSession() throws ApiException {
        int type = session.getMode();
        if (type == 1) {
            Log2.error("Taskly REST", "Refreshing session with Google login not supported");
            session.setLoading(false);
            throw new SessionExpiredException();
        }

        if (session.getKey().isEmpty() || session.getTitle().isEmpty()) {
            Log2.error("Taskly REST", "Refreshing session with Taskly login failed: " +
                    "credentials empty");
            session.setLoading(false);
            throw new SessionExpiredException();
        }

        ContentValues params = new ContentValues();
        params.put("login", session.getKey());
        params.put("password", session.getTitle());
        params.put("rememberMe", "on");

        String description = "success";
        DefaultRestRequest restRequest = new DefaultRestRequest(null, null, params, null);
        AppUser_Login loginService = (AppUser_Login) AppUser_Login.getInstance();
        AppUser_Login.Response response = (AppUser_Login.Response) loginService.execute(restRequest);
        if (response.hasError()) {
            description = "failed: " + response.getErrorMessage();
            Log2.error("Taskly REST", "Refreshing session with Taskly login " + description);
        } else {
            Log2.debug("Taskly REST", "Refreshing session with Taskly login " + description);
        }
    }

    private String readResponse(HttpURLConnection connection) throws IOException {
        InputStream inputStream = new BufferedInputStream(connection.getInputStream());
        return readStream(inputStream);
    }

    /**
     * Reads the whole body into memory in 1024-byte chunks.
     */
    private byte[] readBytes(HttpURLConnection connection, HttpRequestComponents requestComponents)
            throws IOException {
        InputStream in = new BufferedInputStream(connection.getInputStream());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int chunkSize = 1024;

        // Progress is reported only with a positive totalSize and a callback, which also keeps
        // ProgressListenerAdapter from dividing by zero or by a negative total.
        boolean showProgress =
                requestComponents.totalSize > 0 && requestComponents.progressCallback != null;
        StreamUtils.copyStreamWithProgress(
                in, out, chunkSize,
                new ProgressListenerAdapter(this, showProgress, requestComponents.progressCallback,
                        requestComponents.totalSize));

        return out.toByteArray();
    }

    /**
     * Defaults are set first, so a caller header with the same name replaces the default value.
     */
    private void applyParams(HttpURLConnection connection, ContentValues params) {
        applyDefaultHeaders(connection);
        if(params != null) {
            for (String key : params.keySet()) {
                connection.setRequestProperty(key, params.getAsString(key));
            }
        }
    }

    /**
     * The Cookie header is sent from session.getSubtitle() only when that value is not null. The
     * version and device headers need appContext.
     */
    private void applyDefaultHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
        if (session.getSubtitle() != null) {
            connection.setRequestProperty("Cookie", session.getSubtitle());
        }
        if (appContext != null) {
            connection.setRequestProperty("Agent-Version",
                    AppController.getInstance().getAppVersion());

            connection.setRequestProperty(
                    "Device-Category", isTablet(appContext) ? "Tablet" : "Smartphone");
        }
        connection.setRequestProperty("Agent-Source", "android-app");
        connection.setRequestProperty("OS-Version", Build.VERSION.SDK_INT + "");
    }

    /**
     * Given an InputStream, return a string.
     * @param inputStream The input stream to read
     * @return The stream's contents as a string.
     */
    protected String readStream(InputStream inputStream) throws IOException {
        // A null stream gives an empty string.
        if (inputStream == null) return "";
        StringBuilder output = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            String line;
            // readLine drops line terminators and each line is joined again with '\n', so 'a\r\nb'
            // becomes 'a\nb\n'. Line endings are made uniform, and any non-empty result ends in a
            // newline.
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
        } finally {
            // Closes the caller's stream even when reading fails.
            inputStream.close();
        }

        return output.toString();
    }

    /**
     * Compares the masked size class, so both large and xlarge screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
