/*
 * Builds GenericBlockType models from library elements and caches them by the requested name.
 * getType returns a cached entry unless it is null or marked edited; otherwise it drops the entry
 * and rebuilds it through getTypeFromLibrary. getTypeFromLibrary searches the project library
 * first and then the default system library. populateTypeData copies icons, safety, name and
 * version from the element and turns each attach point into an input, output or parameter
 * interface through the inherited add helpers. Types taken from the system library are marked
 * edited, so every later lookup rebuilds them.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.LibraryElementIconUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

public class GenericLibraryBlockFactory extends AbstractTypeFactory {

	/**
	 * Keyed by the name passed to getType; it can hold null for names no library contains, which
	 * getType treats as a miss on the next call.
	 */
	private Map<String, GenericBlockType> typesMap = new HashMap<String, GenericBlockType>();

	private IProject _project;

	/**
	 * Constructor
	 * 
	 * @param project
	 *            . Project this factory belongs to
	 * */
	public GenericLibraryBlockFactory(IProject project) {
		_project = project;
	}

	@Override
	public BlockType getTypeFromName(String name) {
		// Names and ids share one lookup because populateTypeData sets the type id to the element
		// name.
		return getType(name);
	}

	@Override
	public BlockType getTypeFromId(String id) {
		return getType(id);
	}

	/**
	 * Returns a copy of the keys, so callers can change it without touching the cache; names whose
	 * cached value is null are included.
	 */
	public Set<String> getGenericLibraryBlocks() {
		Set<String> genericLibraryBlockList = new HashSet<String>();
		genericLibraryBlockList.addAll(typesMap.keySet());
		return genericLibraryBlockList;
	}

	/**
	 * Returns the live map, so changes made by a caller change the cache itself.
	 */
	public Map<String, GenericBlockType> getTypesMap() {
		return typesMap;
	}

	public BlockType getType(String name) {
		GenericBlockType blockType = null;
		if(typesMap.containsKey(name)){
			blockType = typesMap.get(name);
			// Evicting edited entries forces a rebuild; system library types are always edited, so
			// they are never served from the cache.
			if(blockType==null || blockType.isEdited()){
				blockType = null;
				typesMap.remove(name);
			}
		}

		if (blockType == null) {
			blockType = getTypeFromLibrary(name, blockType);
			// A null result is cached too; it is evicted and searched again on the next lookup.
			typesMap.put(name, blockType);
		}
		return blockType;
	}

	/**
	 * Compares the name passed with library entries and returns the type created with data from matching entry
	 */
	private GenericBlockType getTypeFromLibrary(String name, GenericBlockType blockType) {
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project);
		if (projectLibrary != null) {
			EList<LibraryElement> libraryElements = projectLibrary.getElements();
			for (LibraryElement libraryElement : libraryElements) {
				// No break here, so if the project library holds two elements with the same name,
				// the last one wins.
				if (libraryElement.getElementName().equals(name)) {
					blockType = populateTypeData(libraryElement);
				}
			}
		}
		
		// The system library is consulted only when the project library is missing or has no
		// match; it is expected to be non-null.
		if (blockType == null) {
			Library systemLibrary = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
			EList<LibraryElement> libraryElements = systemLibrary.getElements();
			for (LibraryElement libraryElement : libraryElements) {
				if (libraryElement.getElementName().equals(name)) {
					blockType = populateTypeData(libraryElement);
					blockType.setEdited(true); // to make sure it gets refreshed
												// always default libraries
					break;
				}
			}

		}
		return blockType;
	}

	private GenericBlockType populateTypeData(LibraryElement libraryElement) {
		GenericBlockType blockType = PmultiFactory.eINSTANCE.createGenericBlockType();
		blockType.setLargeIcon(LibraryElementIconUtils.createIconURL(libraryElement, LibraryElementIconUtils.IconSize.LARGE));
		blockType.setSmallIcon(LibraryElementIconUtils.createIconURL(libraryElement, LibraryElementIconUtils.IconSize.SMALL));
		blockType.setSafetyType(getSafetyOfLibraryElement(libraryElement));
		blockType.setName(libraryElement.getElementName());
		blockType.setVersionNumber(libraryElement.getVersion());
		// Every generic library type gets this same fixed category string.
		blockType.setTypeCategory("FunctionBlock");
		blockType.setTypeId(libraryElement.getElementName());
		blockType.setProject(_project.getName());
		populateInterfaces(libraryElement.getAttachPoints(), blockType);
		return blockType;
	}

	private Safetytype getSafetyOfLibraryElement(LibraryElement libraryElement) {
		Safetytype safetytype = null;
		// Maps "ST", "FS" and "FS_ST" to standard, safe and safe-and-standard; any other code
		// yields null. The state must be non-null because equals is called on it.
		if (libraryElement.getSafetyState().equals("ST")) {
			safetytype = Safetytype.STANDARD;
		} else if (libraryElement.getSafetyState().equals("FS")) {
			safetytype = Safetytype.SAFE;
		} else if(libraryElement.getSafetyState().equals("FS_ST")){
			safetytype = Safetytype.SAFEANDSTANDARD;
		}
		return safetytype;
	}

	private void populateInterfaces(EList<AttachPoint> attachPoints, LogicBlockType blockType) {
		for (AttachPoint ap : attachPoints) {
			ap.getDefaultValue();
			// Hardware and connection inputs both go to the input params, parameter points go to
			// their own list, and point types not listed here add nothing.
			if (ap.getPointType().equals(PointType.IN_HARDWARE_POINT)) {
				populateInputHardwarePoint(blockType.getInputParams(), ap);
			} else if (ap.getPointType().equals(PointType.IN_CONNECTION_POINT)) {
				populateInputConnectionPoint(blockType.getInputParams(), ap);
			} else if (ap.getPointType().equals(PointType.IN_PARAMETER_POINT)) {
				populateInputParameterPoint(blockType.getInputParameterPoints(), ap);
			} else if (ap.getPointType().equals(PointType.OUT_HARDWARE_POINT)) {
				populateOutputHardwarePoint(blockType.getOutputParams(), ap);
			} else if (ap.getPointType().equals(PointType.OUT_POINT)) {
				populateOutputConnectionPoint(blockType.getOutputParams(), ap);
			}
		}
	}

	private void populateOutputConnectionPoint(EList<InterfaceDescription> eList, AttachPoint ap) {
		populateInterface(eList, ap, InterfaceCategory.CONNECTION_POINTS);
	}

	private void populateOutputHardwarePoint(EList<InterfaceDescription> eList, AttachPoint ap) {
		populateInterface(eList, ap, InterfaceCategory.HARDWARE_POINTS);
	}

	private void populateInputConnectionPoint(EList<InterfaceDescription> eList, AttachPoint ap) {
		populateInterface(eList, ap, InterfaceCategory.CONNECTION_POINTS);
	}

	private void populateInputHardwarePoint(EList<InterfaceDescription> eList, AttachPoint ap) {
		populateInterface(eList, ap, InterfaceCategory.HARDWARE_POINTS);
	}

	private void populateInputParameterPoint(EList<ParameterPoint> eList, AttachPoint ap) {
		// The var type string is turned into a datatype and back, so the stored type name is in
		// the form DatatypeUtilities produces.
		String interfaceDatatype = DatatypeUtilities.getStringForDatatype(DatatypeUtilities.getDatatypeForString(ap.getVarType()));
		if (ap.getArrayBounds() != null) {
			GenericLibraryBlockUtils.ArrayBoundPair bounds = GenericLibraryBlockUtils.getArrayBounds(ap);
			// If the bounds cannot be read, the parameter is still added, with the scalar type
			// string.
			if (bounds != null) {
				interfaceDatatype = StructUtils.getArrayString(interfaceDatatype, bounds.getLowerBound(), bounds.getUpperBound(), false);
			}
		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
		// The parameter is safe only when the project reports its var type as safe; otherwise it
		// is standard.
		Safetytype safetyType = StructUtils.isDataTypeSafe(pasProject, ap.getVarType()) ? Safetytype.SAFE : Safetytype.STANDARD;
		addParameterPoint(eList, safetyType, ap.getVarName(), ap.getDefaultValue(), interfaceDatatype);
	}

	private void populateInterface(EList<InterfaceDescription> eList, AttachPoint ap, InterfaceCategory category) {
		boolean visible = ap.isVisible();
		// A hidden attach point is reclassified as a non-interface connection point and then made
		// visible, so every interface added here is visible and the category alone marks it as
		// hidden.
		if (!visible) {
			category = InterfaceCategory.NON_INTERFACE_CONNECTION_POINT;
			visible = true;
		}
		String dataTypeString = DatatypeUtilities.getStringForDatatype(DatatypeUtilities.getDatatypeForString(ap.getVarType()));
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
		Safetytype safetyType = StructUtils.isDataTypeSafe(pasProject, ap.getVarType()) ? Safetytype.SAFE : Safetytype.STANDARD;
		if (ap.getArrayBounds() != null) {
			GenericLibraryBlockUtils.ArrayBoundPair bounds = GenericLibraryBlockUtils.getArrayBounds(ap);
			// When the attach point has bounds but they cannot be read, no interface is added for
			// it at all.
			if (bounds != null) {
				addArrayInterface(eList, safetyType, false, visible, ap.getVarName(), category, bounds.getLowerBound(), bounds.getUpperBound(), dataTypeString);
			}
		} else {
			addInterface(eList, safetyType, false, visible, ap.getVarName(), dataTypeString, category);
		}
	}

}
