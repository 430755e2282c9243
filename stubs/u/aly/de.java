// Stand-in for the analytics SDK's internal class u.aly.de: the tuple protocol, gf plus bit sets of
// which fields follow. Written from its callers in u/aly (aa).
package u.aly;

import java.util.BitSet;

public class de extends gf {
	// the first size bits (size up to 64) in (size + 7) / 8 bytes
	public void a(BitSet bits, int size) {
		long[] words = bits.get(0, size).toLongArray();
		put(words.length == 0 ? 0 : words[0], (size + 7) / 8);
	}

	public BitSet b(int size) throws cf {
		return BitSet.valueOf(new long[] { take((size + 7) / 8) });
	}
}
