package com.app.baseproduct.controller;

import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.bean.CompanyB;
import com.app.baseproduct.model.bean.MainConfigs;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BottomTabP;
import com.app.baseproduct.model.protocol.BoxCategoriesP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.OilsOrderP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.SystemMsgP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.model.protocol.GeneralResultP;

import core.net.callback.DataCallback;

import static com.app.baseproduct.controller.ApiClient.get;
import static com.app.baseproduct.controller.ApiClient.nextPage;
import static com.app.baseproduct.controller.ApiClient.post;

/**
 * IProductController over HTTP: each method is one request to the API server (paths under
 * "api/"); reads are GETs, what changes the user's data is a POST.
 */
public class ProductControllerImpl implements IProductController {
    private static ProductControllerImpl instance;

    public static synchronized IProductController getInstance() {
        if (instance == null) {
            instance = new ProductControllerImpl();
        }
        return instance;
    }

    @Override
    public void checkPayStatus(String id, DataCallback<GeneralResultP> callback) {
        get("api/blind_box/pay_status", GeneralResultP.class, callback, "order_no", id);
    }

    @Override
    public void getBanners(int position, DataCallback<BannerP> callback) {
        get("api/banners", BannerP.class, callback, "position", position);
    }

    @Override
    public void getBoxFloors(DataCallback<BoxFloorsP> callback) {
        get("api/blind_box/floors", BoxFloorsP.class, callback);
    }

    @Override
    public void getPosters(int position, DataCallback<PostersP> callback) {
        get("api/posters", PostersP.class, callback, "position", position);
    }

    @Override
    public void getBlindBoxRecords(int perPage, String boxId, BlindBoxRecordsP cache,
                                   DataCallback<BlindBoxRecordsP> callback) {
        get("api/blind_box/records", BlindBoxRecordsP.class, callback,
                "id", boxId, "page", nextPage(cache), "per_page", perPage);
    }

    @Override
    public void getBoxInfo(String skuId, BlindBoxP cache, DataCallback<BlindBoxP> callback) {
        get("api/blind_box/boxes", BlindBoxP.class, callback, "sku_id", skuId, "page", nextPage(cache));
    }

    @Override
    public void getBlindBoxOrder(String orderNo, DataCallback<BlindBoxOrderP> callback) {
        get("api/blind_box/order", BlindBoxOrderP.class, callback, "order_no", orderNo);
    }

    @Override
    public void openBlindBox(String boxId, int count, int boxType, DataCallback<BlindBoxOpenB> callback) {
        post("api/blind_box/open", BlindBoxOpenB.class, callback, "id", boxId, "num", count, "type", boxType);
    }

    @Override
    public void createBlindBoxOrder(String boxId, int count, int boxType,
                                    DataCallback<BlindBoxOrderB> callback) {
        post("api/blind_box/create_order", BlindBoxOrderB.class, callback,
                "id", boxId, "num", count, "type", boxType);
    }

    @Override
    public void payBlindBoxOrder(String orderNo, int payType, DataCallback<GeneralResultP> callback) {
        post("api/blind_box/pay_order", GeneralResultP.class, callback, "order_no", orderNo, "pay_type", payType);
    }

    @Override
    public void getBlindBoxes(String boxId, BlindBoxP cache, DataCallback<BlindBoxP> callback) {
        get("api/blind_box/others", BlindBoxP.class, callback, "id", boxId, "page", nextPage(cache));
    }

    @Override
    public void getBlindBoxDetail(String boxId, DataCallback<BlindBoxDetailP> callback) {
        get("api/blind_box/detail", BlindBoxDetailP.class, callback, "id", boxId);
    }

    @Override
    public void getBlindBoxDetailList(String boxId, BlindBoxDetailP cache,
                                      DataCallback<BlindBoxDetailP> callback) {
        get("api/blind_box/contents", BlindBoxDetailP.class, callback, "id", boxId, "page", nextPage(cache));
    }

    @Override
    public void blindBoxLottery(String boxId, DataCallback<BlindBoxLotteryB> callback) {
        post("api/blind_box/lottery", BlindBoxLotteryB.class, callback, "id", boxId);
    }

    @Override
    public void getBoxCategories(String categoryId, BoxCategoriesP cache, DataCallback<BoxCategoriesP> callback) {
        get("api/blind_box/category_products", BoxCategoriesP.class, callback,
                "id", categoryId, "page", nextPage(cache));
    }

    @Override
    public void getBoxCategoryList(DataCallback<BoxCategoriesP> callback) {
        get("api/blind_box/categories", BoxCategoriesP.class, callback);
    }

    @Override
    public void getSplashPoster(DataCallback<PosterB> callback) {
        get("api/splash/poster", PosterB.class, callback);
    }

    @Override
    public void getMainConfigs(DataCallback<MainConfigs> callback) {
        get("api/main/configs", MainConfigs.class, callback);
    }

    @Override
    public void getBottomTabs(DataCallback<BottomTabP> callback) {
        get("api/main/bottom_tabs", BottomTabP.class, callback);
    }

    @Override
    public void getUserInfo(DataCallback<UserP> callback) {
        get("api/users/info", UserP.class, callback);
    }

    @Override
    public void getMineConfig(DataCallback<MineConfigP> callback) {
        get("api/users/mine_config", MineConfigP.class, callback);
    }

    @Override
    public void getRecommendProducts(DataCallback<ProductsP> callback) {
        get("api/products/recommend", ProductsP.class, callback);
    }

    @Override
    public void reportBannerClick(String bannerId, DataCallback<GeneralResultP> callback) {
        post("api/banners/click", GeneralResultP.class, callback, "id", bannerId);
    }

    @Override
    public void getSystemMessages(String currency, SystemMsgP cache, DataCallback<SystemMsgP> callback) {
        get("api/messages", SystemMsgP.class, callback, "currency", currency, "page", nextPage(cache));
    }

    @Override
    public void getCompanyInfo(DataCallback<CompanyB> callback) {
        get("api/company/info", CompanyB.class, callback);
    }

    @Override
    public void getGasOrders(OilsOrderP cache, DataCallback<OilsOrderP> callback) {
        get("api/gas/orders", OilsOrderP.class, callback, "page", nextPage(cache));
    }
}
