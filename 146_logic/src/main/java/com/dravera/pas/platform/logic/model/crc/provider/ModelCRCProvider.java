package com.dravera.pas.platform.logic.model.crc.provider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.model.crc.provider.IModelCRCProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Utils;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.osgi.util.NLS;

/**
 * This is a more high-level interface for dealing with CRCs. This one interfaces with the logic plugin when saving, verifying or marking the pas project corrupt.
 */
public class ModelCRCProvider implements IModelCRCProvider {

  /**
   * Created on first use by getLogger().
   */
  private static Logger logger = null;

  private static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(ModelCRCProvider.class);
    }
    return logger;
  }

  @Override
  public void saveCRC(XMLResource resource, String computedCRC) {
    String resourceName = resource.getURI().lastSegment();
    getLogger().debug("saving crc for resource name: " + resourceName);
    // For a platform resource URI such as platform:/resource/Proj/src/a.xmi, the segments are
    // [resource, Proj, src, a.xmi], so segment 1 is the project name.
    String pasProjectName = resource.getURI().segment(1);
    IPasProject pasProject = getPasProject(pasProjectName);
    if (pasProject != null) {
      // toPlatformString requires a platform resource URI; the decoded path is resolved against
      // the workspace root.
      IFile fileToSaveCrcFor = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
      pasProject.saveCRC(fileToSaveCrcFor, computedCRC);
    } else {
      getLogger().error(String.format("PasProject named - \"%s\", not found. Cannot save CRC.", pasProjectName));
      String message = NLS.bind(PASMessages.PAS_ERROR_SAVING_CRC, new String[] { pasProjectName });
      // A missing project is fatal when saving: the user is informed and the application shuts
      // down.
      PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, message);
    }
  }

  @Override
  public void verifyCRC(XMLResource resource, String computedCRC) {
    String resourceName = resource.getURI().lastSegment();
    getLogger().debug("Verifying crc for resource name: " + resourceName);
    String pasProjectName = resource.getURI().segment(1);
    IPasProject pasProject = getPasProject(pasProjectName);
    if (pasProject != null) {
      // check for  meta data
      IFile metadataFile = Utils.getDataFileAssociatedWith(resource.getURI(), ".metadata");
      // When a .metadata file exists, the CRC is verified against it. Otherwise it is verified
      // against the project's internal properties, which are keyed by file name only.
      if (metadataFile.exists()) {
        Path filePath = new Path(resource.getURI().toPlatformString(true));
        IFile fileToSaveCrcFor= ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
        pasProject.verifyCRCUsingMetaData(fileToSaveCrcFor, computedCRC);
      } else {
        pasProject.verifyCRCUsingInternalProps(resourceName, computedCRC);
      }
    } else {
      getLogger().error("Pas Project not found. Cannot verify CRC.");
      String message = NLS.bind(PASMessages.PAS_ERROR_LOADING_CRC, new String[] { pasProjectName, resourceName });
      // A missing project is fatal when verifying as well.
      PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, message);
    }
  }

  @Override
  public void setPasProjectCorrupt(String pasProjectName) {
    getLogger().debug("set Pas Project" + pasProjectName + "corrupt.");
    IPasProject pasProject = getPasProject(pasProjectName);
    if (pasProject != null) {
      pasProject.setProjectCorruptOnDisk(true);
    } else {
      // Unlike save and verify, a missing project here is only logged.
      getLogger().error("Pas Project not found. Cannot set project corrupt flag.");
    }
  }

  /**
   * Looks up the pas project by name, falling back to a search through all known projects.
   */
  private IPasProject getPasProject(String pasProjectName) {
    //  try using manager
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);
    if (pasProject == null) {
      // Fallback when lookup by name fails: a linear scan with exact, case-sensitive name
      // comparison. The first match wins.
      List<IPasProject> pasProjects = PlatformLogicPlugin.getProjectManager().getProjects(false);
      for (IPasProject currentPasProject : pasProjects) {
        if (currentPasProject.getName().equals(pasProjectName)) {
          pasProject = currentPasProject;
          break;
        }
      }
    }

    return pasProject;
  }

}
