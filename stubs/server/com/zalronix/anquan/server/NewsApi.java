// Test-scope replacement for the app's server: ads (splash, alert, banners), news, their
// favourites and reading history, and the user's messages and their read state.
package com.zalronix.anquan.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zalronix.anquan.server.Req.fail;
import static com.zalronix.anquan.server.Req.m;
import static com.zalronix.anquan.server.Req.ok;

final class NewsApi {

    private NewsApi() {
    }

    static void register(AnquanServer.Routes r) {
        r.on("Common.APP.GetKaiPinTu", x -> ads(x, "splash", null));
        r.on("Common.App.GetAlertGuangGao", x -> ads(x, "alert", null));
        r.on("AnQuanApi.TiKuV2.GetZiXunLunBo", x -> ads(x, "banner", x.str("WeiZhi")));
        r.on("AnQuanApi.TiKu.GetDefaultGuangGao", x -> ads(x, "banner", null));
        r.on("Common.APP.AdClick", NewsApi::adClick);
        r.on("AnQuanApi.Product.GetZiXunData", NewsApi::newsPage);
        r.on("AnQuanApi.Product.ReMenTuiJian", NewsApi::hotNews);
        r.on("AnQuanApi.Product.ZiXunDetails", NewsApi::newsDetails);
        r.on("AnQuanApi.UserInfoApi.ZiXunShouCang", NewsApi::favouriteNews);
        r.on("AnQuanApi.UserInfoApi.GetZiXunRecordList", NewsApi::newsHistory);
        r.on("AnQuanApi.ProductV2.MessAgeCount", NewsApi::messageCount);
        r.on("AnQuanApi.ProductV2.GetAppNoticeList", NewsApi::notices);
        r.on("AnQuanApi.ProductV2.GetInsertMessAge", x -> read(x, "TableId"));
        r.on("AnQuanApi.UserInfoApi.IsChaKan", x -> read(x, "XiaoXiId"));
        r.on("AnQuanApi.UserInfoApi.GetXiaoXiList", NewsApi::messages);
    }

    /** Ads of a kind (and banner position WeiZhi when given): NewImage, NewSrc, NewTitle, AdType, TargetId, TableId. */
    private static Object ads(Req r, String kind, String weiZhi) {
        List<Object> list = new ArrayList<>();
        for (Store.Ad a : r.store.ads) {
            if (a.kind.equals(kind) && (weiZhi == null || a.weiZhi.equals(weiZhi))) {
                list.add(m("TableId", String.valueOf(a.id), "NewImage", r.url(a.image), "NewSrc", r.url(a.link), "NewTitle", a.title,
                        "AdType", a.adType, "TargetId", a.targetId, "HuoDongTypeId", "0", "WeiZhi", a.weiZhi));
            }
        }
        return ok("Data", list);
    }

    private static Object adClick(Req r) {
        for (Store.Ad a : r.store.ads) {
            if (a.id == r.num("TableId")) {
                a.clicks++;
                return ok();
            }
        }
        return fail("广告不存在");
    }

    private static Map<String, Object> news(Req r, Store.News n) {
        String summary = n.content.length() > 40 ? n.content.substring(0, 40) : n.content;
        return m("TableId", String.valueOf(n.id), "Title", n.title, "Summary", summary, "Image", r.url("img/news" + n.id + ".png"),
                "Time", n.time, "Source", n.source, "ReadCount", String.valueOf(n.reads), "WeiZhi", n.weiZhi,
                "FenXiangUrl", r.url("page/news" + n.id + ".html"));
    }

    /** News newest first, of position WeiZhi when given, by PageIndex/PageSize. */
    private static List<Store.News> newest(Req r, String weiZhi) {
        List<Store.News> list = new ArrayList<>();
        for (Store.News n : r.store.news) {
            if (weiZhi.isEmpty() || n.weiZhi.equals(weiZhi)) list.add(n);
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    private static Object newsPage(Req r) {
        List<Store.News> all = newest(r, r.str("WeiZhi"));
        List<Object> page = new ArrayList<>();
        for (Store.News n : r.page(all)) page.add(news(r, n));
        return ok("Data", page, "Count", all.size());
    }

    private static Object hotNews(Req r) {
        List<Store.News> all = newest(r, r.str("WeiZhi"));
        if (all.isEmpty()) all = newest(r, "");
        all.sort((a, b) -> b.reads - a.reads);
        List<Object> list = new ArrayList<>();
        for (Store.News n : all.subList(0, Math.min(3, all.size()))) list.add(news(r, n));
        return ok("Data", list);
    }

    private static Store.Collect favourite(Store s, Store.User u, int news) {
        for (Store.Collect c : s.collects) {
            if (u != null && c.user == u.id && c.relation == news && !c.table.equals(Store.QUESTION_TABLE)) return c;
        }
        return null;
    }

    /** Counts a reading, and puts it in the reading history of the user named by UserGroupId. */
    private static Object newsDetails(Req r) {
        Store.News n = r.store.newsItem(r.num("TableId"));
        if (n == null) return fail("资讯不存在");
        n.reads++;
        Store.User u = r.groupUser();
        if (u != null) {
            r.store.newsHistory.removeIf(h -> h[0].equals(String.valueOf(u.id)) && h[1].equals(String.valueOf(n.id)));
            r.store.newsHistory.add(new String[]{String.valueOf(u.id), String.valueOf(n.id), Store.now()});
        }
        Map<String, Object> m = news(r, n);
        m.put("Content", n.content);
        m.put("IsShouCang", favourite(r.store, u, n.id) == null ? "0" : "1");
        return ok("Data", m);
    }

    private static Object favouriteNews(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.News n : r.store.news) {
            Store.Collect c = favourite(r.store, u, n.id);
            if (c != null) {
                Map<String, Object> m = news(r, n);
                m.put("ShouCangId", String.valueOf(c.id));
                list.add(m);
            }
        }
        return ok("Data", list);
    }

    private static Object newsHistory(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int i = r.store.newsHistory.size() - 1; i >= 0; i--) {
            String[] h = r.store.newsHistory.get(i);
            Store.News n = r.store.newsItem(Integer.parseInt(h[1]));
            if (h[0].equals(String.valueOf(u.id)) && n != null) {
                Map<String, Object> m = news(r, n);
                m.put("ReadTime", h[2]);
                list.add(m);
            }
        }
        return ok("Data", list);
    }

    private static boolean isRead(Store s, Store.User u, Store.Message m) {
        return s.readMessages.contains(u.id + ":" + m.id);
    }

    /** A news message (of news item "news") carries the item's title, content, id and page. */
    private static Map<String, Object> message(Req r, Store.User u, Store.Message m) {
        String read = isRead(r.store, u, m) ? "1" : "0";
        Store.News n = r.store.newsItem(m.news);
        Map<String, Object> x = m("TableId", String.valueOf(m.id), "XiaoXiId", String.valueOf(m.id), "XiaoXiTypeId", m.type,
                "Title", n == null ? m.title : n.title, "Content", n == null ? m.content : n.content, "Time", m.time,
                "IsRead", read, "IsChaKan", read);
        if (n != null) x.putAll(m("RelationId", String.valueOf(n.id), "FenXiangUrl", r.url("page/news" + n.id + ".html")));
        return x;
    }

    /** Messages the user sees (to everybody or to the user), of a type when above 0, newest first. */
    private static List<Store.Message> visible(Req r, Store.User u, int type) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : r.store.messages) {
            if (r.store.visible(m, u) && (type <= 0 || m.type == type)) list.add(m);
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    /** Unread messages per type 1..3, in ResultData. */
    private static Object messageCount(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            int unread = 0;
            for (Store.Message m : visible(r, u, type)) {
                if (!isRead(r.store, u, m)) unread++;
            }
            list.add(m("XiaoXiTypeId", type, "MessageNum", unread));
        }
        return ok("ResultData", list);
    }

    private static Object notices(Req r) {
        Store.User u = r.user();
        List<Store.Message> all = visible(r, u, r.num("XiaoXiTypeId"));
        List<Object> page = new ArrayList<>();
        for (Store.Message m : r.page(all)) page.add(message(r, u, m));
        return ok("Data", page, "Count", all.size());
    }

    private static Object read(Req r, String key) {
        Store.User u = r.user();
        for (Store.Message m : r.store.messages) {
            if (m.id == r.num(key) && r.store.visible(m, u)) {
                r.store.readMessages.add(u.id + ":" + m.id);
                return ok("Data", m("IsChaKan", "1"));
            }
        }
        return fail("消息不存在");
    }

    private static Object messages(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Message m : visible(r, u, 0)) list.add(message(r, u, m));
        return ok("Data", list);
    }
}
