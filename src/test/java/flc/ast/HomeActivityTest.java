/*
 * Checks that HomeActivity starts with its nine entry views, each showing its label and able to be
 * clicked.
 */
package flc.ast;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnHomeWithEveryEntry() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // entries and labels are parallel arrays, so index i of one matches index i of the other.
        int[] entries = {R.id.llHomeJigsaw, R.id.llHomeLongImage, R.id.llHomeTailor, R.id.llHomeSticker,
                R.id.llHomeGraffiti, R.id.llHomeAdjust, R.id.llHomeMosaic, R.id.llHomeFilter, R.id.llHomeMine};
        String[] labels = {"Jigsaw", "Long image", "Crop", "Sticker", "Graffiti", "Adjust", "Mosaic", "Filter",
                "My pictures"};
        for (int i = 0; i < entries.length; i++) {
            TextView entry = activity.findViewById(entries[i]);
            assertEquals(labels[i], entry.getText().toString());
            // isShown needs the view and all its ancestors to be visible, not only the view
            // itself.
            assertTrue(entry.isShown() && entry.hasOnClickListeners());
        }
    }
}
