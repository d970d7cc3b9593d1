/*
 * Turns an audio Uri into a file path string, or null when no path can be found. resolvePath first
 * maps named path prefixes such as /external/ or /files_path/ onto device storage or app
 * directories, and accepts the result only if that file exists. Otherwise it branches on the
 * scheme: file uris return their path, and content uris are dispatched by authority. Document ids
 * from the downloads, external-storage and media document providers are parsed here, a few
 * provider authorities are mapped by fixed path rules, and all other content goes to queryHelper.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;

public final class UriPathResolver {
    /**
     * Download content roots, tried in this order when a downloads document id is numeric; the
     * first one that yields a path wins.
     */
    public static final List SUPPORTED_DOWNLOAD_URIS;
    public final Context appContext;
    public final app.billing.PremiumBillingHelper cacheHelper;
    public final app.content.ContentQuerier queryHelper;
    public final MediaSourceResolver metadataLoader;

    static {
        SUPPORTED_DOWNLOAD_URIS = CollectionsKt.listOf(new String[]{"content://downloads/public_downloads", "content://downloads/all_downloads", "content://downloads/my_downloads"});
    }

    /**
     * Both queryHelper and appContext are built from the application context, so resolvePath never
     * holds the context that was passed in.
     */
    public UriPathResolver(Context context) {
        Context applicationContext = (Context) Objects.requireNonNull(context.getApplicationContext());
        app.content.ContentQuerier querier = new app.content.ContentQuerier(applicationContext, 2);
        app.billing.PremiumBillingHelper billingHelper = new app.billing.PremiumBillingHelper(24);
        MediaSourceResolver resolver = MediaSourceResolver.Companion.getLocalResolver();
        this.queryHelper = querier;
        this.cacheHelper = billingHelper;
        this.metadataLoader = resolver;
        Context ownContext = (Context) context.getApplicationContext();
        ownContext.getClass();
        this.appContext = ownContext;
    }

    /**
     * Static entry point that takes the resolver explicitly. Prefix mapping runs before any scheme
     * check, so even a content uri whose path starts with a known prefix can resolve to a local
     * file.
     */
    public static final String resolvePath(UriPathResolver resolver, Uri u) {
        Context appContext = resolver.appContext;
        String remains = u.getPath();
        String path = null;
        if (remains != null) {
            // Both prefixes map onto the external storage root and are tried in order; if one
            // prefix's mapped file is missing, the loop tries the next one.
            List schemes = CollectionsKt.listOf(new String[]{"/external/", "/external_path/"});
            Iterator iter = schemes.iterator();
            while (true) {
                if (!iter.hasNext()) {
                    break;
                }
                String prefix = (String) iter.next();
                // Matching is case-sensitive because ignoreCase is false.
                if (StringsKt.startsWith(remains, prefix, false)) {
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                    root.getClass();
                    // Because the path starts with the prefix, replaceFirst swaps that leading
                    // prefix for a slash: /external/Music/a.mp3 under a root of
                    // /storage/emulated/0 becomes /storage/emulated/0/Music/a.mp3.
                    String suffix = StringsKt.replaceFirst(remains, prefix, "/", false);
                    File maybe = new File(new File(root, suffix).getPath());
                    if (maybe.exists()) {
                        path = maybe.getAbsolutePath();
                        break;
                    }
                }
            }
            // Reached only when neither external prefix produced an existing file. Each branch
            // swaps its prefix for a slash under the matching app directory, and an unknown prefix
            // yields null.
            if (path == null) {
                if (StringsKt.startsWith(remains, "/files_path/", false)) {
                    File filesDir = appContext.getFilesDir();
                    filesDir.getClass();
                    remains = new File(filesDir.getAbsolutePath(), StringsKt.replaceFirst(remains, "/files_path/", "/", false)).getPath();
                } else if (StringsKt.startsWith(remains, "/cache_path/", false)) {
                    File cacheDir = appContext.getCacheDir();
                    cacheDir.getClass();
                    remains = new File(cacheDir.getAbsolutePath(), StringsKt.replaceFirst(remains, "/cache_path/", "/", false)).getPath();
                } else if (StringsKt.startsWith(remains, "/external_files_path/", false)) {
                    // getExternalFilesDir can return null when shared storage is unavailable, and
                    // then this uri resolves to null.
                    File externalFilesDir = appContext.getExternalFilesDir(null);
                    if (externalFilesDir == null) {
                        remains = null;
                    } else {
                        String rootPath = externalFilesDir.getAbsolutePath();
                        remains = rootPath == null
                                    ? null
                                    : rootPath + StringsKt.replaceFirst(remains, "/external_files_path/", "/", false);
                    }
                } else if (StringsKt.startsWith(remains, "/external_cache_path/", false)) {
                    File externalCacheDir = appContext.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        remains = null;
                    } else {
                        String rootPath = externalCacheDir.getAbsolutePath();
                        remains = rootPath == null
                                    ? null
                                    : rootPath + StringsKt.replaceFirst(remains, "/external_cache_path/", "/", false);
                    }
                } else {
                    remains = null;
                }

                // A mapped path is kept only if the file exists, so a stale uri falls through to
                // the scheme checks below.
                if (remains == null || !(new File(remains)).exists()) {
                    remains = null;
                }
                path = remains;
            }
        }

        if (path != null) {
            return path;
        }
        // The scheme is lowercased with Locale.ROOT, so FILE and Content also match; a uri without
        // a scheme ends with null.
        String scheme2 = u.getScheme();
        if (scheme2 != null) {
            scheme2 = scheme2.toLowerCase(Locale.ROOT);
            scheme2.getClass();
        }

        if (Intrinsics.areEqual(scheme2, "file")) {
            // A file uri returns its raw path without any existence check.
            return u.getPath();
        } else if (Intrinsics.areEqual(scheme2, "content")) {
            app.content.ContentQuerier queryHelper = resolver.queryHelper;
            app.billing.PremiumBillingHelper cacheHelper = resolver.cacheHelper;
            cacheHelper.getClass();

            Context context = appContext;
            context.getClass();

            // Document uris are routed by authority. Each switch case confirms the authority with
            // equals after the hash match, and a failed match or an unknown authority falls
            // through to the generic query below.
            if (DocumentsContract.isDocumentUri(appContext, u)) {
                String authority = u.getAuthority();
                if (authority != null) {
                    switch (authority.hashCode()) {
                        case 320699453:
                            if (authority.equals("com.android.providers.downloads.documents")) {
                                Object o;
                                // getDocumentId throws for a uri that is not a valid document uri;
                                // the throwable is caught and turned into a null id, which ends
                                // resolution with null.
                                try {
                                    o = DocumentsContract.getDocumentId(u);
                                } catch (Throwable e) {
                                    o = new Result.Failure(e);
                                }
                                String id = (String) (o instanceof Result.Failure ? null : o);
                                if (id == null) {
                                    return null;
                                }

                                String idTail;
                                // A raw: id already holds a path and is returned as is:
                                // raw:/storage/emulated/0/Download/a.mp3 gives
                                // /storage/emulated/0/Download/a.mp3.
                                if (StringsKt.startsWith(id, "raw:", false)) {
                                    idTail = StringsKt.removePrefix(id, "raw:");
                                    return idTail;
                                }

                                String vmsf = "msf:";
                                // An msf: prefix is stripped before the numeric check, so msf:123
                                // becomes 123; an id that is still not a number returns null.
                                if (StringsKt.startsWith(id, vmsf, false)) {
                                    id = StringsKt.substringAfter(id, vmsf, "");
                                }

                                Long downloadId = StringsKt.toLongOrNull(id);
                                if (downloadId != null) {
                                    long val = downloadId;
                                    Iterator iter = UriPathResolver.SUPPORTED_DOWNLOAD_URIS.iterator();
                                    while (iter.hasNext()) {
                                        Uri downloadUri = Uri.parse((String) iter.next());
                                        downloadUri = Uri.withAppendedPath(downloadUri, String.valueOf(val));
                                        downloadUri.getClass();
                                        // queryHelper's answer for each candidate is used as the
                                        // path. A null answer moves on to the next root, and null
                                        // from all three roots ends with null.
                                        CharSequence charSeq = (String) queryHelper.query(downloadUri, null, null);
                                        if (charSeq != null) {
                                            return (String) charSeq;
                                        }
                                    }
                                }
                                return null;
                            }
                            break;
                        case 596745902:
                            if (authority.equals("com.android.externalstorage.documents")) {
                                Object o;
                                try {
                                    o = DocumentsContract.getDocumentId(u);
                                } catch (Throwable e) {
                                    o = new Result.Failure(e);
                                }
                                String id = (String) (o instanceof Result.Failure ? null : o);
                                if (id == null) {
                                    return null;
                                }

                                // Limit 2 splits only at the first colon, so primary:Music/a.mp3
                                // gives primary and Music/a.mp3. A later colon stays in the
                                // relative part, and an id with no colon returns null.
                                List tokens = StringsKt.split(id, new String[]{":"}, false, 2);
                                if (tokens.size() != 2) {
                                    return null;
                                }

                                String storageId = (String) tokens.get(0);
                                String rel = (String) tokens.get(1);
                                // The primary storage id matches in any case and resolves against
                                // the external storage root without an existence check.
                                if (StringsKt.equals(storageId, "primary", true)) {
                                    File primary = Environment.getExternalStorageDirectory();
                                    return new File((File) primary, rel).getAbsolutePath();
                                }

                                StorageManager manager;
                                manager = null;
                                // A missing or unexpected storage service ends with null instead
                                // of an exception.
                                Object svc = context.getSystemService("storage");
                                if (svc instanceof StorageManager) {
                                    manager = (StorageManager) svc;
                                }

                                if (manager == null) {
                                    return null;
                                }

                                // Looks up the mount path of the volume whose UUID matches the document's storage id
                                Object vol;
                                // StorageVolume methods are looked up by reflection; any failure
                                // while finding or calling them becomes null through the
                                // Result.Failure below.
                                try {
                                    vol = null;
                                    Class<?> volumeCls = Class.forName("android.os.storage.StorageVolume");
                                    Method getVolumes = manager.getClass().getMethod("getVolumeList");
                                    Method getUuid = volumeCls.getMethod("getUuid");
                                    Method getState = volumeCls.getMethod("getState");
                                    Method getPath = volumeCls.getMethod("getPath");
                                    Method isPrimary = volumeCls.getMethod("isPrimary");
                                    Method isEmulated = volumeCls.getMethod("isEmulated");
                                    Object volumesObj = getVolumes.invoke((Object)manager);
                                    if (volumesObj != null) {
                                        Object[] volumes = (Object[])volumesObj;

                                        // Null volumes are skipped; the loop stops at the first
                                        // match and leaves vol null if nothing matches.
                                        for (Object volume : volumes) {
                                            if (volume == null) {
                                                continue;
                                            }

                                            Object stateObj = getState.invoke(volume);
                                            String state = stateObj instanceof String ? (String)stateObj : null;
                                            // Only volumes that report mounted or mounted_ro are
                                            // considered.
                                            if (!Intrinsics.areEqual(state, "mounted") && !Intrinsics.areEqual(state, "mounted_ro")) {
                                                continue;
                                            }

                                            Object primaryObj = isPrimary.invoke(volume);
                                            Boolean primaryBool = primaryObj instanceof Boolean ? (Boolean)primaryObj : null;
                                            boolean primaryFlag = primaryBool != null ? primaryBool.booleanValue() : false;
                                            Object emulatedObj = isEmulated.invoke(volume);
                                            Boolean emulatedBool = emulatedObj instanceof Boolean ? (Boolean)emulatedObj : null;
                                            boolean emulatedFlag = emulatedBool != null ? emulatedBool.booleanValue() : false;
                                            // A volume that is both primary and emulated is
                                            // skipped; a flag that does not come back as a Boolean
                                            // counts as false.
                                            if (!primaryFlag || !emulatedFlag) {
                                                Object uuidObj = getUuid.invoke(volume);
                                                String uuid = uuidObj instanceof String ? (String)uuidObj : null;
                                                // The uuid must equal the storage id exactly, case
                                                // included, and a volume with a null path is passed
                                                // over.
                                                if (Intrinsics.areEqual(uuid, storageId)) {
                                                    Object pathObj = getPath.invoke(volume);
                                                    String mountPath = pathObj != null ? pathObj.toString() : null;
                                                    if (mountPath != null) {
                                                        // The mount path is joined with the relative part:
                                                        // mount /storage/1234-ABCD with Music/a.mp3 gives
                                                        // /storage/1234-ABCD/Music/a.mp3.
                                                        vol = new File(mountPath, rel).getAbsolutePath();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    vol = new Result.Failure(e);
                                }

                                if (vol instanceof Result.Failure) {
                                   vol = null;
                                }
                                return (String) vol;
                              }
                            break;
                        case 1734583286:
                            if (authority.equals("com.android.providers.media.documents")) {
                                String docId;
                                Uri mediaUri;
                                Object docIdRes;
                                try {
                                    docIdRes = DocumentsContract.getDocumentId(u);
                                } catch (Throwable e) {
                                    docIdRes = new Result.Failure(e);
                                }
                                docId = (String) (docIdRes instanceof Result.Failure ? null : docIdRes);
                                if (docId == null) return null;

                                List parts = StringsKt.split(docId, new String[]{":"}, false, 2);
                                // Ids without a colon return null; the part before the colon
                                // selects the media type.
                                if (parts.size() != 2) return null;
                                String docType = (String) parts.get(0);
                                String docSpecificId = (String) parts.get(1);

                                // Only audio ids with a non-blank tail are looked up. audio:57
                                // queries the audio collection with selection _id=? and argument
                                // 57, while image:3, or audio: with a blank tail, returns null.
                                if (Intrinsics.areEqual(docType, "audio") && !StringsKt.isBlank(docSpecificId)) {
                                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                    mediaUri.getClass();
                                    return (String) queryHelper.query(mediaUri, "_id=?", new String[]{docSpecificId});
                                }

                                return null;
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Document uris from any other authority, or with no authority, go straight to
                // queryHelper.
                return (String) queryHelper.query(u, null, null);
            } else if (Intrinsics.areEqual(u.getAuthority(), "com.google.android.apps.photos.content")) {
                // For this authority the last path segment itself is returned as the result.
                return u.getLastPathSegment();
            } else {
                if (Intrinsics.areEqual(u.getAuthority(), "com.tencent.mtt.fileprovider")) {
                    String providerPath = u.getPath();
                    if (providerPath != null) {
                        if (StringsKt.isBlank(providerPath)) {
                            providerPath = null;
                        }

                        // A path that starts with this ten-character prefix is rebuilt under the
                        // external storage root with the prefix cut off; blank or non-matching
                        // paths fall through to null.
                        if (providerPath != null && StringsKt.startsWith(providerPath, "/QQBrowser", false)) {
                            File base = Environment.getExternalStorageDirectory();
                            providerPath = new File(base, providerPath.substring(10)).getAbsolutePath();
                            return providerPath;
                        }
                    }
                } else {
                    // Any other content authority goes to queryHelper; only the authority checked
                    // here gets the /root rule.
                    if (!Intrinsics.areEqual(u.getAuthority(), "com.huawei.hidisk.fileprovider")) {
                        return (String) queryHelper.query(u, null, null);
                    }

                    String providerPath = u.getPath();
                    if (providerPath != null) {
                        // The first /root is removed, so /root/storage/emulated/0/a.mp3 becomes
                        // /storage/emulated/0/a.mp3, with no existence check.
                        return StringsKt.replaceFirst(providerPath, "/root", "", false);
                    }
                }
                return null;
            }
        } else {
            // Schemes other than file and content give null.
            return null;
        }
    }
}
