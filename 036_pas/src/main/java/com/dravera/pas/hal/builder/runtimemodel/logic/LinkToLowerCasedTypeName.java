/*
 * Pairs a Link with its type name, lowercased once at construction so comparisons by type need not
 * lowercase it again.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class LinkToLowerCasedTypeName
{
  private final Link _link;
  private final String _lowerCaseTypeName;

  public LinkToLowerCasedTypeName(Link link)
  {
    this._link = link;
    // link and its type must be non-null; lowercasing uses the default locale.
    this._lowerCaseTypeName = link.getType().toLowerCase();
  }

  public Link getLink()
  {
    return this._link;
  }

  public String getString()
  {
    return this._lowerCaseTypeName;
  }
}
