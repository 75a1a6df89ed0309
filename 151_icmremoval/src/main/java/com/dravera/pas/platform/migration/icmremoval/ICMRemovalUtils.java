package com.dravera.pas.platform.migration.icmremoval;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.fscrc.ChecksumMapFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * 
 * Contains various static utility methods used throughout the ICM removal migrator
 * 
 */
public class ICMRemovalUtils {

  /** Folder name (relative to project root) in which migration files are placed and processed */
  public static final String ICM_MIGRATION_FOLDER = "ICMMigration";
  /** CRC map file extension */
  public static final String MAP_EXTENSION = "crcmap";
  /** CRC map filename */
  public static final String CRC_MAP_FILE = "checksums." + MAP_EXTENSION;

  private static Logger logger = PlatformCorePlugin.getLogger(ICMRemovalUtils.class);

  /**
   * Returns the file path of a folder used for storing migrations data
   * 
   * 
   * @param project
   *          {@link EObject}
   * @return The path for the migration
   * 
   */
  public static IPath getICMRemovalMigrationPath(final EObject project) {
    // The project root is the parent folder plus the project name, so a parent "C:/ws" and name
    // "P" give "C:/ws/P/ICMMigration".
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    return getICMRemovalMigrationPath(pasProject.getProjectParentFolderLocation().append(pasProject.getName()));
  }

  /**
   * Returns the path for the ICM removal migrator's migration folder
   * 
   * @param path
   *          Added path (usually the root location of the project)
   * @return The complete used path
   */
  public static IPath getICMRemovalMigrationPath(final IPath path) {
    return path.append(ICM_MIGRATION_FOLDER);
  }

  /**
   * Path for nonCRC files
   * 
   * @param eObject
   *          An {@link EObject}
   * 
   * @return The path
   */
  public static IPath getNonCRCPath(final EObject eObject) {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
    IPath projectPath = pasProject.getProjectParentFolderLocation().append(pasProject.getName());
    // The result is <project root>/src/NonCRC, resolved against the project root rather than the
    // migration folder.
    return projectPath.append("src").append("NonCRC");

  }

  /**
   * Calculate a CRC value for the given file
   * 
   * @param f
   *          The {@link File}
   * 
   * @return The calculated CRC
   * 
   */
  public static int calculateFileCRC(final File f) {
    // The file is read in 8192-byte chunks, so memory use does not grow with file size.
    MessageDigest digest = null;
    InputStream is = null;
    byte[] buffer = new byte[8192];
    int read = 0;
    int output = 0;
    try {
      digest = MessageDigest.getInstance("MD5");
      is = new FileInputStream(f);
      while ((read = is.read(buffer)) > 0) {
        digest.update(buffer, 0, read);
      }
      byte[] md5sum = digest.digest();
      // An empty file still yields a value, the one derived from the digest of zero bytes.
      output = MD5Calculator.convertMd5ToInt(MD5Calculator.toMD5(md5sum));
    }
    catch (Exception e) {
      // Any failure, such as a missing MD5 algorithm or an unreadable file, is logged and rethrown
      // unchecked, so callers never get a default value.
      ExceptionLogger.logException(e);
      throw new RuntimeException(e);
    }
    finally {
      // The stream is closed on every path, and a failure to close is rethrown like a read
      // failure.
      try {
        if (is != null) {
          is.close();
        }
      }
      catch (IOException e) {
        ExceptionLogger.logException(e);
        throw new RuntimeException(e);
      }
    }
    return output;
  }

  /**
   * Check whether or not the ICMigration Folder structure is valid, and that the CRC folder contents are correct in
   * terms of files and CRC values
   * 
   * @param projectPath
   *          Location of the migration path for a project directory
   * 
   * @return true if prepared, otherwise false
   * 
   */
  public static boolean isProjectPreparedForMigration(final IPath projectPath) {
    // The folder is checked first, so the map file is only read from a folder that exists and is
    // fully readable and writable.
    IPath projectMigrationPath = getICMRemovalMigrationPath(projectPath);
    if (!isProjectMigrationValid(projectMigrationPath)) {
      return false;
    }
    return validateProjectCRCMap(projectMigrationPath);
  }

  /**
   * Validate the migration path (regardless of whether or not the correct .crcmap exists)
   * 
   * @param projectMigrationPath
   *          Location of the migration path for a project directory
   * @return true if valid, otherwise false
   */
  public static boolean isProjectMigrationValid(final IPath projectMigrationPath) {
    File migrationPathFile = projectMigrationPath.toFile();
    if (!migrationPathFile.exists()) {
      logger.error(migrationPathFile.getAbsolutePath() + " does not exist");
      return false;
    }
    if (!migrationPathFile.isDirectory()) {
      logger.error(migrationPathFile.getAbsolutePath() + " is not a directory");
      return false;
    }
    if (!FileDirectoryManager.canReadWriteDirAndContents(migrationPathFile)) {
      logger.error("Cannot read or write all contents of: " + migrationPathFile.getAbsolutePath());
      return false;
    }
    return true;
  }

  /**
   * Validate the .map file contents compared to the migrated files
   * 
   * @param migrationPath
   *          The given migration path
   * @return true if valid, otherwise false
   * 
   */
  public static boolean validateProjectCRCMap(final IPath migrationPath) {
    IPath checksumMapPath = migrationPath.append(ICMRemovalUtils.CRC_MAP_FILE);
    File checksumMapFile = checksumMapPath.toFile();
    if (!checksumMapFile.exists() || !checksumMapFile.isFile()) {
      logger.error("Checksum file does not exist " + checksumMapPath.toOSString());
      return false;
    }
    // A map that cannot be parsed comes back as null and counts as not prepared.
    ChecksumMapFile mapFile = ChecksumMapFile.readMapFile(checksumMapPath);
    // The CRC file could be corrupt
    if (mapFile == null) {
      logger.error("Checksum file can not be parsed " + checksumMapPath.toOSString());
      return false;
    }
    // An empty map has nothing to compare, so it passes.
    Map<String, List<Checksum>> map = mapFile.getChecksumMap();
    for (List<Checksum> checksums : map.values()) {
      for (Checksum c : checksums) {
        // Names in the map are resolved relative to the migration folder.
        File checksumFile = migrationPath.append(c.getName()).toFile();
        if (!checksumFile.exists() || !checksumFile.isFile()) {
          logger.error("Checksum validation failed, file does not exist " + checksumFile.getAbsolutePath());
          return false;
        }

        // Check CRC code
        int expectedCrc = Integer.parseInt(c.getCrc());
        // Validation stops at the first missing file or mismatching value, and only that file is
        // logged.
        int crc = ICMRemovalUtils.calculateFileCRC(checksumFile);
        if (crc != expectedCrc) {
          logger.error("Checksum validation failed, crc for file does not match"
              + " expected=" + expectedCrc + ", actual=" + crc
              + ", file=" + checksumFile.getAbsolutePath());
          return false;
        }

      }
    }
    return true;

  }

  /**
   * Create a temp directory in the operating system's default temp location
   * 
   * @return The temporary directory
   * 
   * @throws IOException
   *           If directory cannot be created
   */
  public static File createTmpDir() throws IOException {
    // The nanoTime suffix varies the name, and createTempFile reserves a unique file under it.
    File temp = File.createTempFile("tmpICM", Long.toString(System.nanoTime()));

    // The placeholder file is removed so its unique name can be reused for a directory.
    if (!(temp.delete())) {
      throw new IOException("Could not delete temp file: " + temp.getAbsolutePath());
    }

    // Every failure throws, so a returned File is always an existing directory.
    if (!(temp.mkdir())) {
      throw new IOException("Could not create temp directory: " + temp.getAbsolutePath());
    }

    return temp;
  }

  /**
   * Delete a directory recursively
   * 
   * @param dataPath
   *          Directory to delete
   * @throws IOException
   *           On error during delete
   */
  public static void deleteDir(final File dataPath) throws IOException {
    FileUtils.deleteDirectory(dataPath);
  }

  /**
   * Copy a directory recursive and to another location
   * 
   * @param pathFrom
   *          The copy from path
   * @param pathTo
   *          The copy to path
   * @throws IOException
   *           On error during copy
   */
  public static void copyDir(final File pathFrom, final File pathTo) throws IOException {
    FileUtils.copyDirectory(pathFrom, pathTo);
  }
}
