// Test-only stand-in for the canteen web service: the SOAP endpoint (*Services.asmx), the portal pages and the pictures.
package com.syviren.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.syviren.backend.Call.m;

public final class StandInServer {
    private static final String TN = "token+nonce";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Op {
        Call run(Call c);
    }

    private static final class Def {
        final String sign;
        final Op op;

        Def(String sign, Op op) {
            this.sign = sign;
            this.op = op;
        }
    }

    public final State state;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Def> ops = new HashMap<>();

    private StandInServer(int port) throws IOException {
        state = State.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        reg("GetQMobileNoSessionUrl", "from+nonce", AccountOps::noSessionUrl);
        reg("AllLoginByMobile", "apiuser+nonce", AccountOps::allLoginByMobile);
        reg("AllLogin", "mobile+domain+nonce", AccountOps::allLogin);
        reg("AllLoginByMobileForForgetPassword", "apiuser+nonce", AccountOps::allLoginForForget);
        reg("LoginNewNew", "mobile+nonce", AccountOps::login);
        reg("GetProjectsNew", TN, AccountOps::projects);
        reg("UpdateUserPassword", TN, AccountOps::updatePassword);
        reg("GetUserEmailForEstate", "mobile+nonce", AccountOps::userEmail);
        reg("SendValidCodeForEstateNew", "mobile+nonce", AccountOps::sendCode);
        reg("CheckingValidCode", "code", AccountOps::checkCode);
        reg("ModifyPwdForEstate", "mobile+nonce", AccountOps::resetPassword);
        reg("UserRegisterPaiche", "mobile+nonce", AccountOps::trial);
        reg("GetPushTagContainPhoneToken1", "nonce+token", AccountOps::pushTag);
        reg("DeleteEstatePushTag", TN, AccountOps::deletePushTag);
        reg("GetNewEquipPadAPKNewNewCommon", TN, AccountOps::version);
        reg("GetOneMessageCenterDetail", TN, AccountOps::message);
        reg("GetIndexRotationPicture", TN, AccountOps::banners);
        reg("GetAppPayConfig", TN, AccountOps::payConfig);
        reg("GetRestaurantTable", TN, FoodOps::restaurants);
        reg("GetAllRestaurantTable", TN, FoodOps::allRestaurants);
        reg("GetOneRestaurantTable", TN, FoodOps::timeline);
        reg("GetRestaurantCurrentType", TN, FoodOps::currentTypes);
        reg("ModifyRestaurantType", TN, FoodOps::modifyRestaurantType);
        reg("GetTypeDictCommon", TN, FoodOps::dicts);
        reg("SaveTypeDictCommon", TN, FoodOps::saveDict);
        reg("ModifyTypeDictCommon", TN, FoodOps::modifyDict);
        reg("DelTypeDictCommon", TN, FoodOps::deleteDict);
        reg("GetDishRecordsInRestaurant", TN, FoodOps::dishes);
        reg("GetOneDishRecord", TN, FoodOps::dish);
        reg("SaveDishRecords", TN, FoodOps::saveDish);
        reg("ModifyDishRecords", TN, FoodOps::modifyDish);
        reg("DeleteDishRecords", TN, FoodOps::deleteDish);
        reg("SaveTakeoutMenu", TN, FoodOps::saveMenu);
        reg("GetMemuDate", TN, FoodOps::menuDates);
        reg("GetTakeoutMenuDetailNew", TN, FoodOps::menuDetail);
        reg("GetOneTakeoutMenuDetailNew", TN, FoodOps::oneMenuDetail);
        reg("SaveTakeoutOrderNew", TN, OrderOps::save);
        reg("GetMyTakeoutOrderNew", TN, OrderOps::myOrders);
        reg("GetOneTakeoutOrderNewEstate", TN, OrderOps::oneOrder);
        reg("GetOneTakeoutOrderNew", TN, OrderOps::oneOrder);
        reg("CancelTakeoutOrderNew", TN, OrderOps::cancel);
        reg("ClosePayOrderEstate", TN, OrderOps::close);
        reg("CloseOverTimePayOrderEstate", TN, OrderOps::closeOverTime);
        reg("GetSuccessPayInfo", TN, OrderOps::successInfo);
        reg("GetTakeoutOrderOfRestaurant", TN, OrderOps::restaurantOrders);
        reg("SureTakeoutOrder", TN, OrderOps::sure);
        reg("SureSendTakeoutOrder", TN, OrderOps::sureSend);
        reg("FinishTakeoutOrderNew", TN, OrderOps::finish);
        reg("GetNeedMyEvalOrder", TN, OrderOps::needEval);
        reg("TakeoutMenuDetailEva", TN, OrderOps::evaluate);
        reg("GetTakeoutAddress", TN, OrderOps::addresses);
        reg("SaveTakeoutAddress", TN, OrderOps::saveAddress);
        reg("ModifyTakeoutAddress", TN, OrderOps::modifyAddress);
        reg("DelTakeoutAddress", TN, OrderOps::deleteAddress);
        reg("GetMyWallet", TN, WalletOps::wallet);
        reg("SetMyWalletPayPwd", TN, WalletOps::setPwd);
        reg("ModifyMyWalletPayPwd", TN, WalletOps::modifyPwd);
        reg("CheckMyWalletPayPwd", TN, WalletOps::checkPwd);
        reg("SendValidCodeForWalletPayPwd", TN, WalletOps::sendCode);
        reg("UseVirtualWalletPay", TN, WalletOps::pay);
        reg("GetMyVirtualWalletRecords", TN, WalletOps::records);
        reg("GetMyPayOrder", TN, WalletOps::payOrders);
        reg("GetMyWalletPayCode", TN, WalletOps::payCode);
        reg("ScanWalletPaycode", TN, WalletOps::scan);
        reg("CheckPaycodeuserRecordsSuccess", TN, WalletOps::checkPayCode);
        reg("GetPaycodeuserRecordsPageItem", TN, WalletOps::payCodeRecords);
    }

    private void reg(String method, String sign, Op op) {
        ops.put(method, new Def(sign, op));
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.endsWith(".asmx") && ex.getRequestMethod().equals("POST")) soap(ex, body);
            else if (path.startsWith("/img/")) image(ex, path.substring(5));
            else if (path.endsWith("/qmobile/nosession.aspx")) portal(ex);
            else if (path.endsWith("/qmobile/validlogin.aspx")) validLogin(ex, body);
            else if (path.startsWith("/news/")) news(ex, path);
            else send(ex, 404, "text/html", page("404", "页面不存在"));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex, byte[] body) throws IOException {
        String method = null;
        Map<String, String> params = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            Element call = firstChild(firstChild(env, "Body"), null);
            if (call != null) {
                method = call.getLocalName();
                for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
                    if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
            }
        } catch (Exception e) {
            fault(ex, "soap:Client", "Malformed SOAP request: " + e.getMessage());
            return;
        }
        String action = ex.getRequestHeaders().getFirst("SOAPAction");
        if (method == null && action != null) method = action.replace("\"", "").substring(action.replace("\"", "").lastIndexOf('/') + 1);
        Def def = method == null ? null : ops.get(method);
        if (def == null) {
            fault(ex, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + action + " (" + method + ")");
            return;
        }
        Call c = new Call(params, state);
        int code = 0;
        String message = "";
        synchronized (state) {
            try {
                if (!def.sign.equals("code")) {
                    StringBuilder sb = new StringBuilder();
                    for (String name : def.sign.split("\\+")) sb.append(params.get(name));
                    if (!Md5.hex(sb.toString()).equals(params.get("Md5Key"))) throw Call.fail(3, "签名错误");
                    if (def.sign.contains("token")) c.user = state.userByToken(params.get("token"));
                }
                def.op.run(c);
            } catch (Call.Fail f) {
                code = f.code;
                message = f.getMessage();
                c = new Call(params, state);
            } catch (RuntimeException e) {
                fault(ex, "soap:Server", "Server was unable to process request. ---> " + e);
                return;
            }
        }
        String json = GSON.toJson(m("Result", c.result, "ResultStr", c.resultStr, "Error", m("ErrorCode", code, "ErrorMessage", message)))
                .replace("{base}", baseUrl());
        send(ex, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + esc(json) + "</" + method + "Result></" + method + "Response>"));
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private void fault(HttpExchange ex, String code, String text) throws IOException {
        send(ex, 500, "text/xml; charset=utf-8",
                envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + esc(text) + "</faultstring><detail /></soap:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private void image(HttpExchange ex, String id) throws IOException {
        byte[] b;
        synchronized (state) {
            b = state.imageBytes.get(Call.toInt(id));
        }
        if (b == null) {
            send(ex, 404, "text/html", page("404", "图片不存在"));
            return;
        }
        String type = b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png"
                : b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg"
                : b.length > 3 && b[0] == 'G' && b[1] == 'I' ? "image/gif"
                : b.length > 11 && b[8] == 'W' && b[9] == 'E' ? "image/webp" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    private void portal(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        send(ex, 200, "text/html", page("智慧食堂", "<h1>智慧食堂</h1><p>url=" + esc(q.getOrDefault("url", ""))
                + " s=" + esc(q.getOrDefault("s", "")) + "</p><p><a href=\"javascript:finish.openCanteen()\">食堂</a></p>"
                + "<p><a href=\"javascript:finish.openWeb(2,0,'')\">智汇食堂</a></p><p><a href=\"javascript:finish.openChangePwd()\">修改密码</a></p>"
                + "<p><a href=\"javascript:finish.openPwdChange()\">修改密码并重新登录</a></p>"
                + "<p><a href=\"javascript:finish.openFoodMenu(1)\">菜谱</a></p>"
                + "<p><a href=\"javascript:finish.openFoodRelease()\">菜品发布</a></p>"
                + walletLinks()));
    }

    private String walletLinks() {
        StringBuilder links = new StringBuilder();
        synchronized (state) {
            for (State.Wallet w : state.wallets)
                links.append("<p><a href=\"javascript:finish.openWalletPwdUpdate(").append(w.wallet_id).append(")\">钱包").append(w.wallet_id).append(" 修改支付密码</a></p>");
        }
        return links.toString();
    }

    private void validLogin(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> f = form(ex.getRequestMethod().equals("POST") ? new String(body, StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery());
        String m = f.getOrDefault("m", ""), cid = f.getOrDefault("cid", ""), url = f.getOrDefault("url", "");
        State.User user = null;
        synchronized (state) {
            for (State.User u : state.users)
                if (u.mobile.equals(m) && (user == null || u.custid.equals(cid))) user = u;
        }
        if (user == null || !Md5.hex(m + user.appid + f.get("nonce")).equals(f.get("v"))) {
            send(ex, 403, "text/html", page("验证失败", "<h1>验证失败</h1><p>登录校验未通过，请重新登录</p>"));
            return;
        }
        String module = url.startsWith("RestaurantMeals.aspx") ? "智汇食堂" : url.startsWith("inhepandian/") ? "智汇盘点"
                : url.startsWith("zhihuishitang/shitangtongji") ? "食堂统计" : !url.startsWith("default.aspx") ? url
                : "103".equals(f.get("patrolType")) ? "质检巡查" : f.containsKey("noticeId") ? "通知公告 " + f.get("noticeId") : "首页";
        send(ex, 200, "text/html", page(module, "<h1>" + esc(module) + "</h1><p>" + esc(user.staff_name) + "</p>"));
    }

    private void news(HttpExchange ex, String path) throws IOException {
        String title = null;
        synchronized (state) {
            for (Map<String, Object> b : state.banners)
                if (String.valueOf(b.get("pic_clickurl")).replace("{base}", "/").toLowerCase().endsWith(path)) title = String.valueOf(b.get("pic_title"));
        }
        if (title == null) send(ex, 404, "text/html", page("404", "页面不存在"));
        else send(ex, 200, "text/html", page(title, "<h1>" + esc(title) + "</h1>"));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) map.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }
}
