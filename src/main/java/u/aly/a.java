/*
 * Abstract tracker for one keyed value: subclasses supply the current reading through g(), and a()
 * records each change as a history entry while keeping the latest state in e. A cache object can
 * seed both that state and the history for this key before tracking starts.
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class a {

    /**
     * History is capped at 10 entries (a), and c() compares the stored count with 20 (b).
     */
    public a(String key) {
        a = 10;
        b = 20;
        this.c = key;
    }

    /**
     * Matching records are appended to any existing history, so calling this twice adds them
     * twice.
     */
    public final void a(bb cache) {
        e = (ba) cache.a().get(c);
        List<az> cacheRecords = cache.c();
        if (cacheRecords != null && cacheRecords.size() > 0) {
        	if(d==null){
        		d = new ArrayList<az>();
        	}
            for (az record : cacheRecords) {
                if (c.equals(record.a)) {
                    d.add(record);
                }
            }
        }
    }

    public abstract String g();

	public final boolean a() {
		boolean updated = false;
		ba tempInfo = e;
		String preValue = tempInfo == null ? null : tempInfo.a();
		int preCount = tempInfo == null ? 0 : tempInfo.f();
		String curValue = g();
		curValue = curValue == null ? curValue : curValue.trim();
		// Blank, "0" and "unknown" in any letter case all count as no value, so they never create
		// a record.
		if (curValue == null || curValue.length() == 0
				|| "0".equals(curValue)
				|| "unknown".equals(curValue.toLowerCase(Locale.US))) {
			curValue = null;
		}
		if (curValue != null && !curValue.equals(preValue)) {
			if (tempInfo == null) {
				tempInfo = new ba();
			}
			tempInfo.a(curValue);
			tempInfo.a(System.currentTimeMillis());
			// The count grows by one per recorded change, e.g. a previous count of 3 is stored as
			// 4.
			tempInfo.a(++preCount);
			az record = new az();
			record.a(c);
			record.c(curValue);
			record.b(preValue);
			record.a(tempInfo.c());
			if (d == null) {
				d = new ArrayList<az>(2);
			}
			d.add(record);
			// keep at most the configured number of records
			if (d.size() > a) {
				d.remove(0);
			}
			e = tempInfo;
			updated = true;
		}
		return updated;
	}

    public final String b() {
        return c;
    }

    public final boolean c() {
        // True when no state has been loaded or recorded yet, or when the stored count is at most
        // 20.
        return e == null || e.f() <= b;
    }

    public final ba d() {
        return e;
    }

    public final List<az> e() {
        return d;
    }

    public final void f() {
        d = null;
    }

    private final int a;
    private final int b;
    private final String c;
    private ba e;
    private List<az> d;
}
