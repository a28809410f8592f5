/*
 * Base node of a tree of room modules. Each component keeps its children in a map keyed by their
 * runtime class and forwards enter, resume-enter, exit, session and config calls to all of them,
 * so calling the root reaches the whole tree. The setters store the value on the node itself
 * before forwarding it. Every component registers itself with AppLogger when it is constructed,
 * which subclass @Subscribe handlers depend on.
 */
package com.talmero.room.service.room.basicmgr;

import com.talmero.room.api.session.RoomSession;

import app.config3.AppLogger;

import app.room2.RoomerInfo;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt;

/**
 * 响应房间生命周期事件，实现某一个房间模块的功能
 */
public abstract class RoomComponent {

    /**
     * Keyed by class, so there is at most one child per concrete type; null until the first
     * addChild. HashMap iteration gives the forwarded calls no fixed order.
     */
    public Map<Class<? extends RoomComponent>, RoomComponent> children;
    public RoomSession roomSession;
    public Handler config;

    public RoomComponent() {
        AppLogger.registerSafely(this);
    }

    public void onEnterRoom(RoomExt.EnterRoomRes loginOut) {
        if (children == null) {
            return;
        }

        for (Map.Entry<Class<? extends RoomComponent>, RoomComponent> entry : children.entrySet()) {
            entry.getValue().onEnterRoom(loginOut);
        }
    }

    public void setRoomSession(RoomSession roomSession) {
        this.roomSession = roomSession;

        if (children == null) {
            return;
        }

        for (Map.Entry<Class<? extends RoomComponent>, RoomComponent> entry : children.entrySet()) {
            entry.getValue().setRoomSession(roomSession);
        }
    }

    public void setConfig(Handler roomConfig) {
        this.config = roomConfig;

        if (children == null) {
            return;
        }

        for (Map.Entry<Class<? extends RoomComponent>, RoomComponent> entry : children.entrySet()) {
            entry.getValue().setConfig(roomConfig);
        }
    }

    /**
     * After a rejoin of the same room (the enter was resumed, not answered anew).
     */
    public void onResumeEnterRoomSuccess() {
        if (children == null) {
            return;
        }

        for (Map.Entry<Class<? extends RoomComponent>, RoomComponent> entry : children.entrySet()) {
            entry.getValue().onResumeEnterRoomSuccess();
        }
    }

    /**
     * Unlike the other callbacks, this one is not forwarded to children.
     */
    public void onReset() {
    }

    public void onExitRoom() {
        if (children == null) {
            return;
        }

        for (Map.Entry<Class<? extends RoomComponent>, RoomComponent> entry : children.entrySet()) {
            entry.getValue().onExitRoom();
        }
    }

    public synchronized void addChild(RoomComponent node) {
        if (children == null) {
            children = new HashMap<>();
        }

        // A second child of the same class replaces the first one.
        children.put(node.getClass(), node);
    }

    public Handler getConfig() {
        return config;
    }

    public RoomerInfo getRoomerInfo() {
        // Needs setRoomSession to have run first; otherwise roomSession is null here.
        return roomSession.getMyRoomerInfo();
    }

    public RoomSession getRoomSession() {
        return roomSession;
    }

    public RoomSession getRoomSession3() {
        return roomSession;
    }

}
