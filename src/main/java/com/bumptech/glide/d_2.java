/*
 * Static helpers for channels, Parcels, Bundles, artwork seeds and song filtering. a picks a
 * coroutine channel implementation from a capacity constant and an overflow policy. d packs
 * key-value pairs into a Bundle by runtime type, and g, h and j read required or explicitly null
 * values back out. m, n and o turn database rows into the seeds that c_2.i and c_2.j turn into
 * artwork requests; l loads a collection's artwork model into an ImageView through Glide, and k
 * decides from an ignore snapshot and duration and size floors whether a scanned song is ignored,
 * filtered or normal.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;

import app.artwork.AlbumArtworkSeed;
import app.artwork.CoverSmallConfig;
import app.artwork.SongArtworkSeed;
import app.collection.ArtworkCollection;
import app.collection.CollectionItem2;
import app.collection.PlaylistCollection;
import androidx.core.content.ContextCompat;
import app.billing.PremiumBillingHelper;
import app.coroutines3.IgnoreRuleSnapshot;
import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.db.model.SongState;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.os.BundleCompat;
import kotlin.Pair;
import com.bumptech.glide.request.BaseRequestOptions;
import text.StringUtils;

import com.pelnotra.arcmusic.R;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

import errors.BindingErrors;


import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public abstract class d_2 {
    /**
     * Maps the kotlinx capacity constants to channel types: -2 is BUFFERED, -1 CONFLATED, 0
     * RENDEZVOUS and Integer.MAX_VALUE UNLIMITED; anything else is a fixed buffer size. A buffered
     * channel is used only with SUSPEND, and any other policy needs the conflated implementation
     * that drops elements. Example: (10, 0, DROP_OLDEST) gives a ConflatedBufferedChannel of 10.
     */
    public static Channel a(int capacity, int flags, BufferOverflow onBufferOverflow) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        // When bit 2 of flags is set, the passed policy is ignored and SUSPEND is used.
        if ((flags & 2) != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                // Unlimited capacity never overflows, so the policy is not consulted for
                // Integer.MAX_VALUE.
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == suspend) {
                            return new BufferedChannel(capacity, null);
                        }
                        return new ConflatedBufferedChannel(capacity, onBufferOverflow, null);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE, null);
                }
                if (onBufferOverflow == suspend) {
                    return new BufferedChannel(0, null);
                }
                // A rendezvous channel cannot drop anything, so a dropping policy turns it into a
                // one-slot conflated channel.
                return new ConflatedBufferedChannel(1, onBufferOverflow, null);
            } else if (onBufferOverflow == suspend) {
                // CONFLATED with the default policy means one slot that keeps only the newest
                // value.
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            } else {
                // Conflated capacity is incompatible with any policy other than SUSPEND; this
                // combination is rejected.
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
        } else if (onBufferOverflow == suspend) {
            Channel.Factory factory = Channel.Factory;
            factory.getClass();
            // BUFFERED with SUSPEND uses the library's default capacity rather than a fixed
            // number.
            return new BufferedChannel(factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), null);
        } else {
            return new ConflatedBufferedChannel(1, onBufferOverflow, null);
        }
    }

    /**
     * Reads a nullable Parcelable written with a leading int marker: 0 means null, and any other
     * value means an object follows. The writer must write that marker first, or the Parcel
     * position is wrong for every later field.
     */
    public static Object b(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static final Uri c(String str) {
        String trimmed = StringUtils.trim(str).toString();
        Uri parse = Uri.parse(trimmed);
        parse.getClass();
        if (parse.getScheme() == null) {
            parse = Uri.fromFile(new File(trimmed));
            parse.getClass();
        }
        return parse;
    }

    /**
     * Builds a Bundle from key-value pairs, choosing the typed put by the value's runtime class.
     * The test order matters: Bundle and CharSequence are checked before Parcelable, and
     * Parcelable before Serializable, so a value that matches more than one type takes the first
     * branch. A null value is stored as a null String.
     */
    public static final Bundle d(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else {
                // Object arrays are chosen by their declared component type, not their contents.
                // String[] is tested before CharSequence[], and an array of other Serializable
                // elements is stored as a single Serializable.
                if (value instanceof Object[]) {
                    Class componentType = value.getClass().getComponentType();
                    componentType.getClass();
                    if (Parcelable.class.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                        continue;
                    }
                    if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, (String[]) value);
                        continue;
                    }
                    if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, (CharSequence[]) value);
                        continue;
                    }
                    if (Serializable.class.isAssignableFrom(componentType)) {
                        bundle.putSerializable(key, (Serializable) value);
                        continue;
                    }
                    // Unsupported element types are reported through BindingErrors.failWithKey
                    // with the type name and key; the method returns null if that call returns.
                    BindingErrors.failWithKey("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key, 34);
                } else {
                    if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                        continue;
                    }
                    if (value instanceof IBinder) {
                        bundle.putBinder(key, (IBinder) value);
                        continue;
                    }
                    if (value instanceof Size) {
                        bundle.putSize(key, (Size) value);
                        continue;
                    }
                    if (value instanceof SizeF) {
                        bundle.putSizeF(key, (SizeF) value);
                        continue;
                    }
                    BindingErrors.failWithKey("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, 34);
                }
                // Reached only after an unsupported type was reported, so a partly filled Bundle
                // is never returned.
                return null;
            }
        }
        return bundle;
    }

    /**
     * Creates a ViewModel through its no-argument constructor, which must exist and be public. A
     * missing constructor, abstract class or access failure is passed to
     * PremiumBillingHelper.throwRuntimeWithCause with the class named. A non-public constructor
     * throws a RuntimeException directly. An exception thrown inside the constructor is not caught
     * here and leaves through the outer catch.
     */
    public static ViewModel e(Class cls) {
        try {
            Constructor declaredConstructor;
            String str = "Cannot create an instance of ";
            try {
                declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException th) {
                PremiumBillingHelper.throwRuntimeWithCause(str, cls, th);
                return null;
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException(str + cls);
            }
            try {
                Object newInstance = declaredConstructor.newInstance(new Object[0]);
                newInstance.getClass();
                return (ViewModel) newInstance;
            } catch (InstantiationException th) {
                PremiumBillingHelper.throwRuntimeWithCause(str, cls, th);
                return null;
            } catch (IllegalAccessException th) {
                PremiumBillingHelper.throwRuntimeWithCause(str, cls, th);
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Shows a collection's artwork in the ImageView. A null item cancels any pending Glide load
     * for the view before showing the default stack drawable, so a late result cannot overwrite
     * it. Artwork collections load their ArtworkRequest and playlists load their model. The same
     * default drawable is the placeholder and the error image.
     */
    public static final void l(Fragment musicCollectionDetailFragment, CollectionItem2 collectionItem, ImageView imageView) {
        Object model;
        if (collectionItem == null) {
            RequestManager requestManager = Glide.with(musicCollectionDetailFragment);
            requestManager.getClass();
            requestManager.clear(imageView);
            imageView.setImageResource(R.drawable.dr_music_stack_default);
            return;
        }
        if (collectionItem instanceof ArtworkCollection) {
            model = ((ArtworkCollection) collectionItem).request;
        } else {
            if (!(collectionItem instanceof PlaylistCollection)) {
                PremiumBillingHelper.throwInternalError();
                return;
            }
            model = ((PlaylistCollection) collectionItem).model;
        }
        RequestBuilder requestBuilder = Glide.with(musicCollectionDetailFragment).load(model);
        requestBuilder.getClass();
        BaseRequestOptions options = requestBuilder.apply(CoverSmallConfig.options);
        options.getClass();
        ((RequestBuilder) ((RequestBuilder) options.placeholder(R.drawable.dr_music_stack_default)).error(R.drawable.dr_music_stack_default)).into(imageView);
    }

    /**
     * Reads a required int. Two lookups with different defaults tell a missing key (both defaults
     * come back) from a stored Integer.MIN_VALUE (the second lookup also returns MIN_VALUE). A
     * missing key goes to e_2.t with the key, and never returns a value.
     */
    public static final int g(String str, Bundle bundle) {
        int value = bundle.getInt(str, Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE && bundle.getInt(str, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            e_2.t(str);
            throw null;
        }
        return value;
    }

    /**
     * Reads a required list of Bundles, using the typed lookup on API 34 and up. A missing list
     * goes to e_2.t instead of returning null.
     */
    public static final ArrayList h(String str, Bundle bundle) {
        Class cls = Bundle.class;
        cls.getClass();
        ArrayList list;
        if (Build.VERSION.SDK_INT >= 34) {
            list = BundleCompat.getParcelableArrayList(bundle, str, cls);
        } else {
            list = bundle.getParcelableArrayList(str);
        }
        if (list == null) {
            e_2.t(str);
            throw null;
        }
        return list;
    }

    /**
     * Argument order must match AlbumArtworkSeed: entity id, custom artwork path, first song path
     * and size, then MediaStore album id, which c_2.i uses in that priority.
     */
    public static final AlbumArtworkSeed m(AlbumSummary albumSummary) {
        albumSummary.getClass();
        AlbumEntity album = albumSummary.album;
        return new AlbumArtworkSeed(album.id, album.artworkPath, albumSummary.firstSongPath, albumSummary.firstSongSize, albumSummary.mediaStoreAlbumId);
    }

    /**
     * Audio read access uses READ_MEDIA_AUDIO from API 33 and READ_EXTERNAL_STORAGE before that; a
     * result of 0 means granted.
     */
    public static final boolean i(Context context) {
        String permission;
        if (Build.VERSION.SDK_INT >= 33) {
            permission = "android.permission.READ_MEDIA_AUDIO";
        } else {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Copies the song plus its album's artwork path, the two inputs c_2.j needs.
     */
    public static final SongArtworkSeed n(SongArtworkItem songArtworkItem) {
        songArtworkItem.getClass();
        return o(songArtworkItem.song, songArtworkItem.albumArtworkPath);
    }

    /**
     * str is the album's artwork path and becomes the seed's last field, ranked after the song's
     * own custom artwork in c_2.j.
     */
    public static final SongArtworkSeed o(SongEntity songEntity, String str) {
        songEntity.getClass();
        return new SongArtworkSeed(songEntity.id, songEntity.mediaStoreId, songEntity.path, songEntity.size, songEntity.albumId, songEntity.albumEntityId, songEntity.customArtworkPath, str);
    }

    /**
     * True only when the key exists and holds null; a missing key gives false, so this tells an
     * explicit null apart from an absent value.
     */
    public static final boolean j(String str, Bundle bundle) {
        str.getClass();
        return bundle.containsKey(str) && bundle.get(str) == null;
    }

    /**
     * Classifies a scanned song. A match in the ignore snapshot wins over everything else.
     * Otherwise the song is FILTERED when it is shorter than minDuration or smaller than minSize,
     * and a floor of 0 turns that check off. Example: minDuration 30000 with duration 12000 gives
     * FILTERED. The same instance is returned when the state is unchanged and missingCount is
     * already 0; otherwise SongEntity.copy builds a new entity with the new state.
     */
    public static SongEntity k(SongEntity songEntity, IgnoreRuleSnapshot ignoreRuleSnapshot, long minDuration, long minSize) {
        songEntity.getClass();
        ignoreRuleSnapshot.getClass();
        SongState state;
        if (ignoreRuleSnapshot.isIgnored(songEntity.path, songEntity.folderPath)) {
            state = SongState.IGNORED;
        } else {
            boolean tooShort = minDuration > 0L && songEntity.duration < minDuration;
            boolean tooSmall = minSize > 0L && songEntity.size < minSize;
            if (!tooShort && !tooSmall) {
                state = SongState.NORMAL;
            } else {
                state = SongState.FILTERED;
            }
        }
        if (songEntity.state == state && songEntity.missingCount == 0) {
            return songEntity;
        }
        return SongEntity.copy(songEntity, 0L, null, 0L, null, 0L, null, 0L, null, null, null, null, null, null, 0, state, false, false,
                218103807);
    }

    /**
     * Loads the drawable through AppCompatResources rather than the plain Resources lookup.
     */
    public static Drawable f(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    /**
     * Erasure makes the cast to T a no-op, so any throwable, checked or not, is rethrown without
     * being declared; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
