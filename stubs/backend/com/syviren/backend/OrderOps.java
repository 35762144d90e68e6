// Test-only stand-in for the canteen web service: takeout orders, their processing by staff, reviews and delivery addresses.
package com.syviren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syviren.backend.State.Address;
import com.syviren.backend.State.Dish;
import com.syviren.backend.State.Eval;
import com.syviren.backend.State.MenuLine;
import com.syviren.backend.State.Order;
import com.syviren.backend.State.OrderLine;
import com.syviren.backend.State.Restaurant;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.syviren.backend.Call.fail;
import static com.syviren.backend.Call.m;

final class OrderOps {
    private OrderOps() {
    }

    static Call save(Call c) {
        State st = c.st;
        JsonArray infos = c.arr("orderList");
        if (infos.size() == 0 || !infos.get(0).isJsonObject()) throw fail(4, "订单信息为空");
        JsonObject info = infos.get(0).getAsJsonObject();
        Restaurant r = null;
        Map<Integer, Integer> perLine = new LinkedHashMap<>();
        List<OrderLine> lines = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (JsonElement e : c.arr("detailList")) {
            JsonObject d = e.getAsJsonObject();
            int qty = Call.toInt(Call.str(d, "OrderQuality"));
            if (qty <= 0) continue;
            MenuLine l = st.line(Call.toInt(Call.str(d, "DetailId")));
            if (l == null) throw fail(4, "菜品已下架");
            Dish dish = st.dish(l.dish_id);
            if (r != null && r.id != l.restaurant_id) throw fail(4, "一个订单只能包含同一餐厅的菜品");
            r = st.restaurant(l.restaurant_id);
            if (!l.date.equals(State.today())) throw fail(5, l.date.compareTo(State.today()) > 0 ? "还未到预定时间" : "已过预定时间");
            OrderLine ol = new OrderLine();
            ol.taste_id = Call.toInt(Call.str(d, "TasteId"));
            for (Object t : FoodOps.tastes(st, dish)) {
                Map<?, ?> tm = (Map<?, ?>) t;
                if (tm.get("taste_id").equals(ol.taste_id)) ol.taste_name = (String) tm.get("taste_mame");
            }
            if (!dish.dish_taste_ids.isEmpty() && ol.taste_name == null) throw fail(4, "请选择" + dish.dish_name + "的口味");
            ol.detail_id = l.detail_id;
            ol.menu_total_id = l.menu_total_id;
            ol.menu_type = l.menu_type;
            ol.dish_id = dish.dish_id;
            ol.dish_name = dish.dish_name;
            ol.dish_priceunit = l.dish_priceunit;
            ol.price = l.dish_price;
            ol.qty = qty;
            ol.date = l.date;
            lines.add(ol);
            perLine.merge(l.detail_id, qty, Integer::sum);
            money = money.add(BigDecimal.valueOf(l.dish_price).multiply(BigDecimal.valueOf(qty)));
        }
        if (lines.isEmpty()) throw fail(4, "请选择菜品");
        for (Map.Entry<Integer, Integer> e : perLine.entrySet()) {
            MenuLine l = st.line(e.getKey());
            String name = st.dish(l.dish_id).dish_name;
            if (e.getValue() > l.takeout_total - l.sold) throw fail(6, name + "余量不足");
            if (e.getValue() + st.orderedBy(c.user, l.detail_id) > l.takeout_limit) throw fail(6, name + "已达到限购");
        }
        int[] offered = {0, r.waimai, r.ziti, r.tangchi};
        int shipping = Call.toInt(Call.str(info, "ShippingMethod"));
        for (int i = 3; shipping == 0 && i >= 1; i--) if (offered[i] == 1) shipping = i;
        if (shipping < 1 || shipping > 3 || offered[shipping] != 1) throw fail(4, "该餐厅不支持此配送方式");
        Address a = null;
        for (Address x : st.addresses(c.user.staff_id)) if (x.id == Call.toInt(Call.str(info, "TakeoutAddressId"))) a = x;
        if (shipping == 1 && a == null) throw fail(4, "请选择配送地址");
        for (Map.Entry<Integer, Integer> e : perLine.entrySet()) st.line(e.getKey()).sold += e.getValue();
        Order o = new Order();
        o.order_id = st.next();
        o.order_number = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.order_id % 10000);
        o.staff_id = c.user.staff_id;
        o.staff_name = c.user.staff_name;
        o.projectid = r.projectid;
        o.restaurant_id = r.id;
        o.mobile = Call.str(info, "OrderMobile").isEmpty() ? c.user.mobile : Call.str(info, "OrderMobile");
        o.organ = Call.str(info, "OrderOrgan");
        o.memo = Call.str(info, "OrderMemo");
        o.shipping_method = shipping;
        o.scheduled_receive_time = Call.str(info, "scheduled_receive_time");
        if (a != null) {
            o.address_id = a.id;
            o.receiver_name = a.receiver_name;
            o.receiver_phone = a.receiver_phone;
            o.receiver_address = a.receiver_address;
        }
        o.record_date = State.now();
        o.money = money;
        o.lines = lines;
        st.orders.add(o);
        return c.str(o.order_number).db(1, "one_order", List.of(orderItem(st, o)));
    }

    static Map<String, Object> orderItem(State st, Order o) {
        Restaurant r = st.restaurant(o.restaurant_id);
        return m("id", o.order_id, "order_id", o.order_id, "order_number", o.order_number, "order_no", o.order_number,
                "order_mobile", o.mobile, "order_phone", o.mobile, "order_money", State.money(o.money), "order_organ", o.organ,
                "order_memo", o.memo, "menu_id", o.lines.get(0).menu_total_id, "menu_total_id", o.lines.get(0).menu_total_id,
                "menu_total_date", o.lines.get(0).date, "record_date", o.record_date, "record_staff", o.staff_id,
                "record_staffname", o.staff_name, "order_state", o.order_state, "is_pay", o.paid ? 1 : 0, "remove_tag", o.order_state == 5 ? 1 : 0,
                "remove_memo", o.remove_memo, "remove_date", o.remove_date, "remove_staffname", o.remove_staffname,
                "Restaurant_name", r.Restaurant_name, "qrcode", o.order_number, "shipping_method", o.shipping_method,
                "zhifu_money", o.money.doubleValue(), "dabao_money", "", "canju_money", "", "canju_count", 0,
                "scheduled_receive_time", o.scheduled_receive_time, "receiver_name", o.receiver_name, "receiver_phone", o.receiver_phone,
                "receiver_address", o.receiver_address, "is_from_lemon", 1, "is_default", 0, "project_id", o.projectid,
                "send_start_time", o.send_date, "has_takeout", r.waimai, "ttoday", o.record_date.startsWith(State.today()) ? 1 : 0);
    }

    static Map<String, Object> lineItem(OrderLine l) {
        return m("detail_id", l.detail_id, "menu_id", l.menu_total_id, "menu_total_id", l.menu_total_id, "dish_id", l.dish_id,
                "dish_name", l.dish_name, "dish_priceunit", l.dish_priceunit, "dish_price", l.price, "order_quality", l.qty,
                "taste_id", l.taste_id, "taste_name", l.taste_name,
                "menu_total_datetitle", l.date);
    }

    static Map<String, Object> evalItem(State st, Eval e) {
        List<String> urls = new ArrayList<>();
        for (int id : e.photos) urls.add(State.img(id));
        return m("id", e.id, "relation_id", e.detail_id, "eva_content", e.eva_content, "eva_total", e.eva_total, "eva_tname", e.taste_name,
                "record_date", e.record_date, "eva_dishs", st.dish(e.dish_id).dish_name, "headurl", "", "personname", e.personname,
                "photo_urls", String.join(",", urls), "evalphotos", String.join(",", urls));
    }

    private static boolean tab(Order o, String tab) {
        switch (tab) {
            case "0": return !o.paid && o.order_state == 0;
            case "1": return o.paid && o.order_state != 5 && o.order_state != 6;
            case "2": return o.order_state == 6;
            case "-1": return o.order_state == 5;
            default: return true;
        }
    }

    private static boolean matches(Order o, String keyTxt) {
        boolean hit = o.order_number.contains(keyTxt) || o.receiver_name != null && o.receiver_name.contains(keyTxt);
        for (OrderLine l : o.lines) hit |= l.dish_name.contains(keyTxt);
        return hit;
    }

    private static List<Order> newestFirst(List<Order> list) {
        list.sort(Comparator.comparingInt((Order o) -> o.order_id).reversed());
        return list;
    }

    static Call myOrders(Call c) {
        List<Order> list = new ArrayList<>();
        for (Order o : c.st.orders)
            if (o.staff_id.equals(c.user.staff_id) && (c.s("projectId").isEmpty() || o.projectid.equals(c.s("projectId")))
                    && tab(o, c.s("order_state")) && matches(o, c.s("keyTxt")) && State.inRange(o.record_date, c.s("startDate"), c.s("endDate")))
                list.add(o);
        List<Object> items = new ArrayList<>();
        for (Order o : Call.page(newestFirst(list), c.i("start"), c.i("limit"))) items.add(orderItem(c.st, o));
        return c.db(list.size(), "my_orders", items);
    }

    private static Order find(Call c, String key) {
        Order o = c.st.order(key);
        for (Order x : c.st.orders) if (o == null && String.valueOf(x.order_id).equals(key)) o = x;
        if (o == null || !o.staff_id.equals(c.user.staff_id) && !c.user.merchant) throw fail(4, "订单不存在");
        return o;
    }

    static Call oneOrder(Call c) {
        Order o = find(c, c.s(c.p.containsKey("ordernumber") ? "ordernumber" : "id"));
        List<Object> lines = new ArrayList<>(), evals = new ArrayList<>(), photos = new ArrayList<>();
        for (OrderLine l : o.lines) lines.add(lineItem(l));
        for (Eval e : c.st.evals) {
            if (e.order_id != o.order_id) continue;
            evals.add(evalItem(c.st, e));
            for (int id : e.photos) photos.add(m("url", State.img(id), "img_url", State.img(id), "pic_url_full", State.img(id)));
        }
        return c.db(1, "one_order", List.of(orderItem(c.st, o)), "one_order_detail", lines, "one_order_eval", evals, "eval_photo", photos);
    }

    private static void release(State st, Order o, String memo, String staffName) {
        for (OrderLine l : o.lines) {
            MenuLine m = st.line(l.detail_id);
            if (m != null) m.sold = Math.max(0, m.sold - l.qty);
        }
        o.order_state = 5;
        o.remove_memo = memo;
        o.remove_date = State.now();
        o.remove_staffname = staffName;
    }

    static Call cancel(Call c) {
        Order o = find(c, c.s("id"));
        boolean own = o.staff_id.equals(c.user.staff_id);
        boolean allowed = own ? o.order_state == 0 || o.paid && o.order_state == 1 : o.order_state != 5 && o.order_state != 6;
        if (!allowed) throw fail(5, "订单已处理，无法取消");
        release(c.st, o, c.s("memo"), c.s("staffname").isEmpty() ? c.user.staff_name : c.s("staffname"));
        return c;
    }

    static Call close(Call c) {
        Order o = c.st.order(c.s("orderno"));
        if (o == null || !o.staff_id.equals(c.user.staff_id)) throw fail(4, "订单不存在");
        if (o.paid || o.order_state != 0) throw fail(5, "订单状态已变更，无法关闭");
        release(c.st, o, "超时未支付", c.user.staff_name);
        return c;
    }

    static boolean overdue(Order o) {
        return !o.paid && o.order_state == 0 && LocalDateTime.parse(o.record_date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .plusMinutes(10).isBefore(LocalDateTime.now());
    }

    static Call closeOverTime(Call c) {
        int n = 0;
        for (Order o : c.st.orders) {
            if (o.staff_id.equals(c.user.staff_id) && overdue(o)) {
                release(c.st, o, "超时未支付", c.user.staff_name);
                n++;
            }
        }
        return c.str(String.valueOf(n));
    }

    static Call successInfo(Call c) {
        Order o = find(c, c.s("ordernumber"));
        if (!o.paid) throw fail(5, "订单未支付");
        return c.db(1, "success_info", List.of(m("zhifu_money", State.money(o.money), "pay_codedate", o.pay_date,
                "pay_code", o.order_number)));
    }

    static Call restaurantOrders(Call c) {
        c.merchant();
        List<Order> list = new ArrayList<>();
        for (Order o : c.st.orders)
            if (o.restaurant_id == c.i("id") && o.paid && (c.s("order_state").isEmpty() || State.hasId(c.s("order_state"), o.order_state))
                    && matches(o, c.s("keyTxt")) && State.inRange(o.record_date, c.s("startDate"), c.s("endDate")))
                list.add(o);
        List<Object> items = new ArrayList<>();
        for (Order o : Call.page(newestFirst(list), c.i("start"), c.i("limit"))) {
            Map<String, Object> item = orderItem(c.st, o);
            List<Object> lines = new ArrayList<>();
            for (OrderLine l : o.lines) lines.add(lineItem(l));
            item.put("lines", lines);
            items.add(item);
        }
        return c.db(list.size(), "restaurant_payorders", items);
    }

    private static Order step(Call c, int to, String refusal, int... from) {
        c.merchant();
        Order o = null;
        for (Order x : c.st.orders) if (x.order_id == c.i("id")) o = x;
        if (o == null) throw fail(4, "订单不存在");
        boolean ok = false;
        for (int f : from) ok |= o.order_state == f;
        if (!o.paid || !ok) throw fail(5, refusal);
        o.order_state = to;
        return o;
    }

    static Call sure(Call c) {
        step(c, 2, "订单当前状态不能确认", 1);
        return c;
    }

    static Call sureSend(Call c) {
        step(c, 3, "订单当前状态不能派送", 2).send_date = State.now();
        return c;
    }

    static Call finish(Call c) {
        Order o = null;
        for (Order x : c.st.orders) if (x.order_id == c.i("id")) o = x;
        Order done = o != null && o.shipping_method != 1 ? step(c, 6, "订单当前状态不能完成", 2, 3) : step(c, 6, "订单当前状态不能完成", 3);
        done.finish_date = State.now();
        done.finish_staffname = c.s("staffname").isEmpty() ? c.user.staff_name : c.s("staffname");
        return c;
    }

    private static boolean evaluated(State st, String staffId, int detailId) {
        for (Eval e : st.evals) if (e.staff_id.equals(staffId) && e.detail_id == detailId) return true;
        return false;
    }

    static Call needEval(Call c) {
        Map<Integer, Object> rows = new LinkedHashMap<>();
        for (Order o : newestFirst(new ArrayList<>(c.st.orders))) {
            if (!o.staff_id.equals(c.user.staff_id) || o.order_state != 6 || !c.s("projectId").isEmpty() && !o.projectid.equals(c.s("projectId")))
                continue;
            for (OrderLine l : o.lines) {
                if (rows.containsKey(l.detail_id) || evaluated(c.st, o.staff_id, l.detail_id)) continue;
                Dish d = c.st.dish(l.dish_id);
                rows.put(l.detail_id, m("detail_id", l.detail_id, "dish_id", l.dish_id, "dish_type", d.dish_type_ids, "dish_name", l.dish_name,
                        "dish_price", l.price, "dish_priceunit", l.dish_priceunit, "dish_priceshow", String.valueOf(l.price),
                        "dish_memo", d.dish_memo, "dish_pic", State.img(d.pic), "order_quality", l.qty, "record_staff", o.staff_id,
                        "record_staffname", o.staff_name, "restaurant_name", c.st.restaurant(o.restaurant_id).Restaurant_name,
                        "taste_id", String.valueOf(l.taste_id), "taste_name", l.taste_name, "record_date", o.record_date,
                        "cust_name", o.staff_name, "happen_jine", State.money(BigDecimal.valueOf(l.price).multiply(BigDecimal.valueOf(l.qty))),
                        "happen_memo", o.memo, "order_id", o.order_id));
            }
        }
        List<Object> all = new ArrayList<>(rows.values());
        return c.db(all.size(), "need_eval", Call.page(all, c.i("start"), c.i("limit")));
    }

    static Call evaluate(Call c) {
        if (c.i("total") < 1 || c.i("total") > 5) throw fail(4, "请选择评分");
        Order order = null;
        OrderLine line = null;
        for (Order o : c.st.orders)
            for (OrderLine l : o.lines)
                if (o.staff_id.equals(c.user.staff_id) && o.order_state == 6 && l.detail_id == c.i("id")) {
                    order = o;
                    line = l;
                }
        if (line == null || evaluated(c.st, c.user.staff_id, line.detail_id)) throw fail(5, "没有可评价的订单");
        Eval e = new Eval();
        e.photos = c.st.storeImages(c.arr("picList"));
        e.id = c.st.next();
        e.detail_id = line.detail_id;
        e.dish_id = line.dish_id;
        e.order_id = order.order_id;
        e.eva_total = c.i("total");
        e.eva_content = c.s("content");
        e.taste_name = line.taste_name;
        e.staff_id = c.user.staff_id;
        e.personname = c.user.staff_name;
        e.record_date = State.now();
        c.st.evals.add(e);
        return c.str(String.valueOf(e.id));
    }

    static Call addresses(Call c) {
        List<Address> list = new ArrayList<>();
        for (Address a : c.st.addresses(c.user.staff_id)) if (c.s("projectId").isEmpty() || c.s("projectId").equals(a.projectid)) list.add(a);
        if (c.s("typeId").equals("1")) list.sort(Comparator.comparingInt((Address a) -> a.type_id == 1 ? 0 : 1));
        return c.db(list.size(), "address_table", list);
    }

    private static Address fillAddress(Call c, Address a) {
        if (c.s("name").isEmpty() || c.s("phone").isEmpty() || c.s("address").isEmpty()) throw fail(4, "请填写完整的收货信息");
        if (c.i("typeId") == 1) for (Address x : c.st.addresses(c.user.staff_id)) x.type_id = 0;
        a.receiver_name = c.s("name");
        a.receiver_phone = c.s("phone");
        a.receiver_address = c.s("address");
        a.type_id = c.i("typeId");
        if (!c.s("projectId").isEmpty()) a.projectid = c.s("projectId");
        return a;
    }

    private static Address own(Call c) {
        for (Address a : c.st.addresses(c.user.staff_id)) if (String.valueOf(a.id).equals(c.s("id"))) return a;
        throw fail(4, "地址不存在");
    }

    static Call saveAddress(Call c) {
        Address a = new Address();
        a.staff_id = c.user.staff_id;
        fillAddress(c, a).id = c.st.next();
        c.st.addresses.add(a);
        return c.str(String.valueOf(a.id)).db(1, "address_table", List.of(a));
    }

    static Call modifyAddress(Call c) {
        Address a = fillAddress(c, own(c));
        return c.str(String.valueOf(a.id)).db(1, "address_table", List.of(a));
    }

    static Call deleteAddress(Call c) {
        c.st.addresses.remove(own(c));
        return c;
    }
}
