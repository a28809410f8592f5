/*
 * Contract for an Activity-bound dialog queue: init, start the head, advance by pass or next,
 * refill when empty, and forward lifecycle callbacks.
 */
package dialog.state;

import android.app.Activity;
import android.content.Intent;

public interface DialogStateHandler {
	//传递当前弹框状态
	void passDialogState();

	//移动到下一个弹框状态
	void nextDialogState();

	//弹框队列为空时初始化弹框队列
	void ensureDialogs();

	Activity getActivity();

	//初始化操作
	void init(Activity activity);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onDestroy();

	void onResume();

	//处理队列中的第一个弹框，如果没有弹框且队列为空，则将已传递的弹框重新放回队列
	void start();
}
