/*
 * Result type whose one field, floors, nests a Floors object. Each floor is a separate list of
 * GoodsConfigB entries, so reading all floors means calling the three getters in turn.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.GoodsConfigB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * The floors of the blind-box home: config image (0f), menu (1f) and operation (2f).
 */
public class BoxFloorsP extends GeneralResultP {
    private Floors floors;

    public Floors getFloors() {
        return floors;
    }

    /**
     * Static nested class, so it is built and read without an enclosing BoxFloorsP instance.
     */
    public static class Floors {
        private List<GoodsConfigB> blind_box_floor_0f;
        private List<GoodsConfigB> blind_box_floor_1f;
        private List<GoodsConfigB> blind_box_floor_2f;

        public List<GoodsConfigB> getBlind_box_floor_0f() {
            return blind_box_floor_0f;
        }

        public List<GoodsConfigB> getBlind_box_floor_1f() {
            return blind_box_floor_1f;
        }

        public List<GoodsConfigB> getBlind_box_floor_2f() {
            return blind_box_floor_2f;
        }
    }
}
