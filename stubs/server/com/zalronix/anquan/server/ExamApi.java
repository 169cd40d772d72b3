// Test-scope replacement for the app's server: subjects, chapters, papers, questions, hand-ins and
// their scores, single answers, unfinished papers, the mock contest and its ranks.
package com.zalronix.anquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zalronix.anquan.server.Req.fail;
import static com.zalronix.anquan.server.Req.list;
import static com.zalronix.anquan.server.Req.m;
import static com.zalronix.anquan.server.Req.ok;

final class ExamApi {

    private ExamApi() {
    }

    static void register(AnquanServer.Routes r) {
        r.on("AnQuanApi.TiKuV2.GetLieBiao", ExamApi::subjects);
        r.on("AnQuanApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", ExamApi::chapterProgress);
        r.on("AnQuanApi.TiKu.ZhangJieLianXiShouYeListFast", ExamApi::subjectProgress);
        r.on("AnQuanApi.TiKu.ZhangJieLianXiListFast", ExamApi::chapterList);
        r.on("AnQuanApi.TiKuV2.BackTime", ExamApi::backTime);
        r.on("AnQuanApi.TiKu.ZhangJieZuJuan", ExamApi::chapterPaper);
        r.on("AnQuanApi.TiKu.ZhiNengZuJuan", ExamApi::smartPaper);
        r.on("AnQuanApi.TiKu.GetLiNianZhenTIExamList", ExamApi::paperList);
        r.on("AnQuanApi.TiKu.GetExamPaperQuestionList", ExamApi::questions);
        r.on("AnQuanApi.TiKuV2.GetExamPaperQuestionList", ExamApi::questions);
        r.on("AnQuanApi.TiKuV2.UpLoadExamAnswer", ExamApi::handIn);
        r.on("AnQuanApi.TiKuV2.UpLoadTExamSubjectError", ExamApi::reportError);
        r.on("AnQuanApi.TiKu.SbjTiJiaoAnswer", ExamApi::singleAnswer);
        r.on("AnQuanApi.TiKu.GetWeiWanCheng", ExamApi::unfinished);
        r.on("AnQuanApi.TiKuV2.GetMoKaoDaSaiExamList", ExamApi::mockList);
        r.on("AnQuanApi.TiKuV2.MoKaoBaoMing", ExamApi::mockSignUp);
        r.on("AnQuanApi.TiKuV2.MoKaoOrder", ExamApi::myRank);
        r.on("AnQuanApi.TiKuV2.MoKaoOrderAll", ExamApi::allRanks);
        r.on("AnQuanApi.TiKuV2.Share", ExamApi::share);
    }

    // Shared with RecordApi

    static String categoryName(int category) {
        switch (category) {
            case Store.SMART: return "智能组卷";
            case Store.KAODIAN: return "考点练习";
            case Store.PAST: return "历年真题";
            case Store.MOCK: return "模考大赛";
            default: return "章节练习";
        }
    }

    /** The category of a question: the type of the first seeded paper holding it, else chapter practice. */
    static int categoryOf(Store s, Store.Question q) {
        for (Store.Paper p : s.papers) {
            if (p.owner == 0 && p.questions.contains(Store.top(q).id)) return p.type;
        }
        return Store.CHAPTER;
    }

    /** "10" for 10.0, "2.5" for 2.5. */
    static String points(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static Map<String, Object> question(Req r, Store.Question q, int tiHao, Store.User u, Map<Integer, String> last) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.size(); i++) {
            options.add(m("QType", String.valueOf((char) ('A' + i)), "QContent", q.options.get(i)));
        }
        String[] names = {"", "单选题", "多选题", "判断题", "不定项选择题", "简答题", "案例分析题"};
        Map<String, Object> m = m("SbjId", String.valueOf(q.id), "SbjType", String.valueOf(q.type),
                "SbjTypeName", names[Math.min(q.type, 6)], "SbjNanDu", String.valueOf(q.level), "TiHao", String.valueOf(tiHao),
                "Score", points(q.score), "Answer", q.answer, "LastAnswer", last.getOrDefault(q.id, ""),
                "SbjContentList", list(m("Content", q.text)), "AnswerLists", options,
                "ExplainList", list(m("Content", q.explain)));
        if (q.parent == null) {
            Store.Collect c = r.store.collected(u, Store.QUESTION_TABLE, q.id);
            m.put("ShouCangId", c == null ? "0" : String.valueOf(c.id));
            m.put("FenXiangLianJie", r.url("page/question.html"));
            List<Object> subs = new ArrayList<>();
            for (Store.Question s : q.sub) subs.add(question(r, s, tiHao, u, last));
            m.put("SbjSubContentList", subs);
        }
        return m;
    }

    static Map<String, Object> paperEntry(Req r, Store.Paper p, Store.User u) {
        int count = r.store.scored(p).size();
        String full = points(r.store.fullScore(p));
        Set<Integer> takers = new java.util.HashSet<>();
        String rid = "";
        for (Store.Record rec : r.store.records) {
            if (rec.paper == p.id) takers.add(rec.user);
            if (u != null && rec.paper == p.id && rec.user == u.id) rid = String.valueOf(rec.rid);
        }
        String dec = "共" + count + "题，满分" + full + "分<HH>考试时间" + p.minutes + "分钟，及格" + p.pass + "分";
        return m("PaperId", p.id, "PaperName", p.name, "PaperType", p.type, "PaperDec", dec, "ZongTiShu", String.valueOf(count),
                "AllCount", String.valueOf(count), "ManFen", full, "HeGeFen", String.valueOf(p.pass), "HegeFen", String.valueOf(p.pass),
                "KaoShiTime", String.valueOf(p.minutes), "Time", String.valueOf(p.minutes), "Year", p.year,
                "ZuoTiRenShu", String.valueOf(takers.size()), "IsZuoGuo", rid.isEmpty() ? "0" : "1", "Rid", rid);
    }

    /** A paper as ZYKaoDianPaperBean: Data with PaperId, KaoShiTime, LanMuName, ZongTiShu, ManFen, HeGeFen, PaperDec. */
    private static Object kaoDian(Req r, Store.Paper p) {
        Map<String, Object> e = paperEntry(r, p, r.optUser());
        Store.Subject s = r.store.subject(p.subject);
        e.put("PaperId", String.valueOf(p.id));
        e.put("LanMuName", s == null ? "" : s.name);
        return ok("Data", e);
    }

    private static int[] progress(Store s, Store.Chapter c, Set<Integer> answered) {
        int done = 0, total = 0;
        for (Store.Question q : s.questions) {
            if (q.chapter == c.id) {
                total++;
                if (answered.contains(q.id)) done++;
            }
        }
        return new int[]{done, total};
    }

    private static Object subjects(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Subject s : r.store.subjects) list.add(m("Name", s.name, "SubjectID", s.id));
        return ok("Data", list);
    }

    private static Object chapterProgress(Req r) {
        Set<Integer> answered = r.store.answered(r.optUser());
        List<Object> list = new ArrayList<>();
        for (Store.Chapter c : r.store.chapters) {
            if (c.subject != r.num("SubjectId")) continue;
            int[] p = progress(r.store, c, answered);
            list.add(m("BigZhangJieName", c.name, "BigZhangJieId", String.valueOf(c.id), "BigYiZuoCount", String.valueOf(p[0]),
                    "BigZongCount", String.valueOf(p[1]), "PaperId", 600 + c.id));
        }
        return ok("Data", list);
    }

    private static Object subjectProgress(Req r) {
        Set<Integer> answered = r.store.answered(r.optUser());
        List<Object> list = new ArrayList<>();
        for (Store.Subject s : r.store.subjects) {
            int done = 0, total = 0;
            for (Store.Chapter c : r.store.chapters) {
                if (c.subject == s.id) {
                    int[] p = progress(r.store, c, answered);
                    done += p[0];
                    total += p[1];
                }
            }
            list.add(m("SubjectID", s.id, "Name", s.name, "YiZuoCount", String.valueOf(done), "ZongCount", String.valueOf(total)));
        }
        return ok("Data", list);
    }

    private static Object chapterList(Req r) {
        Set<Integer> answered = r.store.answered(r.optUser());
        List<Object> list = new ArrayList<>();
        for (Store.Chapter c : r.store.chapters) {
            if (c.subject != r.num("SubjectID")) continue;
            int[] p = progress(r.store, c, answered);
            list.add(m("ZhangJieId", c.id, "ZhangJieName", c.name, "YiZuoCount", String.valueOf(p[0]),
                    "ZongCount", String.valueOf(p[1]), "PaperId", 600 + c.id));
        }
        return ok("Data", list);
    }

    /** Whole days left until the exam date. */
    private static Object backTime(Req r) {
        if (r.has("ExamId") && r.num("ExamId") != r.store.exam.id) return fail("考试不存在");
        long left = Store.millis(r.store.exam.date) - System.currentTimeMillis();
        return ok("Data", Math.max(0, (int) Math.ceil(left / 86400000.0)));
    }

    /** The practice paper of chapter ZhangJieOne (or ZhangJieTwo, else the subject's first chapter). */
    private static Object chapterPaper(Req r) {
        Store.Chapter c = r.store.chapter(r.num(r.has("ZhangJieOne") ? "ZhangJieOne" : "ZhangJieTwo"));
        for (Store.Chapter x : r.store.chapters) {
            if (c == null && x.subject == r.num("SubjectID")) c = x;
        }
        if (c == null) return fail("章节不存在");
        return kaoDian(r, r.store.paper(600 + c.id));
    }

    /** A new paper of up to 5 questions of the subject: the user's wrong ones first, then unanswered ones. */
    private static Object smartPaper(Req r) {
        Store.Subject subject = r.store.subject(r.num("SubjectID"));
        if (subject == null) return fail("科目不存在");
        Store.User u = r.optUser();
        Set<Integer> answered = r.store.answered(u);
        List<Store.Question> wrong = new ArrayList<>(), fresh = new ArrayList<>(), rest = new ArrayList<>();
        for (Store.Question q : r.store.questions) {
            if (r.store.subjectOf(q) != subject.id) continue;
            if (u != null && r.store.error(u, q.id) != null) wrong.add(q);
            else if (!answered.contains(q.id)) fresh.add(q);
            else rest.add(q);
        }
        wrong.addAll(fresh);
        wrong.addAll(rest);
        if (wrong.isEmpty()) return fail("该科目暂无试题");
        Store.Paper p = new Store.Paper();
        p.id = r.store.newId();
        p.subject = subject.id;
        p.type = Store.SMART;
        p.owner = u == null ? 0 : u.id;
        p.name = "智能组卷 " + Store.today();
        for (Store.Question q : wrong.subList(0, Math.min(5, wrong.size()))) p.questions.add(q.id);
        p.minutes = 10 * p.questions.size();
        p.pass = (int) Math.ceil(r.store.fullScore(p) * 0.6);
        r.store.papers.add(p);
        return kaoDian(r, p);
    }

    /** Papers of a subject and type (3 past-year by default), as Data[0].PaperList. */
    private static Object paperList(Req r) {
        Store.User u = r.optUser();
        int type = Store.category(r.num("PaperType", Store.PAST));
        List<Object> papers = new ArrayList<>();
        for (Store.Paper p : r.store.papers) {
            if (p.subject == r.num("SubjectID") && p.type == type && (p.owner == 0 || u != null && p.owner == u.id)) {
                papers.add(paperEntry(r, p, u));
            }
        }
        return ok("Data", list(m("PaperList", papers)));
    }

    /**
     * A paper's questions; with CuoTiTypeId 1 the user's error book, with ShouCangTypeId 1 the
     * user's collection, of SubjectID and of category ZuoTiMoShi. With a Rid of the user's record
     * (else the user's saved record of the paper) and IsReDo not 1 each question carries its
     * LastAnswer and YiZuoTiMuShu is the question number the app uploaded with the record;
     * OnlyError keeps the record's wrong ones.
     */
    private static Object questions(Req r) {
        Store s = r.store;
        Store.User u = r.optUser();
        boolean byCollect = r.str("ShouCangTypeId").equals("1"), byError = r.str("CuoTiTypeId").equals("1");
        List<Store.Question> list = new ArrayList<>();
        Store.Paper p = null;
        if (byCollect || byError) {
            u = r.user();
            int subject = r.num("SubjectID"), category = Store.category(r.num("ZuoTiMoShi"));
            for (Store.Question q : s.questions) {
                if (byCollect) {
                    Store.Collect c = s.collected(u, Store.QUESTION_TABLE, q.id);
                    if (c != null && c.subject == subject && (category == 0 || c.category == category)) list.add(q);
                } else {
                    Store.ErrorEntry e = s.error(u, q.id);
                    if (e != null && e.subject == subject && (category == 0 || e.category == category)) list.add(q);
                }
            }
        } else {
            p = s.paper(r.num("PaperId"));
            if (p == null || p.owner != 0 && (u == null || u.id != p.owner)) return fail("试卷不存在");
            for (int id : p.questions) {
                if (s.questionIndex.containsKey(id)) list.add(s.questionIndex.get(id));
            }
        }
        // Without a Rid a paper continues the user's saved (unfinished) record of it.
        Store.Record rec = p != null && u != null ? s.savedRecord(u, p.id) : null;
        if (r.num("Rid") > 0) {
            rec = s.record(r.num("Rid"));
            if (rec == null || u == null || rec.user != u.id) return fail("做题记录不存在");
        }
        boolean resume = rec != null && r.num("IsReDo") != 1;
        Map<Integer, String> last = resume ? rec.answers : new HashMap<Integer, String>();
        if (rec != null && r.num("OnlyError") > 0) {
            List<Store.Question> wrong = new ArrayList<>();
            for (Store.Question q : list) {
                for (Store.Question x : q.sub.isEmpty() ? Collections.singletonList(q) : q.sub) {
                    String a = rec.answers.get(x.id);
                    if (a != null && Boolean.FALSE.equals(Store.isRight(x, a)) && !wrong.contains(q)) wrong.add(q);
                }
            }
            list = wrong;
        }
        List<Object> out = new ArrayList<>();
        double total = 0;
        for (Store.Question q : list) {
            out.add(question(r, q, out.size() + 1, u, last));
            for (Store.Question x : q.sub.isEmpty() ? Collections.singletonList(q) : q.sub) {
                total += x.score;
            }
        }
        int minutes = p == null ? 0 : p.minutes, spent = resume ? rec.spent : 0;
        return ok("PaperId", p == null ? r.num("PaperId") : p.id, "PaperName", p == null ? categoryName(r.num("ZuoTiMoShi")) : p.name,
                "Questions", out, "YiZuoTiMuShu", String.valueOf(resume ? rec.at : 0), "TimeLimit", (float) minutes,
                "SpendTime", String.valueOf(spent), "ShengYuShiJian", String.valueOf(Math.max(0, minutes * 60 - spent)),
                "DeFen", Store.money(resume ? rec.score : 0), "QuanZhanScore", Store.money(p == null ? 0 : s.average(p.id)),
                "TotalScore", Store.money(p == null ? total : s.fullScore(p)), "JiaoJuanTime", resume ? rec.handIn : "",
                "BaoGaoFenXiangLianJie", r.url("page/paper-report.html"));
    }

    /** AnswerList: [{"SbjId":..., "smallSbjId": sub-question id or empty, "UserAnswer": "AB"}] (also Answer/LastAnswer). */
    private static Map<Integer, String> answers(Req r) {
        Map<Integer, String> answers = new LinkedHashMap<>();
        for (JsonElement e : r.array("AnswerList")) {
            JsonObject o = Req.object(e);
            int id = (int) Store.number(Req.field(o, "smallSbjId", "SubSbjId"));
            if (id <= 0) id = (int) Store.number(Req.field(o, "SbjId"));
            String answer = Req.field(o, "UserAnswer", "Answer", "LastAnswer");
            if (id > 0 && !answer.isEmpty()) answers.put(id, answer);
        }
        return answers;
    }

    private static void markError(Store s, Store.User u, Store.Question q, String answer, int category, boolean right) {
        Store.Question top = Store.top(q);
        Store.ErrorEntry e = s.error(u, top.id);
        if (right) {
            if (e != null && top == q) s.errors.remove(e);
            return;
        }
        if (e == null) {
            e = new Store.ErrorEntry();
            e.user = u.id;
            e.question = top.id;
            e.subject = s.subjectOf(top);
            // The error book has no mock-contest category: those questions go under their own.
            e.category = category == Store.MOCK || category < 1 || category > 5 ? categoryOf(s, top) : category;
            s.errors.add(e);
        }
        e.times++;
        e.answer = answer;
    }

    /**
     * Multipart UpLoadExamAnswer: scores AnswerList against the answers and keeps the record.
     * IsBaoCun 1 saves an unfinished paper (a later upload of the same paper continues it); 0 hands
     * it in, and then wrong answers enter the error book and right ones leave it.
     */
    private static Object handIn(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Paper p = s.paper(r.num("PaperId"));
        boolean save = r.num("IsBaoCun") == 1;
        Store.Record rec = s.savedRecord(u, r.num("PaperId"));
        if (rec == null) {
            rec = new Store.Record();
            rec.rid = s.newId();
            rec.user = u.id;
            s.records.add(rec);
        }
        rec.paper = r.num("PaperId");
        rec.paperName = p == null ? categoryName(r.num("ZuoTiMoShi")) : p.name;
        rec.subject = p == null ? r.num("SubjectID") : p.subject;
        rec.category = p == null ? Store.category(r.num("ZuoTiMoShi")) : p.type;
        rec.mode = r.num("ZuoTiMoShi");
        rec.spent = r.num("KaoShiTime");
        rec.at = r.num("YiZuoTiMuShu");
        rec.start = r.str("StartTime");
        rec.stop = r.str("StopTime");
        rec.saved = save;
        rec.handIn = Store.now();
        rec.answers.putAll(answers(r));
        rec.score = 0;
        rec.right = 0;
        rec.wrong = 0;
        double total = 0;
        Map<Store.Question, String> wrongTops = new LinkedHashMap<>();
        List<Store.Question> rightTops = new ArrayList<>();
        for (Map.Entry<Integer, String> a : rec.answers.entrySet()) {
            Store.Question q = s.questionIndex.get(a.getKey());
            Boolean right = q == null ? null : Store.isRight(q, a.getValue());
            if (right == null || p != null && !p.questions.contains(Store.top(q).id)) continue;
            total += q.score;
            if (right) {
                rec.score += q.score;
                rec.right++;
                rightTops.add(Store.top(q));
            } else {
                rec.wrong++;
                wrongTops.put(Store.top(q), a.getValue());
            }
        }
        // A case leaves the error book only when none of its answered sub-questions is wrong.
        if (!save) {
            for (Store.Question q : rightTops) {
                if (!wrongTops.containsKey(q)) markError(s, u, q, "", rec.category, true);
            }
            for (Map.Entry<Store.Question, String> w : wrongTops.entrySet()) {
                markError(s, u, w.getKey(), w.getValue(), rec.category, false);
            }
        }
        rec.total = p == null ? total : s.fullScore(p);
        return ok("Rid", String.valueOf(rec.rid), "JiaoJuanTime", rec.handIn, "Score", Store.money(rec.score),
                "QuanZhanScore", Store.money(s.average(rec.paper)), "TotalScore", Store.money(rec.total),
                "RightCount", String.valueOf(rec.right), "ErrorCount", String.valueOf(rec.wrong));
    }

    private static Object reportError(Req r) {
        Store.User u = r.user();
        if (!r.store.questionIndex.containsKey(r.num("SbjId"))) return fail("试题不存在");
        r.store.questionReports.add(new String[]{String.valueOf(u.id), r.str("PaperId"), r.str("SbjId"), Store.now()});
        return ok();
    }

    /** One answer checked at once; kept in record Rid when given; the error book follows it. */
    private static Object singleAnswer(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Question q = s.questionIndex.get(r.num(r.num("smallSbjId") > 0 ? "smallSbjId" : "SbjId"));
        if (q == null) return fail("试题不存在");
        String answer = r.str("UserAnswer");
        if (answer.isEmpty()) return fail("请作答");
        Store.Record rec = s.record(r.num("Rid"));
        if (rec != null && rec.user == u.id) rec.answers.put(q.id, answer);
        Boolean right = Store.isRight(q, answer);
        if (right != null) markError(s, u, q, answer, rec != null && rec.user == u.id ? rec.category : categoryOf(s, q), right);
        return ok("Data", m("SbjId", String.valueOf(q.id), "IsRight", right == null ? "" : right ? "1" : "0", "Answer", q.answer));
    }

    private static Object unfinished(Req r) {
        Store.User u = r.optUser();
        List<Object> list = new ArrayList<>();
        for (int i = r.store.records.size() - 1; u != null && i >= 0; i--) {
            Store.Record rec = r.store.records.get(i);
            Store.Paper p = r.store.paper(rec.paper);
            if (rec.user == u.id && rec.saved) {
                list.add(m("Rid", String.valueOf(rec.rid), "PaperId", String.valueOf(rec.paper), "PaperName", rec.paperName,
                        "PaperType", rec.category, "ZuoTiMoShi", String.valueOf(rec.mode), "YiZuoTiMuShu", String.valueOf(rec.at),
                        "SpendTime", String.valueOf(rec.spent), "KaoShiTime", String.valueOf(p == null ? 0 : p.minutes)));
            }
        }
        return ok("Data", list);
    }

    private static String mockState(Store.Paper p) {
        long now = System.currentTimeMillis();
        return now < Store.millis(p.start) ? "0" : now > Store.millis(p.end) ? "2" : "1";
    }

    private static Object mockList(Req r) {
        Store.User u = r.optUser();
        List<Object> list = new ArrayList<>();
        for (Store.Paper p : r.store.papers) {
            if (p.type != Store.MOCK || r.num("SubjectID") > 0 && p.subject != r.num("SubjectID")) continue;
            int signed = 0;
            for (String key : r.store.mockSignUps) {
                if (key.endsWith(":" + p.id)) signed++;
            }
            Map<String, Object> e = paperEntry(r, p, u);
            e.put("StartTime", p.start);
            e.put("EndTime", p.end);
            e.put("State", mockState(p));
            e.put("IsBaoMing", u != null && r.store.mockSignUps.contains(u.id + ":" + p.id) ? "1" : "0");
            e.put("BaoMingRenShu", String.valueOf(signed));
            list.add(e);
        }
        return ok("Data", list);
    }

    private static Object mockSignUp(Req r) {
        Store.User u = r.user();
        Store.Paper p = r.store.paper(r.num("PaperId"));
        if (p == null || p.type != Store.MOCK) return fail("比赛不存在");
        if (mockState(p).equals("2")) return fail("比赛已结束");
        if (!r.store.mockSignUps.add(u.id + ":" + p.id)) return fail("您已报名");
        return ok();
    }

    /** Best handed-in score of each user on a paper, best first: [user, score]. */
    private static List<double[]> ranking(Store s, int paper) {
        Map<Integer, Double> best = new HashMap<>();
        for (Store.Record rec : s.records) {
            if (rec.paper == paper && !rec.saved) best.merge(rec.user, rec.score, Math::max);
        }
        List<double[]> list = new ArrayList<>();
        for (Map.Entry<Integer, Double> e : best.entrySet()) list.add(new double[]{e.getKey(), e.getValue()});
        list.sort((a, b) -> Double.compare(b[1], a[1]));
        return list;
    }

    /** [rank, participants] of a user on a paper; rank 0 when the user has no handed-in record. */
    private static int[] rank(Store s, int paper, Store.User u) {
        List<double[]> list = ranking(s, paper);
        for (double[] e : list) {
            if ((int) e[0] == u.id) {
                int better = 0;
                for (double[] x : list) if (x[1] > e[1]) better++;
                return new int[]{better + 1, list.size()};
            }
        }
        return new int[]{0, list.size()};
    }

    private static String beaten(int[] rank) {
        return (rank[1] == 0 ? 0 : (rank[1] - rank[0]) * 100 / rank[1]) + "%";
    }

    private static List<Store.Paper> mocks(Req r) {
        List<Store.Paper> list = new ArrayList<>();
        for (Store.Paper p : r.store.papers) {
            if (p.type == Store.MOCK && (r.num("SubjectID") == 0 || p.subject == r.num("SubjectID"))) list.add(p);
        }
        return list;
    }

    private static Object myRank(Req r) {
        Store.User u = r.user();
        List<Object> order = new ArrayList<>();
        int best = 0, seconds = 0;
        int[] latest = {0, 0};
        for (Store.Paper p : mocks(r)) {
            int[] rank = rank(r.store, p.id, u);
            if (rank[0] == 0) continue;
            order.add(m("PaperId", p.id, "PaperName", p.name, "MinCi", String.valueOf(rank[0])));
            best = best == 0 ? rank[0] : Math.min(best, rank[0]);
            latest = rank;
            for (Store.Record rec : r.store.records) {
                if (rec.user == u.id && rec.paper == p.id && !rec.saved) seconds += rec.spent;
            }
        }
        return ok("Data", m("Order", order, "Count", String.valueOf(order.size()),
                "SumThour", String.format(java.util.Locale.ROOT, "%.1f", seconds / 3600.0), "GoodOne", String.valueOf(best),
                "JiBai", beaten(latest)));
    }

    private static Object allRanks(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Paper p : mocks(r)) {
            List<Object> order = new ArrayList<>();
            for (double[] e : ranking(r.store, p.id)) {
                Store.User x = r.store.userById((int) e[0]);
                order.add(m("MinCi", String.valueOf(order.size() + 1), "NickName", x == null ? "" : x.nickName, "Score", Store.money(e[1])));
            }
            list.add(m("PaperId", p.id, "PaperName", p.name, "Order", order));
        }
        return ok("Data", list);
    }

    /** The share card of the user's latest handed-in mock paper. */
    private static Object share(Req r) {
        Store.User u = r.user();
        Store.Record latest = null;
        for (Store.Paper p : mocks(r)) {
            for (Store.Record rec : r.store.records) {
                if (rec.user == u.id && rec.paper == p.id && !rec.saved && (latest == null || rec.rid > latest.rid)) latest = rec;
            }
        }
        if (latest == null) return fail("您还没有参加模考");
        int[] rank = rank(r.store, latest.paper, u);
        int answered = latest.right + latest.wrong;
        return ok("Data", m("MinCi", String.valueOf(rank[0]), "JiBai", beaten(rank),
                "Accuracys", (answered == 0 ? 0 : latest.right * 100 / answered) + "%"));
    }
}
