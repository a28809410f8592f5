/*
 * Binds two labels to a UserManageAdapter inside a RecyclerView hosted by a bare Activity, then
 * lays the list out at 1080 by 1920. It checks each row's title, and that only the last row hides
 * its divider. Tapping the second row must report its label, with position 1, through the
 * adapter's click listener.
 */
package com.talmero.pcgo.im.ui.msgGroup.popupwindow;

import com.talmero.AppStart;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManageAdapterTest {

    @Test
    public void bindsItemsIntoRecyclerViewAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        UserManageAdapter adapter = new UserManageAdapter();
        // Each click is logged as "position:label", so one entry checks both the position and the
        // data passed.
        final List<String> clicked = new ArrayList<>();
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                clicked.add(position + ":" + data);
            }
        });
        adapter.setData(Arrays.asList("Mute", "Kick out"));
        recyclerView.setAdapter(adapter);
        // The list is put in the activity's window and given exact specs, so it has a real size
        // and lays out a child for each of the two rows.
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(2, recyclerView.getChildCount());
        UserManageAdapter.ManageHolderView first = (UserManageAdapter.ManageHolderView) recyclerView.findViewHolderForAdapterPosition(0);
        UserManageAdapter.ManageHolderView last = (UserManageAdapter.ManageHolderView) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Mute", first.titleView.getText().toString());
        assertEquals("Kick out", last.titleView.getText().toString());
        // Only the last row, with no row after it, hides its divider; the first keeps it visible.
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        assertEquals(View.GONE, last.divider.getVisibility());

        // The tap goes to the row's whole itemView, which must reach the listener with that row's
        // adapter position.
        AppStart.tap(last.itemView);
        assertEquals(Arrays.asList("1:Kick out"), clicked);
    }
}
