package gamearea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmero.pcgo.game.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ResourceUtil;
import pelbevio.nano.NodeExt;

/**
 * Rows of the server-area dialog: one row per area of GetServerAreaListRes, numbered from 1, with
 * the marks the response gives for the room owner's area, the user's own area and the default
 * area (the ids count rows from 1, as the areas carry no id of their own).
 */
public class GameSelectAreaAdapter extends BaseAdapter {
    private final List<NodeExt.GetServerAreaListRes.AreaInfo> data = new ArrayList<>();
    private long roomOwnerAreaId;
    private long selfAreaId;
    private long defaultAreaId;

    public void setData(List<NodeExt.GetServerAreaListRes.AreaInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setRoomOwnerAreaId(long id) {
        roomOwnerAreaId = id;
    }

    public void setSelfAreaId(long id) {
        selfAreaId = id;
    }

    public void setDefaultAreaId(long id) {
        defaultAreaId = id;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public NodeExt.GetServerAreaListRes.AreaInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        long id = getItemId(position);
        StringBuilder text = new StringBuilder(ResourceUtil.getString(R.string.game_area_name, id));
        if (id == roomOwnerAreaId) {
            text.append(' ').append(ResourceUtil.getString(R.string.game_area_room_owner));
        }
        if (id == selfAreaId) {
            text.append(' ').append(ResourceUtil.getString(R.string.game_area_self));
        }
        if (id == defaultAreaId) {
            text.append(' ').append(ResourceUtil.getString(R.string.game_area_default));
        }
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        return row;
    }
}
