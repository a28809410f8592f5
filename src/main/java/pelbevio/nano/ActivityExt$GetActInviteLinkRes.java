package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying one string, inviteLink, as protobuf field 1.
 */
public final class ActivityExt$GetActInviteLinkRes
  extends MessageNano
{
  public static volatile ActivityExt$GetActInviteLinkRes[] _emptyArray;
  public String inviteLink;
  
  public ActivityExt$GetActInviteLinkRes()
  {
    clear();
  }
  
  public static ActivityExt$GetActInviteLinkRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActInviteLinkRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActInviteLinkRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActInviteLinkRes().mergeFrom(input);
  }
  
  public static ActivityExt$GetActInviteLinkRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActInviteLinkRes(), data);
  }
  
  public ActivityExt$GetActInviteLinkRes clear()
  {
    // "" is the default and is never written, so an empty link and an absent field decode alike.
    // cachedSize -1 marks the size as not yet computed.
    this.inviteLink = "";
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    int result = size;
    // Must skip exactly the fields that writeTo skips, or the computed size won't match the bytes
    // written.
    if (!this.inviteLink.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(1, this.inviteLink);
    }
    return result;
  }
  
  @Override
  public ActivityExt$GetActInviteLinkRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // 10 is field 1 with the length-delimited wire type (1 << 3 | 2). If the field appears
      // twice, the later value overwrites the earlier.
      if (tag != 10)
      {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      else {
        this.inviteLink = input.readString();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.inviteLink.equals("")) {
      output.writeString(1, this.inviteLink);
    }
    super.writeTo(output);
  }
}
