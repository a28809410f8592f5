package tab;

import android.view.View;

/**
 * One tab of a top tab row: the view shown for it, its title or icon, and its selected look.
 */
public interface TabItem {
    void setTabData(String title, String iconUrl);

    void applySelectedStyle();

    void setUnselected();

    String getTitle();

    View getView();

    /** Binds the tab's name and icon url; the same as setTabData. */
    default void bindTab(String title, String iconUrl) {
        setTabData(title == null ? "" : title, iconUrl == null ? "" : iconUrl);
    }

    /** The tab's page became visible: it shows as selected. */
    default void onShown() {
        applySelectedStyle();
    }

    /** The tab's page was hidden: it shows as unselected. */
    default void onHidden() {
        setUnselected();
    }
}
