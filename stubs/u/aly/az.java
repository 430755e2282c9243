// Stand-in for the analytics SDK's internal class u.aly.az: one journal record of a tracked id's change.
// Written from its callers in u/aly (a).
package u.aly;

public class az {
	public String a; // key
	public String b; // old value
	public String c; // new value
	public long d; // time

	public void a(String key) {
		a = key;
	}

	public void b(String oldValue) {
		b = oldValue;
	}

	public void c(String newValue) {
		c = newValue;
	}

	public void a(long time) {
		d = time;
	}
}
