/*
 * Collects interface-model variables from the hardware configuration model for one IO point, one
 * module, one structure or a whole hardware device. The per-IO-point getters concatenate one list
 * (pio, pii, status or control) from either the cyclic or the acyclic process image of every
 * structure. The device path builds a list of top-level entries: structures of the logical
 * modules, plus the process-image variables of the StSimuIO and FsSimuIO sets. It drops variables
 * without a datatype, then appends their flattened children. The result, with validity and LED
 * bits added, is handed to the services controller's sync. Extension helpers gather each distinct
 * extension of a set of variables only once.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class HwconfigIMModelUtils {

	/**
	 * Appends the pio list of each structure's cyclic process image, in structure order.
	 * Structures without a cyclic image are skipped, so an IO point with no structures yields an
	 * empty list. The next three getters do the same for pii, status and control.
	 */
	public static EList<HwconfigIMVariable> getPIO_Cyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		// The result is a plain BasicEList rather than a model feature list, so collecting into it
		// leaves the variables' containers unchanged.
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImage() != null)
				result.addAll(struct.getProcessImage().getPio());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getPII_Cyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImage() != null)
				result.addAll(struct.getProcessImage().getPii());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getStatus_Cyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImage() != null)
				result.addAll(struct.getProcessImage().getStatus());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getControl_Cyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImage() != null)
				result.addAll(struct.getProcessImage().getControl());
		}
		return result;
	}

	/**
	 * Reads getProcessImageAcyclical instead of the cyclic image. A structure that has only a
	 * cyclic image contributes nothing here, and the reverse holds for the cyclic getters.
	 */
	public static EList<HwconfigIMVariable> getPIO_Acyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImageAcyclical() != null)
				result.addAll(struct.getProcessImageAcyclical().getPio());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getPII_Acyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImageAcyclical() != null)
				result.addAll(struct.getProcessImageAcyclical().getPii());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getStatus_Acyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImageAcyclical() != null)
				result.addAll(struct.getProcessImageAcyclical().getStatus());
		}
		return result;
	}

	public static EList<HwconfigIMVariable> getControl_Acyclical(IOPoint iopoint) {
		EList<HwconfigIMVariable> result = new BasicEList<HwconfigIMVariable>();
		for (Structure struct : iopoint.getStructures()) {
			if (struct.getProcessImageAcyclical() != null)
				result.addAll(struct.getProcessImageAcyclical().getControl());
		}
		return result;
	}
	
	
	/**
	 * Inputs that are not IMAbstractVariable are ignored. Each of the others is flattened into one
	 * list, and the extensions of every HwconfigIMVariable found are collected in first-seen
	 * order. Example: variables A and B that both carry extension E yield [E] once.
	 */
	public static List<IMInterface> getAllExtensionIMInterfacesFrom(List<IMInterface> interfaces){
		
		List<IMAbstractVariable> abstractVars = new ArrayList<IMAbstractVariable>();
		
		for (IMInterface imInterface : interfaces) {
			if (imInterface instanceof IMAbstractVariable) {
				StructUtils.flattenAbstractVariable(abstractVars, (IMAbstractVariable) imInterface);
			}
		}
		
		List<IMInterface> extensionValidBits =  new ArrayList<IMInterface>();
		for (IMInterface imInterface : abstractVars) {
			// The check is made against the model's EClass for HwconfigIMVariable, so only objects
			// of that EClass or its subclasses pass.
			if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(imInterface)){
				HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;
				EList<IMAbstractVariable> extensions = hwconfigIMVariable.getExtensions();
				for (IMInterface ext : extensions) {
					// contains uses equals and scans the list, so the de-duplication cost grows
					// with the square of the extension count.
					if (!extensionValidBits.contains(ext)) {
						extensionValidBits.add(ext);
					}
				}
			}
		}
		return extensionValidBits;
	}
	
	/**
	 * Appends into the caller's list and keeps whatever it already holds. Every extension must be
	 * a HwconfigIMVariableExtension, or the cast throws ClassCastException.
	 */
	public static void populateValidBitsFrom(EList<HwconfigIMVariableExtension> validBits, EList<HwconfigIMVariable> hwconfigImVariables) {
		for (HwconfigIMVariable hwconfigIMVariable : hwconfigImVariables) {
			EList<IMAbstractVariable> list = hwconfigIMVariable.getExtensions();
			for (IMAbstractVariable obj : list) {
				HwconfigIMVariableExtension hwconfigIMVariableExtension = (HwconfigIMVariableExtension)obj;
				if (!validBits.contains(hwconfigIMVariableExtension)) {
					validBits.add(hwconfigIMVariableExtension);
				}
			}
		}
	}
	
	/**
	 * Concatenates the flattened interfaces of every structure of every IO point of the module,
	 * with no de-duplication across structures.
	 */
	public static List<IMInterface> getAllIMInterfacesFrom(Module module) {
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
			for (Structure structure : ioPoint.getStructures()) {
				interfaces.addAll(getAllIMInterfacesFrom(structure));
			}
		}
		return interfaces;
	}
	
	public static List<IMInterface> getAllIMInterfacesExcludingSelfFrom(Structure structure) {
		List<IMInterface> interfaces = getAllIMInterfacesFrom(structure);
		// List.remove(Object) removes only the first element equal to the structure, and only if
		// the flattened list holds it.
		interfaces.remove(structure);
		return interfaces;
	}
	
	/**
	 * The copy exists because a List<IMAbstractVariable> cannot be returned as a List<IMInterface>
	 * under Java generics.
	 */
	private static List<IMInterface> getAllIMInterfacesFrom(Structure structure) {
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		List<IMAbstractVariable> flat = new ArrayList<IMAbstractVariable>();
		StructUtils.flattenAbstractVariable(flat, structure);

		interfaces.addAll(flat);
		
		return interfaces;
	}
	
	/**
	 * Hands the device's interfaces (the variables of its modules and its validity and LED bits) to
	 * the interface connection model, under the hardware configuration aspect (3) and the device's id.
	 */
	public static void synchHardwareDeviceWithICM(HardwareDevice hardwareDevice) {
		// The resulting order is domain interfaces first, then validity bits, then LED bits.
		List<IMInterface> interfaces = getAllDomainIMInterfacesFromExcludingExtensions(hardwareDevice);
		interfaces.addAll(hardwareDevice.getValidityBits());
		interfaces.addAll(hardwareDevice.getLedBits());
		IAMServicesControllerImpl.getInstance(hardwareDevice).sync(interfaces, 3, hardwareDevice.getId());
	}

	public static List<IMInterface> getAllDomainIMInterfacesFromExcludingExtensions(HardwareDevice hardwareDevice) {
		List<IMInterface> result = getAllStructDomainIMInterfacesFromExcludingExtensions(hardwareDevice);
		List<IMAbstractVariable> children = new ArrayList<IMAbstractVariable>();
		for (IMInterface im : result) {
			// The cast assumes every top-level entry is an IMAbstractVariable. Structures and
			// process-image variables are the only things the helper adds.
			StructUtils.flattenAbstractVariable(children, (IMAbstractVariable) im);
		}
		// the flattening lists each top-level entry again: listed twice, sync gave it two interfaces
		children.removeAll(result);
		// Children go after all top-level entries, so each entry precedes its descendants in the
		// list passed on.
		result.addAll(children);
		return result;
	}
	
	private static List<IMInterface> getAllStructDomainIMInterfacesFromExcludingExtensions(HardwareDevice hardwareDevice) {
		// An empty logical-module list triggers the refresh command before the loop. The loop then
		// reads the list as it stands after that command.
		if (hardwareDevice.getLogicalModules() != null && hardwareDevice.getLogicalModules().isEmpty()) 
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);

		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		
		for (Module module : hardwareDevice.getLogicalModules()) {
			for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
				for (Structure structure : ioPoint.getStructures()) {
					// Whole structures are added here, not their variables. Their descendants come
					// from the flattening done by the caller.
					interfaces.add(structure);
				}
			}
		}

		// For the simulation IO sets, process-image variables are added directly, in the order
		// control, pio, status, pii, and the structures themselves are not.
		if (hardwareDevice.getStSimuIO() != null) {
			EList<IOPoint> iopoints = HwconfigModelUtils.getIOPoints(hardwareDevice.getStSimuIO());
			for (IOPoint ioPoint : iopoints) {
				for (Structure structure : ioPoint.getStructures()) {
					ProcessImage processImage = structure.getProcessImageAny();
					if (processImage != null) {
						interfaces.addAll(processImage.getControl());
						interfaces.addAll(processImage.getPio());
						interfaces.addAll(processImage.getStatus());
						interfaces.addAll(processImage.getPii());
					}
				}
			}
		}
		
		if (hardwareDevice.getFsSimuIO() != null) {
			EList<IOPoint> iopoints = HwconfigModelUtils.getIOPoints(hardwareDevice.getFsSimuIO());
			for (IOPoint ioPoint : iopoints) {
				for (Structure structure : ioPoint.getStructures()) {
					ProcessImage processImage = structure.getProcessImageAny();
					if (processImage != null) {
						interfaces.addAll(processImage.getControl());
						interfaces.addAll(processImage.getPio());
						interfaces.addAll(processImage.getStatus());
						interfaces.addAll(processImage.getPii());
					}
				}
			}
		}
		
		// Removals are gathered first and applied after the loop. Removing from the ArrayList
		// while iterating it would throw ConcurrentModificationException.
		List<IMInterface> toRemove = new ArrayList<IMInterface>();
		
		for (IMInterface interface1 : interfaces) {
			if (interface1 instanceof IMAbstractVariable) {
				IMAbstractVariable abstractVariable = (IMAbstractVariable) interface1;
				 if (abstractVariable.getDatatype() == null) {
					 toRemove.add(interface1);
				 }
			}
		}
		
		// removeAll drops every element equal to a collected one, including duplicates.
		interfaces.removeAll(toRemove);
		
		return interfaces;
	}

}
