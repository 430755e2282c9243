// Stand-in for the analytics SDK's internal class u.aly.gn: a field-by-field scheme (ac) writing and reading a struct.
// Written from its callers in u/aly (ac).
package u.aly;

public abstract class gn {
	public abstract void a(gf out, bz struct) throws cf;

	public abstract void b(gf in, bz struct) throws cf;
}
