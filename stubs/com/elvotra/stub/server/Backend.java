// Stand-in for the app's backend server, which can't be had: the in-memory data (accounts,
// companies, users, teams, tags, posts with their comments and actions, read state, files, devices,
// error reports) and one handler per API method the app sends, answering in the wire format the
// client writes and parses. StubServer calls handle() under a lock on this object.
package com.elvotra.stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Backend {

    // ---- wire types shared with StubServer

    static final class Request {
        String method;
        String path;
        Map<String, String> headers;
        Map<String, String> params;
        Map<String, String> cookies;
        byte[] body;
        boolean close;

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        String header(String name) {
            String value = headers.get(name);
            return value == null ? "" : value;
        }
    }

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final List<String[]> headers = new ArrayList<>();

        static Reply json(Map<String, Object> json) {
            Reply reply = new Reply();
            reply.body = Json.write(json).getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply text(int status, String text) {
            Reply reply = new Reply();
            reply.status = status;
            reply.contentType = "text/plain; charset=utf-8";
            reply.body = text.getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply bytes(byte[] data, String contentType) {
            Reply reply = new Reply();
            reply.contentType = contentType;
            reply.body = data;
            return reply;
        }
    }

    /** An application error: HTTP 200 with "error": true (never a status the client turns into a transport error). */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Failure(String message) {
            this(message, null);
        }

        Failure(String message, String code) {
            super(message);
            this.code = code;
        }
    }

    // ---- data

    static final class Account {
        String key, login, password, theme = "", timezone = "UTC";
        final List<User> users = new ArrayList<>();
    }

    static final class Company {
        String key, codeName, fullName;
        final List<User> members = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<String> tags = new ArrayList<>();
        /** The company-wide team: its key and code name are the company's code name, all members are in it. */
        Team everyone;
    }

    static final class User {
        String key, username, firstName = "", lastName = "";
        boolean virtual;
        Company company;
        Account account;
        /** Post key -> "create", "update" or "delete", waiting for this user's next reply (protocol §5). */
        final Map<String, String> outbox = new LinkedHashMap<>();
    }

    static final class Team {
        String key, codeName, fullName, description = "", prefix = "", privacy = "public";
        long created;
        Company company;
        final Set<User> members = new LinkedHashSet<>();
        final Set<User> starredBy = new LinkedHashSet<>();
    }

    static final class PostFile {
        String key, name, type, path, source = "elvotra";
        long size, uploaded;
        byte[] data;
    }

    static final class Upload {
        String path, name;
        byte[] data;
        Account account;
        long uploaded;
    }

    static final class Option {
        String name;
        final Set<User> users = new LinkedHashSet<>();
    }

    static final class Post {
        String key, content = "", priority = "", due = "", action = "";
        long version, created, updated;
        Company company;
        User creator;
        Post parent;
        boolean checked, closed;
        final List<Post> leafs = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<User> assignees = new ArrayList<>();
        final List<String> tags = new ArrayList<>();
        final List<PostFile> files = new ArrayList<>();
        final Map<User, String> answers = new LinkedHashMap<>();
        final List<Option> options = new ArrayList<>();
        final Set<User> readBy = new LinkedHashSet<>();

        Post top() {
            return parent == null ? this : parent;
        }
    }

    // ---- state

    boolean federatedIdentity = false;
    String minVersion = "";
    final Map<String, Account> accounts = new LinkedHashMap<>();   // by lower-case login
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();           // usertoken -> account
    final Map<String, String> postTokens = new HashMap<>();          // user key + draft token -> post key
    final Map<String, Map<String, String>> devices = new LinkedHashMap<>();        // token + " " + user key -> device
    final List<Map<String, String>> errorReports = new ArrayList<>();
    final List<Map<String, String>> passwordResets = new ArrayList<>();
    final List<String> requestLog = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private long clock;
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Set<String> usedKeys = new java.util.HashSet<>();

    private static final DateTimeFormatter WIRE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx").withZone(ZoneOffset.UTC);
    private static final Set<String> ACTIONS = Set.of("todo", "question", "vote");
    private static final List<String> PRIORITIES = List.of("low", "medium", "high", "critical");

    private String nextKey(String prefix) {
        String key;
        do {
            key = prefix + sequences.merge(prefix, 1, Integer::sum);
        } while (usedKeys.contains(key));
        usedKeys.add(key);
        return key;
    }

    /** A key from the data file, or a new one when it gives none; every key is used once. */
    private String useKey(String key, String prefix) {
        if (key == null || key.isEmpty()) return nextKey(prefix);
        if (!usedKeys.add(key)) throw new IllegalArgumentException("duplicate key " + key);
        return key;
    }

    private long tick() {
        return ++clock;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return WIRE_TIME.format(Instant.ofEpochMilli(millis));
    }

    List<String> logins() {
        List<String> list = new ArrayList<>();
        for (Account account : accounts.values()) list.add(account.login);
        return list;
    }

    // ---- dispatch

    Reply handle(Request request) {
        if (requestLog.size() >= 100000) requestLog.remove(0);
        requestLog.add(request.method + " " + request.path);
        String path = request.path;
        if (path.startsWith("/avatar/")) return avatar(path);
        if (path.equals("/login")) {
            Reply reply = Reply.text(200, "<html><body>Please log in.</body></html>");
            reply.contentType = "text/html; charset=utf-8";
            return reply;
        }
        if (path.equals("/app/file/download")) return download(request);

        boolean array = path.equals("/app/action/post/getList") || path.equals("/app/action/post/getPost");
        Object emptyResult = array ? new ArrayList<>()
                : path.equals("/app/action/elvotra/checkFeature") ? (Object) false : new LinkedHashMap<>();
        Account account = sessions.get(request.cookies.getOrDefault("usertoken", ""));
        Reply reply = new Reply();
        Map<String, Object> json = Json.obj("error", false, "message", "", "result", emptyResult);
        try {
            Object result;
            switch (path) {
                // no session needed
                case "/app/action/elvotra/checkVersion": result = checkVersion(request); break;
                case "/app/action/elvotra/checkFeature": result = checkFeature(request); break;
                case "/app/user/forgotPassword": result = forgotPassword(request, json); break;
                case "/app/user/login": result = login(request, reply); break;
                case "/app/user/loginFederated": result = loginFederated(request, reply, json); break;
                case "/app/user/logout": result = logout(request); break;
                // the app clears its session cookie before it unregisters on logout (AppController.reload)
                case "/app/action/device/unregister": result = deviceUnregister(request); break;
                case "/app/action/report/error": result = reportError(request, account); break;
                default:
                    if (account == null) {
                        if (!isApiPath(path)) return Reply.text(404, "Not found: " + path);
                        throw new Failure("Session expired", "USR001");
                    }
                    result = sessionCall(path, request, account);
            }
            if (result == null) json.remove("result"); else json.put("result", result);
        } catch (Failure failure) {
            json.put("error", true);
            json.put("message", failure.getMessage());
            if (failure.code != null) json.put("errorCode", failure.code);
            json.put("result", emptyResult);
        }
        // Events are read from the replies parsed by AbstractResponseJSON only (protocol §5).
        account = sessions.get(request.cookies.getOrDefault("usertoken", ""));
        if (account != null && readsEvents(path)) {
            List<Object> events = drainEvents(account);
            if (!events.isEmpty()) json.put("events", events);
        }
        Reply body = Reply.json(json);
        reply.body = body.body;
        return reply;
    }

    /** Replies parsed by AbstractResponseJSON after login (not /app/user/*, checkFeature, user/get). */
    private static boolean readsEvents(String path) {
        return path.equals("/app/file/upload") || path.startsWith("/app/action/")
                && !path.startsWith("/app/action/elvotra/") && !path.equals("/app/action/user/get");
    }

    private static boolean isApiPath(String path) {
        return path.startsWith("/app/");
    }

    private Object sessionCall(String path, Request request, Account account) {
        switch (path) {
            case "/app/action/user/get": return userGet(request, account);
            case "/app/action/device/register": return deviceRegister(request, account);
            case "/app/action/post/getList": return getList(request, account);
            case "/app/action/post/getPost": return getPost(request, account);
            case "/app/action/post/editCommand": return editCommand(request, account);
            case "/app/action/post/add": return addPost(request, account);
            case "/app/action/post/update": return updatePost(request, account);
            case "/app/action/post/read": return readPost(request, account);
            case "/app/action/post/delete": return deletePost(request, account);
            case "/app/action/post/counters": return counters(request, account);
            case "/app/action/action/todo": return todo(request, account);
            case "/app/action/action/question": return question(request, account);
            case "/app/action/action/vote": return vote(request, account);
            case "/app/file/upload": return upload(request, account);
            default: throw new Failure("Unknown API method " + path);
        }
    }

    // ---- pre-login and user methods

    private Object checkVersion(Request request) {
        String version = request.param("version");
        boolean old = !minVersion.isEmpty() && compareVersions(version, minVersion) < 0;
        return Json.obj("value", old ? "UPDATE" : "OK");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private Object checkFeature(Request request) {
        return request.param("name").equals("federatedIdentity") && federatedIdentity;
    }

    private Object forgotPassword(Request request, Map<String, Object> json) {
        String email = request.param("email");
        if (email.isEmpty()) throw new Failure("Please enter your e-mail address.");
        Account account = accounts.get(email.toLowerCase());
        if (account == null) throw new Failure("No account is registered with this e-mail address.");
        Map<String, String> record = new LinkedHashMap<>();
        record.put("email", account.login);
        record.put("time", time(now()));
        passwordResets.add(record);
        json.put("message", "A password reset link has been sent to " + account.login + ".");
        return new LinkedHashMap<>();
    }

    private Object login(Request request, Reply reply) {
        String login = request.param("login");
        String password = request.params.getOrDefault("password", "");
        if (login.isEmpty() || password.isEmpty()) throw new Failure("Please enter your e-mail and password.");
        Account account = accounts.get(login.toLowerCase());
        if (account == null || !account.password.equals(password)) throw new Failure("Wrong e-mail or password.");
        return startSession(account, request, reply);
    }

    private Object loginFederated(Request request, Reply reply, Map<String, Object> json) {
        String code = request.param("loginInfo");
        if (!code.startsWith("stub-code:")) throw new Failure("Google sign-in failed: the one-time code is not valid.");
        Account account = accounts.get(code.substring("stub-code:".length()).trim().toLowerCase());
        // No account for this Google identity: a reply without "result", which the client answers
        // with its "Please sign up on the web app" message (LoginFederatedCallback).
        if (account == null) return null;
        return startSession(account, request, reply);
    }

    private Object startSession(Account account, Request request, Reply reply) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        if (!request.param("timezone").isEmpty()) account.timezone = request.param("timezone");
        // The client reloads its lists after a login, so older pending events are dropped.
        for (User user : account.users) user.outbox.clear();
        reply.headers.add(new String[]{"Set-Cookie", "usertoken=" + token});
        return loginResult(account);
    }

    private Object logout(Request request) {
        sessions.remove(request.cookies.getOrDefault("usertoken", ""));
        return new LinkedHashMap<>();
    }

    private Object userGet(Request request, Account account) {
        return userJson(accountUser(account, request.param("userKey")));
    }

    /** The account's user with that key; the first one (default company) when the key is empty. */
    private User accountUser(Account account, String userKey) {
        if (userKey.isEmpty()) {
            if (account.users.isEmpty()) throw new Failure("This account has no company yet.");
            return account.users.get(0);
        }
        for (User user : account.users) if (user.key.equals(userKey)) return user;
        throw new Failure("Unknown user " + userKey + ".");
    }

    /** The account's user in that company; by userKey, else the first one, when the key is empty. */
    private User companyUser(Account account, String companyKey, String userKey) {
        if (companyKey.isEmpty()) return accountUser(account, userKey);
        for (User user : account.users) if (user.company.key.equals(companyKey)) return user;
        throw new Failure("Unknown company " + companyKey + ".");
    }

    private Object deviceRegister(Request request, Account account) {
        String token = request.param("token");
        if (token.isEmpty()) throw new Failure("A device token is needed.");
        User user = accountUser(account, request.param("userKey"));
        Map<String, String> device = new LinkedHashMap<>();
        device.put("token", token);
        device.put("userKey", user.key);
        device.put("type", request.param("type"));
        device.put("registered", "true");
        device.put("agentVersion", request.header("Agent-Version"));
        device.put("deviceCategory", request.header("Device-Category"));
        device.put("osVersion", request.header("OS-Version"));
        device.put("time", time(now()));
        devices.put(token + " " + user.key, device); // one registration per user of the account
        return Json.obj("token", token, "userKey", user.key);
    }

    private Object deviceUnregister(Request request) {
        for (Map<String, String> device : devices.values()) {
            if (!device.get("token").equals(request.param("token"))) continue;
            device.put("registered", "false");
            device.put("time", time(now()));
        }
        return Json.obj("token", request.param("token"));
    }

    private Object reportError(Request request, Account account) {
        Map<String, String> report = new LinkedHashMap<>();
        for (String key : new String[]{"source", "message", "url", "line", "column", "stack"}) {
            report.put(key, request.params.getOrDefault(key, ""));
        }
        report.put("account", account == null ? "" : account.login);
        report.put("agentVersion", request.header("Agent-Version"));
        report.put("osVersion", request.header("OS-Version"));
        report.put("time", time(now()));
        errorReports.add(report);
        return Json.obj("key", "report-" + errorReports.size());
    }

    // ---- JSON shapes (protocol §7)

    private Map<String, Object> loginResult(Account account) {
        List<Object> entries = new ArrayList<>();
        for (User user : account.users) entries.add(userEntry(user));
        return Json.obj("key", account.key, "login", account.login, "attributes", Json.obj("theme", account.theme),
                "users", entries);
    }

    private Map<String, Object> userEntry(User user) {
        Map<String, Object> entry = userJson(user);
        entry.put("companyReady", true);
        entry.put("rootProject", companyJson(user.company));
        List<Object> projects = new ArrayList<>();
        for (Team team : user.company.teams) projects.add(teamJson(team, user));
        entry.put("projects", projects);
        List<Object> members = new ArrayList<>();
        for (User member : user.company.members) members.add(userJson(member));
        entry.put("members", members);
        List<Object> tags = new ArrayList<>();
        for (String tag : user.company.tags) tags.add(Json.obj("value", tag));
        entry.put("tags", tags);
        return entry;
    }

    private static Map<String, Object> userJson(User user) {
        return Json.obj("key", user.key, "username", user.username, "avatar", "/avatar/" + user.key + ".png",
                "firstName", user.firstName, "lastName", user.lastName, "type", "user", "virtual", user.virtual);
    }

    private static Map<String, Object> companyJson(Company company) {
        return Json.obj("accountKey", company.key, "codeName", company.codeName, "fullName", company.fullName,
                "avatar", "/avatar/" + company.key + ".png");
    }

    private Map<String, Object> teamJson(Team team, User viewer) {
        long postCount = 0;
        for (Post post : posts.values()) if (post.parent == null && post.teams.contains(team)) postCount++;
        List<Object> members = new ArrayList<>();
        for (User member : team.members) members.add(Json.obj("userKey", member.key));
        boolean member = team.members.contains(viewer);
        return Json.obj("key", team.key, "codeName", team.codeName, "fullName", team.fullName,
                "description", team.description, "avatar", "", "role", member ? "member" : "", "privacy", team.privacy,
                "prefix", team.prefix, "postCount", postCount, "creationDate", time(team.created), "root", false,
                "finished", false, "starred", team.starredBy.contains(viewer), "limited", false, "canEditPost", false,
                "canUnfollow", false, "isMember", member, "members", members);
    }

    private Map<String, Object> postJson(Post post, User viewer) {
        Map<String, Object> json = Json.obj("key", post.key, "version", post.version,
                "creationDate", time(post.created), "updateDate", time(post.updated), "creator", post.creator.username,
                "unread", !post.readBy.contains(viewer), "content", post.content, "accountKey", post.company.key);
        if (post.parent != null) {
            json.put("parentKey", post.parent.key);
        } else {
            List<Object> leafs = new ArrayList<>();
            for (Post leaf : post.leafs) leafs.add(leaf.key);
            json.put("leafs", leafs);
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        if (!post.priority.isEmpty()) attributes.put("priority", Json.obj("value", post.priority, "inherited", false));
        if (!post.due.isEmpty()) attributes.put("time", Json.obj("dates", List.of(Json.obj("timestamp", post.due))));
        attributes.put("project", Json.obj("values", codeNames(post.top().teams), "inherited", post.parent != null));
        attributes.put("assignee", Json.obj("values", usernames(post.assignees)));
        List<Object> tags = new ArrayList<>();
        for (String tag : post.tags) tags.add(Json.obj("value", tag, "type", 0, "number", 0));
        attributes.put("tag", Json.obj("values", tags, "inherited", false));
        List<Object> files = new ArrayList<>();
        for (PostFile file : post.files) {
            Map<String, Object> fileJson = Json.obj("key", file.key, "name", file.name, "type", file.type, "size", file.size,
                    "uploadDate", time(file.uploaded));
            // a link (gdrive, box) names its source; the app opens its downloadPath
            if (!file.source.equals("elvotra")) fileJson.putAll(Json.obj("source", file.source, "path", file.path, "downloadPath", file.path));
            files.add(fileJson);
        }
        attributes.put("file", Json.obj("values", files));
        switch (post.action) {
            case "todo":
                attributes.put("todo", Json.obj("checked", post.checked));
                break;
            case "question": {
                List<Object> answers = new ArrayList<>();
                for (Map.Entry<User, String> answer : post.answers.entrySet()) {
                    answers.add(Json.obj("answer", answer.getValue(), "user", answer.getKey().username));
                }
                attributes.put("question", Json.obj("closed", post.closed, "values", answers));
                break;
            }
            case "vote": {
                List<Object> options = new ArrayList<>();
                for (Option option : post.options) {
                    options.add(Json.obj("name", option.name, "users", usernames(option.users)));
                }
                attributes.put("vote", Json.obj("closed", post.closed, "actionRequired", userKeys(actionRequired(post)),
                        "options", options));
                break;
            }
            default:
        }
        json.put("attributes", attributes);
        return json;
    }

    /** Posts name their teams by code name and their users by username: the app looks them up so. */
    private static List<Object> codeNames(List<Team> list) {
        List<Object> names = new ArrayList<>();
        for (Team team : list) names.add(team.codeName);
        return names;
    }

    private static List<Object> usernames(Iterable<User> list) {
        List<Object> names = new ArrayList<>();
        for (User user : list) names.add(user.username);
        return names;
    }

    private static List<Object> userKeys(Iterable<User> list) {
        List<Object> keys = new ArrayList<>();
        for (User user : list) keys.add(user.key);
        return keys;
    }

    // ---- visibility and action state

    private static boolean canSee(User user, Post post) {
        Post top = post.top();
        if (user.company != top.company) return false;
        if (top.creator == user || top.assignees.contains(user)) return true;
        for (Team team : top.teams) if (team.members.contains(user)) return true;
        return false;
    }

    private static Set<User> participants(Post post) {
        Set<User> set = new LinkedHashSet<>();
        set.add(post.creator);
        set.addAll(post.assignees);
        return set;
    }

    /** Who is asked by a question or vote: its assignees and creator, or everyone who sees it. */
    private static Set<User> audience(Post post) {
        if (!post.assignees.isEmpty()) return participants(post);
        Set<User> set = new LinkedHashSet<>();
        for (User user : post.company.members) if (canSee(user, post)) set.add(user);
        return set;
    }

    private static boolean voted(Post post, User user) {
        for (Option option : post.options) if (option.users.contains(user)) return true;
        return false;
    }

    private static List<User> actionRequired(Post post) {
        List<User> list = new ArrayList<>();
        if (post.closed) return list;
        for (User user : audience(post)) if (!voted(post, user)) list.add(user);
        return list;
    }

    /** Whether the post's action still waits for this user. */
    private static boolean pendingFor(Post post, User user) {
        switch (post.action) {
            case "todo":
                return !post.checked && (post.assignees.isEmpty() ? post.creator == user : post.assignees.contains(user));
            case "question":
                return !post.closed && post.creator != user && audience(post).contains(user) && !post.answers.containsKey(user);
            case "vote":
                return actionRequired(post).contains(user);
            default:
                return false;
        }
    }

    private static boolean doneBy(Post post, User user) {
        switch (post.action) {
            case "todo":
                return post.checked && (post.assignees.isEmpty() ? post.creator == user : post.assignees.contains(user));
            case "question":
                return post.answers.containsKey(user) || post.closed && audience(post).contains(user);
            case "vote":
                return voted(post, user) || post.closed && audience(post).contains(user);
            default:
                return false;
        }
    }

    private static boolean isDone(Post post) {
        return post.action.equals("todo") ? post.checked : post.closed;
    }

    // ---- search queries (what auth/SearchQuery and PostQueryBuilder put in "query")

    static final class Query {
        boolean unread, personal, hasFile, noTeam;
        String any = "", from = "", actionUser = "";
        int done; // -1 undone, 1 done, 0 either
        final Set<String> kinds = new LinkedHashSet<>();
        final List<String> mentions = new ArrayList<>(), plus = new ArrayList<>(), tags = new ArrayList<>(),
                priorities = new ArrayList<>(), words = new ArrayList<>();
    }

    private static final Pattern ACTION_TERM =
            Pattern.compile("(?:(done|undone):)?#(action|todo|question|vote)(?::@(\\S+))?");

    static Query parseQuery(String text, User me) {
        Query query = new Query();
        text = text.replaceAll("@me\\b", "@" + Matcher.quoteReplacement(me.username));
        for (String term : text.trim().split("\\s+")) {
            if (term.isEmpty()) continue;
            Matcher action = ACTION_TERM.matcher(term);
            if (term.equals("is:unread")) query.unread = true;
            else if (term.equals("is:personal")) query.personal = true;
            else if (term.equals("has:file")) query.hasFile = true;
            else if (term.equals("no:team")) query.noTeam = true;
            else if (term.equals("show:archived")) continue;
            else if (term.startsWith("any:")) query.any = stripAt(term.substring(4));
            else if (term.startsWith("from:")) query.from = stripAt(term.substring(5));
            else if (term.startsWith("to:")) query.mentions.add(stripAt(term.substring(3)));
            else if (action.matches()) {
                if (action.group(1) != null) query.done = action.group(1).equals("done") ? 1 : -1;
                if (action.group(2).equals("action")) query.kinds.addAll(ACTIONS); else query.kinds.add(action.group(2));
                if (action.group(3) != null) query.actionUser = action.group(3);
            } else if (term.length() > 1 && term.startsWith("@")) query.mentions.add(term.substring(1));
            else if (term.length() > 1 && term.startsWith("+")) query.plus.add(term.substring(1));
            else if (term.length() > 1 && term.startsWith("#")) {
                String tag = term.substring(1);
                if (PRIORITIES.contains(tag.toLowerCase())) query.priorities.add(tag.toLowerCase());
                else query.tags.add(tag);
            } else query.words.add(term.toLowerCase());
        }
        return query;
    }

    private static String stripAt(String name) {
        return name.startsWith("@") ? name.substring(1) : name;
    }

    private static User byUsername(Company company, String username) {
        for (User user : company.members) if (user.username.equalsIgnoreCase(username)) return user;
        return null;
    }

    private static boolean teamNamed(Team team, String name) {
        return team.codeName.equalsIgnoreCase(name)
                || (team.codeName + "(" + team.prefix + ")").equalsIgnoreCase(name);
    }

    static boolean matches(Post post, User me, Query query) {
        Post top = post.top();
        Company company = post.company;
        if (query.unread && post.readBy.contains(me)) return false;
        if (query.personal && !(top.teams.isEmpty() && participants(top).equals(Set.of(me)))) return false;
        if (query.hasFile && post.files.isEmpty()) return false;
        if (query.noTeam && !top.teams.isEmpty()) return false;
        if (!query.any.isEmpty()) {
            User user = byUsername(company, query.any);
            if (user == null || !participants(top).contains(user) && !participants(post).contains(user)) return false;
        }
        if (!query.from.isEmpty() && !post.creator.username.equalsIgnoreCase(query.from)) return false;
        for (String name : query.mentions) {
            User user = byUsername(company, name);
            if (user == null || !post.assignees.contains(user)) return false;
        }
        for (String name : query.plus) {
            boolean found = false;
            for (Team team : top.teams) found |= teamNamed(team, name);
            if (!found) return false;
        }
        for (String tag : query.tags) {
            boolean found = false;
            for (String own : post.tags) found |= own.equalsIgnoreCase(tag);
            if (!found) return false;
        }
        if (!query.priorities.isEmpty() && !query.priorities.contains(post.priority)) return false;
        if (!query.kinds.isEmpty()) {
            if (!query.kinds.contains(post.action)) return false;
            if (!query.actionUser.isEmpty()) {
                User user = byUsername(company, query.actionUser);
                if (user == null) return false;
                if (query.done < 0 && !pendingFor(post, user)) return false;
                if (query.done > 0 && !doneBy(post, user)) return false;
                if (query.done == 0 && !pendingFor(post, user) && !doneBy(post, user)) return false;
            } else if (query.done != 0 && isDone(post) != (query.done > 0)) {
                return false;
            }
        }
        for (String word : query.words) if (!post.content.toLowerCase().contains(word)) return false;
        return true;
    }

    private List<Post> search(User me, String text, boolean searchLeafs) {
        Query query = parseQuery(text, me);
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.company != me.company || (post.parent != null && !searchLeafs)) continue;
            if (canSee(me, post) && matches(post, me, query)) found.add(post);
        }
        return found;
    }

    // ---- post methods

    private Object getList(Request request, Account account) {
        User me = companyUser(account, request.param("accountKey"), request.param("userKey"));
        List<Post> found = search(me, request.param("query"), request.param("searchLeafs").equals("true"));
        found.sort(Comparator.comparingLong((Post p) -> p.updated).reversed()); // "lastUpdate", the app's only sort
        int skip = intParam(request, "skip", 0);
        int size = Math.min(intParam(request, "size", 10), 200);
        // A comment goes out with its parent, which links it (the client links leafs only from
        // the parent's "leafs").
        Map<String, Object> page = new LinkedHashMap<>();
        for (Post post : found.subList(Math.min(skip, found.size()), Math.min(skip + size, found.size()))) {
            page.putIfAbsent(post.key, postJson(post, me));
            if (post.parent != null) page.putIfAbsent(post.parent.key, postJson(post.parent, me));
        }
        return new ArrayList<>(page.values());
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(request.param(name)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The post of that key as seen by the account's user in its company; an empty message if missing. */
    private Post visiblePost(Account account, String key, User[] viewer) {
        return visiblePost(account, key, viewer, "This post no longer exists.");
    }

    private Post visiblePost(Account account, String key, User[] viewer, String missing) {
        Post post = posts.get(key);
        if (post != null) {
            for (User user : account.users) {
                if (user.company == post.company && canSee(user, post)) {
                    viewer[0] = user;
                    return post;
                }
            }
        }
        throw new Failure(missing);
    }

    private Object getPost(Request request, Account account) {
        User[] me = new User[1];
        // An empty message makes the app show its own "no longer have permission" text.
        Post top = visiblePost(account, request.param("postKey"), me, "").top();
        List<Object> list = new ArrayList<>();
        list.add(postJson(top, me[0]));
        for (Post leaf : top.leafs) list.add(postJson(leaf, me[0]));
        return list;
    }

    private Object editCommand(Request request, Account account) {
        User[] me = new User[1];
        Post post = visiblePost(account, request.param("postKey"), me);
        return Json.obj("value", command(post, account));
    }

    /** The command text that rebuilds the post (the inverse of parseCommand). */
    private static String command(Post post, Account account) {
        StringBuilder out = new StringBuilder();
        if (post.parent == null) for (Team team : post.teams) out.append('+').append(team.codeName).append(' ');
        for (User user : post.assignees) out.append('@').append(user.username).append(' ');
        for (String tag : post.tags) out.append('#').append(tag).append(' ');
        if (!post.priority.isEmpty()) out.append('#').append(post.priority).append(' ');
        if (!post.action.isEmpty()) out.append('#').append(post.action).append(' ');
        if (!post.due.isEmpty()) {
            if (post.due.length() <= 10) {
                LocalDate date = LocalDate.parse(post.due);
                out.append('/').append(date.getDayOfMonth()).append('/').append(date.getMonthValue()).append('/')
                        .append(date.getYear()).append(' ');
            } else {
                ZonedDateTime time = ZonedDateTime.parse(post.due, WIRE_TIME).withZoneSameInstant(zone(account));
                out.append('/').append(time.getDayOfMonth()).append('/').append(time.getMonthValue()).append('/')
                        .append(time.getYear()).append('@').append(time.getHour()).append(':').append(time.getMinute())
                        .append(' ');
            }
        }
        out.append(post.content);
        if (post.action.equals("vote")) for (Option option : post.options) out.append(" [").append(option.name).append(']');
        for (PostFile file : post.files) {
            out.append("\n#file[").append(file.source).append("][").append(file.path).append('|').append(file.name).append('|')
                    .append(file.size).append(']');
        }
        return out.toString().trim();
    }

    private static ZoneId zone(Account account) {
        try {
            return ZoneId.of(account.timezone);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    /** A parsed command: "+team @user #tag #high #todo /d/m/yyyy@h:m text [vote option]" plus #file lines. */
    static final class Command {
        final List<Team> teams = new ArrayList<>();
        final List<User> assignees = new ArrayList<>();
        final List<String> tags = new ArrayList<>();
        final List<String[]> files = new ArrayList<>(); // path, name, size, source
        final List<String> options = new ArrayList<>();
        String priority = "", action = "", due = "", content = "";
    }

    // The file sources the app's FileTaggedPost knows; "elvotra" is this server's own upload.
    private static final Pattern FILE_TAG = Pattern.compile("#file\\[(elvotra|dropbox|gdrive|box)\\]\\[([^|\\]]*)\\|([^|\\]]*)\\|([^\\]]*)\\]");
    private static final Pattern OPTION = Pattern.compile("\\[([^\\[\\]\\n]+)\\]");
    private static final Pattern VOTE_TERM = Pattern.compile("(^|\\s)#vote(\\s|$)", Pattern.CASE_INSENSITIVE);
    private static final Pattern DUE = Pattern.compile("/(\\d{1,2})/(\\d{1,2})/(\\d{4})(?:@(\\d{1,2}):(\\d{1,2}))?");

    static Command parseCommand(String text, User me, boolean withTeams) {
        Command command = new Command();
        Matcher file = FILE_TAG.matcher(text);
        while (file.find()) command.files.add(new String[]{file.group(2), file.group(3), file.group(4), file.group(1)});
        text = file.replaceAll("");
        if (VOTE_TERM.matcher(text).find()) {
            Matcher option = OPTION.matcher(text);
            while (option.find()) command.options.add(option.group(1).trim());
            text = option.replaceAll("");
        }
        StringBuilder content = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            StringBuilder kept = new StringBuilder();
            for (String word : line.trim().split("\\s+")) {
                if (word.isEmpty() || !takeToken(word, me, withTeams, command)) {
                    if (kept.length() > 0 && !word.isEmpty()) kept.append(' ');
                    kept.append(word);
                }
            }
            if (content.length() > 0 || kept.length() > 0) content.append(kept).append('\n');
        }
        command.content = content.toString().replaceAll("\\s+$", "");
        return command;
    }

    private static boolean takeToken(String word, User me, boolean withTeams, Command command) {
        Company company = me.company;
        if (word.length() < 2) return false;
        String name = word.substring(1);
        switch (word.charAt(0)) {
            case '+':
                // A comment keeps its parent's teams; a team named in it is dropped.
                for (Team team : company.teams) {
                    if (teamNamed(team, name)) {
                        if (withTeams && !command.teams.contains(team)) command.teams.add(team);
                        return true;
                    }
                }
                return false;
            case '@': {
                User user = name.equalsIgnoreCase("me") ? me : byUsername(company, name);
                if (user == null) return false;
                if (!command.assignees.contains(user)) command.assignees.add(user);
                return true;
            }
            case '#': {
                String lower = name.toLowerCase();
                if (ACTIONS.contains(lower)) {
                    if (command.action.isEmpty()) command.action = lower;
                } else if (PRIORITIES.contains(lower)) {
                    command.priority = lower;
                } else if (name.matches("[\\w.-]+")) {
                    boolean known = false;
                    for (String tag : command.tags) known |= tag.equalsIgnoreCase(name);
                    if (!known) command.tags.add(name);
                } else {
                    return false;
                }
                return true;
            }
            case '/': {
                Matcher due = DUE.matcher(word);
                if (!due.matches()) return false;
                try {
                    LocalDate date = LocalDate.of(Integer.parseInt(due.group(3)), Integer.parseInt(due.group(2)),
                            Integer.parseInt(due.group(1)));
                    if (due.group(4) == null) {
                        command.due = date.toString();
                    } else {
                        LocalDateTime local = date.atTime(Integer.parseInt(due.group(4)), Integer.parseInt(due.group(5)));
                        command.due = WIRE_TIME.format(local.atZone(zone(me.account == null ? new Account() : me.account)));
                    }
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }
            default:
                return false;
        }
    }

    private Object addPost(Request request, Account account) {
        User me = accountUser(account, request.param("userKey"));
        String token = request.param("token");
        // A resent draft (the client retries with the same token) does not make a second post.
        String earlier = postTokens.get(me.key + "/" + token);
        if (!token.isEmpty() && earlier != null && posts.containsKey(earlier)) return Json.obj("key", earlier);
        Post parent = null;
        if (request.params.containsKey("parentKey")) {
            parent = posts.get(request.param("parentKey"));
            if (parent == null || !canSee(me, parent)) throw new Failure("The post you are commenting on no longer exists.");
            parent = parent.top();
        }
        Post post = createPost(me, request.params.getOrDefault("command", ""), parent);
        if (!token.isEmpty()) postTokens.put(me.key + "/" + token, post.key);
        return Json.obj("key", post.key);
    }

    Post createPost(User me, String text, Post parent) {
        Command command = parseCommand(text, me, parent == null);
        if (command.content.isEmpty() && command.files.isEmpty() && command.action.isEmpty()) {
            throw new Failure("Your post is empty.");
        }
        Post post = new Post();
        post.key = nextKey("p-");
        post.company = me.company;
        post.creator = me;
        post.created = post.updated = now();
        post.parent = parent;
        apply(post, command, me.account);
        post.readBy.add(me);
        posts.put(post.key, post);
        for (String tag : post.tags) addCompanyTag(me.company, tag);
        if (parent != null) {
            parent.leafs.add(post);
            parent.updated = post.created;
            // new activity: the thread is unread again for everyone else
            parent.readBy.retainAll(Set.of(me));
        }
        changed(post, Collections.emptySet(), "create");
        return post;
    }

    private static void addCompanyTag(Company company, String tag) {
        for (String own : company.tags) if (own.equalsIgnoreCase(tag)) return;
        company.tags.add(tag);
    }

    /** Sets the post's fields from a command; the action keeps its state while its kind stays. */
    private void apply(Post post, Command command, Account account) {
        List<PostFile> files = new ArrayList<>();
        for (String[] tag : command.files) {
            PostFile kept = null;
            for (PostFile file : post.files) if (file.path.equals(tag[0])) kept = file;
            if (kept == null && (tag[3].equals("gdrive") || tag[3].equals("box"))) {
                // a link to a file kept elsewhere: the path is its address
                kept = new PostFile();
                kept.key = nextKey("f-");
                kept.path = tag[0];
                kept.name = tag[1];
                kept.type = kept.name.contains(".") ? kept.name.substring(kept.name.lastIndexOf('.') + 1).toLowerCase() : "";
                kept.size = tag[2].matches("\\d+") ? Long.parseLong(tag[2]) : 0;
                kept.source = tag[3];
                kept.uploaded = now();
            }
            if (kept == null) {
                Upload upload = uploads.get(tag[0]);
                if (upload == null || upload.account != account) throw new Failure("Unknown file upload " + tag[0] + ".");
                kept = new PostFile();
                kept.key = nextKey("f-");
                kept.path = upload.path;
                kept.name = tag[1].isEmpty() ? upload.name : tag[1];
                int dot = kept.name.lastIndexOf('.');
                kept.type = dot < 0 ? "" : kept.name.substring(dot + 1).toLowerCase();
                kept.data = upload.data;
                kept.size = upload.data.length;
                kept.uploaded = upload.uploaded;
            }
            if (!files.contains(kept)) files.add(kept);
        }
        if (post.parent == null) {
            post.teams.clear();
            post.teams.addAll(command.teams);
        }
        post.assignees.clear();
        post.assignees.addAll(command.assignees);
        post.tags.clear();
        post.tags.addAll(command.tags);
        post.files.clear();
        post.files.addAll(files);
        post.priority = command.priority;
        post.due = command.due;
        post.content = command.content;
        if (!command.action.equals(post.action)) {
            post.action = command.action;
            post.checked = post.closed = false;
            post.answers.clear();
            post.options.clear();
        }
        if (post.action.equals("vote")) {
            List<String> names = command.options.isEmpty() ? List.of("Yes", "No") : command.options;
            List<Option> options = new ArrayList<>();
            for (String name : names) {
                Option option = null;
                for (Option old : post.options) if (old.name.equals(name)) option = old;
                if (option == null) {
                    option = new Option();
                    option.name = name;
                }
                if (!options.contains(option)) options.add(option);
            }
            post.options.clear();
            post.options.addAll(options);
        }
        post.version = tick();
        if (post.parent != null) post.parent.version = tick();
    }

    private Object updatePost(Request request, Account account) {
        User me = accountUser(account, request.param("userKey"));
        Post post = posts.get(request.param("postKey"));
        if (post == null || !canSee(me, post)) throw new Failure("This post no longer exists.");
        if (post.creator != me) throw new Failure("Only the author can edit this post.");
        Command command = parseCommand(request.params.getOrDefault("command", ""), me, post.parent == null);
        if (command.content.isEmpty() && command.files.isEmpty() && command.action.isEmpty()) {
            throw new Failure("Your post is empty.");
        }
        Set<User> before = viewers(post);
        apply(post, command, account);
        for (String tag : post.tags) addCompanyTag(me.company, tag);
        post.updated = now();
        if (post.parent != null) post.parent.updated = post.updated;
        post.readBy.retainAll(Set.of(me));
        changed(post, before, "update");
        return Json.obj("key", post.key);
    }

    private Object readPost(Request request, Account account) {
        User[] me = new User[1];
        Post post = visiblePost(account, request.param("postKey"), me);
        List<Post> all = new ArrayList<>();
        if (post.parent == null) all.addAll(post.leafs);
        all.add(post);
        boolean any = false;
        for (Post item : all) {
            if (item.readBy.add(me[0])) {
                // Read marks are per user, so only the reader hears of it.
                item.version = tick();
                queue(me[0], item, "update");
                any = true;
            }
        }
        if (any) {
            post.top().version = tick();
            queue(me[0], post.top(), "update");
        }
        return Json.obj("key", post.key, "read", true);
    }

    private Object deletePost(Request request, Account account) {
        User[] me = new User[1];
        Post post = visiblePost(account, request.param("postKey"), me);
        if (post.creator != me[0]) throw new Failure("Only the author can delete this post.");
        Set<User> before = viewers(post);
        if (post.parent != null) {
            post.parent.leafs.remove(post);
            post.parent.version = tick();
            posts.remove(post.key);
            for (User user : before) {
                queue(user, post, "delete");
                queue(user, post.parent, "update");
            }
        } else {
            for (Post leaf : post.leafs) posts.remove(leaf.key);
            posts.remove(post.key);
            for (User user : before) {
                for (Post leaf : post.leafs) queue(user, leaf, "delete");
                queue(user, post, "delete");
            }
        }
        return Json.obj("key", post.key);
    }

    private Object counters(Request request, Account account) {
        return Json.obj("counters", counters(accountUser(account, request.param("userKey"))));
    }

    /** The counter queries the app shows as badges (auth/SyncProcessor), each with its count. */
    private Map<String, Object> counters(User me) {
        Map<String, Object> counters = new LinkedHashMap<>();
        counters.put("is:unread", (long) search(me, "is:unread", false).size());
        counters.put("undone:#action:@me", (long) search(me, "undone:#action:@me", true).size());
        for (Team team : me.company.teams) {
            if (team.members.contains(me)) {
                String key = "+" + team.codeName + " is:unread";
                counters.put(key, (long) search(me, key, false).size());
            }
        }
        for (User other : me.company.members) {
            if (other != me) {
                // The text of the app's own direct-message row query (SidebarPresenter.showSort, unread only).
                String key = "#private any:@" + other.username + " no:team is:unread";
                counters.put(key, (long) search(me, key, false).size());
            }
        }
        return counters;
    }

    // ---- actions on a post

    private Post actionPost(Account account, Request request, String kind, User[] me) {
        Post post = visiblePost(account, request.param("postKey"), me);
        if (!post.action.equals(kind)) throw new Failure("This post has no " + kind + ".");
        return post;
    }

    private Object todo(Request request, Account account) {
        User[] me = new User[1];
        Post post = actionPost(account, request, "todo", me);
        boolean checked = request.param("checked").equals("true");
        if (post.checked != checked) {
            post.checked = checked;
            touch(post);
        }
        return Json.obj("key", post.key, "checked", post.checked);
    }

    private Object question(Request request, Account account) {
        User[] me = new User[1];
        Post post = actionPost(account, request, "question", me);
        if (request.params.containsKey("close")) {
            if (post.creator != me[0]) throw new Failure("Only the author can close or reopen this question.");
            post.closed = request.param("close").equals("true");
        } else {
            String answer = request.param("answer");
            if (answer.isEmpty()) throw new Failure("Your answer is empty.");
            if (post.closed) throw new Failure("This question is closed.");
            post.answers.put(me[0], answer);
        }
        touch(post);
        return Json.obj("key", post.key, "closed", post.closed);
    }

    private Object vote(Request request, Account account) {
        User[] me = new User[1];
        Post post = actionPost(account, request, "vote", me);
        String status = request.params.getOrDefault("status", "");
        if (status.equals("close") || status.equals("open")) {
            if (post.creator != me[0]) throw new Failure("Only the author can close or reopen this vote.");
            post.closed = status.equals("close");
        } else {
            if (post.closed) throw new Failure("This vote is closed.");
            Option chosen = null;
            for (Option option : post.options) if (option.name.equals(status)) chosen = option;
            if (chosen == null) throw new Failure("Unknown option \"" + status + "\".");
            for (Option option : post.options) option.users.remove(me[0]);
            chosen.users.add(me[0]);
        }
        touch(post);
        return Json.obj("key", post.key, "closed", post.closed);
    }

    private void touch(Post post) {
        post.version = tick();
        if (post.parent != null) post.parent.version = tick();
        changed(post, Collections.emptySet(), "update");
    }

    // ---- events

    private Set<User> viewers(Post post) {
        Set<User> set = new LinkedHashSet<>();
        for (User user : post.company.members) if (canSee(user, post)) set.add(user);
        return set;
    }

    /** Queues the post (and its parent) for everyone who sees it, and a delete for who no longer does. */
    private void changed(Post post, Set<User> before, String op) {
        Set<User> after = viewers(post);
        for (User user : after) {
            queue(user, post, op);
            if (post.parent != null) queue(user, post.parent, "update");
        }
        for (User user : before) if (!after.contains(user)) queue(user, post, "delete");
    }

    private static void queue(User user, Post post, String op) {
        // one entry per post, moved to the end: the client gets each version once, in order
        String earlier = user.outbox.remove(post.key);
        user.outbox.put(post.key, "create".equals(earlier) && op.equals("update") ? earlier : op);
    }

    private List<Object> drainEvents(Account account) {
        List<Object> events = new ArrayList<>();
        for (User user : account.users) {
            if (user.outbox.isEmpty()) continue;
            for (Map.Entry<String, String> entry : user.outbox.entrySet()) {
                Post post = posts.get(entry.getKey());
                if (entry.getValue().equals("delete")) {
                    if (post == null || !canSee(user, post)) {
                        events.add(Json.obj("userKey", user.key, "type", "post",
                                "event", Json.obj("op", "delete", "value", Json.obj("key", entry.getKey()))));
                    }
                } else if (post != null && canSee(user, post)) {
                    events.add(Json.obj("userKey", user.key, "type", "post",
                            "event", Json.obj("op", entry.getValue(), "value", postJson(post, user))));
                }
            }
            user.outbox.clear();
            for (Map.Entry<String, Object> counter : counters(user).entrySet()) {
                events.add(Json.obj("userKey", user.key, "type", "queryCount",
                        "event", Json.obj("op", "update", "key", counter.getKey(), "value", counter.getValue())));
            }
        }
        return events;
    }

    // ---- files and images

    private Object upload(Request request, Account account) {
        String name = request.header("X-File-Name").replace("%20", " ");
        if (name.isEmpty()) name = request.header("qq-file");
        if (name.isEmpty()) name = "file";
        Upload upload = newUpload(account, name, request.body);
        return Json.obj("path", upload.path, "size", (long) upload.data.length, "source", "elvotra", "postKey", "");
    }

    private Upload newUpload(Account account, String name, byte[] data) {
        Upload upload = new Upload();
        upload.path = nextKey("upload-");
        upload.name = name;
        upload.data = data;
        upload.account = account;
        upload.uploaded = now();
        uploads.put(upload.path, upload);
        return upload;
    }

    private Reply download(Request request) {
        Account account = sessions.get(request.cookies.getOrDefault("usertoken", ""));
        if (account == null) {
            // Byte replies are checked for expiry only by a redirect to /login (protocol §3).
            Reply reply = Reply.text(302, "");
            reply.headers.add(new String[]{"Location", "http://" + request.header("Host") + "/login"});
            return reply;
        }
        Post post = posts.get(request.param("postKey"));
        boolean visible = false;
        if (post != null) for (User user : account.users) visible |= canSee(user, post);
        if (visible) {
            for (PostFile file : post.files) {
                if (file.key.equals(request.param("fileKey"))) return Reply.bytes(file.data, mimeType(file.type));
            }
        }
        return Reply.text(404, "No such file");
    }

    private static String mimeType(String type) {
        switch (type) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain";
            default: return "application/octet-stream";
        }
    }

    /** /avatar/<user or company key>.png: a plain square in a colour drawn from the key. */
    private Reply avatar(String path) {
        String key = path.substring("/avatar/".length()).replaceAll("\\.png$", "");
        if (!users.containsKey(key) && !companies.containsKey(key)) return Reply.text(404, "No such image");
        return Reply.bytes(avatars.computeIfAbsent(key, k -> png(0x404040 | (k.hashCode() & 0xBFBFBF))), "image/png");
    }

    static byte[] png(int rgb) {
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        int length = data.length;
        out.writeBytes(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long value = crc.getValue();
        out.writeBytes(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    // ---- building data (the data file)

    private Account newAccount(String key, String login, String password) {
        if (accounts.containsKey(login.toLowerCase())) throw new IllegalArgumentException("duplicate login " + login);
        Account account = new Account();
        account.key = useKey(key, "acc-");
        account.login = login;
        account.password = password;
        accounts.put(login.toLowerCase(), account);
        return account;
    }

    private Company newCompany(String key, String codeName, String fullName) {
        Company company = new Company();
        company.key = useKey(key, "co-");
        company.codeName = codeName;
        company.fullName = fullName == null || fullName.isEmpty() ? codeName : fullName;
        companies.put(company.key, company);
        company.everyone = newTeam(company, codeName, codeName, company.fullName);
        return company;
    }

    private User newUser(Company company, String key, String username, String firstName, String lastName) {
        User user = new User();
        user.key = useKey(key, "u-");
        if (byUsername(company, username) != null) throw new IllegalArgumentException("duplicate username " + username);
        user.username = username;
        user.firstName = firstName == null ? "" : firstName;
        user.lastName = lastName == null ? "" : lastName;
        user.company = company;
        company.members.add(user);
        company.everyone.members.add(user);
        users.put(user.key, user);
        return user;
    }

    private static void link(Account account, User user) {
        if (user.account != null) throw new IllegalArgumentException("user " + user.key + " has an account already");
        for (User other : account.users) {
            if (other.company == user.company) throw new IllegalArgumentException("two users of one account in " + user.company.codeName);
        }
        account.users.add(user);
        user.account = account;
    }

    private Team newTeam(Company company, String key, String codeName, String fullName) {
        Team team = new Team();
        team.key = useKey(key, "t-");
        team.codeName = codeName;
        team.fullName = fullName == null || fullName.isEmpty() ? codeName : fullName;
        team.company = company;
        team.created = now();
        company.teams.add(team);
        teams.put(team.key, team);
        return team;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** Loads a data file: settings, accounts, then companies with users, teams, tags and posts. */
    void load(String text) {
        Map<String, Object> root = map(Json.parse(text));
        Map<String, Object> settings = map(root.get("settings"));
        if (settings.containsKey("federatedIdentity")) federatedIdentity = Boolean.TRUE.equals(settings.get("federatedIdentity"));
        if (settings.containsKey("minVersion")) minVersion = str(settings, "minVersion");
        for (Object item : list(root, "accounts")) {
            Map<String, Object> json = map(item);
            Account account = newAccount(str(json, "key"), str(json, "login"), str(json, "password"));
            if (json.containsKey("theme")) account.theme = str(json, "theme");
            if (json.containsKey("timezone")) account.timezone = str(json, "timezone");
        }
        for (Object item : list(root, "companies")) {
            Map<String, Object> json = map(item);
            Company company = newCompany(str(json, "key"), str(json, "codeName"), str(json, "fullName"));
            for (Object u : list(json, "users")) {
                Map<String, Object> userJson = map(u);
                User user = newUser(company, str(userJson, "key"), str(userJson, "username"), str(userJson, "firstName"),
                        str(userJson, "lastName"));
                user.virtual = Boolean.TRUE.equals(userJson.get("virtual"));
                if (!str(userJson, "login").isEmpty()) {
                    Account account = accounts.get(str(userJson, "login").toLowerCase());
                    if (account == null) throw new IllegalArgumentException("no account " + str(userJson, "login"));
                    link(account, user);
                }
            }
            for (Object t : list(json, "teams")) {
                Map<String, Object> teamJson = map(t);
                Team team = newTeam(company, str(teamJson, "key"), str(teamJson, "codeName"), str(teamJson, "fullName"));
                team.created = now() - 30 * 86400_000L;
                team.description = str(teamJson, "description");
                team.prefix = str(teamJson, "prefix");
                for (Object name : list(teamJson, "members")) team.members.add(seedUser(company, name));
                for (Object name : list(teamJson, "starredBy")) team.starredBy.add(seedUser(company, name));
            }
            for (Object tag : list(json, "tags")) addCompanyTag(company, String.valueOf(tag));
            List<Object> seeds = list(json, "posts");
            long start = now() - seeds.size() * 3600_000L;
            for (int i = 0; i < seeds.size(); i++) seedPost(company, map(seeds.get(i)), null, start + i * 3600_000L);
        }
    }

    private static User seedUser(Company company, Object username) {
        User user = byUsername(company, String.valueOf(username));
        if (user == null) throw new IllegalArgumentException("no user " + username + " in " + company.codeName);
        return user;
    }

    private void seedPost(Company company, Map<String, Object> json, Post parent, long time) {
        User creator = seedUser(company, str(json, "by"));
        Account owner = creator.account == null ? new Account() : creator.account;
        StringBuilder command = new StringBuilder(str(json, "command"));
        for (Object f : list(json, "files")) {
            Map<String, Object> file = map(f);
            byte[] data = file.containsKey("base64") ? Base64.getDecoder().decode(str(file, "base64"))
                    : str(file, "text").getBytes(StandardCharsets.UTF_8);
            Upload upload = newUpload(owner, str(file, "name"), data);
            upload.uploaded = time;
            command.append("\n#file[elvotra][").append(upload.path).append('|').append(upload.name).append('|')
                    .append(data.length).append(']');
        }
        Account keep = creator.account;
        creator.account = owner;
        Post post = createPost(creator, command.toString(), parent);
        creator.account = keep;
        post.created = post.updated = time;
        if (parent != null) parent.updated = time;
        for (Object name : list(json, "readBy")) post.readBy.add(seedUser(company, name));
        post.checked = Boolean.TRUE.equals(json.get("checked"));
        post.closed = Boolean.TRUE.equals(json.get("closed"));
        for (Map.Entry<String, Object> answer : map(json.get("answers")).entrySet()) {
            post.answers.put(seedUser(company, answer.getKey()), String.valueOf(answer.getValue()));
        }
        for (Map.Entry<String, Object> vote : map(json.get("votes")).entrySet()) {
            for (Option option : post.options) {
                if (option.name.equals(String.valueOf(vote.getValue()))) option.users.add(seedUser(company, vote.getKey()));
            }
        }
        List<Object> comments = list(json, "comments");
        for (int i = 0; i < comments.size(); i++) seedPost(company, map(comments.get(i)), post, time + (i + 1) * 60_000L);
        for (User user : company.members) user.outbox.clear();
    }

    // ---- inspection

    Map<String, Object> snapshot() {
        List<Object> accountList = new ArrayList<>();
        for (Account account : accounts.values()) {
            accountList.add(Json.obj("key", account.key, "login", account.login, "timezone", account.timezone,
                    "users", userKeys(account.users)));
        }
        List<Object> companyList = new ArrayList<>();
        for (Company company : companies.values()) {
            List<Object> teamList = new ArrayList<>();
            for (Team team : company.teams) {
                teamList.add(Json.obj("key", team.key, "codeName", team.codeName, "members", userKeys(team.members),
                        "starredBy", userKeys(team.starredBy)));
            }
            List<Object> memberList = new ArrayList<>();
            for (User user : company.members) memberList.add(userJson(user));
            companyList.add(Json.obj("key", company.key, "codeName", company.codeName, "fullName", company.fullName,
                    "members", memberList, "teams", teamList, "tags", new ArrayList<Object>(company.tags)));
        }
        List<Object> postList = new ArrayList<>();
        for (Post post : posts.values()) {
            Map<String, Object> json = postJson(post, post.creator);
            json.put("readBy", userKeys(post.readBy));
            json.put("command", command(post, post.creator.account == null ? new Account() : post.creator.account));
            postList.add(json);
        }
        List<Object> uploadList = new ArrayList<>();
        for (Upload upload : uploads.values()) {
            uploadList.add(Json.obj("path", upload.path, "name", upload.name, "size", (long) upload.data.length));
        }
        return Json.obj("settings", Json.obj("federatedIdentity", federatedIdentity, "minVersion", minVersion),
                "accounts", accountList, "companies", companyList, "posts", postList, "uploads", uploadList,
                "devices", new ArrayList<Object>(devices.values()),
                "errorReports", new ArrayList<Object>(errorReports),
                "passwordResets", new ArrayList<Object>(passwordResets), "sessions", (long) sessions.size());
    }
}
