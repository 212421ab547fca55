/*
 * Orders strings in reverse natural order, e.g. "b" before "a"; arguments that are not Strings
 * fail the cast with ClassCastException.
 */
package app.handlers;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
   /**
    * Shared instance; the comparator holds no state.
    */
   public static final DescendingComparator instance = new DescendingComparator();

   @Override
   public final int compare(Object first, Object second) {
      String firstString = (String)first;
      String secondString = (String)second;
      return secondString.compareTo(firstString);
   }
}
