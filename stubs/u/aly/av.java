// Stand-in for the analytics SDK's internal class u.aly.av: an error record (time, text, origin).
// Written from its callers in u/aly (ag).
package u.aly;

public class av {
	public long a; // time
	public String b; // text
	public aw c; // origin

	// the callers mark the time set after storing it in a: nothing more to keep
	public void c() {
	}
}
