/*
 * Manages a device's UAI configuration: it creates one under the device's parent reference, saves
 * it to its own "<id>.uai" file in the project source folder, and unlinks it and deletes that file
 * when the device is removed. initializeResource and deleteUAIResources build the file URI the
 * same way, from the configuration id plus ".uai", so the two must stay in step. provides picks
 * operations by type. Creation is offered only while the device has no UAI configuration, other
 * configuration operations only while it has one, and a delete-config operation never.
 */
package com.dravera.pas.platform.uai.logic.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.uai.logic.Activator;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class UAIDeviceConfigurationProvider extends AbstractProvider implements IDeviceConfigProvider
{

  @Override
  public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor)
  {
    // The new configuration is linked in both directions before initializeResource runs, and the
    // method always reports true.
    UAIDeviceConfiguration uaiDeviceConfiguration = ModelFactory.eINSTANCE.createUAIDeviceConfiguration();
    psor.getChildrenLink().add(uaiDeviceConfiguration);
    uaiDeviceConfiguration.setParentLink(psor);
    initializeResource(pasProject, uaiDeviceConfiguration);
    return true;
  }

  /**
   * The URI comes from the configuration id; for an id "abc", getSrcURI gets "abc.uai". If that
   * file already exists, nothing is done: the configuration is not put into a resource and its
   * project name is not set.
   */
  public static void initializeResource(IPasProject pasProject, UAIDeviceConfiguration uaiDeviceConfiguration)
  {
    URI semanticResourceURI = pasProject.getSrcURI(uaiDeviceConfiguration.getId() + ".uai");
    // toPlatformString(true) turns the URI into a workspace-relative path, which is then checked
    // against the workspace root.
    boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
    if (!semanticExists)
    {
      TransactionalEditingDomain editingDomain = pasProject.getTransactionalEditingDomain();
      Resource modelResource = editingDomain.getResourceSet().createResource(semanticResourceURI);
      uaiDeviceConfiguration.setDeviceProjectName(pasProject.getName());
      // Adding the configuration to the contents makes it the root object of the new resource, so
      // save writes it to the file.
      modelResource.getContents().add(uaiDeviceConfiguration);
      try
      {
        modelResource.save(Collections.emptyMap());
      }
      catch (IOException e)
      {
        ExceptionLogger.logException(e);
        // The checked IOException is rethrown unchecked, so callers such as the paste operation
        // see the save failure as a RuntimeException.
        throw new RuntimeException(e.getMessage(), e);
      }
    }
  }

  @Override
  public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor)
  {
    // Always throws, whatever the arguments.
    throw new RuntimeException("Should be unreachable, as user cannot currently delete this in isolation of the device");
  }

  @Override
  public Boolean deleteAndRemovePermanently(final IPasProject pasProject, final ParentSideOfReference psor)
  {
    // getMe returns the first UAI child of psor. When there is none, there is nothing to delete
    // and the result is still true.
    final ChildSideOfReference childSideOfReference = getMe(psor);
    if (childSideOfReference == null)
    {
      return true;
    }

    // The unlink is done inside a transactional operation on the project's editing domain, because
    // the model is changed there.
    IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        psor.getChildrenLink().remove(childSideOfReference);
        childSideOfReference.setParentLink(null);
        return Status.OK_STATUS;
      }
    };

    try
    {
      // An execution failure is only logged. The method goes on to delete the file and still
      // returns true.
      operation.execute(null, null);
    }
    catch (ExecutionException e)
    {
      ExceptionLogger.logException(e);
      Activator.getLogger().error(e.getMessage(), e);
    }

    // The file is deleted after unlinking, using the id of the child that was found.
    deleteUAIResources(pasProject, childSideOfReference);

    return true;
  }

  /**
   * This uses the same "<id>.uai" URI as initializeResource. getResource is called with false, so
   * only an already loaded resource is found and none is loaded. The file is force-deleted, and
   * only then is the resource removed from the set. On a CoreException the error is logged and the
   * resource stays in the set.
   */
  public void deleteUAIResources(IPasProject pasProject, ChildSideOfReference uaiModel)
  {
    URI semanticResourceURI = pasProject.getSrcURI(uaiModel.getId() + "." + "uai");
    boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
    if (semanticExists)
    {
      ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
      Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);
      IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);

      try
      {
        semanticResourceFile.delete(true, null);
        resourceSet.getResources().remove(semanticResource);
      }
      catch (CoreException e)
      {
        ExceptionLogger.logException(e);
      }
    }
  }

  @Override
  public boolean provides(IOperation operation)
  {
    // This is checked before the broader AbstractDeviceConfigOperation branch, so a delete-config
    // operation is declined whatever the device holds.
    if (operation instanceof DeleteConfigOperation)
    {
      return false; // Not applicable: the user cannot delete this configuration on its own
    }

    // Creation is offered only when the device has no UAI configuration yet, so this provider adds
    // at most one per device.
    if (operation instanceof CreateDeviceConfigOperation)
    {
      CreateDeviceConfigOperation cast = (CreateDeviceConfigOperation) operation;
      ParentSideOfReference psor = cast.getParentSide();
      Assert.isNotNull(psor);
      // The cast to Device on the next line relies on this assert.
      Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
      Device d = (Device) psor.eContainer();
      return !containsUAIDeviceConfiguration(d.getDeviceConfigContainer());
    }

    // Any other configuration operation is handled only when the device already holds a UAI
    // configuration.
    if (operation instanceof AbstractDeviceConfigOperation)
    {
      AbstractDeviceConfigOperation cast = (AbstractDeviceConfigOperation) operation;
      ParentSideOfReference psor = cast.getParentSide();
      Assert.isNotNull(psor);
      Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
      Device d = (Device) psor.eContainer();
      return containsUAIDeviceConfiguration(d.getDeviceConfigContainer());
    }
    else
    {
      return false;
    }
  }

  /**
   * The scan stops at the first UAIDeviceConfiguration among the container's children, and an
   * empty container gives false.
   */
  private boolean containsUAIDeviceConfiguration(DeviceConfigContainer deviceConfigContainer)
  {
    for (ChildSideOfReference config : deviceConfigContainer.getChildrenLink())
    {
      if (config instanceof UAIDeviceConfiguration)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The EClass isInstance check finds the first UAI child of psor, or returns null if there is
   * none.
   */
  private ChildSideOfReference getMe(ParentSideOfReference psor)
  {
    for (ChildSideOfReference csor : psor.getChildrenLink())
    {
      if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(csor))
      {
        return csor;
      }
    }
    return null;
  }

  /**
   * Always returns false and does no synchronisation.
   */
  @Override
  public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor)
  {
    // Not implemented
    return false;
  }

  /**
   * Always returns an empty list, so no IACConnection is reported for the device before it is
   * deleted.
   */
  @Override
  public List<IACConnection> validatePrePasDeviceDelete(ParentSideOfReference psor)
  {
    return Collections.emptyList();
  }

  /**
   * Reports FALSE for every protocol.
   */
  @Override
  public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol)
  {
    return Boolean.FALSE;
  }

}
