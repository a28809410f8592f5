package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own; every tag read is skipped as unknown.
 */
public final class ActivityExt$GetActLivePkFansRankListReq
  extends MessageNano
{
  public static volatile ActivityExt$GetActLivePkFansRankListReq[] _emptyArray;
  
  public ActivityExt$GetActLivePkFansRankListReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock; the volatile field
   * makes the unlocked check see it.
   */
  public static ActivityExt$GetActLivePkFansRankListReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActLivePkFansRankListReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActLivePkFansRankListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActLivePkFansRankListReq().mergeFrom(input);
  }
  
  public static ActivityExt$GetActLivePkFansRankListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActLivePkFansRankListReq(), data);
  }
  
  public ActivityExt$GetActLivePkFansRankListReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt$GetActLivePkFansRankListReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Stops on tag 0 (end of input) or when parseUnknownField returns false.
    int tag;
    do
    {
      tag = input.readTag();
      if (tag == 0) {
        break;
      }
    } while (WireFormatNano.parseUnknownField(input, tag));
    return this;
  }
}
