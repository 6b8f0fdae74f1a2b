/*
 * Answers every proxy lookup with a direct connection, and one shared instance serves all callers.
 */
package app.net;

import app.util.CollectionUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * 直连<br>
 */
public final class NoProxySelector  extends ProxySelector{

    public static final NoProxySelector instance = new NoProxySelector();

    @Override
    public List<Proxy> select(URI uri) {
        // A null URI is rejected with IllegalArgumentException instead of returning a list.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
       // The list holds the single entry Proxy.NO_PROXY.
       return CollectionUtils.listOf(Proxy.NO_PROXY);
    }

    /**
     * Nothing is recorded on failure, so the next select returns the same direct route.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

    }
}
