// Stand-in for the analytics SDK's internal class u.aly.ax: an event record (id, values, time, count).
// Written from its callers in u/aly (af).
package u.aly;

import java.util.Map;

public class ax {
	public String a; // id
	public Map<String, bj> b; // values
	public long c; // time
	public int d; // count

	public void a(long time) {
		c = time;
	}

	// the callers mark the time set after storing it in c: nothing more to keep
	public void d() {
	}

	public void a(int count) {
		d = count;
	}
}
