/*
 * Empty marker interface with no methods, adding no behaviour.
 */
package com.welvotec.demo.callbacks;

public interface EmptyMarker {
}
