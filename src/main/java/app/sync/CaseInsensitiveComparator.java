/*
 * Orders PlaylistSummary objects by their names lowercased with the stored locale, handing the two
 * lowercased strings to c_2.f.
 */
package app.sync;

import com.bumptech.glide.c_2;

import app.db.model.PlaylistSummary;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator implements Comparator {
   // 0 sorts names ascending, any other value descending
   public final int mode;
   /**
    * Lowercasing depends on this locale; for example, under a Turkish locale "I" lowercases to a
    * dotless "ı", so the same names can order differently.
    */
   public final Locale locale;

   public CaseInsensitiveComparator(Locale locale, int mode) {
      this.mode = mode;
      this.locale = locale;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Both arguments must be PlaylistSummary instances with non-null names, or the cast or
      // toLowerCase throws.
      switch (this.mode) {
         case 0: {
            String firstName = ((PlaylistSummary)first).name;
            Locale locale = this.locale;
            String firstLower = firstName.toLowerCase(locale);
            String secondName = ((PlaylistSummary)second).name;
            String secondLower = secondName.toLowerCase(locale);
            return c_2.f(firstLower, secondLower);
         }
         default: {
            // Same steps as case 0, but the second argument's name is lowercased and passed first,
            // so the result is case 0's comparison with its operands swapped.
            String firstName = ((PlaylistSummary)second).name;
            Locale locale = this.locale;
            String firstLower = firstName.toLowerCase(locale);
            String secondName = ((PlaylistSummary)first).name;
            String secondLower = secondName.toLowerCase(locale);
            return c_2.f(firstLower, secondLower);
         }
      }
   }
}
