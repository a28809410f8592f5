package insight;

/**
 * Where Insight.onActive would hand its events once the device ids are known; Insight has none
 * (getNullEventTarget).
 */
public interface EventTarget {
}
