// Stand-in for the analytics SDK's internal class u.aly.be: an envelope's entity for one entry point,
// holding its events and errors. Written from its callers in u/aly (af, ag).
package u.aly;

import java.util.ArrayList;
import java.util.List;

public class be {
	private String entryPoint;
	public final List<ax> b = new ArrayList<ax>(); // events
	public final List<av> c = new ArrayList<av>(); // errors

	public String a() {
		return entryPoint;
	}

	public void a(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	public void a(ax event) {
		b.add(event);
	}

	public void a(av error) {
		c.add(error);
	}
}
