// Stand-in for the (unserved) Google Mobile Ads SDK under the scrambled name the app calls. No ad ever loads.
package c.c.b.b.a;

import java.util.List;

/** Request configuration: child-directed and under-age tags, rating and test devices. */
public class p {
    public final int childDirected;
    public final int underAge;
    public final String maxRating;
    public final List<String> testDeviceIds;

    public p(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object unused) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.maxRating = maxRating;
        this.testDeviceIds = testDeviceIds;
    }
}
