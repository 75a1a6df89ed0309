package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.handlers.ProfibusDeleteModuleHandler;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * The Class ProfibusAutomapHandler.
 */
public class ProfibusAutomapHandler extends AbstractHandler {

	/**
	 * The direction used when looking up module variables by name, so inputs and outputs with the
	 * same name are kept apart.
	 */
	private enum IoType {
		INPUT, OUTPUT
	}

	/** The profibus configuration. */
	private ProfibusConfiguration profibusConfiguration;

	/** The io modules to map. */
	private ArrayList<Module> ioModulesToMap;

	/** The io module mapping sub list. */
	private EList<IMAbstractVariable> ioModuleMappingSubList = new BasicEList<IMAbstractVariable>();

	/** The pb module mapping sub list. */
	private EList<IMAbstractVariable> pbModuleMappingSubList = new BasicEList<IMAbstractVariable>();

	/** The Constant PROFIBUS_AUTOMAP_OPERATION_ID. */
	private static final String PROFIBUS_AUTOMAP_OPERATION_ID = "PROFIBUS_AUTOMAP_OPERATION_ID";

	/**
	 * Instantiates a new profibus automap handler.
	 */
	public ProfibusAutomapHandler() {
	}

	/**
	 * Gets the profibus configuration.
	 * 
	 * @return the profibus configuration
	 */
	public ProfibusConfiguration getProfibusConfiguration() {
		// Null until execute has resolved a configuration from the event context.
		return profibusConfiguration;
	}

	/**
	 * Sets the io modules to map.
	 * 
	 * @param ioModulesToMap
	 *            the new io modules to map
	 */
	public void setIoModulesToMap(ArrayList<Module> ioModulesToMap) {
		this.ioModulesToMap = ioModulesToMap;
	}

	/*
	 * execute profibus automap
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		com.dravera.pas.profisafe.ui.Activator.getDefault().notifyAutoMapStarted();

		try {
			boolean withCompression;
			boolean withStatus;
			// A missing parameter is null here, and parseBoolean turns null into false, so both
			// options default to off.
			withCompression = Boolean.parseBoolean(event.getParameter("withCompression"));
			withStatus = Boolean.parseBoolean(event.getParameter("withStatus"));
			// gets the ProfibusConfiguration from context
			this.extractProfibusConfiguration(event);
			// deletes the modules which were inserted in the table
			if (!profibusConfiguration.getModules().isEmpty()) {
				// Existing modules are removed first, so compression and getLastProfibusModule see
				// only slots added in this run.
				this.deleteProfibusModules(profibusConfiguration.getModules());
			}
			this.saveProfibusConfiguration();

			// The anonymous command below can only capture final locals, so the flags are copied
			// here.
			final boolean withCompresstionLocal = withCompression;
			final boolean withStatusLocal = withStatus;
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(
					TransactionalEditingDomain.Registry.INSTANCE
							.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
					"Profibus Automap", Collections.EMPTY_LIST) {

				@Override
				protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
						throws ExecutionException {
					mapIoToProfibus(withStatusLocal, withCompresstionLocal);
					return CommandResult.newOKCommandResult();
				}
			};
			final TransactionalEditingDomainImpl editingDomainImpl = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			// Running the command through the operation history performs the mapping inside a
			// transaction. Wrapped in an EMFOperationCommand on the command stack, its operation kept
			// the interface-model listener's trigger command both in its change and as its trigger,
			// so the flush below disposed that command twice.
			PlatformLogicPlugin.getProjectManager().getOperationHistory().execute(command, new NullProgressMonitor(), null);
			try {
				PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).saveAllResources();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			// Flushing clears the command stack after the save, so the mapping command stays on no
			// undo list.
			editingDomainImpl.getCommandStack().flush();

			TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager()
					.getPasProject(profibusConfiguration).getTransactionalEditingDomain();
			// This operation changes no model state. Only its execution in the project operation
			// history under PROFIBUS_AUTOMAP_OPERATION_ID has any effect.
			PASAbstractEMFOperation operation = new PASAbstractEMFOperation(ted, PROFIBUS_AUTOMAP_OPERATION_ID) {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					return Status.OK_STATUS;
				}
			};
			try {
				PlatformLogicPlugin.getProjectManager().getOperationHistory().execute(operation,
						new NullProgressMonitor(), null);
			} catch (final ExecutionException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			com.dravera.pas.profisafe.ui.Activator.getDefault().notifyAutoMapFinished();
		} catch (final Exception e) {
			com.dravera.pas.profisafe.ui.Activator.getDefault().notifyAutoMapFinished();
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return null;
	}

	/**
	 * Extract profibus configuration from the event.
	 * 
	 * @param event
	 *            the event
	 */
	private void extractProfibusConfiguration(ExecutionEvent event) {

		EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
		final Object object = evaluationContext.getDefaultVariable();

		// If the device has no ProfibusConfiguration child, the field is reset to null.
		if (object instanceof Device) {
			final Device device = (Device) object;
			profibusConfiguration = null;
			EList<ChildSideOfReference> list = device.getDeviceConfigContainer().getChildrenLink();
			for (final ChildSideOfReference childSideOfReference : list) {
				if (childSideOfReference instanceof ProfibusConfiguration) {
					profibusConfiguration = (ProfibusConfiguration) childSideOfReference;
					break;
				}
			}
		} else if (object instanceof ProfibusConfiguration) {
			profibusConfiguration = (ProfibusConfiguration) object;
		} else {
			profibusConfiguration = null;
		}
	}

	/**
	 * Map Io to profibus modules.
	 * 
	 * @param withStatus
	 *            the with status
	 * @param withCompression
	 *            the with compression
	 */
	private void mapIoToProfibus(boolean withStatus, boolean withCompression) {
		// ioModulesToMap must be set before execute runs. The order of this list fixes slot order
		// and decides which module counts as previous for compression.
		ioModuleMappingSubList.clear();
		pbModuleMappingSubList.clear();
		for (Module ioModule : ioModulesToMap) {
			createProfibusModulesForIoModule(ioModule, withStatus, withCompression);
		}
		saveProfibusConfiguration();
		// The two lists are parallel: entry i of the IO list is mapped to entry i of the Profibus
		// list. addIfValid is the only method that adds to them, and it always adds to both or to
		// neither, so differing sizes stop the run before anything is applied.
		if (ioModuleMappingSubList.size() != pbModuleMappingSubList.size()) {
			throw new RuntimeException("Lists don't match");
		}
		MappingTableUtils.applyIOPROFIBUS(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration)
				.getModel(), this.ioModuleMappingSubList, this.pbModuleMappingSubList);
	}

	/**
	 * Save profibus configuration.
	 */
	private void saveProfibusConfiguration() {
		try {
			// A save failure is only logged, and automap continues with the unsaved state.
			profibusConfiguration.eResource().save(Collections.EMPTY_MAP);
		} catch (final IOException e) {
			ExceptionLogger.logException(e);
			return;
		}
	}

	/**
	 * Creates the profibus modules for io module depending on its type.
	 * 
	 * @param module the module
	 * @param withStatus            the with status
	 * @param withCompression            the with compression
	 */
	private void createProfibusModulesForIoModule(Module module, boolean withStatus, boolean withCompression) {

		final int deviceId = module.getMetaData().getDeviceId();

		if (HwconfigDeviceIDUtils.is16DIModule(deviceId)) {
			List<IMInterface> moduleInputs = ProfibusAutomapUtils.getModuleIOs(module);
			// A 16-channel module is split into two halves of 8, one per 8-bit slot. Each half
			// either gets its own slot or is compressed into the previous one.
			Assert.isTrue(moduleInputs.size() == 16);
			this.addDigitalMappings(withCompression, moduleInputs.subList(0, 8), module, "8OX"); // _1IX
			this.addDigitalMappings(withCompression, moduleInputs.subList(8, 16), module, "8OX"); // 2IX
		} else if (HwconfigDeviceIDUtils.is16DOModule(deviceId)) {
			List<IMInterface> moduleOutputs = ProfibusAutomapUtils.getModuleIOs(module);
			Assert.isTrue(moduleOutputs.size() == 16);
			// IO outputs are paired with 8IX slots and IO inputs with 8OX slots, so the Profibus
			// name marks the opposite direction.
			this.addDigitalMappings(withCompression, moduleOutputs.subList(0, 8), module, "8IX"); // 1OX
			this.addDigitalMappings(withCompression, moduleOutputs.subList(8, 16), module, "8IX"); // 2OX
		} else if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
			if (HwconfigDeviceIDUtils.hasInputs(deviceId) && HwconfigDeviceIDUtils.hasOutputs(deviceId)) {
				this.addInputOutputDigitalMappings(withCompression, module, "8OX", "8IX"); //1IX 1OX
			} else {
				List<IMInterface> moduleOutputs = ProfibusAutomapUtils.getModuleIOs(module);
				// A module with only one direction sends all its IO variables to a single slot of
				// the matching kind.
				if (HwconfigDeviceIDUtils.hasInputs(deviceId)) {
					this.addDigitalMappings(withCompression, moduleOutputs, module, "8OX"); // 1IX
				}
				if (HwconfigDeviceIDUtils.hasOutputs(deviceId)) {
					this.addDigitalMappings(withCompression, moduleOutputs, module, "8IX"); //1OX
				}
			}
		} else if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
			final String moduleName = module.getMetaData().getModuleName();

			// Prefix order matters here. "PSSu E S 2AI" also matches the RTD and TC names, so
			// those two must be tested first or they would get eight status bits instead of four.
			if (moduleName.startsWith("PSSu E S 2AI RTD") || moduleName.startsWith("PSSu E S 2AI TC")) {
				// Analog Input Modules
				// OWAn
				this.addProfibusModule("OWAn", 2);
				// Every mapping helper works on the last Profibus module, so each
				// addProfibusModule must come directly before the mapping call that fills it. The
				// variables are paired with the leaves in order, and more variables than leaves
				// makes get throw.
				this.addDataToMappingLists(module, "Data"); // OWAn
				if (withStatus) {
					// status bits are available:
					// Underrange
					// Overrange
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					// The index is the bit position inside the 8OX slot just added. Here only bits
					// 0 to 3 are used, and bits 4 to 7 stay free.
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 3, IoType.INPUT);
				}
			} else if (moduleName.startsWith("PSSu E S 2AI")) {
				// Analog Input Modules
				// OWAn
				this.addProfibusModule("OWAn", 2);
				this.addDataToMappingLists(module, "Data"); // OWAn
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:0", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:0", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:1", 6, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:1", 7, IoType.INPUT);
				}
			} else if (moduleName.startsWith("PSSu E S 4AI U")) {
				// Analog Input Modules
				// OWAn
				this.addProfibusModule("OWAn", 4);
				this.addDataToMappingLists(module, "Data"); // OWAn
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:0", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:0", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:1", 6, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:1", 7, IoType.INPUT);
					// Four channels with four status bits each need 16 bits, so a second 8OX slot
					// is added and its interfaces are fetched again before bits 0 to 7 are reused.
					this.addProfibusModule("8OX", 1);
					pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:2", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:2", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:2", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:2", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:3", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:3", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:3", 6, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:3", 7, IoType.INPUT);
				}
			} else if (moduleName.startsWith("PSSu E S 2AO")) {
				// Analog Output Modules
				// IWAn
				this.addProfibusModule("IWAn", 2);
				this.addDataToMappingLists(module, "Data"); // IWAn
			} else if (moduleName.startsWith("PSSu E S 4AO")) {
				// Analog Output Modules
				// IWAn
				this.addProfibusModule("IWAn", 4);
				this.addDataToMappingLists(module, "Data"); // IWAn
			} else if (moduleName.startsWith("PSSu E S ABS SSI")) {
				// OD
				this.addProfibusModule("OD", 1);
				this.addDataToMappingLists(module, "Data"); // OD
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "InputError:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "DataFrameError:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ModuleError:X:0", 2, IoType.INPUT);
				}
			} else if (moduleName.startsWith("PSSu E S INC")) {
				// OD
				this.addProfibusModule("OD", 1);
				this.addDataToMappingLists(module, "CurrentData"); // OD
				// Each OD slot holds one value, so CurrentData and LatchOrPeriod each get their
				// own slot. Slots appear in the configuration in call order.
				this.addProfibusModule("OD", 1);
				this.addDataToMappingLists(module, "LatchOrPeriod"); // OD
				// status bits are available:
				// ZeroPulse
				// Latch
				// SetCounter
				// Underflow
				// Overflow
				// State1
				// State2
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ZeroPulse:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LatchOrMeasureDone:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "SetCounterDone:X:0", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Underflow:X:0", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "Overflow:X:0", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "State1:X:0", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "State2:X:0", 6, IoType.INPUT);
				}
				// From here the IO outputs are handled. They go to ID and 8IX slots, just as IO
				// inputs went to OD and 8OX slots above.
				this.addProfibusModule("ID", 1);
				this.addDataToMappingLists(module, "NewCounterValue"); // ID
				// status bits are available:
				// ZeroPulseActive
				// LatchOrMeasure
				// SetData
				if (withStatus) {
					this.addProfibusModule("8IX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ZeroPulseActive:X:0", 0, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "LatchOrMeasure:X:0", 1, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "SetData:X:0", 2, IoType.OUTPUT);
				}
			} else if (moduleName.startsWith("PSSu E S RS232") || moduleName.startsWith("PSSu E S RS485")) {
				// Communication Modules
				// OBAn (input)
				this.addProfibusModule("OBAn", 8);
				// The endings are built as the name plus 0 to 7 and matched against the full
				// namespaced name and the direction. A missing element becomes null in the list.
				this.addDataArrayToMappingLists(module, "ReceiveData:B:", IoType.INPUT, 8); // OBAn
				// OB
				this.addProfibusModule("OB", 1);
				this.addDataToMappingLists(module, "ReceivedLength"); // OB
				// status bits are available:
				// TransmitAccepted
				// ReceiveRequest
				// InitAccepted
				// ContinuousSendAccepted
				// ReceiveBufferFull
				// ParityError
				// FramingError
				// OverrunError
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "TransmitAccepted:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveRequest:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "InitAccepted:X:0", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendAccepted:X:0", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveBufferFull:X:0", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ParityError:X:0", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "FramingError:X:0", 6, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "OverrunError:X:0", 7, IoType.INPUT);
				}
				// IBAn (output)
				this.addProfibusModule("IBAn", 8);
				this.addDataArrayToMappingLists(module, "SendData:B:", IoType.OUTPUT, 8); // IBAn
				// IB
				this.addProfibusModule("IB", 1);
				this.addDataToMappingLists(module, "TransmitLength"); // IB
				// status bits are available:
				// TransmitRequest
				// ReceiveAccepted
				// InitRequest
				// ContinuousSendRequest
				if (withStatus) {
					this.addProfibusModule("8IX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "TransmitRequest:X:0", 0, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveAccepted:X:0", 1, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "InitRequest:X:0", 2, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendRequest:X:0", 3, IoType.OUTPUT);
				}
			} else if (moduleName.startsWith("PSSu K S RS232")) {
				// Communication Modules
				// OBAn (input)
				this.addProfibusModule("OBAn", 8);
				this.addDataArrayToMappingLists(module, "ReceiveData:B:", IoType.INPUT, 8); // OBAn
				// OB
				this.addProfibusModule("OB", 1);
				this.addDataToMappingLists(module, "ReceivedLength"); // OB
				// status bits are available:
				// TransmitAccepted
				// ReceiveRequest
				// InitAccepted
				// ContinuousSendAccepted
				// ReceiveBufferFull
				// ParityError
				// FramingError
				// OverrunError
				if (withStatus) {
					this.addProfibusModule("8OX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "TransmitAccepted:X:0", 0, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveRequest:X:0", 1, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "InitAccepted:X:0", 2, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendAccepted:X:0", 3, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveBufferFull:X:0", 4, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ParityError:X:0", 5, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "FramingError:X:0", 6, IoType.INPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "OverrunError:X:0", 7, IoType.INPUT);
				}
				// IBAn (output)
				this.addProfibusModule("IBAn", 8);
				this.addDataArrayToMappingLists(module, "SendData:B:", IoType.OUTPUT, 8); // IBAn
				// IB
				this.addProfibusModule("IB", 1);
				this.addDataToMappingLists(module, "TransmitLength"); // IB
				// status bits are available:
				// TransmitRequest
				// ReceiveAccepted
				// InitRequest
				// ContinuousSendRequest
				if (withStatus) {
					this.addProfibusModule("8IX", 1);
					List<IMAbstractVariable> pbInterfaces = this.getLastProfibusModuleInterfaces();
					this.addStatusInfoToMappingLists(module, pbInterfaces, "TransmitRequest:X:0", 0, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveAccepted:X:0", 1, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "InitRequest:X:0", 2, IoType.OUTPUT);
					this.addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendRequest:X:0", 3, IoType.OUTPUT);
				}
			}
		}
	}

	/**
	 * Gets the last module available interfaces.
	 * 
	 * @return the interfaces of the last profibus module that are not mapped yet
	 */
	private EList<IMAbstractVariable> getLastModuleAvailableInterfaces() {
		EList<IMAbstractVariable> availableInterfaces = new BasicEList<IMAbstractVariable>();
		List<IMAbstractVariable> lastModuleInterfaces = this.getLastProfibusModuleInterfaces();
		for (IMInterface pbInterface : lastModuleInterfaces) {
			// A leaf counts as taken once it is in the pending Profibus list, even though nothing
			// is applied until the end of mapIoToProfibus. This is how compression finds the spare
			// bits of the previous slot during the same run.
			if (!pbModuleMappingSubList.contains(pbInterface)) {
				availableInterfaces.add((IMAbstractVariable) pbInterface);
			}
		}
		return availableInterfaces;
	}

	/**
	 * Adds the input output digital mappings.
	 * 
	 * @param withCompression
	 *            the with compression
	 * @param module
	 *            the module
	 * @param inputModule
	 *            the input module
	 * @param outputModule
	 *            the output module
	 */
	private void addInputOutputDigitalMappings(boolean withCompression, Module module, String inputModule,
			String outputModule) {
		boolean mappingsAdded = false;
		if (withCompression && !this.isPreviousModuleSTAnalog(module)) {
			mappingsAdded = this.addDigitalMappingsWithCompression(module, inputModule, outputModule);
		}
		// When compression is off or not used, or the last slot cannot take the module, a new input slot and a
		// new output slot are always added, in that order, for the mapping without compression.
		if (!mappingsAdded) {
			this.addProfibusModule(inputModule, 1);
			this.addProfibusModule(outputModule, 1);
			this.addInputOutputDigitalMappingsWithoutCompression(module);
		}
	}

	/**
	 * Adds the digital mappings into m2m mapping list. In the withCompression case, tries to add mapping with Compresion
	 * and if it fails - uses addDigitalMappingsWithoutCompression
	 * 
	 * @param withCompression
	 *            the with compression
	 * @param ioInterfaces
	 *            the io interfaces
	 * @param module
	 *            the module
	 * @param inputModule
	 *            the input module
	 */
	private void addDigitalMappings(boolean withCompression, List<IMInterface> ioInterfaces, Module module,
			String inputModule) {
		boolean mappingsAdded = false;
		// The previous IO module is checked because ST analog modules with status add 8OX slots
		// that use only some of their bits. Skipping compression here keeps digital data out of an
		// analog module's status slot.
		if (withCompression && !this.isPreviousModuleSTAnalog(module)) {
			mappingsAdded = this.addDigitalMappingsWithCompression(ioInterfaces, inputModule);
		}
		if (!mappingsAdded) {
			this.addProfibusModule(inputModule, 1);
			this.addDigitalMappingsWithoutCompression(ioInterfaces);
		}
	}

	/**
	 * Adds the digital mappings into m2m mapping list, with compression: a slot has 8 single Bit positions. If for one
	 * ST Digital Input Slot at the Profisafe side one slot is reserved - for 6 remining slots the Profibus side does
	 * not add one new slot - the next module uses spare room from the previous Profibus slot.
	 * 
	 * @param ioInterfaces the io interfaces
	 * @param pbModuleName the pb module name
	 * @return true, if adding succeeded
	 */
	private boolean addDigitalMappingsWithCompression(List<IMInterface> ioInterfaces, String pbModuleName) {

		ProfibusModule pbModule = this.getLastProfibusModule();
		if (pbModule != null) {
			String lastModuleName = pbModule.getName();
			List<IMAbstractVariable> pbInterfaces = this.getLastModuleAvailableInterfaces();
			// Compression reuses the last slot only if it has the same module name and enough free
			// leaves for every IO variable. For example, an 8-leaf slot with 3 leaves taken has 5
			// free, so a module with 5 or fewer IO variables shares it, while one with 6 gets a
			// new slot.
			if (pbInterfaces.size() >= ioInterfaces.size() && lastModuleName.equals(pbModuleName)) {
				for (IMInterface ioInterface: ioInterfaces) {
					this.addIfValid((IMAbstractVariable) ioInterface,
							pbInterfaces.get(ioInterfaces.indexOf(ioInterface)));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the digital mappings into m2m mapping list, with compression: a slot has 8 single Bit positions. If for one
	 * ST Digital Input Slot at the Profisafe side one slot is reserved - for 6 remining slots the Profibus side does
	 * not add one new slot - the next module uses spare room from the previous Profibus slot. The method is used only
	 * for ST Digital modules!
	 * 
	 * @param module
	 *            the module
	 * @param inputModule
	 *            the input module
	 * @param outputModule
	 *            the output module
	 * @return true, if adding succeeded
	 */
	private boolean addDigitalMappingsWithCompression(Module module, String inputModule, String outputModule) {

		ProfibusModule pbModule = this.getLastProfibusModule();
		if (pbModule != null) {
			String lastModuleName = pbModule.getName();
			List<IMAbstractVariable> pbInterfaces = this.getLastModuleAvailableInterfaces();
			List<IMInterface> ioInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
			if (pbInterfaces.size() >= ioInterfaces.size() && lastModuleName.equals(inputModule)) {
				// dummy solution: we add inputs instead of outputs (should not make any difference):
				for (IMInterface ioInterface: ioInterfaces) {
					this.addIfValid((IMAbstractVariable) ioInterface,
							pbInterfaces.get(ioInterfaces.indexOf(ioInterface)));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the digital mappings into m2m mapping list, without compression: every digital IO variable is mapped to size
	 * byte - 8 bits for each board
	 * 
	 * @param ioInterfaces
	 *            the io interfaces
	 */
	private void addDigitalMappingsWithoutCompression(List<IMInterface> ioInterfaces) {
		ProfibusModule profibusModule = this.getLastProfibusModule();
		List<IMInterface> leafInterfaces = ProfibusDomainLogic.getLeafIMInterfaces(profibusModule);
		// Pairing starts at the first leaf of the newest module, which has just been added, so
		// none of its leaves are taken yet.
		for (IMInterface ioInterface: ioInterfaces) {
			this.addIfValid((IMAbstractVariable) ioInterface,
					(IMAbstractVariable) leafInterfaces.get(ioInterfaces.indexOf(ioInterface)));
		}
	}

	/**
	 * Checks if the previous module of Profisafe configuration was an ST Analog module.
	 * 
	 * @param module
	 *            the module
	 * @return true, if is previous module st analog
	 */
	private boolean isPreviousModuleSTAnalog(Module module) {
		// indexOf compares by equals. A module that is not in the list gives -1 and is treated as
		// having no previous module.
		int moduleIndex = ioModulesToMap.indexOf(module);
		if (moduleIndex > 0) {
			// there is a previous module
			Module prevModule = ioModulesToMap.get(moduleIndex - 1);
			int deviceId = prevModule.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the digital mappings into m2m mapping list, without compression: every digital IO variable is mapped to size
	 * byte - 8 bits for each board. The method is used only for ST Digital modules!
	 * 
	 * @param module
	 *            the module
	 */
	private void addInputOutputDigitalMappingsWithoutCompression(Module module) {
		// The list is newest first, so the output slot's leaves come before the input slot's. The
		// IO variables are paired with this combined list by position.
		List<ProfibusModule> lastModules = this.getLast2ProfibusModule();
		List<IMInterface> ioInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
		List<IMInterface> leafInterfaces = new ArrayList<IMInterface>();
		for (ProfibusModule lastModule : lastModules) {
			leafInterfaces.addAll(ProfibusDomainLogic.getLeafIMInterfaces(lastModule));
		}
		for (IMInterface ioInterface: ioInterfaces) {
			this.addIfValid((IMAbstractVariable) ioInterface,
					(IMAbstractVariable) leafInterfaces.get(ioInterfaces.indexOf(ioInterface)));
		}
	}

	/**
	 * Adds the data to mapping lists.
	 * 
	 * @param module
	 *            the module
	 * @param name
	 *            the name
	 */
	private void addDataToMappingLists(Module module, String name) {
		List<IMAbstractVariable> profibusInterfaces = this.getLastProfibusModuleInterfaces();
		List<IMInterface> ioInterfaces = this.getAllImInterfacesByEnding(module, name);
		for (IMInterface ioInterface: ioInterfaces) {
			this.addIfValid((IMAbstractVariable) ioInterface,
					profibusInterfaces.get(ioInterfaces.indexOf(ioInterface)));
		}
	}

	/**
	 * Adds the data array to mapping lists.
	 * 
	 * @param module
	 *            the module
	 * @param name
	 *            the name
	 * @param ioType
	 *            the io type
	 * @param size
	 *            the size
	 */
	private void addDataArrayToMappingLists(Module module, String name, IoType ioType, int size) {
		List<IMAbstractVariable> profibusInterfaces = this.getLastProfibusModuleInterfaces();
		List<IMAbstractVariable> ioInterfaces = new ArrayList<IMAbstractVariable>();
		for (int i = 0; i < size; i++) {
			String ending = name + i;
			IMInterface ioInterface = this.getFirstImInterfaceByEnding(module, ending, ioType);
			ioInterfaces.add((IMAbstractVariable) ioInterface);
		}
		for (IMInterface ioInterface: ioInterfaces) {
			this.addIfValid((IMAbstractVariable) ioInterface,
					profibusInterfaces.get(ioInterfaces.indexOf(ioInterface)));
		}
	}

	/**
	 * Adds the status info to mapping lists.
	 * 
	 * @param module
	 *            the module
	 * @param pbInterfaces
	 *            the pb interfaces
	 * @param ending
	 *            the ending
	 * @param index
	 *            the index
	 * @param ioType
	 *            the io type
	 */
	private void addStatusInfoToMappingLists(Module module, List<IMAbstractVariable> pbInterfaces, String ending,
			int index, IoType ioType) {
		IMInterface ioInterface = this.getFirstImInterfaceByEnding(module, ending, ioType);
		this.addIfValid((IMAbstractVariable) ioInterface, pbInterfaces.get(index));
	}

	/**
	 * Gets the first im interface by ending.
	 * 
	 * @param module
	 *            the module
	 * @param ending
	 *            the ending
	 * @param ioType
	 *            the io type - Input/Output
	 * @return the first im interface by ending
	 */
	private IMInterface getFirstImInterfaceByEnding(Module module, String ending, IoType ioType) {
		List<IMInterface> imInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
		for (IMInterface imInterface : imInterfaces) {
			// The match uses the namespaced name and must also agree in direction, so an input and
			// an output with the same name are told apart. The first match in getModuleIOs order
			// wins, and null is returned if there is none.
			if (ending.equals(((HwconfigIMVariable) imInterface).getDefinedNameNamespace())) {
				if (((HwconfigIMVariable) imInterface).isInput() && ioType == IoType.INPUT
						|| ((HwconfigIMVariable) imInterface).isOutput() && ioType == IoType.OUTPUT) {
					return imInterface;
				}
			}
		}
		return null;
	}

	/**
	 * Gets the all im interfaces by ending.
	 * 
	 * @param module
	 *            the module
	 * @param ending
	 *            the ending
	 * @return the all im interfaces by ending
	 */
	private List<IMInterface> getAllImInterfacesByEnding(Module module, String ending) {
		List<IMInterface> foundInterfaces = new ArrayList<IMInterface>();
		final List<IMInterface> imInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
		for (IMInterface imInterface : imInterfaces) {
			// compare name without namespace !
			if (ending.equals(((HwconfigIMVariable) imInterface).getDisplayName())) {
				foundInterfaces.add(imInterface);
			}
		}
		return foundInterfaces;
	}

	/**
	 * Gets the leaf interfaces of the last profibus module.
	 * 
	 * @return the last profibus module interfaces
	 */
	private List<IMAbstractVariable> getLastProfibusModuleInterfaces() {
		EList<IMAbstractVariable> availableInterfaces = new BasicEList<IMAbstractVariable>();
		ProfibusModule profibusModule = this.getLastProfibusModule();
		List<IMInterface> profibusInterfaces = ProfibusDomainLogic.getLeafIMInterfaces(profibusModule);
		for (IMInterface pbInterface : profibusInterfaces) {
			availableInterfaces.add((IMAbstractVariable) pbInterface);
		}
		return availableInterfaces;
	}

	/**
	 * Gets the last profibus module.
	 * 
	 * @return the last profibus module
	 */
	private ProfibusModule getLastProfibusModule() {
		// Returns null on an empty configuration. Callers that use the result without a check run
		// only after addProfibusModule has added a module.
		if (profibusConfiguration.getModules().size() > 0) {
			final ProfibusModule profibusModule = profibusConfiguration.getModules().get(
					profibusConfiguration.getModules().size() - 1);
			return profibusModule;
		}
		return null;
	}

	/**
	 * Gets the last two profibus modules.
	 * 
	 * @return the last two profibus modules
	 */
	private List<ProfibusModule> getLast2ProfibusModule() {
		// With modules present this reads the last two, so at least two must exist. Line 517 and
		// line 518 add them just before the only caller runs.
		List<ProfibusModule> list = new ArrayList<ProfibusModule>();
		if (profibusConfiguration.getModules().size() > 0) {
			list.add(profibusConfiguration.getModules().get(
					profibusConfiguration.getModules().size() - 1));
			list.add(profibusConfiguration.getModules().get(
					profibusConfiguration.getModules().size() - 2));
			return list;
		}
		return null;
	}

	/**
	 * Adds the profibus module.
	 * 
	 * @param moduleName
	 *            the module name
	 * @param arraySize
	 *            the array size
	 */
	private void addProfibusModule(final String moduleName, final int arraySize) {
		try {
			// Any failure while adding a slot is logged and rethrown. This aborts the whole
			// mapping, because later steps depend on this slot being last.
			ProfibusEditUtil.addModule(profibusConfiguration, null, moduleName, arraySize, 1, null);
		} catch (final Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Delete profibus modules.
	 * 
	 * @param modules
	 *            the modules
	 */
	private void deleteProfibusModules(final List<ProfibusModule> modules) {
		// The delete handler gets a synthetic event whose default variable is the module list, the
		// same kind of context execute reads from.
		EvaluationContext context = new EvaluationContext(null, modules);
		Map<String, String> parameters = new HashMap<String, String>();
		ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);
		ProfibusDeleteModuleHandler profibusDeleteModuleHandler = new ProfibusDeleteModuleHandler();

		try {
			profibusDeleteModuleHandler.execute(event);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert to var array.
	 * 
	 * @param variables
	 *            the variables
	 * @return the iM abstract variable[]
	 */
	protected IMAbstractVariable[] convertToVarArray(Object[] variables) {
		// Every element must be an IMAbstractVariable, or the cast throws ClassCastException. An
		// empty input gives an empty array.
		IMAbstractVariable[] returnedArray = new IMAbstractVariable[variables.length];
		for (int i = 0; i < variables.length; i++) {
			returnedArray[i] = (IMAbstractVariable) variables[i];
		}
		return returnedArray;
	}

	/**
	 * Adds the given pair to internal private lists if it is valid for mapping.
	 * 
	 * @param ioVariable - mapped ioVariable
	 * @param pbVariable - mapped pbVariable
	 */
	private void addIfValid(IMAbstractVariable ioVariable, IMAbstractVariable pbVariable) {
		EList<IMAbstractVariable> ioModuleList = new BasicEList<IMAbstractVariable>();
		EList<IMAbstractVariable> pbModuleList = new BasicEList<IMAbstractVariable>();
		ioModuleList.add(ioVariable);
		pbModuleList.add(pbVariable);
		ValidationResult result = MappingTableUtils.validate(null,
				CompleteMappingEditorConstants.MappingType.IO_PROFIBUS, ioModuleList, pbModuleList);
		if (result.isResult()) {
			// mapping can be applied
			ioModuleMappingSubList.add(ioVariable);
			pbModuleMappingSubList.add(pbVariable);
		}
	}
}
