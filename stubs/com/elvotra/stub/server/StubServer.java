// Stand-in for the app's backend server, which can't be had: a small HTTP/1.1 server on
// 127.0.0.1 that answers every API method the app sends, from in-memory data (see Backend).
// It writes its response heads itself, so the session cookie goes out as "Set-Cookie" with exactly
// that case, which the client looks for.
package com.elvotra.stub.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code new StubServer().load(json).start()} (port 0 = a free port), point the app at
 * {@link #baseUrl()}, and {@link #stop()} it afterwards. From the command line:
 * {@code java com.elvotra.stub.server.StubServer [port] [data.json] [--federated=true|false]
 * [--min-version=V]}.
 */
public final class StubServer {
    private final Backend backend = new Backend();
    private final int requestedPort;
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private ServerSocket serverSocket;
    private ExecutorService workers;

    public StubServer() {
        this(0);
    }

    public StubServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        StubServer server;
        List<String> files = new ArrayList<>();
        Map<String, String> options = new LinkedHashMap<>();
        for (String arg : args) {
            if (arg.startsWith("--")) {
                int eq = arg.indexOf('=');
                options.put(eq < 0 ? arg.substring(2) : arg.substring(2, eq), eq < 0 ? "true" : arg.substring(eq + 1));
            } else if (arg.matches("\\d+")) {
                port = Integer.parseInt(arg);
            } else {
                files.add(arg);
            }
        }
        server = new StubServer(port);
        for (String file : files) server.loadFile(file);
        if (options.containsKey("federated")) server.setFederatedIdentity(Boolean.parseBoolean(options.get("federated")));
        if (options.containsKey("min-version")) server.setMinVersion(options.get("min-version"));
        server.start();
        System.out.println("Server stand-in listening on " + server.baseUrl()
                + " (start the app with -Delvotra.baseUrl=" + server.baseUrl() + ")");
        for (String login : server.backend.logins()) System.out.println("  account: " + login);
        try {
            Thread.currentThread().join(); // the workers are daemon threads; serve until killed
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ---- API for tests and main

    /** Adds the accounts, companies and posts of a data file (format: see stub-data.json). */
    public StubServer load(String json) {
        synchronized (backend) {
            backend.load(json);
        }
        return this;
    }

    public StubServer loadFile(String path) throws IOException {
        return load(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** Whether checkFeature answers true for "federatedIdentity" (Google sign-in button). */
    public StubServer setFederatedIdentity(boolean on) {
        synchronized (backend) {
            backend.federatedIdentity = on;
        }
        return this;
    }

    /** App versions below this one get "UPDATE" from checkVersion; "" accepts every version. */
    public StubServer setMinVersion(String version) {
        synchronized (backend) {
            backend.minVersion = version == null ? "" : version;
        }
        return this;
    }

    /** Drops every session, so the next session-bound call answers USR001. */
    public void expireSessions() {
        synchronized (backend) {
            backend.sessions.clear();
        }
    }

    /** Device registrations: token, userKey, type, registered ("true"/"false") and agent headers. */
    public List<Map<String, String>> devices() {
        synchronized (backend) {
            return new ArrayList<>(backend.devices.values());
        }
    }

    /** Error reports as sent (source, message, url, line, column, stack) plus user and agent. */
    public List<Map<String, String>> errorReports() {
        synchronized (backend) {
            return new ArrayList<>(backend.errorReports);
        }
    }

    /** "METHOD /path" of every request so far, in order. */
    public List<String> requests() {
        synchronized (backend) {
            return new ArrayList<>(backend.requestLog);
        }
    }

    /** The whole stored state as JSON text (accounts, companies, posts, uploads, devices...). */
    public String snapshot() {
        synchronized (backend) {
            return Json.write(backend.snapshot());
        }
    }

    public synchronized StubServer start() throws IOException {
        if (serverSocket != null) return this;
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        final ServerSocket listening = serverSocket;
        workers.execute(() -> acceptLoop(listening));
        return this;
    }

    public synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    /** e.g. http://127.0.0.1:8080, with no path: the value for the elvotra.baseUrl property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        workers.shutdownNow();
        serverSocket = null;
    }

    // ---- HTTP

    private void acceptLoop(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                connections.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                if (listening.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (true) {
                Backend.Request request = readRequest(in, out);
                if (request == null) return;
                Backend.Reply reply;
                try {
                    synchronized (backend) {
                        reply = backend.handle(request);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Backend.Reply.text(500, "Internal error: " + e);
                }
                boolean close = request.close;
                writeReply(out, reply, close);
                if (close) return;
            }
        } catch (SocketTimeoutException | SocketException | EOFException e) {
            // idle keep-alive connection, or the client went away
        } catch (IOException e) {
            // same
        } finally {
            connections.remove(socket);
        }
    }

    /**
     * Takes a bare LF as the end of a line and drops every CR wherever it appears, where HTTP/1.1
     * specifies CRLF line ends. The bytes are read as ISO-8859-1, one char per byte.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static Backend.Request readRequest(InputStream in, OutputStream out) throws IOException {
        String start;
        do {
            start = readLine(in);
            if (start == null) return null;
        } while (start.isEmpty());
        String[] parts = start.split(" ");
        if (parts.length < 2) throw new EOFException("bad request line");
        Backend.Request request = new Backend.Request();
        request.method = parts[0].toUpperCase();
        // A request line with no version counts as HTTP/1.0. Such a connection therefore closes
        // after the reply unless the client sent Connection: keep-alive.
        String version = parts.length > 2 ? parts[2] : "HTTP/1.0";
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon <= 0) continue;
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            headers.merge(name, value, (a, b) -> a + ", " + b);
        }
        request.headers = headers;
        String connection = headers.getOrDefault("Connection", "");
        request.close = version.equals("HTTP/1.0") ? !connection.equalsIgnoreCase("keep-alive")
                : connection.equalsIgnoreCase("close");

        if ("100-continue".equalsIgnoreCase(headers.get("Expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        // Body: chunked, or Content-Length bytes; none at all (an empty POST) otherwise.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body is decoded as chunked only when the whole header value is "chunked". A list
        // such as "gzip, chunked" is not decoded as chunked, although HTTP/1.1 requires a final
        // chunked coding to be read that way. Such a body then falls through to Content-Length, or
        // is taken as empty.
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            while (true) {
                String size = readLine(in);
                if (size == null) throw new EOFException();
                int semicolon = size.indexOf(';');
                int length = Integer.parseInt((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
                if (length == 0) {
                    while ((line = readLine(in)) != null && !line.isEmpty()) { /* trailers */ }
                    break;
                }
                copy(in, body, length);
                readLine(in);
            }
        } else if (headers.containsKey("Content-Length")) {
            copy(in, body, Integer.parseInt(headers.get("Content-Length").trim()));
        }
        request.body = body.toByteArray();

        String target = parts[1];
        int question = target.indexOf('?');
        request.path = question < 0 ? target : target.substring(0, question);
        request.params = new LinkedHashMap<>();
        if (question >= 0) parseForm(target.substring(question + 1), request.params);
        String contentType = headers.getOrDefault("Content-Type", "");
        if (contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        request.cookies = new LinkedHashMap<>();
        for (String cookie : headers.getOrDefault("Cookie", "").split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) request.cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
        }
        return request;
    }

    private static void copy(InputStream in, ByteArrayOutputStream body, int length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, length));
            if (n < 0) throw new EOFException();
            body.write(buffer, 0, n);
            length -= n;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void writeReply(OutputStream out, Backend.Reply reply, boolean close) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
        head.append("Content-Type: ").append(reply.contentType).append("\r\n");
        head.append("Content-Length: ").append(reply.body.length).append("\r\n");
        for (String[] header : reply.headers) head.append(header[0]).append(": ").append(header[1]).append("\r\n");
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 302: return "Found";
            case 404: return "Not Found";
            case 500: return "Internal Server Error";
            // Statuses other than 200, 302, 404 and 500 get the phrase "Status" instead of their
            // standard reason phrase. HTTP/1.1 lets clients ignore the reason phrase.
            default: return "Status";
        }
    }
}
