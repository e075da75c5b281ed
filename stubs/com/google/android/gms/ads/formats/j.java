// Stand-in for the first ad network's native ad (under the shrunk name the app calls): placeholder
// texts that name the ad unit.
package com.google.android.gms.ads.formats;

public class j {
    private final String unitId;
    private final int number;

    public j(String unitId, int number) {
        this.unitId = unitId;
        this.number = number;
    }

    public String getHeadline() {
        return "Test ad " + number + ": " + unitId;
    }

    public String getBody() {
        return "The body of test ad " + number + " for " + unitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    /** Gets each loaded ad. */
    public interface a_2 {
        void a(j ad);
    }
}
