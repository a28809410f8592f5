package app.inject;

import Ig.a_2;

/**
 * 更像是一个标记
 */
public interface ScopedProvider<T> extends a_2<T> {
}
