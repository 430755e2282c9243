// Stand-in for the analytics SDK's internal class u.aly.bp: an envelope of entities.
// Written from its callers in u/aly (af, ag).
package u.aly;

import java.util.ArrayList;
import java.util.List;

public class bp {
	private final List<be> entities = new ArrayList<be>();

	public int k() {
		return entities.size();
	}

	public List<be> l() {
		return entities;
	}

	public void a(be entity) {
		entities.add(entity);
	}
}
