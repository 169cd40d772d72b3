// Test-scope replacement for the app's server: the in-memory state, seeded from seed.json.
package com.zalronix.anquan.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Everything the server knows. Entities come from seed.json (field names are its keys); records,
 * collections, the error book, orders and the rest are made by the calls. Callers hold the lock
 * of this object while they read or change it.
 */
final class Store {

    /**
     * Paper types, which are also the categories of the error book and the collections. The app
     * opens chapter practice as type 2, its KaoDian paper; HomeErrorActivity and HomeCollectActivity
     * ask for chapter practice as 5.
     */
    static final int SMART = 1, KAODIAN = 2, PAST = 3, MOCK = 4, CHAPTER = KAODIAN, HOME_CHAPTER = 5;
    static final String QUESTION_TABLE = "TExamSubjects";

    static class Exam { int id; String name, date; }
    static class App { int versionCode; String versionName, message, apk; }
    static class Agreement { String title, version, content; }
    static class CouponTemplate { String full, minus; int days; }

    static class User {
        int id, loginCount;
        String mobile = "", password = "", nickName = "", inviteCode = "", openType = "", openId = "";
        String sex = "", xueLi = "", workYears = "", headImg = "", usedInvite = "";
        boolean agreed, gotNewUserCoupon;
        Set<String> signDays = new TreeSet<>();
    }

    static class Subject { int id; String name; }
    static class Chapter { int id, subject; String name; }

    static class Question {
        int id, chapter, type, level = 2;
        double score;
        String text = "", answer = "", explain = "";
        List<String> options = new ArrayList<>();
        List<Question> sub = new ArrayList<>();
        transient Question parent;
    }

    static class Paper {
        int id, subject, type, minutes, pass, owner;
        String name, year = "", start = "", end = "";
        List<Integer> questions = new ArrayList<>();
    }

    static class Pack {
        int id, subject;
        String name, kind, price, start, end, hours;
        List<String> teachers = new ArrayList<>();
    }

    static class Lesson { int id, pack, subject, classType, trialCount; String name, video; boolean free; List<Integer> papers = new ArrayList<>(); }
    /** A live class's times: start and end, or startIn and endIn, minutes from the server's start. */
    static class Live { int id, subject; String name, teacher, start, end; Integer startIn, endIn; }
    static class News { int id, reads; String weiZhi, title, content, time, source; }
    static class Message { int id, type, user, news; String title, content, time; }
    static class Ad { int id, clicks; String kind, weiZhi = "", image, link, title, adType, targetId; }
    static class Coupon { int id, user; String full, minus, expires, order = ""; }
    static class City { String province; List<String> cities; }

    static class Record {
        int rid, user, paper, subject, category, mode, spent, at;
        boolean saved;
        String paperName, start = "", stop = "", handIn = "";
        double score, total;
        int right, wrong;
        Map<Integer, String> answers = new LinkedHashMap<>();
    }

    static class Collect { int id, user, relation, paper, subject, category; String table, time; }
    static class ErrorEntry { int user, question, subject, category, times; String answer; }

    static class Order {
        String id, time;
        int user, pack, coupon, gold, adId;
        double price, pay;
        boolean paid;
    }

    static class Address { int id, user; String name, mobile, address, province, city; boolean isDefault; }

    // Seeded
    Exam exam;
    App app;
    Agreement agreement;
    String privacy;
    CouponTemplate newUserCoupon;
    List<User> users = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<Chapter> chapters = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<Paper> papers = new ArrayList<>();
    List<Pack> packages = new ArrayList<>();
    List<Lesson> lessons = new ArrayList<>();
    List<Live> liveClasses = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<City> cities = new ArrayList<>();

    // Made by calls
    transient Map<String, User> sessions = new HashMap<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    transient Map<Integer, Question> questionIndex = new HashMap<>();
    transient List<Record> records = new ArrayList<>();
    transient List<Collect> collects = new ArrayList<>();
    transient List<ErrorEntry> errors = new ArrayList<>();
    transient List<Order> orders = new ArrayList<>();
    transient Set<String> owned = new HashSet<>();          // "user:pack"
    transient Set<String> reservations = new HashSet<>();   // "user:live"
    transient Set<String> mockSignUps = new HashSet<>();    // "user:paper"
    transient Set<String> readMessages = new HashSet<>();   // "user:message"
    transient List<Address> addresses = new ArrayList<>();
    transient List<String[]> feedback = new ArrayList<>();        // user, content, source, time
    transient List<String[]> questionReports = new ArrayList<>(); // user, paper, question, time
    transient List<String[]> newsHistory = new ArrayList<>();     // user, news, time
    transient Map<String, Integer> studySeconds = new HashMap<>(); // "user:yyyy-MM-dd"
    transient Map<String, int[]> playProgress = new HashMap<>();  // "user:lesson" -> duration, position
    private transient int nextId = 100000;

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.init();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the server replacement cannot be read", e);
        }
    }

    private void init() {
        for (Live l : liveClasses) {
            if (l.startIn != null) l.start = format(new Date(System.currentTimeMillis() + l.startIn * 60000L));
            if (l.endIn != null) l.end = format(new Date(System.currentTimeMillis() + l.endIn * 60000L));
        }
        for (Question q : questions) {
            questionIndex.put(q.id, q);
            for (Question s : q.sub) {
                s.parent = q;
                s.chapter = q.chapter;
                questionIndex.put(s.id, s);
            }
        }
        // One practice paper per chapter, holding the chapter's questions.
        for (Chapter c : chapters) {
            Paper p = new Paper();
            p.id = 600 + c.id;
            p.subject = c.subject;
            p.type = CHAPTER;
            p.name = c.name;
            p.minutes = 30;
            for (Question q : questions) {
                if (q.chapter == c.id) {
                    p.questions.add(q.id);
                }
            }
            p.pass = (int) Math.ceil(fullScore(p) * 0.6);
            papers.add(p);
        }
    }

    int newId() {
        return ++nextId;
    }

    static String now() {
        return format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /** Milliseconds of "yyyy-MM-dd[ HH:mm:ss]", or 0 when it cannot be read. */
    static long millis(String time) {
        try {
            String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    String issueKey(User u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, u);
        u.loginCount++;
        return key;
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) return t;
        }
        return null;
    }

    User userById(int id) {
        return find(users, u -> u.id == id);
    }

    User userByMobile(String mobile) {
        return mobile.isEmpty() ? null : find(users, u -> u.mobile.equals(mobile));
    }

    Subject subject(int id) {
        return find(subjects, x -> x.id == id);
    }

    Chapter chapter(int id) {
        return find(chapters, x -> x.id == id);
    }

    Paper paper(int id) {
        return find(papers, x -> x.id == id);
    }

    Pack pack(int id) {
        return find(packages, x -> x.id == id);
    }

    Lesson lesson(int id) {
        return find(lessons, x -> x.id == id);
    }

    Live live(int id) {
        return find(liveClasses, x -> x.id == id);
    }

    News newsItem(int id) {
        return find(news, x -> x.id == id);
    }

    Order order(User u, String id) {
        return find(orders, o -> o.user == u.id && o.id.equals(id));
    }

    /** The question itself, or for a sub-question of a case the case it belongs to. */
    static Question top(Question q) {
        return q.parent != null ? q.parent : q;
    }

    int subjectOf(Question q) {
        Chapter c = chapter(q.chapter);
        return c == null ? 0 : c.subject;
    }

    /** The questions of a paper that are marked: sub-questions of a case count, the case not. */
    List<Question> scored(Paper p) {
        List<Question> list = new ArrayList<>();
        for (int id : p.questions) {
            Question q = questionIndex.get(id);
            if (q == null) continue;
            if (q.sub.isEmpty()) list.add(q);
            else list.addAll(q.sub);
        }
        return list;
    }

    double fullScore(Paper p) {
        double total = 0;
        for (Question q : scored(p)) total += q.score;
        return total;
    }

    /** Whether an answer is right: choices compare as letter sets ("BA" = "A,B"); type 5 is not marked. */
    static Boolean isRight(Question q, String answer) {
        if (q.type == 5 || !q.sub.isEmpty()) return null;
        return letters(answer).equals(letters(q.answer));
    }

    static String letters(String answer) {
        Set<Character> set = new TreeSet<>();
        for (char c : answer.toUpperCase().toCharArray()) {
            if (Character.isLetter(c)) set.add(c);
        }
        StringBuilder sb = new StringBuilder();
        for (char c : set) sb.append(c);
        return sb.toString();
    }

    boolean owns(User u, int pack) {
        if (u == null) return false;
        if (owned.contains(u.id + ":" + pack)) return true;
        for (Order o : orders) {
            if (o.user == u.id && o.pack == pack && o.paid) return true;
        }
        return false;
    }

    int owners(int pack) {
        int n = 0;
        for (User u : users) {
            if (owns(u, pack)) n++;
        }
        return n;
    }

    Collect collected(User u, String table, int relation) {
        return u == null ? null : find(collects, c -> c.user == u.id && c.table.equals(table) && c.relation == relation);
    }

    ErrorEntry error(User u, int question) {
        return find(errors, e -> e.user == u.id && e.question == question);
    }

    /** The category a request names, with the Home screens' 5 read as chapter practice. */
    static int category(int asked) {
        return asked == HOME_CHAPTER ? CHAPTER : asked;
    }

    /** The user's saved (not handed in) record of a paper, if any. */
    Record savedRecord(User u, int paper) {
        return find(records, r -> r.user == u.id && r.paper == paper && r.saved);
    }

    Record record(int rid) {
        return find(records, r -> r.rid == rid);
    }

    /** Average score of all handed-in records of a paper. */
    double average(int paper) {
        double sum = 0;
        int n = 0;
        for (Record r : records) {
            if (r.paper == paper && !r.saved) {
                sum += r.score;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Ids of the questions the user has answered in any record. */
    Set<Integer> answered(User u) {
        Set<Integer> ids = new HashSet<>();
        if (u == null) return ids;
        for (Record r : records) {
            if (r.user == u.id) {
                for (int id : r.answers.keySet()) {
                    Question q = questionIndex.get(id);
                    if (q != null) ids.add(top(q).id);
                }
            }
        }
        return ids;
    }

    void addStudy(User u, String day, int seconds) {
        studySeconds.merge(u.id + ":" + day, seconds, Integer::sum);
    }

    boolean visible(Message m, User u) {
        return m.user == 0 || (u != null && m.user == u.id);
    }

    void notify(User u, int type, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.type = type;
        m.user = u.id;
        m.title = title;
        m.content = content;
        m.time = now();
        messages.add(m);
    }

    String couponState(Coupon c) {
        if (!c.order.isEmpty()) return "YiShiYong";
        return millis(c.expires) < System.currentTimeMillis() ? "YiGuoQi" : "WeiShiYong";
    }
}
