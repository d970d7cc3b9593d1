/*
 * Supplies one lazily read argument of LyricsImportFragment, chosen by kind.
 */
package app.lyrics;

public final class FragmentArgument implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LyricsImportFragment fragment;

    public FragmentArgument(LyricsImportFragment lyricsImportFragment, int kind) {
        this.kind = kind;
        fragment = lyricsImportFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 reads the result request key and turns a missing value into an empty
                // string; any other kind returns the initial file path, which may be null.
                String string = fragment.requireArguments().getString("arg_result_request_key");
                return string == null ? "" : string;
            default:
                return fragment.requireArguments().getString("arg_initial_file_path");
        }
    }
}
