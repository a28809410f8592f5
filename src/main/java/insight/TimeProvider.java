/*
 * Supplies server time in milliseconds, plus a name for its source.
 */
package insight;

/**
 * 时间源生成
 */
public interface TimeProvider {
    long getServerTime();

    String getName();
}
