/*
 * Builds IEC 1131 function and function-block types from variable data that IEC1131MultiFacade
 * returns, caches them, and records per-type error codes and nested POU names. getTypeFromName and
 * getTypeFromId return a cached type unless it is marked edited; in that case they drop it and its
 * nested POU entry and rebuild it through getType and createBlockType. createBlockType fetches a
 * MultiVarTransferObject, stores its nested POUs under the lower-cased name, picks a
 * function-block or function model by the type literal, and records the status codes. genType then
 * fills inputs and outputs from the variable lists. getTransientBlockType builds a type without
 * adding it to the name cache.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

public class IEC1131BlockFactory extends AbstractTypeFactory {

	/**
	 * Entries are stored under the built type's own name, and the guard before each put keeps null
	 * types out, so a cached value is never null.
	 */
	private Map<String, IEC1131BlockType> typeNamesMap = new HashMap<String, IEC1131BlockType>();
	private final IProject _project;
	/**
	 * Keyed by lower-cased type name, so getNestedPousList lookups ignore case.
	 */
	private Map<String, List<String>> nestedPouMap = new HashMap<String, List<String>>();
	/**
	 * Filled by createBlockType on every build, including transient ones; the key is null when the
	 * transfer object's type literal matched neither kind.
	 */
	private Map<IEC1131BlockType, Set<MultTransferObject.iec1131MultiErrorCode>> typeHasError = new HashMap<IEC1131BlockType, Set<MultTransferObject.iec1131MultiErrorCode>>();
	public IEC1131BlockFactory(IProject project) {
		_project = project;
	}


	public Map<String, IEC1131BlockType> getTypesMap() {
		return typeNamesMap;
	}

	/**
	 * True for a null type or a non-empty status set; a type with no recorded entry counts as free
	 * of errors.
	 */
	public boolean hasTypeErrors(IEC1131BlockType type) {
		Boolean isError = false;
		Set<MultTransferObject.iec1131MultiErrorCode> statusList = typeHasError.get(type);
		if (type == null || (statusList != null && !statusList.isEmpty())) {
			isError = true;
		}
		return isError;
	}

	public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode status) {
		Boolean hasErrorState = false;
		Set<MultTransferObject.iec1131MultiErrorCode> statusList = typeHasError.get(type);
		if (statusList != null && statusList.contains(status)) {
			hasErrorState = true;
		}
		return hasErrorState;
	}

	/**
	 * Clears only the error records; cached types and nested POU lists stay.
	 */
	public void clearTypeErrors() {
		typeHasError.clear();
	}

	@Override
	public BlockType getTypeFromName(String name) {
		IEC1131BlockType blockType = null;
		if (typeNamesMap.containsKey(name)) {
			blockType = typeNamesMap.get(name);
			if (!blockType.isEdited()) {
				return blockType;
			} else {
				typeNamesMap.remove(name);
				// The nested POU entry is dropped together with the type so the rebuild refreshes
				// both.
				nestedPouMap.remove(name.toLowerCase());
				blockType = null;
			}
		}

		if (blockType == null) {
			blockType = getType(name);
		}

		// The check uses the lookup key but the put uses the built type's name; when the two
		// differ, this key never hits the cache and each call rebuilds the type.
		if (!typeNamesMap.containsKey(name)) {
			if (blockType != null) {
				typeNamesMap.put(blockType.getName(), blockType);
			}
		}
		return blockType;
	}

	public IEC1131BlockType getTypeFromId(String typeId) {
		IEC1131BlockType blockType = null;
		// A null or empty id returns null without touching any map.
		if (typeId == null || "".equals(typeId)) {
			return blockType;
		}
		if (typeNamesMap.containsKey(typeId)) {
			blockType = typeNamesMap.get(typeId);
			if (!blockType.isEdited()) {
				return blockType;
			} else {
				typeNamesMap.remove(typeId);
				nestedPouMap.remove(typeId.toLowerCase());
				blockType = null;
			}
		}

		if (blockType == null) {
			blockType = getType(typeId);
		}

		if (!typeNamesMap.containsKey(typeId)) {
			if (blockType != null) {
				typeNamesMap.put(blockType.getName(), blockType);
			}
		}
		return blockType;
	}

	protected IEC1131BlockType getType(String name) {
		IEC1131BlockType blockType = null;
		if (name == null || "".equals(name)) {
			return blockType;
		}
		// Builds a new type on every call; caching is left to the callers.
		blockType = createBlockType(name);
		return blockType;

	}

	/**
	 * Skips typeNamesMap, but createBlockType still writes nestedPouMap and typeHasError for this
	 * name.
	 */
	public IEC1131BlockType getTransientBlockType(String name) {
		return createBlockType(name);
	}
	
	private IEC1131BlockType createBlockType(String name) {
		IEC1131BlockType blockType = null;
		IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(PlatformUIPlugin.getProjectManager().getProjectByName(_project.getName()));
		LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
		// The link uses the type name for both of its parts.
		lb.add(name, name);
		MultiVarTransferObject multiVarTransferObject = facade.getVariablesForMulti(lb.toLink());
		// A null transfer object yields null and leaves every map unchanged.
		if (multiVarTransferObject != null) {
			nestedPouMap.put(name.toLowerCase(), multiVarTransferObject.getNestedPous());
			String type = multiVarTransferObject.getType();
			if (ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral().equals(type)) {
				blockType = genType(multiVarTransferObject, PmultiFactory.eINSTANCE.createFunctionBlockType());
			} else if (ProgramType.FUNCTION_LITERAL.getLiteral().equals(type)) {
				blockType = genType(multiVarTransferObject, PmultiFactory.eINSTANCE.createFunctionType());
			}
			typeHasError.put(blockType, multiVarTransferObject.getStatus());
		}
		return blockType;
	}

	private IEC1131BlockType genType(MultiVarTransferObject multiVarTransferObject, IEC1131BlockType functionType) {
		Safetytype safetytype = multiVarTransferObject.getSafetyType();
		String language = multiVarTransferObject.getLanguage();
		String name = multiVarTransferObject.getName();
		// The id equals the name, so an id lookup and a name lookup find the same cache entry.
		String typeId = name;

		functionType.setName(name);
		functionType.setSafetyType(safetytype);
		functionType.setLargeIcon(null);
		functionType.setSmallIcon(null);
		functionType.setTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral());
		functionType.setTypeId(typeId);
		functionType.setLanguage(language);
		functionType.setProject(_project.getName());
		Collection<IMAbstractVariable> variables = multiVarTransferObject.getFullVarList();

		for (IMAbstractVariable imAbstractVariable : variables) {
			// The lists are checked in this order and the first match wins; a variable in none of
			// the four lists adds no interface.
			if (multiVarTransferObject.getVarsIn().contains(imAbstractVariable)) {
				populateInputConnectionPoint(functionType.getInputParams(), imAbstractVariable);
			} else if (multiVarTransferObject.getLocatedInputVars().contains(imAbstractVariable)) {
				populateInputHardwarePoint(functionType.getInputParams(), imAbstractVariable);
			} else if (multiVarTransferObject.getVarsOut().contains(imAbstractVariable)) {
				populateOutputConnectionPoint(functionType.getOutputParams(), imAbstractVariable);
			} else if (multiVarTransferObject.getLocatedOutputVars().contains(imAbstractVariable)) {
				populateOutputHardwarePoint(functionType.getOutputParams(), imAbstractVariable);
			}
		}
		return functionType;
	}

	private void populateOutputHardwarePoint(EList<InterfaceDescription> params, IMAbstractVariable locatedOutputVars) {
		InterfaceCategory hardwarePoints = InterfaceCategory.HARDWARE_POINTS;
		addInterface(params, locatedOutputVars, hardwarePoints);
	}

	private void populateOutputConnectionPoint(EList<InterfaceDescription> params, IMAbstractVariable varsOut) {
		InterfaceCategory connectionPoint = InterfaceCategory.CONNECTION_POINTS;
		addInterface(params, varsOut, connectionPoint);
	}

	private void populateInputHardwarePoint(EList<InterfaceDescription> params, IMAbstractVariable locatedInputVars) {
		InterfaceCategory hardwarePoints = InterfaceCategory.HARDWARE_POINTS;
		addInterface(params, locatedInputVars, hardwarePoints);
	}

	private void populateInputConnectionPoint(EList<InterfaceDescription> params, IMAbstractVariable varsIn) {
		InterfaceCategory connectionPoint = InterfaceCategory.CONNECTION_POINTS;
		addInterface(params, varsIn, connectionPoint);
	}

	private void addInterface(EList<InterfaceDescription> params, IMAbstractVariable imAbstractVariable, InterfaceCategory hardwarePoints) {
		// Plain variables become ordinary interfaces; extension variables become valid descriptors
		// in the non-interface category, linked to the interface they extend.
		if (!(imAbstractVariable instanceof IMAbstractVariableExtension)) {
			if (StructUtils.isArray(imAbstractVariable.getDatatype())) {
				InterfaceCategory category = hardwarePoints;
				IfaceDataTypeArray datatype = (IfaceDataTypeArray) imAbstractVariable.getDatatype();
				EList<String> arraySize = datatype.getArraySize();
				// Only one-dimensional arrays are added; an array with more dimensions adds no
				// interface.
				if (arraySize.size() == 1) {
					String range = arraySize.get(0);
					// The range holds the lower and upper limit separated by a space, for example
					// "1 10" gives 1 and 10; a non-numeric part throws NumberFormatException.
					int lowerLimit = Integer.valueOf(range.split(" ")[0].trim());
					int upperLimit = Integer.valueOf(range.split(" ")[1].trim());
					String arrayType = StructUtils.getInterfaceTypeString(datatype.getArrayType());
					addArrayInterface(params, imAbstractVariable.getSafetytype(), false, true, imAbstractVariable.getDisplayName(), category, lowerLimit, upperLimit, arrayType, imAbstractVariable.getInterfaceName());
				}
			} else {
				addInterface(params, imAbstractVariable.getSafetytype(), false, true, imAbstractVariable.getDisplayName(), StructUtils.getInterfaceTypeString(imAbstractVariable.getDatatype()), hardwarePoints, imAbstractVariable.getInterfaceName());
			}
		} else if (imAbstractVariable instanceof IMAbstractVariableExtension) {
			InterfaceDescription extension = null;
			IMAbstractVariableExtension abstractVariableExtension = (IMAbstractVariableExtension) imAbstractVariable;
			EList<IMAbstractVariable> eList = abstractVariableExtension.getExtendedFrom();
			// The base interface is found by display name among the params added so far, so it
			// must come earlier in the variable list; if several bases match, the last one wins.
			for (IMAbstractVariable imAbstractVariable2 : eList) {
				String name = imAbstractVariable2.getDisplayName();
				for (InterfaceDescription interfaceDescription : params) {
					if (interfaceDescription.getName().equals(name)) {
						extension = interfaceDescription;
					}
				}
			}
			ValidDescriptor valid = addValidInterface(params, imAbstractVariable.getSafetytype(), false, true, imAbstractVariable.getDisplayName(), StructUtils.getInterfaceTypeString(imAbstractVariable.getDatatype()), InterfaceCategory.NON_INTERFACE_CONNECTION_POINT, imAbstractVariable.getInterfaceName());
			// If no base interface was found, the descriptor is kept without an extends link.
			if (extension != null) {
				valid.setExtendsFrom(extension);
			}

		}
	}

	@Override
	public Safetytype getSafetyFromType(AbstractBlock block) {
		// The block's type is cast directly, so it must be an IEC1131BlockType.
		return ((IEC1131BlockType) block.getType()).getSafetyType();
	}

	@Override
	public IFormatter getFormatter(AbstractBlock block, String parameterKey) {
		// Parameters of these types get no formatter.
		return null;
	}
	
	@Override
	public List<String> getNestedPousList(String typeName) {
		List<String> nestedPous = new ArrayList<String>();
		List<String> list = nestedPouMap.get(typeName.toLowerCase());
		if (list != null) {
			nestedPous.addAll(list);
		}
		return nestedPous;
	}



}
