/*
 * Wraps an input stream so it can be released: release closes it quietly and clears the field,
 * after which getStream returns null.
 */
package app.io;

import ioutils.IoUtils;
import resource.Releasable;

import java.io.InputStream;

public class InputStreamHolder implements Releasable<InputStream> {
    public InputStream stream;

    public InputStreamHolder(InputStream stream) {
        this.stream = stream;
    }

    public InputStream getStream() {
        return stream;
    }

    @Override
    public void release() {
        IoUtils.closeQuietly(stream);
        stream = null;
    }
}
