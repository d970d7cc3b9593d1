/*
 * Supplies one AlbumCoverDialog argument on demand: action 0 gives the album entity id as a long,
 * and any other action gives the result request key string.
 */
package app.library2;

public final class ArgumentProvider implements app.functions.Supplier {
    public final int action;
    public final AlbumCoverDialog fragment;

    public ArgumentProvider(AlbumCoverDialog albumCoverDialog, int i) {
        this.action = i;
        this.fragment = albumCoverDialog;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                // requireArguments throws when the dialog has no arguments. A missing key gives 0
                // here and null in the branch below.
                return fragment.requireArguments().getLong("arg_album_entity_id");
            default:
                return fragment.requireArguments().getString("arg_result_request_key");
        }
    }
}
