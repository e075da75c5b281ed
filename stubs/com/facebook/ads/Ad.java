// Stand-in for the second ad network's ad, as its listeners report it.
package com.facebook.ads;

public interface Ad {
}
