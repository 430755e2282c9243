// Stand-in for the analytics SDK's internal struct u.aly.as, written and read by the tuple scheme aa.
// Written from its callers in u/aly (aa).
package u.aly;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public class as extends StructStandIn {
	public bf a;

	public boolean a() {
		return a != null;
	}

	// the callers mark a read field set statically; a set object field is simply non-null
	public static void b() {
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		new aa((byte) 0).read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		new aa((byte) 0).write(oprot, this);
	}
}
