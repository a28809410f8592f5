/*
 * Holds the data for one home-screen tab: a factory that builds the tab's fragment, its
 * index/name/text with an argument bundle, and its icon or animation settings. It also keeps the
 * badge count and dot flag. HomeTabView stores these objects in order and reads them when it
 * builds tab item views. Fragments are found by the tabName in TabParams. When a tab is selected,
 * the argument bundle is handed to the fragment once and then cleared. loadSvga fills svgaEntity
 * asynchronously from an asset path.
 */
package com.talmero.pcgo.home.widget.hometab;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class HomeTab {

    /**
     * Invoked by createFragment; HomeTabView only calls that when the fragment manager has no
     * fragment tagged with this tab's name.
     */
    public interface FragmentFactory {
        Fragment create();
    }

    /**
     * Width and height are read back through getWidth/getHeight. iconsOf leaves both at 0 and sets
     * the two icon resources instead.
     */
    public static class SvgaParams {
        public String path;
        public int width;
        public int height;
        public int iconRes;
        public int selectedIconRes;

        public SvgaParams(int width, int height, String path) {
            this.width = width;
            this.height = height;
            this.path = path;
        }
    }

    /**
     * Index, name and text are final; only the argument bundle changes. Clearing it after delivery
     * is what limits arguments to a single delivery.
     */
    public static class TabParams {
        public final int tabIndex;
        public final String tabName;
        public final String tabText;
        public Bundle argument;

        public TabParams(int tabIndex, String tabName, String tabText, Bundle argument) {
            this.tabIndex = tabIndex;
            this.tabName = tabName;
            this.tabText = tabText;
            this.argument = argument;
        }

        /**
         * Delegates to clearArguments, which empties the bundle in place, so any other holder of
         * the same Bundle instance sees it emptied too.
         */
        public static void reset(TabParams tabParams) {
            tabParams.clearArguments();
        }

        public static TabParams copyOf(TabParams params) {
            return params.duplicate();
        }

        /**
         * The copy gets its own Bundle built with Bundle's copy constructor, so clearing the
         * copy's arguments later does not empty the source bundle.
         */
        public final TabParams duplicate() {
            return new TabParams(tabIndex, tabName, tabText, new Bundle(argument));
        }

        public final void clearArguments() {
            this.argument.clear();
        }

        @NonNull
        @Override
        public String toString() {
            return "TabParams{" +
                    ", tabIndex=" + tabIndex +
                    ", tabName=" + tabName +
                    ", tabText=" + tabText +
                    ", argument=" + argument.toString() + "}";
        }
    }

    public final SvgaParams svgaParams;
    /**
     * Stays null until loadSvga's decode succeeds, and stays unchanged if decoding fails.
     */
    public SVGAVideoEntity svgaEntity;
    public Class<? extends Fragment> supportFragment;
    /**
     * Badge count passed with dotVisible to HomeTabItemView.updateBadge by HomeTabView.updateTab
     * and updateTabBadges.
     */
    public int redPointNum = 0;
    public boolean dotVisible = false;
    public Bundle extras = new Bundle();
    public FragmentFactory factory;
    public TabParams params;

    /**
     * Calls the factory on every invocation, so callers must reuse an existing fragment
     * themselves; a null factory makes this throw NullPointerException.
     */
    public Fragment createFragment() {
        return factory.create();
    }

    public HomeTab(FragmentFactory factory, TabParams params, SvgaParams svgaParams) {
        this.factory = factory;
        this.params = params;
        this.svgaParams = svgaParams;
    }

    public static TabParams createTabParams(int tabIndex, String tabName, String tabText) {
        return new TabParams(tabIndex, tabName, tabText, new Bundle());
    }

    public static SvgaParams createSvgaParams(int width, int height, String path) {
        return new SvgaParams(width, height, path);
    }

    /**
     * The tab's icons: iconRes while not selected, selectedIconRes while selected, and the path of
     * an optional animation played on selection ("" for none).
     */
    public static SvgaParams iconsOf(int iconRes, int selectedIconRes, String svgaPath) {
        SvgaParams params = new SvgaParams(0, 0, svgaPath);
        params.iconRes = iconRes;
        params.selectedIconRes = selectedIconRes;
        return params;
    }

    public static void setSvgaEntity(HomeTab homeTab, SVGAVideoEntity svgaVideoEntity) {
        homeTab.svgaEntity = svgaVideoEntity;
    }

    public int getWidth() {
        return svgaParams.width;
    }

    public int getHeight() {
        return svgaParams.height;
    }

    public SVGAVideoEntity getSvgaEntity() {
        return svgaEntity;
    }

    public TabParams getParams() {
        return params;
    }

    public SvgaParams getSvgaParams() {
        return svgaParams;
    }

    public String getTabText() {
        return params.tabText;
    }

    public int getRedPointNum() {
        return redPointNum;
    }

    public boolean isDotVisible() {
        return dotVisible;
    }

    /**
     * Keeps index, name and text and only empties the argument bundle; HomeTabView calls this
     * right after passing params to a TabCallback fragment.
     */
    public void resetParams() {
        TabParams.reset(params);
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    public void setRedPointNum(int redPointNum) {
        this.redPointNum = redPointNum;
    }

    /**
     * The old bundle is cleared before the copy is taken. If the tab's own params object is passed
     * in, the copy therefore ends up with an empty bundle. Otherwise the tab holds a copy, so
     * later resets leave the caller's bundle intact.
     */
    public void updateParams(TabParams tabParams) {
        TabParams.reset(this.params);
        this.params = TabParams.copyOf(tabParams);
    }

    /**
     * Decodes the asset at svgaParams.path through the given parser and stores the result through
     * setSvgaEntity when parsing completes. A "" path from iconsOf is still handed to the parser.
     */
    public void loadSvga(SVGAParser svgaParser) {
        svgaParser.decodeFromAssets(this.svgaParams.path,
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        setSvgaEntity(HomeTab.this, svgaVideoEntity);
                    }

                    // Decode failures are ignored, leaving any previously stored entity in place.
                    @Override
                    public void onError() {
                    }
                },
                null);
    }

    @NonNull
    @Override
    public String toString() {
        return "HomeTab{" +
                "mSupportFragment=" + supportFragment +
                ", tabText='" + params.tabText + '\'' +
                ", mRedPointNum=" + redPointNum +
                ", mTabSvgaPath=" + svgaParams.path +
                '}';
    }
}
