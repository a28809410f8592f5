package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int64 familyId as field 1. The value 0 is the default and is not sent.
 */
public final class FamilyExt$GetFamilyRankReq extends MessageNano
{
    public static volatile FamilyExt$GetFamilyRankReq[] familyRankReqEmptyCache;
    public long familyId;

    public FamilyExt$GetFamilyRankReq()
    {
        clear();
    }

    public static FamilyExt$GetFamilyRankReq[] emptyArray()
    {
        if(familyRankReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyRankReqEmptyCache == null)
                    familyRankReqEmptyCache = new FamilyExt$GetFamilyRankReq[0];
            }
        }

        return familyRankReqEmptyCache;
    }

    public static FamilyExt$GetFamilyRankReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyRankReq(), data);
    }


    public static FamilyExt$GetFamilyRankReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyRankReq().mergeFrom(input);
    }


    public FamilyExt$GetFamilyRankReq clear()
    {
        familyId = 0L;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // One byte of key plus the varint. For example, familyId 300 needs 2 varint bytes, so 3
        // bytes in all.
        if(familyId != 0L)
            i += CodedOutputByteBufferNano.computeInt64Size(1, familyId);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(familyId != 0L)
            output.writeInt64(1, familyId);
        super.writeTo(output);
    }


    public FamilyExt$GetFamilyRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // 8 = (1<<3)|0. Any other tag is skipped, and parsing stops at the end of input or
            // when the skip returns false.
            if(tag == 8)
                familyId = input.readInt64();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
