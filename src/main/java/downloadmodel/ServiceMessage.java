package downloadmodel;

/**
 * The "what" codes of the Messages the download service sends back to its clients. Each carries
 * the task's values as its data bundle.
 */
public final class ServiceMessage {
    /** The service has nothing running; clients may unbind. */
    public static final int MSG_CLIENT_UNBIND = 101;
    /** A task's progress ("size", "cursize"). */
    public static final int MSG_TASK_PROGRESS = 102;
    /** A task's state changed ("state"; arg2 the state before). */
    public static final int MSG_TASK_STATE = 103;
    /** The answer to an add request (arg2 the result code of DownloadCallback.onTaskAdd). */
    public static final int MSG_TASK_CREATE_RESULT = 104;

    private ServiceMessage() {
    }
}
