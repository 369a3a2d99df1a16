/*
 * Sets only its title; FormScreenActivity builds the rest of the screen.
 */
package com.selvetra.main.activity;

/**
 * 优惠加油: opened by app://cars/list.
 */
public class FavourableGasolineListActivity extends FormScreenActivity {
    public FavourableGasolineListActivity() {
        super("优惠加油");
    }
}
