package u.aly;

final class ac extends gn
{

	private ac(){}

	ac(byte b) {
		this();
	}

    @Override
    public final void a(gf gf, bz bz) throws cf
    {
        at at1 = (at)bz;
        at1.K();
        gk structDesc = at.t;
        gf.a();
        if(at1.a != null && at1.a())
        {
            gf.a(at.u_3);
            gf.a(at1.a);
        }
        if(at1.b != null && at1.c())
        {
            gf.a(at.v);
            gf.a(at1.b);
        }
        if(at1.c != null && at1.e())
        {
            gf.a(at.w);
            gf.a(at1.c);
        }
        if(at1.d != null && at1.g())
        {
            gf.a(at.x);
            gf.a(at1.d);
        }
        if(at1.e_3 != null && at1.i())
        {
            gf.a(at.y);
            gf.a(at1.e_3);
        }
        if(at1.f != null && at1.k())
        {
            gf.a(at.z);
            gf.a(at1.f);
        }
        if(at1.g != null && at1.m())
        {
            gf.a(at.A);
            gf.a(at1.g);
        }
        if(at1.h != null && at1.o())
        {
            gf.a(at.B);
            gf.a(at1.h);
        }
        if(at1.i != null && at1.q())
        {
            gf.a(at.C);
            at1.i.b(gf);
        }
        if(at1.s())
        {
            gf.a(at.D);
            gf.a(at1.j);
        }
        if(at1.u())
        {
            gf.a(at.E);
            gf.a(at1.k);
        }
        if(at1.l != null && at1.w())
        {
            gf.a(at.F);
            gf.a(at1.l);
        }
        if(at1.m != null && at1.y())
        {
            gf.a(at.G);
            gf.a(at1.m);
        }
        if(at1.A())
        {
            gf.a(at.H);
            gf.a(at1.n);
        }
        if(at1.o != null && at1.C())
        {
            gf.a(at.I);
            gf.a(at1.o);
        }
        if(at1.p != null && at1.E())
        {
            gf.a(at.J);
            gf.a(at1.p);
        }
        if(at1.q != null && at1.G())
        {
            gf.a(at.K);
            gf.a(at1.q);
        }
        if(at1.r != null && at1.I())
        {
            gf.a(at.L);
            gf.a(at1.r);
        }
        gf.c();
        gf.b();
    }

    @Override
    public final void b(gf gf, bz bz) throws cf
    {
        at at1 = (at)bz;
        gf.d();
        gc gc1;
        do
        {
            gc1 = gf.f();
            switch(gc1.b)
            {
            case 0:
                gf.e();
                at1.K();
                return;
            }
            switch(gc1.c)
            {
            case 1:
                if(gc1.b == 11)
                {
                    at1.a = gf.p();
                    at.b();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 2:
                if(gc1.b == 11)
                {
                    at1.b = gf.p();
                    at.d();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 3:
                if(gc1.b == 11)
                {
                    at1.c = gf.p();
                    at.f();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 4:
                if(gc1.b == 11)
                {
                    at1.d = gf.p();
                    at.h();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 5:
                if(gc1.b == 11)
                {
                    at1.e_3 = gf.p();
                    at.j();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 6:
                if(gc1.b == 11)
                {
                    at1.f = gf.p();
                    at.l();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 7:
                if(gc1.b == 11)
                {
                    at1.g = gf.p();
                    at.n();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 8:
                if(gc1.b == 11)
                {
                    at1.h = gf.p();
                    at.p();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 9:
                if(gc1.b == 12)
                {
                    at1.i = new bk();
                    at1.i.a(gf);
                    at.r();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 10:
                if(gc1.b == 2)
                {
                    at1.j = gf.j();
                    at1.t();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 11:
                if(gc1.b == 2)
                {
                    at1.k = gf.j();
                    at1.v();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 12:
                if(gc1.b == 11)
                {
                    at1.l = gf.p();
                    at.x();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 13:
                if(gc1.b == 11)
                {
                    at1.m = gf.p();
                    at.z();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 14:
                if(gc1.b == 10)
                {
                    at1.n = gf.n();
                    at1.B();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 15:
                if(gc1.b == 11)
                {
                    at1.o = gf.p();
                    at.D();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 16:
                if(gc1.b == 11)
                {
                    at1.p = gf.p();
                    at.F();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 17:
                if(gc1.b == 11)
                {
                    at1.q = gf.p();
                    at.H();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            case 18:
                if(gc1.b == 11)
                {
                    at1.r = gf.p();
                    at.J();
                    break;
                }
                gi.a(gf, gc1.b);
                break;
            default:
                gi.a(gf, gc1.b);
                break;
            }
        } while(true);
    }
}
