/*
 * Stand-in for the cloud-game streaming SDK's event listener type (com.dy.fenriria.api.FenriRiaEvent).
 * The project only passes it to FenriRiaSession.addCallBack; no callback member is called by its code.
 */
package com.dy.fenriria.api;

public interface FenriRiaEvent {
}
