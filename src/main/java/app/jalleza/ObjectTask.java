/*
 * An empty presenter subclass that binds BasePresenter to the Object type.
 */
package app.jalleza;

import mvp.BasePresenter;

public class ObjectTask extends BasePresenter<Object> {

}
