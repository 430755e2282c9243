package u.aly;

import java.util.BitSet;

final class aa extends go {
	private aa(){}

	aa(byte b) {
		this();
	}

	@Override
	public final void a(gf gf, bz bz) throws cf
    {
        as as1 = (as)bz;
        de de1 = (de)gf;
        
        BitSet bitset = new BitSet();
        if(as1.a())
            bitset.set(0);
        de1.a(bitset, 1);
        if(as1.a())
            as1.a.b(de1);
    }

    @Override
    public final void b(gf gf, bz bz) throws cf
    {
        as as1 = (as)bz;
        de de1 = (de)gf;
        BitSet bitset = de1.b(1);
        if(bitset.get(0))
        {
            as1.a = new bf();
            as1.a.a(de1);
            as.b();
        }
    }
}
