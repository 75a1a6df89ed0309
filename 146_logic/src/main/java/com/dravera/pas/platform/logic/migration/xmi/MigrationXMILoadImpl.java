/*
 * Loads XMI through the standard EMF loader unchanged and provides static CRC checking for
 * migrated resources. checkCRC first asks shouldCheckCRC whether the resource qualifies, then
 * serializes the resource's current contents with its default save options into a CRCOutputStream.
 * It compares the resulting hex CRC with the CRC stored for that project resource and model
 * version. The CRC reflects whatever is in the resource when checkCRC is called.
 */
package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.core.Preferences;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.CRCOutputStream;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.MigrationLoadCRCException;
import com.dravera.pas.platform.logic.migration.ModelVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;

public class MigrationXMILoadImpl extends XMILoadImpl {

  public MigrationXMILoadImpl(XMLHelper helper) {
    super(helper);
  }

  @Override
  public void load(XMLResource resource, InputStream inputStream, Map<?, ?> options) throws IOException, MigrationException {
    super.load(resource, inputStream, options);
  }

  /**
   * Decides by URI suffix and substring only. The check is skipped for .ecore models, .uai files,
   * old modbus configs, broken-reference markers, any path containing "NonCRC", or when the CRC
   * preference is off.
   */
  public static boolean shouldCheckCRC(XMLResource resource, ModelVersion modelVersion) {
    String resourceURIString = resource.getURI().toString();
    boolean isEcoreFile = resourceURIString.endsWith(".ecore");
    if (isEcoreFile) {
      return false;
    }

    String projectURIString = MigrationFileUtils.getProjectURI(resource.getURI()).toString();
    // This relies on the resource URI starting with its project URI. For example, project
    // "file:/ws/p" and resource "file:/ws/p/src/a.uai" give "/src/a.uai", so the exclusion tests
    // only look at the part inside the project.
    String relativeURIString = resourceURIString.substring(projectURIString.length());
    boolean isOldModbus = relativeURIString.endsWith("modbusconfig");
    boolean isUAIFile = relativeURIString.endsWith(".uai");
    boolean isBrokenHref = relativeURIString.endsWith("PILZ_BROKENREF");
    boolean isNonCRC = relativeURIString.contains("NonCRC");
    // The preference is read on every call, so toggling it affects the next check without a
    // restart.
    boolean checkCRC = !isUAIFile && Preferences.checkCRCs() && !isBrokenHref && !isNonCRC && !isOldModbus && !isEcoreFile;
    return checkCRC;
  }

  public static void checkCRC(XMLResource resource, ModelVersion modelVersion) throws MigrationException {
    URI resourceURI = resource.getURI();
    if (shouldCheckCRC(resource, modelVersion)) {
      // Only file URIs are supported here. Eclipse Assert throws an AssertionFailedException for
      // anything else.
      Assert.isTrue(resourceURI.isFile());

      String writtenOutCRC = null;
      // Saving with the same default options the resource writes with (UTF-8 encoding) keeps the
      // bytes, and so the CRC, comparable with what was stored.
      Map<Object, Object> opts = resource.getDefaultSaveOptions();
      try {
        CRCOutputStream platformOutputStream = new CRCOutputStream(null);
        // This is the stream overload of save, not save(Map). For a MigrationXMIResourceImpl, the
        // migration-key guard therefore does not apply, and nothing is written to disk.
        resource.save(platformOutputStream, opts);
        writtenOutCRC = platformOutputStream.getHexCRC();
      } catch (IOException ioe) {
        // Serialization failures are wrapped so that callers only deal with MigrationException.
        throw new MigrationException("", ioe, false);
      }

      // Compare the computed CRC with the stored one
      String storedCRC = MigrationFileUtils.getCRCForPasProjectResource(resourceURI, modelVersion);
      // writtenOutCRC is set whenever this line is reached. If no CRC is stored (null), equals is
      // false and the mismatch exception is thrown.
      if (!writtenOutCRC.equals(storedCRC)) {
        throw new MigrationLoadCRCException(writtenOutCRC, storedCRC, resourceURI);
      }
    }
  }

  @SuppressWarnings("unused")
  private static void debugSafetyLoop(XMLResource res) {
    // -- get project name
    String[] segments = res.getURI().segments();
    String projectName = null;
    for (int i = 0; i < segments.length; i++) {
      if ("src".equals(segments[i])) {
        projectName = segments[i - 1];
        break;
      }
    }
    if (projectName == null) {
      System.err.println("This should not not happen");
    }

    Map<Object, Object> opts = res.getDefaultSaveOptions();
    File root = new File("c:\\usersafetyloop");
    File originalRoot = new File(root, "original");
    File slRoot = new File(root, "safetyloop");
    File originalProjectFolder = new File(originalRoot, projectName);
    File safetyLoopProjectFolder = new File(slRoot, projectName);

    root.mkdir();
    originalRoot.mkdir();
    slRoot.mkdir();
    originalProjectFolder.mkdir();
    safetyLoopProjectFolder.mkdir();

    try {
      File safetyLoopFile = new File(safetyLoopProjectFolder, res.getURI().lastSegment());
      FileOutputStream fos = new FileOutputStream(safetyLoopFile);
      res.save(fos, opts);

      FileDirectoryManager.copyFileOrDir(new File(res.getURI().toFileString()), new File(originalProjectFolder, res.getURI().lastSegment()));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
