package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A list item tap, in BRVAH's OnItemClickListener shape.
 */
public interface ItemClickListener extends OnItemClickListener {
}
