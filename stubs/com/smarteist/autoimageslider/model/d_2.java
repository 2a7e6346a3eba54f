// Stand-in for the slider library's indicator RtlMode.
package com.smarteist.autoimageslider.model;

public enum d_2 {
    On, Off, Auto
}
