package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with two repeated award lists: consumeAwardList as field 1 and richAwardList as field
 * 2, written in that order.
 */
public final class ActivityExt$GetDiceGameRankAwardInfoListRes extends MessageNano {
   public static volatile ActivityExt$GetDiceGameRankAwardInfoListRes[] _emptyArray;
   public ActivityExt$DiceGameRankAwardInfo[] consumeAwardList;
   public ActivityExt$DiceGameRankAwardInfo[] richAwardList;

   public ActivityExt$GetDiceGameRankAwardInfoListRes() {
      this.clear();
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGameRankAwardInfoListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGameRankAwardInfoListRes(), data);
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGameRankAwardInfoListRes()).mergeFrom(input);
   }

   /**
    * Both lists start as the shared empty array rather than null, so callers can iterate without a
    * null check.
    */
   public ActivityExt$GetDiceGameRankAwardInfoListRes clear() {
      this.consumeAwardList = ActivityExt$DiceGameRankAwardInfo.emptyArray();
      this.richAwardList = ActivityExt$DiceGameRankAwardInfo.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      ActivityExt$DiceGameRankAwardInfo info;
      // Null entries are left out of the size, matching writeTo, which writes nothing for them.
      if(this.consumeAwardList != null && this.consumeAwardList.length > 0) {
         for(int i = 0; i < this.consumeAwardList.length; ++i) {
            info = this.consumeAwardList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
         }
      }

      if(this.richAwardList != null && this.richAwardList.length > 0) {
         for(int i = 0; i < this.richAwardList.length; ++i) {
            info = this.richAwardList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
         }
      }

      return size;
   }

   @Override
   public ActivityExt$GetDiceGameRankAwardInfoListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt$DiceGameRankAwardInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. Consecutive entries are appended after existing
         // ones, so merging twice concatenates the lists instead of replacing them.
         case 10:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            if(this.consumeAwardList == null) {
               i = 0;
            } else {
               i = this.consumeAwardList.length;
            }

            newArray = new ActivityExt$DiceGameRankAwardInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.consumeAwardList, 0, newArray, 0, i);
            }

            // Every entry but the last is followed by readTag, which consumes the repeated tag
            // counted above. With 0 held and 3 on the wire, this loop runs twice and the third
            // entry is read below.
            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt$DiceGameRankAwardInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt$DiceGameRankAwardInfo();
            input.readMessage(newArray[i]);
            this.consumeAwardList = newArray;
            break;
         // Tag 18 is field 2, length-delimited, and is handled the same way as field 1.
         case 18:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            if(this.richAwardList == null) {
               i = 0;
            } else {
               i = this.richAwardList.length;
            }

            newArray = new ActivityExt$DiceGameRankAwardInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.richAwardList, 0, newArray, 0, i);
            }

            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt$DiceGameRankAwardInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt$DiceGameRankAwardInfo();
            input.readMessage(newArray[i]);
            this.richAwardList = newArray;
            break;
         default:
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field order and null skipping must match computeSerializedSize, because the output buffer
      // is sized from it.
      if(this.consumeAwardList != null && this.consumeAwardList.length > 0) {
         for(int i = 0; i < this.consumeAwardList.length; ++i) {
            ActivityExt$DiceGameRankAwardInfo info = this.consumeAwardList[i];
            if(info != null) {
               output.writeMessage(1, info);
            }
         }
      }

      if(this.richAwardList != null && this.richAwardList.length > 0) {
         for(int i = 0; i < this.richAwardList.length; ++i) {
            ActivityExt$DiceGameRankAwardInfo info = this.richAwardList[i];
            if(info != null) {
               output.writeMessage(2, info);
            }
         }
      }

      super.writeTo(output);
   }
}
