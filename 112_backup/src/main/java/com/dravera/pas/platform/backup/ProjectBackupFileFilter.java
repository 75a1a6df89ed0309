/*
 * Decides which entries of a project tree go into a backup, judging each by its name and by the
 * absolute path of its containing directory. The rules are tried in order and the first match
 * decides.
 */
package com.dravera.pas.platform.backup;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to select files to backup
 * 
 *
 */
public class ProjectBackupFileFilter implements FilenameFilter
{
  private final static String BIN_FOLDER = "bin";
  private final static String XML_EXTENSION = ".xml";
  private final static String XMI_EXTENSION = ".xmi";
  private final static String LOG_EXTENSION = ".log";
  private final static String NAM_EXTENSION = ".nam";
  private final static String SVN_FOLDER = ".svn";
  private final static String DEVICEMD5_NAME = "devicemd5.xml";

  /**
   * Compared with dir.getAbsolutePath() by exact string equality, so it must be absolute, in the
   * same form, and without a trailing separator.
   */
  private String _projectPath;
  
  /**
   * True drops the whole top-level bin folder; false keeps it and filters only its direct
   * contents.
   */
  private boolean _excludeBin = false;

  /**
   * Constructor
   */
  public ProjectBackupFileFilter(String projectPath)
  {
    _projectPath = projectPath;
  }
  
  /**
   * Constructor
   */
  public ProjectBackupFileFilter(String projectPath, boolean excludeBin)
  {
    _projectPath = projectPath;
    _excludeBin = excludeBin;
  }
  
  @Override
  public boolean accept(File dir, String name)
  {
    // no backup of bin_backup
    if (name.equals("bin_backup") && dir.getAbsolutePath().equals(_projectPath))
    {
      return false;
    }
    // no backup of par files
    else if (name.endsWith(".par"))
    {
      return false;
    }
    else if (name.endsWith(SVN_FOLDER))
    {
      // Matches any name ending in .svn, at any depth.
      return false;
    }
    // no backup of bin directory 
    else if (_excludeBin && name.equals(BIN_FOLDER) && dir.getAbsolutePath().equals(_projectPath)) 
    {
      return false;
    }
    /* 
     * Inside the bin folder skip xml, log, nam and xmi files, except devicemd5.xml
     */
    else if(!_excludeBin && (dir.getAbsolutePath().equals(_projectPath + File.separator + BIN_FOLDER)))
    {
      // Checked before the extension test, case-insensitively, so DeviceMD5.xml is kept while
      // config.xml is rejected.
      if (name.equalsIgnoreCase(DEVICEMD5_NAME)) {
        return true;
      } else if (name.endsWith(XML_EXTENSION) || name.endsWith(LOG_EXTENSION) || name.endsWith(NAM_EXTENSION) || name.endsWith(XMI_EXTENSION)){
        return false;
      }else {
        return true;
      }
    }
    else
    {
      // Files in subfolders of bin also land here and are kept.
      return true;
    }
  }
}
