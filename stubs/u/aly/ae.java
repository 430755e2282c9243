// Stand-in for the analytics SDK's internal class u.aly.ae: an event entry (key, sub-key, values).
// Written from its callers in u/aly (af).
package u.aly;

import java.util.Map;

public class ae {
	public String b;
	public String c;
	public Map<String, Object> d;
}
