// Stand-in for the analytics SDK's internal struct u.aly.as, written and read by the tuple scheme aa.
// Written from its callers in u/aly (aa).
package u.aly;

public class as implements bz {
	public bf a;

	public boolean a() {
		return a != null;
	}

	// the callers mark a read field set statically; a set object field is simply non-null
	public static void b() {
	}
}
