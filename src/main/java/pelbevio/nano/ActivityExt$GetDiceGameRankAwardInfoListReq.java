package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It inherits the base size and writeTo, so it always serializes to zero
 * bytes.
 */
public final class ActivityExt$GetDiceGameRankAwardInfoListReq extends MessageNano {
   public static volatile ActivityExt$GetDiceGameRankAwardInfoListReq[] _emptyArray;

   public ActivityExt$GetDiceGameRankAwardInfoListReq() {
      this.clear();
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGameRankAwardInfoListReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGameRankAwardInfoListReq(), data);
   }

   public static ActivityExt$GetDiceGameRankAwardInfoListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGameRankAwardInfoListReq()).mergeFrom(input);
   }

   public ActivityExt$GetDiceGameRankAwardInfoListReq clear() {
      this.cachedSize = -1;
      return this;
   }

   @Override
   public ActivityExt$GetDiceGameRankAwardInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads and discards every field until end of input (tag 0) or an end-group tag.
      int tag;
      do {
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }
}
