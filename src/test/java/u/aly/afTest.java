/*
 * Tests for af: which entries of the value map it keeps, how it fills in time and count, and how
 * a(envelope, name) places events in bp by name.
 */
package u.aly;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class afTest {

	@Test
	public void keepsTenValuesOfAcceptedTypes() {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("flag", true);
		values.put("s", "x");
		values.put("l", 1L);
		values.put("i", 2);
		values.put("f", 1.5f);
		values.put("d", 2.5d);
		for (int i = 0; i < 6; i++) {
			values.put("k" + i, "v");
		}
		long before = System.currentTimeMillis();
		// Time and count are passed as 0; the asserts expect the current time and a count of 1
		// instead.
		af event = new af("id", values, 0, 0);
		assertEquals("id", event.a);
		assertEquals(10, event.b.size());
		// Of twelve entries only the boolean is refused, leaving eleven. The cap then keeps ten,
		// and the five typed ones must be among them.
		assertFalse(event.b.containsKey("flag"));
		assertTrue(event.b.keySet().containsAll(Arrays.asList("s", "l", "i", "f", "d")));
		assertEquals(1, event.d);
		assertTrue(event.c >= before && event.c <= System.currentTimeMillis());
	}

	@Test
	public void keepsCountAndCreationTime() {
		af event = new af("id", new HashMap<String, Object>(), 1234, 5);
		assertEquals(5, event.d);
		assertEquals(1234, event.c);
		// An empty map is expected to leave b null rather than empty.
		assertNull(event.b);
	}

	@Test
	public void joinsEntityOfItsEntryPoint() {
		Map<String, Object> none = new HashMap<String, Object>();
		af first = new af("a", none, 0, 1), second = new af("b", none, 0, 1), third = new af("c", none, 0, 1);
		bp envelope = new bp();
		first.a(envelope, "main");
		second.a(envelope, "main");
		third.a(envelope, "other");
		assertEquals(2, envelope.k());
		assertEquals("main", envelope.l().get(0).a());
		assertEquals(Arrays.<ax> asList(first, second), envelope.l().get(0).b);
		assertEquals("other", envelope.l().get(1).a());
		assertEquals(Arrays.<ax> asList(third), envelope.l().get(1).b);
	}
}
