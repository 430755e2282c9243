// Stand-in for the analytics SDK's internal enum u.aly.aw: an error's origin.
// Written from its callers in u/aly (ag).
package u.aly;

public enum aw {
	LEGIT, ALIEN
}
