// Stand-in for the analytics SDK's internal interface u.aly.hl: something that joins an envelope
// under an entry point. Written from its callers in u/aly (af, ag).
package u.aly;

public interface hl {
	void a(bp envelope, String entryPoint);
}
