package downloadevent;

import android.content.Context;
import android.os.Message;

import background.MessageDispatcher;

import java.util.ArrayList;

/**
 * A dispatcher to the download service whose messages left unsent when the connection fails are
 * handed to its callbacks.
 */
public abstract class TaskDispatcher extends MessageDispatcher {

    public interface Callback {
        void onMessages(ArrayList<Message> messages);
    }

    public final ArrayList<Callback> callbacks = new ArrayList<>();

    public TaskDispatcher(Context context, int id) {
        super(context, id);
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void dispatchBatch(ArrayList<Message> unprocessed) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onMessages(unprocessed);
        }
    }
}
