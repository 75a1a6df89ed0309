/*
 * Orders LinkToLowerCasedTypeName values by their precomputed lowercased type names, giving a
 * case-insensitive order by type.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.Comparator;

class LinkToLowerCasedTypeNameComparator
  implements Comparator<LinkToLowerCasedTypeName>
{
  public int compare(LinkToLowerCasedTypeName o1, LinkToLowerCasedTypeName o2)
  {
    return o1.getString().compareTo(o2.getString());
  }
}
