// Stand-in for the first ad network's ad listener (under the shrunk name the app calls).
package com.google.android.gms.ads;

public class b_2 {
    /** Loaded. */
    public void a() {
    }

    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** Closed. */
    public void c() {
    }
}
