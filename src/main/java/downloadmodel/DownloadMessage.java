package downloadmodel;

/**
 * The "what" codes of the Messages between the download service and its clients: a client
 * registers its reply Messenger, sends task requests, and receives task messages.
 */
public final class DownloadMessage {
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
    public static final int MSG_ADD_TASK = 3;
    public static final int MSG_START_TASK = 4;
    public static final int MSG_STOP_TASK = 5;
    public static final int MSG_NOTIFY_TASK = 6;
    /**
     * A message about one task, its values in the Message's data bundle: the add request a client
     * sends (DownloadEventCenter.startTask), which comes back to the client when it could not be
     * delivered, so the client can run the task itself.
     */
    public static final int WHAT_TASK_MESSAGE = MSG_ADD_TASK;

    private DownloadMessage() {
    }
}
