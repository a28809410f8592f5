package ha;

import android.content.Context;
import android.view.View;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

import callback.ResultCallback;

/**
 * Chat translation in the room (TranslateCtrl): permission, paid daily amount, auto translate, and
 * translating a batch of talk messages.
 */
public interface TranslateApi {
    View createView(Context context, int platform);

    boolean hasTranslatePermission();

    String getCachedTranslation(String content);

    List<TalkMessage> filterTranslatable(List<TalkMessage> list);

    void translate(List<TalkMessage> list, ResultCallback<List<TalkMessage>> callback);

    int getTranslateAmount();

    void setTranslateAmount(int amount);

    boolean isAutoTranslateOpen();

    void setAutoTranslate(boolean enable);

    /** Whether the user's free translation cards were claimed (the enter flow's guide step asks). */
    boolean hasGetFreeAmount();

    /** The free cards claimed, as the claim answered. */
    int getFreeAmount();

    void setFreeAmount(int amount);
}
