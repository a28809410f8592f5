package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding DiceGameRecordInfo entries as repeated field 1. A message with no records
 * serializes to zero bytes.
 */
public final class ActivityExt$GetDiceGamePlayRecordListRes extends MessageNano {
   public static volatile ActivityExt$GetDiceGamePlayRecordListRes[] _emptyArray;
   public ActivityExt$DiceGameRecordInfo[] recordList;

   public ActivityExt$GetDiceGamePlayRecordListRes() {
      this.clear();
   }

   /**
    * Shared zero-length array created at most once under the library lock, with double-checked
    * locking. The volatile field makes the assigned array visible to other threads.
    */
   public static ActivityExt$GetDiceGamePlayRecordListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGamePlayRecordListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGamePlayRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGamePlayRecordListRes(), data);
   }

   public static ActivityExt$GetDiceGamePlayRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGamePlayRecordListRes()).mergeFrom(input);
   }

   /**
    * cachedSize -1 marks the serialized size as not yet computed.
    */
   public ActivityExt$GetDiceGamePlayRecordListRes clear() {
      this.recordList = ActivityExt$DiceGameRecordInfo.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo, so the computed size matches the bytes
      // written.
      if(this.recordList != null && this.recordList.length > 0) {
         for(int i = 0; i < this.recordList.length; ++i) {
            ActivityExt$DiceGameRecordInfo info = this.recordList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
         }
      }

      return size;
   }

   @Override
   public ActivityExt$GetDiceGamePlayRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt$DiceGameRecordInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. Records are appended to any already held: with 2
         // held and 3 consecutive on the wire, the new array has 5.
         case 10:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            if(this.recordList == null) {
               i = 0;
            } else {
               i = this.recordList.length;
            }

            newArray = new ActivityExt$DiceGameRecordInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.recordList, 0, newArray, 0, i);
            }

            // Each record but the last is followed by a readTag that consumes the next identical
            // tag. The last one leaves the following tag for the outer loop.
            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt$DiceGameRecordInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt$DiceGameRecordInfo();
            input.readMessage(newArray[i]);
            this.recordList = newArray;
            break;
         default:
            // Unknown fields are skipped. A false return, from an end-group tag, stops parsing.
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(this.recordList != null && this.recordList.length > 0) {
         for(int i = 0; i < this.recordList.length; ++i) {
            ActivityExt$DiceGameRecordInfo info = this.recordList[i];
            if(info != null) {
               output.writeMessage(1, info);
            }
         }
      }

      super.writeTo(output);
   }
}
