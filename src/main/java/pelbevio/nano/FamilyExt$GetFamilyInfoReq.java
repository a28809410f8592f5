package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with an int64 familyId (field 1) and a bool isHead (field 2). Because 0 and false are
 * never written, they cannot be told apart from absent fields.
 */
public final class FamilyExt$GetFamilyInfoReq extends MessageNano
{
    public static volatile FamilyExt$GetFamilyInfoReq[] familyInfoReqEmptyCache;
    public long familyId;
    public boolean isHead;

    public FamilyExt$GetFamilyInfoReq()
    {
        clear();
    }


    public static FamilyExt$GetFamilyInfoReq[] emptyArray()
    {
        if(familyInfoReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyInfoReqEmptyCache == null)
                    familyInfoReqEmptyCache = new FamilyExt$GetFamilyInfoReq[0];
            }
        }

        return familyInfoReqEmptyCache;
    }


    public static FamilyExt$GetFamilyInfoReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyInfoReq(), data);
    }


    public static FamilyExt$GetFamilyInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyInfoReq().mergeFrom(input);
    }


    public FamilyExt$GetFamilyInfoReq clear()
    {
        familyId = 0L;
        isHead = false;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(familyId != 0L)
            i += CodedOutputByteBufferNano.computeInt64Size(1, familyId);
        if(isHead)
            i += CodedOutputByteBufferNano.computeBoolSize(2, isHead);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(familyId != 0L)
            output.writeInt64(1, familyId);
        if(isHead)
            output.writeBool(2, isHead);
        super.writeTo(output);
    }


    public FamilyExt$GetFamilyInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            // Tag 0 means the input has ended. Unknown tags are skipped, and parsing stops when
            // the skip returns false.
            if(tag == 0)
                return this;
            // 8 = (1<<3)|0, which is field 1 as a varint. Tag 16 is field 2 in the same way. A key
            // seen twice keeps its last value.
            if(tag == 8)
                familyId = input.readInt64();
            else
            if(tag == 16)
                isHead = input.readBool();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
