/*
 * Gives a set of library callbacks one shared object, target, and each callback casts it to the
 * one type that callback needs. The callbacks cover menu selection, breadcrumb events, pager
 * paging, RecyclerView child bounds, coordinator insets, profile install results, task completion,
 * migration registration and JSON encoding. Only registerHandler writes target. Every other method
 * reads it, so an instance has to be built or registered with the target its callbacks expect. A
 * mismatched target fails with a ClassCastException at the first cast.
 */
package app.main;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.ViewCommand;
import app.async.PendingCall;
import app.breadcrumb.BreadcrumbSource;
import app.checks.NullSafeEquals;
import app.collection.CollectionItem;
import app.coordinator.CoordinatorParams;
import app.crashlog.BreadcrumbSink;
import app.crashlog.CrashLogger;
import app.crashlog.LogTask;
import app.db.SchemaMigration;
import app.eventlog.EventReceiver;
import app.fragments.FragmentHostEntry;
import app.fragments.MenuProviderEntry;
import app.functions.Task;
import app.futures.Completer;
import app.futures.FutureResolver;
import app.hash.HashUtil;
import app.json.JsonConfig;
import json.JsonEncoder;
import app.media.MediaParts;
import app.mediasession.SessionConnector;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.playback.PlaybackHost;
import app.position.PositionSample;
import app.position.SeekAnchor;
import app.profile.InstallCallback;
import app.provider.ValueProvider;
import app.recycler.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerLayoutParams;
import kotlin.Result.Failure;
import app.stepping.StepCallback;
import app.steps.StepReceiver;
import app.tasks.CompletionListener;
import app.tasks.TaskResult;
import app.text.StringUtils;
import app.util.CollectionUtils;
import app.viewcompat.InsetsListener;
import app.viewcompat.ViewCompatRegistry;
import app.viewcompat.WindowInsetsImpl;
import app.viewcompat.WindowInsetsState;
import app.widget.ItemClickHandler;
import app.widget.MenuModeListener;
import app.widget.ToolbarItemClickListener;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library code that R8 merged into PlayerCallbackAdapter: callbacks of appcompat menus, Crashlytics
 * breadcrumbs, ProfileInstaller, ViewPager2 accessibility, RecyclerView bounds checks,
 * CoordinatorLayout insets, Room migrations, Firebase JSON encoding, gms task completion. No app
 * code hands these to a library, so this file stays out of the build (see README);
 * PlayerCallbackAdapter keeps the app's part.
 */
public final class LibraryCallbackAdapter implements FutureResolver, InsetsListener, StepCallback, ValueProvider,
        ViewCommand, BoundsCallback, CompletionListener, MenuCallback, ItemClickHandler,
        BreadcrumbSource, EventReceiver, InstallCallback {

    /**
     * Left null until set. In that state, onEvent returns early and any casting method that then
     * dereferences it throws a NullPointerException.
     */
    public Object target;

    /**
     * Returns false when the ActionMenuView has no handler. Otherwise the menu providers of the
     * handler's Toolbar are asked in list order, and the first that returns true handles the item.
     * Only when none does is the toolbar's listener asked, which gives false if there is no
     * listener.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ItemClickHandler handler = ((ActionMenuView) this.target).O;
        if (handler == null) {
            return false;
        }
        Toolbar toolbar = (Toolbar) ((PlayerCallbackAdapter) handler).target;
        // The CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed during
        // selection are not seen in this pass.
        Iterator it = ((CopyOnWriteArrayList) toolbar.V.r).iterator();
        boolean handled;
        while (true) {
            if (!it.hasNext()) {
                ToolbarItemClickListener listener = toolbar.a0;
                handled = listener != null ? listener.onMenuItemClick(menuItem) : false;
                break;
            }
            if (((MenuProviderEntry) it.next()).provider.handleSelection()) {
                handled = true;
                break;
            }
        }
        return handled;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // A null listener makes the mode change a no-op.
        MenuModeListener listener = ((ActionMenuView) this.target).J;
        if (listener != null) {
            listener.onMenuModeChange(menu);
        }
    }

    @Override
    public void registerHandler(BreadcrumbSink sink) {
        // This is what onEvent later reads. Events sent before this call are dropped.
        this.target = sink;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public boolean call(View view) {
        ViewPager2 pager = (ViewPager2) view;
        CollectionItem collectionItem = (CollectionItem) this.target;
        // Reads the position from the view passed in but moves the pager held by the target. For
        // example, current item 4 gives n = 5.
        int n = pager.getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) collectionItem.viewPager;
        // When the G flag is clear nothing moves, yet the method still reports the command as
        // handled by returning true.
        if (viewPager2.G) {
            viewPager2.d(n, true);
        }
        return true;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        return ((Task) this.target).apply(completer);
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager) this.target;
        // For example, width 1080 with right padding 24 gives an end of 1056.
        return manager.width - manager.getPaddingRight();
    }

    @Override
    public void onStep(int value) {
        ((StepReceiver) this.target).onStep(value);
    }

    @Override
    public void onStepsEnd() {
        ((StepReceiver) this.target).onStepsEnd();
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // The left margin is subtracted so the child's start includes its margin. For example, a
        // decorated left of 40 with margin 8 gives 32.
        return RecyclerView.LayoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public Object getBinding() {
        MediaParts parts = (MediaParts) this.target;
        // Each call builds a new connector from the target's current player and session.
        return new SessionConnector((PlaybackHost) parts.player,
                (android.support.v4.media.session.t_2) parts.session);
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        // Codes outside the listed ones, 9 for example, leave the message empty, yet it is still
        // logged and the code is still passed on.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are failures and carry their cause in data.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // data is cast to Throwable only on this path, so for codes 6 to 8 it must be a
            // Throwable or null.
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public void onComplete(TaskResult result) {
        Exception exception = result.getException();
        // The exception is checked first, so a failed task resumes with a Failure even if it is
        // also marked canceled.
        if (exception == null) {
            boolean should_reset = result.canceled;
            PendingCall task = (PendingCall) this.target;
            if (should_reset) {
                // Cancellation ends the pending call without resuming it with any value.
                task.cancel(null);
                return;
            }

            task.resume(result.getResult());
            return;
        }

        ((PendingCall) this.target).resume(new Failure(exception));
    }

    @Override
    public int getParentStart() {
        // Together with getParentEnd, this bounds the area between the left and right padding.
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Adds the right margin, mirroring getChildStart. For example, a decorated right of 200
        // with margin 8 gives 208.
        return RecyclerView.LayoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * Records a Firebase Analytics event to the breadcrumb system.
     *
     * @param name The name type of the event.
     * @param params The bundled parameters of the event.
     */
    @Override
    public void onEvent(String name, Bundle params) {
        BreadcrumbSink receiver = (BreadcrumbSink) this.target;
        // Null until registerHandler ran, and the event is then dropped without logging.
        if (receiver == null) {
            return;
        }
        try {
            String json = "$A$:" + bundleToJson(name, params);
            CrashLogger logger = receiver.logger;
            // The timestamp is relative to the logger's start. For example, a start of 1000 ms and
            // now of 1500 ms gives 500.
            long elapsedTime = System.currentTimeMillis() - logger.startTime;
            // The breadcrumb is handed to the logger's common worker together with its relative
            // time and the prefixed JSON.
            logger.workers.common.submit(new LogTask(logger, elapsedTime, json, 0));
        } catch (JSONException e) {
            // Only serialization failures are caught here. The event is then lost, with a warning.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        WindowInsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets skip all work, including the layout request.
        if (!Objects.equals(coordinatorLayout.C, insets)) {
            coordinatorLayout.C = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.D = hasTopInset;
            // The layout can skip drawing only when there is neither a top inset nor a background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap views = ViewCompatRegistry.views;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null) {
                        if (impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Runs on every change, whether or not the insets were consumed.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as they arrived. Nothing here consumes them.
        return insets;
    }

    public void executeOnHost() {
        ((FragmentHostEntry) this.target).manager.execute();
    }

    public void serialize(SchemaMigration migration) {
        // The target maps key 1 to a TreeMap, which is created and stored on first use.
        Object obj = ((LinkedHashMap) this.target).get(1);
        if (obj == null) {
            obj = new TreeMap();
            ((LinkedHashMap) this.target).put(1, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        // Key 2 is fixed, so every call writes the same slot. A second registration logs a warning
        // and replaces the first.
        if (treeMap.containsKey(2)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(2) + " with " + migration);
        }
        treeMap.put(2, migration);
    }

    public String serializeToString(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) this.target;
            JsonEncoder jsonWriter = new JsonEncoder(writer, config.objectEncoders, config.valueEncoders,
                    config.defaultEncoder, config.ignoreNullValues);
            // The stream state is checked after the value is written and before the flush.
            jsonWriter.writeAny(obj);
            jsonWriter.checkOpen();
            jsonWriter.writer.flush();
        } catch (IOException ex) {
            // Whatever was written so far is returned.
        }
        return writer.toString();
    }

    /**
     * Converts an Analytics event to a JSON representation for storage as a breadcrumb.
     *
     * @param name The name type of the event.
     * @param parameters The bundled parameters of the event.
     * @return String of a json object.
     * @throws JSONException if params are invalid.
     */
    public static String bundleToJson(String name, Bundle parameters) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        // Every bundle value is copied under its own key. A null bundle throws a
        // NullPointerException at keySet.
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            jsonParams.put(key, value);
        }
        // The result has the shape {"name": name, "parameters": {...}}.
        object.put("name", name);
        object.put("parameters", jsonParams);
        return object.toString();
    }

    public static void ensureEmpty(List list) {
        // An empty list returns normally. Any element makes the first pass throw the exception
        // that HashUtil.toException builds from the iterator.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            throw HashUtil.toException(iterator);
        }
    }
}
