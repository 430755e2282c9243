// Stand-in for the analytics SDK's internal class u.aly.gi: skips a value of a given type while reading.
// Written from its callers in u/aly (ac).
package u.aly;

public final class gi {
	public static void a(gf in, byte type) throws cf {
		switch (type) {
		case 2:
			in.j();
			break;
		case 10:
			in.n();
			break;
		case 11:
			in.p();
			break;
		case 12:
			in.d();
			for (gc field = in.f(); field.b != 0; field = in.f()) {
				a(in, field.b);
			}
			in.e();
			break;
		default:
			throw new cf("unknown type " + type);
		}
	}
}
