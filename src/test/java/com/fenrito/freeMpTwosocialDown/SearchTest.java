/*
 * Checks the main screen's search and paging under Robolectric: each test starts from a freshly
 * launched main activity, drives its SearchView or list, then reads the titles bound in the
 * RecyclerView. Results arrive after the search is sent, so list checks go through assertShows,
 * which polls before comparing, and view checks idle the main looper first. Paging is checked by
 * scrolling past the last row, and also by running the page task's two halves by hand to show that
 * a page joins the list only in onPostExecute.
 */
package com.fenrito.freeMpTwosocialDown;

import static com.fenrito.freeMpTwosocialDown.AppTestSupport.titles;
import static com.fenrito.freeMpTwosocialDown.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set afresh before every test by openMainScreen, so no test sees another's searches or page
     * counter.
     */
    private Aprameya_MainActivity_AA activity;

    @Before
    public void openMainScreen() throws Exception {
        activity = AppTestSupport.launchMain();
    }

    /**
     * If waitUntil gives up with an AssertionError, the titles are compared once more with
     * assertEquals, so the failure prints the expected and actual lists instead of a bare timeout.
     */
    private void assertShows(final List<String> expected) throws Exception {
        try {
            waitUntil(() -> titles(activity.recyclerView).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, titles(activity.recyclerView));
        }
    }

    /**
     * Depth-first walk for a TextView whose text equals the given string exactly; it stops at the
     * first match and, having no visibility check, also finds hidden views.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theMainScreenOpensOnTheTrendingList() {
        assertEquals("Free Music App", activity.getSupportActionBar().getTitle());
        // the trending feed is not filtered by channel
        assertEquals(12, titles(activity.recyclerView).size());
        assertTrue(titles(activity.recyclerView).contains("Sunrise Drive Karaoke"));
        // Child 0 is position 0 because nothing has scrolled yet, so it must show the first
        // trending song.
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("Sunrise Drive", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("3:45", ((TextView) row.findViewById(R.id.itemDuration)).getText().toString());
    }

    @Test
    public void threeLettersShowSuggestionsAndTappingOneSearchesForIt() throws Exception {
        final SearchView searchView = AppTestSupport.searchView(activity);
        // Passing false sets the text without submitting, so only the suggestion lookup runs.
        searchView.setQuery("oce", false);
        waitUntil(() -> searchView.getSuggestionsAdapter().getCount() == 2);
        SearchView.SearchAutoComplete box = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The click goes straight to the box's item listener for position 0, the first suggestion;
        // the query must become its title and the list must show that one song, so the tap also
        // ran the search.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Ocean Lights", searchView.getQuery().toString());
        assertShows(Arrays.asList("Ocean Lights"));
    }

    @Test
    public void aSearchListsTheMatchingSongs() throws Exception {
        AppTestSupport.search(activity, "love song");
        // Three rows is one page, because the server slices results three at a time; later love
        // songs arrive only on scrolling.
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer"));
    }

    @Test
    public void onlySongsOfListedChannelsAreKept() throws Exception {
        AppTestSupport.search(activity, "sunrise drive");
        // The server matches every query word against title and channel, so Sunrise Drive Karaoke,
        // which the trending test finds in the feed, matches too; the single expected row means
        // the app dropped it.
        assertShows(Arrays.asList("Sunrise Drive"));
    }

    @Test
    public void aQueryNamingYoutubeIsRefusedAndAnEmptyOneDoesNothing() throws Exception {
        // Kept so the end of the test can prove that neither the refused query nor the empty one
        // replaced the trending adapter.
        RecyclerView.Adapter<?> trending = activity.recyclerView.getAdapter();
        AppTestSupport.search(activity, "songs on youtube");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(activity.rootLayout, "Not found!"));
        AppTestSupport.search(activity, "");
        // The sleep leaves time for any background work the empty query might start, and the idle
        // delivers it, so a late adapter swap or an open progress dialog would fail below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(trending, activity.recyclerView.getAdapter());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage() throws Exception {
        AppTestSupport.search(activity, "love song");
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer"));
        final boolean[] notified = {false};
        // onChanged fires on notifyDataSetChanged of this very adapter, so the flag is set only if
        // the page joins the existing adapter rather than a new one.
        activity.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0] = true;
            }
        });
        activity.recyclerView.scrollBy(0, 5000);
        // the next page holds one song of a listed channel and one of an unlisted one
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer", "Slow Love Song"));
        // Scrolling past the end again must add no further row: the last laid-out row stays Slow
        // Love Song.
        activity.recyclerView.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        View last = activity.recyclerView.getChildAt(activity.recyclerView.getChildCount() - 1);
        assertEquals("Slow Love Song", ((TextView) last.findViewById(R.id.itemTitle)).getText().toString());
        assertTrue(notified[0]);

        // a new search pages on from its own first page
        AppTestSupport.search(activity, "love song");
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer"));
        // If the page number carried over, this scroll would request a later page and Slow Love
        // Song would not return.
        activity.recyclerView.scrollBy(0, 5000);
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer", "Slow Love Song"));
    }

    @Test
    public void aPageJoinsTheShownListOnlyWhenItsTaskFinishes() throws Exception {
        AppTestSupport.search(activity, "love song");
        assertShows(Arrays.asList("Golden Hour Love Song", "Midnight Love Song", "Love Song for Summer"));
        Aprameya_MainActivity_AA.YoutubeFilteredPagedTask task = activity.new YoutubeFilteredPagedTask();
        // The query has plus signs for spaces and the page comes as text; page 2 holds the one
        // listed-channel song.
        task.doInBackground(new String[]{"love+song", "2"});
        // Still three rows: fetching a page leaves the shown list alone.
        assertEquals(3, titles(activity.recyclerView).size());
        // The null argument shows the appended song does not come from onPostExecute's parameter.
        task.onPostExecute(null);
        assertEquals("Slow Love Song", titles(activity.recyclerView).get(3));
    }

    @Test
    public void scrollingShortOfTheEndLoadsNothing() throws Exception {
        // Fifty pixels stays short of the end of the twelve-row list, so no load starts and the
        // counter stays on page 1.
        activity.recyclerView.scrollBy(0, 50);
        assertFalse(activity.loadingMore);
        assertEquals(1, activity.pageNumber);
    }
}
