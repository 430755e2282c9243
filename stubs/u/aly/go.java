// Stand-in for the analytics SDK's internal class u.aly.go: a tuple scheme (aa) writing and reading a struct.
// Written from its callers in u/aly (aa).
package u.aly;

public abstract class go {
	public abstract void a(gf out, bz struct) throws cf;

	public abstract void b(gf in, bz struct) throws cf;
}
