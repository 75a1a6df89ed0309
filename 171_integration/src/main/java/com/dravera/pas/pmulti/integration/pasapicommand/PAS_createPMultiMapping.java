/*
 * Maps a PMulti interface variable to an I/O channel of a device. startCommand reads DeviceName,
 * SlotNo, IONo and VariablePath from the parameters, looks up the variable by path, and then looks
 * up the I/O variable that matches the device, slot and I/O number as well as the variable's
 * direction and datatype. When both are found, updateConnectionType first adjusts the block's
 * datatype, and addToConnectionModel then adds the link through the services controller. The
 * returned map reports PMultiVarFound, IOVarFound and MethodResult.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.ChangeDataTypeCommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_createPMultiMapping extends BasePASAPICommand {
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPMultiMapping";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null, so no inspection data is reported.
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String deviceName = (String) this.getParamData().get("DeviceName");
		// A cast from Object to int unboxes an Integer: a missing key throws NullPointerException,
		// and a value of another type throws ClassCastException.
		int slotNo = (int) this.getParamData().get("SlotNo");
		int ioNo = (int) this.getParamData().get("IONo");
		String variablePath = (String) this.getParamData().get("VariablePath");
		TInterfaceInstance foundPMultiVar = PMultiIntegrationUtils.getPMultiVariable(variablePath);
		if (foundPMultiVar != null) {
			methodResult.put("PMultiVarFound", true);
			// The direction and datatype come from the found variable's domain object, so only an
			// I/O variable compatible with it is returned.
			IMAbstractVariable foundIOVar = PMultiIntegrationUtils.getIOVariable(deviceName, slotNo, ioNo,
					foundPMultiVar.getDomainObject().isInput(), foundPMultiVar.getDomainObject().getDatatype());
			if (foundIOVar != null) {
				methodResult.put("IOVarFound", true);
				CreateConnectionTransferObject connectionObj = new CreateConnectionTransferObject(foundIOVar,
						foundPMultiVar.getDomainObject());
				// Runs before the connection is added, but its boolean result is ignored, so the
				// connection is still added when the update was skipped or failed.
				updateConnectionType(foundIOVar, foundPMultiVar);
				addToConnectionModel(connectionObj);
				System.out.println("Created mapping [" + deviceName + ":Slot " + slotNo + ": IONo " + ioNo + "] <-> "
						+ variablePath);
				methodResult.put("MethodResult", true);
			} else {
				methodResult.put("IOVarFound", false);
				methodResult.put("MethodResult", false);
			}
		} else {
			// In this branch neither IOVarFound nor MethodResult is set, so the caller sees only
			// PMultiVarFound false.
			methodResult.put("PMultiVarFound", false);
		}
		return methodResult;
	}

	/**
	 * Update the data type of the multi block.
	 * 
	 * @param ioVar
	 *            the I/O variable
	 * @param multiVar
	 *            the multi block interface instance
	 * @return true if the data type command was executed
	 */
	private static boolean updateConnectionType(IMAbstractVariable ioVar, TInterfaceInstance multiVar) {
		ChangeDataTypeCommand changeDataTypeCmd = null;
		// A command is built only when the interface's parent is a CompoundBlock; in every other
		// case the method returns false without changing anything.
		if (multiVar.getBlockInterface().getParent() instanceof CompoundBlock) {
			AbstractBlock block = ComponentUtils.getMultiBlockByInterface(
					(CompoundBlock) multiVar.getBlockInterface().getParent(), multiVar.getBlockInterface());
			changeDataTypeCmd = new ChangeDataTypeCommand(ioVar, block, multiVar.getBlockInterface());
		}

		if (changeDataTypeCmd != null) {
			try {
				// Executed through the platform operation history, which records it as an undoable
				// operation.
				OperationHistoryFactory.getOperationHistory().execute(changeDataTypeCmd, new NullProgressMonitor(),
						null);
			} catch (Exception e) {
				// Failures are logged twice and reported as false rather than thrown.
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getLocalizedMessage());
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Adds a connection to the connection model.
	 *
	 * @param transferObject
	 *            transfer object with the information about the model data
	 *            within the connection model
	 */
	public static void addToConnectionModel(CreateConnectionTransferObject transferObject) {
		// The controller is looked up from the transfer object's first interface, which in
		// startCommand is the I/O variable.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(transferObject.getInterfaceOne());
		try {
			List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();
			// The controller takes a list, so the single connection is wrapped in one.
			transferObjects.add(transferObject);
			controller.addConnectionWithExecute(transferObjects);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Unlike updateConnectionType, a failure is rethrown unchecked, so startCommand aborts
			// and returns no result map.
			throw new RuntimeException(e);
		}
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Returns null, so no stop data is reported.
		return null;
	}
}
