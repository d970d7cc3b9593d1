package app.playback5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class PathUtils {
    public static final app.text.RegexPattern SCHEME_REGEX = new app.text.RegexPattern("^([A-Za-z][A-Za-z0-9+.-]*):");
    public static final app.text.RegexPattern WINDOWS_DRIVE_BACKSLASH_REGEX = new app.text.RegexPattern("^[A-Za-z]:[\\\\/].*");
    public static final app.text.RegexPattern WINDOWS_DRIVE_REGEX = new app.text.RegexPattern("^[A-Za-z]:/");

    /**
     * Looks up candidates by the lowercased last segment of str, using "" when there is none, so
     * map keys must be lowercase to match. With acceptSingle, a lone candidate is returned without
     * comparing paths.
     */
    public static Long findMatchId(String str, LinkedHashMap candidatesByName, boolean acceptSingle) {
        ArrayList<String> lowerSegments = toLowerSegments(str);
        String fileName = (String) cb.k_2.O(lowerSegments);
        List<Candidate> list = (List) candidatesByName.get(fileName == null ? "" : fileName);
        if (list == null) {
            return null;
        }
        if (acceptSingle && list.size() == 1) {
            return ((Candidate) cb.k_2.U(list)).id;
        }
        ArrayList arrayList = new ArrayList(cb.m_2.A(list, 10));
        for (Candidate candidate : list) {
            ArrayList candidateSegments = candidate.segments;
            // Count the trailing path segments both paths share
            int matched = 0;
            // Counts equal segments from the end, case-insensitively, stopping at the shorter path
            // or the first difference. For example, "music/a/song.mp3" against
            // "/sd/music/a/song.mp3" scores 3.
            while (matched < lowerSegments.size() && matched < candidateSegments.size()
                    && qb.k_2.a(lowerSegments.get(lowerSegments.size() - 1 - matched), candidateSegments.get((candidateSegments.size() - 1) - matched))) {
                matched++;
            }
            arrayList.add(new bb.i_2(candidate, Integer.valueOf(matched)));
        }
        Iterator it = arrayList.iterator();
        // best stays null when the candidate list is empty, which returns null below.
        Integer best = !it.hasNext() ? null : Integer.valueOf(((Number) ((bb.i_2) it.next()).q).intValue());
        while (it.hasNext()) {
            Integer num = Integer.valueOf(((Number) ((bb.i_2) it.next()).q).intValue());
            if (best.compareTo(num) < 0) {
                best = num;
            }
        }
        // A score below 2 means only the file name matched, so no id is returned.
        if (best == null || best.intValue() < 2) {
            return null;
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList) {
            if (((Number) ((bb.i_2) obj).q).intValue() == best.intValue()) {
                arrayList3.add(obj);
            }
        }
        // Picks from the candidates tied at the best score through cb.k_2.V. The method returns
        // null when that gives no pair.
        bb.i_2 pair = (bb.i_2) cb.k_2.V(arrayList3);
        if (pair != null) {
            Candidate candidate2 = (Candidate) pair.p;
            if (candidate2 != null) {
                return Long.valueOf(candidate2.id);
            }
            return null;
        }
        return null;
    }

    /**
     * Trims the input, turns backslashes into slashes, drops empty and "." segments, and resolves
     * "..". Returns null for blank input and for a relative path that resolves to nothing, e.g.
     * "./".
     */
    public static String normalizePath(String str) {
        String trimmed = zb.m_2.Y(str).toString();
        trimmed.getClass();
        String slashed = trimmed.replace('\\', '/');
        if (slashed.length() == 0) {
            return null;
        }
        boolean absolute = zb.m_2.S(slashed, '/');
        app.text.RegexMatch driveMatch = app.text.RegexPattern.findFirst(WINDOWS_DRIVE_REGEX, slashed);
        String drive = driveMatch != null ? driveMatch.matcher.group() : null;
        if (drive == null) {
            drive = "";
        }
        cb.i_2 parts = new cb.i_2();
        List pieces = zb.m_2.Q(zb.m_2.M(slashed, drive), new char[]{'/'});
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            String piece = (String) it.next();
            if (piece.length() != 0 && !piece.equals(".")) {
                // ".." removes the previous segment. It is kept only in a relative path without a
                // drive, and is dropped above the root: "/../a" gives "/a", while "../a" stays as
                // it is.
                if (piece.equals("..") && !parts.isEmpty()) {
                    parts.removeLast();
                } else if (piece.equals("..") && !absolute && drive.length() == 0) {
                    parts.addLast(piece);
                } else if (!piece.equals("..")) {
                    parts.addLast(piece);
                }
            }
        }
        String joined = cb.k_2.M(parts, "/", null, null, null, 62);
        // Upper-cases the drive, so "c:/x" and "C:/x" normalize to the same string.
        if (drive.length() > 0) {
            Locale locale = Locale.ROOT;
            locale.getClass();
            String upperCase = drive.toUpperCase(locale);
            upperCase.getClass();
            return upperCase.concat(joined);
        }
        // An absolute path that resolves to nothing still returns "/".
        if (absolute) {
            return "/".concat(joined);
        }
        if (joined.length() > 0) {
            return joined;
        }
        return null;
    }

    /**
     * Empty pieces are skipped, so leading, trailing or doubled slashes add no segments.
     * Lowercasing uses Locale.ROOT.
     */
    public static ArrayList toLowerSegments(String str) {
        Iterable pieces = zb.m_2.Q(str, new char[]{'/'});
        ArrayList arrayList = new ArrayList();
        for (Object obj : pieces) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(cb.m_2.A(arrayList, 10));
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
