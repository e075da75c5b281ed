// Stand-in for how the two ad networks' SDKs, which no build here has, answer a load.
package adnetworks;

import android.os.Handler;
import android.os.Looper;

public final class AdNetworks {
    /** Set only by a test's own call: every later load of that network fails, so fallbacks run. */
    public static boolean firstFailing;
    public static boolean secondFailing;

    /** A network answers later, on the main looper, never inside the call. */
    public static void answer(boolean failing, Runnable fill, Runnable fail) {
        post(failing ? fail : fill);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
