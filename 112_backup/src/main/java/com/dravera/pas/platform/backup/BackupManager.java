package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Creates and restores project backups (".par" archives).
 * <p>
 * An archive is a ZIP file. Every entry lies below the project folder name, e.g. "Plant/bin/x.bin",
 * and the archive comment holds the user's comment. A backup copy made on a device is encrypted
 * with a password derived from the user's password and a salt; such an archive carries the salt as
 * its comment.
 */
public class BackupManager
{
  private static final String ENTRY_SEP = "/"; //$NON-NLS-1$
  private static final int BUFFER_SIZE = 8192;

  /** Archive names as the backup worker makes them: project name, "_", date and time, ".par". */
  private static final Pattern BACKUP_FILE_NAME = Pattern.compile("(.+)_\\d{4}_\\d{2}_\\d{2}__\\d{2}_\\d{2}_\\d{2}\\.par"); //$NON-NLS-1$

  /** The project folder this manager backs up; null for restoring. */
  private final String _projectPath;

  public BackupManager()
  {
    _projectPath = null;
  }

  public BackupManager(IPath projectPath)
  {
    _projectPath = projectPath.toOSString();
  }

  public BackupManager(String projectPath)
  {
    _projectPath = projectPath;
  }

  /**
   * Zips the project folder into the archive behind a progress dialog, using the default backup
   * filter.
   */
  public void zip(String projectPath, String archivePath, String comment, boolean excludeBin, boolean fork)
    throws IOException, InvocationTargetException, InterruptedException
  {
    zip(projectPath, archivePath, comment, excludeBin, fork, null);
  }

  /**
   * Zips the project folder into the archive behind a progress dialog that cannot be cancelled.
   * 
   * @param fork true to zip in a separate thread
   * @param filter the files to pack; null for {@link ProjectBackupFileFilter}
   * @throws FileNotFoundException with a message for the user if the archive cannot be created
   */
  public void zip(String projectPath, String archivePath, String comment, boolean excludeBin, boolean fork,
    FilenameFilter filter) throws IOException, InvocationTargetException, InterruptedException
  {
    checkDiskSpace(projectPath, archivePath);
    Zipper zipper = new Zipper(archivePath, projectPath, comment, excludeBin);
    zipper.setFilenameFilter(filter);
    runWithProgress(zipper, fork, Messages.Backup_Dialog_Task_Name, Messages.Backup_Dialog_Operation_Name);
  }

  /**
   * Zips the project folder without any dialog, with no comment and the default backup filter.
   * 
   * @return true when the archive was written
   */
  public boolean zipNonGuiThread(String projectPath, String archivePath) throws IOException
  {
    checkDiskSpace(projectPath, archivePath);
    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archivePath));
    try
    {
      zos.setMethod(ZipOutputStream.DEFLATED);
      zipDir(projectPath, zos, null, false, null);
    }
    finally
    {
      zos.close();
    }
    return new File(archivePath).isFile();
  }

  /**
   * Extracts the archive into the restore folder behind a progress dialog that cannot be cancelled.
   */
  public void unzip(String archivePath, String restorePath, String password)
    throws IOException, InvocationTargetException, InterruptedException
  {
    runWithProgress(new UnZipper(archivePath, restorePath, password), true, Messages.Restore_Dialog_Task_Name,
      Messages.Restore_Dialog_Operation_Name);
  }

  /**
   * Extracts the archive into the restore folder without any dialog.
   */
  public void unzipNonGuiThread(String archivePath, String restorePath, String password) throws IOException
  {
    getZipFiles(archivePath, restorePath, password);
  }

  /**
   * Runs the Zipper or UnZipper in a {@link ProgressMonitorDialogWithoutCancelOption}. The
   * IOException they wrap in a RuntimeException is thrown again as it was.
   */
  private static void runWithProgress(final Runnable worker, boolean fork, final String taskName,
    final String operationName) throws IOException, InvocationTargetException, InterruptedException
  {
    ProgressMonitorDialogWithoutCancelOption dialog = new ProgressMonitorDialogWithoutCancelOption();
    try
    {
      dialog.run(fork, false, new IRunnableWithProgress()
      {
        @Override
        public void run(IProgressMonitor monitor)
        {
          monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
          monitor.subTask(operationName);
          worker.run();
          monitor.done();
        }
      });
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException && cause.getCause() instanceof IOException)
      {
        throw (IOException) cause.getCause();
      }
      throw e;
    }
  }

  /**
   * Refuses the backup when the archive's folder has less free space than the project takes.
   */
  private static void checkDiskSpace(String projectPath, String archivePath) throws IOException
  {
    File archiveFolder = new File(archivePath).getAbsoluteFile().getParentFile();
    // a missing folder is reported by the zipping itself
    if (archiveFolder != null && archiveFolder.isDirectory()
      && archiveFolder.getUsableSpace() < sizeOf(new File(projectPath)))
    {
      throw new IOException(Messages.BACKUP_FAILED_INSUFFICIENT_DISK_SPACE_MESSAGE);
    }
  }

  private static long sizeOf(File file)
  {
    File[] children = file.listFiles();
    if (children == null)
    {
      return file.length();
    }
    long size = 0;
    for (File child : children)
    {
      size += sizeOf(child);
    }
    return size;
  }

  /**
   * Writes the project folder into the archive, each entry below the project folder name.
   * 
   * @param comment the archive comment; null for none
   * @param filter the files to pack; null for {@link ProjectBackupFileFilter} with excludeBin
   */
  static void zipDir(String projectPath, ZipOutputStream zos, String comment, boolean excludeBin,
    FilenameFilter filter) throws IOException
  {
    File projectFolder = new File(projectPath).getAbsoluteFile();
    if (!projectFolder.isDirectory())
    {
      throw new FileNotFoundException(projectFolder.getPath());
    }
    if (filter == null)
    {
      filter = new ProjectBackupFileFilter(projectFolder.getPath(), excludeBin);
    }
    if (comment != null)
    {
      zos.setComment(comment);
    }
    zipFolder(projectFolder, projectFolder.getName() + ENTRY_SEP, zos, filter);
  }

  private static void zipFolder(File folder, String entryPrefix, ZipOutputStream zos, FilenameFilter filter)
    throws IOException
  {
    zos.putNextEntry(new ZipEntry(entryPrefix));
    zos.closeEntry();
    File[] files = folder.listFiles(filter);
    if (files == null)
    {
      throw new IOException(folder.getPath());
    }
    byte[] buffer = new byte[BUFFER_SIZE];
    for (File file : files)
    {
      if (file.isDirectory())
      {
        zipFolder(file, entryPrefix + file.getName() + ENTRY_SEP, zos, filter);
        continue;
      }
      ZipEntry entry = new ZipEntry(entryPrefix + file.getName());
      entry.setTime(file.lastModified());
      zos.putNextEntry(entry);
      InputStream in = new FileInputStream(file);
      try
      {
        copy(in, zos, buffer);
      }
      finally
      {
        in.close();
      }
      zos.closeEntry();
    }
  }

  /**
   * Extracts the archive so that the project folder inside it becomes newFolderPath.
   * 
   * @param password the derived password of an encrypted backup; null or empty for none
   * @throws IOException also for a wrong password and for an entry that would lie outside the
   *           new folder
   */
  static void getZipFiles(String archivePath, String newFolderPath, String password) throws IOException
  {
    File target = new File(newFolderPath).getCanonicalFile();
    ZipFile zipFile = openArchive(new File(archivePath), password);
    try
    {
      byte[] buffer = new byte[BUFFER_SIZE];
      for (FileHeader header : zipFile.getFileHeaders())
      {
        String name = header.getFileName();
        int sep = name.indexOf(ENTRY_SEP);
        String relative = sep == -1 ? "" : name.substring(sep + 1); //$NON-NLS-1$
        File file = new File(target, relative).getCanonicalFile();
        if (!file.toPath().startsWith(target.toPath()))
        {
          throw new IOException("Archive entry outside of the project folder: " + name); //$NON-NLS-1$
        }
        if (header.isDirectory() || relative.isEmpty())
        {
          file.mkdirs();
          continue;
        }
        file.getParentFile().mkdirs();
        InputStream in = zipFile.getInputStream(header);
        try
        {
          OutputStream out = new FileOutputStream(file);
          try
          {
            copy(in, out, buffer);
          }
          finally
          {
            out.close();
          }
        }
        finally
        {
          in.close();
        }
        if (header.getLastModifiedTimeEpoch() > 0)
        {
          file.setLastModified(header.getLastModifiedTimeEpoch());
        }
      }
    }
    finally
    {
      zipFile.close();
    }
  }

  private static ZipFile openArchive(File archive, String password) throws IOException
  {
    if (!archive.isFile())
    {
      throw new FileNotFoundException(archive.getPath());
    }
    if (password == null || password.isEmpty())
    {
      return new ZipFile(archive);
    }
    return new ZipFile(archive, password.toCharArray());
  }

  private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException
  {
    int read;
    while ((read = in.read(buffer)) != -1)
    {
      out.write(buffer, 0, read);
    }
  }

  /**
   * @return the folder that project backups go to, as set on the backup preference page
   */
  public static String getCurrentProjectBackupLocation()
  {
    String folder = BackupPreferences.getDefaultBackupFolder();
    if (folder == null || folder.isEmpty())
    {
      return BackupPreferences.DEFAULT_PATH;
    }
    return folder;
  }

  /**
   * @return the project name in an archive named like the backup worker names it
   *         ("Plant_2020_01_31__12_00_00.par" gives "Plant"), or null for any other name
   */
  public static String getProjectName(File archive)
  {
    Matcher matcher = BACKUP_FILE_NAME.matcher(archive.getName());
    return matcher.matches() ? matcher.group(1) : null;
  }

  /**
   * @return the name of the project folder inside the archive, or null if the archive cannot be
   *         read or holds nothing; readable without the password of an encrypted backup
   */
  public static String getActualProjectName(File archive)
  {
    List<FileHeader> headers = readHeaders(archive);
    if (headers == null || headers.isEmpty())
    {
      return null;
    }
    String name = headers.get(0).getFileName();
    int sep = name.indexOf(ENTRY_SEP);
    return sep == -1 ? name : name.substring(0, sep);
  }

  /**
   * @return the comment stored with the backup; empty if it has none or cannot be read
   */
  public static String getComment(File archive)
  {
    try
    {
      ZipFile zipFile = openArchive(archive, null);
      try
      {
        String comment = zipFile.getComment();
        return comment == null ? "" : comment; //$NON-NLS-1$
      }
      finally
      {
        zipFile.close();
      }
    }
    catch (IOException e)
    {
      ExceptionLogger.handledException("Cannot read the comment of " + archive, e); //$NON-NLS-1$
      return ""; //$NON-NLS-1$
    }
  }

  /**
   * @return true if any entry of the archive is encrypted
   */
  public static boolean isBackupEncrypted(File archive)
  {
    List<FileHeader> headers = readHeaders(archive);
    if (headers != null)
    {
      for (FileHeader header : headers)
      {
        if (header.isEncrypted())
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @return the salt the password of an encrypted backup is derived with, or null if the archive
   *         is not encrypted
   */
  public static String getSaltForEncryptedBackup(File archive)
  {
    if (!isBackupEncrypted(archive))
    {
      return null;
    }
    return getComment(archive);
  }

  private static List<FileHeader> readHeaders(File archive)
  {
    try
    {
      ZipFile zipFile = openArchive(archive, null);
      try
      {
        return zipFile.getFileHeaders();
      }
      finally
      {
        zipFile.close();
      }
    }
    catch (IOException e)
    {
      ExceptionLogger.handledException("Cannot read the backup " + archive, e); //$NON-NLS-1$
      return null;
    }
  }
}
