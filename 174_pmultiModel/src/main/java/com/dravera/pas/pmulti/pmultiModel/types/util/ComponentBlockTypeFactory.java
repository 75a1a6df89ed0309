/*
 * Builds and caches CBType descriptors for the component block types defined in the current
 * project's model. getTypeFromId serves descriptors from a map keyed by type id and rebuilds any
 * entry that is missing, null or marked edited, through getType. getType scans the project's
 * ComponentBlockTypesContainer for a type of that name. The descriptor's inputs, outputs and
 * parameter points come from the input and output blocks of the page that the matching model
 * object wraps. refreshCbtInterfaces refills those lists in place on an existing descriptor, and
 * the container is looked up once and then reused.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

public class ComponentBlockTypeFactory extends AbstractTypeFactory {
	/**
	 * Cache from type id to descriptor. Because populateTypeInfo sets the type id to the model
	 * name, the keys are type names. A lookup that finds no type stores null here.
	 */
	private Map<String, CBType> typeNamesMap = new HashMap<String, CBType>();
	private ComponentBlockTypesContainer _blockTypesContainer;
	private IProject _project;

	public ComponentBlockTypeFactory(IProject project) {
		_project = project;
	}

	public Map<String, CBType> getTypesMap() {
		return typeNamesMap;
	}

	/**
	 * Returns null for a null or empty id. A cached entry is reused only when it is non-null and
	 * not edited; otherwise it is removed and rebuilt.
	 */
	public CBType getTypeFromId(String typeId) {
		CBType blockType = null;

		if (typeId == null || "".equals(typeId))
			return blockType;

		if (typeNamesMap.containsKey(typeId)) {
			blockType = typeNamesMap.get(typeId);

			if (blockType == null || blockType.isEdited()) {
				blockType = null;
				typeNamesMap.remove(typeId);
			}
		}
		// The result is stored even when it is null, so an id with no matching type is stored as
		// null and looked up again on the next call.
		if (blockType == null && typeId != null) {
			blockType = getType(typeId);
			typeNamesMap.put(typeId, blockType);
		}
		return blockType;
	}

	public CBType getType(String name) {
		CBType blockType = null;
		ComponentBlockTypesContainer blockTypesContainer = getCBContainer();
		// Holds the container's monitor for the whole scan of its children.
		synchronized (blockTypesContainer) {
			EList<PBaseObject> baseObjects = blockTypesContainer.getChildren();
			for (PBaseObject pBaseObject : baseObjects) {
				if (!(pBaseObject instanceof ComponentBlockType))
					continue;
				ComponentBlockType componentBlockType = (ComponentBlockType) pBaseObject;
				// The first child whose name matches wins, and the loop stops there, so a later
				// child with the same name is never used.
				if (name != null && name.equals(componentBlockType.getName())) {
					blockType = populateTypeInfo(componentBlockType, blockType);
					break;
				}
			}
			return blockType;
		}
	}

	/**
	 * Resolves the container on first use: it takes the project model by project name from the
	 * project manager, then its PasMultiProgram child. The result is kept for all later calls.
	 */
	private ComponentBlockTypesContainer getCBContainer() {
		if (_blockTypesContainer == null) {
			Project actPr = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()).getModel();
			PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
			_blockTypesContainer = multiProgram.getComponentBlockTypesContainer();
		}
		return _blockTypesContainer;
	}

	/**
	 * Refills the given descriptor in place rather than creating a new one. The three lists are
	 * cleared first, so they stay empty when no type of that name exists or the type wraps no page
	 * definition.
	 */
	public void refreshCbtInterfaces(CBType blockType) {
		if ( null == blockType )
			return;

		ComponentBlockType componentBlockType = null;
		ComponentBlockTypesContainer blockTypesContainer = getCBContainer();
		EList<PBaseObject> baseObjects = blockTypesContainer.getChildren();
		for (PBaseObject pBaseObject : baseObjects) {
			if (pBaseObject instanceof ComponentBlockType && null != blockType.getName() 
					&& blockType.getName().equals(((ComponentBlockType)pBaseObject).getName())) {
				componentBlockType = (ComponentBlockType) pBaseObject;
				break;
			}
		}
		blockType.getInputParams().clear();
		blockType.getOutputParams().clear();
		blockType.getInputParameterPoints().clear();
		if( null != componentBlockType ){
			PageDefinition pageDef = componentBlockType.getWrappedObject();
			if (null != pageDef) {
				populateInputs(blockType, pageDef.getPage());
				populateOutputs(blockType, pageDef.getPage());
				populateParameterPoints(blockType, pageDef.getPage());
			}
		}
	}

	/**
	 * The incoming blockType argument is replaced, so a fresh CBType is always returned. Name and
	 * type id are both the model name, which is what the cache keys rely on.
	 */
	private CBType populateTypeInfo(ComponentBlockType componentBlockType, CBType blockType) {
		blockType = PmultiFactory.eINSTANCE.createCBType();
		blockType.setName(componentBlockType.getName());
		blockType.setTypeCategory(TypeCategory.COMPOUND_BLOCK.getLiteral());
		blockType.setTypeId(componentBlockType.getName());
		blockType.setVersionNumber("1.0.0");
		blockType.setProject(_project.getName());
		blockType.setLargeIcon("icons/wizban/newPalette_UserDefinedBlock_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_UserDefinedBlock_16.png");
		PageDefinition pageDef = componentBlockType.getWrappedObject();
		if (null != pageDef) {
			populateInputs(blockType, pageDef.getPage());
			populateOutputs(blockType, pageDef.getPage());
			populateParameterPoints(blockType, pageDef.getPage());
		}
		return blockType;
	}

	/**
	 * Each input block's output interface becomes one input parameter. Interfaces in the
	 * PARAMETERS category are skipped here because populateParameterPoints handles them.
	 */
	private void populateInputs(CBType cbType, Page page) {
		for (InputMulti inputBlock : page.getInputBlocks()) {
			OutputInterface inf = inputBlock.getOutput();
			if (inf.getCategory().equals(InterfaceCategory.PARAMETERS))
				continue;

			AIfaceDataType type = inf.getDatatype();
			if (StructUtils.isArray(type)) {
				IfaceDataTypeArray datatype = (IfaceDataTypeArray) type;
				InterfaceCategory category = inf.getCategory();
				EList<String> arraySize = datatype.getArraySize();
				// Only one-dimensional arrays are added; an array with any other number of
				// dimensions gets no entry at all.
				if (arraySize.size() != 1){
					continue;
				}
				// The range is split on spaces, and the first two tokens become the limits. For
				// example, "0 7" gives lowerLimit 0 and upperLimit 7. A token that is not an
				// integer throws NumberFormatException, and a range with no space throws
				// ArrayIndexOutOfBoundsException.
				String range = arraySize.get(0);
				int lowerLimit = Integer.valueOf(range.split(" ")[0].trim());
				int upperLimit = Integer.valueOf(range.split(" ")[1].trim());
				String arrayType = DatatypeUtilities.getStringForDatatype(datatype.getArrayType());
				addArrayInterface(cbType.getInputParams(), inf.getSafetytype(), false, true, inf.getDisplayName(),
						category, lowerLimit, upperLimit, arrayType);

			} else {
				addInterface(cbType.getInputParams(), page, inf);
			}
		}
	}

	/**
	 * Each input block whose output is in the PARAMETERS category is passed on alone in its own
	 * one-element list, so each block yields one parameter point.
	 */
	private void populateParameterPoints(CBType cbType, Page page) {
		for (InputMulti inputBlock : page.getInputBlocks()) {
			if (inputBlock.getOutput().getCategory().equals(InterfaceCategory.PARAMETERS)) {
				inputBlock.getOutput().getDatatype();
				List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
				interfaces.add(inputBlock.getOutput());
				addParameterPoints(cbType.getInputParameterPoints(), page, interfaces);
			}
		}
	}

	/**
	 * Mirrors populateInputs for output blocks, using each block's input interface. There is no
	 * category filter here, so every non-array output and every one-dimensional array output is
	 * added.
	 */
	private void populateOutputs(CBType cbType, Page page) {
		for (OutputMulti outputBlock : page.getOutputBlocks()) {
			InputInterface inf = outputBlock.getInput();
			AIfaceDataType type = inf.getDatatype();
			if (StructUtils.isArray(type)) {
				InterfaceCategory category = inf.getCategory();
				IfaceDataTypeArray datatype = (IfaceDataTypeArray) type;
				EList<String> arraySize = datatype.getArraySize();
				if (arraySize.size() != 1){
					continue;
				}
				String range = arraySize.get(0);
				int lowerLimit = Integer.valueOf(range.split(" ")[0].trim());
				int upperLimit = Integer.valueOf(range.split(" ")[1].trim());
				String arrayType = DatatypeUtilities.getStringForDatatype(datatype.getArrayType());
				addArrayInterface(cbType.getOutputParams(), inf.getSafetytype(), false, true, inf.getDisplayName(),
						category, lowerLimit, upperLimit, arrayType);
			} else {
				addInterface(cbType.getOutputParams(), page, inf);
			}
		}
	}

	/**
	 * Non-array interfaces are recorded under the interface's name, while array interfaces are
	 * recorded under their display name. The type string comes from StructUtils.
	 */
	private void addInterface(EList<InterfaceDescription> interfaceParams, Page page, BlockInterface blkInterface) {
		addInterface(interfaceParams, blkInterface.getSafetytype(), false, true, blkInterface.getName(),
				StructUtils.getInterfaceTypeString(blkInterface.getDatatype()), blkInterface.getCategory());
	}

	/**
	 * Passes the list and page to MultiModelUtils.getSortedInterfaces. It then adds one
	 * PARAMETERS-category point per interface, carrying its safety type, parameter name and type
	 * string.
	 */
	private void addParameterPoints(EList<ParameterPoint> interfaceParams, Page page, List<BlockInterface> interfaces) {
		MultiModelUtils.getSortedInterfaces(interfaces, page);
		for (BlockInterface blkInterface : interfaces) {
			addParameterPoint(interfaceParams, blkInterface.getSafetytype(), blkInterface.getParameterName(), null,
					InterfaceCategory.PARAMETERS, StructUtils.getInterfaceTypeString(blkInterface.getDatatype()));
		}
	}

	/**
	 * No formatter is supplied for any block or parameter key; callers always receive null.
	 */
	@Override
	public IFormatter getFormatter(AbstractBlock block, String parameterKey) {
		return null;
	}
}
