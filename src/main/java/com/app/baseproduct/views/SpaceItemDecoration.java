/*
 * Sets each item's top offset from the map's "top_decoration" value; no other key is read.
 */
package com.app.baseproduct.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Space around a list's items, in px, by key: "top_decoration" above each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    /**
     * The map is kept as passed, not copied, so later changes to it apply on the next layout.
     */
    public SpaceItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Integer top = spaces.get("top_decoration");
        // With no such key the top offset is left as RecyclerView passed it; the first item gets
        // the space too.
        if (top != null) {
            outRect.top = top;
        }
    }
}
