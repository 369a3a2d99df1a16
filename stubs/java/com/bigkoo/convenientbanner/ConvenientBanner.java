// Stand-in for the ConvenientBanner library's view (not served under this name; the obfuscated
// member names are the ones this app's code uses): written from its callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.d.a_2;
import com.bigkoo.convenientbanner.d.b_2;
import com.bigkoo.convenientbanner.e.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pages, one per item, made by a holder creator; swiped one page at a time, turned by
 * code or, while turning is on, every few seconds.
 */
public class ConvenientBanner extends FrameLayout {

    private static final long TURNING_DELAY = 3000;

    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<Object> items = new ArrayList<>();
    private a_2 creator;
    private c_2 pageListener;
    private int currentItem;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                a((currentItem + 1) % items.size(), true);
            }
            postDelayed(this, TURNING_DELAY);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        pages.setAdapter(new PageAdapter());
        snapHelper.attachToRecyclerView(pages);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) {
                        selectPage(layoutManager.getPosition(snapped));
                    }
                }
                if (pageListener != null) {
                    pageListener.a(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (pageListener != null) {
                    pageListener.a(recyclerView, dx, dy);
                }
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item, made by the creator, from the first page. */
    public ConvenientBanner a(a_2 creator, List<?> data) {
        this.creator = creator;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentItem = 0;
        pages.getAdapter().notifyDataSetChanged();
        pages.scrollToPosition(0);
        return this;
    }

    public ConvenientBanner a(c_2 listener) {
        this.pageListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Turns to a page, scrolling there when smooth, else at once. */
    public void a(int index, boolean smooth) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (smooth) {
            pages.smoothScrollToPosition(index);
        } else {
            pages.scrollToPosition(index);
        }
        selectPage(index);
    }

    /** Starts turning to the next page every few seconds. */
    public void d() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, TURNING_DELAY);
    }

    /** Stops turning. */
    public void e() {
        removeCallbacks(turnPage);
    }

    private void selectPage(int index) {
        if (index == currentItem) {
            return;
        }
        currentItem = index;
        if (pageListener != null) {
            pageListener.onPageSelected(index);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<b_2<Object>> {

        @Override
        public int getItemCount() {
            return creator == null ? 0 : items.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public b_2<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.a(), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (b_2<Object>) creator.a(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull b_2<Object> holder, int position) {
            holder.a(items.get(position));
        }
    }
}
