package com.dravera.pas.diag.runtime.builder;

import com.dravera.ssp.xmlmodel.dsv.text.DSVText;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Cached DSV Texte
 */
class CachedDSVText extends DSVText
{

  /** lower-cased ids of the texts already added */
  private final Set<String> seenIds = new LinkedHashSet<String>();

  /** owning build */
  private final DiagBuild diagBuild;

  /**
   * Konstruktor
   * 
   * @param diagBuild
   */
  public CachedDSVText(DiagBuild diagBuild)
  {
    super();
    this.diagBuild = diagBuild;
  }

  /**
   * @param text
   */
  public void addText(DSVText.Text text)
  {
    // Ids are compared case-insensitively, so "Msg1" after "MSG1" is dropped and the first added
    // text wins. The id must not be null.
    String key = text.getId().toLowerCase();
    if (!seenIds.contains(key))
    {
      seenIds.add(key);
      getText().add(text);
    }
  }
}
