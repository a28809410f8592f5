/*
 * Lets Glide read the same ByteBuffer again from its start. rewindAndGet resets the position to
 * zero and hands back the very buffer it was given. The nested Factory builds one rewinder for
 * each buffer.
 */
package io.bytebuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Only the position moves back; the limit stays where it was, so a reread covers the same
        // range.
        buffer.position(0);
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }
    }
}
