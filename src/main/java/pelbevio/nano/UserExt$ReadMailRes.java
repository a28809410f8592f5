package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExt$ReadMailRes extends MessageNano {
    public static volatile UserExt$ReadMailRes[] _emptyArray;
    /**
     * Repeated UserExt$MailMsg field 1. clear() sets it to the shared empty array, not null.
     */
    public UserExt$MailMsg[] list;

    public static UserExt$ReadMailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReadMailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReadMailRes() {
        clear();
    }

    public UserExt$ReadMailRes clear() {
        this.list = UserExt$MailMsg.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserExt$MailMsg[] mails = this.list;
        // Null entries are skipped. Each mail is written as tag 10, a length, then its body.
        if (mails != null && mails.length > 0) {
            int i = 0;
            while (true) {
                UserExt$MailMsg[] currentMails = this.list;
                if (i >= currentMails.length) {
                    break;
                }
                UserExt$MailMsg mail = currentMails[i];
                if (mail != null) {
                    codedOutputByteBufferNano.writeMessage(1, mail);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserExt$MailMsg[] mails = this.list;
        if (mails != null && mails.length > 0) {
            int i = 0;
            while (true) {
                UserExt$MailMsg[] currentMails = this.list;
                if (i >= currentMails.length) {
                    break;
                }
                UserExt$MailMsg mail = currentMails[i];
                if (mail != null) {
                    // computeMessageSize already includes the tag and the length prefix, so
                    // nothing else is added per mail.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, mail);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    public UserExt$ReadMailRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the consecutive tag-10 entries, including the one just read, without
                // consuming them.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                UserExt$MailMsg[] oldMails = this.list;
                int length = oldMails == null ? 0 : oldMails.length;
                // New mails are appended after any already held, so a second merge extends the
                // list rather than replacing it.
                UserExt$MailMsg[] newMails = new UserExt$MailMsg[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldMails, 0, newMails, 0, length);
                }
                // For every element but the last, a fresh message reads its length-delimited body,
                // then the following tag 10 is consumed.
                while (length < newMails.length - 1) {
                    newMails[length] = new UserExt$MailMsg();
                    codedInputByteBufferNano.readMessage(newMails[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The last element's following tag is not read here. The outer loop reads it as
                // the next field.
                newMails[length] = new UserExt$MailMsg();
                codedInputByteBufferNano.readMessage(newMails[length]);
                this.list = newMails;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$ReadMailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReadMailRes(), data);
    }

    public static UserExt$ReadMailRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReadMailRes().mergeFrom(codedInputByteBufferNano);
    }
}
