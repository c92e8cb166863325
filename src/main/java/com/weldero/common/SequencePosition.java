/*
 * Enum of two positions, each exposing a lowercase string through getValue.
 */
package com.weldero.common;

public enum SequencePosition {
    BEFORE("before"),
    AFTER("after");

    private String value;

    SequencePosition(String value) {
        this.value = value;
    }

    public String getValue(){
        return this.value;
    }

}
