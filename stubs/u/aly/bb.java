// Stand-in for the analytics SDK's internal class u.aly.bb: a cache of tracked ids, their snapshots by
// key and the journal of changes. Written from its callers in u/aly (a).
package u.aly;

import java.util.List;
import java.util.Map;

public class bb {
	private final Map<String, ba> snapshots;
	private final List<az> journal;

	public bb(Map<String, ba> snapshots, List<az> journal) {
		this.snapshots = snapshots;
		this.journal = journal;
	}

	public Map<String, ba> a() {
		return snapshots;
	}

	public List<az> c() {
		return journal;
	}
}
