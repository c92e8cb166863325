/*
 * Checked exception that the profile lookup and parsing methods throw with a message.
 */
package com.eldanex.common.video;

public class DeliveryProfileException extends Exception {
    public DeliveryProfileException(String msg) {
        super(msg);
    }
}
