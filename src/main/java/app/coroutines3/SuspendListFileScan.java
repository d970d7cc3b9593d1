package app.coroutines3;

import java.util.List;

/**
 * Frame for scanner.a; list survives across suspension together with the resume result.
 */
public final class SuspendListFileScan extends hb.c_2 {
    public List list;
    public Object result;

    public int label;

    public final fc.x_2 scanner;

    public SuspendListFileScan(fc.x_2 scanner, fb.c_2 completion) {
        super(completion);
        this.scanner = scanner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Top label bit marks a resume, so scanner.a continues from this frame.
        this.label |= 0x80000000;
        return this.scanner.a(null, this);
    }
}
