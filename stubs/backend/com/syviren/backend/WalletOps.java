// Test-only stand-in for the canteen web service: the virtual wallet, its pay password, order payment and pay codes.
package com.syviren.backend;

import com.syviren.backend.State.Order;
import com.syviren.backend.State.PayCode;
import com.syviren.backend.State.Wallet;
import com.syviren.backend.State.WalletRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.syviren.backend.Call.fail;
import static com.syviren.backend.Call.m;

final class WalletOps {
    private static final long CHECK_TTL = 5 * 60 * 1000L;
    private static final long CODE_TTL = 5 * 60 * 1000L;

    private WalletOps() {
    }

    private static Map<String, Object> walletItem(State st, Wallet w) {
        BigDecimal spent = BigDecimal.ZERO;
        int n = 0;
        for (WalletRecord r : st.walletRecords) {
            if (r.wallet_id != w.wallet_id) continue;
            n++;
            if (r.kind == 3) spent = spent.add(r.amount);
        }
        return m("wallet_id", w.wallet_id, "wallet_yue", State.money(w.balance), "has_pwd", w.payPwd == null ? 0 : 1,
                "cnt", String.valueOf(n), "happen_jine", State.money(spent));
    }

    private static Wallet own(Call c) {
        for (Wallet w : c.st.wallets) if (w.wallet_id == c.i("id") && w.staff_id.equals(c.user.staff_id)) return w;
        throw fail(4, "钱包不存在");
    }

    private static String newPwd(Call c) {
        if (!c.s("pwd").matches("\\d{6}")) throw fail(4, "支付密码须为6位数字");
        return c.s("pwd");
    }

    static Call wallet(Call c) {
        return c.db(1, "my_wallet", List.of(walletItem(c.st, c.st.walletFor(c.user, c.s("projectId")))));
    }

    static Call setPwd(Call c) {
        Wallet w = own(c);
        String pwd = newPwd(c);
        if ("找回密码".equals(c.s("keytxt"))) c.st.codes.remove(AccountOps.verified(c.st, "wallet", null, null, c.user.staff_id));
        else if (w.payPwd != null) throw fail(5, "支付密码已设置");
        w.payPwd = pwd;
        return c;
    }

    static Call modifyPwd(Call c) {
        Wallet w = own(c);
        if (w.payPwd == null) throw fail(7, "未设置支付密码");
        if (!w.payPwd.equals(c.s("oldpwd"))) throw fail(7, "原支付密码错误");
        w.payPwd = newPwd(c);
        return c;
    }

    static Call checkPwd(Call c) {
        Wallet w = c.st.walletFor(c.user, c.s("projectid"));
        if (w.payPwd == null) throw fail(7, "未设置支付密码");
        if (!w.payPwd.equals(c.s("pwd"))) throw fail(7, "支付密码错误");
        w.pwdCheckedAt = System.currentTimeMillis();
        return c;
    }

    static Call sendCode(Call c) {
        if (!c.s("mobile").equals(c.user.mobile)) throw fail(4, "手机号与当前账号不符");
        State.VCode v = new State.VCode();
        v.mobile = c.user.mobile;
        v.custid = c.user.custid;
        v.staff_id = c.user.staff_id;
        v.code = c.st.code();
        v.purpose = "wallet";
        v.expires = System.currentTimeMillis() + 10 * 60 * 1000L;
        c.st.codes.add(v);
        return c;
    }

    private static WalletRecord debit(State st, Wallet w, BigDecimal amount, String method, String place, String code, String who) {
        if (w.balance.compareTo(amount) < 0) throw fail(7, "余额不足");
        w.balance = w.balance.subtract(amount);
        WalletRecord r = new WalletRecord();
        r.id = st.next();
        r.wallet_id = w.wallet_id;
        r.kind = 3;
        r.pay_method = method;
        r.Restaurant_name = place;
        r.pay_code = code;
        r.amount = amount;
        r.remain = w.balance;
        r.record_date = State.now();
        r.record_staffname = who;
        st.walletRecords.add(r);
        return r;
    }

    static Call pay(Call c) {
        Order o = c.st.order(c.s("ordernumber"));
        if (o == null || !o.staff_id.equals(c.user.staff_id)) throw fail(4, "订单不存在");
        if (o.paid) throw fail(5, "订单已支付");
        if (OrderOps.overdue(o)) {
            OrderOps.closeOverTime(c);
            throw fail(5, "订单已超时关闭");
        }
        if (o.order_state != 0) throw fail(5, "订单已取消");
        Wallet w = c.st.walletFor(c.user, o.projectid);
        if (w.payPwd == null) throw fail(7, "请先设置支付密码");
        if (System.currentTimeMillis() - w.pwdCheckedAt > CHECK_TTL) throw fail(7, "请先验证支付密码");
        WalletRecord r = debit(c.st, w, o.money, "虚拟钱包", c.st.restaurant(o.restaurant_id).Restaurant_name, o.order_number, c.user.staff_name);
        r.order_number = o.order_number;
        r.memo = "外卖订单";
        w.pwdCheckedAt = 0;
        o.paid = true;
        o.order_state = 1;
        o.pay_date = r.record_date;
        return c.str(o.order_number);
    }

    private static List<Object> recordItems(List<WalletRecord> list) {
        List<Object> items = new ArrayList<>();
        for (WalletRecord r : list)
            items.add(m("pay_method", r.pay_method, "Restaurant_name", r.Restaurant_name, "zhifu_money", State.money(r.amount),
                    "pay_code", r.pay_code, "pay_codedate", r.record_date, "pay_wcdate", r.record_date,
                    "happen_jine", (r.kind == 3 ? r.amount.negate() : r.amount).doubleValue(), "remain_jine", r.remain.doubleValue(),
                    "record_date", r.record_date, "record_staffname", r.record_staffname, "res_pic", ""));
        return items;
    }

    private static List<WalletRecord> mine(Call c, boolean ordersOnly) {
        Wallet w = c.st.walletFor(c.user, c.s("projectId"));
        List<WalletRecord> list = new ArrayList<>();
        for (WalletRecord r : c.st.walletRecords)
            if (r.wallet_id == w.wallet_id && (!ordersOnly || r.order_number != null) && State.inRange(r.record_date, c.s("startDate"), c.s("endDate")))
                list.add(0, r);
        return list;
    }

    static Call records(Call c) {
        List<WalletRecord> list = mine(c, false);
        list.removeIf(r -> c.i("typeId") != 0 && r.kind != c.i("typeId"));
        return c.db(list.size(), "wallet_records", recordItems(Call.page(list, c.i("start"), c.i("limit"))));
    }

    static Call payOrders(Call c) {
        List<WalletRecord> list = mine(c, true);
        list.removeIf(r -> r.status != c.i("typeId"));
        return c.db(list.size(), "my_payorders", recordItems(Call.page(list, c.i("start"), c.i("limit"))));
    }

    static Call payCode(Call c) {
        Wallet w = own(c);
        c.st.payCodes.removeIf(p -> p.wallet_id == w.wallet_id && !p.charged);
        PayCode p = new PayCode();
        p.code = "28" + String.format("%016d", Long.parseLong(State.randomHex(7), 16) % 10000000000000000L);
        p.wallet_id = w.wallet_id;
        p.payer = c.user.staff_id;
        p.issued = System.currentTimeMillis();
        c.st.payCodes.add(p);
        return c.str(p.code).db(1, "my_wallet", List.of(walletItem(c.st, w)));
    }

    static Call scan(Call c) {
        c.merchant();
        PayCode p = null;
        for (PayCode x : c.st.payCodes) if (x.code.equals(c.s("keyTxt"))) p = x;
        if (p == null || p.charged || System.currentTimeMillis() - p.issued > CODE_TTL) throw fail(7, "付款码无效或已过期");
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.s("total"));
        } catch (NumberFormatException e) {
            throw fail(4, "金额格式错误");
        }
        if (amount.signum() <= 0) throw fail(4, "金额格式错误");
        Wallet w = null;
        for (Wallet x : c.st.wallets) if (x.wallet_id == p.wallet_id) w = x;
        WalletRecord r = debit(c.st, w, amount, "付款码", c.user.staff_name, p.code, c.user.staff_name);
        r.memo = c.s("memo");
        p.charged = true;
        p.amount = amount;
        p.memo = c.s("memo");
        p.merchant = c.user.staff_id;
        p.merchant_name = c.user.staff_name;
        p.record_date = r.record_date;
        return c.str(p.code);
    }

    private static Map<String, Object> payInfo(State st, PayCode p) {
        return m("happen_jine", p.amount.doubleValue(), "happen_memo", p.memo, "record_date", p.record_date,
                "cust_name", st.user(p.payer).staff_name, "merchant_name", p.merchant_name, "pay_code", p.code);
    }

    static Call checkPayCode(Call c) {
        Wallet w = own(c);
        for (PayCode p : c.st.payCodes)
            if (p.wallet_id == w.wallet_id && p.code.equals(c.s("keytxt")))
                return p.charged ? c.str("1").db(1, "pay_table", List.of(payInfo(c.st, p))) : c.str("0").db(0, "pay_table", List.of());
        throw fail(4, "付款码不存在");
    }

    static Call payCodeRecords(Call c) {
        List<Object> list = new ArrayList<>();
        for (PayCode p : c.st.payCodes)
            if (p.charged && (c.user.staff_id.equals(p.payer) || c.user.staff_id.equals(p.merchant))
                    && State.inRange(p.record_date, c.s("startDate"), c.s("endDate"))
                    && (p.memo + c.st.user(p.payer).staff_name + p.code).contains(c.s("keyTxt")))
                list.add(0, payInfo(c.st, p));
        return c.db(list.size(), "pay_info", Call.page(list, c.i("start"), c.i("limit")));
    }
}
