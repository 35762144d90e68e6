// Test-only stand-in for the canteen web service: its in-memory data, seeded from seed.json.
package com.syviren.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static com.syviren.backend.Call.fail;

public final class State {
    public static final class Customer {
        public String custid, custname, domain, remaind_days;
    }

    public static final class Project {
        public String projectid, projectname;
        public int custid, officeid, androidId;
    }

    public static final class User {
        public String staff_id, mobile, pwd, staff_name, custid, organ_name, appid, modules, system_type, email, head_url;
        public int organ_id;
        public boolean merchant;
        public List<String> projects = new ArrayList<>();
    }

    public static final class Restaurant {
        public int id, ziti, waimai, tangchi;
        public String projectid, Restaurant_name, res_address, phone, typeLevel;
        public String yingye_stime, yingye_etime, zaocan_stime, zaocan_etime, wucan_stime, wucan_etime, wancan_stime, wancan_etime;
    }

    public static final class Dict {
        public int type_id, typeClass, restaurant_id;
        public String type_name, typeLevel;
    }

    public static final class Dish {
        public int dish_id, restaurant_id, dish_limit, is_share, is_hot, pic;
        public String dish_name, dish_price, dish_priceunit, dish_memo, dish_total;
        public String dish_type_ids = "", dish_type_names = "", dish_taste_ids = "", dish_taste_names = "";
        public List<Integer> pics = new ArrayList<>();
        public boolean deleted;
    }

    public static final class MenuLine {
        public int detail_id, menu_total_id, restaurant_id, menu_type, dish_id, takeout_total, takeout_limit, sold;
        public double dish_price;
        public String date, dish_priceunit;
    }

    public static final class Order {
        public int order_id, restaurant_id, shipping_method, order_state, address_id;
        public boolean paid;
        public String order_number, staff_id, staff_name, projectid, mobile, organ, memo, scheduled_receive_time, record_date;
        public String receiver_name, receiver_phone, receiver_address, pay_date, send_date, finish_date, finish_staffname;
        public String remove_memo, remove_date, remove_staffname;
        public BigDecimal money;
        public List<OrderLine> lines = new ArrayList<>();
    }

    public static final class OrderLine {
        public int detail_id, menu_total_id, menu_type, dish_id, qty, taste_id;
        public double price;
        public String dish_name, dish_priceunit, taste_name, date;
    }

    public static final class Wallet {
        public int wallet_id;
        public String staff_id, projectid, payPwd;
        public BigDecimal balance = BigDecimal.ZERO;
        public long pwdCheckedAt;
    }

    public static final class WalletRecord {
        public int id, wallet_id, kind, status;
        public String pay_method, Restaurant_name, pay_code, record_date, record_staffname, memo, order_number;
        public BigDecimal amount, remain;
    }

    public static final class PayCode {
        public String code, payer, merchant, merchant_name, memo, record_date;
        public int wallet_id;
        public long issued;
        public boolean charged;
        public BigDecimal amount;
    }

    public static final class Address {
        public int id, type_id;
        public String staff_id, projectid, receiver_name, receiver_phone, receiver_address;
    }

    public static final class Eval {
        public int id, detail_id, dish_id, order_id, eva_total;
        public String staff_id, personname, eva_content, taste_name, record_date;
        public List<Integer> photos = new ArrayList<>();
    }

    public static final class VCode {
        public String token, mobile, custid, code, purpose, staff_id;
        public long expires;
        public boolean verified;
    }

    public static final class Trial {
        public String username, companyname, mobile, custid, msg, domainname, record_date;
    }

    public static final class PushTag {
        public String push_tag, phonetoken, staff_id, projectid;
    }

    public static final class Message {
        public int id;
        public String projectid, title, content, record_date;
    }

    public static final class Image {
        public int id;
        public String color;
    }

    public List<Customer> customers = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Restaurant> restaurants = new ArrayList<>();
    public List<Dict> dicts = new ArrayList<>();
    public List<Dish> dishes = new ArrayList<>();
    public List<MenuLine> menu = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Wallet> wallets = new ArrayList<>();
    public List<WalletRecord> walletRecords = new ArrayList<>();
    public List<PayCode> payCodes = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Eval> evals = new ArrayList<>();
    public List<VCode> codes = new ArrayList<>();
    public List<Trial> trials = new ArrayList<>();
    public List<PushTag> pushTags = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Image> images = new ArrayList<>();
    public List<Map<String, Object>> banners = new ArrayList<>();
    public Map<String, Object> version = new HashMap<>();
    public Map<String, Object> appPayConfig = new HashMap<>();
    /** The portal address GetQMobileNoSessionUrl hands out; null makes its url_table empty. */
    public transient String portalUrl = "{base}qmobile/";
    public transient Map<String, String> tokens = new HashMap<>();
    public transient Map<String, String> revoked = new HashMap<>();
    public transient Map<Integer, byte[]> imageBytes = new HashMap<>();
    private transient int seq = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private State() {
    }

    static State load() {
        try (Reader r = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(r, State.class);
            for (MenuLine l : s.menu) if (l.date == null) l.date = today();
            for (Image i : s.images) s.imageBytes.put(i.id, png(Integer.parseInt(i.color.substring(1), 16)));
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Makes the server answer this token with ErrorCode 101, as when the account signed in elsewhere. */
    public void revokeToken(String token) {
        tokens.remove(token);
        revoked.put(token, "您的账号已在其他设备登录，请重新登录");
    }

    public String lastCode(String mobile) {
        for (int i = codes.size() - 1; i >= 0; i--) if (codes.get(i).mobile.equals(mobile)) return codes.get(i).code;
        return null;
    }

    public User user(String staffId) {
        for (User u : users) if (u.staff_id.equals(staffId)) return u;
        return null;
    }

    public Wallet wallet(String staffId, String projectid) {
        for (Wallet w : wallets) if (w.staff_id.equals(staffId) && w.projectid.equals(projectid)) return w;
        return null;
    }

    public Order order(String orderNumber) {
        for (Order o : orders) if (o.order_number.equals(orderNumber)) return o;
        return null;
    }

    public List<Address> addresses(String staffId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.staff_id.equals(staffId)) list.add(a);
        return list;
    }

    public List<MenuLine> menu(int restaurantId, String date) {
        List<MenuLine> list = new ArrayList<>();
        for (MenuLine l : menu) if (l.restaurant_id == restaurantId && l.date.equals(date)) list.add(l);
        return list;
    }

    User userByToken(String token) {
        String msg = revoked.get(token);
        if (msg != null) throw fail(101, msg);
        String staffId = token == null ? null : tokens.get(token);
        if (staffId == null) throw fail(1, "登录已失效，请重新登录");
        return user(staffId);
    }

    String issueToken(User u) {
        String t = randomHex(16);
        tokens.put(t, u.staff_id);
        return t;
    }

    void revokeAll(User u, String message) {
        tokens.entrySet().removeIf(e -> {
            if (!e.getValue().equals(u.staff_id)) return false;
            revoked.put(e.getKey(), message);
            return true;
        });
    }

    Customer customer(String custid) {
        for (Customer c : customers) if (c.custid.equals(custid)) return c;
        return null;
    }

    Restaurant restaurant(int id) {
        for (Restaurant r : restaurants) if (r.id == id) return r;
        throw fail(4, "餐厅不存在");
    }

    Dish dish(int id) {
        for (Dish d : dishes) if (d.dish_id == id) return d;
        throw fail(4, "菜品不存在");
    }

    MenuLine line(int detailId) {
        for (MenuLine l : menu) if (l.detail_id == detailId) return l;
        return null;
    }

    Dict dict(int id) {
        for (Dict d : dicts) if (d.type_id == id) return d;
        return null;
    }

    Wallet walletFor(User u, String projectid) {
        Wallet w = wallet(u.staff_id, projectid);
        if (w == null) {
            w = new Wallet();
            w.wallet_id = next();
            w.staff_id = u.staff_id;
            w.projectid = projectid;
            wallets.add(w);
        }
        return w;
    }

    int orderedBy(User u, int detailId) {
        int n = 0;
        for (Order o : orders) {
            if (!o.staff_id.equals(u.staff_id) || o.order_state == 5) continue;
            for (OrderLine l : o.lines) if (l.detail_id == detailId) n += l.qty;
        }
        return n;
    }

    int storeImage(String data) {
        String b64 = data.substring(data.indexOf("base64,") < 0 ? 0 : data.indexOf("base64,") + 7);
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            if (bytes.length == 0) throw fail(4, "图片数据为空");
            int id = next();
            imageBytes.put(id, bytes);
            return id;
        } catch (IllegalArgumentException e) {
            throw fail(4, "图片数据无效");
        }
    }

    List<Integer> storeImages(JsonArray list) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : list) if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) ids.add(storeImage(e.getAsString()));
        return ids;
    }

    static String img(int id) {
        return id <= 0 ? "" : "{base}img/" + id;
    }

    int next() {
        return ++seq;
    }

    String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean inRange(String recordDate, String start, String end) {
        String day = recordDate == null ? "" : recordDate.substring(0, Math.min(10, recordDate.length()));
        return (start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static boolean hasId(String ids, int id) {
        for (String s : ids == null ? new String[0] : ids.split(",")) if (s.trim().equals(String.valueOf(id))) return true;
        return false;
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
