/*
 * A debug form that simulates a game-entry push. setView pre-fills the id field with the signed-in
 * user's id, and the confirm button runs submitNode. submitNode reads the fields, builds a node
 * description plus a placeholder game entry, posts the resulting notify object through
 * AppLogger.postCallback and closes the dialog. bindView must run before setListener and setView,
 * since both read the binding it sets.
 */
package com.talmero.pcgo.user.loginchoise.widget;

import app.util2.DialogFragmentUtils;
import app.util2.StringUtil;

import mvp.BasePresenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talmero.pcgo.user.R;
import com.talmero.pcgo.user.databinding.UserDebugSetGameNodeBinding;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import app.config3.AppLogger;

import app.user.ctrl.UserService2;

import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

public class SetGameNodeDialogFragment extends MVPBaseDialogFragment {
    public UserDebugSetGameNodeBinding binding;

    public static void show(Activity activity) {
        DialogFragmentUtils.showDialogByClassWithArgs("SetGameNodeDialogFragment", activity, SetGameNodeDialogFragment.class, null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_debug_set_game_node;
    }

    @Override
    public void bindView(View view) {
        binding = UserDebugSetGameNodeBinding.bind(view);
    }

    @Override
    public void setListener() {
        binding.confirmButton.setOnClickListener(this::submitNode);
    }

    @Override
    public void setView() {
        // Appending "" turns the numeric id into text for the field.
        binding.idEdit.setText(ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId() + "");
    }

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    // Builds a debug enter-game notification from the entered node values and posts it.
    public final void submitNode(View view) {
        // The id field's text, read into nickName, becomes nodeInfo.id.
        String nickName = binding.idEdit.getText().toString().trim();
        String ip = binding.ipEdit.getText().toString().trim();
        String port = binding.portEdit.getText().toString().trim();
        String udpPort = binding.udpPortEdit.getText().toString().trim();
        String cmdPort = binding.cmdPortEdit.getText().toString().trim();
        String svrId = binding.svrIdEdit.getText().toString().trim();
        String gameId = binding.gameIdEdit.getText().toString().trim();

        NodeExt.NodeInfo nodeInfo = new NodeExt.NodeInfo();
        // Each numeric field that is left empty becomes 0; otherwise its trimmed text goes through
        // StringUtil.toInt, so a blank port yields port 0.
        nodeInfo.id = TextUtils.isEmpty(nickName) ? 0 : StringUtil.toInt(nickName);
        // The ip is copied as trimmed text, even when empty.
        nodeInfo.ip = ip;
        nodeInfo.port = TextUtils.isEmpty(port) ? 0 : StringUtil.toInt(port);
        nodeInfo.udpPort = TextUtils.isEmpty(udpPort) ? 0 : StringUtil.toInt(udpPort);
        nodeInfo.cmdPort = TextUtils.isEmpty(cmdPort) ? 0 : StringUtil.toInt(cmdPort);
        nodeInfo.svrId = TextUtils.isEmpty(svrId) ? 0 : StringUtil.toInt(svrId);

        // Only gameId comes from the form; the icon, image, loading, name and counters are fixed
        // placeholder values.
        Common.GameSimpleNode gameSimpleNode = new Common.GameSimpleNode();
        gameSimpleNode.chatRoomMemberNum = 0;
        gameSimpleNode.gameId = TextUtils.isEmpty(gameId) ? 0 : StringUtil.toInt(gameId);
        gameSimpleNode.icon = "https://static.example/icon/debug.png";
        gameSimpleNode.image = "https://static.example/icon/debug.png";
        gameSimpleNode.isMobileGame = true;
        gameSimpleNode.loading = "https://static.example/icon/debug.png";
        gameSimpleNode.name = "Debug";
        gameSimpleNode.playTime = 0;

        NodeExt.EnterGamePushNotify enterGamePushNotify = new NodeExt.EnterGamePushNotify();
        // Countdown value 10, retry allowed, and an empty token and log key.
        enterGamePushNotify.enterGameCountdownTime = 10;
        enterGamePushNotify.canRetry = true;
        enterGamePushNotify.token = "";
        enterGamePushNotify.logKey = "";
        enterGamePushNotify.node = nodeInfo;
        enterGamePushNotify.gameNode = gameSimpleNode;
        AppLogger.postCallback(enterGamePushNotify);
        // dismissAllowingStateLoss closes the dialog even after its host has saved state, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
