// Stand-in for the analytics SDK's internal struct u.aly.at, written and read field by field by the
// scheme ac (fields 1-18, all optional). Written from its callers in u/aly (ac).
package u.aly;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class at extends StructStandIn {
	public static final TStruct t = new TStruct("at");
	public static final TField u = new TField("a", TType.STRING, (short) 1);
	public static final TField v = new TField("b", TType.STRING, (short) 2);
	public static final TField w = new TField("c", TType.STRING, (short) 3);
	public static final TField x = new TField("d", TType.STRING, (short) 4);
	public static final TField y = new TField("e", TType.STRING, (short) 5);
	public static final TField z = new TField("f", TType.STRING, (short) 6);
	public static final TField A = new TField("g", TType.STRING, (short) 7);
	public static final TField B = new TField("h", TType.STRING, (short) 8);
	public static final TField C = new TField("i", TType.STRUCT, (short) 9);
	public static final TField D = new TField("j", TType.BOOL, (short) 10);
	public static final TField E = new TField("k", TType.BOOL, (short) 11);
	public static final TField F = new TField("l", TType.STRING, (short) 12);
	public static final TField G = new TField("m", TType.STRING, (short) 13);
	public static final TField H = new TField("n", TType.I64, (short) 14);
	public static final TField I = new TField("o", TType.STRING, (short) 15);
	public static final TField J = new TField("p", TType.STRING, (short) 16);
	public static final TField K = new TField("q", TType.STRING, (short) 17);
	public static final TField L = new TField("r", TType.STRING, (short) 18);

	public String a, b, c, d, e, f, g, h;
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
	public boolean i() { return e != null; }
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

	@Override
	public void read(TProtocol iprot) throws TException {
		new ac((byte) 0).read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		new ac((byte) 0).write(oprot, this);
	}
}
