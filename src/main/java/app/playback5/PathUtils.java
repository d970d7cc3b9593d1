/*
 * Provides path helpers for matching a path against candidates. normalizePath turns a raw string
 * into a canonical slash-separated form. toLowerSegments splits a path into lowercase non-empty
 * parts. findMatchId picks a candidate id by file name and by how many trailing segments the paths
 * share. findMatchId looks the query's last lowercase segment up in the map, so the map must be
 * keyed by that same lowercase file name.
 */
package app.playback5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class PathUtils {
    public static final kotlin.text.Regex SCHEME_REGEX = new kotlin.text.Regex("^([A-Za-z][A-Za-z0-9+.-]*):");
    public static final kotlin.text.Regex WINDOWS_DRIVE_BACKSLASH_REGEX = new kotlin.text.Regex("^[A-Za-z]:[\\\\/].*");
    public static final kotlin.text.Regex WINDOWS_DRIVE_REGEX = new kotlin.text.Regex("^[A-Za-z]:/");

    /**
     * Returns null when no candidate list exists for the file name. With acceptSingle set and
     * exactly one candidate, that candidate wins without checking folders. Otherwise the id is
     * returned only if the best shared-suffix count is at least 2 and exactly one candidate
     * reaches it. For example, query "a/b/song.mp3" against "x/b/song.mp3" (2) and "y/c/song.mp3"
     * (1) returns the first; two candidates both scoring 2 give null.
     */
    public static Long findMatchId(String str, LinkedHashMap candidatesByName, boolean acceptSingle) {
        ArrayList<String> lowerSegments = toLowerSegments(str);
        String fileName = (String) kotlin.collections.CollectionsKt.lastOrNull(lowerSegments);
        // A path with no non-empty segments is looked up under the key "".
        List<Candidate> list = (List) candidatesByName.get(fileName == null ? "" : fileName);
        if (list == null) {
            return null;
        }
        if (acceptSingle && list.size() == 1) {
            return ((Candidate) kotlin.collections.CollectionsKt.single(list)).id;
        }
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Candidate candidate : list) {
            ArrayList candidateSegments = candidate.segments;
            // Count the trailing path segments both paths share
            int matched = 0;
            // Compares from the end of both lists and stops at the first difference or when the
            // shorter list runs out, so matched never exceeds the smaller size.
            while (matched < lowerSegments.size() && matched < candidateSegments.size()
                    && kotlin.jvm.internal.Intrinsics.areEqual(lowerSegments.get(lowerSegments.size() - 1 - matched), candidateSegments.get((candidateSegments.size() - 1) - matched))) {
                matched++;
            }
            arrayList.add(new kotlin.Pair(candidate, Integer.valueOf(matched)));
        }
        Iterator it = arrayList.iterator();
        // An empty candidate list leaves best null, which the check below turns into a null
        // result.
        Integer best = !it.hasNext() ? null : Integer.valueOf(((Number) ((kotlin.Pair) it.next()).getSecond()).intValue());
        while (it.hasNext()) {
            Integer num = Integer.valueOf(((Number) ((kotlin.Pair) it.next()).getSecond()).intValue());
            if (best.compareTo(num) < 0) {
                best = num;
            }
        }
        // At least the file name and its parent folder must agree; a count of 1 means only the
        // file name matched.
        if (best == null || best.intValue() < 2) {
            return null;
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList) {
            if (((Number) ((kotlin.Pair) obj).getSecond()).intValue() == best.intValue()) {
                arrayList3.add(obj);
            }
        }
        // singleOrNull returns null when several candidates tie at the best count, so a tie gives
        // no id.
        kotlin.Pair pair = (kotlin.Pair) kotlin.collections.CollectionsKt.singleOrNull(arrayList3);
        if (pair != null) {
            Candidate candidate2 = (Candidate) pair.getFirst();
            if (candidate2 != null) {
                return Long.valueOf(candidate2.id);
            }
            return null;
        }
        return null;
    }

    /**
     * Trims the input, turns backslashes into slashes, drops empty and "." parts, and resolves
     * ".." against the previous kept part, with a leading drive uppercased. For example, "
     * c:\Music\.\a\..\b.mp3 " becomes "C:/Music/b.mp3". A relative "../x/./y" becomes "../x/y",
     * and "/../a" becomes "/a". Blank input, or a relative path that reduces to nothing such as
     * "./", returns null, while "/" returns "/".
     */
    public static String normalizePath(String str) {
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) str).toString();
        trimmed.getClass();
        String slashed = trimmed.replace('\\', '/');
        if (slashed.length() == 0) {
            return null;
        }
        boolean absolute = kotlin.text.StringsKt.startsWith(slashed, '/', false);
        // Matches only a drive letter followed by a slash, so "C:" alone is treated as an ordinary
        // relative segment.
        kotlin.text.MatchResult driveMatch = WINDOWS_DRIVE_REGEX.find(slashed, 0);
        String drive = driveMatch != null ? driveMatch.getValue() : null;
        if (drive == null) {
            drive = "";
        }
        kotlin.collections.ArrayDeque parts = new kotlin.collections.ArrayDeque();
        List pieces = kotlin.text.StringsKt.split(kotlin.text.StringsKt.removePrefix(slashed, drive), new char[]{'/'}, false, 0);
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            String piece = (String) it.next();
            if (piece.length() != 0 && !piece.equals(".")) {
                // A ".." that follows a kept ".." is not collapsed, so "../../x" keeps both.
                if (piece.equals("..") && !parts.isEmpty() && !"..".equals(parts.last())) {
                    parts.removeLast();
                } else if (piece.equals("..") && !absolute && drive.length() == 0) {
                    parts.addLast(piece);
                } else if (!piece.equals("..")) {
                    parts.addLast(piece);
                }
            }
        }
        String joined = kotlin.collections.CollectionsKt.joinToString(parts, "/", "", "", -1, "...", null);
        if (drive.length() > 0) {
            Locale locale = Locale.ROOT;
            locale.getClass();
            String upperCase = drive.toUpperCase(locale);
            upperCase.getClass();
            return upperCase.concat(joined);
        }
        if (absolute) {
            return "/".concat(joined);
        }
        if (joined.length() > 0) {
            return joined;
        }
        return null;
    }

    /**
     * Splits on '/' only, so backslashes stay inside segments. Empty pieces from leading, trailing
     * or doubled slashes are dropped, e.g. "/Music//A.mp3" gives ["music", "a.mp3"].
     */
    public static ArrayList toLowerSegments(String str) {
        Iterable pieces = kotlin.text.StringsKt.split(str, new char[]{'/'}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pieces) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerCase = ((String) it.next()).toLowerCase(locale);
            lowerCase.getClass();
            arrayList2.add(lowerCase);
        }
        return arrayList2;
    }
}
