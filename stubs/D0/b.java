// Stand-in for an obfuscated listener type (D0.b) of the BRVAH build the app shipped: BRVAH's OnLoadMoreListener.
package D0;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface b extends OnLoadMoreListener {
}
