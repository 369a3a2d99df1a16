/*
 * Callbacks for the mine screen, one for each reply it gets: the menu config, recommended
 * products, user info and posters.
 */
package com.selvetra.main.iview;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;

public interface IMineView extends BaseView {

    void showMineConfig(MineConfigP configP);

    void showRecommendProducts(ProductsP productsP);

    void showUserInfo(UserP userP);

    void showPosters(PostersP protocol);
}
