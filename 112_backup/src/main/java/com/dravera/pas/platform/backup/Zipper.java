package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * The Thread to zip a folder
 * 
 *
 */
class Zipper implements Runnable
{
  /**
   * The full name of archive
   */
  private String _archiveFileFullName;
  /**
   * The path of the folder to be zipped
   */
  private String _projectPath;
  
  /**
   * Comment for the ZIP archive
   */
  private String _comment;
  
  /**
   * Exclude binary folder of project
   */
  private boolean _excludeBin;
  
  /**
   * Filenamefilter for the to be packed files.
   */
  private FilenameFilter _filenameFilter;
  
  /**
   * Constructor for folder backup
   * 
   * @param fileFullName the name of the zipped archive
   * @param path the path of the folder to be zipped
   */
  public Zipper(String fileFullName, String path, String comment, boolean excludeBin)
  {
    _archiveFileFullName = fileFullName;
    _projectPath = path;
    _comment = comment;
    _excludeBin = excludeBin;
  }
  
  /** 
   * Method to start backup
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() throws RuntimeException
  {
      ZipOutputStream zos = null;
      try
      {
        // Creates or truncates the archive file. A missing or unwritable target folder raises
        // FileNotFoundException.
        zos = new ZipOutputStream(new FileOutputStream(_archiveFileFullName));
        // Every entry is stored compressed.
        zos.setMethod(ZipOutputStream.DEFLATED);
        BackupManager.zipDir(_projectPath, zos, _comment, _excludeBin, _filenameFilter);
        // Closing writes the archive's central directory. Without it the zip file is unreadable.
        zos.close();
      }
      catch (FileNotFoundException fnfe)
      {
        ExceptionLogger.handledException("FileNotFoundException: " + _archiveFileFullName, fnfe); //$NON-NLS-1$
        String message = Messages.Backup_Folder_Creation_Failed;
        // The localized message replaces the technical one for display. The original exception is
        // only logged.
        throw new RuntimeException(new FileNotFoundException(message));
      }
      catch (IOException e)
      {
        ExceptionLogger.logException(e);
        e.printStackTrace();
        try
        {
          // zos is always set here, because the FileOutputStream constructor throws only
          // FileNotFoundException, which is handled above. The partial archive stays on disk.
          zos.close();
        }
        catch (IOException e2)
        {
          ExceptionLogger.logException(e2);
          e2.printStackTrace();
        }
        e.printStackTrace();
        // Wrapped with its cause because run() cannot throw checked exceptions.
        RuntimeException runtimeException = new RuntimeException();
        runtimeException.initCause(e);
        throw runtimeException;
      }
      
  }

  
  /**
   * Sets a FilenameFilter for the to be packed files.
   * @param filter the filter
   */
  public void setFilenameFilter(FilenameFilter filter) {
    // Takes effect only if called before run(). Otherwise null is passed to zipDir.
    _filenameFilter = filter;
  }
}
