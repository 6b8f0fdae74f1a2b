/*
 * Tests the paged video list against a real HTTP catalogue server that runs on loopback and serves
 * a JSON file of n videos. VListVM finds the server through a system property that is set before
 * the activity starts, and the activity loads pages of 10 as the list is scrolled to its end.
 * waitFor sleeps and advances the main looper in turn, so that HTTP replies coming back from other
 * threads can reach the adapter. Each test starts its own server with start, and stopServer closes
 * it after the test.
 */
package stark.vlist.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.R;
import stark.vlist.base.VListVM;
import stark.vlist.gsy.databinding.ItemVideoListBinding;
import vlist.server.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class VListActivityTest {

    /**
     * Set by start and replaced when a test restarts the server, so stopServer always closes the
     * latest one.
     */
    private HttpServer server;
    /**
     * Kept so that a restarted server serves the same catalogue.
     */
    private Path videosFile;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Serves videos "Video 1".."Video n" on a free loopback port and starts the list against it. */
    private VListActivity start(int n) throws Exception {
        JSONArray videos = new JSONArray();
        for (int i = 1; i <= n; i++) {
            // The url values are only data for the rows; nothing in these tests fetches them.
            videos.put(new JSONObject().put("name", "Video " + i).put("url", "http://127.0.0.1/" + i + ".mp4"));
        }
        videosFile = Files.createTempFile("videos", ".json");
        Files.write(videosFile, videos.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which is then read back from the server.
        server = CatalogueServer.start(0, videosFile);
        // Must be set before the activity is built, so its first request already goes to this
        // server.
        System.setProperty(VListVM.SERVER_URL_KEY, "http://127.0.0.1:" + server.getAddress().getPort());
        return Robolectric.buildActivity(VListActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, about 2.5 s of sleep and 10 s of looper time, before the final
        // assert fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static int shown(VListActivity a) {
        // Counts data items only; getItemCount also includes the load-more footer.
        return a.mAdapter.getData().size();
    }

    /**
     * Scrolling to the last position, the footer, is what triggers the next page to load.
     */
    private static void scrollToEnd(VListActivity a) {
        a.mDataBinding.recyclerView.scrollToPosition(a.mAdapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView.ViewHolder row(VListActivity a, int position) {
        return a.mDataBinding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The footer is the last adapter position, so it is scrolled into view before its state views
     * are read.
     */
    private static boolean footerShows(VListActivity a, int id) {
        scrollToEnd(a);
        RecyclerView.ViewHolder footer = row(a, a.mAdapter.getItemCount() - 1);
        return footer != null && footer.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesFillTheListAndAppendAtTheEndUntilAShortPage() throws Exception {
        // 23 videos in pages of 10 arrive as 10, 20 and then a short page of 3, which shows the
        // end footer.
        VListActivity a = start(23);
        waitFor(() -> shown(a) == 10);
        assertFalse(a.mDataBinding.refreshLayout.isRefreshing());
        scrollToEnd(a);
        waitFor(() -> shown(a) == 20);
        scrollToEnd(a);
        waitFor(() -> shown(a) == 23 && footerShows(a, R.id.load_more_load_end_view));
        ItemVideoListBinding last = ((BaseDataBindingHolder<ItemVideoListBinding>) row(a, 22)).getDataBinding();
        assertEquals("Video 23", last.tvName.getText().toString());
        // Three pages were loaded.
        assertEquals(3, a.mPage);

        a.mDataBinding.titleBar.getLeftView().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shortFirstPageEndsLoadingAndAsksForNoSecondPage() throws Exception {
        VListActivity a = start(7);
        waitFor(() -> shown(a) == 7 && footerShows(a, R.id.load_more_load_end_view));
        // After a short first page, a further load-more request must not move on to page 2.
        new VListEventHandler(a).onLoadMore();
        assertEquals(1, a.mPage);
    }

    @Test
    public void failedFetchShowsToastAndFailFooterWhoseRetryLoadsThePageAgain() throws Exception {
        VListActivity a = start(23);
        waitFor(() -> shown(a) == 10);
        int port = server.getAddress().getPort();
        // Stopping the server makes the request for page 2, sent once the list is scrolled, fail.
        server.stop(0);
        waitFor(() -> footerShows(a, R.id.load_more_load_fail_view));
        assertEquals("数据解析异常，请检测网络", ShadowToast.getTextOfLatestToast());
        assertFalse(a.mDataBinding.refreshLayout.isRefreshing());
        // The failure shows a toast and the fail footer and keeps the 10 rows already loaded.
        assertEquals(10, shown(a));

        // Restarted on the same port, so the URL in the system property is still valid.
        server = CatalogueServer.start(port, videosFile);
        // Clicking the fail footer retries page 2.
        row(a, a.mAdapter.getItemCount() - 1).itemView.performClick();
        waitFor(() -> shown(a) == 20);
        scrollToEnd(a);
        waitFor(() -> shown(a) == 23 && footerShows(a, R.id.load_more_load_end_view));
    }

    @Test
    public void fullscreenPutsTheRowsNameOnTheFullscreenPlayer() throws Exception {
        VListActivity a = start(23);
        waitFor(() -> shown(a) == 10);
        // Row 1 is Video 2.
        assertEquals("Video 2", fullscreenTitle(a));

        // The second adapter, given the same rows, must put the same name on the fullscreen title.
        VListAdapterV2 v2 = new VListAdapterV2();
        v2.setList(new ArrayList<>(a.mAdapter.getData()));
        a.mDataBinding.recyclerView.setAdapter(v2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Video 2", fullscreenTitle(a));
    }

    /** Enters fullscreen from row 2, reads the fullscreen player's title and leaves fullscreen. */
    private static String fullscreenTitle(VListActivity a) {
        // A view holder exists only for a row that has been laid out, and row 1 has been after the
        // first page loads.
        VListJzvdStd player = row(a, 1).itemView.findViewById(flc.ast.R.id.player);
        player.getFullscreenButton().performClick();
        // Going fullscreen creates a separate player, and the title is read from that one.
        VListJzvdStd full = (VListJzvdStd) player.getCurrentPlayer();
        assertNotSame(player, full);
        String title = full.getTitleTextView().getText().toString();
        // Leaving fullscreen again keeps the next call starting from the normal list.
        full.getFullscreenButton().performClick();
        return title;
    }
}
