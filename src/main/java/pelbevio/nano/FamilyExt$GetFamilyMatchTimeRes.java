package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with two int64 fields, startTime (1) and endTime (2). A value of 0 is never written, so
 * 0 also stands for absent.
 */
public final class FamilyExt$GetFamilyMatchTimeRes extends MessageNano
{
    public static volatile FamilyExt$GetFamilyMatchTimeRes[] matchTimeResEmptyCache;
    public long startTime;
    public long endTime;

    public FamilyExt$GetFamilyMatchTimeRes()
    {
        clear();
    }


    public static FamilyExt$GetFamilyMatchTimeRes[] emptyArray()
    {
        if(matchTimeResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(matchTimeResEmptyCache == null)
                    matchTimeResEmptyCache = new FamilyExt$GetFamilyMatchTimeRes[0];
            }
        }

        return matchTimeResEmptyCache;
    }


    public static FamilyExt$GetFamilyMatchTimeRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyMatchTimeRes(), data);
    }


    public static FamilyExt$GetFamilyMatchTimeRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyMatchTimeRes().mergeFrom(input);
    }


    public FamilyExt$GetFamilyMatchTimeRes clear()
    {
        startTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // int64 is a plain varint, so a negative value takes ten bytes plus one byte of key.
        if(startTime != 0L)
            i += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        if(endTime != 0L)
            i += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(startTime != 0L)
            output.writeInt64(1, startTime);
        if(endTime != 0L)
            output.writeInt64(2, endTime);
        super.writeTo(output);
    }


    public FamilyExt$GetFamilyMatchTimeRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // 8 = (1<<3)|0 and 16 = (2<<3)|0, which are fields 1 and 2 as varints. A key seen
            // twice keeps its last value.
            if(tag == 8)
                startTime = input.readInt64();
            else
            if(tag == 16)
                endTime = input.readInt64();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
