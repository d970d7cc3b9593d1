package app.premium;

import android.content.Context;
import android.util.Log;

import app.billing.PremiumBillingHelper;

import app.db.model.AlbumKeyRow;
import app.db.model.ArtistKeyRow;
import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import app.db.model.PlaylistImportSongCandidate;
import app.db.model.PlaylistSongEntity;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.SongIdPathMediaStoreId;

import app.flow3.Request;

import app.library3.SearchSession;

import app.playback.NoPlayableSongs;
import app.playback.PlayFailed;
import app.playback.PlaybackError;
import app.playback.SongFileMissing;

import app.playback2.PlaybackConnection;

import app.playback3.IdentityProvider;

import cc.s_2;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

import app.flow.r1_2;

import java.util.ArrayList;
import java.util.Map;

/**
 * One implementation covering several unrelated callbacks, picked by kind. Each case casts arg to
 * its own type, so a kind paired with the wrong argument type throws ClassCastException.
 */
public final class BillingLambda implements pb.l_2 {
    public final int kind;

    public BillingLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Cases that finish only for their effect return bb.x_2.a. The last branch handles every kind
     * above 28.
     */
    @Override
    public final Object h(Object arg) {
        bb.x_2 unitResult = bb.x_2.a;
        switch (kind) {
            case 0: {
                PurchaseCheckResult purchaseResult = (PurchaseCheckResult) arg;
                purchaseResult.getClass();
                switch (purchaseResult) {
                    case HasRelevantPurchase:
                        return unitResult;
                    // Clears the stored premium flag only when it is currently true. Repeated
                    // checks then cause no extra preference writes or flow emissions. Products are
                    // queried either way, so a purchase can be offered.
                    case NoRelevantPurchase: {
                        r1_2 premiumFlow = PremiumState.premiumFlow;
                        if ((Boolean) premiumFlow.getValue()) {
                            PremiumState.preferences().edit().putBoolean("is_premium", false).apply();
                            premiumFlow.m(null, Boolean.FALSE);
                        }
                        PremiumBilling inst = PremiumBilling.INSTANCE;
                        PremiumBilling.queryProducts();
                        return unitResult;
                    }
                    // A failed check keeps whatever premium state is already stored. Only a
                    // definite NoRelevantPurchase revokes it.
                    case Failed:
                        return unitResult;
                    default:
                        PremiumBillingHelper.throwInternalError();
                        return null;
                }
            }
            case 1: {
                // The result is ignored. This kind serves as a callback that only needs the query
                // to finish.
                PurchaseCheckResult purchaseResult = (PurchaseCheckResult) arg;
                purchaseResult.getClass();
                return unitResult;
            }
            case 2: {
                ((Context) arg).getClass();
                return cb.t_2.p;
            }
            case 3: {
                PlaylistSongWithDetails details = (PlaylistSongWithDetails) arg;
                details.getClass();
                return details.playlistSong.position;
            }
            case 4: {
                PlaylistSongWithDetails details = (PlaylistSongWithDetails) arg;
                details.getClass();
                return details.song.id;
            }
            case 5: {
                fb.e_2 element = (fb.e_2) arg;
                if (element instanceof s_2) {
                    return (s_2) element;
                } else {
                    return null;
                }
            }
            // Formats one entry as two spaces, the key, " = ", and the value. Byte arrays are
            // listed element by element, e.g. {1, 2} becomes "[1, 2]", instead of the array's
            // identity string.
            case 6: {
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                Object entryValue = entry.getValue();
                String value;
                if (entryValue instanceof byte[]) {
                    byte[] bytes = (byte[]) entryValue;
                    StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence) "[");
                    for (int index = 0; index < bytes.length; index++) {
                        // True for every index except 0, so the separator goes between elements
                        // only. An empty array gives "[]".
                        if (index + 1 > 1) sb.append((CharSequence) ", ");
                        sb.append((CharSequence) String.valueOf(bytes[index]));
                    }
                    sb.append((CharSequence) "]");
                    value = sb.toString();
                } else {
                    value = String.valueOf(entry.getValue());
                }
                return d2.a_2.u(new StringBuilder("  "), ((d1.d_2) entry.getKey()).a, " = ", value);
            }
            case 7: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                q2.c_2 stmt = connection.C("SELECT id, normalizedName, normalizedAlbumArtist FROM albums");
                // The statement is closed in finally, even when reading a row throws. The same
                // pattern is used for every query below.
                try {
                    ArrayList<AlbumKeyRow> rows = new ArrayList<>();
                    while (stmt.y()) {
                        long idCol = stmt.getLong(0);
                        String nameCol = stmt.i(1);
                        String artistCol = stmt.i(2);
                        rows.add(new AlbumKeyRow(idCol, nameCol, artistCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                q2.c_2 stmt = connection.C("SELECT id, normalizedName FROM artists");
                try {
                    ArrayList<ArtistKeyRow> rows = new ArrayList<>();
                    while (stmt.y()) {
                        long idCol = stmt.getLong(0);
                        String normName = stmt.i(1);
                        rows.add(new ArtistKeyRow(normName, idCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                // Columns are read by position, so this SELECT list's order must match the getLong
                // and i calls.
                q2.c_2 stmt = connection.C("SELECT `ignore_rules`.`id` AS `id`, `ignore_rules`.`path` AS `path`, `ignore_rules`.`type` AS `type`, `ignore_rules`.`createdAt` AS `createdAt`, `ignore_rules`.`updatedAt` AS `updatedAt` FROM ignore_rules ORDER BY type, path COLLATE NOCASE");
                try {
                    ArrayList<IgnoreRuleEntity> rules = new ArrayList<>();
                    while (stmt.y()) {
                        long idCol = stmt.getLong(0);
                        String pathCol = stmt.i(1);
                        String typeCol = stmt.i(2);
                        typeCol.getClass();
                        // valueOf throws for a stored type string with no matching IgnoreRuleType
                        // constant. The whole read fails rather than skipping that row.
                        IgnoreRuleType ignoreRuleType = IgnoreRuleType.valueOf(typeCol);
                        long createdCol = stmt.getLong(3);
                        long updatedCol = stmt.getLong(4);
                        rules.add(new IgnoreRuleEntity(idCol, pathCol, ignoreRuleType, createdCol, updatedCol));
                    }
                    return rules;
                } finally {
                    stmt.close();
                }
            }
            case 10: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                // With SELECT * the column order isn't fixed, so indexes are looked up by name
                // below.
                q2.c_2 stmt = connection.C("SELECT * FROM ignore_rules WHERE type = ? ORDER BY path COLLATE NOCASE");
                try {
                    stmt.s(1, "FOLDER");
                    int idIndex = ia.o0_2.h(stmt, "id");
                    int pathIndex = ia.o0_2.h(stmt, "path");
                    int typeIndex = ia.o0_2.h(stmt, "type");
                    int createdIndex = ia.o0_2.h(stmt, "createdAt");
                    int updatedIndex = ia.o0_2.h(stmt, "updatedAt");
                    ArrayList<IgnoreRuleEntity> rules = new ArrayList<>();
                    while (stmt.y()) {
                        long idCol = stmt.getLong(idIndex);
                        String pathCol = stmt.i(pathIndex);
                        String typeCol = stmt.i(typeIndex);
                        typeCol.getClass();
                        IgnoreRuleType ignoreRuleType = IgnoreRuleType.valueOf(typeCol);
                        long createdCol = stmt.getLong(createdIndex);
                        long updatedCol = stmt.getLong(updatedIndex);
                        rules.add(new IgnoreRuleEntity(idCol, pathCol, ignoreRuleType, createdCol, updatedCol));
                    }
                    return rules;
                } finally {
                    stmt.close();
                }
            }
            case 11: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                q2.c_2 stmt = connection.C("DELETE FROM playback_items");
                try {
                    // A single step runs the DELETE. It yields no rows.
                    stmt.y();
                } finally {
                    stmt.close();
                }
                return unitResult;
            }
            case 12: {
                // True only for a positive count. Zero gives false.
                long count = (Long) arg;
                return count > 0L;
            }
            case 13: {
                PlaylistSongEntity entry = (PlaylistSongEntity) arg;
                entry.getClass();
                return entry.songId;
            }
            case 14: {
                long count = (Long) arg;
                return count > 0L;
            }
            case 15: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                // MIN over no rows still returns one row, holding NULL. The isNull check below
                // turns that case into a null result instead of 0.
                q2.c_2 stmt = connection.C("SELECT MIN(manualOrder) FROM playlists WHERE type = 'USER_CREATED'");
                try {
                    boolean hasRow = stmt.y();
                    if (hasRow) {
                        boolean isNull = stmt.isNull(0);
                        if (!isNull) {
                            long minOrder = stmt.getLong(0);
                            return Long.valueOf(minOrder);
                        }
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 16: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                q2.c_2 stmt = connection.C("SELECT id, path, mediaStoreId FROM song");
                try {
                    ArrayList<SongIdPathMediaStoreId> rows = new ArrayList<>();
                    while (stmt.y()) {
                        long idCol = stmt.getLong(0);
                        String pathCol = stmt.i(1);
                        // mediaStoreId may be NULL in the table and is kept as a null Long.
                        Long mediaStoreId = stmt.isNull(2) ? null : Long.valueOf(stmt.getLong(2));
                        rows.add(new SongIdPathMediaStoreId(idCol, mediaStoreId, pathCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 17: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                // Only songs in the NORMAL state that are neither under a hidden path nor under a
                // no-media parent are candidates. They are ordered by id, so the result is stable
                // between calls.
                q2.c_2 st = connection.C("\n        SELECT id, path, displayName FROM song\n        WHERE state = 'NORMAL'\n          AND is_hidden_path = 0\n          AND has_no_media_parent = 0\n        ORDER BY id ASC\n        ");
                try {
                    ArrayList<PlaylistImportSongCandidate> candidates = new ArrayList<>();
                    while (st.y()) {
                        long idCol = st.getLong(0);
                        String pathCol = st.i(1);
                        String displayName = st.i(2);
                        candidates.add(new PlaylistImportSongCandidate(idCol, pathCol, displayName));
                    }
                    return candidates;
                } finally {
                    st.close();
                }
            }
            case 18: {
                q2.a_2 connection = (q2.a_2) arg;
                connection.getClass();
                q2.c_2 st = connection.C("SELECT path FROM song");
                try {
                    ArrayList<String> paths = new ArrayList<>();
                    while (st.y()) {
                        String pathCol = st.i(0);
                        paths.add(pathCol);
                    }
                    return paths;
                } finally {
                    st.close();
                }
            }
            case 19: {
                // idx must be a valid index into SearchSession.entries. Otherwise get throws.
                int idx = ((Integer) arg).intValue();
                xb.b_2[] props = HomeFragment.delegatedProperties;
                return ((SearchSession) SearchSession.entries.get(idx)).label;
            }
            case 20:
                return ((Request) arg).data;
            case 21: {
                k1.y_2 host = (k1.y_2) arg;
                host.getClass();
                return host.M;
            }
            case 22: {
                j2.a_2 source = (j2.a_2) arg;
                source.getClass();
                // This kind always throws. It never returns a value.
                throw new bb.h_2(0);
            }
            case 23: {
                q2.c_2 stmt = (q2.c_2) arg;
                stmt.getClass();
                return stmt.y();
            }
            case 24: {
                // collect the int values of the first column into a set
                q2.c_2 stmt = (q2.c_2) arg;
                stmt.getClass();
                db.j columnValues = new db.j();

                while (stmt.y()) {
                    long columnValue = stmt.getLong(0);
                    // The long is narrowed to int, so a value outside int range wraps around.
                    columnValues.add((int) columnValue);
                }

                return h4_2.e(columnValues);
            }
            case 25: {
                PlaybackError playbackError = (PlaybackError) arg;
                playbackError.getClass();
                PlaybackConnection connection = PlaybackConnection.INSTANCE;
                // Every error is sent on events. Only the three kinds below also pass a message to
                // k1.s_2.o; any other error returns without one.
                PlaybackConnection.events.n(playbackError);
                int message;
                if (playbackError instanceof PlayFailed) {
                    message = R.string.play_failed;
                } else if (playbackError instanceof SongFileMissing) {
                    message = R.string.song_file_missing_skipped;
                } else if (playbackError.equals(NoPlayableSongs.INSTANCE)) {
                    message = R.string.no_playable_songs_in_queue;
                } else {
                    return unitResult;
                }
                k1.s_2.o(message);
                return unitResult;
            }
            case 26: {
                w8.h_2 event = (w8.h_2) arg;
                event.getClass();
                w8.w_2.d(w8.j.r, w8.i_2.b, event);
                return unitResult;
            }
            case 27: {
                IdentityProvider provider = (IdentityProvider) arg;
                return unitResult;
            }
            case 28: {
                Exception e = (Exception) arg;
                e.getClass();
                return unitResult;
            }
            default: {
                // The corruption is logged, and s8.h_2.b is returned in place of the unreadable
                // data.
                z0.b_2 corruption = (z0.b_2) arg;
                corruption.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruption);
                return s8.h_2.b;
            }
        }
    }

    public BillingLambda(int kind, Object capture) {
        this.kind = kind;
    }
}
