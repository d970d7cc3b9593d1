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

import d2.HashUtil;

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
 * kind selects how hashCode and toString behave. Only kind 7 differs from Object's defaults.
 */
public abstract class CompatHelper {
    public final int kind;

    public CompatHelper(int i) {
        this.kind = i;
    }

    public static void addHandler(d.b0_2 itemData, k1.u0_2 requestParams, pb.l_2 task, int i) {
        // Bit 0 of i drops requestParams, so the callback is registered through b instead of a.
        if ((i & 1) != 0) {
            requestParams = null;
        }
        BackCallback backCallback = new BackCallback(task, 2, false);
        if (requestParams != null) {
            itemData.a(requestParams, backCallback);
        } else {
            itemData.b(backCallback);
        }
    }

    public static void appendValue(StringBuilder sb, Object obj, pb.l_2 task) throws IOException {
        // A given task takes precedence, and its result must be a CharSequence.
        if (task != null) {
            sb.append((CharSequence) task.h(obj));
            return;
        }
        // A null obj takes the CharSequence path, which StringBuilder writes as "null". A
        // Character is written as a single char.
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

    public static final void addPoolingContainerListener(View view) {
        // Walks the view and all of its descendants.
        yb.h_2 descendants = new yb.h_2();
        q0.q0_2 treeIterator = new q0.q0_2(view, descendants);
        // The iterator and the sequence refer to each other, so both links are set before hasNext
        // is first called.
        treeIterator.s = descendants;
        descendants.s = treeIterator;
        while (descendants.hasNext()) {
            View child = (View) descendants.next();
            v0.a_2 listenerHolder = (v0.a_2) child.getTag(R.id.pooling_container_listener_holder_tag);
            // Each view in the tree gets a holder under the pooling-container tag, created on
            // first visit and reused afterwards.
            if (listenerHolder == null) {
                listenerHolder = new v0.a_2();
                child.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
            }
            ArrayList arrayList = listenerHolder.a;
            int lastIndex = cb.l_2.l(arrayList);
            if (-1 < lastIndex) {
                throw HashUtil.indexOutOfBounds(arrayList, lastIndex);
            }
        }
    }

    public static int checkPermissionCompat(Context context, String str) {
        if (str != null) {
            // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so the notification
            // setting decides: 0 (granted) when enabled, -1 (denied) otherwise.
            return (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) ? context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) : new s_2(context).b.areNotificationsEnabled() ? 0 : -1;
        }
        // A null permission goes to BindingErrors.fail. 0 is returned only if that call returns.
        BindingErrors.fail("permission must be non-null");
        return 0;
    }

    /**
     * Copying first means later changes to list do not show through the returned view.
     */
    public static List unmodifiableCopy(List list) {
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(list));
        return unmodifiableList;
    }

    public static ColorStateList loadColorStateList(Context context, int i2) {
        ColorStateList tuner;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        i_2 cacheKey = new i_2(resources, theme);
        // k_2.c guards the shared WeakHashMap. The lock is released before inflating, so XML
        // parsing runs outside it.
        synchronized (k_2.c) {
            SparseArray sparseArray = (SparseArray) k_2.b.get(cacheKey);
            tuner = null;
            if (sparseArray != null && sparseArray.size() > 0) {
                h0.h_2 cacheEntry = (h0.h_2) sparseArray.get(i2);
                if (cacheEntry != null) {
                    // A cached list is used only if both the configuration and the theme hash
                    // match. A null theme is stored as hash 0, and a stale entry is removed.
                    if (cacheEntry.b.equals(resources.getConfiguration()) && ((theme == null && cacheEntry.c == 0) || (theme != null && cacheEntry.c == theme.hashCode()))) {
                        tuner = cacheEntry.a;
                    } else {
                        sparseArray.remove(i2);
                    }
                }
            }
        }
        if (tuner == null) {
            ThreadLocal threadLocal = k_2.a;
            // One TypedValue is reused per thread instead of allocating one on each call.
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            // Passing true resolves references, so the type checked below is that of the final
            // value.
            resources.getValue(i2, typedValue, true);
            // Color values are left to the framework; other resources are inflated as XML.
            if (typedValue.type < 28 || typedValue.type > 31) {
                XmlResourceParser xml = resources.getXml(i2);
                try {
                    tuner = c_2.a(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (tuner != null) {
                synchronized (k_2.c) {
                    WeakHashMap weakHashMap = k_2.b;
                    SparseArray sparseArray2 = (SparseArray) weakHashMap.get(cacheKey);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray();
                        weakHashMap.put(cacheKey, sparseArray2);
                    }
                    sparseArray2.append(i2, new h0.h_2(tuner, cacheKey.a.getConfiguration(), theme));
                }
            } else {
                // Only inflated lists are cached. Framework-loaded ones are fetched again on every
                // call.
                tuner = resources.getColorStateList(i2, theme);
            }
        }
        return tuner;
    }

    public static String getDynamicReceiverPermission(Context context) {
        String applicationId = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Tries the package name first, then from API 29 the op package name. A result of 0 from
        // k5.a_2.c accepts the name.
        if (k5.a_2.c(context, applicationId) == 0) {
            return applicationId;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            String opPackageName = context.getOpPackageName();
            applicationId = opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (k5.a_2.c(context, applicationId) == 0) {
                return applicationId;
            }
        }
        // With neither permission available, the message names the last permission tried.
        PremiumBillingHelper.throwRuntime(HashUtil.concat("Permission ", applicationId, " is required by your application to receive broadcasts, please add it to your manifest"));
        return null;
    }

    public static n2.k_2 readTableSchema(q2.a_2 connection, String str) {
        Map columns;
        q2.c_2 columnStatement = connection.C("PRAGMA table_info(`" + str + "`)");
        try {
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
                    // Any non-zero notnull means true. pk is the column's position in the primary
                    // key, 0 when it is not part of it.
                    boolean z = columnStatement.getLong(notNullIndex) != 0;
                    int i2 = (int) columnStatement.getLong(primaryKeyIndex);
                    // A SQL NULL default stays null instead of being read as text.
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
        // Each statement is closed through android.support.v4.media.a_2.e, with the throwable on
        // failure and null on success.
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
            // The statement is reset after w5_2.m reads from it, so the loop below starts again
            // from the first row.
            foreignKeyStatement.reset();
            db.j foreignKeyBuilder = new db.j();
            while (foreignKeyStatement.y()) {
                // Only the first row of each foreign key describes the key itself.
                if (foreignKeyStatement.getLong(seqIndex) == 0) {
                    int i4 = (int) foreignKeyStatement.getLong(idIndex);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    // Keeps the mappings whose key id matches this row. r goes to the first list
                    // and s to the second in the same order, so columns pair by position.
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
            // If index_list lacks any of these columns, indices stays null rather than empty.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                db.j indexBuilder = new db.j();
                while (indexStatement.y()) {
                    // Only origin "c" indexes, the ones made by CREATE INDEX, are collected. Those
                    // SQLite makes for UNIQUE or PRIMARY KEY constraints are skipped.
                    if ("c".equals(indexStatement.i(originIndex))) {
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
        return new n2.k_2(str, columns, foreignKeys, indices);
    }

    public static ByteBuffer readBuffer(FileChannel fileChannel, BufferSpec bufferSpec) throws IOException {
        // The size is cast to int, so it must fit in one. Contents are read as big-endian.
        ByteBuffer buffer = ByteBuffer.allocateDirect((int) bufferSpec.size);
        buffer.order(ByteOrder.BIG_ENDIAN);
        fileChannel.read(buffer);
        // Position returns to 0 for reading. The limit stays at the capacity even if the single
        // read fills fewer bytes.
        buffer.position(0);
        return buffer;
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // Flag 2 is RECEIVER_EXPORTED and 4 is RECEIVER_NOT_EXPORTED. Exactly one of them must be
        // set.
        int exportedFlag = flags & 2;
        if (exportedFlag == 0 && (flags & 4) == 0) {
            q0.g_2.g("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        }
        if (exportedFlag != 0 && (flags & 4) != 0) {
            q0.g_2.g("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and newer the flags go through the g0.a_2 helpers. The older calls below take
        // no flags.
        if (sdkInt >= 33) {
            return g0.a_2.f(context, receiver, filter, permission, flags);
        }
        if (sdkInt >= 26) {
            return g0.a_2.e(context, receiver, filter, permission, flags);
        }
        // Not-exported receivers are guarded by the app's own permission on older releases.
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(receiver, filter, getDynamicReceiverPermission(context), null);
        }
        return context.registerReceiver(receiver, filter, permission, null);
    }

    public static void populateActionMenu(LayoutInflater layoutInflater, LinearLayout linearLayout, Object obj, List items, kotlin.jvm.functions.Function0 clickHandler) {
        // Existing rows are cleared, so each call replaces the menu rather than appending to it.
        linearLayout.removeAllViews();
        int onSurfaceColor = h4_2.k(linearLayout, R.attr.appColorOnSurface);
        int onSurfaceVariantColor = h4_2.k(linearLayout, R.attr.appColorOnSurfaceVariant);
        int errorColor = h4_2.k(linearLayout, R.attr.appColorError);
        ArrayList visibleEntries = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // Hidden entries get no row at all. Disabled ones still get a row, drawn at half
            // opacity.
            if (((ActionMenuItem) item).visible) {
                visibleEntries.add(item);
            }
        }
        int size = visibleEntries.size();
        int i = 0;
        while (i < size) {
            ActionMenuItem actionMenuEntry = (ActionMenuItem) visibleEntries.get(i);
            i++;
            View view = layoutInflater.inflate(R.layout.item_action_menu_entry, linearLayout, false);
            LinearLayout rowView = (LinearLayout) view;
            // i3 tracks the id being looked up, so the failure message names the view that was
            // missing.
            int i3 = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) x_2.f(view, R.id.icon);
            if (appCompatImageView != null) {
                i3 = R.id.title;
                TextView textView = (TextView) x_2.f(view, R.id.title);
                if (textView != null) {
                    i3 = R.id.trailingText;
                    TextView textView2 = (TextView) x_2.f(view, R.id.trailingText);
                    if (textView2 != null) {
                        int i4 = actionMenuEntry.iconRes;
                        boolean enabled = actionMenuEntry.enabled;
                        appCompatImageView.setImageResource(i4);
                        textView.setText(actionMenuEntry.title);
                        textView.setTextColor(actionMenuEntry.destructive ? errorColor : onSurfaceColor);
                        CharSequence charSequence = actionMenuEntry.trailingText;
                        // Blank trailing text counts as absent, and its view is GONE (8) rather
                        // than shown empty.
                        if (charSequence == null || zb.m_2.G(charSequence)) {
                            charSequence = null;
                        }
                        textView2.setText(charSequence == null ? "" : charSequence);
                        textView2.setTextColor(onSurfaceVariantColor);
                        textView2.setVisibility(charSequence != null ? 0 : 8);
                        rowView.setEnabled(enabled);
                        rowView.setAlpha(enabled ? 1.0f : 0.5f);
                        rowView.setOnClickListener(new ActionMenuClickListener(clickHandler, actionMenuEntry, obj));
                        linearLayout.addView(rowView);
                        continue;
                    }
                }
            }
            // A missing child view stops the loop, and rows already added stay in place.
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            break;
        }
    }

    public static final void bindFolderItem(IconRowViewHolder iconRowViewHolder, FolderInfo folderInfo) {
        iconRowViewHolder.getIcon().setImageResource(R.drawable.ic_folder);
        TextView title = iconRowViewHolder.getTitle();
        String str = folderInfo.folderName;
        // A blank folder name falls back to the path.
        if (zb.m_2.G(str)) {
            str = folderInfo.folderPath;
        }
        title.setText(str);
        TextView subtitle = iconRowViewHolder.getSubtitle();
        int i2 = folderInfo.songCount;
        // Negative song counts are clamped to 0 before the plural form is chosen, e.g. -3 is shown
        // as 0.
        int i3 = i2 >= 0 ? i2 : 0;
        String quantityString = iconRowViewHolder.getRoot().getResources().getQuantityString(R.plurals.song_quantity, i3, Integer.valueOf(i3));
        subtitle.setText(quantityString);
    }

    public static void validateCollections(Map map, List list, List list2, String str, boolean z) {
        // Each key must be non-blank, unchanged by zb.m_2.Y, and equal to its metadata's mediaId.
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str2 = (String) entry.getKey();
                MediaMetadata mediaMetadata = (MediaMetadata) entry.getValue();
                if (zb.m_2.G(str2) || !str2.equals(zb.m_2.Y(str2).toString()) || !str2.equals(mediaMetadata.mediaId)) {
                    q0.g_2.g("Failed requirement.");
                    return;
                }
            }
        }
        // list and list2 must each match the map's size and, through cb.k_2.h0, its key set.
        if (list.size() != map.size() || !cb.k_2.h0(list).equals(map.keySet())) {
            q0.g_2.g("Failed requirement.");
            return;
        }
        if (list2.size() != map.size() || !cb.k_2.h0(list2).equals(map.keySet())) {
            q0.g_2.g("Failed requirement.");
            return;
        }
        // Unless z is set, both lists must also be in the same order.
        if (!z && !list.equals(list2)) {
            q0.g_2.g("Failed requirement.");
            return;
        }
        // str must be null for an empty map and a key of the map otherwise. Every check stops at
        // its first q0.g_2.g report.
        if (map.isEmpty()) {
            if (str != null) {
                q0.g_2.g("Failed requirement.");
                return;
            }
        } else if (!map.containsKey(str)) {
            q0.g_2.g("Failed requirement.");
            return;
        }
    }

    // Maps a zero-based ordinal to its one-based constant, defaulting to the first.
    public static int toEnumValueSix(int i) {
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
        // Kind 7 hashes its class-name string, so all kind-7 instances of one class share a hash.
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
                return qb.u_2.a(getClass()).c();
            default:
                return super.toString();
        }
    }
}
