package app.songdelete2;

/**
 * Where a media delete stands with the user: NeedsApproval carries the system request to show.
 */
public interface ApprovalState {
}
