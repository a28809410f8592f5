/*
 * Wraps an OutputStream and forwards every call, keeping a running count of bytes written and
 * passing it to metricBuilder through t after each successful write. Close writes the final count
 * and a time with x before closing the wrapped stream. Any IOException from the wrapped stream
 * writes the current time with y, passes metricBuilder to j_2.d and is rethrown.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

import qe.h;
import app.perf.j_2;

public final class InstrumentedOutputStream extends OutputStream {
    public final OutputStream outputStream;
    public final Timer timer;
    /**
     * -1 means nothing has been written yet, and close then skips writing a count.
     */
    public long bytesWritten = -1;
    public h metricBuilder;

    public InstrumentedOutputStream(OutputStream o, h b, Timer t) {
        this.outputStream = o;
        this.metricBuilder = b;
        this.timer = t;
    }

    /** 关闭底层流 */
    @Override
    public void close() throws IOException {
        // 1. 更新最终写入的字节数。
        if (bytesWritten != -1) {
            metricBuilder.t(bytesWritten);
        }
        // 2. 记录“写入结束时间”。
        metricBuilder.x(timer.d());
        // The time given to x is taken before the wrapped close, so time spent closing is not
        // included.
        try {
            outputStream.close();
        } catch (IOException exception) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw exception;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            outputStream.flush();
        } catch (IOException exception) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw exception;
        }
    }

    @Override
    public void write(int i) throws IOException {
        try {
            outputStream.write(i);
            // Counting happens only after the wrapped write returns, so a write that throws adds
            // nothing.
            bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + 1;
            metricBuilder.t(bytesWritten); // 更新字节数
        } catch (IOException exception) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw exception;
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        try {
            outputStream.write(bytes);
            // The whole array length is added; for example, writing a 256-byte array raises the
            // count by 256.
            bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + bytes.length;
            metricBuilder.t(bytesWritten);// 更新字节数
        } catch (IOException exception) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw exception;
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            outputStream.write(bytes, offset, length);
            // The requested length is added, whatever the array size; for example, write(buf,
            // 10, 100) adds 100.
            bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + length;
            metricBuilder.t(bytesWritten);// 更新字节数

        } catch (IOException exception) {
            metricBuilder.y(timer.d());
            j_2.d(metricBuilder);
            throw exception;
        }
    }
}
