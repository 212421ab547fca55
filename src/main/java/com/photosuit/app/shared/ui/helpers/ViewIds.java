package com.photosuit.app.shared.ui.helpers;

import com.ixritro.women.fashion.photo.suit.R;

/**
 * The view ids that BgsActivity and CommentActivity look up.
 */
public final class ViewIds {
    public static final int bgsRecyclerView = R.id.bgsRecyclerView;
    public static final int adView = R.id.adView;
    public static final int back = R.id.back;
    public static final int submit = R.id.submit;
}
