/*
 * JuHeSdk calls openFromBox when the current activity was launched with EXTRA_FROM_BOX set to
 * true.
 */
package com.gartavia.callback;

public interface OnBoxOpenListener {
    void openFromBox();
}
