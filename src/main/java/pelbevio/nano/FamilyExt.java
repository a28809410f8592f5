/*
 * Holds protobuf-nano message classes as static members of a holder class. Each class maps public
 * fields to numbered wire fields and converts them to and from the protobuf binary format. Every
 * class follows one cycle: the constructor calls clear() to set defaults and invalidate the cached
 * size, and computeSerializedSize() and writeTo() walk the same fields under the same non-default
 * tests so the computed length matches the bytes written. mergeFrom() reads tags until the input
 * ends, then assigns, appends or merges each into its field. Applicant and FamilyInfo declare no
 * fields and serve as the element types of the list responses and the single-message response.
 */
package pelbevio.nano;

import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Arrays;

/**
 * Only a container for the nested message types; the private constructor keeps it from being
 * instantiated, so every member is reached statically.
 */
public final class FamilyExt {
    private FamilyExt() {}

/**
 * Carries a repeated Applicant list on field 1 and an int32 count on field 2. The count is stored
 * on its own and is not derived from list.length, so a reader should not assume the two agree.
 */
public static final class GetApplicantListRes extends MessageNano
{
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so that a thread seeing it
     * non-null outside the lock also sees the fully built array.
     */
    public static volatile FamilyExt.GetApplicantListRes[] applicantListResEmptyCache;
    /**
     * Non-null after clear(). The serializer still guards against a null array and skips null
     * elements, so null slots disappear on a round trip.
     */
    public FamilyExt.Applicant[] list;
    public int total;


    public GetApplicantListRes()
    {
        clear();
    }


    /**
     * Double-checked lazy init. The first test avoids taking the library-wide lock once the array
     * exists, and the second test under the lock stops two racing threads from each installing
     * their own instance. One zero-length instance can be shared because it has no slots to
     * change.
     */
    public static FamilyExt.GetApplicantListRes[] emptyArray()
    {
        if(applicantListResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(applicantListResEmptyCache == null)
                    applicantListResEmptyCache = new FamilyExt.GetApplicantListRes[0];
            }
        }

        return applicantListResEmptyCache;
    }


    /**
     * Parses a whole buffer. The library helper merges into the fresh instance and then requires
     * that parsing ended on tag 0, so input that stops on an end-group marker raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static FamilyExt.GetApplicantListRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetApplicantListRes(), data);
    }


    /**
     * Reads from a stream the caller has positioned. Unlike the byte[] overload, it does not check
     * how parsing ended; it stops at the end of the buffer or its current limit.
     */
    public static FamilyExt.GetApplicantListRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetApplicantListRes().mergeFrom(input);
    }


    /**
     * Resets to defaults and sets cachedSize to -1 so the size cached by the base class is
     * recomputed on the next request. It returns this so calls can be chained, and the constructor
     * calls it, so a new instance already has an empty, non-null list.
     */
    public FamilyExt.GetApplicantListRes clear()
    {
        list = FamilyExt.Applicant.emptyArray();
        total = 0;
        cachedSize = -1;
        return this;
    }


    /**
     * Must visit exactly the fields writeTo writes, under the same conditions, or the length
     * prefix an enclosing writer emits for this message will not match its bytes. Example: three
     * empty Applicants and total 5 give 3 × 2 bytes (one tag byte and a zero length byte each)
     * plus 2 bytes for field 2, which is 8 bytes.
     */
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(list != null && list.length > 0)
        {
            for(int k = 0; k < list.length; k++)
            {
                FamilyExt.Applicant applicant = list[k];
                if(applicant != null)
                    i += CodedOutputByteBufferNano.computeMessageSize(1, applicant);
            }

        }
        // Zero is the default and is left off the wire. A negative count is encoded as a ten-byte
        // varint, so total = -1 costs 11 bytes with its tag.
        if(total != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(2, total);
        return i;
    }


    /**
     * Writes fields in ascending field-number order, repeating field 1 once per non-null element;
     * mergeFrom appends them back in the same order.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(list != null && list.length > 0)
        {
            for(int i = 0; i < list.length; i++)
            {
                FamilyExt.Applicant applicant = list[i];
                if(applicant != null)
                    output.writeMessage(1, applicant);
            }

        }
        if(total != 0)
            output.writeInt32(2, total);
        super.writeTo(output);
    }


    /**
     * Loops over tags until readTag returns 0 at the end of input, or until parseUnknownField
     * reports it cannot go on. A tag is (field number << 3) | wire type: 10 is field 1
     * length-delimited and 16 is field 2 varint.
     */
    public FamilyExt.GetApplicantListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // A run of field-1 entries is read in one pass. getRepeatedFieldArrayLength counts the
            // tag just read plus each directly following tag equal to 10, then rewinds the reader
            // to where it was, so the count is at least one.
            if(tag == 10)
            {
                int j = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int l;
                if(list == null)
                    l = 0;
                else
                    l = list.length;
                // Grows by copying into a new array, so entries left by an earlier merge are kept
                // and the new ones are appended. Example: with two entries present and a run of
                // three, the array has 5 slots; slots 0–1 are copied and slots 2–4 are read below.
                FamilyExt.Applicant applicants[] = new FamilyExt.Applicant[l + j];
                if(l != 0)
                    System.arraycopy(list, 0, applicants, 0, l);
                // every element but the last is followed by the tag of the next one
                for(; l < -1 + applicants.length; l++)
                {
                    applicants[l] = new FamilyExt.Applicant();
                    input.readMessage(applicants[l]);
                    input.readTag();
                }

                // The last element is read without consuming a tag after it, so the outer loop's
                // readTag handles whatever follows the run.
                applicants[l] = new FamilyExt.Applicant();
                input.readMessage(applicants[l]);
                list = applicants;
            } else
            if(tag == 16)
                total = input.readInt32();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}

/**
 * Request with a 64-bit id on field 1 and a boolean on field 2. Both travel as varints, under tags
 * 8 and 16.
 */
public static final class GetFamilyInfoReq extends MessageNano
{
    /**
     * Lazily filled by emptyArray() under the shared library lock, like the matching field of
     * every class here.
     */
    public static volatile FamilyExt.GetFamilyInfoReq[] familyInfoReqEmptyCache;
    /**
     * A zero id is never written, so on the wire it cannot be told apart from an unset field.
     */
    public long familyId;
    /**
     * Written only when true, costing two bytes: one tag byte and one value byte.
     */
    public boolean isHead;

    public GetFamilyInfoReq()
    {
        clear();
    }


    /**
     * Same double-checked pattern as the other emptyArray methods; it returns one instance for the
     * life of the class.
     */
    public static FamilyExt.GetFamilyInfoReq[] emptyArray()
    {
        if(familyInfoReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyInfoReqEmptyCache == null)
                    familyInfoReqEmptyCache = new FamilyExt.GetFamilyInfoReq[0];
            }
        }

        return familyInfoReqEmptyCache;
    }


    public static FamilyExt.GetFamilyInfoReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyInfoReq(), data);
    }


    public static FamilyExt.GetFamilyInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyInfoReq().mergeFrom(input);
    }


    /**
     * Restores both fields to their defaults and invalidates the cached size, so changing a field
     * after a size was cached must go through clear() or a fresh size computation.
     */
    public FamilyExt.GetFamilyInfoReq clear()
    {
        familyId = 0L;
        isHead = false;
        cachedSize = -1;
        return this;
    }

    /**
     * Example: familyId = 300 needs a two-byte varint (300 takes nine bits), plus one tag byte,
     * giving 3; with isHead true, add 2 for a total of 5 bytes.
     */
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


    /**
     * A field that appears twice is overwritten, so the last value read wins for both familyId and
     * isHead.
     */
    public FamilyExt.GetFamilyInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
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

/**
 * Wraps one optional FamilyInfo on field 1; null means absent and is the cleared state.
 */
public static final class GetFamilyInfoRes extends MessageNano
{
    public static volatile FamilyExt.GetFamilyInfoRes[] familyInfoResEmptyCache;
    public FamilyExt.FamilyInfo familyInfo;

    /**
     * Calls clear() so familyInfo starts as null rather than an empty instance.
     */
    public GetFamilyInfoRes()
    {
        clear();
    }

    public static FamilyExt.GetFamilyInfoRes[] emptyArray()
    {
        if(familyInfoResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyInfoResEmptyCache == null)
                    familyInfoResEmptyCache = new FamilyExt.GetFamilyInfoRes[0];
            }
        }

        return familyInfoResEmptyCache;
    }


    public static FamilyExt.GetFamilyInfoRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyInfoRes(), data);
    }


    public static FamilyExt.GetFamilyInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyInfoRes().mergeFrom(input);
    }


    public FamilyExt.GetFamilyInfoRes clear()
    {
        // Cleared to null rather than to an empty instance, so presence is a null check, and the
        // size and write methods leave the field out.
        familyInfo = null;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // An empty FamilyInfo still costs 2 bytes here (tag 10 and a zero length), unlike a scalar
        // default, because presence and not content decides whether it is written.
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


    public FamilyExt.GetFamilyInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            if(tag == 10)
            {
                // Merges into the existing instance instead of replacing it, so several field-1
                // entries combine into one object, as protobuf does for singular message fields.
                // An instance the caller set before parsing is reused.
                if(familyInfo == null)
                    familyInfo = new FamilyExt.FamilyInfo();
                input.readMessage(familyInfo);
            } else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}

/**
 * Declares no fields and does not override computeSerializedSize or writeTo, so only the
 * base-class methods run and an instance serializes to zero bytes.
 */
public static final class GetFamilyMatchTimeReq extends MessageNano
{
    public static volatile FamilyExt.GetFamilyMatchTimeReq[] matchTimeReqEmptyCache;

    public GetFamilyMatchTimeReq()
    {
        clear();
    }


    public static FamilyExt.GetFamilyMatchTimeReq[] emptyArray()
    {
        if(matchTimeReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(matchTimeReqEmptyCache == null)
                    matchTimeReqEmptyCache = new FamilyExt.GetFamilyMatchTimeReq[0];
            }
        }

        return matchTimeReqEmptyCache;
    }


    public static FamilyExt.GetFamilyMatchTimeReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyMatchTimeReq(), data);
    }


    public static FamilyExt.GetFamilyMatchTimeReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyMatchTimeReq().mergeFrom(input);
    }


    /**
     * With no fields, clearing only invalidates the cached size.
     */
    public FamilyExt.GetFamilyMatchTimeReq clear()
    {
        cachedSize = -1;
        return this;
    }


    public FamilyExt.GetFamilyMatchTimeReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        int tag;
        // no known fields: skip everything until the end or an unparseable field
        do
        {
            // readTag returns 0 at the end of the buffer, which ends the loop before
            // parseUnknownField would be called with it.
            tag = input.readTag();
        } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}

/**
 * Two int64 values on fields 1 and 2. The code attaches no unit or range to them, so any long,
 * including a negative one, round-trips.
 */
public static final class GetFamilyMatchTimeRes extends MessageNano
{
    public static volatile FamilyExt.GetFamilyMatchTimeRes[] matchTimeResEmptyCache;
    public long startTime;
    public long endTime;

    public GetFamilyMatchTimeRes()
    {
        clear();
    }


    public static FamilyExt.GetFamilyMatchTimeRes[] emptyArray()
    {
        if(matchTimeResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(matchTimeResEmptyCache == null)
                    matchTimeResEmptyCache = new FamilyExt.GetFamilyMatchTimeRes[0];
            }
        }

        return matchTimeResEmptyCache;
    }


    public static FamilyExt.GetFamilyMatchTimeRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyMatchTimeRes(), data);
    }


    public static FamilyExt.GetFamilyMatchTimeRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyMatchTimeRes().mergeFrom(input);
    }


    public FamilyExt.GetFamilyMatchTimeRes clear()
    {
        startTime = 0L;
        endTime = 0L;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // A negative value uses the full ten-byte varint form, so startTime = -1 costs 11 bytes
        // with its tag, while a zero value costs nothing.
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


    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varints. Each tag is handled on its own, so the
     * fields may arrive in either order.
     */
    public FamilyExt.GetFamilyMatchTimeRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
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

/**
 * Request carrying only a 64-bit id on field 1.
 */
public static final class GetFamilyRankReq extends MessageNano
{
    public static volatile FamilyExt.GetFamilyRankReq[] familyRankReqEmptyCache;
    public long familyId;

    public GetFamilyRankReq()
    {
        clear();
    }

    /**
     * Returns the one shared zero-length array, created on first use.
     */
    public static FamilyExt.GetFamilyRankReq[] emptyArray()
    {
        if(familyRankReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyRankReqEmptyCache == null)
                    familyRankReqEmptyCache = new FamilyExt.GetFamilyRankReq[0];
            }
        }

        return familyRankReqEmptyCache;
    }

    public static FamilyExt.GetFamilyRankReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyRankReq(), data);
    }


    public static FamilyExt.GetFamilyRankReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyRankReq().mergeFrom(input);
    }


    public FamilyExt.GetFamilyRankReq clear()
    {
        familyId = 0L;
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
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


    /**
     * A field-1 value sent with a wire type other than varint has a tag other than 8, for example
     * 10 for length-delimited, so it is skipped as unknown instead of being read into familyId.
     */
    public FamilyExt.GetFamilyRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            if(tag == 8)
                familyId = input.readInt64();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}

/**
 * Four int32 fields numbered 1 to 4. Their tags are 8, 16, 24 and 32 because each field number is
 * shifted left three bits and combined with wire type 0.
 */
public static final class GetFamilyRankRes extends MessageNano
{
    public static volatile FamilyExt.GetFamilyRankRes[] familyRankResEmptyCache;
    public int score;
    public int scoreRank;
    public int wealth;
    public int wealthRank;

    public GetFamilyRankRes()
    {
        clear();
    }

    public static FamilyExt.GetFamilyRankRes[] emptyArray()
    {
        if(familyRankResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(familyRankResEmptyCache == null)
                    familyRankResEmptyCache = new FamilyExt.GetFamilyRankRes[0];
            }
        }

        return familyRankResEmptyCache;
    }

    public static FamilyExt.GetFamilyRankRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.GetFamilyRankRes(), data);
    }


    public static FamilyExt.GetFamilyRankRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.GetFamilyRankRes().mergeFrom(input);
    }


    /**
     * Sets all four counters back to zero, which is also the value each takes when absent from
     * parsed input.
     */
    public FamilyExt.GetFamilyRankRes clear()
    {
        score = 0;
        scoreRank = 0;
        wealth = 0;
        wealthRank = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Example: score 100 (a one-byte varint) costs 2, scoreRank 0 costs nothing, wealth 1000 (two
     * varint bytes) costs 3, and wealthRank 3 costs 2, for a total of 7 bytes.
     */
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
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


    /**
     * Any tag beyond the four known ones, such as a field 5, is skipped and not kept, so
     * re-serializing drops it.
     */
    public FamilyExt.GetFamilyRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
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

/**
 * Single string on field 1, sent with tag 10 as a length-delimited value.
 */
public static final class IssueRecruitHeadlineReq extends MessageNano
{
    public static volatile FamilyExt.IssueRecruitHeadlineReq[] issueRecruitHeadlineReqEmptyCache;
    /**
     * Must be non-null whenever the size is computed or the message is written, since both call
     * equals on it; clear() and the constructor set it to the empty string.
     */
    public String message;


    public IssueRecruitHeadlineReq()
    {
        clear();
    }


    public static FamilyExt.IssueRecruitHeadlineReq[] emptyArray()
    {
        if(issueRecruitHeadlineReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(issueRecruitHeadlineReqEmptyCache == null)
                    issueRecruitHeadlineReqEmptyCache = new FamilyExt.IssueRecruitHeadlineReq[0];
            }
        }

        return issueRecruitHeadlineReqEmptyCache;
    }


    public static FamilyExt.IssueRecruitHeadlineReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt.IssueRecruitHeadlineReq(), data);
    }


    public static FamilyExt.IssueRecruitHeadlineReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt.IssueRecruitHeadlineReq().mergeFrom(input);
    }


    public FamilyExt.IssueRecruitHeadlineReq clear()
    {
        message = "";
        cachedSize = -1;
        return this;
    }


    /**
     * computeStringSize counts UTF-8 bytes, not characters, plus the tag and the length prefix.
     * For example, a five-letter ASCII string costs 1 + 1 + 5 = 7 bytes.
     */
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(!message.equals(""))
            i += CodedOutputByteBufferNano.computeStringSize(1, message);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(!message.equals(""))
            output.writeString(1, message);
        super.writeTo(output);
    }


    /**
     * readString decodes the length-prefixed bytes as UTF-8 and replaces any previous value, so
     * the last occurrence wins.
     */
    public FamilyExt.IssueRecruitHeadlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            if(tag == 10)
                message = input.readString();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}

/**
 * Field-less response. mergeFrom only skips fields, and since there is no writeTo or size
 * override, an instance serializes to nothing.
 */
public static final class IssueRecruitHeadlineRes extends MessageNano {
    public static volatile FamilyExt.IssueRecruitHeadlineRes[] _emptyArray;

    public static FamilyExt.IssueRecruitHeadlineRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.IssueRecruitHeadlineRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public IssueRecruitHeadlineRes() {
        clear();
    }

    public FamilyExt.IssueRecruitHeadlineRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.IssueRecruitHeadlineRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.IssueRecruitHeadlineRes) MessageNano.mergeFrom(new FamilyExt.IssueRecruitHeadlineRes(), data);
    }

    public static FamilyExt.IssueRecruitHeadlineRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.IssueRecruitHeadlineRes().mergeFrom(input);
    }

    /**
     * Stops at tag 0 or when parseUnknownField returns false, and returns this either way; only
     * the byte[] parseFrom tells a clean end from an early stop.
     */
    @Override
    public FamilyExt.IssueRecruitHeadlineRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }
}

/**
 * Single string on field 1. Its layout matches the headline request, with the value held in name.
 */
public static final class JudgeCreateFamilyReq extends MessageNano {
    public static volatile FamilyExt.JudgeCreateFamilyReq[] _emptyArray;
    public String name;

    public static FamilyExt.JudgeCreateFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.JudgeCreateFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public JudgeCreateFamilyReq() {
        clear();
    }

    public FamilyExt.JudgeCreateFamilyReq clear() {
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.JudgeCreateFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.JudgeCreateFamilyReq) MessageNano.mergeFrom(new FamilyExt.JudgeCreateFamilyReq(), data);
    }

    public static FamilyExt.JudgeCreateFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.JudgeCreateFamilyReq().mergeFrom(input);
    }

    /**
     * Nested tests take the place of a switch: 0 ends the loop, 10 reads the name, and any other
     * tag is skipped.
     */
    @Override
    public FamilyExt.JudgeCreateFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.name = input.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        super.writeTo(output);
    }

    /**
     * Returns early inside the test. Since name is the only field, this equals adding to size and
     * falling through; an empty name leaves the size at the base value.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        return size;
    }
}

/**
 * Field-less response; any fields it receives are skipped during parsing, and it writes nothing of
 * its own.
 */
public static final class JudgeCreateFamilyRes extends MessageNano {
    public static volatile FamilyExt.JudgeCreateFamilyRes[] _emptyArray;

    public static FamilyExt.JudgeCreateFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.JudgeCreateFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public JudgeCreateFamilyRes() {
        clear();
    }

    public FamilyExt.JudgeCreateFamilyRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.JudgeCreateFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.JudgeCreateFamilyRes) MessageNano.mergeFrom(new FamilyExt.JudgeCreateFamilyRes(), data);
    }

    public static FamilyExt.JudgeCreateFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.JudgeCreateFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt.JudgeCreateFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }
}

/**
 * Request with one int64 id on field 1, read from tag 8 and written only when non-zero.
 */
public static final class LeaveFamilyReq extends MessageNano {
    public static volatile FamilyExt.LeaveFamilyReq[] _emptyArray;
    public long familyId;

    public static FamilyExt.LeaveFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.LeaveFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveFamilyReq() {
        clear();
    }

    public FamilyExt.LeaveFamilyReq clear() {
        // The int literal 0 widens to long, giving the same default as 0L in the other classes.
        this.familyId = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.LeaveFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.LeaveFamilyReq) MessageNano.mergeFrom(new FamilyExt.LeaveFamilyReq(), data);
    }

    public static FamilyExt.LeaveFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.LeaveFamilyReq().mergeFrom(input);
    }

    @Override
    public FamilyExt.LeaveFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.familyId = input.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.familyId != 0) {
            output.writeInt64(1, this.familyId);
        }
        super.writeTo(output);
    }

    /**
     * Example: familyId = 1 gives one tag byte and one value byte, so 2 bytes; a zero id leaves
     * only the base size.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.familyId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.familyId);
        }
        return size;
    }
}

/**
 * Field-less response, with the same skip-only parsing as the other empty responses.
 */
public static final class LeaveFamilyRes extends MessageNano {
    public static volatile FamilyExt.LeaveFamilyRes[] _emptyArray;

    public static FamilyExt.LeaveFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.LeaveFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveFamilyRes() {
        clear();
    }

    public FamilyExt.LeaveFamilyRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.LeaveFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.LeaveFamilyRes) MessageNano.mergeFrom(new FamilyExt.LeaveFamilyRes(), data);
    }

    public static FamilyExt.LeaveFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.LeaveFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt.LeaveFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }
}

/**
 * Two int32 paging values on fields 1 and 2. The code puts no bound on either, and a zero value is
 * not sent, so the receiver sees it as unset.
 */
public static final class ListFamilyReq extends MessageNano {
    public static volatile FamilyExt.ListFamilyReq[] _emptyArray;
    public int page;
    public int pageNum;

    public static FamilyExt.ListFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.ListFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListFamilyReq() {
        clear();
    }

    /**
     * Both paging values start at zero, so a fresh request serializes to no bytes at all.
     */
    public FamilyExt.ListFamilyReq clear() {
        this.page = 0;
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.ListFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.ListFamilyReq) MessageNano.mergeFrom(new FamilyExt.ListFamilyReq(), data);
    }

    public static FamilyExt.ListFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.ListFamilyReq().mergeFrom(input);
    }

    /**
     * Checks 8 before 16 in nested form; since the tags are distinct, the result matches a flat
     * switch. A repeated value overwrites the earlier one.
     */
    @Override
    public FamilyExt.ListFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.pageNum = input.readInt32();
                    }
                } else {
                    this.page = input.readInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.pageNum != 0) {
            output.writeInt32(2, this.pageNum);
        }
        super.writeTo(output);
    }

    /**
     * Adds the second field on the return path. Example: page 2 and pageNum 20 each need one tag
     * byte and one value byte, giving 4 bytes in total.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.pageNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageNum);
        }
        return size;
    }
}

/**
 * Repeated FamilyInfo on field 1 plus an int32 total on field 2, the same layout as the applicant
 * list but with FamilyInfo elements.
 */
public static final class ListFamilyRes extends MessageNano {
    public static volatile FamilyExt.ListFamilyRes[] _emptyArray;
    public FamilyExt.FamilyInfo[] familyList;
    public int total;

    public static FamilyExt.ListFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.ListFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListFamilyRes() {
        clear();
    }

    public FamilyExt.ListFamilyRes clear() {
        // Starts from the shared empty array, so a parsed list is always a new array built in
        // mergeFrom, never written into the shared one.
        this.familyList = FamilyExt.FamilyInfo.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.ListFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.ListFamilyRes) MessageNano.mergeFrom(new FamilyExt.ListFamilyRes(), data);
    }

    public static FamilyExt.ListFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.ListFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt.ListFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.total = input.readInt32();
                    }
                } else {
                    // Example: after clear() the list has length 0; a run of one entry gives a
                    // one-slot array, the while loop does not run (0 < 0 is false), and the read
                    // after the loop fills slot 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.familyList == null ? 0 : this.familyList.length;
                    FamilyExt.FamilyInfo[] newArray = new FamilyExt.FamilyInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.familyList, 0, newArray, 0, i);
                    }
                    // Each slot but the last is followed on the wire by another tag 10, which must
                    // be consumed here, since the count came from a run of back-to-back tags.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FamilyExt.FamilyInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Reached with i equal to newArray.length - 1, because the count is at least
                    // one. This read leaves the next tag for the outer loop.
                    newArray[i] = new FamilyExt.FamilyInfo();
                    input.readMessage(newArray[i]);
                    this.familyList = newArray;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Null slots are skipped, so a list holding a, null, b is written as two entries and reads
     * back as two.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                FamilyExt.FamilyInfo element = this.familyList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        super.writeTo(output);
    }

    /**
     * Must skip the same null slots as writeTo, or an enclosing length prefix would not match.
     * Each empty element adds 2 bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                FamilyExt.FamilyInfo element = this.familyList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return size;
    }
}

/**
 * Two int32 values on fields 1 and 2, each sent only when non-zero.
 */
public static final class MainGameReq extends MessageNano {
    public static volatile FamilyExt.MainGameReq[] _emptyArray;
    public int gameId;
    public int pos;

    public static FamilyExt.MainGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.MainGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public MainGameReq() {
        clear();
    }

    public FamilyExt.MainGameReq clear() {
        this.gameId = 0;
        this.pos = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt.MainGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt.MainGameReq) MessageNano.mergeFrom(new FamilyExt.MainGameReq(), data);
    }

    public static FamilyExt.MainGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.MainGameReq().mergeFrom(input);
    }

    /**
     * Tag 8 fills gameId and tag 16 fills pos; any other field is skipped and lost.
     */
    @Override
    public FamilyExt.MainGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.pos = input.readInt32();
                    }
                } else {
                    this.gameId = input.readInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        if (this.pos != 0) {
            output.writeInt32(2, this.pos);
        }
        super.writeTo(output);
    }

    /**
     * Example: gameId 7 and pos 0 give 2 bytes, since the zero pos is left out.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        if (this.pos != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pos);
        }
        return size;
    }
}

/**
 * Declares no fields. It reports a size of 0 beyond the base, writes only what the base writes,
 * and mergeFrom skips each field it reads. As the element type of the applicant list, each element
 * costs two bytes there.
 */
public static final class Applicant extends MessageNano {
    public static volatile FamilyExt.Applicant[] _emptyArray;

    public static FamilyExt.Applicant[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.Applicant[0];
                }
            }
        }
        return _emptyArray;
    }

    public Applicant() {
        clear();
    }

    /**
     * Only invalidates the cached size, since there is no field to reset.
     */
    public FamilyExt.Applicant clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Returning on tag 0 inside the switch ends parsing. The break after a successful skip only
     * leaves the switch, so the while loop goes on to read the next tag.
     */
    @Override
    public FamilyExt.Applicant mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Any fields found in the buffer are skipped, so the result is always an empty instance unless
     * the input is malformed, in which case an exception is thrown.
     */
    public static FamilyExt.Applicant parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FamilyExt.Applicant(), data);
    }

    public static FamilyExt.Applicant parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.Applicant().mergeFrom(input);
    }
}

/**
 * Declares no fields, like Applicant. It is the element type of the family list and the single
 * value of the info response, and each occurrence costs a tag and a zero length.
 */
public static final class FamilyInfo extends MessageNano {
    public static volatile FamilyExt.FamilyInfo[] _emptyArray;

    public static FamilyExt.FamilyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt.FamilyInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyInfo() {
        clear();
    }

    public FamilyExt.FamilyInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Same skip-only loop as Applicant. The break continues the while loop, and only tag 0 or a
     * failed skip returns.
     */
    @Override
    public FamilyExt.FamilyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a buffer and, as with the other byte[] overloads, rejects input that did not end on
     * tag 0.
     */
    public static FamilyExt.FamilyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FamilyExt.FamilyInfo(), data);
    }

    public static FamilyExt.FamilyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt.FamilyInfo().mergeFrom(input);
    }
}
}
