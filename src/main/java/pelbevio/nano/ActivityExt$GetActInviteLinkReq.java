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
public final class ActivityExt$GetActInviteLinkReq
  extends MessageNano
{
  public static volatile ActivityExt$GetActInviteLinkReq[] _emptyArray;
  
  public ActivityExt$GetActInviteLinkReq()
  {
    clear();
  }
  
  /**
   * Returns one shared zero-length array, created once under the library's lazy-init lock; the
   * volatile field lets the unlocked null check see it.
   */
  public static ActivityExt$GetActInviteLinkReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActInviteLinkReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActInviteLinkReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActInviteLinkReq().mergeFrom(input);
  }
  
  public static ActivityExt$GetActInviteLinkReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActInviteLinkReq(), data);
  }
  
  public ActivityExt$GetActInviteLinkReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt$GetActInviteLinkReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Tag 0 marks end of input; the loop also stops when parseUnknownField returns false.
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
