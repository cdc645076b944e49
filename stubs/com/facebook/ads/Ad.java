// Stand-in for the Audience Network SDK (not served anywhere): an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
