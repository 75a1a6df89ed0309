/*
 * A GMF provider that creates, deletes and reports on the EthipConfiguration attached to a Device.
 * provides chooses by operation type which device operations this provider handles.
 * createAndAddChild builds a configuration, links it to the parent both ways and serialises it to
 * its own resource. Deletion closes the configuration's editor on the UI thread, deletes its
 * resources, then unlinks it through a transactional EMF operation and refreshes the project
 * viewer. Sync always succeeds, and validation runs the version-change validator but always
 * reports true.
 */
package com.dravera.pas.ethip.gui.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.editor.EthipDeviceVersionChangeValidator;
import com.dravera.pas.ethip.gui.editor.EthipEditorUtils;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This provider contributes support for configuring a EthipConfiguration to a {@link Device}.
 */
public class EthipDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	/**
	 * A logger is fetched on every call instead of being held in a field.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipDeviceConfigProvider.class);
	}

	@Override
	public boolean provides(IOperation operation) {
		// The type checks run in this order, so the delete and create branches take precedence
		// over the general AbstractDeviceConfigOperation branch for an operation matching more
		// than one.
		if (operation instanceof DeleteConfigOperation) {
			DeleteConfigOperation deviceOperation = (DeleteConfigOperation) operation;
			Assert.isNotNull(deviceOperation.getChildSide());
			// A delete is claimed only when the child being removed is an EthipConfiguration.
			return EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(deviceOperation.getChildSide());
		} else if (operation instanceof CreateDeviceConfigOperation) {
			CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation) operation;
			ParentSideOfReference psor = configOperation.getParentSide();
			Assert.isNotNull(psor);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device) psor.eContainer();
			// Creation is offered only when the device's order number and release cycle support
			// Ethernet/IP and the device has no EthipConfiguration yet, so a device never receives
			// a second one.
			return EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())
					&& !containsEthipConfiguration(device.getDeviceConfigContainer());
		} else if (operation instanceof AbstractDeviceConfigOperation) {
			AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation) operation;
			ParentSideOfReference psor = abstractDeviceConfigOperation.getParentSide();
			Assert.isNotNull(psor);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device) psor.eContainer();
			// Any other device config operation is claimed whenever the device already holds an
			// EthipConfiguration.
			return containsEthipConfiguration(device.getDeviceConfigContainer());
		} else {
			return false;
		}
	}

	private boolean containsEthipConfiguration(DeviceConfigContainer deviceConfigContainer) {
		// Returns true at the first EthipConfiguration found and false for an empty container.
		for (ChildSideOfReference config : deviceConfigContainer.getChildrenLink()) {
			if (config instanceof EthipConfiguration) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		EthipConfiguration ethipConfig = EthipFactory.eINSTANCE.createEthipConfiguration();
		initializeModel(ethipConfig);
		// set parent
		psor.getChildrenLink().add(ethipConfig);
		// The reference is set on both sides, child in the parent's children list and parent link
		// back, before the resource is serialised.
		ethipConfig.setParentLink(psor);

		EthipResourceUtils.createAndSerialiseSemanticResource(pasProject, ethipConfig);
		return true;
	}

	private void initializeModel(EthipConfiguration ethipConfig) {
		ethipConfig.setProductDefault(true);
		ethipConfig.setObjectType("EthipConfiguration");
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// If the parent has no EthipConfiguration this passes null, which the overload below only
		// trace-logs before returning true.
		ChildSideOfReference childSideOfReference = getEthipDomainEntry(psor);
		return deleteAndRemovePermanently(pasProject, childSideOfReference);
	}

	private ChildSideOfReference getEthipDomainEntry(ParentSideOfReference psor) {
		for (ChildSideOfReference childSideOfReference : psor.getChildrenLink()) {
			// The first EthipConfiguration child is returned; null means there is none.
			if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(childSideOfReference)) {
				return childSideOfReference;
			}
		}
		return null;
	}

	/**
	 * Performs the unlink as a PASAbstractEMFOperation so the model change runs through the
	 * transactional editing domain. It removes the child from the parent's list and clears the
	 * child's parent link.
	 */
	private final class DisconnectFromDeviceEMFCommand extends PASAbstractEMFOperation {
		private final ChildSideOfReference childSideOfReference;
		private final ParentSideOfReference psor;

		private DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain, String label,
				ChildSideOfReference childSideOfReference, ParentSideOfReference psor) {
			super(domain, label);
			this.childSideOfReference = childSideOfReference;
			this.psor = psor;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			psor.getChildrenLink().remove(childSideOfReference);
			childSideOfReference.setParentLink(null);
			return Status.OK_STATUS;
		}
	}

	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor,
			IDDFService.SupportedExternalProtocols protocol) {
		// Only the Ethernet protocol is checked; a configuration reports it as used when it has
		// assemblies, and every other protocol gives FALSE.
		if (protocol == IDDFService.SupportedExternalProtocols.ETHERNET_ST_PROTOCOL) {
			EthipConfiguration configuration = ((EthipConfiguration) getEthipDomainEntry(psor));
			return EthipModelUtils.hasAssemblies(configuration);
		} else {
			return Boolean.FALSE;
		}
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		ChildSideOfReference childSideOfReference = csor;
		// Anything other than an EthipConfiguration, null included, is only trace-logged, and the
		// method still returns true.
		if (childSideOfReference != null && childSideOfReference instanceof EthipConfiguration) {

			final EthipConfiguration ethipConfig = (EthipConfiguration) childSideOfReference;
			// The device is read before the configuration is unlinked, because the viewer refresh
			// at the end needs it.
			Device device = EthipModelUtils.getDevice(ethipConfig);
			// The editor is closed synchronously on the UI thread before its resources are
			// deleted, and only when a workbench is running, so headless runs skip it.
			if (PlatformUI.isWorkbenchRunning()) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						EthipEditorUtils.closeEditor(ethipConfig);
					}
				});
			}

			EthipResourceUtils.deleteEthipConfigResources(pasProject, ethipConfig);

			IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(
					pasProject.getTransactionalEditingDomain(), "", ethipConfig, csor.getParentLink()); //$NON-NLS-1$

			try {
				// execute is called directly with null monitor and info, not through an operation
				// history, so the unlink is not recorded as an undoable step; a non-OK status
				// fails the assertion, while an ExecutionException is only logged.
				IStatus result = disconnect.execute(null, null);
				Assert.isTrue(result.isOK());
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}

			// refresh viewer
			if (PlatformUI.isWorkbenchRunning()) {
				// The refresh runs only when a workbench is running, so headless deletion skips
				// it.
				ProjectViewManager.getCommonViewer().refresh(device);
			}
		} else {
			getLogger().trace("We did not contribute... return true.");
		}
		return true;
	}

	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// There is nothing to synchronise for Ethernet/IP, so this always reports success.
		return true;
	}

	@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor,
			Optional<Map<String, Boolean>> requestMetadata) {
		// The cast assumes the parent side's container is a Device; the validator's outcome is not
		// used and TRUE is always returned.
		EthipDeviceVersionChangeValidator.staticValidate((Device) psor.eContainer());
		return Boolean.TRUE;
	}

}
