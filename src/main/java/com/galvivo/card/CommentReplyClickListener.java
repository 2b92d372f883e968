package com.galvivo.card;

import android.view.View;

/**
 * Holds one reply card for onClick; the reference never changes after construction.
 */
public final class CommentReplyClickListener implements View.OnClickListener {
    public final MyCommentReplyCardImpl replyCard;

    public CommentReplyClickListener(MyCommentReplyCardImpl replyCard) {
        this.replyCard = replyCard;
    }

    @Override
    public final void onClick(View view) {
        replyCard.onReplyClick(view);
    }
}
