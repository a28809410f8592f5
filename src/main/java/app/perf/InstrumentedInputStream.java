/*
 * Wraps an InputStream and forwards every call, recording into metricBuilder a running byte count,
 * a start time and an end time, with the shared Timer as clock. Reads and skips update the count
 * as they go. Reaching end of stream or closing writes the end time with y and calls b. Any
 * IOException from the wrapped stream instead writes the current time with y, passes metricBuilder
 * to j_2.d and is rethrown unchanged.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

import qe.h;
import app.perf.j_2;

public final class InstrumentedInputStream extends InputStream {
    /** 被包装的原始流 */
    public final InputStream inputStream;
    /** 上报用的“容器”，存放本次请求的各种指标 */
    public final h metricBuilder;
    /** 计数器：本次真正读到的字节数 */
    public long bytesRead = 0;

    /** 秒表：标记各个事件发生的时间戳 */
    public final Timer timer;
    public long readStartTime;
    /**
     * -1 means end of data has not been seen yet; it is assigned only while it is -1, so once set
     * it never changes.
     */
    public long readEndTime = -1;

    public InstrumentedInputStream(InputStream is, h b, Timer t) {
        this.timer = t;
        this.inputStream = is;
        this.metricBuilder = b;

        // The read and skip paths overwrite this only when it is -1, so a value taken here from
        // f() is kept as the start time.
        this.readStartTime = b.f();
    }

    @Override
    public void close() throws IOException {
        // The time is taken before the wrapped stream closes, so a stream that never reached end
        // of data is recorded as ending at close.
        long startTime = timer.d();
        //has not read data
        if (readEndTime == -1) {
            readEndTime = startTime; // end time
        }

        try {
            inputStream.close();

            // The count is written only if some read or skip has changed it from 0.
            if (bytesRead != 0) {
                metricBuilder.w(bytesRead);
            }

            //client leading time
            if (readStartTime != -1) {
                metricBuilder.z(readStartTime);
            }

            // The end time is always written on a successful close, then b is called, as the read
            // paths do at end of stream.
            metricBuilder.y(readEndTime);//endTime
            metricBuilder.b();
        } catch (final IOException e) {
            // A failed close writes the failure time rather than readEndTime, hands metricBuilder
            // to j_2.d and rethrows.
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }

    @Override
    public void mark(final int readlimit) {
        inputStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            final int data = inputStream.read();

            // The clock is read after the wrapped call returns, so the start time is when the
            // first read finished, not when it began.
            long now = timer.d();

            // first time reading
            if (readStartTime == -1) {
                readStartTime = now;
            }

            // don't have any more data
            if (data == -1 && readEndTime == -1) {
                // Only the first end-of-stream result records the end time and calls b.
                readEndTime = now;
                metricBuilder.y(now);
                metricBuilder.b();
            } else if (data != -1) {
                //record the number of reads
                bytesRead += 1;
                metricBuilder.w(bytesRead);
            }

            return data;
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            // mark and reset pass straight through, and bytesRead is not rolled back on reset, so
            // bytes read again after reset are counted again.
            inputStream.reset();
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);

            throw e;
        }
    }

    @Override
    public long skip(final long n) throws IOException {
        try {
            final long skipped = inputStream.skip(n);
            long now = timer.d();
            if (readStartTime == -1) {
                readStartTime = now;
            }

            // Unlike the read paths, this end-of-data branch writes y but never calls b.
            if (skipped == -1 && readEndTime == -1) {
                readEndTime = now;
                metricBuilder.y(now);
            } else {
                // Skipped bytes count toward bytesRead just as bytes read do.
                bytesRead += skipped;
                metricBuilder.w(bytesRead);
            }
            return skipped;
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        try {
            // Only the failure path touches metricBuilder; the number of available bytes itself is
            // not recorded.
            return inputStream.available();
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        try {
            final int data = inputStream.read(b, off, len);
            long now = timer.d();
            if (readStartTime == -1) {
                readStartTime = now;
            }

            if (data == -1 && readEndTime == -1) {
                readEndTime = now;
                metricBuilder.y(now);
                metricBuilder.b();
            } else if (data != -1) {
                // Adds what the wrapped read returned; for example, reads of 512 and then 300
                // bytes raise bytesRead by 812 in total.
                bytesRead += data;
                metricBuilder.w(bytesRead);
            }
            return data;
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }

    @Override
    public int read(final byte[] b) throws IOException {
        try {
            // Same bookkeeping as the three-argument read, with the array length as the request
            // size.
            final int data = inputStream.read(b);
            long now = timer.d();
            if (readStartTime == -1) {
                readStartTime = now;
            }

            if (data == -1 && readEndTime == -1) {
                readEndTime = now;
                metricBuilder.y(now);
                metricBuilder.b();
            } else if (data != -1) {
                bytesRead += data;
                metricBuilder.w(bytesRead);
            }
            return data;
        } catch (final IOException e) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw e;
        }
    }
}
