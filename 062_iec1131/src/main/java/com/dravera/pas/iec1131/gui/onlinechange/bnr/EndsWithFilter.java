/*
 * Accepts file names that end with the given suffix, case-sensitive, such as ".par" archives.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import java.io.File;
import java.io.FilenameFilter;

public class EndsWithFilter implements FilenameFilter
{
  private String _suffix;

  public EndsWithFilter(String suffix)
  {
    _suffix = suffix;
  }

  @Override
  public boolean accept(File dir, String name)
  {
    return name.endsWith(_suffix);
  }
}
