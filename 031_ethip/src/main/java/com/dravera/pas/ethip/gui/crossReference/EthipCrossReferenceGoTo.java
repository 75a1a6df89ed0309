/*
 * Jumps from an EtherNet/IP cross-reference link to the matching place in the EtherNet/IP editor.
 * `isLinkSubDomain` claims a link when the device link resolver reports the ETHIP sub-domain.
 * `performCrossReferenceGoTo` then opens the device's configuration file in the editor. From the
 * link elements it reads an assembly instance number and a module slid. The slid is turned into a
 * position in the assembly's module list, and the editor is asked to focus that position within
 * the assembly.
 */
package com.dravera.pas.ethip.gui.crossReference;

import com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.logicaladdress.EthipLogicalAddressHelper;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class EthipCrossReferenceGoTo implements ISubDomainCrossReferenceGoTo {

  @Override
  public boolean isLinkSubDomain(final String action, final Link link, final IPasProject project) {
    if (DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(link, Link.Domain.ETHIP)) {
      return true;
    }
    return false;
  }

  @Override
  public void performCrossReferenceGoTo(final String action, final Link subDomainLink, final Device device, final IPasProject project) {
    final EthipConfiguration ethipConfig = DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
    if (ethipConfig != null) {
      IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
      if (activePage != null) {
        IFile ethipfile = WorkspaceSynchronizer.getFile(ethipConfig.eResource());
        if (ethipfile != null && ethipfile.exists()) {
          try {
            // open ethip editor, if not open yet
            final FileEditorInput ethipEditorInput = new FileEditorInput(ethipfile);
            final IEditorPart ethipEditor = activePage.openEditor(ethipEditorInput, "com.dravera.pas.ethip.gui.editor.EthipEditorID", true);
            if (ethipEditor != null && ethipEditor instanceof EthipEditor) {
              // The assembly instance taken from the link must be a decimal integer string,
              // because it is parsed with `Integer.valueOf` to look up the assembly.
              String assemblyInstance = EthipLogicalAddressHelper.getAssembly(subDomainLink.getElements()).getInstance();
              EthipAssembly assembly = EthipModelUtils.getAssembly(ethipConfig, Integer.valueOf(assemblyInstance));
              String virutalModuleSlid = EthipLogicalAddressHelper.getModule(subDomainLink.getElements()).getInstance();
              // The slid is turned into a list index, because the editor's focus call takes a slot
              // position rather than a module identifier.
              Integer virtualModuleSlot = getVirtualModuleSlot(virutalModuleSlid, assembly);
              ((EthipEditor) ethipEditor).setFocusToWidget(virtualModuleSlot, assembly);
            }
          } catch (PartInitException e) {
            ExceptionLogger.logException(e);
          }
        }

      }
    }
  }

  /**
   * Any assembly that is not an `StInputAssembly` is read as an `StOutputAssembly`. The index is
   * the position of the first module whose slid equals the given one. For example, for modules
   * with slids "m0", "m1" and "m2", the slid "m1" gives 1. When no module matches, the result
   * falls back to 0.
   */
  private Integer getVirtualModuleSlot(final String virtualModuleSlid, final EthipAssembly assembly) {
    EList<EthipModule> moduleList;
    if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(assembly)) {
      moduleList = ((StInputAssembly) assembly).getInputModuleList();
    } else {
      moduleList = ((StOutputAssembly) assembly).getOutputModuleList();
    }

    int index = 0;
    for (EthipModule module : moduleList) {
      if (module.getSlid().equals(virtualModuleSlid)) {
        return index;
      }
      index++;
    }
    return 0;
  }

}
