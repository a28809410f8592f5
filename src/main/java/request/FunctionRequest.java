package request;

/**
 * A request addressed to a server function by name.
 */
public interface FunctionRequest {
    String getFuncName();
}
