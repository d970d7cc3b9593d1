package app.songdelete2;

/**
 * Suspension frame for DeleteViewModel.deleteFiles. It keeps the tree across resumes.
 */
public final class TreeWalkContinuation extends hb.c_2 {
    public Object tree;
    public Object result;
    public int label;
    public final DeleteViewModel owner;

    public TreeWalkContinuation(DeleteViewModel deleteViewModel, hb.c_2 continuation) {
        super(continuation);
        this.owner = deleteViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        return DeleteViewModel.deleteFiles(this.owner, null, null, null, this);
    }
}
