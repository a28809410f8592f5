package jsbridge;

/**
 * Posted when a page asks to close the web dialog that shows it (JSBaseApi.closeWebDialog).
 */
public class CloseDialogEvent {
}
