package u.aly;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

// aa (tuple scheme of as) and ac (field scheme of at)
public class schemeTest {

	@Test
	public void atReadsBackAsWritten() throws Exception {
		at written = new at();
		for (Field f : at.class.getFields()) {
			if (f.getType() == String.class) {
				f.set(written, f.getName() + " \u00e9");
			}
		}
		written.i = new bk();
		written.j = true;
		written.k = false;
		written.n = -5L;
		written.t();
		written.v();
		written.B();
		gf protocol = new gf();
		new ac((byte) 0).a(protocol, written);
		at read = new at();
		new ac((byte) 0).b(protocol, read);
		for (Field f : at.class.getFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && f.getType() != bk.class) {
				assertEquals(f.getName(), f.get(written), f.get(read));
			}
		}
		assertNotNull(read.i);
		assertTrue(read.s() && read.u() && read.A());
	}

	@Test
	public void atSkipsUnknownFieldsAndWrongTypes() throws Exception {
		gf protocol = new gf();
		protocol.a(new gc((byte) 2, (short) 1));
		protocol.a(true);
		protocol.a(new gc((byte) 12, (short) 40));
		protocol.a(new gc((byte) 11, (short) 1));
		protocol.a("nested");
		protocol.c();
		protocol.a(new gc((byte) 11, (short) 2));
		protocol.a("kept");
		protocol.c();
		at read = new at();
		new ac((byte) 0).b(protocol, read);
		assertNull(read.a);
		assertEquals("kept", read.b);
		assertFalse(read.s());
	}

	@Test
	public void asReadsBackWithAndWithoutItsBf() throws Exception {
		for (bf inner : new bf[] { new bf(), null }) {
			as written = new as();
			written.a = inner;
			de protocol = new de();
			new aa((byte) 0).a(protocol, written);
			protocol.a("end");
			as read = new as();
			new aa((byte) 0).b(protocol, read);
			assertEquals(inner != null, read.a != null);
			assertEquals("end", protocol.p());
		}
	}
}
