/*
 * Compact Thrift tuple encoding for as: a one-bit set flags whether its single optional field a is
 * present, and that field's own struct follows only when the flag is on. write and read must agree
 * on this bit layout, since the tuple form carries no field ids.
 */
package u.aly;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

final class aa extends TupleScheme<as> {
	private aa(){}

	aa(byte b) {
		this();
	}

	@Override
	public final void write(TProtocol prot, as struct) throws TException
    {
        TTupleProtocol oprot = (TTupleProtocol)prot;
        
        BitSet bitset = new BitSet();
        if(struct.a())
            bitset.set(0);
        oprot.writeBitSet(bitset, 1);
        if(struct.a())
            struct.a.write(oprot);
    }

    @Override
    public final void read(TProtocol prot, as struct) throws TException
    {
        TTupleProtocol iprot = (TTupleProtocol)prot;
        BitSet bitset = iprot.readBitSet(1);
        if(bitset.get(0))
        {
            struct.a = new bf();
            struct.a.read(iprot);
            as.b();
        }
    }
}
