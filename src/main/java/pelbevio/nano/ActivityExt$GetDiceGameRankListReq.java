package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request selecting a rank list by rankType. Readers keep only the values 0, 1 or 2.
 */
public final class ActivityExt$GetDiceGameRankListReq extends MessageNano {
   public static volatile ActivityExt$GetDiceGameRankListReq[] _emptyArray;
   public int rankType;

   public ActivityExt$GetDiceGameRankListReq() {
      this.clear();
   }

   public static ActivityExt$GetDiceGameRankListReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGameRankListReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGameRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGameRankListReq(), data);
   }

   public static ActivityExt$GetDiceGameRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGameRankListReq()).mergeFrom(input);
   }

   public ActivityExt$GetDiceGameRankListReq clear() {
      this.rankType = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero is the default and is not written, so a zero rankType produces an empty message.
      if(this.rankType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }

      return size;
   }

   @Override
   public ActivityExt$GetDiceGameRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            break loop;
         // Tag 8 is field 1 as a varint. An unrecognized value is dropped, and rankType keeps what
         // it held before, which is 0 after clear.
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
      if(this.rankType != 0) {
         output.writeInt32(1, this.rankType);
      }

      super.writeTo(output);
   }
}
