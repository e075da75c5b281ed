// Stand-in for the first ad network's ad request (under the shrunk name the app calls).
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
