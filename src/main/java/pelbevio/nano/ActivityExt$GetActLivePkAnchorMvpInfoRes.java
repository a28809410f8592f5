package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two parallel user records: mvp* as fields 1 to 4 and my* as fields 5 to 8. Any field at its
 * default (0 or "") is neither counted nor written.
 */
public final class ActivityExt$GetActLivePkAnchorMvpInfoRes
  extends MessageNano
{
  public static volatile ActivityExt$GetActLivePkAnchorMvpInfoRes[] _emptyArray;
  public String mvpUserIcon;
  public long mvpUserId2;
  public String mvpUserName;
  public int mvpUserScore;
  public String myUserIcon;
  public long myUserId2;
  public String myUserName;
  public int myUserScore;
  
  public ActivityExt$GetActLivePkAnchorMvpInfoRes()
  {
    clear();
  }
  
  public static ActivityExt$GetActLivePkAnchorMvpInfoRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActLivePkAnchorMvpInfoRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActLivePkAnchorMvpInfoRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActLivePkAnchorMvpInfoRes().mergeFrom(input);
  }
  
  public static ActivityExt$GetActLivePkAnchorMvpInfoRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActLivePkAnchorMvpInfoRes(), data);
  }
  
  public ActivityExt$GetActLivePkAnchorMvpInfoRes clear()
  {
    this.mvpUserId2 = 0L;
    this.mvpUserName = "";
    this.mvpUserIcon = "";
    this.mvpUserScore = 0;
    this.myUserId2 = 0L;
    this.myUserName = "";
    this.myUserIcon = "";
    this.myUserScore = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // size and result take turns as the running total; each step adds only when its field is
    // non-default, so the alternation must stay intact or a field's bytes are lost. Example:
    // mvpUserId2 = 5 costs 2 bytes (1 tag byte, 1 varint byte); a negative id costs 11.
    long id = this.mvpUserId2;
    int result = size;
    if (id != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    size = result;
    if (!this.mvpUserName.equals("")) {
      size = result + CodedOutputByteBufferNano.computeStringSize(2, this.mvpUserName);
    }
    result = size;
    if (!this.mvpUserIcon.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(3, this.mvpUserIcon);
    }
    size = result;
    // A negative int32 score is sign-extended to a 10-byte varint, so it costs 11 bytes with its
    // tag.
    if (this.mvpUserScore != 0) {
      size = result + CodedOutputByteBufferNano.computeInt32Size(4, this.mvpUserScore);
    }
    id = this.myUserId2;
    result = size;
    if (id != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(5, id);
    }
    size = result;
    if (!this.myUserName.equals("")) {
      size = result + CodedOutputByteBufferNano.computeStringSize(6, this.myUserName);
    }
    result = size;
    if (!this.myUserIcon.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(7, this.myUserIcon);
    }
    size = result;
    if (this.myUserScore != 0) {
      size = result + CodedOutputByteBufferNano.computeInt32Size(8, this.myUserScore);
    }
    return size;
  }
  
  @Override
  public ActivityExt$GetActLivePkAnchorMvpInfoRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // Tags are field << 3 plus wire type: 0 for ids and scores, 2 for strings. So 8, 18, 26, 32,
      // 40, 50, 58, 64 are fields 1 to 8; e.g. 26 = 3 << 3 | 2. The last occurrence of a field
      // wins.
      if (tag != 8)
      {
        if (tag != 18)
        {
          if (tag != 26)
          {
            if (tag != 32)
            {
              if (tag != 40)
              {
                if (tag != 50)
                {
                  if (tag != 58)
                  {
                    if (tag != 64)
                    {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                      }
                    }
                    else {
                      this.myUserScore = input.readInt32();
                    }
                  }
                  else {
                    this.myUserIcon = input.readString();
                  }
                }
                else {
                  this.myUserName = input.readString();
                }
              }
              else {
                this.myUserId2 = input.readInt64();
              }
            }
            else {
              this.mvpUserScore = input.readInt32();
            }
          }
          else {
            this.mvpUserIcon = input.readString();
          }
        }
        else {
          this.mvpUserName = input.readString();
        }
      }
      else {
        this.mvpUserId2 = input.readInt64();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes fields 1 to 8 in order, omitting the same default values that computeSerializedSize
    // leaves out.
    long id = this.mvpUserId2;
    if (id != 0L) {
      output.writeInt64(1, id);
    }
    if (!this.mvpUserName.equals("")) {
      output.writeString(2, this.mvpUserName);
    }
    if (!this.mvpUserIcon.equals("")) {
      output.writeString(3, this.mvpUserIcon);
    }
    if (this.mvpUserScore != 0) {
      output.writeInt32(4, this.mvpUserScore);
    }
    id = this.myUserId2;
    if (id != 0L) {
      output.writeInt64(5, id);
    }
    if (!this.myUserName.equals("")) {
      output.writeString(6, this.myUserName);
    }
    if (!this.myUserIcon.equals("")) {
      output.writeString(7, this.myUserIcon);
    }
    if (this.myUserScore != 0) {
      output.writeInt32(8, this.myUserScore);
    }
    super.writeTo(output);
  }
}
