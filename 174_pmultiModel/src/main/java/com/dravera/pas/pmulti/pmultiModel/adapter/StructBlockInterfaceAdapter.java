/*
 * Keeps a block interface's struct sub-interfaces matched to its datatype and library safety
 * rating. As an EMF adapter on a BlockInterface, it handles SET notifications. A datatype change
 * removes the sub-interfaces built for the old struct and adds one input or output sub-interface
 * per element of the new struct. A category change is copied down to the sub-interfaces. A safety
 * type change on a struct is forced back to the library rating. The stored struct name records
 * what was built last.
 */
package com.dravera.pas.pmulti.pmultiModel.adapter;

import com.dravera.pas.hal.libraryaccess.LibraryDataTypeManager;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class StructBlockInterfaceAdapter extends AdapterImpl {
	/**
	 * Only SET events are handled; adds, removes and other event types are ignored, and each
	 * notification reaches at most one handler.
	 */
	@Override
	public void notifyChanged(Notification msg) {


		// feature 13: datatype
		if(msg.getFeatureID(BlockInterfaceImpl.class)==13 &&
				msg.getEventType()==Notification.SET) {
			handleDataTypeChange(msg);
		}
		// feature 23: category
		else if(msg.getFeatureID(BlockInterfaceImpl.class)==23 &&
				msg.getEventType()==Notification.SET) {
			handleCategoryChange(msg);
		}
		// feature 8: safetytype
		else if(msg.getFeatureID(BlockInterfaceImpl.class)==8 &&
				msg.getEventType()==Notification.SET) {
			handleSafetytypeChange(msg);
		}
	}

	/**
	 * @param msg
	 */
	private void handleDataTypeChange(Notification msg) {


		// The notifier is cast without a check, so this adapter must only be attached to
		// BlockInterface objects.
		BlockInterface blockInterface = (BlockInterface) msg.getNotifier();
		AccessLibraryStructElements libAccess = new AccessLibraryStructElements();

		boolean changedToStruct = false;
		boolean deleteExistingSubInterfaces = false;
		// Empty defaults let a null new datatype or a null stored struct name compare as an empty
		// string, which isStruct rejects at once.
		String newDatatype = "";  //$NON-NLS-1$
		String oldDatatype = "";  //$NON-NLS-1$

		if (msg.getNewValue()!=null) {
			newDatatype = DatatypeUtilities.getStringForDatatype((AIfaceDataType) msg.getNewValue());
		}
		if (blockInterface.getStructNameForSubInterfaces()!=null) {
			// The old value is the stored struct name, not the previous datatype, so any
			// non-struct previous type reads as empty. Example: INT to struct S gives old empty
			// and new S, so only adding runs; S to INT only removes; S to S returns below; INT to
			// REAL changes nothing.
			oldDatatype = blockInterface.getStructNameForSubInterfaces();
		}

		if (newDatatype.equals(oldDatatype)) {
			return;	// do nothing
		}
		if (isStruct(newDatatype)) {
			changedToStruct = true;
		}
		if (isStruct(oldDatatype)) {
			deleteExistingSubInterfaces = true;
		}

		// Old sub-interfaces are removed before new ones are added, so a change from one struct to
		// another never mixes the elements of both.
		if (deleteExistingSubInterfaces) {
			removeSubInterfaces(blockInterface);
		}

		if (changedToStruct) {
			if (libAccess.isStructSafe(newDatatype)) {
				blockInterface.setSafetytype(Safetytype.SAFE);
			}
			else {
				blockInterface.setSafetytype(Safetytype.STANDARD);
			}
			addSubInterfaces(blockInterface, newDatatype);
		}
	}


	/**
	 * @param blockInterface
	 */
	private void removeSubInterfaces(BlockInterface blockInterface) {
		// delete all SubInstances (Inputs, Outputs)
		List instances = blockInterface.getInstances();
		for (Object instance : instances) {
			if (instance instanceof BlockInterfaceInstance) {
				((BlockInterfaceInstance) instance).getSubInterfaceInstances().clear();
				((BlockInterfaceInstance) instance).getSubVariables().clear();
				((BlockInterfaceInstance) instance).setStructNameForSubInstances(""); //$NON-NLS-1$
			}
		}

		// delete subInterfaces (Interface)
		blockInterface.getSubInterfaces().clear();
		// Sub-interfaces are held in both lists, so both are cleared; resetting the name to empty
		// makes the next datatype change compare against no struct.
		blockInterface.getSubVariables().clear();

		blockInterface.setStructNameForSubInterfaces(""); //$NON-NLS-1$
	}


	/**
	 * @param parentInterface
	 * @param structName
	 */
	private void addSubInterfaces(BlockInterface parentInterface, String structName) {
		// Removing first keeps a repeated call from adding each element twice.
		removeSubInterfaces(parentInterface);

		AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
		LibraryDataTypeManager typeManager = new LibraryDataTypeManager(Library.getInstance().getRootElement());
		// Maps element name to type name; the LinkedHashMap keeps the library's element order, so
		// sub-interfaces are added in that order.
		LinkedHashMap<String,String> subElements = typeManager.getStructElemNameTypeArraysExpanded(
				typeManager.getStructElemChildren(typeManager.getStructDataTypeFromLibByName(structName)));

		Set<Map.Entry<String,String>> set = subElements.entrySet();
		Iterator<Map.Entry<String,String>> iterator = set.iterator();
		while(iterator.hasNext()){
			Map.Entry<String,String> subElement = iterator.next();
			String name = subElement.getKey();
			String dataType = subElement.getValue();

			// The check ignores case, but the strip below always cuts four characters, so SAFEBOOL
			// and safeBOOL both become BOOL.
			boolean safe = isSubElementSafe(subElement);

			// strip the "safe" prefix
			if (safe) dataType = dataType.substring(4);

			BlockInterface subInterface = null;
			if (parentInterface.isInput()) {
				subInterface = PmultiFactory.eINSTANCE.createInputInterface();
			}
			else {
				subInterface = PmultiFactory.eINSTANCE.createOutputInterface();
			}

			subInterface.setAspectID(parentInterface.getAspectID());
			subInterface.setCategory(parentInterface.getCategory());
			subInterface.setType(dataType);
			subInterface.setDatatype(DatatypeUtilities.getDatatypeForString(dataType));
			subInterface.setName(name);
			if (safe) {
				subInterface.setSafetytype(Safetytype.SAFE);
			}
			else {
				subInterface.setSafetytype(Safetytype.STANDARD);
			}
			subInterface.setInterfaceName(name);
			subInterface.setDisplayName(name);

			// add to parent
			parentInterface.getSubVariables().add(subInterface);
			parentInterface.getSubInterfaces().add(subInterface);
			// The struct name is set inside the loop, so a struct with no elements leaves the
			// stored name empty.
			parentInterface.setStructNameForSubInterfaces(structName);
		}

		// extend existing instances
		List instances = parentInterface.getInstances();

		// Existing instances get the struct datatype and the parent's safety type; their own
		// sub-instances are not built here.
		for (Object instance : instances) {
			if (instance instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance bii = (BlockInterfaceInstance) instance;
				bii.setDatatype(DatatypeUtilities.getDatatypeForString(structName));
				bii.setSafetytype(parentInterface.getSafetytype());
			}
		}

	}


	/**
	 * @param msg
	 */
	private void handleCategoryChange(Notification msg) {
		// A null category is ignored; otherwise the new category is copied to each direct
		// sub-interface, not to deeper levels.
		if (msg.getNewValue()==null) return;
		BlockInterface blockInterface = (BlockInterface) msg.getNotifier();
		List<BlockInterface> subInterfaces = blockInterface.getSubInterfaces();
		InterfaceCategory category = (InterfaceCategory) msg.getNewValue();
		for (BlockInterface subInterface : subInterfaces) {
			subInterface.setCategory(category);
		}
	}


	/**
	 * @param msg
	 */
	private void handleSafetytypeChange(Notification msg) {
		if (msg.getNewValue()==null) return;

		BlockInterface blockInterface = (BlockInterface) msg.getNotifier();
		AccessLibraryStructElements libAccess = new AccessLibraryStructElements();

		String dataType = DatatypeUtilities.getStringForDatatype(blockInterface.getDatatype());
		// Only struct-typed interfaces are checked; for them the library rating takes precedence
		// over the value just set.
		if (isStruct(dataType)) {
			Safetytype currentSafetyType = blockInterface.getSafetytype();
			Safetytype shouldbe = null;
			if (libAccess.isStructSafe(dataType)) {
				shouldbe = Safetytype.SAFE;
			}
			else {
				shouldbe = Safetytype.STANDARD;
			}

			// A set value that differs from the library rating is overwritten and pushed to every
			// instance. That set raises another notification, which, if this adapter is on the
			// interface, finds the values equal and stops.
			if (currentSafetyType!=shouldbe) {
				blockInterface.setSafetytype(shouldbe);
				List instances = blockInterface.getInstances();
				for (Object instance : instances) {
					if (instance instanceof BlockInterfaceInstance) {
						BlockInterfaceInstance bii = (BlockInterfaceInstance) instance;
						bii.setSafetytype(blockInterface.getSafetytype());
					}
				}
			}

		}

	}


	/**
	 * @param dataTypeName
	 * @return
	 */
	public boolean isStruct(String dataTypeName) {
		// An empty name is never a struct and skips the library lookup; any other name must match
		// one of the library's predefined structs exactly.
		if (dataTypeName.equals("")) {
			return false;
		}
		AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
		ArrayList<String> list = libAccess.getAllPredefinedStructs();
		return list.contains(dataTypeName);
	}


	/**
	 * @param subElement
	 * @return
	 */
	private boolean isSubElementSafe(Map.Entry<String, String> subElement) {
		String dataType = subElement.getValue();
		boolean safe = false;
		if (dataType.toLowerCase().startsWith("safe")) {
			safe = true;
		}
		return safe;
	}
}
