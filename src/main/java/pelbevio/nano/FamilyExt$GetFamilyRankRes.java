package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with four int32 fields numbered 1 to 4. Each is written only when non-zero, so 0 also
 * stands for absent.
 */
public final class FamilyExt$GetFamilyRankRes extends MessageNano
{
    public static volatile FamilyExt$GetFamilyRankRes[] familyRankResEmptyCache;
    public int score;
    public int scoreRank;
    public int wealth;
    public int wealthRank;

    public FamilyExt$GetFamilyRankRes()
    {
        clear();
    }

    public static FamilyExt$GetFamilyRankRes[] emptyArray()
    {
        if(familyRankResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyRankResEmptyCache == null)
                    familyRankResEmptyCache = new FamilyExt$GetFamilyRankRes[0];
            }
        }

        return familyRankResEmptyCache;
    }

    public static FamilyExt$GetFamilyRankRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetFamilyRankRes(), data);
    }


    public static FamilyExt$GetFamilyRankRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetFamilyRankRes().mergeFrom(input);
    }


    public FamilyExt$GetFamilyRankRes clear()
    {
        score = 0;
        scoreRank = 0;
        wealth = 0;
        wealthRank = 0;
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // A negative int32 is sign-extended to a ten-byte varint, so it costs 11 bytes with its
        // key.
        if(score != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(1, score);
        if(scoreRank != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(2, scoreRank);
        if(wealth != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(3, wealth);
        if(wealthRank != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(4, wealthRank);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(score != 0)
            output.writeInt32(1, score);
        if(scoreRank != 0)
            output.writeInt32(2, scoreRank);
        if(wealth != 0)
            output.writeInt32(3, wealth);
        if(wealthRank != 0)
            output.writeInt32(4, wealthRank);
        super.writeTo(output);
    }


    public FamilyExt$GetFamilyRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // The keys are field<<3 with wire type 0, giving 8, 16, 24 and 32 for fields 1 to 4.
            // Fields may arrive in any order, and a repeated key overwrites the earlier value.
            if(tag == 8)
                score = input.readInt32();
            else
            if(tag == 16)
                scoreRank = input.readInt32();
            else
            if(tag == 24)
                wealth = input.readInt32();
            else
            if(tag == 32)
                wealthRank = input.readInt32();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
