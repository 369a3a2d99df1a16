/*
 * Shows categories in one list and the chosen category's products in a paged list with
 * pull-to-refresh. onViewCreated sets up both adapters and asks the presenter for categories.
 * showCategories fills the category list and requests the first category's first page. showTabs
 * then replaces or appends products by page number. currentCategoryId is shared by category taps,
 * refresh and load-more, so each request targets the shown category, and the spinner stays on from
 * a request until its result arrives.
 */
package com.quavero.blindbox.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.presenter.BasePresenter;

import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.bean.BoxCategoryB;
import com.app.baseproduct.model.protocol.BoxCategoriesP;
import com.app.baseproduct.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.quavero.blindbox.R;
import com.quavero.blindbox.adapter.BlindBoxProductsAdapter;
import com.quavero.blindbox.adapter.BlindBoxTypeAdapter;
import com.quavero.blindbox.view2.BoxCategoriesView;
import com.quavero.blindbox.presenter.BoxCategoriesPresenter;

import java.util.List;

public class BlindBoxTypeFragment extends BaseFragment implements BoxCategoriesView, SimpleImmersionOwner {

    /**
     * The view is inflated once and returned again whenever the fragment's view is recreated,
     * while the lookups below still run every time.
     */
    private View rootView; //复用已创建的根布局

    private RecyclerView categoryRecycler; //类别

    private RecyclerView productRecycler; //商品列表

    private SwipeRefreshLayout refreshLayout;

    private ImageView backButton;

    private TextView titleView;

    private BoxCategoriesPresenter presenter;

    private BlindBoxTypeAdapter categoryAdapter;

    private BlindBoxProductsAdapter productsAdapter;

    private String currentCategoryId;
    
    @Override
    protected BasePresenter createPresenter() {
        // presenter is assigned only here, so onViewCreated and the listeners need this to have
        // run first. Repeated calls return the same instance.
        if (presenter == null) {
            presenter = new BoxCategoriesPresenter(BlindBoxTypeFragment.this);
        }
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_blind_box_type, container, false);
        }
        categoryRecycler = rootView.findViewById(R.id.rv_blind_box_type);
        productRecycler = rootView.findViewById(R.id.rv_blind_box_type_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_blind_box_type_list);
        backButton = rootView.findViewById(R.id.iv_title_back);
        titleView = rootView.findViewById(R.id.tv_title_content);
        backButton.setVisibility(View.GONE);
        titleView.setText("全部商品");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        categoryRecycler.setLayoutManager(typeLayoutManager);
        categoryAdapter = new BlindBoxTypeAdapter(getContext());
        categoryRecycler.setAdapter(categoryAdapter);

        LinearLayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        productRecycler.setLayoutManager(productsLayoutManager);
        productsAdapter = new BlindBoxProductsAdapter(getContext());
        productRecycler.setAdapter(productsAdapter);
        // This spinner is stopped by showCategories when no categories come back, or by showTabs
        // when a first page arrives.
        refreshLayout.setRefreshing(true);
        presenter.loadCategoryList();
    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars with dark status icons, and uses fitsSystemWindows
        // to keep content clear of the system bars.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The null checks skip the adapter listeners if this runs before onViewCreated.
        // refreshLayout is used unchecked, so onCreateView must already have run.
        if (productsAdapter != null) {
            productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // false is passed only here, when the adapter reaches the end of the loaded
                    // rows and asks for more of the current category.
                    presenter.loadCategories(currentCategoryId, false);
                }
            }, productRecycler);
        }
        if (categoryAdapter != null) {
            categoryAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int position, Object object) {
                    // The first category gets a plain white list background, and any other
                    // category gets the rounded-top white shape.
                    if (position == 0) {
                        productRecycler.setBackgroundResource(R.color.white);
                    } else {
                        productRecycler.setBackgroundResource(R.drawable.shape_box_list_white_round_top);
                    }
                    refreshLayout.setRefreshing(true);
                    BoxCategoryB category = (BoxCategoryB) object;
                    currentCategoryId = category.getId();
                    // true is passed for a category change and for a refresh, and showTabs then
                    // handles the result by its page number.
                    presenter.loadCategories(currentCategoryId, true);
                }
            });
        }
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before categories arrive currentCategoryId is null: the refresh loads the
                // categories again, which then load the first one's products.
                if (currentCategoryId == null) {
                    presenter.loadCategoryList();
                } else {
                    presenter.loadCategories(currentCategoryId, true);
                }
            }
        });
    }

    @Override
    public void showTabs(BoxCategoriesP data) {
        // A response that arrives before onCreateView is dropped here.
        if (productRecycler == null) return;
        List<BlindBoxDetailB> categories = data.getProduct_categories();
        // A page with no product list only stops the spinner and the load-more state and leaves
        // the list as it was.
        if (categories == null) {
            refreshLayout.setRefreshing(false);
            productsAdapter.loadMoreComplete();
            return;
        }
        // Page 1, as after a category tap, replaces the list and scrolls it to the top; later
        // pages are appended and end the load-more state.
        if (data.getCurrent_page() == 1) { //判断是否为第1页
            productRecycler.scrollToPosition(0);
            productsAdapter.setNewData(categories);
            refreshLayout.setRefreshing(false);
        } else {
            productsAdapter.addData(categories);
            productsAdapter.loadMoreComplete();
        }
        // loadMoreEnd stops further load-more requests; a category with a single page reaches it
        // right after setNewData.
        if (data.isLastPaged()) {
            productsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCategories(BoxCategoriesP data) {
        List<BoxCategoryB> categories = data.getCategories();
        // With no categories, or before the adapter exists, the spinner is stopped and no products
        // are requested.
        if (categoryAdapter == null || AppUtils.isEmpty(categories)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        categoryAdapter.setData(categories);
        // The first category becomes current, so refresh and load-more now target it, and the
        // spinner keeps running until showTabs gets its page.
        currentCategoryId = categories.get(0).getId();
        presenter.loadCategories(currentCategoryId, true);
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true enables the status and navigation bar setup in initImmersionBar.
        return true;
    }
}
