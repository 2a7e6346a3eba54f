/*
 * A mutable holder for a single int, used as the EventBus event object.
 */
package com.welvotec.demo.image;

/**
 * An int posted on EventBus: the export progress in percent.
 */
public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
