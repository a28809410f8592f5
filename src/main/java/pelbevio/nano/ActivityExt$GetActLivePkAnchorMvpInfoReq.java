package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request holding one int64, userId, as protobuf field 1.
 */
public final class ActivityExt$GetActLivePkAnchorMvpInfoReq
  extends MessageNano
{
  public static volatile ActivityExt$GetActLivePkAnchorMvpInfoReq[] _emptyArray;
  public long userId;
  
  public ActivityExt$GetActLivePkAnchorMvpInfoReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock.
   */
  public static ActivityExt$GetActLivePkAnchorMvpInfoReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActLivePkAnchorMvpInfoReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActLivePkAnchorMvpInfoReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActLivePkAnchorMvpInfoReq().mergeFrom(input);
  }
  
  public static ActivityExt$GetActLivePkAnchorMvpInfoReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActLivePkAnchorMvpInfoReq(), data);
  }
  
  public ActivityExt$GetActLivePkAnchorMvpInfoReq clear()
  {
    this.userId = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    long userId = this.userId;
    int result = size;
    // Zero is the default and is left out, as in writeTo; the receiver then reads userId as 0.
    if (userId != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(1, userId);
    }
    return result;
  }
  
  @Override
  public ActivityExt$GetActLivePkAnchorMvpInfoReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // 8 is field 1 with varint wire type (1 << 3 | 0). Other tags are skipped; parsing stops on
      // tag 0 or when parseUnknownField returns false.
      if (tag != 8)
      {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      else {
        // A repeated occurrence overwrites the earlier value.
        this.userId = input.readInt64();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    long userId = this.userId;
    if (userId != 0L) {
      output.writeInt64(1, userId);
    }
    super.writeTo(output);
  }
}
