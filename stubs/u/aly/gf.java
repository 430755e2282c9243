// Stand-in for the analytics SDK's internal class u.aly.gf: the protocol. A small binary codec over an
// in-memory buffer: writes append, reads consume from the front. Written from its callers in u/aly (aa, ac).
package u.aly;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class gf {
	private byte[] buf = new byte[64];
	private int end;
	private int pos;

	// struct begin/end and field end put nothing on the wire
	public void a() {
	}

	public void b() {
	}

	public void d() {
	}

	public void e() {
	}

	public void a(gc field) {
		put(field.b, 1);
		put(field.c, 2);
	}

	public void c() {
		put(0, 1);
	}

	public void a(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		put(bytes.length, 4);
		room(bytes.length);
		System.arraycopy(bytes, 0, buf, end, bytes.length);
		end += bytes.length;
	}

	public void a(boolean v) {
		put(v ? 1 : 0, 1);
	}

	public void a(long v) {
		put(v, 8);
	}

	public gc f() throws cf {
		byte type = (byte) take(1);
		return new gc(type, type == 0 ? 0 : (short) take(2));
	}

	public String p() throws cf {
		int n = (int) take(4);
		need(n);
		String s = new String(buf, pos, n, StandardCharsets.UTF_8);
		pos += n;
		return s;
	}

	public boolean j() throws cf {
		return take(1) != 0;
	}

	public long n() throws cf {
		return take(8);
	}

	// big-endian, the low n bytes of v
	final void put(long v, int n) {
		room(n);
		for (int i = n - 1; i >= 0; i--) {
			buf[end++] = (byte) (v >>> (8 * i));
		}
	}

	final long take(int n) throws cf {
		need(n);
		long v = 0;
		for (int i = 0; i < n; i++) {
			v = (v << 8) | (buf[pos++] & 0xff);
		}
		return v;
	}

	private void room(int n) {
		if (end + n > buf.length) {
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, end + n));
		}
	}

	private void need(int n) throws cf {
		if (n < 0 || n > end - pos) {
			throw new cf("truncated data");
		}
	}
}
