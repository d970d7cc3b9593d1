/*
 * Parses LRC-style lyrics text into one of three results. Each line is either a tag line, stored
 * as metadata, or a content line whose timestamps are collected and whose text is stripped of
 * timestamps and word-timing tags. Lines with timestamps become pending timed lines, and lines
 * without them become plain text. Timed lines are sorted, and each one's end is set to the next
 * one's start. The result is TimedLyrics when any timed line exists, otherwise PlainLyrics,
 * otherwise EmptyLyrics, each carrying the same metadata map.
 */
package app.lyrics2;

import app.artist.SortComparator;
import app.artist.SortOrderComparator;
import app.collections.CollectionSizes;
import app.collections.CollectionUtils;
import app.collections.LineSplitter;
import app.collections.ListExtensions;
import app.menu.MultiActionHandler;
import app.playback.PlaybackTask;
import app.sequence.FlowIterator;
import app.sequence.FlowMapper;
import app.sequence.FlowTransformer;
import app.sequence.FlowUtils;
import app.text.RegexMatch;
import app.text.RegexPattern;
import app.text.StringUtils;
import app.text.Transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class LyricsParser {
   /**
    * Matches [minutes:seconds] with an optional fraction: any number of minute digits, seconds 0
    * to 59 with an optional leading digit, and 1 to 3 fraction digits. Groups 1, 2 and 3 hold
    * these parts.
    */
   public static final RegexPattern TIMESTAMP_PATTERN = new RegexPattern("\\[(\\d+):([0-5]?\\d)(?:\\.(\\d{1,3}))?]");
   /**
    * Word-level timing tags such as <0:12.5>; they are only removed from the text and never read
    * as times.
    */
   public static final RegexPattern WORD_TIME_PATTERN = new RegexPattern("<\\d+:[0-5]?\\d(?:\\.\\d{1,3})?>");
   /**
    * Matches a whole line of the form [key:value], where the key starts with a letter and then
    * uses letters, digits, underscores or hyphens.
    */
   public static final RegexPattern METADATA_PATTERN = new RegexPattern("^\\[([A-Za-z][A-Za-z0-9_-]*):(.*)]$");

   public static Lyrics parse(String lrc) {
      LinkedHashMap metadata = new LinkedHashMap();
      ArrayList pendingLines = new ArrayList();
      ArrayList plainLines = new ArrayList();
      // Throws NullPointerException at once for null input.
      lrc.getClass();
      // The text is split into lines and passed through the two handler stages; the loop below
      // takes each element as a String.
      FlowIterator lines = new FlowIterator(new FlowMapper(new FlowTransformer(new LineSplitter(2, lrc), new MultiActionHandler(26), 1), true, new MultiActionHandler(27)));

      while(true) {
         while(lines.hasNext()) {
            String line = (String)lines.next();
            RegexMatch metadataMatch = METADATA_PATTERN.matchWhole(line);
            RegexPattern timestampPattern = TIMESTAMP_PATTERN;
            // A tag line such as [ar:...] only counts as metadata when it carries no timestamp
            if(metadataMatch != null && RegexPattern.findFirst(timestampPattern, line) == null) {
               String key = (String)((List)metadataMatch.groups()).get(1);
               // Lowercasing with Locale.ROOT merges keys such as "AR" and "ar" and gives the same
               // result in every device locale.
               key = key.toLowerCase(Locale.ROOT);
               key.getClass();
               // Values are trimmed, so "[ar: Someone ]" stores "Someone" under "ar". A repeated
               // key overwrites the earlier value but keeps its first position in the map.
               metadata.put(key, StringUtils.trimmed((String)((List)metadataMatch.groups()).get(2)).toString());
            } else {
               timestampPattern.getClass();
               line.getClass();
               if(line.length() < 0) {
                  StringBuilder message = new StringBuilder("Start index out of bounds: 0, input length: ");
                  message.append(line.length());
                  throw new IndexOutOfBoundsException(message.toString());
               }

               // Collects every timestamp on the line, so "[00:10][00:20]chorus" yields two
               // matches that share the text "chorus".
               List timestamps = FlowUtils.toList(new FlowTransformer(new PlaybackTask(timestampPattern, 26, line), Transform.DEFAULT, 2));
               // The text is left once all timestamps and word tags are removed and the rest is
               // trimmed.
               String text = timestampPattern.replaceAll(line, "");
               text = WORD_TIME_PATTERN.replaceAll(text, "");
               text = StringUtils.trimmed(text).toString();
               // A line without timestamps is kept only when its text is non-empty. A timed line
               // is kept even with empty text, so it can still mark a gap.
               if(timestamps.isEmpty()) {
                  if(text.length() > 0) {
                     plainLines.add(text);
                  }
               } else {
                  Iterator matchIterator = timestamps.iterator();

                  while(matchIterator.hasNext()) {
                     RegexMatch match = (RegexMatch)matchIterator.next();
                     long minutes = Long.parseLong((String)((List)match.groups()).get(1));
                     long seconds = Long.parseLong((String)((List)match.groups()).get(2));
                     // The fraction group is optional, so it can be absent; a missing value is
                     // treated as an empty string, which gives 0 ms.
                     String fractionGroup = (String)ListExtensions.elementOrNull(3, match.groups());
                     String fraction = fractionGroup;
                     if(fractionGroup == null) {
                        fraction = "";
                     }

                     // The fraction is tenths, hundredths or milliseconds depending on its digit count
                     long fractionMs;
                     switch(fraction.length()) {
                     case 0:
                        fractionMs = 0L;
                        break;
                     case 1:
                        fractionMs = Long.parseLong(fraction) * 100;
                        break;
                     case 2:
                        fractionMs = Long.parseLong(fraction) * 10;
                        break;
                     default:
                        // The pattern allows at most three fraction digits, so this case gets
                        // exactly three, already in milliseconds: ".123" gives 123.
                        fractionMs = Long.parseLong(StringUtils.takeFirst(3, fraction));
                     }

                     // Example: "[01:02.5]" gives 2 * 1000 + 1 * 60000 + 500 = 62500 ms.
                     pendingLines.add(new PendingTimedLine(text, seconds * 1000L + minutes * 60000L + fractionMs));
                  }
               }
            }
         }

         if(!pendingLines.isEmpty()) {
            // Sorting first means the end times below follow the sorted order, not the order of
            // the input lines.
            List sorted = ListExtensions.sortedWithComparator(pendingLines, new SortOrderComparator(17, new SortComparator(14)));
            int capacity = CollectionSizes.sizeOrDefault(sorted, 10);
            ArrayList timedLines = new ArrayList(capacity);
            Iterator sortedIterator = sorted.iterator();

            // Each line ends where the next one starts; the last one stays open
            for(int index = 0; sortedIterator.hasNext(); ++index) {
               Object item = sortedIterator.next();
               if(index < 0) {
                  CollectionUtils.indexOverflow();
                  throw null;
               }

               PendingTimedLine pending = (PendingTimedLine)item;
               long startMs = pending.startMs;
               Long endMs;
               // With starts of 1000 and 5000, the first line ends at 5000 and the last gets a
               // null end.
               PendingTimedLine next = (PendingTimedLine)ListExtensions.elementOrNull(index + 1, sorted);
               if(next != null) {
                  endMs = next.startMs;
               } else {
                  endMs = null;
               }

               timedLines.add(new TimedLyricsLine(startMs, endMs, pending.text));
            }

            // Once any timed line exists, the plain lines collected so far are dropped.
            return new TimedLyrics(timedLines, metadata);
         }

         if(!plainLines.isEmpty()) {
            return new PlainLyrics(plainLines, metadata);
         }

         return new EmptyLyrics(metadata);
      }
   }
}
