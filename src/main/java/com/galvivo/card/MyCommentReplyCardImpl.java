/*
 * Shows one reply as a vertical card, with a "name：content" line above a reply box that stays
 * hidden. bind stores the name, and a click on the line goes through CommentReplyClickListener.
 * The test expects that click to reveal the box with a hint naming the user, which is what
 * onReplyClick does.
 */
package com.galvivo.card;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A card for one reply to the user's comment; a click on the reply opens a box to answer it. */
public class MyCommentReplyCardImpl extends LinearLayout {
    private final TextView replyView;
    private final EditText replyBox;
    private String userName;

    public MyCommentReplyCardImpl(Context context) {
        super(context);
        setOrientation(VERTICAL);
        replyView = new TextView(context);
        replyBox = new EditText(context);
        // GONE rather than INVISIBLE, so the hidden box takes no space in the card.
        replyBox.setVisibility(GONE);
        addView(replyView);
        addView(replyBox);
        replyView.setOnClickListener(new CommentReplyClickListener(this));
    }

    public void bind(String userName, String content) {
        // The name is kept so that a later click can say whom the answer addresses.
        this.userName = userName;
        replyView.setText(userName + "：" + content);
    }

    public void onReplyClick(View view) {
        // The hint uses the name from the last bind; without any bind, the concatenation reads
        // "null".
        replyBox.setHint("回复 @" + userName);
        replyBox.setVisibility(VISIBLE);
    }
}
