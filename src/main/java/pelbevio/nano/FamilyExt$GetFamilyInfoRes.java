package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one nested FamilyInfo as field 1. Null means absent, and then nothing is
 * written.
 */
public final class FamilyExt$GetFamilyInfoRes extends MessageNano
{
    public static volatile FamilyExt$GetFamilyInfoRes[] familyInfoResEmptyCache;
    public FamilyExt$FamilyInfo familyInfo;

    public FamilyExt$GetFamilyInfoRes()
    {
        clear();
    }

    public static FamilyExt$GetFamilyInfoRes[] emptyArray()
    {
        if(familyInfoResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyInfoResEmptyCache == null)
                    familyInfoResEmptyCache = new FamilyExt$GetFamilyInfoRes[0];
            }
        }

        return familyInfoResEmptyCache;
    }


    public static FamilyExt$GetFamilyInfoRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyInfoRes(), data);
    }


    public static FamilyExt$GetFamilyInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyInfoRes().mergeFrom(input);
    }


    public FamilyExt$GetFamilyInfoRes clear()
    {
        // Only the reference is dropped, so an object a caller still holds is left as it was.
        familyInfo = null;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // An empty but non-null FamilyInfo is still written as a two-byte entry: one byte of key
        // and a length of 0.
        if(familyInfo != null)
            i += CodedOutputByteBufferNano.computeMessageSize(1, familyInfo);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(familyInfo != null)
            output.writeMessage(1, familyInfo);
        super.writeTo(output);
    }


    public FamilyExt$GetFamilyInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // 10 = (1<<3)|2, which is field 1, length-delimited.
            if(tag == 10)
            {
                // A second field-1 entry merges into the existing object instead of replacing it.
                if(familyInfo == null)
                    familyInfo = new FamilyExt$FamilyInfo();
                input.readMessage(familyInfo);
            } else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
