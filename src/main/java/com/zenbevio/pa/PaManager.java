/*
 * Holds a static init method that takes a Context and does nothing.
 */
package com.zenbevio.pa;

import android.content.Context;

public class PaManager {
    public static void init(Context context) {
    }
}
