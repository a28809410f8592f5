package download3;

/**
 * What a download listener answers when the engine tells it it is attached (onAttached, called
 * after a task completes or fails). No engine here reads the answer, so it declares nothing.
 */
public interface AttachResult {
}
