// Test-only stand-in for the canteen web service: login, companies, projects, passwords, SMS codes and small extras.
package com.syviren.backend;

import com.syviren.backend.State.Customer;
import com.syviren.backend.State.User;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.syviren.backend.Call.fail;
import static com.syviren.backend.Call.m;

final class AccountOps {
    private static final long CODE_TTL = 10 * 60 * 1000L;

    private AccountOps() {
    }

    static Call noSessionUrl(Call c) {
        return c.st.portalUrl == null ? c.db(0, "url_table", List.of()) : c.db(1, "url_table", List.of(m("url", c.st.portalUrl)));
    }

    static Call allLoginByMobile(Call c) {
        List<User> us = new ArrayList<>();
        for (User u : c.st.users) if (u.mobile.equals(c.s("apiuser")) && u.pwd.equals(c.p.get("pwd"))) us.add(u);
        if (us.isEmpty()) throw fail(2, "手机号或密码有误");
        return c.list(companies(c.st, us));
    }

    static Call allLogin(Call c) {
        List<User> us = new ArrayList<>();
        for (User u : c.st.users)
            if (u.mobile.equals(c.s("mobile")) && (c.s("domain").isEmpty() || c.st.customer(u.custid).domain.equals(c.s("domain")))) us.add(u);
        if (us.isEmpty()) throw fail(2, "手机号或密码有误");
        return c.list(companies(c.st, us));
    }

    static Call allLoginForForget(Call c) {
        List<User> us = byMobile(c.st, c.s("apiuser"));
        if (us.isEmpty()) throw fail(4, "该手机号未注册");
        return c.list(companies(c.st, us));
    }

    private static List<Object> companies(State st, List<User> us) {
        Set<String> ids = new LinkedHashSet<>();
        for (User u : us) ids.add(u.custid);
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            Customer cu = st.customer(id);
            list.add(m("webservieurl", "{base}", "groupurl", "{base}", "qmobileurl", "{base}qmobile/", "webserviename", "Services.asmx",
                    "qmobilelogin", "{base}qmobile/validlogin.aspx", "custid", cu.custid, "custname", cu.custname, "token", "",
                    "app2pcpushUrl", "", "download_date", ""));
        }
        return list;
    }

    private static List<User> byMobile(State st, String mobile) {
        List<User> us = new ArrayList<>();
        for (User u : st.users) if (u.mobile.equals(mobile)) us.add(u);
        return us;
    }

    private static User byMobile(State st, String mobile, String custid) {
        for (User u : byMobile(st, mobile)) if (u.custid.equals(custid)) return u;
        throw fail(4, "该手机号未注册");
    }

    static Call login(Call c) {
        String custid = c.s("custid");
        User user = null;
        for (User u : byMobile(c.st, c.s("mobile")))
            if (user == null && u.pwd.equals(c.p.get("pwd")) && (custid.isEmpty() || custid.equals("0") || u.custid.equals(custid))) user = u;
        if (user == null) throw fail(2, "手机号或密码有误");
        Customer cu = c.st.customer(user.custid);
        return c.list(List.of(m("token", c.st.issueToken(user), "remaind_days", cu.remaind_days, "mobile", user.mobile, "pwd", user.pwd,
                "modules", user.modules, "system_type", user.system_type, "head_url", user.head_url, "staff_name", user.staff_name,
                "organ_id", user.organ_id, "organ_name", user.organ_name, "QmobileUrl", "{base}qmobile/", "WebserviceName", "Services.asmx",
                "WebserviceUrl", "{base}", "appid", user.appid, "GroupUser", "0", "custid", user.custid, "domain", cu.domain,
                "yingjiVideo", "", "QmobileLogin", "{base}qmobile/validlogin.aspx", "staff_id", user.staff_id)));
    }

    static Call projects(Call c) {
        List<Object> list = new ArrayList<>();
        for (State.Project p : c.st.projects) if (c.user.projects.contains(p.projectid)) list.add(p);
        return c.list(list);
    }

    static Call updatePassword(Call c) {
        if (!c.user.pwd.equals(c.p.get("oldpwd"))) throw fail(2, "原密码错误");
        if (c.s("newpwd").length() < 6) throw fail(4, "新密码不能少于6位");
        c.user.pwd = c.s("newpwd");
        return c;
    }

    static Call userEmail(Call c) {
        User u = byMobile(c.st, c.s("mobile"), c.s("custid"));
        return c.db(1, "reset_table", List.of(m("UserId", u.staff_id, "user_email", u.email, "custid", u.custid, "staffid", u.staff_id)));
    }

    static Call sendCode(Call c) {
        boolean register = "用户注册".equals(c.s("msg"));
        if (!c.s("mobile").matches("1\\d{10}")) throw fail(4, "手机号格式错误");
        if (!register) byMobile(c.st, c.s("mobile"), c.s("custid"));
        State.VCode v = new State.VCode();
        v.token = State.randomHex(16);
        v.mobile = c.s("mobile");
        v.custid = c.s("custid");
        v.code = c.st.code();
        v.purpose = register ? "register" : "password";
        v.expires = System.currentTimeMillis() + CODE_TTL;
        c.st.codes.add(v);
        return c.list(List.of(m("token", v.token, "custid", v.custid)));
    }

    static Call checkCode(Call c) {
        String token = c.p.get("token");
        State.VCode v = null;
        for (State.VCode x : c.st.codes) if (token != null && token.equals(x.token)) v = x;
        if (v == null && token != null && c.st.tokens.containsKey(token))
            for (State.VCode x : c.st.codes) if ("wallet".equals(x.purpose) && c.st.tokens.get(token).equals(x.staff_id)) v = x;
        if (v == null) throw fail(8, "请先获取验证码");
        if (System.currentTimeMillis() > v.expires) throw fail(8, "验证码已过期，请重新获取");
        String key = c.s("Md5Key"), nonce = c.p.get("nonce");
        if (!key.equals(Md5.hex(token + nonce + v.code)) && !key.equals(Md5.hex(nonce + token + v.code))) throw fail(8, "验证码错误");
        v.verified = true;
        return c;
    }

    static State.VCode verified(State st, String purpose, String mobile, String custid, String staffId) {
        for (State.VCode v : st.codes)
            if (v.verified && v.purpose.equals(purpose) && System.currentTimeMillis() <= v.expires
                    && (mobile == null || v.mobile.equals(mobile) && v.custid.equals(custid)) && (staffId == null || staffId.equals(v.staff_id)))
                return v;
        throw fail(8, "请先完成短信验证");
    }

    static Call resetPassword(Call c) {
        User u = byMobile(c.st, c.s("mobile"), c.s("custid"));
        if (!c.s("staffid").isEmpty() && !c.s("staffid").equals(u.staff_id)) throw fail(4, "账号信息不匹配");
        if (c.s("pwd").length() < 6) throw fail(4, "新密码不能少于6位");
        c.st.codes.remove(verified(c.st, "password", u.mobile, u.custid, null));
        u.pwd = c.s("pwd");
        c.st.revokeAll(u, "密码已修改，请重新登录");
        return c;
    }

    static Call trial(Call c) {
        if (c.s("username").isEmpty() || c.s("companyname").isEmpty() || !c.s("mobile").matches("1\\d{10}"))
            throw fail(4, "请填写完整的申请信息");
        for (State.Trial t : c.st.trials) if (t.mobile.equals(c.s("mobile"))) throw fail(5, "该手机号已提交过试用申请");
        State.Trial t = new State.Trial();
        t.username = c.s("username");
        t.companyname = c.s("companyname");
        t.mobile = c.s("mobile");
        t.custid = c.s("custid");
        t.msg = c.s("msg");
        t.domainname = c.s("domainname");
        t.record_date = State.now();
        c.st.trials.add(t);
        return c.list(List.of(m("dt", List.of(t))));
    }

    static Call pushTag(Call c) {
        State.PushTag t = new State.PushTag();
        t.phonetoken = c.s("phonetoken");
        t.staff_id = c.user.staff_id;
        t.projectid = c.s("projectid");
        t.push_tag = "st_" + c.user.custid + "_" + c.user.staff_id;
        c.st.pushTags.removeIf(x -> x.phonetoken.equals(t.phonetoken) && x.staff_id.equals(t.staff_id));
        c.st.pushTags.add(t);
        return c.list(List.of(m("push_tag", t.push_tag)));
    }

    static Call deletePushTag(Call c) {
        int before = c.st.pushTags.size();
        c.st.pushTags.removeIf(x -> x.staff_id.equals(c.user.staff_id));
        return c.str(String.valueOf(before - c.st.pushTags.size()));
    }

    static Call version(Call c) {
        return c.list(List.of(c.st.version));
    }

    static Call message(Call c) {
        for (State.Message msg : c.st.messages)
            if (msg.id == c.i("id") && c.user.projects.contains(msg.projectid))
                return c.db(1, "type", 1, "type_name", msg.title, "timenext", msg.record_date, "Table1",
                        List.of(m("id", msg.id, "eva_tname", msg.title, "eva_content", msg.content, "record_date", msg.record_date)));
        throw fail(4, "消息不存在");
    }

    static Call banners(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : c.st.banners)
            if (!b.containsKey("projectid") || String.valueOf(b.get("projectid")).equals(c.s("projectid"))) list.add(b);
        return c.db(list.size(), "image_table", list);
    }

    static Call payConfig(Call c) {
        return c.list(List.of(c.st.appPayConfig));
    }
}
