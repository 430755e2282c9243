/*
 * Round-trip tests over an in-memory buffer. at goes out through ac with the binary protocol and
 * back into a fresh at, then is compared field by field by reflection. Hand-written fields check
 * what ac skips. as goes through aa with the tuple protocol, with and without its bf, followed by
 * a marker string.
 */
package u.aly;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

// aa (tuple scheme of as) and ac (field scheme of at)
public class schemeTest {

	@Test
	public void atReadsBackAsWritten() throws Exception {
		at written = new at();
		// Each public String field gets its own name plus a non-ASCII letter, so swapped fields or
		// broken UTF-8 show up in the comparison.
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
		TProtocol protocol = new TBinaryProtocol(new TMemoryBuffer(64));
		new ac((byte) 0).write(protocol, written);
		at read = new at();
		new ac((byte) 0).read(protocol, read);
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
		TProtocol protocol = new TBinaryProtocol(new TMemoryBuffer(64));
		// Field 1 comes with the wrong type, and field 40 comes as an unknown struct with a field
		// of its own. The reader must skip both, so only field 2 fills b.
		protocol.writeFieldBegin(new TField("", TType.BOOL, (short) 1));
		protocol.writeBool(true);
		protocol.writeFieldBegin(new TField("", TType.STRUCT, (short) 40));
		protocol.writeFieldBegin(new TField("", TType.STRING, (short) 1));
		protocol.writeString("nested");
		protocol.writeFieldStop();
		protocol.writeFieldBegin(new TField("", TType.STRING, (short) 2));
		protocol.writeString("kept");
		protocol.writeFieldStop();
		at read = new at();
		new ac((byte) 0).read(protocol, read);
		assertNull(read.a);
		assertEquals("kept", read.b);
		assertFalse(read.s());
	}

	@Test
	public void asReadsBackWithAndWithoutItsBf() throws Exception {
		for (bf inner : new bf[] { new bf(), null }) {
			as written = new as();
			written.a = inner;
			TTupleProtocol protocol = new TTupleProtocol(new TMemoryBuffer(64));
			new aa((byte) 0).write(protocol, written);
			// The marker must be the next thing read, which fails if reading as consumes more or
			// fewer bytes than writing it produced.
			protocol.writeString("end");
			as read = new as();
			new aa((byte) 0).read(protocol, read);
			assertEquals(inner != null, read.a != null);
			assertEquals("end", protocol.readString());
		}
	}
}
