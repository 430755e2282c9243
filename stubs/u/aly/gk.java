// Stand-in for the analytics SDK's internal class u.aly.gk: a struct descriptor (callers only hold it).
// Written from its callers in u/aly (ac).
package u.aly;

public final class gk {
}
