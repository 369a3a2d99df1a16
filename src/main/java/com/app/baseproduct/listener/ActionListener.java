/*
 * A callback for an action on an item, where type tells which action it is.
 */
package com.app.baseproduct.listener;

public interface ActionListener {

    void onAction(int type, Object item);
}
