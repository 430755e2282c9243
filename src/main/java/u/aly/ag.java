/*
 * Log record extending av: it stamps the current time, defaults c to aw.LEGIT and holds either a
 * message or stack trace text in b; a() switches c to aw.ALIEN, and a(bp, String) files the record
 * into an envelope under a named entry.
 */
package u.aly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

public class ag extends av implements hl
{

	public ag() {
		this.a = System.currentTimeMillis();
		c();
        c = aw.LEGIT;
	}

	public ag(String log) {
		this();
		this.b = log;
	}

	public ag(Throwable throwable) {
		this();
        this.b = a(throwable);
	}

	/**
	 * Prints the trace, then each cause's trace in turn, into a single string; null input gives
	 * null.
	 */
	private static String a(Throwable throwable)
    {
        String s = null;
        try
        {
            if(throwable != null)
            {
                StringWriter stringwriter = new StringWriter();
                PrintWriter printwriter = new PrintWriter(stringwriter);
                throwable.printStackTrace(printwriter);
                for(throwable = throwable.getCause(); throwable != null; throwable = throwable.getCause())
                    throwable.printStackTrace(printwriter);

                s = stringwriter.toString();
                printwriter.close();
                stringwriter.close();
            }
        }
        catch(Exception exception)
        {
        	exception.printStackTrace();
        }
        return s;
    }

	/**
	 * Returns this so the call can be chained right after construction.
	 */
	public final ag a()
    {
        c = aw.ALIEN;
        return this;
    }

	@Override
	public final void a(bp envelope, String entryPoint) {
        // Same lookup as in af: the first entry named entryPoint is reused, otherwise a new one is
        // added before this record is attached.
        be entity = null;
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
