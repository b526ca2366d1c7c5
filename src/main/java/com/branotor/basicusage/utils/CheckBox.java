/*
 * Listener contract with separate no-argument callbacks for checked and unchecked states.
 */
package com.branotor.basicusage.utils;

public interface CheckBox {
    void onChecked();

    void onUnChecked();
}
