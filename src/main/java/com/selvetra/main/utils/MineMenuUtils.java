package com.selvetra.main.utils;

import com.app.baseproduct.model.bean.ConfigB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mine tab's menus shown before the server's mine config replaces them.
 */
public class MineMenuUtils {

    public static List<ConfigB> getOtherOrderMenus() {
        // Wrapping Arrays.asList in an ArrayList gives the caller a list it can add to or remove
        // from; the fixed-size list alone would throw on either.
        return new ArrayList<>(Arrays.asList(
                new ConfigB("加油订单", "app://me_filling_order"),
                new ConfigB("卡券订单", "app://me_coupon_order"),
                new ConfigB("商城订单", "app://me_mall_order"),
                new ConfigB("浏览记录", "app://me_browse_record")));
    }

    public static List<ConfigB> getMyServiceMenus() {
        return new ArrayList<>(Arrays.asList(
                new ConfigB("消息通知", "app://messages/list"),
                new ConfigB("摄像头检测", "app://me_camera_detection")));
    }
}
