/*
 * Tests for a, driven through a subclass Id whose value each test sets directly. They check which
 * values a() accepts, the snapshot from d(), the list from e(), adoption of a bb, and when c()
 * turns false.
 */
package u.aly;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class aTest {

	static class Id extends a {
		String value;

		Id() {
			super("mac");
		}

		@Override
		public String g() {
			return value;
		}
	}

	@Test
	public void recordsAChangedValue() {
		Id id = new Id();
		long before = System.currentTimeMillis();
		// Spaces around the value are expected to be trimmed, since the second record must show v1
		// as the previous value.
		id.value = " v1 ";
		assertTrue(id.a());
		id.value = "v2";
		assertTrue(id.a());
		ba snapshot = id.d();
		assertEquals("v2", snapshot.a());
		assertEquals(2, snapshot.f());
		assertTrue(snapshot.c() >= before && snapshot.c() <= System.currentTimeMillis());
		assertNull(id.e().get(0).b);
		az last = id.e().get(1);
		assertEquals("mac", last.a);
		assertEquals("v1", last.b);
		assertEquals("v2", last.c);
		assertEquals(snapshot.c(), last.d);
	}

	@Test
	public void ignoresUnchangedEmptyZeroAndUnknown() {
		Id id = new Id();
		id.value = "v1";
		id.a();
		// After v1, each of these must be refused: a repeat, a blank, null, "0" and a padded
		// "Unknown". That leaves one record and a count of 1.
		for (String v : new String[] { "v1", " ", null, "0", " Unknown " }) {
			id.value = v;
			assertFalse(v, id.a());
		}
		assertEquals(1, id.e().size());
		assertEquals(1, id.d().f());
	}

	@Test
	public void keepsTenRecords() {
		Id id = new Id();
		for (int i = 1; i <= 12; i++) {
			id.value = "v" + i;
			id.a();
		}
		assertEquals(10, id.e().size());
		// Twelve changes under a cap of ten drop the records for v1 and v2, yet the count in d()
		// still reaches 12.
		assertEquals("v3", id.e().get(0).c);
		assertEquals(12, id.d().f());
	}

	@Test
	public void takesCachedSnapshotAndOwnRecords() {
		ba snapshot = new ba();
		snapshot.a("old");
		snapshot.a(3);
		Map<String, ba> snapshots = new HashMap<String, ba>();
		snapshots.put("mac", snapshot);
		snapshots.put("imei", new ba());
		az mine = new az(), other = new az(), mine2 = new az();
		mine.a("mac");
		other.a("imei");
		mine2.a("mac");
		Id id = new Id();
		// Only the mac records, in their order, and the mac snapshot itself are expected to be
		// taken over.
		id.a(new bb(snapshots, Arrays.asList(mine, other, mine2)));
		assertSame(snapshot, id.d());
		assertEquals(Arrays.asList(mine, mine2), id.e());
		id.value = "old";
		assertFalse(id.a());
		id.value = "new";
		assertTrue(id.a());
		assertEquals(4, id.d().f());
		assertEquals("old", id.e().get(2).b);
	}

	@Test
	public void holdsUntilCountPasses20() {
		Id id = new Id();
		assertTrue(id.c());
		for (int i = 1; i <= 20; i++) {
			id.value = "v" + i;
			id.a();
		}
		assertTrue(id.c());
		id.value = "v21";
		id.a();
		assertFalse(id.c());
	}
}
