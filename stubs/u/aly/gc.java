// Stand-in for the analytics SDK's internal class u.aly.gc: a field descriptor (type and id).
// Written from its callers in u/aly (ac).
package u.aly;

public final class gc {
	public final byte b; // type: 0 stop, 2 bool, 10 long, 11 string, 12 struct
	public final short c; // field id

	public gc(byte type, short id) {
		b = type;
		c = id;
	}
}
