/*
 * View interface for a blind box page. It receives a lottery result, box details and more detail
 * data, box lists and records, and showEmpty signals that there is nothing to show.
 */
package com.quavero.blindbox.view2;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;

public interface BlindBoxView extends BaseView {

    /**
     * 抽奖
     */
    void showLottery(BlindBoxLotteryB data);

    /**
     * 详情
     */
    void showDetail(BlindBoxDetailP data);

    void showBlindBoxes(BlindBoxP data);

    /**
     * 更多详情
     */
    void showMoreDetail(BlindBoxDetailP data);

    void showRecords(BlindBoxRecordsP data);

    void showEmpty();

}
