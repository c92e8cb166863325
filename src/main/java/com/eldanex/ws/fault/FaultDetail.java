/*
 * JAXB bean marshalled as a root FaultDetail element that carries a message text and a message id.
 * Both start null and are plain get/set pairs.
 */
package com.eldanex.ws.fault;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB Pojo for Fault details
 */
@XmlRootElement(name = "FaultDetail")
public class FaultDetail implements Serializable {

    /**
     * The private fields are not bound by JAXB's default access; the XML names come from the
     * getters, detailMessage and messageId.
     */
    private String _detailMessage;
    private String _messageId;

    public String getDetailMessage() {
        return _detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this._detailMessage = detailMessage;
    }

    public String getMessageId() {
        return _messageId;
    }

    public void setMessageId(String messageId) {
        this._messageId = messageId;
    }
}
