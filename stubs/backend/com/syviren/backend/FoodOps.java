// Test-only stand-in for the canteen web service: restaurants, dictionaries, dishes and menus.
package com.syviren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syviren.backend.State.Dict;
import com.syviren.backend.State.Dish;
import com.syviren.backend.State.MenuLine;
import com.syviren.backend.State.Restaurant;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.syviren.backend.Call.fail;
import static com.syviren.backend.Call.m;

final class FoodOps {
    private static final String[] PERIODS = {"全天", "早餐", "午餐", "晚餐"};

    private FoodOps() {
    }

    static Call restaurants(Call c) {
        List<Restaurant> list = new ArrayList<>();
        for (Restaurant r : c.st.restaurants) if (r.projectid.equals(c.s("projectId"))) list.add(r);
        return c.db(list.size(), "res_table", list);
    }

    static Call allRestaurants(Call c) {
        List<Restaurant> list = new ArrayList<>();
        for (Restaurant r : c.st.restaurants)
            if (r.projectid.equals(c.s("projectId")) && r.Restaurant_name.contains(c.s("keyTxt"))) list.add(r);
        return c.db(list.size(), "restaurant_table", list);
    }

    static String[] period(Restaurant r, int type) {
        String[][] times = {{r.yingye_stime, r.yingye_etime}, {r.zaocan_stime, r.zaocan_etime}, {r.wucan_stime, r.wucan_etime}, {r.wancan_stime, r.wancan_etime}};
        String[] t = times[type >= 0 && type < 4 ? type : 0];
        return t[0] == null || t[0].isEmpty() || t[1] == null || t[1].isEmpty() ? null : t;
    }

    static Call timeline(Call c) {
        Restaurant r = c.st.restaurant(c.i("id"));
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= 3; t++) if (period(r, t) != null) list.add(m("title_name", PERIODS[t], "jiucan_leibei", t));
        if (list.isEmpty()) list.add(m("title_name", PERIODS[0], "jiucan_leibei", 0));
        return c.db(list.size(), "res_timeline", list, "res_table", List.of(r));
    }

    private static List<MenuLine> todayLines(Call c, int restaurantId, int menuType, String typeId) {
        List<MenuLine> list = new ArrayList<>();
        for (MenuLine l : c.st.menu(restaurantId, State.today())) {
            Dish d = c.st.dish(l.dish_id);
            if ((l.menu_type == menuType || l.menu_type == 0) && !d.deleted && (typeId.isEmpty() || typeId.equals("0") || State.hasId(d.dish_type_ids, Call.toInt(typeId))))
                list.add(l);
        }
        return list;
    }

    static Call currentTypes(Call c) {
        List<MenuLine> lines = todayLines(c, c.st.restaurant(c.i("id")).id, c.i("menuType"), "");
        List<Object> list = new ArrayList<>();
        for (Dict d : c.st.dicts) {
            boolean used = false;
            for (MenuLine l : lines) used |= State.hasId(c.st.dish(l.dish_id).dish_type_ids, d.type_id);
            if (d.typeClass == 114 && used) list.add(m("type_id", d.type_id, "type_name", d.type_name));
        }
        return c.db(list.size(), "res_dishs_type", list);
    }

    static Call modifyRestaurantType(Call c) {
        c.merchant();
        c.st.restaurant(c.i("id")).typeLevel = c.s("typeLevel");
        return c;
    }

    static Call dicts(Call c) {
        List<Object> list = new ArrayList<>();
        for (Dict d : c.st.dicts)
            if (d.typeClass == c.i("typeId") && (d.typeClass != 114 || d.restaurant_id == c.i("id"))
                    && (c.s("typeLevel").isEmpty() || c.s("typeLevel").equals(d.typeLevel)))
                list.add(m("type_id", d.type_id, "type_name", d.type_name, "typeLevel", d.typeLevel));
        return c.db(list.size(), "common_dict", list);
    }

    private static void checkName(Call c, int typeClass, int restaurantId, int self) {
        if (c.s("name").isEmpty()) throw fail(4, "名称不能为空");
        for (Dict d : c.st.dicts)
            if (d.type_id != self && d.typeClass == typeClass && d.restaurant_id == restaurantId && d.type_name.equals(c.s("name")))
                throw fail(5, "名称已存在");
    }

    static Call saveDict(Call c) {
        c.merchant();
        int typeClass = c.i("typeId");
        if (typeClass != 114 && typeClass != 116 && typeClass != 79) throw fail(4, "字典类型错误");
        int restaurantId = typeClass == 114 ? c.st.restaurant(c.i("id")).id : 0;
        checkName(c, typeClass, restaurantId, -1);
        Dict d = new Dict();
        d.type_id = c.st.next();
        d.typeClass = typeClass;
        d.restaurant_id = restaurantId;
        d.type_name = c.s("name");
        d.typeLevel = c.s("typeLevel");
        c.st.dicts.add(d);
        return c.str(String.valueOf(d.type_id)).db(1, "common_dict", List.of(m("type_id", d.type_id, "type_name", d.type_name)));
    }

    static Call modifyDict(Call c) {
        c.merchant();
        Dict d = c.st.dict(c.i("id"));
        if (d == null) throw fail(4, "字典项不存在");
        checkName(c, d.typeClass, d.restaurant_id, d.type_id);
        d.type_name = c.s("name");
        if (!c.s("typeLevel").isEmpty()) d.typeLevel = c.s("typeLevel");
        return c;
    }

    static Call deleteDict(Call c) {
        c.merchant();
        Dict d = c.st.dict(c.i("id"));
        if (d == null || c.i("typeClass") != 0 && c.i("typeClass") != d.typeClass) throw fail(4, "字典项不存在");
        for (Dish x : c.st.dishes)
            if (!x.deleted && (State.hasId(x.dish_type_ids, d.type_id) || State.hasId(x.dish_taste_ids, d.type_id)))
                throw fail(5, "该项已被菜品使用，不能删除");
        c.st.dicts.remove(d);
        return c;
    }

    static Map<String, Object> dishItem(Dish d) {
        String[] types = d.dish_type_ids.split(",");
        return m("dish_id", d.dish_id, "dish_type", Call.toInt(types[0]), "dish_name", d.dish_name, "dish_pic", State.img(d.pic),
                "dish_priceunit", d.dish_priceunit, "dish_priceshow", d.dish_price, "dish_price", d.dish_price, "dish_memo", d.dish_memo,
                "restaurant_id", d.restaurant_id, "dish_state", 1, "dish_total", d.dish_total, "dish_limit", d.dish_limit,
                "is_hot", d.is_hot, "is_share", d.is_share, "dish_type_ids", d.dish_type_ids, "dish_type_names", d.dish_type_names,
                "dish_taste_ids", d.dish_taste_ids, "dish_taste_names", d.dish_taste_names);
    }

    static List<Object> pics(Dish d) {
        List<Object> list = new ArrayList<>();
        for (int id : d.pics.isEmpty() && d.pic > 0 ? List.of(d.pic) : d.pics)
            list.add(m("pic_url_full", State.img(id), "url", State.img(id), "img_url", State.img(id)));
        return list;
    }

    static List<Object> tastes(State st, Dish d) {
        List<Object> list = new ArrayList<>();
        String[] names = d.dish_taste_names.split(",");
        int i = 0;
        for (String id : d.dish_taste_ids.split(",")) {
            Dict t = st.dict(Call.toInt(id));
            if (!id.trim().isEmpty()) list.add(m("taste_id", Call.toInt(id), "taste_mame", t != null ? t.type_name : i < names.length ? names[i] : ""));
            i++;
        }
        return list;
    }

    static Call dishes(Call c) {
        List<Object> list = new ArrayList<>();
        String typeId = c.s("typeId");
        for (Dish d : c.st.dishes)
            if (!d.deleted && d.restaurant_id == c.i("id") && d.dish_name.contains(c.s("keyTxt"))
                    && (typeId.isEmpty() || typeId.equals("0") || State.hasId(d.dish_type_ids, Call.toInt(typeId))))
                list.add(dishItem(d));
        return c.db(list.size(), "dishs_table", Call.page(list, c.i("start"), c.i("limit")));
    }

    static Call dish(Call c) {
        Dish d = c.st.dish(c.i("id"));
        if (d.deleted) throw fail(4, "菜品不存在");
        return c.db(1, "one_detail", List.of(dishItem(d)), "dish_pics", pics(d), "taste_list", tastes(c.st, d));
    }

    private static void fill(Call c, Dish d, JsonObject info, boolean isNew) {
        if (Call.str(info, "dish_name").isEmpty()) throw fail(4, "请输入菜品名称");
        try {
            if (new BigDecimal(Call.str(info, "dish_price")).signum() < 0) throw fail(4, "价格格式错误");
        } catch (NumberFormatException e) {
            throw fail(4, "价格格式错误");
        }
        Restaurant r = c.st.restaurant(Call.toInt(Call.str(info, "restaurant_id")));
        int cover = c.s("keyTxt").isEmpty() ? 0 : c.st.storeImage(c.s("keyTxt"));
        List<Integer> pics = c.st.storeImages(c.arr("picList"));
        d.restaurant_id = r.id;
        d.dish_name = Call.str(info, "dish_name");
        d.dish_price = Call.str(info, "dish_price");
        d.dish_priceunit = Call.str(info, "dish_priceunit");
        d.dish_memo = Call.str(info, "dish_memo");
        d.is_share = Call.toInt(Call.str(info, "is_share"));
        d.dish_total = Call.str(info, "dish_total").isEmpty() ? "0" : Call.str(info, "dish_total");
        d.dish_limit = Call.toInt(Call.str(info, "dish_limit"));
        d.dish_type_ids = c.s("dishTypes");
        d.dish_type_names = c.s("dishTypesName");
        d.dish_taste_ids = c.s("dishTastes");
        d.dish_taste_names = c.s("dishTastesName");
        if (cover > 0) d.pic = cover;
        if (isNew || !pics.isEmpty()) d.pics = pics;
    }

    private static JsonObject dishInfo(Call c) {
        JsonArray a = c.obj("DataBase").has("dish_info") && c.obj("DataBase").get("dish_info").isJsonArray()
                ? c.obj("DataBase").getAsJsonArray("dish_info") : new JsonArray();
        if (a.size() == 0 || !a.get(0).isJsonObject()) throw fail(4, "菜品信息为空");
        return a.get(0).getAsJsonObject();
    }

    static Call saveDish(Call c) {
        c.merchant();
        Dish d = new Dish();
        fill(c, d, dishInfo(c), true);
        d.dish_id = c.st.next();
        c.st.dishes.add(d);
        return c.str(String.valueOf(d.dish_id)).db(1, "one_detail", List.of(dishItem(d)));
    }

    static Call modifyDish(Call c) {
        c.merchant();
        JsonObject info = dishInfo(c);
        Dish d = c.st.dish(Call.toInt(Call.str(info, "dish_id")));
        if (d.deleted) throw fail(4, "菜品不存在");
        fill(c, d, info, false);
        return c.str(String.valueOf(d.dish_id)).db(1, "one_detail", List.of(dishItem(d)));
    }

    static Call deleteDish(Call c) {
        c.merchant();
        Dish d = c.st.dish(c.i("id"));
        if (d.deleted) throw fail(4, "菜品不存在");
        d.deleted = true;
        return c;
    }

    static String date(String s) {
        try {
            return LocalDate.parse(s.substring(0, Math.min(10, s.length())).replace('/', '-'), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw fail(4, "日期格式错误");
        }
    }

    static Call saveMenu(Call c) {
        c.merchant();
        Restaurant r = c.st.restaurant(c.i("id"));
        String date = date(c.s("startDate"));
        if (date.compareTo(State.today()) < 0) throw fail(5, "不能发布过去日期的菜单");
        JsonElement beans = c.obj("DataBase").get("menu_detail");
        if (beans == null || !beans.isJsonArray() || beans.getAsJsonArray().size() == 0) throw fail(4, "请选择菜品");
        List<MenuLine> old = c.st.menu(r.id, date);
        int totalId = old.isEmpty() ? c.st.next() : old.get(0).menu_total_id;
        List<MenuLine> lines = new ArrayList<>();
        for (JsonElement e : beans.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            Dish d = c.st.dish(Call.toInt(Call.str(b, "dish_id")));
            int type = Call.toInt(Call.str(b, "menu_type"));
            if (d.deleted || d.restaurant_id != r.id) throw fail(4, "菜品不存在");
            if (type < 0 || type > 3) throw fail(4, "餐别错误");
            MenuLine l = new MenuLine();
            for (MenuLine o : old) {
                if (o.dish_id == d.dish_id && o.menu_type == type) {
                    l.detail_id = o.detail_id;
                    l.sold = o.sold;
                }
            }
            l.takeout_total = Call.toInt(Call.str(b, "takeout_total"));
            if (l.takeout_total < l.sold) throw fail(6, d.dish_name + "发布数量不能小于已售数量");
            l.detail_id = l.detail_id == 0 ? c.st.next() : l.detail_id;
            l.menu_total_id = totalId;
            l.restaurant_id = r.id;
            l.date = date;
            l.menu_type = type;
            l.dish_id = d.dish_id;
            l.takeout_limit = Call.toInt(Call.str(b, "takeout_limit"));
            try {
                l.dish_price = Double.parseDouble(Call.str(b, "dish_price").isEmpty() ? d.dish_price : Call.str(b, "dish_price"));
            } catch (NumberFormatException ex) {
                throw fail(4, "价格格式错误");
            }
            l.dish_priceunit = Call.str(b, "dish_priceunit").isEmpty() ? d.dish_priceunit : Call.str(b, "dish_priceunit");
            lines.add(l);
        }
        c.st.menu.removeAll(old);
        c.st.menu.addAll(lines);
        return c.str(String.valueOf(totalId));
    }

    static Call menuDates(Call c) {
        TreeSet<String> dates = new TreeSet<>();
        for (MenuLine l : c.st.menu)
            if (l.restaurant_id == c.i("id") && (c.s("startDate").isEmpty() || l.date.compareTo(date(c.s("startDate"))) >= 0)) dates.add(l.date);
        List<Object> list = new ArrayList<>();
        for (String d : dates) list.add(m("date", d));
        return c.db(list.size(), "menu_date", list);
    }

    static Map<String, Object> menuItem(Call c, MenuLine l) {
        Dish d = c.st.dish(l.dish_id);
        String[] t = period(c.st.restaurant(l.restaurant_id), l.menu_type);
        int mine = c.st.orderedBy(c.user, l.detail_id);
        List<Object> tastes = tastes(c.st, d);
        long smins = ChronoUnit.MINUTES.between(LocalDate.parse(l.date).atStartOfDay(), LocalDateTime.now());
        return m("detail_id", l.detail_id, "menu_id", l.menu_total_id, "menu_total_id", l.menu_total_id, "start_time", t == null ? "" : t[0],
                "end_time", t == null ? "" : t[1], "dish_id", d.dish_id, "dish_type", Call.toInt(d.dish_type_ids.split(",")[0]),
                "dish_name", d.dish_name, "dish_pic", State.img(d.pic), "dish_priceunit", l.dish_priceunit, "dish_price", l.dish_price,
                "dish_priceshow", String.valueOf(l.dish_price), "dish_memo", d.dish_memo, "menu_total_datetitle", l.date + " " + PERIODS[l.menu_type],
                "takeout_total", l.takeout_total, "has_buy", mine > 0 ? 1 : 0, "takeout_limit", l.takeout_limit,
                "takeout_remain", l.takeout_total - l.sold, "order_quality", mine, "taste_list", tastes.isEmpty() ? null : tastes, "smins", smins, "num", 0);
    }

    static Call menuDetail(Call c) {
        List<Object> list = new ArrayList<>();
        for (MenuLine l : todayLines(c, c.st.restaurant(c.i("id")).id, c.i("menuType"), c.s("typeId"))) list.add(menuItem(c, l));
        return c.db(list.size(), "menu_detail", list);
    }

    static Call oneMenuDetail(Call c) {
        MenuLine l = c.st.line(c.i("id"));
        if (l == null) throw fail(4, "菜品不存在");
        List<Object> evals = new ArrayList<>();
        List<State.Eval> all = new ArrayList<>(c.st.evals);
        all.sort(Comparator.comparing((State.Eval e) -> e.record_date).reversed());
        for (State.Eval e : all) if (e.dish_id == l.dish_id) evals.add(OrderOps.evalItem(c.st, e));
        return c.db(evals.size(), "eva_table", evals, "dish_pics", pics(c.st.dish(l.dish_id)), "one_menu_detail", List.of(menuItem(c, l)));
    }
}
