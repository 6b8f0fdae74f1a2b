/*
 * Loads one page of the video catalogue over HTTP and publishes it through videoList. getVideoList
 * builds a GET to the server's videos path with page and pageSize query parameters, then enqueues
 * it on the shared OkHttp client, so the callback runs on an OkHttp worker thread. The JSON array
 * body becomes a list of VListModel. postValue delivers either that list or null to observers on
 * the main thread. Every failure ends as a posted null: a bad base url, a network error, a non-2xx
 * status or bad JSON.
 */
package stark.vlist.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.net.NoProxySelector;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches pages of the video catalogue and posts each to {@link #videoList}.
 */
public class VListVM extends ViewModel {

    /** System property holding the catalogue server's base url. */
    public static final String SERVER_URL_KEY = "vlist.server.url";
    /**
     * Used when the SERVER_URL_KEY system property is unset.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8765";

    /** Each fetched page in order, or null for a fetch that failed. */
    public final MutableLiveData<List<VListModel>> videoList = new MutableLiveData<>();

    /**
     * One client serves every page request, so requests share its connection pool; it is built
     * with NoProxySelector.instance as its proxy selector.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .proxySelector(NoProxySelector.instance)
            .build();

    /** Asks the server for page {@code page} (from 1) on OkHttp's worker threads. */
    public void getVideoList(int page, int pageSize) {
        // HttpUrl.parse returns null for a string that is not a valid http or https url; posting
        // null then lets the observer end its loading state instead of waiting for a value that
        // never comes.
        HttpUrl base = HttpUrl.parse(System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL));
        if (base == null) {
            videoList.postValue(null);
            return;
        }
        // For example, a base of <base> with page 2 and pageSize 10 gives
        // <base>/videos?page=2&pageSize=10.
        HttpUrl url = base.newBuilder()
                .addPathSegment("videos")
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("pageSize", String.valueOf(pageSize))
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // postValue rather than setValue, because this runs on an OkHttp worker thread and
                // not on the main thread.
                videoList.postValue(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<VListModel> videos = null;
                // try-with-resources closes the body on every path, including the non-success one
                // that never reads it; string() reads the whole body into memory.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        videos = parse(body.string());
                    }
                } catch (IOException | JSONException e) {
                    // A read failure or malformed JSON discards any partial result, so observers
                    // see a whole page or null, never part of one.
                    videos = null;
                }
                videoList.postValue(videos);
            }
        });
    }

    /**
     * Expects a JSON array of objects, each with string fields name and url. One missing key
     * throws and fails the whole page. An empty array gives an empty list rather than null, so "no
     * more videos" stays distinct from a failed fetch.
     */
    private static List<VListModel> parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<VListModel> videos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject video = array.getJSONObject(i);
            videos.add(new VListModel(video.getString("name"), video.getString("url")));
        }
        return videos;
    }
}
