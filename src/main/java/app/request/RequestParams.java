package app.request;

/**
 * Marks the parameter object a request is built from.
 */
public interface RequestParams {
}
