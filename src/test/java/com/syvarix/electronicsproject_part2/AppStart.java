/*
 * Starts the app as its host does here: Robolectric launches the launcher activity that the
 * manifest names, and this prints what the main screen shows, its title and the grid's titles.
 * -Dsearch=TEXT types TEXT into the search box first. Run as the README says; the normal test run
 * leaves it out.
 */
package com.syvarix.electronicsproject_part2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ((TextView) activity.findViewById(R.id.autoCompleteTextView)).setText(System.getProperty("search", ""));

        System.out.println(activity.getTitle());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + ((TextView) holder.itemView.findViewById(R.id.textView)).getText());
        }
    }
}
