/*
 * Standard Thrift field-by-field encoding for at, a struct with 18 numbered fields: 15 strings,
 * one nested bk struct (id 9), two booleans (ids 10 and 11) and one 64-bit integer (id 14). write
 * emits each field only when it is set, headed by the matching TField descriptor on at, and ends
 * with a stop marker. read loops over incoming field headers, fills the fields whose id and wire
 * type match, skips everything else and returns at the stop marker. Both directions call K() on
 * the struct: before writing and after reading.
 */
package u.aly;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class ac extends StandardScheme<at>
{

	private ac(){}

	/**
	 * The byte argument is unused; this package-private constructor just delegates to the private
	 * one.
	 */
	ac(byte b) {
		this();
	}

    @Override
    public final void write(TProtocol oprot, at struct) throws TException
    {
        // K() runs on the struct before anything is written, the same call read makes after the
        // stop field.
        struct.K();
        // at.t describes the struct; the field descriptors at.u through at.L are written in the
        // order of fields a through r.
        oprot.writeStructBegin(at.t);
        // Object-typed fields need both a non-null value and a true result from their paired
        // check; a null value is left out even if its check passes.
        if(struct.a != null && struct.a())
        {
            oprot.writeFieldBegin(at.u);
            oprot.writeString(struct.a);
        }
        if(struct.b != null && struct.c())
        {
            oprot.writeFieldBegin(at.v);
            oprot.writeString(struct.b);
        }
        if(struct.c != null && struct.e())
        {
            oprot.writeFieldBegin(at.w);
            oprot.writeString(struct.c);
        }
        if(struct.d != null && struct.g())
        {
            oprot.writeFieldBegin(at.x);
            oprot.writeString(struct.d);
        }
        if(struct.e != null && struct.i())
        {
            oprot.writeFieldBegin(at.y);
            oprot.writeString(struct.e);
        }
        if(struct.f != null && struct.k())
        {
            oprot.writeFieldBegin(at.z);
            oprot.writeString(struct.f);
        }
        if(struct.g != null && struct.m())
        {
            oprot.writeFieldBegin(at.A);
            oprot.writeString(struct.g);
        }
        if(struct.h != null && struct.o())
        {
            oprot.writeFieldBegin(at.B);
            oprot.writeString(struct.h);
        }
        // Field i is a nested struct and writes itself through the same protocol.
        if(struct.i != null && struct.q())
        {
            oprot.writeFieldBegin(at.C);
            struct.i.write(oprot);
        }
        // The boolean and long fields cannot be null, so only their check decides whether they are
        // written.
        if(struct.s())
        {
            oprot.writeFieldBegin(at.D);
            oprot.writeBool(struct.j);
        }
        if(struct.u())
        {
            oprot.writeFieldBegin(at.E);
            oprot.writeBool(struct.k);
        }
        if(struct.l != null && struct.w())
        {
            oprot.writeFieldBegin(at.F);
            oprot.writeString(struct.l);
        }
        if(struct.m != null && struct.y())
        {
            oprot.writeFieldBegin(at.G);
            oprot.writeString(struct.m);
        }
        if(struct.A())
        {
            oprot.writeFieldBegin(at.H);
            oprot.writeI64(struct.n);
        }
        if(struct.o != null && struct.C())
        {
            oprot.writeFieldBegin(at.I);
            oprot.writeString(struct.o);
        }
        if(struct.p != null && struct.E())
        {
            oprot.writeFieldBegin(at.J);
            oprot.writeString(struct.p);
        }
        if(struct.q != null && struct.G())
        {
            oprot.writeFieldBegin(at.K);
            oprot.writeString(struct.q);
        }
        if(struct.r != null && struct.I())
        {
            oprot.writeFieldBegin(at.L);
            oprot.writeString(struct.r);
        }
        // The stop marker is what read waits for; without it a reader would take whatever follows
        // as more fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public final void read(TProtocol iprot, at struct) throws TException
    {
        // Fields may arrive in any order and any may be missing; each is assigned when seen, so a
        // repeated id keeps the last value.
        iprot.readStructBegin();
        TField field;
        // The loop is left only through the STOP case or an exception from the protocol.
        do
        {
            field = iprot.readFieldBegin();
            // A STOP header ends the struct; K() runs only on this path, after all present fields
            // have been read.
            switch(field.type)
            {
            case TType.STOP:
                iprot.readStructEnd();
                struct.K();
                return;
            }
            // Each known id is accepted only with its expected wire type; a mismatched type is
            // passed to TProtocolUtil.skip so the stream stays aligned for the next header.
            switch(field.id)
            {
            case 1:
                if(field.type == TType.STRING)
                {
                    // The string cases call a static method on at after assigning, unlike the
                    // boolean and long cases, which call an instance method on struct.
                    struct.a = iprot.readString();
                    at.b();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            // Cases 2 to 8 repeat the string pattern for fields b to h.
            case 2:
                if(field.type == TType.STRING)
                {
                    struct.b = iprot.readString();
                    at.d();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 3:
                if(field.type == TType.STRING)
                {
                    struct.c = iprot.readString();
                    at.f();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 4:
                if(field.type == TType.STRING)
                {
                    struct.d = iprot.readString();
                    at.h();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 5:
                if(field.type == TType.STRING)
                {
                    struct.e = iprot.readString();
                    at.j();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 6:
                if(field.type == TType.STRING)
                {
                    struct.f = iprot.readString();
                    at.l();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 7:
                if(field.type == TType.STRING)
                {
                    struct.g = iprot.readString();
                    at.n();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 8:
                if(field.type == TType.STRING)
                {
                    struct.h = iprot.readString();
                    at.p();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 9:
                if(field.type == TType.STRUCT)
                {
                    // Field 9 gets a fresh bk that reads its own nested fields from the stream.
                    struct.i = new bk();
                    struct.i.read(iprot);
                    at.r();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 10:
                if(field.type == TType.BOOL)
                {
                    // Fields 10 and 11 are booleans; the call after each read is made on this
                    // struct instance.
                    struct.j = iprot.readBool();
                    struct.t();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 11:
                if(field.type == TType.BOOL)
                {
                    struct.k = iprot.readBool();
                    struct.v();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            // Cases 12, 13 and 15 to 18 follow the same string pattern for fields l, m and o to r.
            case 12:
                if(field.type == TType.STRING)
                {
                    struct.l = iprot.readString();
                    at.x();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 13:
                if(field.type == TType.STRING)
                {
                    struct.m = iprot.readString();
                    at.z();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 14:
                if(field.type == TType.I64)
                {
                    // Field 14 is the only 64-bit integer.
                    struct.n = iprot.readI64();
                    struct.B();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 15:
                if(field.type == TType.STRING)
                {
                    struct.o = iprot.readString();
                    at.D();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 16:
                if(field.type == TType.STRING)
                {
                    struct.p = iprot.readString();
                    at.F();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 17:
                if(field.type == TType.STRING)
                {
                    struct.q = iprot.readString();
                    at.H();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 18:
                if(field.type == TType.STRING)
                {
                    struct.r = iprot.readString();
                    at.J();
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                break;
            // Ids outside 1 to 18 are skipped, so extra fields in the input do not fail the read.
            default:
                TProtocolUtil.skip(iprot, field.type);
                break;
            }
        } while(true);
    }
}
