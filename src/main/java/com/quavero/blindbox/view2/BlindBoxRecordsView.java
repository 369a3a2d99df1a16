/*
 * View interface that receives blind box records to display.
 */
package com.quavero.blindbox.view2;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;

public interface BlindBoxRecordsView extends BaseView {

    void showRecords(BlindBoxRecordsP data);

}
