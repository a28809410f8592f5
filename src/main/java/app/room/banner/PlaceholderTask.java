/*
 * Presenter typed on Object that adds nothing to BasePresenter.
 */
package app.room.banner;

import mvp.BasePresenter;

public class PlaceholderTask extends BasePresenter<Object> {
}
