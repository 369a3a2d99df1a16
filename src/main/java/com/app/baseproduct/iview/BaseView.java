/*
 * What a screen offers its logic: a short message and the start and end of a data request.
 */
package com.app.baseproduct.iview;

public interface BaseView {

    void showToast(String message);

    void startRequestData();

    void requestDataFinish();
}
