package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to zero bytes, and parsing only skips whatever arrives.
 */
public final class FamilyExt$GetFamilyMatchTimeReq extends MessageNano
{
    public static volatile FamilyExt$GetFamilyMatchTimeReq[] matchTimeReqEmptyCache;

    public FamilyExt$GetFamilyMatchTimeReq()
    {
        clear();
    }


    public static FamilyExt$GetFamilyMatchTimeReq[] emptyArray()
    {
        if(matchTimeReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(matchTimeReqEmptyCache == null)
                    matchTimeReqEmptyCache = new FamilyExt$GetFamilyMatchTimeReq[0];
            }
        }

        return matchTimeReqEmptyCache;
    }


    public static FamilyExt$GetFamilyMatchTimeReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyMatchTimeReq(), data);
    }


    public static FamilyExt$GetFamilyMatchTimeReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyMatchTimeReq().mergeFrom(input);
    }


    public FamilyExt$GetFamilyMatchTimeReq clear()
    {
        // -1 marks the cached size as stale. There are no fields to reset.
        cachedSize = -1;
        return this;
    }


    /**
     * Returns when the input ends (tag 0) or when parseUnknownField returns false, for example on
     * an end-group tag.
     */
    public FamilyExt$GetFamilyMatchTimeReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        int tag;
        // no known fields: skip everything until the end or an unparseable field
        do
        {
            tag = input.readTag();
        } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
