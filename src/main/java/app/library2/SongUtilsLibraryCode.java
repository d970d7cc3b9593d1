// The library bodies R8 merged into app.library2.SongUtils, kept out of the build (README, "Library code kept out
// of the build"): Material's shape appearance strategy and elevation overlay (createStrategy, updateElevation),
// kotlin-reflect's type source (unwrapSource), Room's foreign-key sequence and index rows (readMigrationSteps,
// readIndexInfo) and Play services measurement's byte-string escaping (escapeBytes). No app code calls them; they
// are written against the libraries' minified names. As they stood in SongUtils:
package app.library2;

import android.view.View;
import android.view.ViewParent;

import app.artist.SortComparator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SongUtilsLibraryCode {
    /**
     * Family 1 gives a u6.e_2; 0 and every other value give a u6.k_2, so family 5, for example,
     * gets the same result as 0.
     */
    public static MediaItemUtils createStrategy(final int family) {
        if (family != 0) {
            if (family != 1) {
                return new u6.k_2();
            }
            return new u6.e_2();
        }
        else {
            return new u6.k_2();
        }
    }

    /**
     * Walks down nested rc.u0_2 wrappers through their field a, one level per call; a pc.b_2, or a
     * descriptor of any other type, ends the walk with null.
     */
    public static final qb.e_2 unwrapSource(final pc.e_2 descriptor) {
        if (descriptor instanceof pc.b_2) {
            return null;
        }
        if (descriptor instanceof rc.u0_2) {
            return unwrapSource(((rc.u0_2)descriptor).a);
        }
        return null;
    }

    public static final List readMigrationSteps(final q2.c_2 statement) {
        final int idColumn = MediaItemUtils.findColumnIndex(statement, "id");
        final int seqColumn = MediaItemUtils.findColumnIndex(statement, "seq");
        final int fromColumn = MediaItemUtils.findColumnIndex(statement, "from");
        final int toColumn = MediaItemUtils.findColumnIndex(statement, "to");
        final db.c_2 list = cb.l_2.i();
        while (statement.y()) {
            list.add(new n2.g_2((int)statement.getLong(idColumn), (int)statement.getLong(seqColumn), statement.i(fromColumn), statement.i(toColumn)));
        }
        return cb.k_2.W(cb.l_2.a(list));
    }

    public static final n2.j readIndexInfo(final q2.a_2 connection, final String indexName, final boolean unique) {
        // The index name goes between backticks, SQLite's identifier quotes, so a name with spaces
        // or a keyword still parses.
        final String string = "PRAGMA index_xinfo(`" + indexName + "`)";
        final q2.c_2 query = connection.C(string);
        readColumns: {
            final n2.j indexInfo;
            try {
                final int seqnoColumn = MediaItemUtils.findColumnIndex(query, "seqno");
                final int cidColumn = MediaItemUtils.findColumnIndex(query, "cid");
                final int nameColumn = MediaItemUtils.findColumnIndex(query, "name");
                final int descColumn = MediaItemUtils.findColumnIndex(query, "desc");
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break readColumns;
                }
                final LinkedHashMap<Integer, String> linkedHashMap = new LinkedHashMap<Integer, String>();
                final LinkedHashMap<Integer, String> linkedHashMap2 = new LinkedHashMap<Integer, String>();
                while (query.y()) {
                    // Rows with a negative column id are not table columns
                    if ((int)query.getLong(cidColumn) >= 0) {
                        final int seqno = (int)query.getLong(seqnoColumn);
                        final String columnName = query.i(nameColumn);
                        String order;
                        // In index_xinfo, desc is 1 for a descending key column and 0 otherwise,
                        // so desc 1 records DESC and 0 records ASC.
                        if (query.getLong(descColumn) > 0L) {
                            order = "DESC";
                        }
                        else {
                            order = "ASC";
                        }
                        // Both maps use the same seqno key, so a column's name and order sit under
                        // one key; a repeated seqno would overwrite the earlier pair in both maps.
                        linkedHashMap.put(seqno, columnName);
                        linkedHashMap2.put(seqno, order);
                    }
                }
                // The names and the orders are each sorted with a SortComparator (kinds 6 and 7)
                // and copied into lists, which become the n2.j's last two arguments after
                // indexName and unique.
                final Iterable sortedWith = cb.k_2.X(linkedHashMap.entrySet(), new SortComparator(6));
                final ArrayList list = new ArrayList<Object>(cb.m_2.A(sortedWith, 10));
                for (final Map.Entry entry : (Iterable<Map.Entry>)sortedWith) {
                    list.add((String)entry.getValue());
                }
                final List immutableList = cb.k_2.c0(list);
                final Iterable sortedWith2 = cb.k_2.X(linkedHashMap2.entrySet(), new SortComparator(7));
                final ArrayList list2 = new ArrayList<Object>(cb.m_2.A(sortedWith2, 10));
                for (final Map.Entry entry : (Iterable<Map.Entry>)sortedWith2) {
                    list2.add((String)entry.getValue());
                }
                final List immutableList2 = cb.k_2.c0(list2);
                indexInfo = new n2.j(indexName, unique, immutableList, immutableList2);
            }
            catch (final Throwable t) {
                // The error is rethrown, and the finally passes the query and that error to a_2.e
                // on the way out; the success and missing-column paths call it with null, so every
                // exit goes through it once.
                try {
                    throw t;
                }
                finally {
                    android.support.v4.media.a_2.e(query, t);
                }
            }
            android.support.v4.media.a_2.e(query, null);
            return indexInfo;
        }
        android.support.v4.media.a_2.e(query, null);
        return null;
    }

    public static void updateElevation(View view, u6.i_2 shapeDrawable) {
        m6.a_2 overlayProvider = shapeDrawable.q.b;
        // Does nothing unless the drawable's overlay provider exists and its flag a is set.
        if (overlayProvider != null && overlayProvider.a) {
            float parentElevation = 0.0f;
            // Sums the elevation of every View ancestor up to the first parent that is not a View;
            // a view inside parents at 4 and 2 gets 6, not just its direct parent's 4.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ((View) parent).getElevation();
            }
            u6.g_2 drawableState = shapeDrawable.q;
            // Stores the sum and calls y() only when it changed, so repeated calls with an
            // unchanged hierarchy do no work.
            if (drawableState.l != parentElevation) {
                drawableState.l = parentElevation;
                shapeDrawable.y();
            }
        }
    }

    public static String escapeBytes(com.google.android.gms.internal.measurement.x4_2 bytes) {
        // The byte count is only the starting capacity; each escape adds one to three characters,
        // and the builder grows past it.
        StringBuilder sb = new StringBuilder(bytes.d());
        for (int i = 0; i < bytes.d(); i++) {
            byte value = bytes.a(i);
            // Double quote (34), apostrophe (39) and backslash (92) are checked first, and each
            // gets a backslash before it.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                if (value < 32 || value > 126) {
                                    // Non-printable bytes become a three-digit octal escape
                                    sb.append('\\');
                                    // The byte is signed, so a high byte is negative and passes
                                    // value < 32. Masking the top digit with 3 keeps it to 0-3, so
                                    // -1 gives \377 and 27 gives \033 (0, 3, 3).
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                } else {
                                    sb.append((char) value);
                                }
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
