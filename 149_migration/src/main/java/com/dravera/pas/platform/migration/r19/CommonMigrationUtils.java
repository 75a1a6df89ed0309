/*
 * Static helpers that the release-19 migration steps use to read, rewrite and checksum project
 * files on disk. Text files pass through readModelFile and writeModelFile as UTF-8, and the
 * config-file helpers and the regex rewrite are built on these two. Metadata files are properties
 * files: each is created if absent, loaded, filled with a date, PID or editor-file CRCs, then
 * stored with an MD5 checksum from PasProperties as its header comment. Most I/O failures are
 * logged and rethrown as MigrationException with the same message, so callers handle one error
 * type. No state is kept between calls.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.iec1131.Migration1131Constants;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class CommonMigrationUtils {

  /**
   * Taken from the host platform, so every text file read by readModelFile comes back with host
   * line endings.
   */
  public static final String NEW_LINE_CHAR = System.getProperty("line.separator");
  public static final String PASPROJECT_CONFIG_FILE = "pasproject.config";

  private static final String UTF_8_ENCODING = "utf-8";


  public static final String FSLASH = "/";
  public static final String PROJECT_ID = "PID";
  public static final String PROJECT = "Project";

  // Read project config file from current project:
  public static StringBuffer readProjectConfigFile(MigrationContext context) {
    // Resolved against the source folder of the target project, not the project root.
    return readModelFile(new File(context.getProjectSrcFolderTo(), PASPROJECT_CONFIG_FILE));
  }

  /**
   * readLine strips "\n", "\r\n" or "\r", and each line is re-appended with NEW_LINE_CHAR, so
   * "a\r\nb" read on a "\n" host becomes "a\nb\n", with a trailing separator even if the file had
   * none. A missing or unreadable file becomes a MigrationException. The buffer is returned so
   * that callers such as updateInternalsViaPatternWithReplacement can edit it in place.
   */
  public static StringBuffer readModelFile(File modelFile) {
    try (BufferedReader file = new BufferedReader(new InputStreamReader(new FileInputStream(modelFile), UTF_8_ENCODING))) {
      String line;
      StringBuffer inputBuffer = new StringBuffer();

      while ((line = file.readLine()) != null) {
        inputBuffer.append(line);
        inputBuffer.append(NEW_LINE_CHAR);
      }
      file.close();

      return inputBuffer;

    }
    catch (Exception e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  // Write project config file of current project
  public static void writeProjectConfigFile(MigrationContext context, String content) {
    writeModelFile(new File(context.getProjectSrcFolderTo(), PASPROJECT_CONFIG_FILE), content);
  }

  /**
   * FileOutputStream truncates an existing file, so the content replaces it completely; it is
   * written as UTF-8 exactly as given, with no separator appended.
   */
  public static void writeModelFile(File modelFile, String content) {
    try (OutputStreamWriter fileOut =
        new OutputStreamWriter(new FileOutputStream(modelFile), UTF_8_ENCODING)) {
      fileOut.write(content);
      fileOut.close();
    }
    catch (Exception e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  /**
   * Update the project config file hash with current project config file.
   * 
   * @param context
   * @param props
   */
  public static void updateCrc(MigrationContext context, PasProperties props) {
    try {
      File file = new File(context.getProjectSrcFolderTo(), PASPROJECT_CONFIG_FILE);
      // CRCInputStream builds its checksum from the bytes that pass through it, so the file must
      // be read to the end before getCRCHex is called.
      try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(file))) {
        // The bytes read are discarded; the loop only drains the stream until read returns -1.
        while (crcInputStream.read(new byte[200]) != -1) {
        }
        String crc = crcInputStream.getCRCHex();
        // The hex CRC is stored under the key "pasproject.config" in props only; the caller must
        // save props for it to persist.
        props.setProperty(PASPROJECT_CONFIG_FILE, crc);
      }
    }
    catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  /**
   * The date is read before the feature is unset, so the value is returned while the object no
   * longer holds it. When the object had no date, the current time is used instead, so the result
   * is never null.
   */
  public static Date getLastModificationDateAndNullObject(EObject pObject) {
    EStructuralFeature eStructuralFeature = pObject.eClass().getEStructuralFeature("lastModificationDate");
    Date date = (Date) pObject.eGet(eStructuralFeature);
    MigrationUtils.unsetFeature(pObject, "lastModificationDate");
    if (date == null) {
      date = new Date();
    }
    return date;
  }

  /**
   * Method for creating meta data file for IEC1131. This meta data file is a properties file and
   * contains CRCs of editor files (like .dsf,.psf,....) as well as last Modification Date
   * 
   * @param metaFileLoc
   * @param lastModificationDate
   * @param editorFileWithCRC
   * @throws IOException
   */
  public static void createIEC1131Metadata(String metaFileLoc,
    Date lastModificationDate, Map<String, String> editorFileWithCRC) throws IOException {
    File metaFile = new File(metaFileLoc);
    // createNewFile does nothing if the file exists, so existing keys are loaded by
    // getMetadataFile and kept unless the map sets the same key. The map values here are CRC
    // strings written as they are, unlike createMetadata, where they are paths of files to
    // checksum.
    metaFile.createNewFile();
    updateMetadataWithCrcs(getMetadataFile(metaFileLoc), metaFileLoc, lastModificationDate, editorFileWithCRC);
  }


  /**
   * Method for creating meta data file. This meta data file is a properties file and
   * contains CRCs of editor files (like .dsf,.psf,....) as well as PID, last Modification Date
   * 
   * @param metaFileLoc
   * @param lastModificationDate
   * @param pid
   * @param editorFileWithCRC
   * @throws IOException
   */
  public static void createMetadata(String metaFileLoc,
    Date lastModificationDate, String pid, Map<String, String> editorFileWithCRC) throws IOException {
    File metaFile = new File(metaFileLoc);
    metaFile.createNewFile();
    PasProperties pasProperties = getMetadataFile(metaFileLoc);
    // The date is optional, but a null pid aborts with MigrationException after the empty metadata
    // file has already been created.
    if (lastModificationDate != null) {
      pasProperties.setProperty("lastModificationDate",
        Migration1131Constants.DATE_FORMATTER.format(lastModificationDate));
    }
    if (pid != null) {
      pasProperties.setProperty("PID", pid);
    }
    else {
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }

    updateMetadata(pasProperties, metaFileLoc, editorFileWithCRC);
  }

  public static PasProperties getMetadataFile(String metaFileLoc) throws IOException {
    PasProperties pasProperties = new PasProperties();
    // A missing file throws FileNotFoundException to the caller instead of being wrapped.
    try (FileInputStream input = new FileInputStream(metaFileLoc);) {
      pasProperties.load(input);
    }
    return pasProperties;
  }

  public static void updateMetadata(PasProperties metadataProps, String metaFileLoc,
    Map<String, String> editorFileWithCRC) throws IOException {
    try {
      // Each key becomes a property name and each value is the path of an editor file whose CRC
      // becomes that property's value.
      for (Map.Entry<String, String> editorFileEntry : editorFileWithCRC.entrySet()) {
        try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(editorFileEntry.getValue()));) {
          while (crcInputStream.read(new byte[200]) != -1) {
          }
          String crc = crcInputStream.getCRCHex();
          metadataProps.setProperty(editorFileEntry.getKey(), crc);
        }
      }

      updateMetaDataFilesCRC(metadataProps, metaFileLoc);
    }
    catch (IOException | SecurityException e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  public static void updateMetaDataFilesCRC(PasProperties metadataProps, String metaFileLoc)
      throws UnsupportedEncodingException, IOException, FileNotFoundException {
    try (BufferedOutputStream bufferedOutStream= new BufferedOutputStream(
      new FileOutputStream(metaFileLoc));) {

      // The file is overwritten, and the header comment is the checksum generated from the
      // properties before they are written.
      metadataProps.store(bufferedOutStream, metadataProps.generateMD5Checksum());
    }
  }

  /**
   * Use PasProperties to store data
   * 
   * @param metadataProperties
   * @param metaFileLoc
   * @param lastModificationDate
   * @param fileToCrcMap
   * @throws IOException
   */
  public static void updateMetadataWithCrcs(PasProperties metadataProperties, String metaFileLoc,
    Date lastModificationDate, Map<String, String> fileToCrcMap) throws IOException {
    if (lastModificationDate != null) {
      metadataProperties.setProperty("lastModificationDate",
        Migration1131Constants.DATE_FORMATTER.format(lastModificationDate));
    }
    try {
      // Values are copied verbatim; no file is read here, so the map must already hold CRC
      // strings.
      for (String myKey : fileToCrcMap.keySet()) {
        String editorFileCrc = fileToCrcMap.get(myKey);
        metadataProperties.setProperty(myKey, editorFileCrc);
      }

      updateMetaDataFilesCRC(metadataProperties, metaFileLoc);
    }
    catch (IOException | SecurityException e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  public static PasProperties getInternalProperties(MigrationContext context) {
    PasProperties prop = null;
    // The file lives in the non-source folder of the target project; a missing file ends in
    // MigrationException, so a returned value is never null.
    try (InputStream istream = new FileInputStream(
      new File(context.getProjectNonSrcFolderTo(), "internalProps.platform"))) {
      prop = new PasProperties();

      prop.load(istream);
      istream.close();

    }
    catch (Exception e1) {
      ExceptionLogger.logException(e1);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }

    return prop;
  }

  public static void saveInternalProperties(MigrationContext context, PasProperties internalProps) {

    try (OutputStream stream = new FileOutputStream(
      new File(context.getProjectNonSrcFolderTo(), "internalProps.platform"));) {

      // Overwrites the file with the given properties and no header comment.
      internalProps.store(stream, null);
      stream.close();
    }
    catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  /**
   * Save properties to pasproject.properties file of the CURRENT project.
   * 
   * @param context
   * @param projectProps
   */
  public static void savePasprojectProperties(MigrationContext context, Properties projectProps) {

    // Written to the project folder itself, not the source folder that holds pasproject.config.
    try (OutputStream stream = new FileOutputStream(
      new File(context.getProjectFolderTo(), "pasproject.properties"))) {

      projectProps.store(stream, null);
      stream.close();
    }
    catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
  }

  /**
   * Method for updating files in paspkg with given Map containing Compiled pattern with their
   * replacement string
   * 
   * @param fileForUpdate File
   * @param regexWithReplacement Map<Pattern, String>
   * @param groupNumber
   */
  public static void updateInternalsViaPatternWithReplacement(File fileForUpdate,
    Map<Pattern, String> regexWithReplacement, int groupNumber) {

    // Returns before reading, so with an empty map the file need not exist and is never touched.
    if (regexWithReplacement.isEmpty()) {
      return;
    }

    // Only set when a replacement happens, so unchanged files are not rewritten and keep their
    // original line endings.
    boolean modification = false;

    StringBuffer inputBuffer = readModelFile(fileForUpdate);

    Iterator<Pattern> patternIter = regexWithReplacement.keySet().iterator();

    while (patternIter.hasNext()) {

      // Reset for each pattern, so every pattern scans the whole buffer as already edited by the
      // patterns before it; the map's key order decides which runs first.
      int restartIndex = 0;

      Pattern cp = patternIter.next();
      String replacement = regexWithReplacement.get(cp);

      // A Matcher over the StringBuffer reads its current contents, so after each edit find(int)
      // sees the changed text.
      Matcher m = cp.matcher(inputBuffer);

      // Replace all occurances of pattern in input
      while (m.find(restartIndex)) {

        // Only the text of group groupNumber is replaced and the rest of the match stays.
        // StringBuffer.replace inserts the replacement literally, so "$1" is not expanded. For
        // example, with pattern id="(\w+)", group 1 and replacement "X", id="abc" becomes id="X",
        // and the next search starts just after the X, so text produced by a replacement is never
        // matched again.
        inputBuffer.replace(m.start(groupNumber), m.end(groupNumber), replacement);

        // find(int) resets the matcher, so the edited buffer is searched again from the end of
        // the inserted text.
        restartIndex = m.start(groupNumber) + replacement.length();
        // Record modification
        modification = true;
      }
    }

    // write the output to a file
    if (modification) {
      // The rewritten file also carries the host line endings introduced by readModelFile.
      writeModelFile(fileForUpdate, inputBuffer.toString());
    }
  }

  /**
   * decrypt encrypted contents
   * 
   * @param contents hex encoded encrypted contents
   */
  public static String getDecryptedSource(String contents) {

    String decryptedContents = "";

    // contents must be hex; any decoding or decryption failure ends in MigrationException, so the
    // initial empty string is never returned from a failure.
    try {
      EncryptionCalculator calculator = EncryptionCalculator.getInstance();
      decryptedContents = calculator.decryptToStringFromHex(contents);
    }
    catch (Exception e) {
      ExceptionLogger.logException(e);
      throw new MigrationException(Messages.PASMigration_R19_VCS, true);
    }
    return decryptedContents;
  }

  /**
   * Get project ID
   * 
   * @param rs
   * @return
   */
  public static String getProjectID(ResourceSet rs) {
    // Only the first Project item found is used; null is returned when no item is found or the set
    // is null.
    Set<EObject> pasConfig = MigrationUtils.getItemSet(rs, PROJECT, PASPROJECT_CONFIG_FILE);
    if (pasConfig != null && !pasConfig.isEmpty()) {
      return (String) MigrationUtils.getFeature(pasConfig.iterator().next(), "id");
    }
    return null;
  }
}
