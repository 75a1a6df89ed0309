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
  public void saveCRC(String resourceName, String pasProjectName, String computedCRC) {
    getLogger().debug("saving crc for resource name: " + resourceName);
    // The loader passes the resource's last URI segment and the project segment of its URI.
    IPasProject pasProject = getPasProject(pasProjectName);
    if (pasProject != null) {
      // The resource is a file of the project's src folder.
      IFile fileToSaveCrcFor = pasProject.getSrcFile(resourceName);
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
  public void verifyCRC(String resourceName, String pasProjectName, String computedCRC) {
    getLogger().debug("Verifying crc for resource name: " + resourceName);
    IPasProject pasProject = getPasProject(pasProjectName);
    if (pasProject != null) {
      // check for  meta data
      IFile metadataFile = Utils.getDataFileAssociatedWith(pasProject.getSrcURI(resourceName), ".metadata");
      // When a .metadata file exists, the CRC is verified against it. Otherwise it is verified
      // against the project's internal properties, which are keyed by file name only.
      if (metadataFile.exists()) {
        IFile fileToSaveCrcFor= pasProject.getSrcFile(resourceName);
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
