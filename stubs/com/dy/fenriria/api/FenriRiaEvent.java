/*
 * Stand-in for the cloud-game streaming SDK's event listener type (com.dy.fenriria.api.FenriRiaEvent).
 * The project passes it to FenriRiaSession.addCallBack; the stand-in session calls these members when a game
 * starts on it: the connection result, the authentication result, the first stream picture and the game window
 * running (each with code 0, as a node that answers at once would).
 */
package com.dy.fenriria.api;

public interface FenriRiaEvent {
    /** The connection to the node: 0 when connected, else the error code. */
    default void onConnect(int code) {
    }

    /** The node accepted (0) or refused the token. */
    default void onAuth(int code) {
    }

    /** The first picture of the stream arrived. */
    default void onStream() {
    }

    /** The game window runs on the node. */
    default void onGameRun() {
    }
}
