// Test-scope replacement for the app's server: courses, packages, lessons, live classes, free
// auditions, learning time, orders (they stay unpaid), pay parameters and coupons.
package com.zalronix.anquan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.zalronix.anquan.server.Req.fail;
import static com.zalronix.anquan.server.Req.list;
import static com.zalronix.anquan.server.Req.m;
import static com.zalronix.anquan.server.Req.ok;

final class CourseApi {

    private static final String[] NTH = {"One", "Two", "Three"};

    private CourseApi() {
    }

    static void register(AnquanServer.Routes r) {
        r.on("AnQuanApi.KeChengV2.AQKeChengAll", CourseApi::courses);
        r.on("AnQuanApi.KeChengV2.InsertYuYue", CourseApi::reserve);
        r.on("JianZaoApi.JZSCourseV4.InsertYuYue", CourseApi::reserve);
        r.on("AnQuanApi.UserInfoApi.LiveClassData", x -> lives(x, false));
        r.on("AnQuanApi.KeChengV2.MyKeChengZhiBo", x -> lives(x, true));
        r.on("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", x -> freeLessons(x, 0));
        r.on("AnQuanApi.KeCheng.ShiTingKe", x -> freeLessons(exam(x), x.num("SubjectID")));
        r.on("AnQuanApi.KeCheng.ShiTingCiShuAdd", CourseApi::trialPlayed);
        r.on("AnQuanApi.KeCheng.LuBoKeChengXiangQin", CourseApi::lessons);
        r.on("AnQuanApi.KeCheng.ZhiBoKeChengXiangQin", CourseApi::lessons);
        r.on("AnQuanApi.KeChengV2.GetTExamPaperListByLessonClassId", CourseApi::lessonPapers);
        r.on("AnQuanApi.KeCheng.KeChengShiChengJiLuAdd", CourseApi::learnTime);
        r.on("Common.Users.PlayOnline", CourseApi::playOnline);
        r.on("AnQuanApi.KeCheng.FuFeiKeChengXiangQin", CourseApi::packageDetails);
        r.on("AnQuanApi.KeChengV2.InsertLingYuanTaoCan", CourseApi::takeFreePackage);
        r.on("AnQuanApi.KeCheng.GetAllProductExam", CourseApi::products);
        r.on("AnQuanApi.KeChengV2.MyKeCheng", CourseApi::myPackages);
        r.on("AnQuanApi.KeCheng.MyKeChengLuBo", x -> myLessons(x, 1));
        r.on("AnQuanApi.KeChengV2.MyKeChengLuBo", x -> myLessons(x, 1));
        r.on("AnQuanApi.KeCheng.MyKeChengZhiBoHuiFang", x -> myLessons(x, 2));
        r.on("AnQuanApi.KeChengV2.CreateOrderInfo", CourseApi::createOrder);
        r.on("AnQuanApi.KeChengV2.IsUserInaertOrder", CourseApi::openOrder);
        r.on("Common.APP.AdOrderTrack", CourseApi::trackAdOrder);
        r.on("AnQuanApi.UserInfoApiV2.GetOrderXiangQIng", CourseApi::orderDetails);
        r.on("AnQuanApi.UserInfoApi.GetOrderState", CourseApi::orderState);
        r.on("AnQuanApi.UserInfoApiV2.GetUserOrderList", CourseApi::orders);
        r.on("AnQuanApi.UserInfoApi.GetAliPayKeyString", CourseApi::aliPay);
        r.on("AnQuanApi.UserInfoApi.GetWeiXinParam", CourseApi::weiXinPay);
        r.on("Common.AppPay.GetWeiXinPay", CourseApi::weiXinPay);
        r.on("AnQuanApi.KeChengV2.YouHuiJuanList", CourseApi::coupons);
        r.on("Common.Users.InsertYouHuiJuan", CourseApi::newUserCoupon);
    }

    /** A lesson with its media: TsTopUrl is the video name V, served as V/low.m3u8, MidPath V/mid.m3u8, HighPath V/high.m3u8. */
    private static Map<String, Object> lesson(Store.Lesson l) {
        return m("LessonId", l.id, "LessonName", l.name, "TsTopUrl", l.video, "MidPath", l.video + "/mid.m3u8",
                "HighPath", l.video + "/high.m3u8", "LessonType", String.valueOf(l.classType), "SubjectID", l.subject,
                "PackageId", l.pack, "IsFree", l.free ? "1" : "0", "ShiTingCount", String.valueOf(l.trialCount));
    }

    static String liveState(Store.Live l) {
        long now = System.currentTimeMillis();
        return now < Store.millis(l.start) ? "0" : now > Store.millis(l.end) ? "2" : "1";
    }

    private static Map<String, Object> live(Req r, Store.Live l, Store.User u) {
        int count = 0;
        for (String key : r.store.reservations) {
            if (key.endsWith(":" + l.id)) count++;
        }
        boolean reserved = u != null && r.store.reservations.contains(u.id + ":" + l.id);
        return m("IsType", 0, "ZhiBoTableId", String.valueOf(l.id), "LiveClaaName", l.name, "ZhiBoLaoShi", l.teacher,
                "LaoShiImgURL", r.url("img/teacher-live" + l.id + ".png"), "StartTime", l.start, "EndTime", l.end,
                "State", liveState(l), "IsYuYue", reserved ? 1 : 0, "YuYuanCount", String.valueOf(count), "ServiceType", "webcast",
                "UserName", u == null ? "游客" : u.nickName, "Code", "AQ" + l.id, "Domain", r.root, "Num", String.valueOf(l.id),
                "SubjectID", l.subject);
    }

    private static Map<String, Object> pack(Req r, Store.Pack p, Store.User u) {
        Map<String, Object> m = m("IsType", 1, "PackageId", p.id, "PackageName", p.name, "PackageTypeName", p.kind,
                "PackagePrice", p.price, "GouMaiCount", String.valueOf(r.store.owners(p.id)), "IsGouMai", r.store.owns(u, p.id) ? 1 : 0,
                "PackageLaoShiimg", r.url("img/package" + p.id + ".png"), "StartTime", p.start, "EndTime", p.end, "SubjectID", p.subject, "Num", p.hours);
        for (int i = 0; i < NTH.length; i++) {
            m.put("PackageTeacher" + NTH[i], i < p.teachers.size() ? p.teachers.get(i) : "");
            m.put("TeacherImage" + NTH[i], i < p.teachers.size() ? r.url("img/teacher" + p.id + "-" + i + ".png") : "");
        }
        return m;
    }

    /** The subject's live classes (IsType 0) and packages (IsType 1), in Data[0].API_KeChengAllList. */
    private static Object courses(Req r) {
        Store.User u = r.optUser();
        List<Object> items = new ArrayList<>();
        for (Store.Live l : r.store.liveClasses) {
            if (l.subject == r.num("SubjectID")) items.add(live(r, l, u));
        }
        for (Store.Pack p : r.store.packages) {
            if (p.subject == r.num("SubjectID")) items.add(pack(r, p, u));
        }
        return ok("Data", list(m("API_KeChengAllList", items)));
    }

    private static Object reserve(Req r) {
        Store.User u = r.user();
        Store.Live l = r.store.live(r.num("LiveClassId"));
        if (l == null) return fail("直播不存在");
        if (liveState(l).equals("2")) return fail("直播已结束");
        if (!r.store.reservations.add(u.id + ":" + l.id)) return fail("您已预约");
        return ok();
    }

    private static Object lives(Req r, boolean mine) {
        Store.User u = mine ? r.user() : r.optUser();
        List<Object> list = new ArrayList<>();
        for (Store.Live l : r.store.liveClasses) {
            if (!mine || r.store.reservations.contains(u.id + ":" + l.id)) list.add(live(r, l, u));
        }
        return ok("Data", list);
    }

    private static Object freeLessons(Req r, int subject) {
        List<Object> list = new ArrayList<>();
        for (Store.Lesson l : r.store.lessons) {
            if (l.free && (subject == 0 || l.subject == subject)) list.add(lesson(l));
        }
        return ok("Data", list);
    }

    /** A lesson call's ExamID, when sent, must be the app's exam. */
    private static Req exam(Req r) {
        if (r.has("ExamID") && r.num("ExamID") != r.store.exam.id) throw new Req.Failure("考试不存在");
        return r;
    }

    private static Object trialPlayed(Req r) {
        Store.Lesson l = r.store.lesson(r.num("LessonID"));
        if (l == null || !l.free) return fail("该课程不支持试听");
        l.trialCount++;
        return ok("Data", list(m("LessonId", l.id, "ShiTingCount", String.valueOf(l.trialCount))));
    }

    /**
     * Lessons of SubjectID, ClassType and PackageID (each when given). Only free lessons and those
     * of packages the user owns are handed out.
     */
    private static Object lessons(Req r) {
        exam(r);
        Store.User u = r.optUser();
        List<Object> list = new ArrayList<>();
        boolean locked = false;
        for (Store.Lesson l : r.store.lessons) {
            if (r.num("SubjectID") > 0 && l.subject != r.num("SubjectID") || r.num("ClassType") > 0 && l.classType != r.num("ClassType")
                    || r.num("PackageID") > 0 && l.pack != r.num("PackageID")) continue;
            if (l.free || r.store.owns(u, l.pack)) list.add(lesson(l));
            else locked = true;
        }
        return list.isEmpty() && locked ? fail("请先购买该课程") : ok("Data", list);
    }

    private static Object lessonPapers(Req r) {
        Store.Lesson l = r.store.lesson(r.num("LessonId"));
        if (l == null) return fail("课程不存在");
        List<Object> list = new ArrayList<>();
        for (int id : l.papers) {
            Store.Paper p = r.store.paper(id);
            if (p != null) list.add(m("PaperId", p.id, "PaperName", p.name, "EExamId", r.store.exam.id));
        }
        return ok("ResultData", list);
    }

    /** LearnTime: [{"ShiJian": "yyyy-MM-dd HH:mm:ss", "ShiChang": seconds}], added to the user's study time. */
    private static Object learnTime(Req r) {
        Store.User u = r.user();
        int added = 0;
        for (JsonElement e : r.array("LearnTime")) {
            JsonObject o = Req.object(e);
            String day = Req.field(o, "ShiJian");
            int seconds = (int) Store.number(Req.field(o, "ShiChang"));
            if (Store.millis(day) > 0 && seconds > 0) {
                r.store.addStudy(u, day.substring(0, 10), seconds);
                added++;
            }
        }
        return added > 0 ? ok() : fail("没有学习记录");
    }

    private static Object playOnline(Req r) {
        Store.User u = r.user();
        if (r.store.lesson(r.num("LessonId")) == null) return fail("课程不存在");
        r.store.playProgress.put(u.id + ":" + r.num("LessonId"), new int[]{r.num("CurrDuration"), r.num("CurrPosition")});
        return ok();
    }

    private static Store.Pack findPack(Req r) {
        Store.Pack p = r.store.pack(r.num("PackageId"));
        if (p == null) throw new Req.Failure("课程不存在");
        return p;
    }

    private static Object packageDetails(Req r) {
        Store.Pack p = findPack(r);
        int lessonCount = 0;
        for (Store.Lesson l : r.store.lessons) {
            if (l.pack == p.id) lessonCount++;
        }
        Map<String, Object> m = pack(r, p, r.optUser());
        m.putAll(m("YiGouMai", r.store.owns(r.optUser(), p.id) ? 1 : 0, "BuyCount", r.store.owners(p.id), "Startime", p.start,
                "CourseHour", p.hours, "LessonCount", lessonCount, "KeChengJieShaoImg", r.url("img/intro" + p.id + ".png"),
                "LaoShiImg", r.url("img/teacher" + p.id + "-0.png")));
        return ok("Data", m);
    }

    private static Object takeFreePackage(Req r) {
        Store.User u = r.user();
        Store.Pack p = findPack(r);
        if (Store.number(p.price) > 0) return fail("该课程不是免费课程");
        if (!r.store.owned.add(u.id + ":" + p.id)) return fail("您已领取该课程");
        return ok();
    }

    private static Object products(Req r) {
        Store.User u = r.optUser();
        List<Object> subjects = new ArrayList<>();
        for (Store.Subject s : r.store.subjects) {
            List<Object> packs = new ArrayList<>();
            for (Store.Pack p : r.store.packages) {
                if (p.subject == s.id) {
                    packs.add(m("PackageId", p.id, "PackageName", p.name, "PackagePrice", p.price, "IsGouMai", r.store.owns(u, p.id) ? 1 : 0));
                }
            }
            subjects.add(m("SubjectID", s.id, "Name", s.name, "PackageList", packs));
        }
        return ok("Data", list(m("ExamId", r.store.exam.id, "ExamName", r.store.exam.name, "SubjectList", subjects)));
    }

    private static Object myPackages(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Pack p : r.store.packages) {
            if (r.store.owns(u, p.id)) list.add(pack(r, p, u));
        }
        return ok("Data", list);
    }

    /** Per owned package (PackageId when given), its lessons of one class type: 1 recorded, 2 live replay. */
    private static Object myLessons(Req r, int classType) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Pack p : r.store.packages) {
            if (!r.store.owns(u, p.id) || r.num("PackageId") > 0 && p.id != r.num("PackageId")) continue;
            List<Object> lessons = new ArrayList<>();
            for (Store.Lesson l : r.store.lessons) {
                if (l.pack == p.id && l.classType == classType) lessons.add(lesson(l));
            }
            Store.Subject s = r.store.subject(p.subject);
            list.add(m("PackageId", p.id, "PackageName", p.name, "SubjectID", p.subject, "SubjectName", s == null ? "" : s.name,
                    "ClassTypeId", String.valueOf(classType), "LessonCount", String.valueOf(lessons.size()), "LessonList", lessons));
        }
        return ok("Data", list);
    }

    private static Map<String, Object> order(Req r, Store.Order o) {
        Store.Pack p = r.store.pack(o.pack);
        return m("OrderId", o.id, "PackageId", o.pack, "PackageName", p.name, "PackagePrice", Store.money(o.price),
                "PayCash", Store.money(o.pay), "YouHuiJian", Store.money(o.price - o.pay), "State", o.paid ? "1" : "0",
                "StateName", o.paid ? "已支付" : "待支付", "CreateTime", o.time, "KeChengJieShaoImg", r.url("img/intro" + p.id + ".png"));
    }

    private static Store.Order unpaid(Store s, Store.User u, int pack) {
        for (Store.Order o : s.orders) {
            if (o.user == u.id && o.pack == pack && !o.paid) return o;
        }
        return null;
    }

    /** A new unpaid order, or the open one of the package (IsYiCunZai "1"); a coupon of the user lowers PayCash. */
    private static Object createOrder(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Pack p = findPack(r);
        double price = Store.number(p.price);
        if (s.owns(u, p.id)) return fail("您已购买该课程");
        if (price <= 0) return fail("免费课程请直接领取");
        Store.Order open = unpaid(s, u, p.id);
        if (open != null) return ok("OrderId", open.id, "IsYiCunZai", "1", "PayCash", Store.money(open.pay));
        Store.Coupon coupon = null;
        if (r.num("YouHuiQuanId") > 0) {
            for (Store.Coupon c : s.coupons) {
                if (c.user == u.id && c.id == r.num("YouHuiQuanId")) coupon = c;
            }
            if (coupon == null) return fail("优惠券不存在");
            if (!s.couponState(coupon).equals("WeiShiYong")) return fail("优惠券不可用");
            if (price <= Store.number(coupon.full)) return fail("未达到优惠券使用条件");
        }
        Store.Order o = new Store.Order();
        o.id = "AQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
        o.user = u.id;
        o.pack = p.id;
        o.price = price;
        o.pay = coupon == null ? price : Math.max(0, price - Store.number(coupon.minus));
        o.gold = r.num("Gold");
        o.time = Store.now();
        if (coupon != null) {
            coupon.order = o.id;
            o.coupon = coupon.id;
        }
        s.orders.add(o);
        s.notify(u, 3, "订单待支付", "您的订单" + o.id + "（" + p.name + "）待支付");
        return ok("OrderId", o.id, "IsYiCunZai", "0", "PayCash", Store.money(o.pay));
    }

    /** Result "true" with the OrderId when the user has an unpaid order of the package. */
    private static Object openOrder(Req r) {
        Store.Order o = unpaid(r.store, r.user(), findPack(r).id);
        return o == null ? m("Result", "false", "ErrMsg", "暂无订单", "OrderId", "") : ok("OrderId", o.id);
    }

    private static Store.Order findOrder(Req r, Store.User u) {
        Store.Order o = r.store.order(u, r.str("OrderId"));
        if (o == null) throw new Req.Failure("订单不存在");
        return o;
    }

    private static Object trackAdOrder(Req r) {
        Store.Order o = findOrder(r, r.user());
        o.adId = r.num("TableId");
        return ok();
    }

    private static Object orderDetails(Req r) {
        return ok("Data", list(order(r, findOrder(r, r.user()))));
    }

    private static Object orderState(Req r) {
        Store.Order o = findOrder(r, r.user());
        return ok("Data", m("OrderId", o.id, "State", o.paid ? "1" : "0", "IsPay", o.paid ? "True" : "False"));
    }

    /** state: "1" unpaid, "2" paid, anything else all; newest first. */
    private static Object orders(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int i = r.store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = r.store.orders.get(i);
            boolean wanted = r.str("state").equals("1") ? !o.paid : !r.str("state").equals("2") || o.paid;
            if (o.user == u.id && wanted) list.add(order(r, o));
        }
        return ok("Data", m("Order", list));
    }

    private static Store.Order payable(Req r) {
        Store.Order o = findOrder(r, r.user());
        if (o.paid) throw new Req.Failure("订单已支付");
        return o;
    }

    /** Pay parameters for the provider's SDK; the order stays unpaid until the provider confirms. */
    private static Object aliPay(Req r) {
        Store.Order o = payable(r);
        return ok("Data", "app_id=anquan&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + Store.money(o.pay)
                + "&sign=" + Integer.toHexString((o.id + o.pay).hashCode()));
    }

    private static Object weiXinPay(Req r) {
        Store.Order o = payable(r);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return ok("Data", m("appid", "wxanquan", "partnerid", "anquan", "prepayid", "wx" + o.id, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((o.id + nonce).hashCode()).toUpperCase(), "OrderId", o.id, "PayCash", Store.money(o.pay)));
    }

    private static Object coupons(Req r) {
        Store.User u = r.user();
        Map<String, Object> data = m("WeiShiYong", new ArrayList<>(), "YiShiYong", new ArrayList<>(), "YiGuoQi", new ArrayList<>());
        for (Store.Coupon c : r.store.coupons) {
            if (c.user != u.id) continue;
            String name = Store.number(c.full) > 0 ? "满" + c.full + "减" + c.minus : "无门槛减" + c.minus;
            @SuppressWarnings("unchecked")
            List<Object> group = (List<Object>) data.get(r.store.couponState(c));
            group.add(m("YouHuiJuanId", String.valueOf(c.id), "ManKeYong", c.full, "Jian", c.minus, "YouXiaoQi", c.expires, "Name", name));
        }
        return ok("Data", data);
    }

    /** The new-user coupon, once per user. */
    private static Object newUserCoupon(Req r) {
        Store.User u = r.user();
        if (u.gotNewUserCoupon) return fail("您已领取过新人优惠券");
        Store.CouponTemplate t = r.store.newUserCoupon;
        Store.Coupon c = new Store.Coupon();
        c.id = r.store.newId();
        c.user = u.id;
        c.full = t.full;
        c.minus = t.minus;
        c.expires = Store.format(new Date(System.currentTimeMillis() + t.days * 86400000L));
        r.store.coupons.add(c);
        u.gotNewUserCoupon = true;
        return ok();
    }
}
