package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single string, message, as field 1. The empty string means absent.
 */
public final class FamilyExt$IssueRecruitHeadlineReq extends MessageNano
{
    public static volatile FamilyExt$IssueRecruitHeadlineReq[] issueRecruitHeadlineReqEmptyCache;
    public String message;


    public FamilyExt$IssueRecruitHeadlineReq()
    {
        clear();
    }


    public static FamilyExt$IssueRecruitHeadlineReq[] emptyArray()
    {
        if(issueRecruitHeadlineReqEmptyCache == null)
        {
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(issueRecruitHeadlineReqEmptyCache == null)
                    issueRecruitHeadlineReqEmptyCache = new FamilyExt$IssueRecruitHeadlineReq[0];
            }
        }

        return issueRecruitHeadlineReqEmptyCache;
    }


    public static FamilyExt$IssueRecruitHeadlineReq parseFrom(byte data[]) throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new FamilyExt$IssueRecruitHeadlineReq(), data);
    }


    public static FamilyExt$IssueRecruitHeadlineReq parseFrom(CodedInputByteBufferNano input) throws IOException
    {
        return new FamilyExt$IssueRecruitHeadlineReq().mergeFrom(input);
    }


    public FamilyExt$IssueRecruitHeadlineReq clear()
    {
        // The default is the empty string, not null, because the size and write methods call
        // equals on message. A null there throws NullPointerException.
        message = "";
        cachedSize = -1;
        return this;
    }


    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // Empty text is skipped. Otherwise the size is key plus length plus the UTF-8 bytes; for
        // example, "abc" takes 1 + 1 + 3 = 5 bytes.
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


    public FamilyExt$IssueRecruitHeadlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        do
        {
            int tag = input.readTag();
            if(tag == 0)
                return this;
            // 10 = (1<<3)|2, which is field 1, length-delimited. A later field-1 entry replaces
            // the earlier text.
            if(tag == 10)
                message = input.readString();
            else
            if(!WireFormatNano.parseUnknownField(input, tag))
                return this;
        } while(true);
    }
}
