/*
 * View interface for the blind box home page. Each method receives one loaded response for the
 * screen to show: banners, boxes, records, floors or posters.
 */
package com.quavero.blindbox.view2;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.PostersP;

public interface BlindBoxHomeView extends BaseView {

    /**
     * 轮播图
     */
    void showBanners(BannerP data);

    void showBlindBoxes(BlindBoxP data);

    void showRecords(BlindBoxRecordsP data);

    void showFloors(BoxFloorsP data);

    void showPosters(PostersP data);
}
