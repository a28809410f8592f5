package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated list of country entries as field 1. An empty array, not null, is
 * the default and means no entries.
 */
public final class UserExt$GetAllCountryRes extends MessageNano {
    public static volatile UserExt$GetAllCountryRes[] emptyArrayCache;
    public Common$CountryInfo[] countrys;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt$GetAllCountryRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetAllCountryRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetAllCountryRes() {
        clear();
    }

    public UserExt$GetAllCountryRes clear() {
        this.countrys = Common$CountryInfo.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.countrys != null) {
            Common$CountryInfo[] countryInfos = this.countrys;
            if (countryInfos.length > 0) {
                int i = 0;
                while (true) {
                    Common$CountryInfo[] currentInfos = this.countrys;
                    if (i >= currentInfos.length) {
                        break;
                    }
                    Common$CountryInfo element = currentInfos[i];
                    // Null slots are skipped here and in computeSerializedSize alike. The two
                    // loops must stay in step, or the byte count computed beforehand will not
                    // match what is written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.countrys != null) {
            Common$CountryInfo[] countryInfos = this.countrys;
            if (countryInfos.length > 0) {
                int i = 0;
                while (true) {
                    Common$CountryInfo[] currentInfos = this.countrys;
                    if (i >= currentInfos.length) {
                        break;
                    }
                    Common$CountryInfo element = currentInfos[i];
                    if (element != null) {
                        // Each entry costs a one-byte tag, its length varint and its body, so a
                        // 20-byte entry adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt$GetAllCountryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow back to back, without consuming them.
                // With 2 entries already held and 3 in a row, the new array has 5 slots and
                // indexes 2 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.countrys == null ? 0 : this.countrys.length;
                Common$CountryInfo[] newArray = new Common$CountryInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.countrys, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new Common$CountryInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common$CountryInfo();
                input.readMessage(newArray[i]);
                this.countrys = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetAllCountryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetAllCountryRes(), data);
    }

    public static UserExt$GetAllCountryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetAllCountryRes().mergeFrom(input);
    }
}
