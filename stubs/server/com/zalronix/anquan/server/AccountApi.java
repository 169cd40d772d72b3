// Test-scope replacement for the app's server: accounts, sessions, SMS codes, profile, addresses,
// feedback, agreement, update check, sign-in and invite codes, study time and the report page.
package com.zalronix.anquan.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.zalronix.anquan.server.Req.fail;
import static com.zalronix.anquan.server.Req.m;
import static com.zalronix.anquan.server.Req.ok;

final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(AnquanServer.Routes r) {
        r.on("Android.WangXiaoV2.Login", AccountApi::login);
        r.on("JingJiShiApi.ShiProductV2.DiSanFang", AccountApi::thirdPartyLogin);
        r.on("AnQuanApi.Product.GetJiaoYanMa", AccountApi::sendSmsCode);
        r.on("AnQuanApi.Product.Register", AccountApi::registerUser);
        r.on("AnQuanApi.Product.FindPassWord", AccountApi::findPassword);
        r.on("Android.Auth.ChangePassword", AccountApi::changeForgotten);
        r.on("Android.Auth.GetAuthKey", AccountApi::authKey);
        r.on("Android.Auth.CancelAccount", AccountApi::cancelAccount);
        r.on("AnQuanApi.UserInfoApi.GetUserInfor", AccountApi::userInfo);
        r.on("AnQuanApi.UserInfoApi.EditUserInfo", AccountApi::editUserInfo);
        r.on("AnQuanApi.UserInfoApi.SaveUserHeadImage", AccountApi::headImage);
        r.on("AnQuanApi.UserInfoApi.UpdateUserPwd", AccountApi::updatePassword);
        r.on("AnQuanApi.UserInfoApi.UpdateUserMobile", AccountApi::updateMobile);
        r.on("AnQuanApi.UserInfoApi.ConfirmThePassword", AccountApi::confirmPassword);
        r.on("AnQuanApi.UserInfoApi.GetAddressList", AccountApi::addressList);
        r.on("AnQuanApi.UserInfoApi.AddEditAddress", AccountApi::addEditAddress);
        r.on("AnQuanApi.UserInfoApi.DeleteAddress", AccountApi::deleteAddress);
        r.on("AnQuanApi.UserInfoApi.SetDefaultAddress", AccountApi::defaultAddress);
        r.on("AnQuanApi.UserInfoApi.GetCityData", AccountApi::cities);
        r.on("AnQuanApi.UserInfoApi.AddYiJianFanKui", AccountApi::feedback);
        r.on("Common.Users.AgreementApp", AccountApi::agree);
        r.on("Common.Users.GetIsAgreeApp", AccountApi::isAgreed);
        r.on("Common.app.AppUpdate", AccountApi::update);
        r.on("AnQuanApi.UserInfoApi.GetXueXiShiChang", AccountApi::studyTime);
        r.on("AnQuanApi.UserInfoApiV2.GetStudyInfor", AccountApi::studyInfo);
        r.on("AnQuanApi.TiKuV2.GetXueXiBaoGaoUrl", AccountApi::reportUrl);
        r.on("AnQuanApi.UserInfoApiV2.IsQianDao", AccountApi::isSignedIn);
        r.on("AnQuanApi.UserInfoApiV2.QianDao", AccountApi::signIn);
        r.on("AnQuanApi.UserInfoApiV2.UseYaoQingMa", AccountApi::useInviteCode);
    }

    private static Object login(Req r) {
        Store.User u = r.store.userByMobile(r.str("UserName"));
        if (u == null) return fail("该账号未注册");
        if (u.password.isEmpty() || !u.password.equals(r.str("Password"))) return fail("用户名或密码错误");
        String key = r.store.issueKey(u);
        return ok("ResultData", m("AuthKey", key, "UserGroupId", String.valueOf(u.id), "LoginCount", u.loginCount,
                "Mobile", u.mobile, "NickName", u.nickName));
    }

    private static Object thirdPartyLogin(Req r) {
        String type = r.str("OpenType"), openId = r.str("OpenId");
        if (openId.isEmpty()) return fail("授权失败");
        Store.User u = null;
        for (Store.User x : r.store.users) {
            if (x.openId.equals(openId) && x.openType.equals(type)) u = x;
        }
        if (u == null) {
            u = new Store.User();
            u.id = r.store.newId();
            u.openType = type;
            u.openId = openId;
            u.nickName = "学员" + u.id;
            u.inviteCode = "AQ" + u.id;
            r.store.users.add(u);
        }
        String key = r.store.issueKey(u);
        return ok("Data", m("Mobile", u.mobile, "PassWord", u.password, "LoginCount", u.loginCount, "AuthKey", key,
                "YuanXiaoId", "0", "UserGroupId", u.id));
    }

    /** Type 6 registers (the phone must be new); 2 and 7 are for an existing account. */
    private static Object sendSmsCode(Req r) {
        String phone = r.str("Mobile"), type = r.str("Type");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        boolean exists = r.store.userByMobile(phone) != null;
        if (type.equals("6") && exists) return fail("该手机号已注册");
        if ((type.equals("2") || type.equals("7")) && !exists) return fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.smsCodes.put(phone, code);
        return ok();
    }

    private static void checkCode(Req r, String phone, String code) {
        if (code.isEmpty() || !code.equals(r.store.smsCodes.get(phone))) throw new Req.Failure("验证码错误");
        r.store.smsCodes.remove(phone);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Req.Failure("密码不能少于6位");
    }

    private static Object registerUser(Req r) {
        String phone = r.str("Mobile"), password = r.str("PassWord");
        if (r.store.userByMobile(phone) != null) return fail("该手机号已注册");
        checkPassword(password);
        checkCode(r, phone, r.str("JiaoYanMa"));
        Store.User u = null;
        for (Store.User x : r.store.users) {
            if (r.has("OpenId") && x.openId.equals(r.str("OpenId")) && x.mobile.isEmpty()) u = x;
        }
        if (u == null) {
            u = new Store.User();
            u.id = r.store.newId();
            u.nickName = "学员" + u.id;
            u.inviteCode = "AQ" + u.id;
            u.openType = r.str("OpenType");
            u.openId = r.str("OpenId");
            r.store.users.add(u);
        }
        u.mobile = phone;
        u.password = password;
        return ok();
    }

    private static Object findPassword(Req r) {
        Store.User u = r.store.userByMobile(r.str("Mobile"));
        if (u == null) return fail("该手机号未注册");
        checkPassword(r.str("PassWord"));
        checkCode(r, u.mobile, r.str("JiaoYanMa"));
        u.password = r.str("PassWord");
        return ok();
    }

    /** The Android.Auth reply style: errCode "200" and Message on success, another errCode otherwise. */
    private static Object changeForgotten(Req r) {
        Store.User u = r.store.userByMobile(r.str("UserName"));
        try {
            if (u == null) throw new Req.Failure("该手机号未注册");
            checkPassword(r.str("Password"));
            checkCode(r, u.mobile, r.str("XiaoYanMa"));
        } catch (Req.Failure f) {
            return m("Result", "false", "ErrMsg", f.getMessage(), "errCode", "400", "Message", f.getMessage());
        }
        u.password = r.str("Password");
        return m("Result", "true", "ErrMsg", "", "errCode", "200", "Message", "密码修改成功");
    }

    /** The account of the session, with the type-7 code sent to its phone: removed with its sessions (Auth reply style). */
    private static Object cancelAccount(Req r) {
        Store.User u;
        try {
            u = r.user();
            if (!u.mobile.equals(r.str("UserName"))) throw new Req.Failure("手机号与账号不符");
            checkCode(r, u.mobile, r.str("XiaoYanMa"));
        } catch (Req.Failure f) {
            return m("Result", "false", "ErrMsg", f.getMessage(), "errCode", "400", "Message", f.getMessage());
        }
        r.store.users.remove(u);
        r.store.sessions.values().removeIf(x -> x == u);
        return m("Result", "true", "ErrMsg", "", "errCode", "200", "Message", "账号已注销");
    }

    private static Object authKey(Req r) {
        Store.User u = r.user();
        if (r.has("UserName") && !r.str("UserName").equals(u.mobile)) return fail(Req.SESSION_EXPIRED);
        return ok("Data", m("AuthKey", r.str("UserAuthKey"), "UserGroupId", String.valueOf(u.id)));
    }

    private static Object userInfo(Req r) {
        Store.User u = r.user();
        return ok("Data", m("UserId", u.id, "UserGroupId", String.valueOf(u.id), "Mobile", u.mobile, "NickName", u.nickName,
                "HeadImg", u.headImg, "Sex", u.sex, "XueLi", u.xueLi, "WorkNianXian", u.workYears,
                "LoginCount", u.loginCount, "YaoQingMa", u.inviteCode));
    }

    private static Object editUserInfo(Req r) {
        Store.User u = r.user();
        if (r.has("NickName")) u.nickName = r.str("NickName");
        if (r.has("XueLi")) u.xueLi = r.str("XueLi");
        if (r.has("Sex")) u.sex = r.str("Sex");
        if (r.has("WorkNianXian")) u.workYears = r.str("WorkNianXian");
        return ok();
    }

    /** UImg is a part of its own, beside req; the head image is then served under img/. */
    private static Object headImage(Req r) {
        Store.User u = r.user();
        if (r.part("UImg").isEmpty()) return fail("请选择头像");
        u.headImg = r.url("img/head" + u.id + "-" + Integer.toHexString(r.part("UImg").hashCode()) + ".png");
        return ok("Data", m("HeadImg", u.headImg));
    }

    private static Object updatePassword(Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.str("OrginPwd"))) return fail("原密码错误");
        if (!r.str("NewPwd").equals(r.str("ConfirmPwd"))) return fail("两次输入的密码不一致");
        checkPassword(r.str("NewPwd"));
        u.password = r.str("NewPwd");
        return ok();
    }

    private static Object updateMobile(Req r) {
        Store.User u = r.user();
        String phone = r.str("Mobile");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (r.store.userByMobile(phone) != null) return fail("该手机号已被绑定");
        checkCode(r, phone, r.str("Code"));
        u.mobile = phone;
        return ok();
    }

    private static Object confirmPassword(Req r) {
        Store.User u = r.user();
        return u.password.equals(r.str("Password")) ? ok() : fail("密码错误");
    }

    private static Store.Address address(Req r, Store.User u) {
        for (Store.Address a : r.store.addresses) {
            if (a.user == u.id && a.id == r.num("TableId")) return a;
        }
        throw new Req.Failure("地址不存在");
    }

    private static void makeDefault(Req r, Store.Address chosen) {
        for (Store.Address a : r.store.addresses) {
            if (a.user == chosen.user) a.isDefault = a == chosen;
        }
    }

    private static Object addressList(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Address a : r.store.addresses) {
            if (a.user == u.id) {
                list.add(m("TableId", a.id, "XingMing", a.name, "Mobile", a.mobile, "Address", a.address,
                        "Province", a.province, "City", a.city, "IsDefault", a.isDefault ? "1" : "0"));
            }
        }
        return ok("Data", list);
    }

    /** No TableId (or 0) adds an address, else the user's address with that id is edited. */
    private static Object addEditAddress(Req r) {
        Store.User u = r.user();
        if (!r.has("XingMing") || !r.has("Mobile") || !r.has("Address")) return fail("请填写完整的收货信息");
        Store.Address a;
        if (r.num("TableId") == 0) {
            a = new Store.Address();
            a.id = r.store.newId();
            a.user = u.id;
            r.store.addresses.add(a);
        } else {
            a = address(r, u);
        }
        a.name = r.str("XingMing");
        a.mobile = r.str("Mobile");
        a.address = r.str("Address");
        a.province = r.str("Province");
        a.city = r.str("City");
        if (r.str("IsDefault").equals("1")) makeDefault(r, a);
        return ok("Data", m("TableId", a.id));
    }

    private static Object deleteAddress(Req r) {
        r.store.addresses.remove(address(r, r.user()));
        return ok();
    }

    private static Object defaultAddress(Req r) {
        Store.Address a = address(r, r.user());
        if (r.str("IsDefault").equals("0")) a.isDefault = false;
        else makeDefault(r, a);
        return ok();
    }

    private static Object cities(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.City c : r.store.cities) {
            List<Object> cities = new ArrayList<>();
            for (String name : c.cities) cities.add(m("City", name));
            list.add(m("Province", c.province, "CityList", cities));
        }
        return ok("Data", list);
    }

    private static Object feedback(Req r) {
        Store.User u = r.user();
        if (!r.has("ContentYiJian")) return fail("请输入反馈内容");
        r.store.feedback.add(new String[]{String.valueOf(u.id), r.str("ContentYiJian"), r.str("SourceId"), Store.now()});
        return ok("ErrMsg", "反馈成功");
    }

    /** Reading the agreement with a session records that the user accepted it. */
    private static Object agree(Req r) {
        Store.User u = r.optUser();
        if (u != null) u.agreed = true;
        Store.Agreement a = r.store.agreement;
        return ok("Data", m("Title", a.title, "Version", a.version, "Content", a.content, "Url", r.url("page/agreement.html")));
    }

    private static Object isAgreed(Req r) {
        Store.User u = r.optUser();
        return ok("Data", m("IsAgree", u != null && u.agreed ? "1" : "0", "Version", r.store.agreement.version));
    }

    private static Object update(Req r) {
        Store.App a = r.store.app;
        return ok("ResultData", m("VersionCode", a.versionCode, "VersionName", a.versionName, "UpdateMessage", a.message,
                "ApkUrl", r.url(a.apk), "ApkSignature", "", "IsForce", "0"));
    }

    /** Study seconds of a day: course time reported by the player plus time spent in handed-in papers. */
    static int studySeconds(Store s, Store.User u, String day) {
        int seconds = s.studySeconds.getOrDefault(u.id + ":" + day, 0);
        for (Store.Record rec : s.records) {
            if (rec.user == u.id && rec.handIn.startsWith(day)) seconds += rec.spent;
        }
        return seconds;
    }

    private static Object studyTime(Req r) {
        Store.User u = r.user();
        List<Object> week = new ArrayList<>();
        int total = 0;
        for (int i = 6; i >= 0; i--) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - i * 86400000L));
            int minutes = studySeconds(r.store, u, day) / 60;
            total += minutes;
            week.add(m("Date", day.substring(5), "ShiChang", String.valueOf(minutes)));
        }
        return ok("Data", m("QiTianXueXiList", week, "QiTianShiChang", String.valueOf(total),
                "JinRiShiChang", String.valueOf(studySeconds(r.store, u, Store.today()) / 60)));
    }

    private static Map<String, Object> stats(Store s, Store.User u) {
        int right = 0, wrong = 0, exams = 0, seconds = 0;
        for (Store.Record rec : s.records) {
            if (rec.user == u.id && !rec.saved) {
                right += rec.right;
                wrong += rec.wrong;
                exams++;
            }
        }
        for (Map.Entry<String, Integer> e : s.studySeconds.entrySet()) {
            if (e.getKey().startsWith(u.id + ":")) seconds += e.getValue();
        }
        for (Store.Record rec : s.records) {
            if (rec.user == u.id) seconds += rec.spent;
        }
        int rate = right + wrong == 0 ? 0 : right * 100 / (right + wrong);
        return m("ZuoTiShu", String.valueOf(s.answered(u).size()), "ZhengQueLv", rate + "%",
                "KaoShiCiShu", String.valueOf(exams), "XueXiShiChang", String.valueOf(seconds / 60),
                "QianDaoTianShu", String.valueOf(u.signDays.size()));
    }

    private static Object studyInfo(Req r) {
        return ok("Data", stats(r.store, r.user()));
    }

    private static Object reportUrl(Req r) {
        Store.User u = r.user();
        String url = r.url("report/" + u.id + ".html");
        return ok("BaoGaoUrl", url, "BaoGaoFenXiangUrl", url + "?share=1");
    }

    /** The HTML pages the server names: report/<user>.html shows the user's figures; news, agreement and privacy their texts. */
    static String page(Store s, String path) {
        StringBuilder body = new StringBuilder();
        if (path.startsWith("/report/")) {
            Store.User u = s.userById((int) Store.number(path.substring(8, path.length() - 5)));
            if (u == null) return null;
            body.append("<h1>学习报告</h1>");
            for (Map.Entry<String, Object> e : stats(s, u).entrySet()) {
                body.append("<p>").append(e.getKey()).append(": ").append(e.getValue()).append("</p>");
            }
        } else {
            Store.News n = path.matches("/page/news\\d+\\.html") ? s.newsItem((int) Store.number(path.replaceAll("\\D", ""))) : null;
            String[] text = n != null ? new String[]{n.title, n.source + " " + n.time, n.content}
                    : path.equals("/page/agreement.html") ? new String[]{s.agreement.title, s.agreement.content}
                    : path.equals("/page/privacy.html") ? new String[]{"隐私政策", s.privacy} : new String[]{path.substring(1)};
            body.append("<h1>").append(text[0]).append("</h1>");
            for (int i = 1; i < text.length; i++) body.append("<p>").append(text[i]).append("</p>");
        }
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static int streak(Store.User u) {
        int days = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        while (u.signDays.contains(f.format(new Date(System.currentTimeMillis() - days * 86400000L)))) days++;
        return days;
    }

    private static Object isSignedIn(Req r) {
        Store.User u = r.user();
        boolean signed = u.signDays.contains(Store.today());
        return m("Result", signed ? "true" : "false", "ErrMsg", signed ? "今日已签到" : "今日未签到",
                "Data", m("LianXuTianShu", String.valueOf(streak(u)), "QianDaoTianShu", String.valueOf(u.signDays.size())));
    }

    private static Object signIn(Req r) {
        Store.User u = r.user();
        if (!u.signDays.add(Store.today())) return fail("今日已签到");
        return m("Result", "true", "ErrMsg", "签到成功，已连续签到" + streak(u) + "天",
                "Data", m("LianXuTianShu", String.valueOf(streak(u)), "QianDaoTianShu", String.valueOf(u.signDays.size())));
    }

    private static Object useInviteCode(Req r) {
        Store.User u = r.user();
        String code = r.str("YaoQingMa");
        if (code.isEmpty()) return fail("请输入邀请码");
        if (!u.usedInvite.isEmpty()) return fail("您已使用过邀请码");
        if (code.equalsIgnoreCase(u.inviteCode)) return fail("不能使用自己的邀请码");
        for (Store.User inviter : r.store.users) {
            if (inviter.inviteCode.equalsIgnoreCase(code)) {
                u.usedInvite = inviter.inviteCode;
                r.store.notify(inviter, 1, "邀请成功", u.nickName + "使用了您的邀请码");
                return ok();
            }
        }
        return fail("邀请码不存在");
    }
}
