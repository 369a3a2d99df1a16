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

/**
 * The server's data for the screens. A paged request takes the last page received as its cache:
 * null asks for page 1, otherwise the next page. Every answer arrives on the main thread, null
 * when the request failed.
 */
public interface IProductController {

    /** Whether the order with this id (its number) is paid. */
    void checkPayStatus(String id, DataCallback<GeneralResultP> callback);

    /** Banners of a screen position (26: blind-box home). */
    void getBanners(int position, DataCallback<BannerP> callback);

    void getBoxFloors(DataCallback<BoxFloorsP> callback);

    /** Posters of a screen position (8: blind-box home). */
    void getPosters(int position, DataCallback<PostersP> callback);

    /** Opened-box records, perPage at a time, of one box (empty id: of all boxes). */
    void getBlindBoxRecords(int perPage, String boxId, BlindBoxRecordsP cache,
                            DataCallback<BlindBoxRecordsP> callback);

    /** Boxes that hold a product (empty sku id: all boxes). */
    void getBoxInfo(String skuId, BlindBoxP cache, DataCallback<BlindBoxP> callback);

    /** An order and, once it is paid, its rewards. */
    void getBlindBoxOrder(String orderNo, DataCallback<BlindBoxOrderP> callback);

    /** What opening count boxes of a box costs. */
    void openBlindBox(String boxId, int count, int boxType, DataCallback<BlindBoxOpenB> callback);

    /** Creates an order for count boxes; paid at once when the balance (or a free draw) covers it. */
    void createBlindBoxOrder(String boxId, int count, int boxType, DataCallback<BlindBoxOrderB> callback);

    /** The pay link of an order (1 WeChat, 2 Alipay). */
    void payBlindBoxOrder(String orderNo, int payType, DataCallback<GeneralResultP> callback);

    /** Boxes other than this one. */
    void getBlindBoxes(String boxId, BlindBoxP cache, DataCallback<BlindBoxP> callback);

    /** A box's balance, rules and open buttons. */
    void getBlindBoxDetail(String boxId, DataCallback<BlindBoxDetailP> callback);

    /** A box's contents and their grades, page by page. */
    void getBlindBoxDetailList(String boxId, BlindBoxDetailP cache, DataCallback<BlindBoxDetailP> callback);

    /** The free lottery of a free box: error -3 when the free draw is used up. */
    void blindBoxLottery(String boxId, DataCallback<BlindBoxLotteryB> callback);

    /** Products of a category, page by page. */
    void getBoxCategories(String categoryId, BoxCategoriesP cache, DataCallback<BoxCategoriesP> callback);

    void getBoxCategoryList(DataCallback<BoxCategoriesP> callback);

    void getSplashPoster(DataCallback<PosterB> callback);

    void getMainConfigs(DataCallback<MainConfigs> callback);

    void getBottomTabs(DataCallback<BottomTabP> callback);

    void getUserInfo(DataCallback<UserP> callback);

    void getMineConfig(DataCallback<MineConfigP> callback);

    void getRecommendProducts(DataCallback<ProductsP> callback);

    void reportBannerClick(String bannerId, DataCallback<GeneralResultP> callback);

    /** System messages of a currency, page by page. */
    void getSystemMessages(String currency, SystemMsgP cache, DataCallback<SystemMsgP> callback);

    void getCompanyInfo(DataCallback<CompanyB> callback);

    /** Gas orders, page by page. */
    void getGasOrders(OilsOrderP cache, DataCallback<OilsOrderP> callback);
}
