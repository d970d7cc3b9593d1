package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.PremiumBillingHelper;

import app.coroutines.BackCallback;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;

import f0.s_2;

import app.db.model.FolderInfo;

import h0.c_2;
import h0.i_2;
import h0.k_2;

import i2.BindingErrors;

import app.library2.IconRowViewHolder;
import app.library2.o0_2;
import app.library2.w5_2;
import app.library2.x_2;

import id.BufferSpec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ka.ActionMenuClickListener;
import app.action.ActionMenuItem;

import app.media.MediaMetadata;

/**
 * Library code that R8 merged into CompatHelper (kotlin text append, poolingcontainer, ResourcesCompat
 * color state lists, Room table info, ProfileInstaller buffers, an enum lookup, kind 7's
 * hashCode/toString). No app code calls it, so this file stays out of the build (see README);
 * CompatHelper keeps the app's part.
 */
public abstract class LibraryCompatHelper {
    /**
     * Read only by hashCode and toString, where 7 is the one value that changes anything.
     */
    public final int kind;

    public LibraryCompatHelper(int i) {
        this.kind = i;
    }

    /**
     * Appends obj by the first rule that fits: a non-null task's result for obj cast to
     * CharSequence, then obj itself when null or a CharSequence, then a Character as one char,
     * else obj.toString().
     */
    public static void appendValue(StringBuilder sb, Object obj, pb.l_2 task) throws IOException {
        if (task != null) {
            sb.append((CharSequence) task.h(obj));
            return;
        }
        // A null obj goes through append((CharSequence) null), which appends the four characters
        // null, so nothing here throws on null.
        if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
            return;
        }
        if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * Nothing is ever added to a holder here; the method only releases whatever listeners each
     * view's holder already contains.
     */
    public static final void addPoolingContainerListener(View view) {
        // Walks the view and all of its descendants.
        yb.h_2 descendants = new yb.h_2();
        q0.q0_2 treeIterator = new q0.q0_2(view, descendants);
        treeIterator.s = descendants;
        descendants.s = treeIterator;
        while (descendants.hasNext()) {
            View child = (View) descendants.next();
            v0.a_2 listenerHolder = (v0.a_2) child.getTag(R.id.pooling_container_listener_holder_tag);
            // A view seen for the first time gets an empty holder stored under the tag, so its
            // loop runs zero times now and later calls find the same holder.
            if (listenerHolder == null) {
                listenerHolder = new v0.a_2();
                child.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
            }
            ArrayList arrayList = listenerHolder.a;
            int lastIndex = cb.l_2.l(arrayList);
            // Listeners are released last-added first.
            for (; -1 < lastIndex; lastIndex--) {
                ((androidx.customview.poolingcontainer.PoolingContainerListener) arrayList.get(lastIndex)).onRelease();
            }
        }
    }

    /**
     * Returns the list for resource i2 by trying three sources in turn: the cache, then inflating
     * the resource's XML and caching it, then Resources.getColorStateList with the theme.
     */
    public static ColorStateList loadColorStateList(Context context, int i2) {
        ColorStateList tuner;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        i_2 cacheKey = new i_2(resources, theme);
        // The lookup and any eviction take the same lock as the write below, so a read never sees
        // a half-added entry.
        synchronized (k_2.c) {
            SparseArray sparseArray = (SparseArray) k_2.b.get(cacheKey);
            tuner = null;
            if (sparseArray != null && sparseArray.size() > 0) {
                h0.h_2 cacheEntry = (h0.h_2) sparseArray.get(i2);
                if (cacheEntry != null) {
                    // An entry is reused only while the configuration still equals the current one
                    // and the theme hash matches, with 0 taken to mean no theme; otherwise it is
                    // removed so the next call refills it.
                    if (cacheEntry.b.equals(resources.getConfiguration()) && ((theme == null && cacheEntry.c == 0) || (theme != null && cacheEntry.c == theme.hashCode()))) {
                        tuner = cacheEntry.a;
                    } else {
                        sparseArray.remove(i2);
                    }
                }
            }
        }
        if (tuner == null) {
            // One TypedValue per thread is reused and overwritten by each getValue call, so it
            // must not be kept past this method.
            ThreadLocal threadLocal = k_2.a;
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            resources.getValue(i2, typedValue, true);
            // Color values are left to the framework; other resources are inflated as XML.
            if (typedValue.type < 28 || typedValue.type > 31) {
                XmlResourceParser xml = resources.getXml(i2);
                try {
                    tuner = c_2.a(resources, xml, theme);
                } catch (Exception e) {
                    // A parse failure only logs and leaves tuner null, so the framework path below
                    // still supplies a result.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            // Only lists inflated from XML are cached; colour values and framework fallbacks are
            // fetched again on every call.
            if (tuner != null) {
                synchronized (k_2.c) {
                    WeakHashMap weakHashMap = k_2.b;
                    SparseArray sparseArray2 = (SparseArray) weakHashMap.get(cacheKey);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray();
                        weakHashMap.put(cacheKey, sparseArray2);
                    }
                    // The entry records the configuration and theme current at write time, which
                    // the reuse check above compares against later.
                    sparseArray2.append(i2, new h0.h_2(tuner, cacheKey.a.getConfiguration(), theme));
                }
            } else {
                tuner = resources.getColorStateList(i2, theme);
            }
        }
        return tuner;
    }

    /**
     * Runs table_info, foreign_key_list and index_list in that order, each statement finished
     * before the next is prepared, and combines them into one description of table str.
     */
    public static n2.k_2 readTableSchema(q2.a_2 connection, String str) {
        Map columns;
        q2.c_2 columnStatement = connection.C("PRAGMA table_info(`" + str + "`)");
        try {
            // The do-while below needs a row already stepped to, so a result with no rows, as for
            // an absent table, takes the else branch.
            if (columnStatement.y()) {
                int nameIndex = o0_2.e(columnStatement, "name");
                int typeIndex = o0_2.e(columnStatement, "type");
                int notNullIndex = o0_2.e(columnStatement, "notnull");
                int primaryKeyIndex = o0_2.e(columnStatement, "pk");
                int defaultValueIndex = o0_2.e(columnStatement, "dflt_value");
                db.g_2 columnBuilder = new db.g_2();
                do {
                    String string = columnStatement.i(nameIndex);
                    String string2 = columnStatement.i(typeIndex);
                    // Any non-zero notnull counts as true; pk is the column's 1-based place in the
                    // primary key, or 0 when it is not part of it.
                    boolean z = columnStatement.getLong(notNullIndex) != 0;
                    int i2 = (int) columnStatement.getLong(primaryKeyIndex);
                    // A NULL default is kept as null rather than read as a string.
                    String string3 = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.i(defaultValueIndex);
                    columnBuilder.put(string, new n2.h_2(string, string2, z, i2, string3, 2));
                } while (columnStatement.y());
                columns = columnBuilder.b();
            } else {
                columns = cb.u_2.p;
            }
        } catch (Throwable th) {
            android.support.v4.media.a_2.e(columnStatement, th);
            throw th;
        }
        android.support.v4.media.a_2.e(columnStatement, null);

        db.j foreignKeys;
        q2.c_2 foreignKeyStatement = connection.C("PRAGMA foreign_key_list(`" + str + "`)");
        try {
            int idIndex = o0_2.e(foreignKeyStatement, "id");
            int seqIndex = o0_2.e(foreignKeyStatement, "seq");
            int tableIndex = o0_2.e(foreignKeyStatement, "table");
            int onDeleteIndex = o0_2.e(foreignKeyStatement, "on_delete");
            int onUpdateIndex = o0_2.e(foreignKeyStatement, "on_update");
            Iterable columnMappings = w5_2.m(foreignKeyStatement);
            // The statement is reset after w5_2.m has it, so the loop below steps from the first
            // row again.
            foreignKeyStatement.reset();
            db.j foreignKeyBuilder = new db.j();
            while (foreignKeyStatement.y()) {
                // Only the first row of each foreign key describes the key itself.
                if (foreignKeyStatement.getLong(seqIndex) == 0) {
                    int i4 = (int) foreignKeyStatement.getLong(idIndex);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    // For a key with id 2, only mappings whose p is 2 are kept; their r and s go
                    // into two lists at the same positions, so entry k of each list comes from the
                    // same mapping.
                    for (Object obj : columnMappings) {
                        if (((n2.g_2) obj).p == i4) {
                            arrayList3.add(obj);
                        }
                    }
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        n2.g_2 columnMapping = (n2.g_2) it2.next();
                        arrayList.add(columnMapping.r);
                        arrayList2.add(columnMapping.s);
                    }
                    foreignKeyBuilder.add(new n2.i_2(foreignKeyStatement.i(tableIndex), foreignKeyStatement.i(onDeleteIndex), foreignKeyStatement.i(onUpdateIndex), arrayList, arrayList2));
                }
            }
            foreignKeys = h4_2.e(foreignKeyBuilder);
        } catch (Throwable th) {
            android.support.v4.media.a_2.e(foreignKeyStatement, th);
            throw th;
        }
        android.support.v4.media.a_2.e(foreignKeyStatement, null);

        db.j indices = null;
        q2.c_2 indexStatement = connection.C("PRAGMA index_list(`" + str + "`)");
        try {
            int nameIndex = o0_2.e(indexStatement, "name");
            int originIndex = o0_2.e(indexStatement, "origin");
            int uniqueIndex = o0_2.e(indexStatement, "unique");
            // When any of the three lookups returns -1 the index step is skipped and indices stays
            // null.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                db.j indexBuilder = new db.j();
                while (indexStatement.y()) {
                    // Only origin c rows, indexes made by CREATE INDEX, are read; those SQLite
                    // creates for UNIQUE or PRIMARY KEY constraints are skipped.
                    if ("c".equals(indexStatement.i(originIndex))) {
                        // Only a unique value of exactly 1 is passed as true.
                        n2.j index = w5_2.n(connection, indexStatement.i(nameIndex), indexStatement.getLong(uniqueIndex) == 1);
                        if (index == null) {
                            // An unreadable index leaves the whole index set unknown.
                            indexBuilder = null;
                            break;
                        }
                        indexBuilder.add(index);
                    }
                }
                if (indexBuilder != null) {
                    indices = h4_2.e(indexBuilder);
                }
            }
        } catch (Throwable th) {
            android.support.v4.media.a_2.e(indexStatement, th);
            throw th;
        }
        android.support.v4.media.a_2.e(indexStatement, null);
        // Of the three parts, only indices can be null here.
        return new n2.k_2(str, columns, foreignKeys, indices);
    }

    /**
     * Allocates bufferSpec.size bytes, with the long narrowed to int, reads once from the
     * channel's current position, then rewinds to 0 so callers read from the start.
     */
    public static ByteBuffer readBuffer(FileChannel fileChannel, BufferSpec bufferSpec) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocateDirect((int) bufferSpec.size);
        buffer.order(ByteOrder.BIG_ENDIAN);
        fileChannel.read(buffer);
        buffer.position(0);
        return buffer;
    }

    // Maps a zero-based ordinal to its one-based constant, defaulting to the first.
    public static int toEnumValueSix(int i) {
        // For i = 2 the loop stops at value 3, whose ordinal is 2; any i outside 0 to 5, negatives
        // included, falls through to 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int value = values[i2];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == i) {
                return value;
            }
        }
        return 1;
    }

    @Override
    public int hashCode() {
        // Kind 7 hashes its toString text, so two kind-7 objects of the same class hash alike;
        // other kinds keep identity hashing.
        switch (this.kind) {
            case 7:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // The text depends only on getClass(), never on a field, which is what lets
                // hashCode above rely on it.
                return qb.u_2.a(getClass()).c();
            default:
                return super.toString();
        }
    }
}
