package com.dravera.pas.pmulti.integration.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.pmulti.logic.utils.MultiNameServiceUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

public class PMultiIntegrationUtils {

	/**
	 * @param variablePath dot notation of variable starting from device to element name of var.
	 * @return the {@link TInterfaceInstance} found OR null if no block instance found.
	 */
	public static TInterfaceInstance getPMultiVariable(String variablePath) {
		// Found variable
		TInterfaceInstance foundPMultiVar = null;
		// Path of variable (to cycle and find block)
		String[] path = variablePath.split("\\.");

		// Starting point in model to check: the programs of the multi instance tree, built anew
		MultiInstanceController instanceController = MultiInstanceController.getInstance(ProjectUtils.getActiveProject());
		instanceController.refreshTree();
		List<TBlockInstance> pageDefinitions = instanceController.getPrograms();
		TBlockInstance parentInstance = null;

		// Traverse path and get var
		int i = 0;
		// Every segment except the last names a block instance, so "Dev.Block.Var" walks Dev and
		// then Block; the last segment is matched below.
		for (i = 0; i < path.length - 1; i++) {
			for (TBlockInstance blockInstance : pageDefinitions) {
				// Block instance found. Continue using this method with next instance (next path name)
				if (blockInstance.getBlockName().equals(path[i])) {
					parentInstance = blockInstance;
					// The next segment is searched among this instance's children, one level
					// deeper each time.
					pageDefinitions = parentInstance.getBlockInstances();
					break;
				}
			}
		}

		// Get last instance and cycle to match its ends
		if (parentInstance != null && i == path.length - 1) {
			// The whole variablePath is compared with each interface instance's generated name,
			// not just the last segment.
			for (TInterfaceInstance bii : parentInstance.getInterfaceInstances()) {
				// Create instance path name to match variablePath
				String name = MultiNameServiceUtils.getFullInstanceName(bii);
				// Interface found. Return it
				if (variablePath.equals(name)) {
					foundPMultiVar = bii;
					break;
				}
			}
		}

		// Absence is only printed to standard output; callers receive null.
		if (foundPMultiVar == null)
			System.out.println("MULTI VAR ***NOT*** FOUND! - " + variablePath);

		return foundPMultiVar;
	}

	/**
	 * @param instancePath dot notation of block to element name of block instance.
	 * @return the {@link TBlockInstance} found OR null if no block instance found.
	 */
	public static TBlockInstance getPMultiBlockInstance(String instancePath) {
		// Path of variable (to cycle and find block)
		String[] path = instancePath.split("\\.");

		// Starting point in model to check: the programs of the multi instance tree, built anew
		MultiInstanceController instanceController = MultiInstanceController.getInstance(ProjectUtils.getActiveProject());
		instanceController.refreshTree();
		List<TBlockInstance> pageDefinitions = instanceController.getPrograms();
		TBlockInstance parentInstance = null;

		// Traverse path and get block instance
		int i = 0;
		// Unlike getPMultiVariable, every segment including the last is walked as a block
		// instance.
		for (i = 0; i < path.length; i++) {
			boolean segmentFound = false;
			for (TBlockInstance blockInstance : pageDefinitions) {
				// Block instance found. Continue using this method with next instance (next path name)
				if (blockInstance.getBlockName().equals(path[i])) {
					parentInstance = blockInstance;
					pageDefinitions = parentInstance.getBlockInstances();
					segmentFound = true;
					break;
				}
			}
			if (!segmentFound)
				break;
		}

		// Return the last instance reached by the path
		if (parentInstance != null && i == path.length) {
			return parentInstance;
		}

		System.out.println("MULTI BLOCK INSTANCE ***NOT*** FOUND! - " + instancePath);
		return null;
	}

	/**
	 * @param deviceName : name of device
	 * @param slotNo : slot number of card in device
	 * @param ioNo : io number of card
	 * @param isInput : true if input OR false if output
	 * @param typeToMatch : to match data type.
	 * @return the {@link IMAbstractVariable} found OR null if no I/O variable is found
	 */
	public static IMAbstractVariable getIOVariable(String deviceName, int slotNo, int ioNo, boolean isInput,
			AIfaceDataType typeToMatch) {
		IMAbstractVariable foundIOVar = null;

		// General namespace name of the current IO point
		String gnName = "";

		List<IMAbstractVariable> ioPoints;

		if (isInput)
			ioPoints = IAMServicesControllerImpl.getInstanceForActiveProject().getVariablesByInputAndAspectID(true, IAMServicesController.DEVICE_ASPECT_ID);
		else
			ioPoints = IAMServicesControllerImpl.getInstanceForActiveProject().getVariablesByOutputAndAspectID(true, IAMServicesController.DEVICE_ASPECT_ID);
		
		// The first entry that passes both checks is returned, so list order decides among several
		// matches.
		for (IMAbstractVariable var : ioPoints) {
			// Only interfaces are considered
			if (!(var instanceof ICMInterface))
				continue;

			gnName = ICMNamespaceService.getInstance().getGeneralNamespaceName(var);

			// Match device_name.ModuleBus.slotNo and ioNo
			if (gnName.startsWith(deviceName + ".ModuleBus." + slotNo) && gnName.contains(ioNo + "")) {
				// Match type
				if (typeToMatch == null || DatatypeUtilities.getStringForDatatype(var.getDatatype())
						.equalsIgnoreCase(DatatypeUtilities.getStringForDatatype(typeToMatch))) {
					foundIOVar = var;
					// Variable found. Exit from cycle.
					break;
				}
			}
		}

		if (foundIOVar == null)
			System.out.println("IO VAR ***NOT*** FOUND! - device: " + deviceName + ", slotNo: " + slotNo
					+ ", ioNo: " + ioNo);

		return foundIOVar;
	}

	/**
	 * @param deviceName : name of device
	 * @param slotNo : slot number of card in device
	 * @param ioNo : io number of card
	 * @param isInput : true if input OR false if output
	 * @return the {@link IMAbstractVariable} found OR null if no I/O variable is found
	 */
	public static IMAbstractVariable getIOVariable(String deviceName, int slotNo, int ioNo, boolean isInput) {
		// Passing null skips the data type check.
		return getIOVariable(deviceName, slotNo, ioNo, isInput, null);
	}

}
