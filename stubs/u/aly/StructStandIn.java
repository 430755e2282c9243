// Stand-in base of the analytics SDK's internal Thrift structs (at, as): their schemes (ac, aa)
// take them as TBase, and only read and write are used; the other TBase members refuse.
package u.aly;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

@SuppressWarnings("rawtypes")
abstract class StructStandIn implements TBase {
	@Override
	public TFieldIdEnum fieldForId(int fieldId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isSet(TFieldIdEnum field) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getFieldValue(TFieldIdEnum field) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum field, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public TBase deepCopy() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int compareTo(Object other) {
		throw new UnsupportedOperationException();
	}
}
