// Stand-in for the analytics SDK's internal class u.aly.cf: the codec's checked exception.
// Written from its callers in u/aly (aa, ac).
package u.aly;

public class cf extends Exception {
	public cf(String message) {
		super(message);
	}
}
