package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with rankType (field 1), rankList (field 2, repeated) and myRankInfo (field 3, null
 * when absent).
 */
public final class ActivityExt$GetDiceGameRankListRes extends MessageNano {
   public static volatile ActivityExt$GetDiceGameRankListRes[] _emptyArray;
   public ActivityExt$DiceGameRankInfo myRankInfo;
   public ActivityExt$DiceGameRankInfo[] rankList;
   public int rankType;

   public ActivityExt$GetDiceGameRankListRes() {
      this.clear();
   }

   public static ActivityExt$GetDiceGameRankListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGameRankListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGameRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGameRankListRes(), data);
   }

   public static ActivityExt$GetDiceGameRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGameRankListRes()).mergeFrom(input);
   }

   /**
    * myRankInfo is null after clear and is created only when field 3 is read.
    */
   public ActivityExt$GetDiceGameRankListRes clear() {
      this.rankType = 0;
      this.rankList = ActivityExt$DiceGameRankInfo.emptyArray();
      this.myRankInfo = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if(this.rankType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }

      if(this.rankList != null && this.rankList.length > 0) {
         for(int i = 0; i < this.rankList.length; ++i) {
            ActivityExt$DiceGameRankInfo info = this.rankList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
         }
      }

      if(this.myRankInfo != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(3, this.myRankInfo);
      }

      return size;
   }

   @Override
   public ActivityExt$GetDiceGameRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt$DiceGameRankInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Same filtering as the request: values outside 0 to 2 leave rankType unchanged.
         case 8:
            int value = input.readInt32();
            // only known rank types are accepted
            switch(value) {
            case 0:
            case 1:
            case 2:
               this.rankType = value;
            }
            break;
         // Tag 18 is field 2. Entries are appended to existing ones, and the inner loop consumes
         // the repeated tag between entries. The tag after the last entry is left for the outer
         // loop.
         case 18:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            if(this.rankList == null) {
               i = 0;
            } else {
               i = this.rankList.length;
            }

            newArray = new ActivityExt$DiceGameRankInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.rankList, 0, newArray, 0, i);
            }

            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt$DiceGameRankInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt$DiceGameRankInfo();
            input.readMessage(newArray[i]);
            this.rankList = newArray;
            break;
         // Tag 26 is field 3. A second occurrence merges into the existing instance instead of
         // replacing it.
         case 26:
            if(this.myRankInfo == null) {
               this.myRankInfo = new ActivityExt$DiceGameRankInfo();
            }

            input.readMessage(this.myRankInfo);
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
      // Fields are written in ascending number. Each test mirrors computeSerializedSize, so the
      // size matches the output.
      if(this.rankType != 0) {
         output.writeInt32(1, this.rankType);
      }

      if(this.rankList != null && this.rankList.length > 0) {
         for(int i = 0; i < this.rankList.length; ++i) {
            ActivityExt$DiceGameRankInfo info = this.rankList[i];
            if(info != null) {
               output.writeMessage(2, info);
            }
         }
      }

      if(this.myRankInfo != null) {
         output.writeMessage(3, this.myRankInfo);
      }

      super.writeTo(output);
   }
}
