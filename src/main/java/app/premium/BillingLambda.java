/*
 * A single Function1 whose branch is chosen by kind, fixed at construction; invoke switches on it
 * and casts its argument to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Branches react to a purchase-check result, map playlist rows and counts to
 * single values, format a preferences entry as text, read rows from several database tables into
 * lists, and supply a default after DataStore corruption. Branches that prepare their own
 * statement close it in finally, even when reading a row throws; the two that receive a statement
 * leave closing it to the caller.
 */
package app.premium;

import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import app.analytics.EventValue;
import app.analytics.PlaybackCountEvent;
import app.analytics.StateParam;
import app.billing.PremiumBillingHelper;

import app.db.model.AlbumKeyRow;
import app.db.model.ArtistKeyRow;
import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import app.db.model.PlaylistImportSongCandidate;
import app.db.model.PlaylistSongEntity;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.SongIdPathMediaStoreId;


import app.library3.SearchSession;



import app.playback3.IdentityProvider;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

import com.google.firebase.sessions.settings.SessionConfigsSerializer;

import com.pelnotra.arcmusic.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Map;

public final class BillingLambda implements Function1 {
    /**
     * Selects the invoke branch. Kinds with no case of their own, such as 20 and 25, fall into the
     * default corruption branch.
     */
    public final int kind;

    public BillingLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Cases that finish only for their effect return Unit.INSTANCE. The last branch handles every kind
     * above 28.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unitResult = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Kind 0 reacts to a purchase check. Only NoRelevantPurchase acts: it revokes a
                // stored premium unlock and reloads product details. The other two results leave
                // everything as it is.
                PurchaseCheckResult purchaseResult = (PurchaseCheckResult) arg;
                purchaseResult.getClass();
                switch (purchaseResult) {
                    case HasRelevantPurchase:
                        return unitResult;
                    case NoRelevantPurchase: {
                        MutableStateFlow premiumFlow = PremiumState.premiumState;
                        // The preference is written only when PremiumState's flow currently says
                        // premium. It is cleared before the flow emits false, so observers
                        // reacting to false never read a stale stored flag.
                        if ((Boolean) premiumFlow.getValue()) {
                            PremiumState.preferences().edit().putBoolean("is_premium", false).apply();
                            premiumFlow.setValue(Boolean.FALSE);
                        }
                        PremiumBilling inst = PremiumBilling.INSTANCE;
                        // Reloads the premium product details. Does nothing if no billing client
                        // has been created yet.
                        PremiumBilling.queryProducts();
                        return unitResult;
                    }
                    case Failed:
                        return unitResult;
                    // Reached only by a constant other than the three listed above.
                    default:
                        PremiumBillingHelper.throwInternalError();
                        return null;
                }
            }
            case 1: {
                // Kind 1 takes a check result and discards it. PremiumBilling passes it to
                // queryPurchases when it re-queries after response code 7.
                PurchaseCheckResult purchaseResult = (PurchaseCheckResult) arg;
                purchaseResult.getClass();
                return unitResult;
            }
            // Kind 2 yields an empty list for any non-null context.
            case 2: {
                ((Context) arg).getClass();
                return CollectionsKt.emptyList();
            }
            case 3: {
                // Kinds 3 and 4 pull the playlist position and the song id out of a joined
                // playlist row.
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
                // Kind 5 picks the dispatcher out of a coroutine context element and returns null
                // for any other element type.
                CoroutineContext.Element element = (CoroutineContext.Element) arg;
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                } else {
                    return null;
                }
            }
            case 6: {
                // Kind 6 renders a preferences entry as two spaces, the key name, " = " and the
                // value. For example, a key theme holding 3 gives "  theme = 3".
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                Object entryValue = entry.getValue();
                String value;
                // Byte arrays are listed element by element, because String.valueOf on an array
                // prints only its type and hash. Bytes {1, -2} give [1, -2].
                if (entryValue instanceof byte[]) {
                    byte[] bytes = (byte[]) entryValue;
                    StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence) "[");
                    for (int index = 0; index < bytes.length; index++) {
                        // index + 1 > 1 holds for every element but the first, so the separator
                        // goes only between elements.
                        if (index + 1 > 1) sb.append((CharSequence) ", ");
                        sb.append((CharSequence) String.valueOf(bytes[index]));
                    }
                    sb.append((CharSequence) "]");
                    value = sb.toString();
                } else {
                    value = String.valueOf(entry.getValue());
                }
                return new StringBuilder("  ").append(((Preferences.Key) entry.getKey()).getName()).append(" = ").append(value).toString();
            }
            case 7: {
                // Kind 7 loads every album's id with its normalized name and album artist, in the
                // order the table returns them. An empty table gives an empty list.
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement stmt = connection.prepare("SELECT id, normalizedName, normalizedAlbumArtist FROM albums");
                try {
                    ArrayList<AlbumKeyRow> rows = new ArrayList<>();
                    while (stmt.step()) {
                        long idCol = stmt.getLong(0);
                        String nameCol = stmt.getText(1);
                        String artistCol = stmt.getText(2);
                        rows.add(new AlbumKeyRow(idCol, nameCol, artistCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                // Kind 8 does the same for artists. The row is built with the name before the id,
                // unlike the column order.
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement stmt = connection.prepare("SELECT id, normalizedName FROM artists");
                try {
                    ArrayList<ArtistKeyRow> rows = new ArrayList<>();
                    while (stmt.step()) {
                        long idCol = stmt.getLong(0);
                        String normName = stmt.getText(1);
                        rows.add(new ArtistKeyRow(normName, idCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                // Kind 9 loads all ignore rules grouped by type, then sorted by path ignoring
                // case. For example, paths b, A, c of one type come back as A, b, c.
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement stmt = connection.prepare("SELECT `ignore_rules`.`id` AS `id`, `ignore_rules`.`path` AS `path`, `ignore_rules`.`type` AS `type`, `ignore_rules`.`createdAt` AS `createdAt`, `ignore_rules`.`updatedAt` AS `updatedAt` FROM ignore_rules ORDER BY type, path COLLATE NOCASE");
                try {
                    ArrayList<IgnoreRuleEntity> rules = new ArrayList<>();
                    while (stmt.step()) {
                        long idCol = stmt.getLong(0);
                        String pathCol = stmt.getText(1);
                        String typeCol = stmt.getText(2);
                        typeCol.getClass();
                        // valueOf throws IllegalArgumentException if the stored type text names no
                        // IgnoreRuleType constant, which ends the whole read.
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
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                // Kind 10 loads only folder rules. Because the query selects *, columns are found
                // by name, and getColumnIndexOrThrow fails before any row is read if one of the
                // five is missing.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM ignore_rules WHERE type = ? ORDER BY path COLLATE NOCASE");
                try {
                    // Statement parameters are numbered from 1, so this fills the single type
                    // placeholder.
                    stmt.bindText(1, "FOLDER");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                    int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "path");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
                    int createdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createdAt");
                    int updatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                    ArrayList<IgnoreRuleEntity> rules = new ArrayList<>();
                    while (stmt.step()) {
                        long idCol = stmt.getLong(idIndex);
                        String pathCol = stmt.getText(pathIndex);
                        String typeCol = stmt.getText(typeIndex);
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
                // Kind 11 empties playback_items. A single step runs the DELETE, which yields no
                // rows.
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement stmt = connection.prepare("DELETE FROM playback_items");
                try {
                    stmt.step();
                } finally {
                    stmt.close();
                }
                return unitResult;
            }
            case 12: {
                // Kinds 12 and 14 turn a row count into a flag: 0 gives false and 1 or more gives
                // true. A null count throws on unboxing.
                long count = (Long) arg;
                return count > 0L;
            }
            case 13: {
                // Kind 13 maps a playlist song entity to its song id.
                PlaylistSongEntity entry = (PlaylistSongEntity) arg;
                entry.getClass();
                return entry.songId;
            }
            case 14: {
                long count = (Long) arg;
                return count > 0L;
            }
            case 15: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                // Kind 15 returns the lowest manualOrder among user-created playlists. MIN yields
                // one row holding NULL even when no playlist matches, so isNull turns that case
                // into a null result rather than 0.
                SQLiteStatement stmt = connection.prepare("SELECT MIN(manualOrder) FROM playlists WHERE type = 'USER_CREATED'");
                try {
                    boolean hasRow = stmt.step();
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
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement stmt = connection.prepare("SELECT id, path, mediaStoreId FROM song");
                try {
                    ArrayList<SongIdPathMediaStoreId> rows = new ArrayList<>();
                    while (stmt.step()) {
                        long idCol = stmt.getLong(0);
                        String pathCol = stmt.getText(1);
                        // mediaStoreId may be NULL in the table and is kept as a null Long instead
                        // of getLong's 0. The constructor takes it before the path.
                        Long mediaStoreId = stmt.isNull(2) ? null : Long.valueOf(stmt.getLong(2));
                        rows.add(new SongIdPathMediaStoreId(idCol, mediaStoreId, pathCol));
                    }
                    return rows;
                } finally {
                    stmt.close();
                }
            }
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                // Kind 17 lists import candidates: only songs in NORMAL state that are neither on
                // a hidden path nor under a no-media parent, in ascending id order.
                SQLiteStatement st = connection.prepare("\n        SELECT id, path, displayName FROM song\n        WHERE state = 'NORMAL'\n          AND is_hidden_path = 0\n          AND has_no_media_parent = 0\n        ORDER BY id ASC\n        ");
                try {
                    ArrayList<PlaylistImportSongCandidate> candidates = new ArrayList<>();
                    while (st.step()) {
                        long idCol = st.getLong(0);
                        String pathCol = st.getText(1);
                        String displayName = st.getText(2);
                        candidates.add(new PlaylistImportSongCandidate(idCol, pathCol, displayName));
                    }
                    return candidates;
                } finally {
                    st.close();
                }
            }
            case 18: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                // Kind 18 collects every song path, duplicates included.
                SQLiteStatement st = connection.prepare("SELECT path FROM song");
                try {
                    ArrayList<String> paths = new ArrayList<>();
                    while (st.step()) {
                        String pathCol = st.getText(0);
                        paths.add(pathCol);
                    }
                    return paths;
                } finally {
                    st.close();
                }
            }
            case 19: {
                // Kind 19 maps a SearchSession ordinal to that entry's label.
                int idx = ((Integer) arg).intValue();
                return ((SearchSession) SearchSession.entries.get(idx)).label;
            }
            case 21: {
                // Kind 21 steps to the parent fragment, which is null for a fragment attached
                // directly to its activity.
                Fragment host = (Fragment) arg;
                host.getClass();
                return host.getParentFragment();
            }
            case 22: {
                DatabaseConfiguration source = (DatabaseConfiguration) arg;
                source.getClass();
                throw new NotImplementedError();
            }
            case 23: {
                // Kind 23 advances the caller's statement by one row and reports whether a row was
                // there. The statement is not closed here.
                SQLiteStatement stmt = (SQLiteStatement) arg;
                stmt.getClass();
                return stmt.step();
            }
            case 24: {
                // collect the int values of the first column into a set
                SQLiteStatement stmt = (SQLiteStatement) arg;
                stmt.getClass();
                java.util.Set columnValues = SetsKt.createSetBuilder();

                while (stmt.step()) {
                    long columnValue = stmt.getLong(0);
                    // The narrowing cast keeps only the low 32 bits, so 4294967297 is stored as 1.
                    // Repeated values collapse into one set element.
                    columnValues.add((int) columnValue);
                }

                // build returns the finished read-only set. The statement stays open for the
                // caller to close.
                return SetsKt.build(columnValues);
            }
            case 26: {
                // Kind 26 records the event as the state parameter of the playback count analytics
                // event.
                EventValue event = (EventValue) arg;
                event.getClass();
                AnalyticsLogger.logParam(PlaybackCountEvent.instance, StateParam.instance, event);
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
                // The corruption is logged, and the serializer's default value is returned in place of the unreadable
                // data.
                CorruptionException corruption = (CorruptionException) arg;
                corruption.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruption);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            }
        }
    }

    public BillingLambda(int kind, Object capture) {
        this.kind = kind;
    }
}
