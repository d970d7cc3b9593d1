/*
 * Holds the suspended state of OnlineCoverSearchFragment.collectImageUrls between suspension
 * points: the resume label, three lists kept across the pause, and the value delivered on resume.
 */
package app.library2;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The lower bits hold the step to resume at, and the high bit is set by s.
     */
    public int label;
    public List list1;
    public List list2;
    public ArrayList list3;
    public Object result;
    public final OnlineCoverSearchFragment fragment;

    public PlaylistContinuation(OnlineCoverSearchFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    // Resumes collectImageUrls with the delivered result; the sign bit marks a resumed call.
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OnlineCoverSearchFragment.collectImageUrls(this.fragment, this);
    }
}
