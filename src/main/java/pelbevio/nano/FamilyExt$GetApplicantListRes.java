package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message: field 1 is a repeated Applicant list, field 2 an int32 total. Empty or zero
 * fields are left off the wire, so they read back as the defaults.
 */
public final class FamilyExt$GetApplicantListRes extends MessageNano
{
    public static volatile FamilyExt$GetApplicantListRes[] applicantListResEmptyCache;
    public FamilyExt$Applicant[] list;
    public int total;


    public FamilyExt$GetApplicantListRes()
    {
        clear();
    }


    public static FamilyExt$GetApplicantListRes[] emptyArray()
    {
        // The shared zero-length array is built once under the library lock. The field is
        // volatile, so the double check lets other threads see the finished array without locking.
        if(applicantListResEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(applicantListResEmptyCache == null)
                    applicantListResEmptyCache = new FamilyExt$GetApplicantListRes[0];
            }
        }

        return applicantListResEmptyCache;
    }


    public static FamilyExt$GetApplicantListRes parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$GetApplicantListRes(), data);
    }


    public static FamilyExt$GetApplicantListRes parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$GetApplicantListRes().mergeFrom(input);
    }


    public FamilyExt$GetApplicantListRes clear()
    {
        list = FamilyExt$Applicant.emptyArray();
        total = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(list != null && list.length > 0)
        {
            for(int k = 0; k < list.length; k++)
            {
                FamilyExt$Applicant applicant = list[k];
                // Null entries are skipped here and in writeTo alike, which keeps the computed
                // size equal to the bytes written.
                if(applicant != null)
                    i += CodedOutputByteBufferNano.computeMessageSize(1, applicant);
            }

        }
        if(total != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(2, total);
        return i;
    }


    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        if(list != null && list.length > 0)
        {
            for(int i = 0; i < list.length; i++)
            {
                FamilyExt$Applicant applicant = list[i];
                if(applicant != null)
                    output.writeMessage(1, applicant);
            }

        }
        if(total != 0)
            output.writeInt32(2, total);
        super.writeTo(output);
    }


    public FamilyExt$GetApplicantListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // 10 = (1<<3)|2, which is field 1, length-delimited.
            if(tag == 10)
            {
                // Counts how many field-1 entries lie back to back from here, so the array grows
                // once per run instead of once per element.
                int j = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int l;
                if(list == null)
                    l = 0;
                else
                    l = list.length;
                // New entries are appended after any already held from earlier runs or merges. The
                // list is never reset here.
                FamilyExt$Applicant applicants[] = new FamilyExt$Applicant[l + j];
                if(l != 0)
                    System.arraycopy(list, 0, applicants, 0, l);
                // every element but the last is followed by the tag of the next one
                for(; l < -1 + applicants.length; l++)
                {
                    applicants[l] = new FamilyExt$Applicant();
                    input.readMessage(applicants[l]);
                    input.readTag();
                }

                // The last entry is read without consuming a following tag, so the loop's next
                // readTag sees the next field.
                applicants[l] = new FamilyExt$Applicant();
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
