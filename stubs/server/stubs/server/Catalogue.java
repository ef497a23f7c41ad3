// Stands in for the service's back end behind the GraphQL and HTTP hosts the app names (accounts,
// sessions and devices, profiles, bookmarks, catalogue, EPG, settings). It works on the data file
// stubs/server/catalogue.json; what the app changes (logins, profiles, bookmarks, settings) lives in
// memory until the server stops.
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Catalogue {
    static final ZoneId ZONE = ZoneId.of("Europe/Ljubljana");
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    /** A video watched to this percent counts as finished. */
    private static final int FINISHED = 95;
    /** Days of schedule kept for catch-up (today and the days before). */
    private static final int CATCH_UP_DAYS = 3;

    /** A GraphQL error whose message carries the service's code, as the app reads it. */
    public static final class ServiceError extends RuntimeException {
        ServiceError(String code, String text) { super("code=" + code + " " + text); }
    }

    /** A logged-in session: the token handed out, whose it is and on which device. */
    public static final class Session {
        final String token;
        final Map<String, Object> user;
        Map<String, Object> profile;
        final String deviceId;
        final boolean linked;

        Session(String token, Map<String, Object> user, Map<String, Object> profile, String deviceId, boolean linked) {
            this.token = token; this.user = user; this.profile = profile; this.deviceId = deviceId; this.linked = linked;
        }
    }

    /** Who sends a request: its session (null when the token is missing or unknown) and Device-id. */
    public static final class Caller {
        final Session session;
        final String deviceId;

        Caller(Session session, String deviceId) { this.session = session; this.deviceId = deviceId; }
    }

    /** A profile's bookmarks: "my list" and how far each video was watched. */
    static final class Marks {
        final LinkedHashMap<String, Long> myList = new LinkedHashMap<>();
        final LinkedHashMap<Integer, int[]> progress = new LinkedHashMap<>(); // videoId -> {percent, duration, date}
        final Set<Integer> dismissed = new HashSet<>();
    }

    private final String base;
    private final Map<String, Object> data;
    private final List<Map<String, Object>> users;
    private final Map<Integer, Map<String, Object>> videos = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> categories = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Marks> marks = new HashMap<>();
    private final Map<Integer, Map<String, Map<String, Object>>> devices = new HashMap<>();
    private final List<String> tvCodes;
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<String> outbox = new ArrayList<>();
    private final List<String> tracking = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextProfileId = 6000;
    /** Called with a device id when the service tells that device to log out (the websocket). */
    Consumer<String> onLogout = deviceId -> { };

    Catalogue(Path dataFile, String base) throws IOException {
        this.base = base;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = (Map<String, Object>) normalize(new Gson().fromJson(r, Map.class));
        }
        users = new ArrayList<>(maps(data.get("users")));
        for (Map<String, Object> v : maps(data.get("videos"))) videos.put(num(v, "id"), v);
        for (Map<String, Object> c : maps(data.get("categories"))) categories.put(num(c, "id"), c);
        tvCodes = new ArrayList<>((List<String>) data.get("tvCodes"));
        for (Map<String, Object> user : users) {
            devices.put(num(user, "id"), new LinkedHashMap<>());
            for (Map<String, Object> p : profiles(user)) {
                p.put("avatar", avatarUrl(str(p, "avatar")));
                Marks m = new Marks();
                for (Object key : list(p.get("myList"))) m.myList.put((String) key, 1700000000L);
                for (Map<String, Object> e : maps(p.get("progress")))
                    m.progress.put(num(e, "videoId"), new int[]{num(e, "percent"), num(e, "duration"), num(e, "date")});
                marks.put(num(p, "profileId"), m);
                p.remove("myList");
                p.remove("progress");
                nextProfileId = Math.max(nextProfileId, num(p, "profileId") + 1);
            }
        }
    }

    // ------------------------------------------------------------------ accounts and sessions

    synchronized Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    private Session require(Caller c) {
        if (c.session == null) throw new ServiceError("401", "Not logged in");
        return c.session;
    }

    private String newToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private Session open(Map<String, Object> user, Map<String, Object> profile, String deviceId, boolean linked) {
        Session s = new Session(newToken(), user, profile, deviceId, linked);
        sessions.put(s.token, s);
        if (deviceId != null) {
            devices.get(num(user, "id")).computeIfAbsent(deviceId, d -> new LinkedHashMap<>(Map.of("deviceId", d, "linked", false)));
        }
        return s;
    }

    private Map<String, Object> loginView(Session s) {
        Map<String, Object> u = s.user;
        return obj("LoginType", "id", u.get("id"), "token", s.token, "email", u.get("email"),
                "isSubscribed", u.get("isSubscribed"), "subscriptionUntil", u.get("subscriptionUntil"));
    }

    synchronized Map<String, Object> login(Caller c, String email, String password) {
        if (email == null || password == null) return null;
        for (Map<String, Object> u : users) {
            if (str(u, "email").equalsIgnoreCase(email.trim()) && str(u, "password").equals(password)) {
                return loginView(open(u, null, c.deviceId, false));
            }
        }
        return null;
    }

    synchronized Map<String, Object> loginInfo(String token) {
        Session s = session(token);
        return s == null ? null : loginView(s);
    }

    synchronized Map<String, Object> loginProfile(Caller c, Integer profileId) {
        Session s = require(c);
        Map<String, Object> p = profile(s.user, profileId);
        if (p == null) throw new ServiceError("404", "No such profile");
        return loginView(open(s.user, p, c.deviceId, s.linked));
    }

    synchronized Map<String, Object> logout(Caller c) {
        if (c.session != null) sessions.remove(c.session.token);
        return obj("StatusType", "status", "ok");
    }

    synchronized Map<String, Object> linkDeviceToUser(Caller c, String name, String family, String model) {
        Session s = require(c);
        String deviceId = c.deviceId != null ? c.deviceId : s.deviceId;
        linkDevice(s.user, deviceId, name, family, model, "404.300");
        Session linked = open(s.user, s.profile, deviceId, true);
        return obj("LinkDeviceToUserType", "token", linked.token);
    }

    private void linkDevice(Map<String, Object> user, String deviceId, String name, String family, String model, String tooManyCode) {
        Map<String, Map<String, Object>> own = devices.get(num(user, "id"));
        long linkedCount = own.values().stream().filter(d -> Boolean.TRUE.equals(d.get("linked")) && !d.get("deviceId").equals(deviceId)).count();
        if (linkedCount >= num(data, "maxDevices")) throw new ServiceError(tooManyCode, "Too many devices");
        Map<String, Object> d = own.computeIfAbsent(deviceId, k -> new LinkedHashMap<>(Map.of("deviceId", k)));
        d.put("linked", true);
        d.put("name", name);
        d.put("family", family);
        d.put("model", model);
    }

    synchronized Map<String, Object> tv(Caller c, String code) {
        Session s = require(c);
        String wanted = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (!tvCodes.contains(wanted)) throw new ServiceError("404", "Unknown code");
        linkDevice(s.user, "tv-" + wanted, "TV " + wanted, "TV", null, "400.100");
        tvCodes.remove(wanted);
        return obj("TvType", "message", "Televizor je povezan z računom " + s.user.get("email"));
    }

    synchronized Map<String, Object> userDelete(Caller c) {
        Session s = require(c);
        users.remove(s.user);
        sessions.values().removeIf(x -> x.user == s.user);
        for (String deviceId : devices.remove(num(s.user, "id")).keySet()) onLogout.accept(deviceId);
        return obj("StatusType", "status", "ok");
    }

    /**
     * Stands in for the account's device list on the web: the device loses its link and sessions,
     * and the service tells it over the websocket to log out.
     */
    /** Whose a token is: the profile id it was handed out for, 0 for a login without a profile, null when no session has it. */
    public synchronized Integer sessionProfile(String token) {
        Session s = session(token);
        return s == null ? null : s.profile == null ? 0 : num(s.profile, "profileId");
    }

    public synchronized boolean removeDevice(String email, String deviceId) {
        for (Map<String, Object> u : users) {
            if (!str(u, "email").equalsIgnoreCase(email)) continue;
            Map<String, Object> d = devices.get(num(u, "id")).remove(deviceId);
            sessions.values().removeIf(s -> s.user == u && deviceId.equals(s.deviceId));
            if (d != null) onLogout.accept(deviceId);
            return d != null;
        }
        return false;
    }

    // ------------------------------------------------------------------ profiles and avatars

    private static List<Map<String, Object>> profiles(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.get("profiles");
    }

    private static Map<String, Object> profile(Map<String, Object> user, Integer profileId) {
        if (profileId == null) return null;
        return profiles(user).stream().filter(p -> num(p, "profileId") == profileId).findFirst().orElse(null);
    }

    private String avatarUrl(String avatar) {
        if (avatar == null || avatar.contains("://")) return avatar;
        return base + "/media/img/200x200/" + avatar + ".png";
    }

    private Map<String, Object> profilesView(Map<String, Object> user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : profiles(user)) {
            // The kids (Oto) and education (Petka) profiles open their own root categories.
            int sectionId = "kids".equals(p.get("type")) ? 5 : "5ka".equals(p.get("type")) ? 1091 : 30526;
            list.add(obj("UserProfileType", "profileId", p.get("profileId"), "visitorId", user.get("id"), "name", p.get("name"),
                    "type", p.get("type"), "avatar", p.get("avatar"), "sectionId", sectionId,
                    "deletable", p.get("deletable"), "editable", true, "createdAt", p.get("createdAt"),
                    "updatedAt", p.getOrDefault("updatedAt", p.get("createdAt")), "url", p.get("avatar")));
        }
        return obj("UserProfilesType", "profiles", list, "maxProfiles", data.get("maxProfiles"), "nbProfiles", list.size());
    }

    synchronized Map<String, Object> userProfiles(Caller c) {
        return c.session == null ? null : profilesView(c.session.user);
    }

    synchronized Map<String, Object> userProfileAdd(Caller c, String type, String name, String avatar) {
        Session s = require(c);
        if (name == null || name.isBlank()) throw new ServiceError("422", "Name is required");
        if (profiles(s.user).size() >= num(data, "maxProfiles")) throw new ServiceError("400", "Too many profiles");
        long now = now();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("profileId", nextProfileId++);
        p.put("name", name.trim());
        p.put("type", type == null ? "normal" : type);
        p.put("avatar", avatarUrl(avatar));
        p.put("deletable", true);
        p.put("createdAt", (int) now);
        profiles(s.user).add(p);
        marks.put(num(p, "profileId"), new Marks());
        return profilesView(s.user);
    }

    synchronized Map<String, Object> userProfileUpdate(Caller c, Integer profileId, String name, String avatar) {
        Session s = require(c);
        Map<String, Object> p = profile(s.user, profileId);
        if (p == null) throw new ServiceError("404", "No such profile");
        if (name != null && !name.isBlank()) p.put("name", name.trim());
        if (avatar != null && !avatar.isBlank()) p.put("avatar", avatarUrl(avatar));
        p.put("updatedAt", (int) now());
        return profilesView(s.user);
    }

    synchronized Map<String, Object> userProfileDelete(Caller c, Integer profileId) {
        Session s = require(c);
        Map<String, Object> p = profile(s.user, profileId);
        if (p == null) throw new ServiceError("404", "No such profile");
        if (!Boolean.TRUE.equals(p.get("deletable"))) throw new ServiceError("403", "This profile can't be deleted");
        profiles(s.user).remove(p);
        marks.remove(profileId);
        // Its sessions go on as the account's, as a login's session without a profile.
        sessions.values().forEach(x -> { if (x.profile == p) x.profile = null; });
        return profilesView(s.user);
    }

    synchronized Map<String, Object> avatars(String lang) {
        List<Object> list = new ArrayList<>();
        for (Object a : list(data.get("avatars"))) list.add(obj("AvatarType", "url", avatarUrl((String) a)));
        return obj("AvatarsType", "avatars", list);
    }

    // ------------------------------------------------------------------ settings, push, events

    synchronized Map<String, Object> settings(Caller c) {
        Session s = require(c);
        return obj("SettingsType", "email", s.user.get("email"), "mailing", mailingView(s.user), "supervision", supervisionView(s.user));
    }

    private List<Object> mailingView(Map<String, Object> user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : maps(data.get("mailing"))) out.add(mailingItem(user, m));
        return out;
    }

    private Map<String, Object> mailingItem(Map<String, Object> user, Map<String, Object> m) {
        return obj("SubscriptionType", "id", m.get("id"), "name", m.get("name"), "description", m.get("description"),
                "upstreamCategoryName", null, "subscribed", list(user.get("mailing")).contains(m.get("id")));
    }

    private Map<String, Object> supervisionView(Map<String, Object> user) {
        String restriction = str(user, "restriction");
        List<Object> levels = new ArrayList<>();
        for (Map<String, Object> l : maps(data.get("parentalCtr"))) {
            String age = str(l, "age");
            levels.add(obj("ParentalCtrType", "age", age, "description", l.get("description"),
                    "image", base + "/media/img/64x64/age-" + age + ".png",
                    "enable", restriction != null && Integer.parseInt(age) <= Integer.parseInt(restriction)));
        }
        return obj("SettingsSupervisionType", "restriction", restriction, "userHasPin", user.get("pin") != null, "parentalCtr", levels);
    }

    synchronized Map<String, Object> settingsSubscription(Caller c, Integer id, Boolean sub) {
        Session s = require(c);
        Map<String, Object> m = maps(data.get("mailing")).stream().filter(x -> Objects.equals(x.get("id"), id)).findFirst()
                .orElseThrow(() -> new ServiceError("404", "No such mailing list"));
        List<Object> subscribed = new ArrayList<>(list(s.user.get("mailing")));
        subscribed.remove(id);
        if (Boolean.TRUE.equals(sub)) subscribed.add(id);
        s.user.put("mailing", subscribed);
        return mailingItem(s.user, m);
    }

    synchronized Map<String, Object> settingsSupervision(Caller c, String restriction, String pin) {
        Session s = require(c);
        String own = (String) s.user.get("pin");
        if (own == null) {
            if (pin == null || !pin.matches("\\d{4}")) throw new ServiceError("422", "The PIN has four digits");
            s.user.put("pin", pin);
        } else if (!own.equals(pin)) {
            throw new ServiceError("403", "Wrong PIN");
        }
        if (restriction != null) s.user.put("restriction", restriction);
        return supervisionView(s.user);
    }

    synchronized Map<String, Object> sendNewPinMail(Caller c) {
        Session s = require(c);
        // No mail goes out here: the new PIN is only added to outbox, where recorded("outbox")
        // returns it, yet the reply still reports it as sent.
        String pin = String.format("%04d", random.nextInt(10000));
        s.user.put("pin", pin);
        outbox.add(s.user.get("email") + ": PIN " + pin);
        return obj("StatusType", "status", "sent");
    }

    synchronized Map<String, Object> subscriptions(Caller c, String type) {
        List<Object> push = c.session == null ? List.of() : list(c.session.user.get("push"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : maps(data.get("pushTopics"))) {
            if (type != null && !type.equals(t.get("type"))) continue;
            out.add(obj("SubscriptionType", "id", t.get("id"), "name", t.get("name"), "description", t.get("description"),
                    "upstreamCategoryName", t.get("upstreamCategoryName"), "subscribed", push.contains(t.get("upstreamCategoryName"))));
        }
        return obj("SubscriptionsType", "subscriptions", out);
    }

    synchronized Map<String, Object> event(Caller c, String type, String json, String sessionId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("type", type);
        e.put("data", json);
        e.put("sessionId", sessionId);
        e.put("user", c.session == null ? null : c.session.user.get("email"));
        events.add(e);
        if ("push-subscribe".equals(type) && c.session != null && json != null) {
            Map<String, Object> d = new Gson().fromJson(json, Map.class);
            List<Object> push = new ArrayList<>(list(c.session.user.get("push")));
            push.remove(d.get("topic"));
            if (Boolean.TRUE.equals(d.get("subscribe"))) push.add(d.get("topic"));
            c.session.user.put("push", push);
        }
        return obj("StatusType", "status", "ok");
    }

    synchronized void track(String what) { tracking.add(what); }

    /** What the service recorded: events sent by the app, mails it sent, tracking hits. */
    public synchronized List<Object> recorded(String what) {
        switch (what) {
            case "events": return new ArrayList<>(events);
            case "outbox": return new ArrayList<>(outbox);
            default: return new ArrayList<>(tracking);
        }
    }

    // ------------------------------------------------------------------ catalogue views

    private int rootOf(Integer categoryId) {
        Map<String, Object> c = categoryId == null ? null : categories.get(categoryId);
        int guard = 0;
        while (c != null && c.get("parentId") != null && guard++ < 10) c = categories.get(num(c, "parentId"));
        return c == null ? -1 : num(c, "id");
    }

    private boolean isSeries(Map<String, Object> c) { return c != null && "series".equals(c.get("itemTypeName")); }

    private boolean isTrailer(Map<String, Object> v) { return "trailer".equals(v.get("objectType")); }

    private Map<String, Object> seriesOf(Map<String, Object> v) {
        Map<String, Object> c = v.get("categoryId") == null ? null : categories.get(num(v, "categoryId"));
        return isSeries(c) ? c : null;
    }

    /** A series' episodes in season and episode order. */
    private List<Map<String, Object>> episodes(int seriesId) {
        return videos.values().stream().filter(v -> v.get("categoryId") != null && num(v, "categoryId") == seriesId)
                .sorted(Comparator.comparingInt((Map<String, Object> v) -> Integer.parseInt(str(v, "season"))).thenComparingInt(v -> num(v, "episode")))
                .collect(Collectors.toList());
    }

    private String img(String file, String size) { return base + "/media/img/" + size + "/" + file; }

    private Map<String, Object> image(String src, Integer width, Integer height, String caption) {
        return obj("ImageType", "id", Math.floorMod(src.hashCode(), 1_000_000), "src", src, "width", width, "height", height, "caption", caption);
    }

    private Map<String, Object> videoImage(Map<String, Object> v) {
        return image(img(str(v, "slug") + ".jpg", "PLACEHOLDER"), 1920, 1080, str(v, "title"));
    }

    private Map<String, Object> tags(Map<String, Object> v) {
        return v.get("endCredits") == null ? null : obj("TagType", "name", "endCredits", "value", v.get("endCredits"));
    }

    /** VideoType as GraphQL reads it; the caller's profile gives nothing here, so it needs none. */
    Map<String, Object> video(Map<String, Object> v) {
        if (v == null) return null;
        int id = num(v, "id");
        Map<String, Object> series = seriesOf(v);
        String slug = str(v, "slug");
        Map<String, Object> meta = obj("VideoMetaType",
                "rootCategoryId", isTrailer(v) ? null : rootOf((Integer) v.get("categoryId")),
                "categoryId", v.get("categoryId"), "showAsCategory", Boolean.TRUE.equals(v.get("showAsCategory")),
                // An episode's key is its series' ("CAT_<id>"): lists, bookmarks and downloads group it there.
                "voyokey", series == null ? String.valueOf(id) : "CAT_" + series.get("id"),
                "genre", v.get("genre"), "actors", v.get("actors"), "director", v.get("director"), "country", v.get("country"),
                "imdbRating", v.get("imdbRating"), "originalTitle", v.get("originalTitle"),
                "seasonEpisodeShort", series == null ? null : "S" + v.get("season") + " E" + v.get("episode"),
                "episodeTitleLong", series == null ? v.get("title") : series.get("title") + " S" + v.get("season") + " E" + v.get("episode") + " – " + v.get("title"),
                "season", v.get("season"), "episode", v.get("episode"), "year", v.get("year"), "restriction", v.get("restriction"),
                "posterImage", image(img(slug + "-poster.jpg", "PLACEHOLDER"), 600, 900, null),
                "tags", v.get("endCredits") == null ? List.of() : List.of(tags(v)),
                "trailer", (Supplier<Object>) () -> v.get("trailerId") == null ? null : video(videos.get(num(v, "trailerId"))));
        List<Object> related = new ArrayList<>();
        for (Map<String, Object> r : maps(v.get("relatedMedia"))) {
            related.add(obj("VideoType", "id", r.get("id"), "title", r.get("title"), "description", r.get("description"),
                    "length", null, "caption", r.get("caption"), "src", base + "/media/pdf/" + r.get("file")));
        }
        return obj("VideoType", "id", id, "title", v.get("title"), "description", v.get("description"), "length", v.get("length"),
                "downloadable", v.getOrDefault("downloadable", 0), "objectType", v.getOrDefault("objectType", series == null ? "video" : "episode"),
                "url", v.get("url"), "vtt", base + "/media/vtt/" + id + "/thumbnails.vtt", "caption", null, "src", null,
                "isAVOD", Boolean.TRUE.equals(v.get("isAVOD")), "drmProtected", Boolean.TRUE.equals(v.get("drmProtected")),
                "publishedTo", v.get("publishedTo"), "lastAddedAt", v.get("lastAddedAt"), "date", v.get("lastAddedAt"),
                "sustainabilityRating", v.get("sustainabilityRating"), "contentTags", v.getOrDefault("contentTags", List.of()),
                "infoQuoteIcon", v.get("infoQuoteIcon"), "infoQuoteText", v.get("infoQuoteText"),
                "image", videoImage(v), "titleImage", image(img(slug + "-title.png", "PLACEHOLDER"), 800, 200, null),
                "portraitImage", image(img(slug + "-portrait.jpg", "PLACEHOLDER"), 600, 900, null),
                "meta", meta, "relatedMedia", related);
    }

    /** VoyoCategoryType as GraphQL reads it; startWith follows the caller's profile. */
    Map<String, Object> category(Map<String, Object> c, Caller caller) {
        if (c == null) return null;
        int id = num(c, "id");
        String slug = c.get("slug") != null ? str(c, "slug") : "section-" + id;
        List<Object> seasons = new ArrayList<>();
        for (Map<String, Object> s : maps(c.get("seasons"))) {
            seasons.add(obj("SeasonType", "season", s.get("season"), "description", s.get("description"), "subtitle", s.get("subtitle"),
                    "actors", c.get("actors"), "year", s.get("year"), "country", c.get("country"), "genre", c.get("genre"),
                    "director", c.get("director"), "distributor", c.get("distributor")));
        }
        boolean series = isSeries(c);
        return obj("VoyoCategoryType", "id", id, "title", c.get("title"), "originalTitle", c.get("originalTitle"),
                "url", c.get("url"), "fullUrl", base + c.get("url"), "sortable", !series, "itemTypeName", c.get("itemTypeName"),
                "openAs", c.get("openAs"), "startColor", c.get("startColor"), "endColor", c.get("endColor"),
                "contentTags", c.getOrDefault("contentTags", List.of()), "infoQuoteIcon", c.get("infoQuoteIcon"), "infoQuoteText", c.get("infoQuoteText"),
                "sustainabilityRating", c.get("sustainabilityRating"), "publishedTo", c.get("publishedTo"), "lastAddedAt", c.get("lastAddedAt"),
                "year", c.get("year"), "length", series ? episodes(id).size() : null,
                "image", image(img(slug + ".jpg", "PLACEHOLDER"), 1920, 1080, str(c, "title")),
                "titleImage", image(img(slug + "-title.png", "PLACEHOLDER"), 800, 200, null),
                "portraitImage", image(img(slug + "-portrait.jpg", "PLACEHOLDER"), 600, 900, null),
                "submenuImage", image(img(slug + "-submenu.png", "PLACEHOLDER"), 300, 300, null),
                "meta", obj("VoyoCategoryMetaType", "rootCategoryId", rootOf(id), "voyokey", "CAT_" + id,
                        "subtitle", series ? seasons.size() + (seasons.size() == 1 ? " sezona" : " sezoni") : c.get("genre")),
                "startWith", (Supplier<Object>) () -> series ? startWith(c, caller) : null,
                "trailers", (Supplier<Object>) () -> list(c.get("trailers")).stream().map(t -> video(videos.get(((Number) t).intValue()))).collect(Collectors.toList()),
                "seasons", seasons,
                "items", (Supplier<Object>) () -> items(id, caller),
                "freshItems", (Supplier<Object>) () -> children(id).stream()
                        .sorted(Comparator.comparingInt((Map<String, Object> x) -> num(x, "lastAddedAt", 0)).reversed())
                        .map(x -> category(x, caller)).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> children(int id) {
        return categories.values().stream().filter(x -> x.get("parentId") != null && num(x, "parentId") == id)
                .sorted(Comparator.comparingInt(x -> num(x, "order", 0))).collect(Collectors.toList());
    }

    /** A category's items: its sub-categories, then its videos (a series' episodes in order). */
    private List<Object> items(int id, Caller caller) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : children(id)) out.add(category(x, caller));
        if (isSeries(categories.get(id))) {
            for (Map<String, Object> v : episodes(id)) out.add(video(v));
        } else {
            videos.values().stream().filter(v -> !isTrailer(v) && v.get("categoryId") != null && num(v, "categoryId") == id)
                    .forEach(v -> out.add(video(v)));
        }
        return out;
    }

    /** Where the profile goes on in a series: the episode it stopped in, the next one, or the first. */
    private Map<String, Object> startWith(Map<String, Object> series, Caller caller) {
        List<Map<String, Object>> eps = episodes(num(series, "id"));
        if (eps.isEmpty()) return null;
        Marks m = marksOf(caller);
        Map<String, Object> at = eps.get(0);
        int[] p = null;
        if (m != null) {
            Map<String, Object> latest = null;
            int latestDate = Integer.MIN_VALUE;
            for (Map<String, Object> e : eps) {
                int[] q = m.progress.get(num(e, "id"));
                if (q != null && q[2] >= latestDate) { latest = e; latestDate = q[2]; }
            }
            if (latest != null) {
                int[] q = m.progress.get(num(latest, "id"));
                int i = eps.indexOf(latest);
                if (q[0] < FINISHED) { at = latest; p = q; }
                else if (i + 1 < eps.size()) at = eps.get(i + 1);
                else at = latest;
            }
        }
        int[] bookmark = p == null ? new int[]{0, 0, 0} : p;
        Map<String, Object> episode = at;
        return obj("StartWithType", "id", num(at, "id"),
                "bookmark", obj("BookmarkItemDataType", "date", bookmark[2], "percent", bookmark[0], "duration", bookmark[1]),
                "episode", (Supplier<Object>) () -> video(episode));
    }

    synchronized Map<String, Object> videoById(Integer id) {
        return id == null ? null : video(videos.get(id));
    }

    synchronized Map<String, Object> categoryById(Caller c, Integer id) {
        return id == null ? null : category(categories.get(id), c);
    }

    /** The next episode of the series after mediaId, in season and episode order; null after the last. */
    synchronized Map<String, Object> nextPlayItem(Integer categoryId, Integer mediaId) {
        if (categoryId == null || mediaId == null || !isSeries(categories.get(categoryId))) return null;
        List<Map<String, Object>> eps = episodes(categoryId);
        for (int i = 0; i < eps.size() - 1; i++) if (num(eps.get(i), "id") == mediaId) return video(eps.get(i + 1));
        return null;
    }

    /** Films and series of the catalogue (not episodes or trailers). */
    private List<Map<String, Object>> titles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : videos.values()) if (!isTrailer(v) && seriesOf(v) == null) out.add(v);
        for (Map<String, Object> c : categories.values()) if (isSeries(c)) out.add(c);
        return out;
    }

    private Object titleView(Map<String, Object> t, Caller c) {
        return t.containsKey("itemTypeName") ? category(t, c) : video(t);
    }

    private String genreOf(Map<String, Object> t) { return str(t, "genre"); }

    private int rootOfTitle(Map<String, Object> t) {
        return t.containsKey("itemTypeName") ? rootOf(num(t, "id")) : rootOf((Integer) t.get("categoryId"));
    }

    /** Other titles of the same section, those of the same genre first, newest first. */
    private List<Object> similar(Map<String, Object> to, Integer rootCategoryId, Caller c) {
        if (to == null) return List.of();
        // The app sends -1 when it doesn't know the section: then the title's own section counts.
        int root = rootCategoryId != null && rootCategoryId > 0 ? rootCategoryId : rootOfTitle(to);
        String genre = genreOf(to);
        return titles().stream().filter(t -> t != to && rootOfTitle(t) == root)
                .sorted(Comparator.comparingInt((Map<String, Object> t) -> Objects.equals(genreOf(t), genre) ? 0 : 1)
                        .thenComparing(Comparator.comparingInt((Map<String, Object> t) -> num(t, "lastAddedAt", 0)).reversed()))
                .map(t -> titleView(t, c)).collect(Collectors.toList());
    }

    synchronized Map<String, Object> videoSimilar(Caller c, Integer mediaId, Integer rootCategoryId) {
        Map<String, Object> v = mediaId == null ? null : videos.get(mediaId);
        if (v != null && seriesOf(v) != null) v = seriesOf(v);
        return obj("VideoSimilarType", "items", similar(v, rootCategoryId, c));
    }

    synchronized Map<String, Object> categorySimilar(Caller c, Integer categoryId, Integer rootCategoryId) {
        return obj("VideoSimilarType", "items", similar(categoryId == null ? null : categories.get(categoryId), rootCategoryId, c));
    }

    /** Titles the profile hasn't started or listed, and a box of titles like the one it watched last. */
    synchronized Map<String, Object> recommended(Caller c, Integer rootCategoryId) {
        Marks m = marksOf(c);
        Set<String> seen = new HashSet<>();
        Map<String, Object> last = null;
        int lastDate = Integer.MIN_VALUE;
        if (m != null) {
            seen.addAll(m.myList.keySet());
            for (Map.Entry<Integer, int[]> e : m.progress.entrySet()) {
                Map<String, Object> v = videos.get(e.getKey());
                if (v == null) continue;
                Map<String, Object> t = seriesOf(v) != null ? seriesOf(v) : v;
                seen.add(keyOf(t));
                if (e.getValue()[2] >= lastDate) { last = t; lastDate = e.getValue()[2]; }
            }
        }
        List<Object> items = titles().stream().filter(t -> !seen.contains(keyOf(t)))
                .filter(t -> rootCategoryId == null || rootOfTitle(t) == rootCategoryId)
                .sorted(Comparator.comparingInt((Map<String, Object> t) -> num(t, "lastAddedAt", 0)).reversed())
                .map(t -> titleView(t, c)).collect(Collectors.toList());
        List<Object> boxes = new ArrayList<>();
        if (last != null) {
            List<Object> like = similar(last, null, c);
            String boxId = "because-" + keyOf(last);
            List<Object> clicks = new ArrayList<>();
            for (Object o : like) clicks.add(base + "/track/click?box=" + boxId + "&item=" + ((Map<String, Object>) o).get("id"));
            if (!like.isEmpty()) {
                boxes.add(obj("VideoRecommendedBoxType", "id", boxId, "title", "Ker ste gledali: " + last.get("title"),
                        "urlTrackView", base + "/track/view?box=" + boxId, "urlTrackClick", clicks, "items", like));
            }
        }
        return obj("VideoRecommendedType", "items", items, "box", boxes);
    }

    private static String keyOf(Map<String, Object> t) {
        return t.containsKey("itemTypeName") ? "CAT_" + num(t, "id") : String.valueOf(num(t, "id"));
    }

    private static boolean matches(String q, Map<String, Object> m, String... keys) {
        for (String k : keys) {
            Object v = m.get(k);
            if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    synchronized Map<String, Object> searchVod(Caller c, String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Map<String, Object> cat : categories.values())
                if (isSeries(cat) && matches(q, cat, "title", "originalTitle", "actors", "director", "genre")) items.add(category(cat, c));
            for (Map<String, Object> v : videos.values())
                if (!isTrailer(v) && matches(q, v, "title", "originalTitle", "actors", "director", "genre")) items.add(video(v));
        }
        return obj("SearchResultType", "items", items);
    }

    synchronized Map<String, Object> searchTimeshift(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Object> items = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Map<String, Object> ch : maps(data.get("channels")))
                for (Map<String, Object> e : catchUp(ch)) if (matches(q, e, "title", "originalTitle", "description", "actors")) items.add(e);
        }
        return obj("SearchResultType", "items", items);
    }

    synchronized Map<String, Object> deeplinkResolve(String url) {
        String path = url == null ? "" : url.replaceFirst("^[a-zA-Z]+://[^/]+", "").replaceFirst("[?#].*$", "");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String season = null;
        java.util.regex.Matcher sm = java.util.regex.Pattern.compile("^(.*)/sezona-(\\d+)$").matcher(path);
        if (sm.matches()) { path = sm.group(1); season = sm.group(2); }
        for (Map<String, Object> v : videos.values()) {
            if (path.equals(v.get("url"))) {
                Map<String, Object> s = seriesOf(v);
                return obj("DeeplinkResolveType", "isVideo", true, "isCategory", false, "mediaId", v.get("id"),
                        "categoryId", s == null ? null : s.get("id"), "season", v.get("season"));
            }
        }
        for (Map<String, Object> cat : categories.values()) {
            if (path.equals(cat.get("url"))) {
                return obj("DeeplinkResolveType", "isVideo", false, "isCategory", true, "mediaId", null, "categoryId", cat.get("id"), "season", season);
            }
        }
        return obj("DeeplinkResolveType", "isVideo", false, "isCategory", false, "mediaId", null, "categoryId", null, "season", null);
    }

    synchronized Map<String, Object> luckyButton(Integer mediaId, Integer reverse) {
        Map<String, Object> lucky = (Map<String, Object>) data.get("lucky");
        List<Integer> ids = list(lucky.get("videos")).stream().map(o -> ((Number) o).intValue()).collect(Collectors.toList());
        int at = mediaId == null ? -1 : ids.indexOf(mediaId);
        int i = at < 0 ? 0 : Math.max(0, Math.min(ids.size() - 1, at + (reverse != null && reverse == 1 ? -1 : 1)));
        return obj("VoyoLuckyButtonType", "hasNext", i < ids.size() - 1, "hasPrevious", i > 0, "video", video(videos.get(ids.get(i))));
    }

    // ------------------------------------------------------------------ playback

    /** The HLS address of a video or live stream, or why it can't be played (info), as the service decides. */
    synchronized Map<String, Object> videoUrl(Caller c, Integer id) {
        if (id == null) return null;
        Map<String, Object> v = videos.get(id);
        Map<String, Object> live = liveByMediaId(id);
        if (v == null && live == null) return obj("VideoUrlType", "url", null, "info", "Vsebina ne obstaja.");
        boolean free = v != null && (Boolean.TRUE.equals(v.get("isAVOD")) || isTrailer(v));
        if (!free) {
            if (c.session == null) return obj("VideoUrlType", "url", null, "info", "Za ogled se prijavite.");
            if (!Boolean.TRUE.equals(c.session.user.get("isSubscribed"))) return obj("VideoUrlType", "url", null, "info", "Za ogled potrebujete naročnino.");
            if (v != null && Boolean.TRUE.equals(v.get("drmProtected")) && !c.session.linked)
                return obj("VideoUrlType", "url", null, "info", "Naprava ni povezana z računom.");
        }
        String url = v != null ? base + "/media/vod/" + id + "/index.m3u8" : base + "/media/live/" + id + "/index.m3u8";
        return obj("VideoUrlType", "url", url, "info", null);
    }

    synchronized Map<String, Object> epgHlsUrl(Caller c, String channel, Integer start, Integer end) {
        Map<String, Object> ch = channel(channel);
        if (ch == null) throw new ServiceError("404", "No such channel");
        if (c.session == null || !Boolean.TRUE.equals(c.session.user.get("isSubscribed"))) throw new ServiceError("422", "Subscription required");
        // 0/0 asks for the channel's programme now: its live stream, with that programme's breaks.
        boolean live = "0-0".equals(start + "-" + end);
        Map<String, Object> onAir = live ? current(ch) : null;
        Integer from = onAir != null ? Integer.valueOf(num(onAir, "start")) : start;
        List<Object> breaks = new ArrayList<>();
        for (Map<String, Object> e : catchUp(ch)) {
            if (from != null && num(e, "start") == from) {
                for (Map<String, Object> b : maps(e.get("breaks"))) breaks.add(obj("AdBreakType", "from", b.get("from"), "to", b.get("to")));
            }
        }
        String span = live ? "index" : start + "-" + end;
        return obj("EpgHlsUrlType", "url", base + "/media/live/" + str(ch, "channelId") + "/" + span + ".m3u8", "breaks", breaks);
    }

    /** Length in seconds of a video, of a live stream's window, or of a catch-up span "start-end". */
    synchronized int lengthOf(String what) {
        if (what.matches("\\d+-\\d+")) {
            String[] p = what.split("-");
            return Math.max(1, Integer.parseInt(p[1]) - Integer.parseInt(p[0]));
        }
        if (what.matches("\\d+")) {
            Map<String, Object> v = videos.get(Integer.parseInt(what));
            if (v != null) return num(v, "length");
        }
        return -1;
    }

    // ------------------------------------------------------------------ bookmarks

    private Marks marksOf(Caller c) {
        if (c == null || c.session == null) return null;
        Map<String, Object> p = c.session.profile != null ? c.session.profile : profiles(c.session.user).stream().findFirst().orElse(null);
        return p == null ? null : marks.get(num(p, "profileId"));
    }

    private Map<String, Object> titleByKey(String key) {
        if (key == null) return null;
        if (key.startsWith("CAT_")) return categories.get(Integer.valueOf(key.substring(4)));
        return key.matches("\\d+") ? videos.get(Integer.valueOf(key)) : null;
    }

    private Map<String, Object> item(String entityId, Object item, int[] d) {
        return obj("BookmarkItemType", "entityId", entityId, "item", item,
                "data", obj("BookmarkItemDataType", "date", d[2], "percent", d[0], "duration", d[1]));
    }

    private Map<String, Object> stayedAt(Caller c, Marks m) {
        List<Object> items = new ArrayList<>();
        Set<Integer> seriesDone = new HashSet<>();
        List<Map.Entry<Integer, int[]>> entries = new ArrayList<>(m.progress.entrySet());
        entries.sort(Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> e.getValue()[2]).reversed());
        for (Map.Entry<Integer, int[]> e : entries) {
            Map<String, Object> v = videos.get(e.getKey());
            if (v == null || m.dismissed.contains(e.getKey())) continue;
            Map<String, Object> s = seriesOf(v);
            if (s == null) {
                if (e.getValue()[0] < FINISHED) items.add(item(String.valueOf(e.getKey()), video(v), e.getValue()));
            } else if (seriesDone.add(num(s, "id"))) {
                Map<String, Object> view = category(s, c);
                Map<String, Object> sw = (Map<String, Object>) ((Supplier<Object>) view.get("startWith")).get();
                if (e.getValue()[0] >= FINISHED && num(sw, "id") == e.getKey()) continue; // the whole series is watched
                items.add(item(String.valueOf(num(sw, "id")), view, e.getValue()[0] >= FINISHED ? new int[]{0, 0, e.getValue()[2]} : e.getValue()));
            }
        }
        return obj("BookmarkGroupType", "id", "stayedAt", "name", "Nadaljuj z ogledom", "items", items);
    }

    private Map<String, Object> myList(Caller c, Marks m) {
        List<Object> items = new ArrayList<>();
        List<Map.Entry<String, Long>> entries = new ArrayList<>(m.myList.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        for (Map.Entry<String, Long> e : entries) {
            Map<String, Object> t = titleByKey(e.getKey());
            if (t == null) continue;
            int[] p = t.containsKey("itemTypeName") ? new int[]{0, 0, 0} : m.progress.getOrDefault(num(t, "id"), new int[]{0, 0, 0});
            items.add(item(e.getKey(), titleView(t, c), new int[]{p[0], p[1], e.getValue().intValue()}));
        }
        return obj("BookmarkGroupType", "id", "GRP_DEFAULT", "name", "Moj seznam", "items", items);
    }

    private Map<String, Object> groups(Caller c, boolean all) {
        Marks m = marksOf(c);
        if (m == null) return obj("VoyoBookmarkType", "groups", List.of());
        List<Object> groups = new ArrayList<>();
        groups.add(stayedAt(c, m));
        if (all) groups.add(myList(c, m));
        return obj("VoyoBookmarkType", "groups", groups);
    }

    synchronized Map<String, Object> bookmarks(Caller c) {
        return c.session == null ? null : groups(c, true);
    }

    synchronized Map<String, Object> watched(Caller c, Integer categoryId) {
        Marks m = marksOf(c);
        if (m == null || categoryId == null) return null;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> e : episodes(categoryId)) {
            int[] p = m.progress.get(num(e, "id"));
            if (p != null) items.add(item(String.valueOf(num(e, "id")), video(e), p));
        }
        return obj("BookmarkGroupType", "id", "watched", "name", "Ogledano", "items", items);
    }

    synchronized Map<String, Object> bookmarkAdd(Caller c, String itemId, String groupId) {
        Marks m = marksOf(c);
        if (m == null) throw new ServiceError("401", "Not logged in");
        if (titleByKey(itemId) == null) throw new ServiceError("404", "No such item");
        if (groupId != null && !"GRP_DEFAULT".equals(groupId)) throw new ServiceError("404", "No such group");
        m.myList.remove(itemId);
        m.myList.put(itemId, now());
        return groups(c, true);
    }

    synchronized Map<String, Object> bookmarkDelete(Caller c, String itemId, String groupId) {
        Marks m = marksOf(c);
        if (m == null) throw new ServiceError("401", "Not logged in");
        if (groupId == null || "GRP_DEFAULT".equals(groupId)) m.myList.remove(itemId);
        return groups(c, true);
    }

    synchronized Map<String, Object> stayedAtAdd(Caller c, String itemId, Integer percent, Integer duration, Boolean returnAll) {
        Marks m = marksOf(c);
        if (m == null) throw new ServiceError("401", "Not logged in");
        if (itemId == null || !itemId.matches("\\d+") || !videos.containsKey(Integer.valueOf(itemId))) throw new ServiceError("404", "No such video");
        int id = Integer.parseInt(itemId);
        m.progress.remove(id);
        m.progress.put(id, new int[]{Math.max(0, Math.min(100, percent == null ? 0 : percent)), duration == null ? 0 : duration, (int) now()});
        Map<String, Object> s = seriesOf(videos.get(id));
        if (s != null) for (Map<String, Object> e : episodes(num(s, "id"))) m.dismissed.remove(num(e, "id"));
        m.dismissed.remove(id);
        return groups(c, returnAll == null || returnAll);
    }

    /** Takes a film, or the series of an episode or of "CAT_<id>", out of "continue watching". */
    synchronized Map<String, Object> stayedAtDelete(Caller c, String itemId) {
        Marks m = marksOf(c);
        if (m == null) throw new ServiceError("401", "Not logged in");
        Map<String, Object> t = titleByKey(itemId);
        if (t == null) throw new ServiceError("404", "No such item");
        Map<String, Object> series = t.containsKey("itemTypeName") ? t : seriesOf(t);
        if (series != null) for (Map<String, Object> e : episodes(num(series, "id"))) m.dismissed.add(num(e, "id"));
        else m.dismissed.add(num(t, "id"));
        return groups(c, true);
    }

    // ------------------------------------------------------------------ EPG and live

    private Map<String, Object> channel(String id) {
        if (id == null) return null;
        for (Map<String, Object> ch : maps(data.get("channels"))) if (id.equals(ch.get("channelId"))) return ch;
        return null;
    }

    private String icon(Map<String, Object> ch) { return base + "/media/icons/" + ch.get("slug") + ".svg"; }

    /** A channel's programmes of the given day, from its daily schedule. */
    private List<Map<String, Object>> day(Map<String, Object> ch, LocalDate date) {
        List<Map<String, Object>> sched = maps(ch.get("schedule"));
        List<Map<String, Object>> out = new ArrayList<>();
        int chIndex = maps(data.get("channels")).indexOf(ch);
        long dayStart = date.atStartOfDay(ZONE).toEpochSecond();
        for (int i = 0; i < sched.size(); i++) {
            Map<String, Object> s = sched.get(i);
            long start = ZonedDateTime.of(date, LocalTime.parse(str(s, "at")), ZONE).toEpochSecond();
            long end = i + 1 < sched.size() ? ZonedDateTime.of(date, LocalTime.parse(str(sched.get(i + 1), "at")), ZONE).toEpochSecond()
                    : date.plusDays(1).atStartOfDay(ZONE).toEpochSecond();
            String image = img("epg-" + ch.get("slug") + "-" + i + ".jpg", "PLACEHOLDER");
            Map<String, Object> e = obj("EpgItemType", "id", (int) (start / 60 % 100_000_000) * 10 + chIndex,
                    "sourceId", ch.get("channelId") + "-" + start, "eventId", String.valueOf(start / 60 * 10 + chIndex),
                    "start", (int) start, "startChunk", (int) start, "endChunk", (int) end, "tvDay", (int) dayStart,
                    "channel", ch.get("channelId"), "title", s.get("title"), "originalTitle", s.get("originalTitle"),
                    "description", s.get("description"), "actors", s.get("actors"), "genreName", s.get("genreName"),
                    "season", s.get("season"), "episode", s.get("episode"), "certification", s.get("certification"),
                    "image", image, "imgSrc", image, "media", image(image, 1280, 720, null));
            e.put("breaks", s.get("breaks"));
            e.put("end", (int) end);
            out.add(e);
        }
        return out;
    }

    /**
     * Programmes of the catch-up days that have started by now: today first, then the days before,
     * each day's in the order they are on (the app shows the day that comes first).
     */
    private List<Map<String, Object>> catchUp(Map<String, Object> ch) {
        LocalDate today = LocalDate.now(ZONE);
        long now = now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int d = 0; d < CATCH_UP_DAYS; d++)
            for (Map<String, Object> e : day(ch, today.minusDays(d))) if (num(e, "start") <= now) out.add(e);
        return out;
    }

    private Map<String, Object> current(Map<String, Object> ch) {
        long now = now();
        for (Map<String, Object> e : day(ch, LocalDate.now(ZONE))) if (num(e, "start") <= now && now < num(e, "end")) return e;
        return null;
    }

    synchronized Map<String, Object> epgCatchUp(String channel) {
        Map<String, Object> ch = channel(channel);
        return ch == null ? null : obj("EpgCatchUpType", "assets", new ArrayList<Object>(catchUp(ch)));
    }

    private Map<String, Object> small(Map<String, Object> e) {
        if (e == null) return null;
        long now = now();
        double percent = 100.0 * (now - num(e, "start")) / Math.max(1, num(e, "end") - num(e, "start"));
        return obj("EpgSmallItemType", "title", e.get("title"), "start", e.get("start"), "end", e.get("end"),
                "percentDone", Math.round(percent * 10) / 10.0, "image", e.get("image"));
    }

    private List<Object> channelsView() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ch : maps(data.get("channels"))) {
            out.add(obj("EpgChannelType", "channelId", ch.get("channelId"), "channel", ch.get("channelId"),
                    "channelName", ch.get("channelName"), "icon", icon(ch), "current", small(current(ch))));
        }
        return out;
    }

    synchronized Map<String, Object> epgChannels() { return obj("EpgChannelsType", "channels", channelsView()); }

    private Map<String, Object> liveByMediaId(int mediaId) {
        for (Map<String, Object> ch : maps(data.get("channels"))) {
            if (num(ch, "mediaId") == mediaId) return ch;
            for (Map<String, Object> s : maps(ch.get("substreams"))) if (num(s, "mediaId") == mediaId) return s;
        }
        return null;
    }

    /** Every channel as a live stream showing its current programme. */
    private List<Object> liveStreams() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ch : maps(data.get("channels"))) {
            Map<String, Object> e = current(ch);
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> s : maps(ch.get("substreams"))) {
                subs.add(obj("LiveStreamType", "id", s.get("mediaId"), "mediaId", s.get("mediaId"), "title", s.get("title"),
                        "subtitle", ch.get("channelName"), "icon", base + "/media/icons/" + s.get("slug") + ".svg",
                        "image", image(img(s.get("slug") + ".jpg", "PLACEHOLDER"), 1280, 720, null)));
            }
            Map<String, Object> image = e == null ? image(img(ch.get("slug") + ".jpg", "PLACEHOLDER"), 1280, 720, null)
                    : (Map<String, Object>) e.get("media");
            Map<String, Object> ls = obj("LiveStreamType", "id", ch.get("mediaId"), "mediaId", ch.get("mediaId"),
                    "title", e == null ? ch.get("channelName") : e.get("title"), "subtitle", ch.get("channelName"),
                    "description", e == null ? null : e.get("description"), "type", "channel", "icon", icon(ch),
                    "timeStartDescription", e == null ? null : hhmm(num(e, "start")), "timeEndDescription", e == null ? null : hhmm(num(e, "end")),
                    "dayDescription", "Danes", "startAt", e == null ? null : e.get("start"), "endAt", e == null ? null : e.get("end"),
                    "isSpecial", Boolean.TRUE.equals(ch.get("isSpecial")), "isNowOn", e != null, "image", image,
                    "substreams", subs);
            ls.put("portraitImage", obj(null, "id", image.get("id"), "src", img(ch.get("slug") + "-portrait.jpg", "PLACEHOLDER")));
            ls.put("percentDone", e == null ? null : small(e).get("percentDone"));
            ls.put("allowAVOD", 0);
            out.add(ls);
        }
        return out;
    }

    private static String hhmm(long epochSecond) {
        return ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(epochSecond), ZONE).format(HHMM);
    }

    /** The "raw" live-stream list (DataContainer of the app). */
    synchronized Map<String, Object> liveStreamsRaw() {
        return obj(null, "data", obj(null, "liveStreams", obj(null, "streams", liveStreams())), "extensions", obj(null, "runTime", 1));
    }

    // ------------------------------------------------------------------ fronts

    private Map<String, Object> front(String url) {
        for (Map<String, Object> f : maps(data.get("fronts"))) if (Objects.equals(f.get("url"), url)) return f;
        return null;
    }

    /** A front page, whole (part 0) or one part of it, as GraphQL (typed views) or the raw JSON reads it. */
    private Map<String, Object> frontView(Map<String, Object> f, Integer part, boolean graphql, Caller c) {
        if (f == null) return null;
        List<Map<String, Object>> boxes = maps(f.get("boxes"));
        Integer per = (Integer) f.get("boxesPerPart");
        int parts = per == null ? 1 : (boxes.size() + per - 1) / per;
        List<Map<String, Object>> shown = boxes;
        if (per != null && part != null && part > 0) {
            shown = part > parts ? List.of() : boxes.subList((part - 1) * per, Math.min(boxes.size(), part * per));
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> b : shown) {
            List<Object> payload = payload(b, graphql, c);
            data.add(obj("FrontDataType", "dataId", b.get("dataId"), "itemTypes", b.containsKey("source") ? b.get("source") : "mixed",
                    "name", b.get("name"), "pages", 1, "payloadHash", Integer.toHexString(Objects.hash(b.get("dataId"), b.get("items"), payload.size())),
                    "renderer", b.get("renderer"), "payload", payload));
        }
        Map<String, Object> sec = categories.get(num(f, "sectionId"));
        return obj("FrontType", "url", f.get("url"), "nbDataParts", parts,
                "section", obj("FrontSectionType", "voyoCategoryId", f.get("sectionId"), "title", f.get("title") != null ? f.get("title") : sec == null ? null : sec.get("title")),
                "data", data);
    }

    private List<Object> payload(Map<String, Object> box, boolean graphql, Caller c) {
        List<Object> out = new ArrayList<>();
        String source = str(box, "source");
        if ("liveStreams".equals(source)) return liveStreams();
        if ("channels".equals(source)) {
            out.add(obj("EpgChannelsType", "channels", channelsView()));
            return out;
        }
        if ("lucky".equals(source)) {
            Map<String, Object> lucky = (Map<String, Object>) data.get("lucky");
            out.add(obj("VoyoLuckyButtonSettingsType", "bgImage", image(img("lucky-bg.jpg", "1080x600"), 1080, 600, null),
                    "buttonTexts", lucky.get("buttonTexts")));
            return out;
        }
        for (Object ref : list(box.get("items"))) {
            String[] p = ((String) ref).split(":");
            int id = Integer.parseInt(p[1]);
            if ("video".equals(p[0])) out.add(graphql ? video(videos.get(id)) : rawVideo(videos.get(id)));
            else out.add(graphql ? category(categories.get(id), c) : rawCategory(categories.get(id)));
        }
        return out;
    }

    /** A video as the raw front JSON carries it (the app's Payload). */
    private Map<String, Object> rawVideo(Map<String, Object> v) {
        Map<String, Object> g = video(v);
        Map<String, Object> meta = (Map<String, Object>) g.get("meta");
        Map<String, Object> s = seriesOf(v);
        Map<String, Object> out = obj("VideoType", "id", g.get("id"), "mediaId", g.get("id"), "title", g.get("title"),
                "description", g.get("description"), "length", g.get("length"), "url", g.get("url"), "vtt", g.get("vtt"),
                "drmProtected", g.get("drmProtected"), "objectType", g.get("objectType"), "image", g.get("image"),
                "titleImage", g.get("titleImage"), "portraitImage", g.get("portraitImage"),
                "videoMeta", obj(null, "subtitle", s == null ? v.get("genre") + ", " + v.get("year") : meta.get("seasonEpisodeShort"),
                        "posterImage", meta.get("posterImage")),
                "subtype", s == null ? "movie" : "episode", "contentTags", g.get("contentTags"),
                "infoQuoteIcon", g.get("infoQuoteIcon"), "infoQuoteText", g.get("infoQuoteText"), "date", g.get("date"));
        return out;
    }

    private Map<String, Object> rawCategory(Map<String, Object> cat) {
        Map<String, Object> g = category(cat, null);
        Map<String, Object> meta = (Map<String, Object>) g.get("meta");
        Object startWith = isSeries(cat) && !episodes(num(cat, "id")).isEmpty() ? obj(null, "id", num(episodes(num(cat, "id")).get(0), "id")) : null;
        return obj("VoyoCategoryType", "id", g.get("id"), "title", g.get("title"), "url", g.get("url"),
                "image", g.get("image"), "titleImage", g.get("titleImage"), "portraitImage", g.get("portraitImage"),
                "submenuImage", g.get("submenuImage"), "description", cat.get("genre"),
                "voyoCategoryMeta", obj(null, "voyokey", meta.get("voyokey"), "subtitle", meta.get("subtitle")),
                "nbVideos", String.valueOf(isSeries(cat) ? episodes(num(cat, "id")).size() : 0), "startWith", startWith,
                "contentTags", g.get("contentTags"));
    }

    synchronized Map<String, Object> front(Caller c, String url, Integer part) { return frontView(front(url), part, true, c); }

    synchronized Map<String, Object> masterFront(Caller c, Integer sectionId) {
        Map<String, Object> master = (Map<String, Object>) data.get("masterFront");
        if (sectionId != null && sectionId.equals(master.get("sectionId"))) return frontView(front(str(master, "url")), 0, true, c);
        for (Map<String, Object> f : maps(data.get("fronts")))
            if (sectionId != null && sectionId.equals(f.get("sectionId"))) return frontView(f, 0, true, c);
        return null;
    }

    /** The "raw" front page (FrontDataContainer of the app); an unknown url gives a null front. */
    synchronized Map<String, Object> frontRaw(String url, int part) {
        return obj(null, "data", obj(null, "front", frontView(front(url), part, false, null)), "extensions", obj(null, "runTime", 1));
    }

    // ------------------------------------------------------------------ helpers

    static long now() { return System.currentTimeMillis() / 1000; }

    /** A map with __typename first (when given), then the key/value pairs in order. */
    static Map<String, Object> obj(String typename, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (typename != null) m.put("__typename", typename);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }

    static List<Map<String, Object>> maps(Object o) { return o == null ? List.of() : (List<Map<String, Object>>) o; }

    static String str(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? null : v.toString(); }

    static int num(Map<String, Object> m, String k) { return ((Number) m.get(k)).intValue(); }

    static int num(Map<String, Object> m, String k, int dflt) { Object v = m.get(k); return v == null ? dflt : ((Number) v).intValue(); }

    /** Gson reads every JSON number as a double; whole numbers become Integer, maps keep their order. */
    static Object normalize(Object o) {
        if (o instanceof Double d) return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) d.intValue() : d;
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, normalize(v)));
            return out;
        }
        if (o instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object x : l) out.add(normalize(x));
            return out;
        }
        return o;
    }
}
