/*
 * Reports a community report request as an event, or a dialog chat item as a value.
 */
package app.im4;

import app.community2.ReportRequest;
import chat.dialog.DialogChatItem;

public interface ReportController {
    void reportEvent(ReportRequest request);

    void reportValue(DialogChatItem dialogChatItem);

    /** reportValue under the name the room toolbar's report button calls. */
    /** Sends a report request built by the report dialog. */
    default void report(ReportRequest request) {
        reportEvent(request);
    }

    default void report(DialogChatItem dialogChatItem) {
        reportValue(dialogChatItem);
    }

    /** reportValue under the name the user card's menu calls. */
    default void setReportMessage(DialogChatItem dialogChatItem) {
        reportValue(dialogChatItem);
    }
}
