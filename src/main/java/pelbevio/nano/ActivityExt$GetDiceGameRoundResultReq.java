package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request naming one round by its recordId string, field 1.
 */
public final class ActivityExt$GetDiceGameRoundResultReq extends MessageNano {
   public static volatile ActivityExt$GetDiceGameRoundResultReq[] _emptyArray;
   public String recordId;

   public ActivityExt$GetDiceGameRoundResultReq() {
      this.clear();
   }

   public static ActivityExt$GetDiceGameRoundResultReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt$GetDiceGameRoundResultReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt$GetDiceGameRoundResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt$GetDiceGameRoundResultReq(), data);
   }

   public static ActivityExt$GetDiceGameRoundResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt$GetDiceGameRoundResultReq()).mergeFrom(input);
   }

   /**
    * recordId starts as "" rather than null. computeSerializedSize and writeTo call equals on it,
    * so a null value makes them throw NullPointerException.
    */
   public ActivityExt$GetDiceGameRoundResultReq clear() {
      this.recordId = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // An empty recordId is the default and is omitted, so the message then serializes to zero
      // bytes.
      if(!this.recordId.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.recordId);
      }

      return size;
   }

   @Override
   public ActivityExt$GetDiceGameRoundResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. A repeated occurrence overwrites the earlier
         // value.
         case 10:
            this.recordId = input.readString();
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
      if(!this.recordId.equals("")) {
         output.writeString(1, this.recordId);
      }

      super.writeTo(output);
   }
}
