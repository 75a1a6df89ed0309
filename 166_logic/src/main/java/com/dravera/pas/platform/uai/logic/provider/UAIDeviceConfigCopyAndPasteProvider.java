/*
 * Lets a UAI device configuration be pasted under a device. provides accepts a
 * PasteDeviceOperation only when the parent side sits inside an IPasDevice and the child side is a
 * UAIDeviceConfiguration. pasteChildIntoParent asserts those same conditions and builds a
 * transactional EMF operation. That operation links both sides and then has
 * UAIDeviceConfigurationProvider.initializeResource store the configuration in its own ".uai"
 * resource. It runs at once, and an ExecutionException becomes a false result.
 */
package com.dravera.pas.platform.uai.logic.provider;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class UAIDeviceConfigCopyAndPasteProvider extends AbstractProvider implements IDeviceCopyAndPasteProvider
{

  public static Logger getLogger()
  {
    return PlatformCorePlugin.getLogger(UAIDeviceConfigCopyAndPasteProvider.class);
  }

  @Override
  public Boolean pasteChildIntoParent(ParentSideOfReference psor, ChildSideOfReference csor)
  {
    // These asserts repeat the checks in provides, so a call that provides would have declined
    // fails here before anything is changed.
    Assert.isTrue(psor.eContainer() instanceof IPasDevice);
    Assert.isTrue(ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(csor));

    // The operation is only built here; nothing in the model changes until execute runs it on the
    // workspace editing domain.
    PASAbstractEMFOperation operation = linkCreateResourcesAndPersist(psor, csor);
    try
    {
      // If execution fails, the error is logged and the caller receives false.
      operation.execute(new NullProgressMonitor(), null);
    }
    catch (ExecutionException e)
    {
      // The failure goes to the shared ExceptionLogger and also to this class's own logger.
      ExceptionLogger.logException(e);
      getLogger().error(e.getMessage(), e);
      return false;
    }

    return true;
  }

  /**
   * Returns an unexecuted operation on the workspace editing domain, so the caller decides when
   * the model edits happen inside a transaction.
   */
  private PASAbstractEMFOperation linkCreateResourcesAndPersist(final ParentSideOfReference psor, final ChildSideOfReference csor)
  {
    Assert.isNotNull(psor);
    Assert.isNotNull(csor);

    return new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // This cast relies on pasteChildIntoParent having asserted that csor is a
        // UAIDeviceConfiguration.
        UAIDeviceConfiguration uaiConfig = (UAIDeviceConfiguration) csor;

        // Both directions are set so that the parent's children list and the child's
        // back-reference stay consistent.
        psor.getChildrenLink().add(csor);
        csor.setParentLink(psor);

        // The project is resolved from psor. initializeResource creates and saves the ".uai" file
        // only when it is not already in the workspace.
        UAIDeviceConfigurationProvider.initializeResource(PlatformLogicPlugin.getProjectManager().getPasProject(psor), uaiConfig);

        return Status.OK_STATUS;
      }
    };
  }

  @Override
  public boolean provides(IOperation operation)
  {
    if (operation instanceof PasteDeviceOperation)
    {
      PasteDeviceOperation cast = (PasteDeviceOperation) operation;
      ParentSideOfReference containerUI = cast.getParentSide();
      boolean containerSupported = false;
      // A null parent side or a non-device container leaves containerSupported false, so the
      // provider declines instead of failing.
      if (containerUI != null && containerUI.eContainer() instanceof IPasDevice)
      {
        containerSupported = true;
      }
      boolean childSupported = ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(cast.getChildSide());
      return (containerSupported && childSupported) ? true : false;
    }
    else
    {
      return false;
    }
  }

}
