package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

/**
 * The Thread to unzip a folder
 * 
 *
 */
public class UnZipper implements Runnable
{
  /**
   * The path of archive
   */
  private String _archivePath;
  /**
   * The path where the extracted archive should be placed
   */
  private String _newFolderPath;
  /**
   * Passed unchanged to BackupManager.getZipFiles.
   */
  private String _backupPassword;
  
  /**
   * Constructor
   * 
   * @param folderPath the path of the archive
   * @param newFolderPath the path where the extracted archive should be placed
   * @param backupPassword the password of the backup archive
   */
  public UnZipper(String folderPath, String newFolderPath, String backupPassword)
  {
    _archivePath = folderPath;
    _newFolderPath = newFolderPath;
    _backupPassword = backupPassword;
  }
  
  /*
   * (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() throws RuntimeException
  {
    try
    {
      BackupManager.getZipFiles(_archivePath, _newFolderPath, _backupPassword);
    }
    catch (IOException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
      // run() cannot throw checked exceptions, so the IOException is logged and rethrown as the
      // cause of an unchecked one.
      RuntimeException runtimeException = new RuntimeException();
      runtimeException.initCause(e);
      throw runtimeException;
    }
  }

}
