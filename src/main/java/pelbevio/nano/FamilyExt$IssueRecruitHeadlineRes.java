package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields of its own, so every field in the input is skipped and any well-formed payload
 * parses to the same empty state.
 */
public final class FamilyExt$IssueRecruitHeadlineRes extends MessageNano {
    public static volatile FamilyExt$IssueRecruitHeadlineRes[] _emptyArray;

    /**
     * The volatile field plus the second null check under the lock make concurrent first calls
     * share a single zero-length array.
     */
    public static FamilyExt$IssueRecruitHeadlineRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$IssueRecruitHeadlineRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$IssueRecruitHeadlineRes() {
        clear();
    }

    public FamilyExt$IssueRecruitHeadlineRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$IssueRecruitHeadlineRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$IssueRecruitHeadlineRes) MessageNano.mergeFrom(new FamilyExt$IssueRecruitHeadlineRes(), data);
    }

    public static FamilyExt$IssueRecruitHeadlineRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$IssueRecruitHeadlineRes().mergeFrom(input);
    }

    @Override
    public FamilyExt$IssueRecruitHeadlineRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 0 means the input is exhausted. parseUnknownField returns false on an end-group tag,
        // which also ends this message.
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
