// Stand-in for the analytics SDK's internal class u.aly.bj: one event value, a string or a number.
// Written from its callers in u/aly (af).
package u.aly;

public class bj {
	private Object value;

	public void a(String s) {
		value = s;
	}

	public void a(long l) {
		value = l;
	}

	public boolean d() {
		return value != null;
	}
}
