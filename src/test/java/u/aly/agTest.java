/*
 * Tests for ag built from a Throwable or from text, and for how it joins its entity in bp
 * alongside af events.
 */
package u.aly;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class agTest {

	@Test
	public void holdsStackWithCauses() {
		ag error = new ag(new RuntimeException("outer", new IllegalStateException("inner")));
		assertTrue(error.b.contains("java.lang.RuntimeException: outer"));
		assertTrue(error.b.contains("java.lang.IllegalStateException: inner"));
		// The trace must contain this very method's frame, so renaming the test breaks this check.
		assertTrue(error.b.contains("at u.aly.agTest.holdsStackWithCauses"));
		assertEquals(aw.LEGIT, error.c);
		assertTrue(error.a > 0);
		assertNull(new ag((Throwable) null).b);
	}

	@Test
	public void marksAlien() {
		ag error = new ag("log");
		assertEquals("log", error.b);
		assertSame(error, error.a());
		assertEquals(aw.ALIEN, error.c);
	}

	@Test
	public void joinsEntityOfItsEntryPoint() {
		bp envelope = new bp();
		// An af opens the main entity first, so the error must join it rather than open another.
		new af("id", new HashMap<String, Object>(), 0, 1).a(envelope, "main");
		ag first = new ag("1"), second = new ag("2");
		first.a(envelope, "main");
		second.a(envelope, "other");
		assertEquals(2, envelope.k());
		assertEquals(Arrays.<av> asList(first), envelope.l().get(0).c);
		assertEquals(1, envelope.l().get(0).b.size());
		assertEquals("other", envelope.l().get(1).a());
		assertEquals(Arrays.<av> asList(second), envelope.l().get(1).c);
	}
}
