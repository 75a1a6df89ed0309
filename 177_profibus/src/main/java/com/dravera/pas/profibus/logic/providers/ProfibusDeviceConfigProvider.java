/*
 * Decides which device configuration operations it handles, gives a PROFIBUS- or PROFIsafe-capable
 * device a new PROFIBUS configuration, and deletes one again. A new configuration starts with its
 * full byte and module budgets, is linked to the device's parent side, and is then stored in a
 * resource of its own. Deleting removes the file, drops the resource from its resource set, and
 * unlinks the configuration in a recorded command. Syncing always reports success, and validation
 * is left to the supported-device validator.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusSupportedDeviceValidator;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;

import java.util.Map;
import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Gives a device that supports PROFIBUS (or PROFIsafe, which runs on PROFIBUS) its PROFIBUS
 * configuration when the device is made, and removes it with the device or on its own (the
 * post-delete provider of this part hands the configuration here).
 */
public class ProfibusDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	/** The bytes a DP slave exchanges in each direction, and the modules it holds (007's automap checks the same limits). */
	private static final int MAX_BYTES = 244;
	private static final int MAX_MODULES = 80;

	@Override
	public boolean provides(IOperation operation) {
		// Delete operations are judged by their child alone, before any check on the parent side.
		if (operation instanceof DeleteConfigOperation) {
			return ((DeleteConfigOperation) operation).getChildSide() instanceof ProfibusConfiguration;
		}
		if (!(operation instanceof AbstractDeviceConfigOperation)
				|| !(((AbstractDeviceConfigOperation) operation).getParentSide().eContainer() instanceof Device)) {
			return false;
		}
		Device device = (Device) ((AbstractDeviceConfigOperation) operation).getParentSide().eContainer();
		if (operation instanceof CreateDeviceConfigOperation) {
			// A create is taken only where no configuration exists yet, so a second create on the
			// same device is declined. A device with PROFIsafe but not PROFIBUS still qualifies.
			return (ProfibusDomainLogic.deviceSupportsProfibus(device) || ProfibusDomainLogic.deviceSupportsProfisafe(device))
					&& ProfibusDomainLogic.getProfibusConfiguration(device) == null;
		}
		// Any other device configuration operation is taken only for a device that already holds a
		// configuration.
		return ProfibusDomainLogic.getProfibusConfiguration(device) != null;
	}

	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configuration.setObjectType("ProfibusConfiguration"); //$NON-NLS-1$
		configuration.setMaxInputBytes(MAX_BYTES);
		configuration.setMaxOutputBytes(MAX_BYTES);
		// The remaining counts equal the maximums because a new configuration holds no modules.
		// ProfibusDomainLogic.addModule later subtracts from them.
		configuration.setInputBytesRemaining(MAX_BYTES);
		configuration.setOutputBytesRemaining(MAX_BYTES);
		configuration.setModulesRemaining(MAX_MODULES);
		configuration.setAutoCalcCycleTimeEnabled(true);
		// Both sides are linked before serialising, since createAndSerialiseSemanticResource takes
		// the folder from the parent link to place <id>.profibus.
		psor.getChildrenLink().add(configuration);
		configuration.setParentLink(psor);
		ProfibusDomainLogic.createAndSerialiseSemanticResource(pasProject, configuration);
		return true;
	}

	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// There is nothing to sync; success is reported.
		return true;
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// Where the device has no configuration, null is passed, and the overload returns true
		// without doing anything.
		return deleteAndRemovePermanently(pasProject, ProfibusDomainLogic.getProfibusConfiguration((Device) psor.eContainer()));
	}

	/**
	 * Deletes the configuration's file, takes its resource out of the project and unlinks it from
	 * its device (whose own resource the caller saves).
	 */
	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		// Anything that is not a ProfibusConfiguration, null included, counts as already removed.
		if (!(csor instanceof ProfibusConfiguration)) {
			return true;
		}
		Resource resource = csor.eResource();
		if (resource != null) {
			IFile file = WorkspaceSynchronizer.getFile(resource);
			try {
				// The file is deleted first. If that fails, false is returned before the resource
				// or the links are touched, so the model stays as it was.
				if (file != null && file.exists()) {
					file.delete(true, null);
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				return false;
			}
			// The resource leaves the resource set even where no file existed on disk.
			resource.getResourceSet().getResources().remove(resource);
		}
		// The parent link is read here because the command below clears it.
		final ParentSideOfReference psor = csor.getParentLink();
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		// The unlinking runs as a RecordingCommand on the domain's command stack, so the change
		// happens inside a write transaction of the editing domain.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				if (psor != null) {
					psor.getChildrenLink().remove(csor);
				}
				csor.setParentLink(null);
			}
		});
		return true;
	}

	/** PROFIBUS and PROFIsafe are used where the configuration holds modules. */
	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, SupportedExternalProtocols protocol) {
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration((Device) psor.eContainer());
		// Protocols other than PROFIBUS and PROFIsafe give false. So does a device without a
		// configuration, or one whose configuration holds no modules yet.
		return (protocol == SupportedExternalProtocols.PROFIBUS_PROTOCOL || protocol == SupportedExternalProtocols.PROFISAFE_PROTOCOL)
				&& configuration != null && !configuration.getModules().isEmpty();
	}

	@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor, Optional<Map<String, Boolean>> requestMetadata) {
		return ProfibusSupportedDeviceValidator.staticValidate((Device) psor.eContainer());
	}
}
