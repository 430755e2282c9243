// Stand-in for the analytics SDK's internal struct u.aly.bf, held inside as (aa); its callers set
// none of its fields, so it writes none and skips any it reads. Written from its callers in u/aly.
package u.aly;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class bf {
	public void read(TProtocol iprot) throws TException {
		TProtocolUtil.skip(iprot, TType.STRUCT);
	}

	public void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(new TStruct("bf"));
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
}
