// Stand-in for the analytics SDK's internal type u.aly.bz: a struct the schemes (go, gn) write and read.
// Written from its callers in u/aly (aa, ac).
package u.aly;

public interface bz {
}
