// Stand-in for the analytics SDK's internal class u.aly.ba: the latest snapshot of one tracked id
// (value, time, how often it changed). Written from its callers in u/aly (a).
package u.aly;

public class ba {
	private String value;
	private long time;
	private int count;

	public String a() {
		return value;
	}

	public void a(String value) {
		this.value = value;
	}

	public long c() {
		return time;
	}

	public void a(long time) {
		this.time = time;
	}

	public int f() {
		return count;
	}

	public void a(int count) {
		this.count = count;
	}
}
