/*
 * Callbacks for a suggestion flow: text content, a list of suggestion types, and a signal that it
 * has ended.
 */
package game.feedback;

import java.util.List;

import pelbevio.nano.ReportDataExt.SuggestionType;
import pelbevio.nano.ReportDataExt;

public interface SuggestionListener {

     void onSuggestionText(String content);

     void onSuggestionTypes(List<ReportDataExt.SuggestionType> type);

     void onSuggestionEnd();
}
