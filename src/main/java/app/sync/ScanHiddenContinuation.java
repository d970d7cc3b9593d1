/*
 * Resume frame for HiddenScanner.scan that keeps a Mutex, two Sets, a FileFilter, two Maps, an
 * Iterator and four ints across a suspension. scan is static, so each resume passes the owning
 * scanner explicitly together with this frame.
 */
package app.sync;

import java.io.FileFilter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.coroutine.ContextualContinuation;
import app.crash.events.HiddenScanner;
import kotlinx.coroutines.sync.Mutex;

public final class ScanHiddenContinuation extends ContextualContinuation {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public Mutex L$0;
    public Set L$1;
    public FileFilter L$2;
    public Map L$3;
    public Iterator L$4;
    public Set L$5;
    public Map L$6;
    public final HiddenScanner this$0;

    public ScanHiddenContinuation(HiddenScanner hiddenScanner, ContextualContinuation completion) {
        super(completion);
        this.this$0 = hiddenScanner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return HiddenScanner.scan(this.this$0, this);
    }
}
