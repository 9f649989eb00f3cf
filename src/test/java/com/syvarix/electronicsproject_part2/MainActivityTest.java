/*
 * Robolectric tests of the main catalogue screen and the screens it opens: the grid's contents and
 * column count, search filtering, taps that open the PDF viewer with an interstitial on every
 * third opening, the offline toast, the PDF and policy pages, and the contact and share choosers.
 * Before each test, start() builds a fresh MainActivity and drains the main looper, so work the
 * activity posted has run. Helpers read the adapter's list, fetch laid-out cells, pick menu items
 * and force a layout pass.
 */
package com.syvarix.electronicsproject_part2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080 px wide
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the grid, the search box and the options menu
        // exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's list directly, so a filter shows up here without waiting for a
        // layout pass.
        for (DataModel d : activity.adapter.mValues) titles.add(d.getText());
        return titles;
    }

    View cell(int position) {
        // Returns null for a position that is not laid out, so only cells on screen can be
        // fetched.
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void gridShowsEveryEntryInTwoColumns() {
        assertEquals(59, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((AutoFitGridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        View cell = cell(0);
        assertEquals("Soler Charger", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        assertEquals(Color.parseColor("#09A9FF"), ((ColorDrawable) cell.getBackground()).getColor());
        ImageView icon = cell.findViewById(R.id.imageView);
        assertEquals(R.drawable.file_format_pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchFiltersTheFullListIgnoringCase() {
        // The assertion right after setText shows that the filter runs synchronously; "SMOKE"
        // matches both titles in lower case too, in list order.
        activity.autoCompleteTextView.setText("SMOKE");
        assertEquals(List.of("Smoke Detectors", "Smoke Detector"), shownTitles());
        activity.autoCompleteTextView.setText("no such project");
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        // An empty query restores all 59 entries.
        activity.autoCompleteTextView.setText("");
        assertEquals(59, shownTitles().size());
    }

    static class CountingAd extends InterstitialAd {
        int shown;

        CountingAd() {
            // The InterstitialAd constructor shown ignores its context, so null does no harm here.
            super(null);
        }

        @Override
        public void show() {
            super.show();
            // Counts every call, whatever the loaded state.
            shown++;
        }
    }

    @Test
    public void tapOpensThePdfAndEveryThirdOpeningShowsTheInterstitial() {
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(activity, "mInterstitialAd")).isLoaded());
        CountingAd ad = new CountingAd();
        // Marks the replacement as loaded, matching the state just asserted for the activity's own
        // ad.
        ad.loadAd(null);
        ReflectionHelpers.setField(activity, "mInterstitialAd", ad);
        for (int opening = 1; opening <= 6; opening++) {
            cell(0).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://pdfs.example/eppdf/soler-charger.pdf", intent.getStringExtra("url"));
            assertEquals("Soler Charger", intent.getStringExtra("title"));
            // Integer division gives the expected count: openings 1 and 2 give 0, openings 3 to 5
            // give 1, and opening 6 gives 2.
            assertEquals(opening / 3, ad.shown);
        }

        activity.autoCompleteTextView.setText("555 timer");
        // After filtering, a layout pass is needed before cell(0) shows the one matching entry.
        relayout(activity.recyclerView);
        cell(0).performClick();
        assertEquals("http://pdfs.example/eppdf/the-555-timer-ic.pdf",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void offlineTapOpensNothingAndShowsTheToast() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        cell(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The tap still counts toward the counter even though nothing opens.
        assertEquals(1, activity.counter);
        String message = "Please check your Internet connection";
        assertTrue(ShadowToast.showedToast(message));
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(message, text.getText().toString());
    }

    @Test
    public void pdfViewerLoadsTheViewerPageOnceLoadingTaskFinishes() {
        List<Runnable> tasks = new ArrayList<>();
        // Collects the task's runnable instead of running it, so the viewer's state before the PDF
        // loads can be checked.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        cell(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PDFActivity viewer = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        assertEquals("Soler Charger", viewer.getTitle().toString());
        assertEquals(View.VISIBLE, viewer.progressBar.getVisibility());
        assertNull(shadowOf(viewer.webView).getLastLoadedUrl());

        // Running the captured work and then idling the main looper delivers onTaskFinished on the
        // UI thread.
        tasks.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, viewer.progressBar.getVisibility());
        // Uri.encode escapes ':' and '/' in the PDF address, giving %3A and %2F.
        assertEquals("https://docs.google.com/viewer?embedded=true&url="
                + "http%3A%2F%2Fpdfs.example%2Feppdf%2Fsoler-charger.pdf", shadowOf(viewer.webView).getLastLoadedUrl());
    }

    @Test
    public void privacyOpensThePolicyPageInTheWebViewScreen() {
        choose(R.id.privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", page.getTitle().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("http://pdfs.example/Privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void contactAndShareOfferChoosers() {
        choose(R.id.contact);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Your Query !!!", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        choose(R.id.share);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.syvarix.electronicsproject_part2"));
    }

    void choose(int id) {
        // Calls the handler directly with the item from the options menu that setup() created.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
    }

    Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Each choice is wrapped in a chooser, so the real intent is unwrapped from EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi") // 320 px wide
    public void spanCountIsAtLeastOneAndBadOrUnchangedWidthsAreIgnored() {
        RecyclerView grid = activity.recyclerView;
        AutoFitGridLayoutManager manager = (AutoFitGridLayoutManager) grid.getLayoutManager();
        // At 320 px, the default column width leaves room for a single column.
        assertEquals(1, manager.getSpanCount());
        manager.setSpanCount(5);
        // Widths 0 and -1 are rejected, and 500 leaves the span count at 5, so none of them
        // triggers a recount.
        for (int width : new int[] {0, -1, 500}) {
            manager.setColumnWidth(width);
            relayout(grid);
            assertEquals(5, manager.getSpanCount());
        }
        manager.setColumnWidth(100);
        relayout(grid);
        // At 100 px per column, 3 columns fit in 320 px.
        assertEquals(3, manager.getSpanCount());
    }

    void relayout(View view) {
        // requestLayout only schedules a pass; idling the looper runs it, and the layout manager
        // recounts columns during that pass.
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
