/*
 * Paging comes from BaseListProtocol; this type adds the messages list of SystemMsgB, returned by
 * its getter as stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.SystemMsgB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * A page of system messages.
 */
public class SystemMsgP extends BaseListProtocol {
    private List<SystemMsgB> messages;

    public List<SystemMsgB> getMessages() {
        return messages;
    }
}
