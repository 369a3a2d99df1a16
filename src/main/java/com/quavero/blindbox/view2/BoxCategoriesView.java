/*
 * View interface that receives box category data through either showCategories or showTabs.
 */
package com.quavero.blindbox.view2;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.protocol.BoxCategoriesP;

public interface BoxCategoriesView extends BaseView {
    void showCategories(BoxCategoriesP data);

    void showTabs(BoxCategoriesP data);
}
