// Stand-in for the first ad network's banner size, in dp (under the shrunk name the app calls).
package com.google.android.gms.ads;

import android.content.Context;

public class e_2 {
    /** The medium rectangle. */
    public static final e_2 e = new e_2(300, 250);

    final int width;
    final int height;

    private e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, in the standard banner height. */
    public static e_2 a(Context context, int widthDp) {
        return new e_2(widthDp, 50);
    }
}
