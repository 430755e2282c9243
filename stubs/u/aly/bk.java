// Stand-in for the analytics SDK's internal struct u.aly.bk, held inside at (ac); like bf, its
// callers set none of its fields. Written from its callers in u/aly.
package u.aly;

public class bk extends bf {
}
