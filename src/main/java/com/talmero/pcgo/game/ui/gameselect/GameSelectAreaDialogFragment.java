/*
 * Shows a centered, fixed-size dialog that lists server areas decoded from a protobuf byte array
 * in its arguments. onCreate parses the bytes stored under "key_game_select_area_data" into
 * areaData. setView then wraps the area array in a list and hands it to an adapter along with the
 * room owner, self and default area ids, which the adapter uses to render the rows. Missing, empty
 * or unparsable data makes the dialog dismiss itself. The close button also dismisses it.
 */
package com.talmero.pcgo.game.ui.gameselect;

import log.Logger;

import display.DensityUtil;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.talmero.pcgo.common.R.style;
import com.talmero.pcgo.game.R.id;
import com.talmero.pcgo.game.R.layout;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import gamearea.GameSelectAreaAdapter;

import java.util.Arrays;
import java.util.List;

import pelbevio.nano.NodeExt.GetServerAreaListRes;
import pelbevio.nano.NodeExt.ServerAreaInfo;
import pelbevio.nano.NodeExt;

public class GameSelectAreaDialogFragment extends BaseDialogFragment {

    public ListView areaListView;
    public ImageView closeButton;

    public List<NodeExt.GetServerAreaListRes.AreaInfo> areaInfoList;
    public NodeExt.GetServerAreaListRes areaData;


    @Override
    public int getContentViewId() {
        return R.layout.V;
    }

    @Override
    public void findView() {
        closeButton = (ImageView) findViewById(R.id.e1);
        areaListView = (ListView) findViewById(R.id.P1);
    }

    @Override
    public void setListener() {
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No area pick listener is attached, so item clicks have no effect
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setView() {
        // areaData stays null when onCreate found no arguments or no bytes, so this one check also
        // covers those cases.
        if (areaData == null || areaData.areaInfo == null || areaData.areaInfo.length <= 0) {
            Logger.error("GameSelectAreaDialogFragment", "AreaInfo data error close dialog", 125, "_GameSelectAreaDialogFragment.java");
            dismiss();
            return;
        }

        // Arrays.asList returns a fixed-size list that shares the areaInfo array, so changes to
        // its elements show in both.
        areaInfoList = Arrays.asList(areaData.areaInfo);

        GameSelectAreaAdapter areaAdapter = new GameSelectAreaAdapter();
        areaAdapter.setData(areaInfoList);
        areaAdapter.setRoomOwnerAreaId(areaData.roomOwnerAreaId);
        areaAdapter.setSelfAreaId(areaData.selfAreaId);
        areaAdapter.setDefaultAreaId(areaData.defaultAreaId);

        areaListView.setAdapter(areaAdapter);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 280 x 320 dp is converted to pixels for the screen density; at density 2 that gives 560
        // x 640 px.
        lp.width = DensityUtil.dp2px(getContext(), 280f);
        lp.height = DensityUtil.dp2px(getContext(), 320f);
        window.setAttributes(lp);
        // A fully transparent window background lets only the content layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, and onCreate runs before that
        // happens.
        this.setStyle(STYLE_NO_TITLE, R.style.i);

        Bundle bundle = getArguments();
        if (bundle == null) return;

        final byte[] data = bundle.getByteArray("key_game_select_area_data");

        // Without bytes, areaData stays null, and setView then treats the dialog as having no
        // data.
        if (data == null || data.length <= 0) return;
        try {
            // mergeFrom throws on malformed bytes, which the catch below turns into a logged
            // dismiss.
            this.areaData = MessageNano.mergeFrom(new NodeExt.GetServerAreaListRes(), data);
            if (areaData == null) {
                Logger.warn("GameSelectAreaDialogFragment", "AreaInfo is null, dismiss dialog", 96, "_GameSelectAreaDialogFragment.java");
                dismiss();
                return;
            }
        } catch (Exception e) {
            Logger.errorFormat("GameSelectAreaDialogFragment", "MessageNano GetServerAreaListRes error %s",
                    new Object[]{e.getMessage()}, 100, "_GameSelectAreaDialogFragment.java");
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface AreaPickListener {
    }
}
