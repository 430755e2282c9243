/*
 * Builds a record extending ax from an id, up to 10 attribute values converted to bj, a count and
 * an optional creation time; a(bp, String) files the record under a named entry in an envelope.
 */
package u.aly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class af extends ax implements hl
{

	public af(String eventId, Map<String, Object> entries, long eventCreationTime,int eventCount) {
		this.a = eventId;
		a(System.currentTimeMillis());
		// entries must not be null; an empty map leaves b unset.
		if (entries.size() > 0) {
			Iterator<Map.Entry<String, Object>> it = entries.entrySet().iterator();
			Map<String, bj> map = new HashMap<String, bj>();
			// at most 10 valid values are kept
			for (int index = 0; (index < 10) && it.hasNext();) {
				Map.Entry<String, Object> entry = it.next();
				bj value = new bj();
				Object obj = entry.getValue();
				if (obj instanceof String) {
					value.a((String) obj);
				} else if (obj instanceof Long) {
					value.a(((Long) obj).longValue());
				} else if (obj instanceof Integer) {
					value.a(((Integer) obj).longValue());
				} else if (obj instanceof Float) {
					// Float and Double values are truncated toward zero, e.g. 2.9 becomes 2.
					value.a(((Float) obj).longValue());
				} else if (obj instanceof Double) {
					value.a(((Double) obj).longValue());
				}
				if (value.d()) {
					map.put(entry.getKey(), value);
					index++;
				}
			}
			this.b = map;
		}
		// A count of zero or less is stored as 1.
		this.a(eventCount <= 0 ? 1 : eventCount);
		// A non-positive creation time leaves c unassigned here.
		if (eventCreationTime > 0) {
			this.c = eventCreationTime;
			d();
		}
	}

	public static ae a(String key, String subKey, Map<String, Object> value) {
		ae entry = new ae();
		entry.b = key;
		entry.c = subKey;
		entry.d = value;
		return entry;
	}

	public static String a(String key, String subKey) {
		return key+subKey;
	}

	@Override
	public final void a(bp envelope, String entryPoint) {
        be entity = null;
            // The first entry whose name equals entryPoint is reused, otherwise a new one is
            // created and added; entryPoint must be non-null.
            if(envelope.k() > 0)
            {
                for(Iterator<be> it = envelope.l().iterator(); it.hasNext();)
                {
                	be curr = it.next();
                    if(entryPoint.equals(curr.a()))
                    {
                        entity = curr;
                        break;
                    }
                }

            }
            if(entity == null)
            {
                entity = new be();
                entity.a(entryPoint);
                envelope.a(entity);
            }
            entity.a(this);
    }
}
