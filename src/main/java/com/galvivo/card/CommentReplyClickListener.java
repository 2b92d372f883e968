package com.galvivo.card;

import android.view.View;

import unnamed.apkfx_2;

/**
 * Holds one reply card for the native onClick; the reference never changes after construction.
 */
public final class CommentReplyClickListener implements View.OnClickListener {
    public final MyCommentReplyCardImpl replyCard;

    // Binds this class's native methods.
    static {
        apkfx_2.classes2Init0(305);
    }

    public CommentReplyClickListener(MyCommentReplyCardImpl replyCard) {
        this.replyCard = replyCard;
    }

    @Override
    public final native void onClick(View view);
}
