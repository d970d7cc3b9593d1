/*
 * Reads fields from a length-prefixed parcel format, dispatches key events through an activity,
 * dialog or other window callback, and hosts three helpers: an integer hash mix, a table-watching
 * query flow and a lazily built class loader. Field readers take the int header already read by
 * the caller. They get the field size from it, then read the value and move the parcel position to
 * the field's end. readObjectHeader gives the end position of an object for checkOverread once all
 * its fields are read. Reflection lookups and the loader thread are cached in the static fields,
 * so each is resolved once per process.
 */
package app.parcel;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.k0_2;
import app.background.BackgroundStyle;
import app.background.ImageWithFallback;
import app.lang.Failure;
import app.lang.Outcome;
import app.lang.Pair2;
import app.lang.UnitValue;
import app.coroutines.ChildCacheKey;
import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.background.AppBackgroundView;
import app.flow.BlockFlow;
import app.flow.ContentLoader;
import kotlinx.coroutines.flow.Flow;
import app.ui.binding.ThemePreviewBinding;
import app.artwork.ArtworkLoaderFactory2;
import app.library2.LabelProvider;
import app.library2.OnlineCoverSearchFactory;
import app.datastore.SnapshotSource;
import app.datastore.Database;
import app.datastore.TableRegistry;
import app.host.HashBuilder;
import androidx.fragment.app.Fragment;
import app.view.ArtistActionMenuSheet;
import app.view.KeyEventComponent;
import app.view.ViewSupport;
import app.collections.CollectionOps;
import app.collections.CollectionUtils;
import app.text.StringUtils;
import app.futures.CancellationFuture;
import app.futures.CompleterFuture;
import app.futures.FutureCompleter;
import app.support.CommonOps;
import app.support.CompletionBridge;
import app.safeparcel.ParcelParseException;
import app.query.Result;
import app.functions.Task;
import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Library code R8 merged into ParcelReader: Play services' SafeParcelReader field readers and dynamite class
 * loader, androidx core's KeyEventDispatcher, Room's query flow, a hash smear and a ListenableFuture
 * adapter. No app code calls it; kept out of the build (README).
 */
public abstract class ParcelReaderLibraryCode {
    /**
     * A zero size marks an absent field and gives null without reading. Otherwise, after the
     * creator reads, the position is set to start plus size, so the next field is read from the
     * right place however many bytes the creator used. Example: start 100, size 12 gives position
     * 112.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int headerSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + headerSize);
        return createTypedArray;
    }

    /**
     * Same size handling as readTypedArray, building an ArrayList instead of an array.
     */
    public static ArrayList readTypedList(Parcel parcel, int i, Parcelable.Creator creator) {
        int headerSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (headerSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + headerSize);
        return createTypedArrayList;
    }

    /**
     * Context class loader of the loader thread, set by getDynamiteClassLoader; while null, the
     * next call tries again.
     */
    public static ClassLoader classLoader = null;
    /**
     * The checked flags make the reflective lookups run at most once, even when they fail and the
     * Field or Method stays null.
     */
    public static boolean keyListenerChecked = false;
    public static Field keyListenerField = null;
    public static boolean menuKeyChecked = false;
    public static Method menuKeyMethod = null;
    /**
     * Thread whose context class loader getDynamiteClassLoader returns; found by name or started
     * on first use.
     */
    public static Thread loaderThread = null;

    /**
     * Throws when the size read from the header differs from the size the value type needs.
     * Example: size 8 for an int gives "Expected size 4 got 8 (0x8)".
     */
    public static void checkSize(Parcel parcel, int i, int i2) {
        int i3 = i - i2;
        if (i3 != 0) {
            String hexString = Integer.toHexString(i);
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 64);
            sb.append("Expected size ");
            sb.append(i2);
            sb.append(" got ");
            sb.append(i);
            throw new ParcelParseException(CommonOps.concat(sb, " (0x", hexString, ")"), parcel);
        }
    }

    /**
     * Takes the end position returned by readObjectHeader. Any other position throws, whether the
     * reader stopped short of the end or went past it.
     */
    public static void checkOverread(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        if (dataPosition != i) {
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 26);
            sb.append("Overread allowed size end=");
            sb.append(i);
            throw new ParcelParseException(sb.toString(), parcel);
        }
    }

    /**
     * Moves past an unwanted field by its header size without reading it.
     */
    public static void skipField(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize);
    }

    // The size sits in the upper 16 bits of the header; when they are all set, the size follows as an int.
    public static int readHeaderSize(Parcel parcel, int i) {
        // (char) keeps the shifted upper bits as an unsigned 16-bit size. Example: header
        // 0x00080003 gives size 8. A header with upper bits 0xFFFF instead reads the next int as
        // the size.
        return ((-65536) & i) != -65536 ? (char) (i >> 16) : parcel.readInt();
    }

    /**
     * Used by the fixed-size readers, which fail on a wrong size before reading anything.
     */
    public static void readAndCheckSize(Parcel parcel, int i, int i2) {
        checkSize(parcel, readHeaderSize(parcel, i), i2);
    }

    /**
     * An int field must be exactly 4 bytes.
     */
    public static int readInt(Parcel parcel, int i) {
        readAndCheckSize(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * A long field must be exactly 8 bytes.
     */
    public static long readLong(Parcel parcel, int i) {
        readAndCheckSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * Stored as an int field; any nonzero value is true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        int readInt = readInt(parcel, i);
        return readInt != 0;
    }

    /**
     * The readers below follow readTypedArray: null on zero size, then the position is set to
     * start plus size.
     */
    public static IBinder readBinder(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readStrongBinder;
    }

    public static Bundle readBundle(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readBundle;
    }

    public static String readString(Parcel parcel, int i) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readString;
    }

    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readHeaderSize = readHeaderSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return parcelable;
    }

    /**
     * Reads the header int itself, unlike the field readers, and returns the absolute end position
     * of the object.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readHeaderSize = readHeaderSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        // The lower 16 bits of the header carry the object marker.
        if ((65535 & readInt) != 20293) {
            String valueOf = String.valueOf(Integer.toHexString(readInt));
            throw new ParcelParseException(valueOf.length() != 0 ? "Expected object header. Got 0x".concat(valueOf) : new String("Expected object header. Got 0x"), parcel);
        }
        // The end below the start catches an int overflow from a huge size; an end past dataSize
        // means the size runs beyond the parcel.
        int i = readHeaderSize + dataPosition;
        if (i < dataPosition || i > parcel.dataSize()) {
            StringBuilder sb = new StringBuilder(String.valueOf(dataPosition).length() + 32 + String.valueOf(i).length());
            sb.append("Size read is invalid start=");
            sb.append(dataPosition);
            sb.append(" end=");
            sb.append(i);
            throw new ParcelParseException(sb.toString(), parcel);
        }
        return i;
    }

    /**
     * Returns false when component is null. On API 28 and up, the component's own
     * superDispatchKeyEvent handles it. Otherwise an Activity goes through its action bar menu
     * hook, window, unhandled-key listeners and then KeyEvent.dispatch. A Dialog goes through its
     * key listener first, and other callbacks try the view's unhandled-key listeners before the
     * component.
     */
    public static boolean dispatchKeyEventCompat(KeyEventComponent component, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (component != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(keyEvent);
            } else if (callback instanceof Activity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window window = activity.getWindow();
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                        // Looked up once by reflection; when the action bar class has no such
                        // method, menuKeyMethod stays null and the hook is skipped.
                        if (!menuKeyChecked) {
                            try {
                                menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException unused) {
                            }
                            menuKeyChecked = true;
                        }
                        Method method = menuKeyMethod;
                        // Stays false when the method is missing, the call throws or returns null,
                        // so the event goes on to the window.
                        boolean z = false;
                        if (method != null) {
                            try {
                                Object invoke = method.invoke(actionBar, keyEvent);
                                if (invoke != null) {
                                    z = ((Boolean) invoke).booleanValue();
                                }
                            } catch (IllegalAccessException | InvocationTargetException unused2) {
                            }
                        }
                        if (z) {
                            return true;
                        }
                    }
                }
                // The window gets the event before the unhandled-key listeners, which see only
                // what the window did not handle.
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true;
                }
                return ViewSupport.dispatchUnhandledKeyEvent(window.getDecorView(), keyEvent) ? true : keyEvent.dispatch(activity, window.getDecorView() != null ? window.getDecorView().getKeyDispatcherState() : null, activity);
            } else if (!(callback instanceof Dialog)) {
                return (view != null && ViewSupport.dispatchUnhandledKeyEvent(view, keyEvent)) || component.superDispatchKeyEvent(keyEvent);
            } else {
                Dialog dialog = (Dialog) callback;
                // The dialog's key listener is held in a private field, read by reflection once;
                // any failure leaves the listener null and dispatch goes on to the window.
                if (!keyListenerChecked) {
                    try {
                        Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                        keyListenerField = declaredField;
                        declaredField.setAccessible(true);
                    } catch (NoSuchFieldException unused3) {
                    }
                    keyListenerChecked = true;
                }
                Field field = keyListenerField;
                DialogInterface.OnKeyListener onKeyListener = null;
                if (field != null) {
                    try {
                        onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException unused4) {
                    }
                }
                if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    return true;
                }
                Window window2 = dialog.getWindow();
                if (window2.superDispatchKeyEvent(keyEvent)) {
                    return true;
                }
                return ViewSupport.dispatchUnhandledKeyEvent(window2.getDecorView(), keyEvent) ? true : keyEvent.dispatch(dialog, window2.getDecorView() != null ? window2.getDecorView().getKeyDispatcherState() : null, dialog);
            }
        }
        return false;
    }

    /**
     * Always false on API 28 and up. Below that, a per-view manager kept in a view tag stores a
     * weak reference to the last event, so the same event seen a second time returns false. A key
     * captured for this event's code makes it return true.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap weakHashMap = ViewSupport.weakViews;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList viewsWithListeners = ArtistActionMenuSheet.viewsWithListeners;
        ArtistActionMenuSheet artistActionMenuSheet2 = (ArtistActionMenuSheet) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (artistActionMenuSheet2 == null) {
            artistActionMenuSheet2 = new ArtistActionMenuSheet();
            artistActionMenuSheet2.listenerViews = null;
            artistActionMenuSheet2.capturedKeys = null;
            artistActionMenuSheet2.lastEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, artistActionMenuSheet2);
        }
        Reference weakReference = artistActionMenuSheet2.lastEvent;
        if (weakReference != null && weakReference.get() == keyEvent) {
            return false;
        }
        artistActionMenuSheet2.lastEvent = new WeakReference<>(keyEvent);
        if (artistActionMenuSheet2.capturedKeys == null) {
            artistActionMenuSheet2.capturedKeys = new SparseArray<>();
        }
        SparseArray sparseArray = artistActionMenuSheet2.capturedKeys;
        Reference reference = null;
        // For an event whose action is 1, the captured entry for the key is taken and removed, so
        // it is used only once.
        if (keyEvent.getAction() == 1) {
            int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
            if (indexOfKey >= 0) {
                reference = (WeakReference) sparseArray.valueAt(indexOfKey);
                sparseArray.removeAt(indexOfKey);
            }
        }
        // Otherwise the captured entry stays in place and is only read.
        if (reference == null) {
            reference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
        }
        if (reference == null) {
            return false;
        }
        View view3 = (View) reference.get();
        if (view3 != null && view3.isAttachedToWindow()) {
            ArrayList arrayList = (ArrayList) view3.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int last = arrayList.size() - 1;
                if (last >= 0) {
                    throw CommonOps.failureAt(arrayList, last);
                }
            }
        }
        return true;
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again. Int overflow wraps, so every input maps
     * to some int, and low bits take part in high bits.
     */
    public static int smearHash(int i) {
        return Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907;
    }

    /**
     * Copies the table names, then the tracker's registry resolves them to names and ids. The
     * resulting flow is buffered and wrapped in a Result with the database, the flag and the task
     * to run on each emission.
     */
    public static final Result createQueryFlow(Database database, boolean z, String[] strArr, Task task) {
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        SnapshotSource invalidationTracker = database.getSnapshotSource();
        TableRegistry registry = invalidationTracker.registry;
        Pair2 pair = registry.resolveTables(copyOf);
        String[] names = (String[]) pair.first;
        int[] ids = (int[]) pair.second;
        k0_2 task_coroutine = new k0_2(registry, ids, names, null, 7);
        Flow dataStoreAccess = ContentLoader.withBuffer(new BlockFlow(task_coroutine), -1);
        return new Result(dataStoreAccess, database, z, task);
    }

    /**
     * Synchronized, so concurrent callers share one lookup. If no loader is found, classLoader
     * stays null and a later call retries the whole search.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (classLoader == null) {
            Thread thread = loaderThread;
            ClassLoader classLoader2 = null;
            if (thread == null) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    // The lock on Void.class serializes the search for the named thread group and
                    // thread, so only one is created.
                    synchronized (Void.class) {
                        ThreadGroup threadGroup2 = null;
                        try {
                            ThreadGroup[] threadGroupArr = new ThreadGroup[threadGroup.activeGroupCount()];
                            threadGroup.enumerate(threadGroupArr);
                            int i = 0;
                            while (true) {
                                if (i >= threadGroupArr.length) {
                                    break;
                                } else if ("dynamiteLoader".equals(threadGroupArr[i].getName())) {
                                    threadGroup2 = threadGroupArr[i];
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            if (threadGroup2 == null) {
                                threadGroup2 = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            Thread[] threadArr = new Thread[threadGroup2.activeCount()];
                            threadGroup2.enumerate(threadArr);
                            int i2 = 0;
                            while (true) {
                                if (i2 >= threadArr.length) {
                                    break;
                                } else if ("GmsDynamite".equals(threadArr[i2].getName())) {
                                    thread = threadArr[i2];
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            if (thread == null) {
                                thread = new DynamiteLoaderThread(threadGroup2, "GmsDynamite");
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            String message = e.getMessage();
                            StringBuilder sb = new StringBuilder(String.valueOf(message).length() + 39);
                            sb.append("Failed to enumerate thread/threadgroup ");
                            sb.append(message);
                            Log.w("DynamiteLoaderV2CL", sb.toString());
                        }
                    }
                }
                // Cached even when the search failed and thread is null, so the next call searches
                // again.
                loaderThread = thread;
            }
            if (thread != null) {
                // The context class loader is read under the thread's own lock. A
                // SecurityException is logged and leaves the result null.
                synchronized (thread) {
                    try {
                        classLoader2 = loaderThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        String message2 = e2.getMessage();
                        StringBuilder sb2 = new StringBuilder(String.valueOf(message2).length() + 41);
                        sb2.append("Failed to get thread context classloader ");
                        sb2.append(message2);
                        Log.w("DynamiteLoaderV2CL", sb2.toString());
                    }
                }
            }
            classLoader = classLoader2;
        }
        return classLoader;
    }

    /**
     * Links a completer and a future both ways, then registers a completion callback on the job so
     * the job's outcome completes the future. If registration throws, the future fails with that
     * exception instead. The completer's tag changes only after registration succeeds.
     */
    public static CompleterFuture toListenableFuture(ChildCacheKey childCacheKey) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new CancellationFuture();
        CompleterFuture jVar = new CompleterFuture(completer);
        completer.future = jVar;
        completer.tag = CommonOps.class;
        try {
            childCacheKey.invokeOnCompletion(new CompletionBridge(completer, childCacheKey));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            jVar.delegate.setException(e);
        }
        return jVar;
    }
}
