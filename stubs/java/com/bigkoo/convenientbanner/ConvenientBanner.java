// Stand-in for the ConvenientBanner library's view (the library is not served): written from its
// callers.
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

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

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
    private CBViewHolderCreator creator;
    private OnPageChangeListener pageListener;
    private int currentItem;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // From the last page this scrolls back across every page to the first. The
                // library's pages loop by default instead.
                setCurrentItem((currentItem + 1) % items.size(), true);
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
                    pageListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (pageListener != null) {
                    pageListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item, made by the creator, from the first page. */
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> data) {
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

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Turns to a page, scrolling there when smooth, else at once. */
    public void setCurrentItem(int index, boolean smooth) {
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
    public void startTurning() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, TURNING_DELAY);
    }

    /** Stops turning. */
    public void stopTurning() {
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

    private class PageAdapter extends RecyclerView.Adapter<Holder<Object>> {

        @Override
        public int getItemCount() {
            return creator == null ? 0 : items.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Holder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (Holder<Object>) creator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<Object> holder, int position) {
            holder.updateUI(items.get(position));
        }
    }
}
