// Stand-in for the analytics SDK's internal struct u.aly.bf, held inside as (aa); its callers set
// none of its fields, so it writes none and skips any it reads. Written from its callers in u/aly.
package u.aly;

public class bf {
	public void a(gf in) throws cf {
		gi.a(in, (byte) 12);
	}

	public void b(gf out) throws cf {
		out.a();
		out.c();
		out.b();
	}
}
