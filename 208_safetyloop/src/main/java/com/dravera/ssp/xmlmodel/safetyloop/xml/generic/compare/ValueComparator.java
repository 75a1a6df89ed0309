/*
 * Orders NamedValue objects numerically: their names are parsed as long and compared first, and
 * their values decide only when the names are equal. Both fields must hold decimal long text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import java.util.Comparator;

final class ValueComparator implements Comparator
{
  final CompareListReader reader;

  ValueComparator(final CompareListReader aParameter)
  {
    reader = aParameter;
  }

  /**
   * Vergleicht zuerst die Namen, bei Gleichheit die Werte.
   */
  public int compareEntries(NamedValue firstEntry, NamedValue secondEntry)
  {
    long l1;
    long l2;
    
    // A name or value that is not a number makes Long.parseLong throw NumberFormatException, which
    // ends the sort.
    l1 = Long.parseLong(firstEntry.getName());
    l2 = Long.parseLong(firstEntry.value);

    long l3;
    long l4;
    
    l3 = Long.parseLong(secondEntry.getName());
    l4 = Long.parseLong(secondEntry.getValue());

    // With names "10" and "10" and values "3" and "7", the names are equal, so compareValues(3, 7)
    // returns -1.
    if(l1-l3 == 0L)
      return compareValues(l2, l4);
    else
      return compareValues(l1, l3);
  }

  /**
   * Returns -1, 0 or 1 by direct comparison, with no subtraction whose result could overflow.
   */
  public int compareValues(long firstValue, long secondValue)
  {
    if(firstValue < secondValue)
      return -1;
    else if(firstValue == secondValue)
      return 0;
    else
      return 1;
  }

  @Override
  public int compare(Object o1, Object o2)
  {
    return compareEntries((NamedValue)o1, (NamedValue)o2);
  }
}
