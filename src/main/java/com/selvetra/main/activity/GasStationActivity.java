package com.selvetra.main.activity;

/**
 * 加油站详情: opened by app://cars/detail, with the gas station's id and oil number.
 */
public class GasStationActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public GasStationActivity() {
        super("加油站详情");
    }
}
