package com.app.baseproduct.model.bean;

import java.util.List;

/**
 * A blind box in a list: its price in coins, the value range and count of its contents.
 */
public class BlindBoxB {
    private String id;
    private String name;
    /**
     * The amounts and the coin price are strings; only total_num is an int.
     */
    private String min_amount;
    private String max_amount;
    private String pay_coin;
    private int total_num;
    /**
     * The box's image links, in order.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public String getPay_coin() {
        return pay_coin;
    }

    public int getTotal_num() {
        return total_num;
    }

    public List<String> getImages() {
        return images;
    }
}
