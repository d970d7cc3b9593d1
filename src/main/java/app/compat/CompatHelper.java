/*
 * Collects static Android compatibility and view-binding helpers on an abstract base whose only
 * state is the final kind integer set by the constructor. Receiver registration picks a code path
 * by SDK level: registerReceiverCompat checks the exported flags first and, for not-exported
 * receivers without a permission below API 33, asks getDynamicReceiverPermission, which throws
 * when neither candidate permission is granted. The row and folder binders fill inflated views
 * from model objects, and checkQueue checks a media map against two key orderings and a current
 * key, stopping at the first problem it reports through Logger.g.
 */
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

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;


import app.coroutines.BackCallback;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;

import d2.HashUtil;


import app.db.model.FolderInfo;


import i2.BindingErrors;

import app.library2.IconRowViewHolder;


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
import actions.ActionItem;

import app.media.MediaMetadata;

/**
 * Static helpers of the app; kind tells the merged instances apart. The library code R8 merged in
 * here is kept apart (README, library code kept out of the build).
 */
public abstract class CompatHelper {
    public final int kind;

    public CompatHelper(int i) {
        this.kind = i;
    }

    /**
     * Bit 0 of i drops the lifecycle owner, so i = 1 registers the callback on the dispatcher
     * alone, while i = 0 with an owner ties the callback to that owner's lifecycle through
     * addCallback(owner, callback).
     */
    public static void addHandler(OnBackPressedDispatcher itemData, LifecycleOwner requestParams, Function1 task, int i) {
        if ((i & 1) != 0) {
            requestParams = null;
        }
        BackCallback backCallback = new BackCallback(task, 2, false);
        if (requestParams != null) {
            itemData.addCallback(requestParams, backCallback);
        } else {
            itemData.addCallback(backCallback);
        }
    }

    /**
     * Returns 0 for granted and -1 for denied, as PackageManager does. Below API 33,
     * POST_NOTIFICATIONS is answered by whether notifications are enabled for the app; any other
     * permission, or any permission on API 33 and later, is checked for this process's pid and
     * uid.
     */
    public static int checkPermissionCompat(Context context, String str) {
        if (str != null) {
            return (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) ? context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) : NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1;
        }
        // A null permission is reported through BindingErrors.fail; the 0 after it is returned
        // only if that call returns.
        BindingErrors.fail("permission must be non-null");
        return 0;
    }

    /**
     * Copying into a new ArrayList first means later changes to the caller's list do not show
     * through the unmodifiable view.
     */
    public static List immutableCopy(List list) {
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(list));
        return unmodifiableList;
    }

    /**
     * Tries two candidate permission names in order: the application context's package name plus
     * the suffix, then on API 29 and later the op package name plus the suffix. For package "a.b"
     * the first candidate is "a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION". When no candidate is
     * granted it throws, naming the last one tried.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String applicationId = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (PermissionChecker.checkSelfPermission(context, applicationId) == 0) {
            return applicationId;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            String opPackageName = context.getOpPackageName();
            applicationId = opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (PermissionChecker.checkSelfPermission(context, applicationId) == 0) {
                return applicationId;
            }
        }
        throw new RuntimeException(HashUtil.concat("Permission ", applicationId, " is required by your application to receive broadcasts, please add it to your manifest"));
    }

    /**
     * Flag bit 2 means exported and bit 4 means not exported, and exactly one must be set. For
     * example, flags = 6 sets both and flags = 0 sets neither, so each logs and returns null
     * without registering. Otherwise it returns whatever registerReceiver returns.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        int exportedFlag = flags & 2;
        if (exportedFlag == 0 && (flags & 4) == 0) {
            app.util.Logger.g("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        }
        if (exportedFlag != 0 && (flags & 4) != 0) {
            app.util.Logger.g("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 the platform applies the exported flags itself, so the caller's permission
        // and flags pass straight through.
        if (sdkInt >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        // On API 26 to 32 the flags overload exists, but a not-exported receiver with no
        // permission gets the dynamic permission, which can throw.
        if (sdkInt >= 26) {
            if ((flags & 4) != 0 && permission == null) {
                permission = getDynamicReceiverPermission(context);
            }
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        // Not-exported receivers are guarded by the app's own permission on older releases.
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(receiver, filter, getDynamicReceiverPermission(context), null);
        }
        // Below API 26 the flags are dropped, so an exported receiver is registered with the
        // caller's permission, which may be null.
        return context.registerReceiver(receiver, filter, permission, null);
    }

    /**
     * Clears the container, then adds one inflated row for each item whose visible flag is set,
     * keeping the list's order. obj and clickHandler are handed unchanged to every row's
     * ActionMenuClickListener together with that row's item.
     */
    public static void populateActionMenu(LayoutInflater layoutInflater, LinearLayout linearLayout, Object obj, List items, kotlin.jvm.functions.Function0 clickHandler) {
        linearLayout.removeAllViews();
        int onSurfaceColor = h4_2.k(linearLayout, R.attr.appColorOnSurface);
        int onSurfaceVariantColor = h4_2.k(linearLayout, R.attr.appColorOnSurfaceVariant);
        int errorColor = h4_2.k(linearLayout, R.attr.appColorError);
        // Visible items are collected first so the row loop runs only over them.
        ArrayList visibleEntries = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (((ActionItem) item).visible) {
                visibleEntries.add(item);
            }
        }
        int size = visibleEntries.size();
        int i = 0;
        while (i < size) {
            ActionItem actionMenuEntry = (ActionItem) visibleEntries.get(i);
            i++;
            View view = layoutInflater.inflate(R.layout.item_action_menu_entry, linearLayout, false);
            LinearLayout rowView = (LinearLayout) view;
            // i3 holds the id being looked up, so a failure message names the view that was
            // missing: icon, then title, then trailingText.
            int i3 = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (appCompatImageView != null) {
                i3 = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    i3 = R.id.trailingText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.trailingText);
                    if (textView2 != null) {
                        int i4 = actionMenuEntry.iconRes;
                        boolean enabled = actionMenuEntry.enabled;
                        appCompatImageView.setImageResource(i4);
                        textView.setText(actionMenuEntry.labelRes);
                        textView.setTextColor(actionMenuEntry.destructive ? errorColor : onSurfaceColor);
                        CharSequence charSequence = actionMenuEntry.trailingText;
                        // Trailing text that is null or rejected by zb.m_2.G is treated as absent.
                        if (charSequence == null || zb.m_2.G(charSequence)) {
                            charSequence = null;
                        }
                        textView2.setText(charSequence == null ? "" : charSequence);
                        textView2.setTextColor(onSurfaceVariantColor);
                        // Visibility 0 shows the trailing text and 8 (GONE) hides it, so an absent
                        // trailing text takes up no space in the row.
                        textView2.setVisibility(charSequence != null ? 0 : 8);
                        rowView.setEnabled(enabled);
                        // A disabled row is still added and still gets its listener; it is only
                        // marked disabled and drawn at half opacity.
                        rowView.setAlpha(enabled ? 1.0f : 0.5f);
                        rowView.setOnClickListener(new ActionMenuClickListener(clickHandler, actionMenuEntry, obj));
                        linearLayout.addView(rowView);
                        continue;
                    }
                }
            }
            // Reached only when one of the three lookups returned null; the break then stops the
            // loop, so rows after the broken one are not added.
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            break;
        }
    }

    /**
     * Uses folderPath as the title when zb.m_2.G rejects folderName. A negative songCount is
     * clamped to 0 before the plural lookup, so -3 shows the quantity string for 0 songs.
     */
    public static final void bindFolderItem(IconRowViewHolder iconRowViewHolder, FolderInfo folderInfo) {
        iconRowViewHolder.getIcon().setImageResource(R.drawable.ic_folder);
        TextView title = iconRowViewHolder.getTitle();
        String str = folderInfo.folderName;
        if (zb.m_2.G(str)) {
            str = folderInfo.folderPath;
        }
        title.setText(str);
        TextView subtitle = iconRowViewHolder.getSubtitle();
        int i2 = folderInfo.songCount;
        int i3 = i2 >= 0 ? i2 : 0;
        String quantityString = iconRowViewHolder.getRoot().getResources().getQuantityString(R.plurals.song_quantity, i3, Integer.valueOf(i3));
        subtitle.setText(quantityString);
    }

    /**
     * Map keys must be non-rejected ids equal to their zb.m_2.Y form and to their metadata's
     * mediaId. list and list2 must each hold exactly those keys, and when z is false they must be
     * in the same order.
     */
    public static void checkQueue(Map map, List list, List list2, String str, boolean z) {
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str2 = (String) entry.getKey();
                MediaMetadata mediaMetadata = (MediaMetadata) entry.getValue();
                // Any single bad entry fails the whole check, including a key whose MediaMetadata
                // carries a different mediaId.
                if (zb.m_2.G(str2) || !str2.equals(zb.m_2.Y(str2).toString()) || !str2.equals(mediaMetadata.mediaId)) {
                    app.util.Logger.g("Failed requirement.");
                    return;
                }
            }
        }
        // list and list2 must each match the map's size and, through toSet, its key set.
        if (list.size() != map.size() || !kotlin.collections.CollectionsKt.toSet(list).equals(map.keySet())) {
            app.util.Logger.g("Failed requirement.");
            return;
        }
        // Matching size together with matching sets rules out duplicates: list2 = [a, a] against
        // keys {a, b} has size 2, but toSet gives {a}, so it fails.
        if (list2.size() != map.size() || !kotlin.collections.CollectionsKt.toSet(list2).equals(map.keySet())) {
            app.util.Logger.g("Failed requirement.");
            return;
        }
        // With z true the two lists need only hold the same keys, so [a, b] and [b, a] pass; with
        // z false that pair fails.
        if (!z && !list.equals(list2)) {
            app.util.Logger.g("Failed requirement.");
            return;
        }
        // str must be null for an empty map and a key of the map otherwise. Every check stops at
        // its first Logger.g report.
        if (map.isEmpty()) {
            if (str != null) {
                app.util.Logger.g("Failed requirement.");
                return;
            }
        } else if (!map.containsKey(str)) {
            app.util.Logger.g("Failed requirement.");
            return;
        }
    }

}
