/*
 * Checks the click and switch wiring of the reply card, the search history card and the download
 * dialog. Each test clicks child views under Robolectric and reads the resulting visibility, hint,
 * text or selection back from the children, whose order is fixed by the constructors.
 */
package com.galvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivo.card.MyCommentReplyCardImpl;
import com.galvivo.card.SearchHistoryCardImpl;
import com.galvivo.views.DialogDownloadEpisodeSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetListenersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void clickOnAReplyOpensItsReplyBox() {
        MyCommentReplyCardImpl card = new MyCommentReplyCardImpl(activity);
        card.bind("小明", "好看");
        // Child 0 is the reply line and child 1 the reply box, the order in which the card adds
        // them.
        card.getChildAt(0).performClick();
        EditText replyBox = (EditText) card.getChildAt(1);
        assertEquals(View.VISIBLE, replyBox.getVisibility());
        assertEquals("回复 @小明", replyBox.getHint().toString());
    }

    @Test
    public void switchHidesAndShowsTheSearchHistory() {
        SearchHistoryCardImpl card = new SearchHistoryCardImpl(activity);
        card.setHistory(List.of("短剧", "古装"));
        View switchControl = card.getChildAt(0);
        // The switch starts on, so the first click turns it off and should hide the list at child
        // 1; the second click turns it back on.
        switchControl.performClick();
        assertEquals(View.GONE, card.getChildAt(1).getVisibility());
        switchControl.performClick();
        assertEquals(View.VISIBLE, card.getChildAt(1).getVisibility());
    }

    @Test
    public void downloadDialogTracksTheSelectedEpisodes() {
        DialogDownloadEpisodeSelector dialog = new DialogDownloadEpisodeSelector(activity, List.of("第1集", "第2集", "第3集"));
        dialog.show();
        // Layout child 0 is the title, and children 1 to 3 are the rows for positions 0 to 2.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        layout.getChildAt(3).performClick();
        // Positions 0 and 2 are selected and then 0 again, leaving only position 2, so the title
        // lists just the third episode and only its row is selected.
        layout.getChildAt(1).performClick();
        assertEquals("已选：第3集", ((TextView) layout.getChildAt(0)).getText().toString());
        assertFalse(layout.getChildAt(1).isSelected());
        assertFalse(layout.getChildAt(2).isSelected());
        assertTrue(layout.getChildAt(3).isSelected());
    }
}
