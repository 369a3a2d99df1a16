// Part of the stand-in for the app's API server (see StubApiServer): the blind-box shop.
package com.selvetra.stub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.selvetra.stub.StubApiServer.error;
import static com.selvetra.stub.StubApiServer.list;
import static com.selvetra.stub.StubApiServer.map;
import static com.selvetra.stub.StubApiServer.num;
import static com.selvetra.stub.StubApiServer.obj;
import static com.selvetra.stub.StubApiServer.ok;
import static com.selvetra.stub.StubApiServer.page;
import static com.selvetra.stub.StubApiServer.str;

/**
 * Boxes, their contents and rates, the user's balance and free draws, orders and records, all
 * kept in memory from the data file. An order is paid at once when the balance (or a free draw of
 * a type 3 box) covers it: its rewards are drawn by the content rates and each one adds a record.
 */
final class StubShop {
    static final int FREE_BOX = 3;
    static final int NO_FREE_DRAW = -3;

    private final Map<String, Object> data;
    private final Map<String, Object> user;
    private final String base;
    private final Random random;
    private final int pageSize;
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private int orderSeq = 1000;

    StubShop(Map<String, Object> data, String base, Random random) {
        this.data = data;
        this.user = map(data, "user");
        this.base = base;
        this.random = random;
        this.pageSize = (int) num(data, "page_size");
        for (Map<String, Object> r : list(data, "records")) {
            records.add(record(str(r, "nickname"), str(r, "avatar"), str(r, "box_id"), str(r, "sku_id"),
                    (int) num(r, "num"), str(r, "created_at_text")));
        }
    }

    // ---- lists ----

    /** Boxes holding a product (all boxes for an empty sku id). */
    Map<String, Object> boxes(String skuId, int page) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> box : list(data, "boxes")) {
            if (skuId.isEmpty() || map(box, "contents").containsKey(skuId)) {
                items.add(boxItem(box));
            }
        }
        Map<String, Object> product = product(skuId);
        String title = product == null ? str(data, "boxes_title") : "含「" + str(product, "name") + "」的盲盒";
        return withTitle(page(items, page, pageSize, "mall_activities"), title);
    }

    /** Boxes other than this one, titled with its name. */
    Map<String, Object> others(String boxId, int page) {
        Map<String, Object> box = box(boxId);
        if (box == null) {
            return error(-1, "盲盒不存在");
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> other : list(data, "boxes")) {
            if (other != box) {
                items.add(boxItem(other));
            }
        }
        return withTitle(page(items, page, pageSize, "mall_activities"), str(box, "name"));
    }

    /** A box's contents page by page, with the chance of each grade. */
    Map<String, Object> contents(String boxId, int page) {
        Map<String, Object> box = box(boxId);
        if (box == null) {
            return error(-1, "盲盒不存在");
        }
        Map<String, Object> contents = map(box, "contents");
        double total = 0;
        Map<String, Double> byLabel = new LinkedHashMap<>();
        List<Object> items = new ArrayList<>();
        for (String sku : contents.keySet()) {
            double rate = num(contents, sku);
            String label = str(product(sku), "label");
            byLabel.merge(label, rate, Double::sum);
            total += rate;
            items.add(productItem(sku));
        }
        List<Object> rates = new ArrayList<>();
        for (Map.Entry<String, Double> e : byLabel.entrySet()) {
            Map<String, Object> label = map(map(data, "labels"), e.getKey());
            rates.add(obj("label", str(label, "label"), "color", str(label, "color"),
                    "rate", String.format(Locale.US, "%.1f%%", 100 * e.getValue() / total)));
        }
        Map<String, Object> answer = page(items, page, pageSize, "box_contents");
        answer.put("winning_rate", rates);
        return answer;
    }

    /** A box's open buttons and rules, and the balance of a signed-in user. */
    Map<String, Object> detail(String boxId, boolean signedIn) {
        Map<String, Object> box = box(boxId);
        if (box == null) {
            return error(-1, "盲盒不存在");
        }
        Map<String, Object> links = map(data, "links");
        List<Object> btns = new ArrayList<>();
        if (type(box) == FREE_BOX) {
            btns.add(obj("text", "免费抽一次", "protocol_url", "app://blind_box/lottery?mall_activity_id=" + boxId
                    + "&open_type=1&type=3&title=" + StubApiServer.encode(str(box, "name"))));
        } else {
            for (int n : new int[]{1, 5}) {
                btns.add(obj("text", "开" + n + "盒", "amount", money(n * num(box, "price")), "label", ""));
            }
        }
        Map<String, Object> answer = ok();
        answer.put("rules_url", str(links, "rules"));
        answer.put("btns", btns);
        if (signedIn) {
            answer.put("balance_info", obj("my_balance", money(num(user, "balance")),
                    "recharge_url", str(links, "recharge")));
        }
        return answer;
    }

    /** Records of one box (all boxes for an empty id), newest first. */
    Map<String, Object> records(String boxId, int page, int perPage) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (boxId.isEmpty() || boxId.equals(r.get("box_id"))) {
                items.add(r);
            }
        }
        return page(items, page, perPage, "blind_box_records");
    }

    Map<String, Object> categoryProducts(String categoryId, int page) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : list(data, "products")) {
            if (str(p, "category").equals(categoryId)) {
                items.add(productItem(str(p, "sku_id")));
            }
        }
        return page(items, page, pageSize, "product_categories");
    }

    /** Products to recommend, each linking to the first box that holds it. */
    List<Object> recommended() {
        List<Object> items = new ArrayList<>();
        for (Object sku : (List<?>) data.get("recommend")) {
            Map<String, Object> p = productItem((String) sku);
            for (Map<String, Object> box : list(data, "boxes")) {
                if (map(box, "contents").containsKey(sku)) {
                    p.put("protocol_url", "app://blind_box/details?mall_activity_id=" + str(box, "id"));
                    break;
                }
            }
            items.add(p);
        }
        return items;
    }

    // ---- the signed-in user's draws and orders ----

    /** The free lottery: error -3 with the used-up dialog once the free draw is gone. */
    Map<String, Object> lottery(String boxId) {
        Map<String, Object> box = box(boxId);
        if (box == null) {
            return error(-1, "盲盒不存在");
        }
        if (type(box) != FREE_BOX) {
            return error(-1, "该盲盒没有免费抽奖");
        }
        if (num(user, "free_draws") < 1) {
            Map<String, Object> answer = error(NO_FREE_DRAW, "免费次数已用完");
            answer.putAll(map(data, "lottery_used_up"));
            return answer;
        }
        return withTitle(ok(), str(box, "name"));
    }

    /** What opening count boxes costs: coins, the balance used first, and the rest to pay. */
    Map<String, Object> open(String boxId, int count) {
        Map<String, Object> refused = check(boxId, count);
        if (refused != null) {
            return refused;
        }
        double[] cost = cost(box(boxId), count);
        Map<String, Object> links = map(data, "links");
        return withAll(ok(), "pay_coin", money(cost[0]), "use_blind_box_balance", money(cost[1]),
                "pay_amount", money(cost[0] - cost[1]), "shelves_url", str(links, "shelves"),
                "again_url", str(links, "again"), "agreement_url", str(links, "agreement"));
    }

    Map<String, Object> createOrder(String boxId, int count) {
        Map<String, Object> refused = check(boxId, count);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> box = box(boxId);
        double[] cost = cost(box, count);
        String orderNo = "BB" + (++orderSeq);
        Map<String, Object> order = obj("order_no", orderNo, "box", box, "num", count,
                "balance_used", cost[1], "pay_amount", cost[0] - cost[1], "rewards", new ArrayList<>());
        orders.put(orderNo, order);
        if (cost[0] - cost[1] <= 0) {
            settle(order);
        }
        return withAll(ok(), "order_no", orderNo);
    }

    /** An order's rewards: none until it is paid. */
    Map<String, Object> order(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        return order == null ? error(-1, "订单不存在") : withAll(ok(), "rewards", order.get("rewards"));
    }

    Map<String, Object> payStatus(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        return order == null ? error(-1, "订单不存在") : withAll(ok(), "paid", order.get("paid") != null);
    }

    /** The app link that pays an unpaid order: its payment as Base64 JSON. */
    Map<String, Object> payLink(String orderNo, int payType) {
        Map<String, Object> payment = payment(orderNo, payType);
        if (payment.containsKey("error_code")) {
            return payment;
        }
        String json = StubApiServer.GSON.toJson(payment);
        String info = Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return withAll(ok(), "pay_url", "app://m/payments/pay?pay_info=" + StubApiServer.encode(info));
    }

    /** The payment of an unpaid order (PaymentsP): 1 WeChat ("weixin"), 2 Alipay ("alipay_sdk"). */
    Map<String, Object> payment(String orderNo, int payType) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null) {
            return error(-1, "订单不存在");
        }
        if (order.get("paid") != null) {
            return error(-1, "订单已支付");
        }
        if (payType != 1 && payType != 2) {
            return error(-1, "不支持的支付方式");
        }
        return obj("payment_type", payType == 1 ? "weixin" : "alipay_sdk", "order_no", orderNo,
                "amount", money((Double) order.get("pay_amount")));
    }

    private Map<String, Object> check(String boxId, int count) {
        Map<String, Object> box = box(boxId);
        if (box == null) {
            return error(-1, "盲盒不存在");
        }
        if (count != 1 && count != 5) {
            return error(-1, "只能开1盒或5盒");
        }
        if (type(box) == FREE_BOX && (count != 1 || num(user, "free_draws") < 1)) {
            return error(NO_FREE_DRAW, "免费次数已用完");
        }
        return null;
    }

    /** {coins, balance used}: a free box costs nothing. */
    private double[] cost(Map<String, Object> box, int count) {
        double coins = type(box) == FREE_BOX ? 0 : round(count * num(box, "price"));
        return new double[]{coins, Math.min(coins, num(user, "balance"))};
    }

    /** Pays an order from the balance (or a free draw), draws its rewards and records them. */
    private void settle(Map<String, Object> order) {
        Map<String, Object> box = map(order, "box");
        int count = (Integer) order.get("num");
        user.put("balance", round(num(user, "balance") - (Double) order.get("balance_used")));
        if (type(box) == FREE_BOX) {
            user.put("free_draws", num(user, "free_draws") - 1);
        }
        @SuppressWarnings("unchecked")
        List<Object> rewards = (List<Object>) order.get("rewards");
        String now = new java.text.SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new java.util.Date());
        for (int i = 0; i < count; i++) {
            String sku = draw(map(box, "contents"));
            rewards.add(productItem(sku));
            records.add(0, record(str(user, "nickname"), str(user, "avatar_url"), str(box, "id"), sku, count, now));
        }
        order.put("paid", true);
    }

    /** Picks a product by the content rates. */
    private String draw(Map<String, Object> contents) {
        double total = 0;
        for (String sku : contents.keySet()) {
            total += num(contents, sku);
        }
        double pick = random.nextDouble() * total;
        String last = null;
        for (String sku : contents.keySet()) {
            last = sku;
            pick -= num(contents, sku);
            if (pick < 0) {
                break;
            }
        }
        return last;
    }

    // ---- items ----

    private Map<String, Object> boxItem(Map<String, Object> box) {
        double min = Double.MAX_VALUE;
        double max = 0;
        List<Object> images = new ArrayList<>();
        for (String sku : map(box, "contents").keySet()) {
            double amount = num(product(sku), "amount");
            min = Math.min(min, amount);
            max = Math.max(max, amount);
            if (images.size() < 3) {
                images.add(image(sku));
            }
        }
        return obj("id", str(box, "id"), "name", str(box, "name"), "min_amount", money(min),
                "max_amount", money(max), "pay_coin", money(num(box, "price")),
                "total_num", map(box, "contents").size(), "images", images);
    }

    private Map<String, Object> productItem(String sku) {
        Map<String, Object> p = product(sku);
        return obj("sku_id", sku, "name", str(p, "name"), "amount", money(num(p, "amount")),
                "icon_url", image(sku), "blind_box_label_image_url", image("label_" + str(p, "label")));
    }

    private Map<String, Object> record(String nickname, String avatar, String boxId, String sku, int count,
                                       String time) {
        Map<String, Object> p = product(sku);
        return obj("nickname", nickname, "avatar", avatar, "box_id", boxId, "sku_id", sku,
                "name", str(p, "name"), "icon_url", image(sku), "amount", money(num(p, "amount")),
                "open_type_text", "开" + count + "盒", "created_at_text", time,
                "bg_color", str(map(map(data, "labels"), str(p, "label")), "color"));
    }

    private Map<String, Object> box(String id) {
        for (Map<String, Object> box : list(data, "boxes")) {
            if (str(box, "id").equals(id)) {
                return box;
            }
        }
        return null;
    }

    private Map<String, Object> product(String sku) {
        for (Map<String, Object> p : list(data, "products")) {
            if (str(p, "sku_id").equals(sku)) {
                return p;
            }
        }
        return null;
    }

    private static int type(Map<String, Object> box) {
        return (int) num(box, "type");
    }

    private String image(String name) {
        return base + "/img/" + name + ".png";
    }

    private static Map<String, Object> withTitle(Map<String, Object> answer, String title) {
        answer.put("title", title);
        return answer;
    }

    private static Map<String, Object> withAll(Map<String, Object> answer, Object... kv) {
        answer.putAll(obj(kv));
        return answer;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
