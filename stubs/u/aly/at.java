// Stand-in for the analytics SDK's internal struct u.aly.at, written and read field by field by the
// scheme ac (fields 1-18, all optional). Written from its callers in u/aly (ac).
package u.aly;

public class at implements bz {
	public static final gk t = new gk();
	public static final gc u_3 = new gc((byte) 11, (short) 1);
	public static final gc v = new gc((byte) 11, (short) 2);
	public static final gc w = new gc((byte) 11, (short) 3);
	public static final gc x = new gc((byte) 11, (short) 4);
	public static final gc y = new gc((byte) 11, (short) 5);
	public static final gc z = new gc((byte) 11, (short) 6);
	public static final gc A = new gc((byte) 11, (short) 7);
	public static final gc B = new gc((byte) 11, (short) 8);
	public static final gc C = new gc((byte) 12, (short) 9);
	public static final gc D = new gc((byte) 2, (short) 10);
	public static final gc E = new gc((byte) 2, (short) 11);
	public static final gc F = new gc((byte) 11, (short) 12);
	public static final gc G = new gc((byte) 11, (short) 13);
	public static final gc H = new gc((byte) 10, (short) 14);
	public static final gc I = new gc((byte) 11, (short) 15);
	public static final gc J = new gc((byte) 11, (short) 16);
	public static final gc K = new gc((byte) 11, (short) 17);
	public static final gc L = new gc((byte) 11, (short) 18);

	public String a, b, c, d, e_3, f, g, h;
	public bk i;
	public boolean j, k;
	public String l, m;
	public long n;
	public String o, p, q, r;
	private boolean jSet, kSet, nSet;

	// an object field is set when it is non-null
	public boolean a() { return a != null; }
	public boolean c() { return b != null; }
	public boolean e() { return c != null; }
	public boolean g() { return d != null; }
	public boolean i() { return e_3 != null; }
	public boolean k() { return f != null; }
	public boolean m() { return g != null; }
	public boolean o() { return h != null; }
	public boolean q() { return i != null; }
	public boolean w() { return l != null; }
	public boolean y() { return m != null; }
	public boolean C() { return o != null; }
	public boolean E() { return p != null; }
	public boolean G() { return q != null; }
	public boolean I() { return r != null; }

	// the primitive fields j, k, n carry a set flag
	public boolean s() { return jSet; }
	public void t() { jSet = true; }
	public boolean u() { return kSet; }
	public void v() { kSet = true; }
	public boolean A() { return nSet; }
	public void B() { nSet = true; }

	// the callers mark a read object field set statically: nothing to do
	public static void b() {}
	public static void d() {}
	public static void f() {}
	public static void h() {}
	public static void j() {}
	public static void l() {}
	public static void n() {}
	public static void p() {}
	public static void r() {}
	public static void x() {}
	public static void z() {}
	public static void D() {}
	public static void F() {}
	public static void H() {}
	public static void J() {}

	// validation before writing and after reading: no field is required
	public void K() {}
}
