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
public final class ActivityExt$GetActLivePkAnchorRankListReq
  extends MessageNano
{
  public static volatile ActivityExt$GetActLivePkAnchorRankListReq[] _emptyArray;
  
  public ActivityExt$GetActLivePkAnchorRankListReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock; the volatile field
   * makes the unlocked check see it.
   */
  public static ActivityExt$GetActLivePkAnchorRankListReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActLivePkAnchorRankListReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActLivePkAnchorRankListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActLivePkAnchorRankListReq().mergeFrom(input);
  }
  
  public static ActivityExt$GetActLivePkAnchorRankListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActLivePkAnchorRankListReq(), data);
  }
  
  public ActivityExt$GetActLivePkAnchorRankListReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt$GetActLivePkAnchorRankListReq mergeFrom(CodedInputByteBufferNano input)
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
