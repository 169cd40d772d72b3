// Test-scope replacement for the app's server: question collections, the error book, favourites,
// the test history and deleting records and papers.
package com.zalronix.anquan.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.zalronix.anquan.server.Req.fail;
import static com.zalronix.anquan.server.Req.list;
import static com.zalronix.anquan.server.Req.m;
import static com.zalronix.anquan.server.Req.ok;

final class RecordApi {

    private RecordApi() {
    }

    static void register(AnquanServer.Routes r) {
        r.on("AnQuanApi.TiKuV2.ErrorSbjNew", x -> counts(x, false));
        r.on("AnQuanApi.TiKuV2.PaperShouCangNew", x -> counts(x, true));
        r.on("AnQuanApi.TiKu.ShiTiShouCang", RecordApi::collectQuestion);
        r.on("AnQuanApi.TiKu.ShiTiShouCangDelete", RecordApi::uncollectQuestion);
        r.on("AnQuanApi.Product.AddShouCang", RecordApi::toggleFavourite);
        r.on("AnQuanApi.UserInfoApi.PaperShouCang", x -> groups(x, true));
        r.on("AnQuanApi.UserInfoApi.ErrorSbj", x -> groups(x, false));
        r.on("AnQuanApi.UserInfoApi.SanJiLanMu", RecordApi::collectionColumns);
        r.on("AnQuanApi.UserInfoApi.GetExamRecordList", RecordApi::history);
        r.on("AnQuanApi.UserInfoApi.DeleteErrorRecord", RecordApi::deleteRecords);
        r.on("AnQuanApi.TiKu.DeleteAppPaper", RecordApi::deletePaper);
    }

    /** The user's collected (or error-book) questions as [question id, subject, category, times]. */
    private static List<int[]> entries(Store s, Store.User u, boolean collected) {
        List<int[]> list = new ArrayList<>();
        if (collected) {
            for (Store.Collect c : s.collects) {
                if (c.user == u.id && c.table.equals(Store.QUESTION_TABLE)) list.add(new int[]{c.relation, c.subject, c.category, 1});
            }
        } else {
            for (Store.ErrorEntry e : s.errors) {
                if (e.user == u.id) list.add(new int[]{e.question, e.subject, e.category, e.times});
            }
        }
        return list;
    }

    /** ErrorOrCollectBean: Data[0] counts the subject's questions by category. */
    private static Object counts(Req r, boolean collected) {
        int[] byCategory = new int[6];
        for (int[] e : entries(r.store, r.user(), collected)) {
            if (e[1] == r.num("SubjectID") && e[2] > 0 && e[2] < 6) byCategory[e[2]]++;
        }
        return ok("Data", list(m("LiNian", byCategory[Store.PAST], "ZhangJie", byCategory[Store.CHAPTER],
                "ZhiNeng", byCategory[Store.SMART], "KaoDian", byCategory[Store.KAODIAN])));
    }

    /** RelationId the question; PaperId the paper it was met in, FenLei that paper's type; LanMuId the subject. */
    private static Object collectQuestion(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Question q = s.questionIndex.get(r.num("RelationId"));
        if (q == null) return fail("试题不存在");
        q = Store.top(q);
        Store.Collect c = s.collected(u, Store.QUESTION_TABLE, q.id);
        if (c == null) {
            c = new Store.Collect();
            c.id = s.newId();
            c.user = u.id;
            c.table = Store.QUESTION_TABLE;
            c.relation = q.id;
            c.paper = r.num("PaperId");
            c.subject = s.subjectOf(q);
            // Filed like the paper's record and wrong answers: under the type of the paper it was
            // collected in (FenLei, the answering screen's paper type, when there is no such paper;
            // the question's own category for a mock contest).
            Store.Paper p = s.paper(c.paper);
            int category = p != null ? p.type : Store.category(r.num("FenLei"));
            c.category = category > 0 && category < 6 && category != Store.MOCK ? category : ExamApi.categoryOf(s, q);
            c.time = Store.now();
            s.collects.add(c);
        }
        return ok("ShouCangId", c.id);
    }

    private static Object uncollectQuestion(Req r) {
        Store.User u = r.user();
        for (Store.Collect c : r.store.collects) {
            if (c.user == u.id && c.id == r.num("ShouCangId")) {
                r.store.collects.remove(c);
                return ok();
            }
        }
        return fail("收藏不存在");
    }

    /** Collects RelationId of TableType (news when not TExamSubjects), or takes it back when already collected. */
    private static Object toggleFavourite(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        String table = r.has("TableType") ? r.str("TableType") : "ZiXun";
        int id = r.num("RelationId");
        boolean question = table.equals(Store.QUESTION_TABLE);
        if (question ? !s.questionIndex.containsKey(id) : s.newsItem(id) == null) return fail("收藏的内容不存在");
        Store.Collect c = s.collected(u, table, id);
        if (c != null) {
            s.collects.remove(c);
            return ok("ErrMsg", "已取消收藏", "Data", m("IsShouCang", "0"));
        }
        c = new Store.Collect();
        c.id = s.newId();
        c.user = u.id;
        c.table = table;
        c.relation = id;
        c.category = r.num("FenLei");
        c.subject = question ? s.subjectOf(s.questionIndex.get(id)) : 0;
        c.time = Store.now();
        s.collects.add(c);
        return ok("ErrMsg", "收藏成功", "Data", m("IsShouCang", "1", "ShouCangId", c.id));
    }

    /**
     * The user's collected (ZYCollectionDetails) or wrong (ZYErrorSubject) questions of SubjectId
     * and PaperType (each when above 0): Data{Count, SbjIdList|SbjList:[{SbjId}]}.
     */
    private static Object groups(Req r, boolean collected) {
        List<Object> items = new ArrayList<>();
        for (int[] e : entries(r.store, r.user(), collected)) {
            if (r.num("SubjectId") > 0 && e[1] != r.num("SubjectId") || r.num("PaperType") > 0 && e[2] != Store.category(r.num("PaperType"))) continue;
            Map<String, Object> item = m("SbjId", String.valueOf(e[0]), "PaperType", e[2]);
            if (!collected) item.put("ErrorCount", String.valueOf(e[3]));
            items.add(item);
        }
        return ok("Data", m("Count", String.valueOf(items.size()), collected ? "SbjIdList" : "SbjList", items));
    }

    /** Collected questions per subject. */
    private static Object collectionColumns(Req r) {
        List<int[]> entries = entries(r.store, r.user(), true);
        List<Object> data = new ArrayList<>();
        for (Store.Subject subject : r.store.subjects) {
            int n = 0;
            for (int[] e : entries) {
                if (e[1] == subject.id) n++;
            }
            data.add(m("LanMuId", subject.id, "Name", subject.name, "Count", String.valueOf(n)));
        }
        return ok("Data", data);
    }

    /** The user's records of SubjectId and PaperType (each when above 0), newest first. */
    private static Object history(Req r) {
        Store.User u = r.user();
        List<Object> data = new ArrayList<>();
        for (int i = r.store.records.size() - 1; i >= 0; i--) {
            Store.Record rec = r.store.records.get(i);
            if (rec.user != u.id || r.num("SubjectId") > 0 && rec.subject != r.num("SubjectId")
                    || r.num("PaperType") > 0 && rec.category != Store.category(r.num("PaperType"))) continue;
            Store.Paper p = r.store.paper(rec.paper);
            int minutes = p == null ? 0 : p.minutes;
            // Chapter practice counts up: the app resumes it from ShengYuShiJian, so that is its time spent.
            int left = rec.category == Store.CHAPTER ? rec.spent : Math.max(0, minutes * 60 - rec.spent);
            data.add(m("RId", String.valueOf(rec.rid), "PaperId", String.valueOf(rec.paper), "PaperName", rec.paperName,
                    "PaperType", rec.category, "ZuoTiMoShi", String.valueOf(rec.mode), "IsBaoCun", rec.saved ? "1" : "0",
                    "SumScore", Store.money(rec.score), "TotalScore", Store.money(rec.total),
                    "YiZuoTiMuShu", String.valueOf(rec.at), "KaoShiTime", String.valueOf(minutes),
                    "SpendTime", String.valueOf(rec.spent), "ShengYuShiJian", String.valueOf(left),
                    "JiaoJuanTime", rec.handIn));
        }
        return ok("Data", data);
    }

    /** RId: comma-separated record ids of TableName SubjectRecords. */
    private static Object deleteRecords(Req r) {
        Store.User u = r.user();
        if (!r.str("TableName").equals("SubjectRecords")) return fail("不支持删除该类记录");
        List<String> ids = Arrays.asList(r.str("RId").split("\\s*,\\s*"));
        boolean removed = r.store.records.removeIf(rec -> rec.user == u.id && ids.contains(String.valueOf(rec.rid)));
        return removed ? ok() : fail("记录不存在");
    }

    /** Deletes a paper the user made (smart paper) with the user's records of it. */
    private static Object deletePaper(Req r) {
        Store.User u = r.user();
        Store.Paper p = r.store.paper(r.num("PaperId"));
        if (p == null) return fail("试卷不存在");
        if (p.owner != u.id) return fail("只能删除自己组的试卷");
        r.store.papers.remove(p);
        r.store.records.removeIf(rec -> rec.user == u.id && rec.paper == p.id);
        return ok();
    }
}
