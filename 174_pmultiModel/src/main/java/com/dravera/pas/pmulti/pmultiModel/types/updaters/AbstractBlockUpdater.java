/*
 * Applies edits to a block's interface descriptions, parameter points, attributes, image, safety
 * and type, and reports each outcome as an IStatus from StatusManager. Block lists hold per-block
 * entries that sit on top of the block type's own lists. When an edit names an interface that the
 * block does not hold yet, the matching type entry is copied into the block list with the one
 * changed property, and the block list is re-sorted into the type's order. Parameter point edits
 * copy from the type in the same way but do not re-sort. The two toggle methods move inputs
 * between shown interfaces and parameter points.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Comparator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Each public update method picks the type-side and block-side lists for one interface kind and
 * hands them to a private worker, so inputs, outputs and diagnostics all share one code path.
 */
class AbstractBlockUpdater implements IBlockUpdater {

	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value) {
		// The type's own parameter map is passed along, but only the block's map is written.
		return updateAttribute(block.getType(), block.getType().getTypeParameters(), block.getParameters(), key, value);
	}
	
	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String oldName, String newName) {
		return updateInterfaceName(block.getType().getInputParams(), block.getInputParams(), oldName, newName);
	}
	
	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String oldName, String newName) {
		return updateInterfaceName(block.getType().getOutputParams(), block.getOutputParams(), oldName, newName);
	}
	
	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		return updateInterfaceVisible(block.getType().getDiagnostics(), block.getDiagnostics(), name, visible);
	}	
	
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		return updateInterfaceVisible(block.getType().getInputParams(), block.getInputParams(), name, visible);
	}
	
	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		return updateInterfaceVisible(block.getType().getOutputParams(), block.getOutputParams(), name, visible);
	}
	
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety) {
		return updateInterfaceVisible(block.getType().getInputParams(), block.getInputParams(), name, visible, safety);
	}
	
	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible,
			Safetytype safety) {
		return updateInterfaceVisible(block.getType().getDiagnostics(), block.getDiagnostics(), name, visible, safety);
	}
	
	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety) {
		return updateInterfaceVisible(block.getType().getOutputParams(), block.getOutputParams(), name, visible, safety);
	}
	
	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
		return updateInterfaceNegated(block.getType().getInputParams(), block.getInputParams(), name, negated);
	}
	
	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
		return updateInterfaceNegated(block.getType().getOutputParams(), block.getOutputParams(), name, negated);
	}
	
	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
		return updateInterfaceSafety(block.getType().getInputParams(), block.getInputParams(), name, safetyType);
	}
	
	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
		return updateInterfaceSafety(block.getType().getOutputParams(), block.getOutputParams(), name, safetyType);
	}
	
	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
		return updateInterfaceType(block.getType().getInputParams(), block.getInputParams(), name, dataType);
	}
	
	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
		return updateInterfaceType(block.getType().getOutputParams(), block.getOutputParams(), name, dataType);
	}
	
	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
		return updateInterfaceCategory(block.getType().getInputParams(), block.getInputParams(), name, category);
	}
	
	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
		return updateInterfaceCategory(block.getType().getOutputParams(), block.getOutputParams(), name, category);
	}
	
	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String name, String dataType) {
		return updateParameterPointDataType(block.getType().getInputParameterPoints(), block.getInputParameterPoints(), name, dataType, block);
	}
	
	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String newName, String oldName) {
		return updateParameterPointName(block.getType().getInputParameterPoints(), block.getInputParameterPoints(), newName, oldName, block);
	}
	
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name, String value) {
		return updateParameterPointValue(block.getType().getInputParameterPoints(), block.getInputParameterPoints(), name, value, block);
	}
	
	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category) {
		return updateParameterPointCategory(block.getType().getInputParameterPoints(), block.getInputParameterPoints(), name, category, block);
	}
		
	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType) {
		block.setSafety(safetyType);
		return StatusManager.getInstance().getOKStatus();
	}	
	
	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType) {
		// Starts as OK and merges each per-interface result, so a single UPDATE_ERROR makes the
		// combined status an error.
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Loops over the type's inputs rather than the block's, so every type input ends up in the
		// block list with the new data type. For example, a type with three inputs and a block
		// holding one changes that one entry and creates two more. The sort inside each call
		// reorders only the block list, so this loop over the type list is not disturbed.
		for (InterfaceDescription description : block.getType().getInputParams()) {
			IStatus result = updateInterfaceType(block.getType().getInputParams(), block.getInputParams(), description.getName(), dataType);
			status.merge(result);
		}
		return status;
	}
	
	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		for (InterfaceDescription description : block.getType().getOutputParams()) {
			IStatus result = updateInterfaceType(block.getType().getOutputParams(), block.getOutputParams(), description.getName(), dataType);
			status.merge(result);
		}
		return status;
	}

	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType type) {
		block.setType(type);
		return StatusManager.getInstance().getOKStatus();
	}
		
	/*
	 * Actual update Methods
	 */
	
	private IStatus updateInterfaceName(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String oldName, String newName) {
		// Renames every block entry whose name equals oldName, case-sensitively. When the block
		// holds no such entry, nothing is created from the type, and the status is OK either way.
		for (InterfaceDescription param : params) {
			if (param.getName().equals(oldName)) {
				param.setName(newName);
			}
		}
		return StatusManager.getInstance().getOKStatus();
	}
	
	private IStatus updateInterfaceVisible(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, boolean visible) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();		
		InterfaceDescription description = null;
		// Looks in the block list first; the type list is only read when the block holds no entry
		// of that name.
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			// A name found in neither list changes nothing and leaves the status OK.
			if (typeDescription != null) {
				IStatus result = null;
				// Array entries are rebuilt as ArrayDescription so that their limits and array
				// type carry over; the name doubles as the link address.
				if (typeDescription instanceof ArrayDescription) {
					ArrayDescription arrayTypeDescription = (ArrayDescription) typeDescription;
					result = addArrayInterface(params, typeDescription.getSafetyType(),
							typeDescription.isNegated(), visible,
							name, arrayTypeDescription.getType(),
							arrayTypeDescription.getCategory(),
							arrayTypeDescription.getLowerLimit(), arrayTypeDescription.getUpperLimit(),
							arrayTypeDescription.getArrayType(), name);
				} else {
					result = addInterface(params, typeDescription.getSafetyType(),
							typeDescription.isNegated(), visible,
							name, typeDescription.getType(),
							typeDescription.getCategory());
				}
				
				// The new entry was appended at the end of the list, so this sort moves it back to
				// the position the type gives it.
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setVisible(visible);
		}
		return status;
	}
	
	private IStatus updateInterfaceVisible(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, boolean visible, Safetytype safety) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				// Unlike the four-argument overload, this always builds a plain
				// InterfaceDescription, and it uses the given safety in place of the type's.
				IStatus result = addInterface(params, safety,
						typeDescription.isNegated(), visible,
						name, typeDescription.getType(),
						typeDescription.getCategory());
						
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			// Visibility and safety are set together, so showing an interface here also overwrites
			// its safety type.
			description.setVisible(visible);
			description.setSafetyType(safety);
		}	
		return status;		
	}
	
	private IStatus updateInterfaceVisible(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params,
			String name, boolean visible, Safetytype safety, LogicBlockType logicBlockType) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				// Builds the result in the same steps as the five-argument overload;
				// logicBlockType does not change what is created or set.
				IStatus result = addInterface(params, safety,
						typeDescription.isNegated(), visible,
						name, typeDescription.getType(),
						typeDescription.getCategory());
			
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setVisible(visible);
			description.setSafetyType(safety);
		}	
		return status;		
	}
	
	private IStatus updateInterfaceNegated(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, boolean negated) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				// The copied entry keeps the type's visibility and changes only the negation.
				IStatus result = addInterface(params, typeDescription.getSafetyType(),
						negated, typeDescription.isVisible(),
						name, typeDescription.getType(),
						typeDescription.getCategory());
				
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setNegated(negated);
		}	
		return status;		
	}	
	
	private IStatus updateInterfaceSafety(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, Safetytype safetyType) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();		
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				IStatus result = addInterface(params, safetyType,
						typeDescription.isNegated(), typeDescription.isVisible(),
						name, typeDescription.getType(),
						typeDescription.getCategory());
				
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setSafetyType(safetyType);
		}	
		return status;		
	}	
	
	private IStatus updateInterfaceType(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, AIfaceDataType dataType) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				// The data type object is turned into its string form, because interface
				// descriptions store their type as a string.
				IStatus result = addInterface(params, typeDescription.getSafetyType(),
						typeDescription.isNegated(), typeDescription.isVisible(),
						name, DatatypeUtilities.getStringForDatatype(dataType),
						typeDescription.getCategory());
				
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setType(DatatypeUtilities.getStringForDatatype(dataType));
		}	
		return status;		
	}
	
	private IStatus updateInterfaceCategory(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params, String name, InterfaceCategory category) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription description = null;
		description = getDescription(params, name);
		
		if (description == null) {
			InterfaceDescription typeDescription = null;
			typeDescription = getDescription(typeParams, name);
			if (typeDescription != null) {
				IStatus result = addInterface(params, typeDescription.getSafetyType(),
						typeDescription.isNegated(), typeDescription.isVisible(),
						name, typeDescription.getType(),
						category);
				
				sortInterfaces(typeParams, params);
				status.merge(result);
			}
		} else {
			description.setCategory(category);
		}	
		return status;	
	}
	
	private IStatus updateParameterPointDataType(EList<ParameterPoint> typeParameterPoints, EList<ParameterPoint> blockParameterPoints, String name, String dataType, AbstractBlock block) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		ParameterPoint description = null;
		// The lookup goes through MultiModelUtils and is given the block, so how a name is matched
		// is set there and not in this class.
		description = getParameterPoint(blockParameterPoints, name, block);
		
		if (description == null) {
			ParameterPoint typeDescription = null;
			typeDescription = getParameterPoint(typeParameterPoints, name, block);
			if (typeDescription != null) {
				// The new point is appended without sorting, so block parameter points stay in the
				// order they were added.
				IStatus result = addParameterPoint(blockParameterPoints, typeDescription.getName(),
						typeDescription.getValue(), typeDescription.getCategory(),
						dataType, typeDescription.getSafetyType());
				
				status.merge(result);
			}
		} else {
			description.setType(dataType);
		}	
		return status;		
	}

	private IStatus updateParameterPointName(EList<ParameterPoint> typeParameterPoints,
			EList<ParameterPoint> blockParameterPoints, String newName, String oldName, AbstractBlock block) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		ParameterPoint description = null;
		// Only a point already in the block is renamed; no copy is made from the type, and the
		// result is OK even when nothing matches.
		description = getParameterPoint(blockParameterPoints, oldName, block);
		
		if (description != null) {
			description.setName(newName);
		}	
		return status;		
	}
	
	private IStatus updateParameterPointValue(EList<ParameterPoint> typeParameterPoints,
			EList<ParameterPoint> blockParameterPoints, String name, String value, AbstractBlock block) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		ParameterPoint description = null;
		description = getParameterPoint(blockParameterPoints, name, block);
		
		if (description == null) {
			ParameterPoint typeDescription = null;
			typeDescription = getParameterPoint(typeParameterPoints, name, block);
			if (typeDescription != null) {
				IStatus result = addParameterPoint(blockParameterPoints, typeDescription.getName(),
						value, typeDescription.getCategory(),
						typeDescription.getType(), typeDescription.getSafetyType());
				
				status.merge(result);
			}
		} else {
			description.setValue(value);	
			// The lookup can return a point that has no container; such a point is added to the
			// block's list once its value is set.
			if (description.eContainer() == null) {
				blockParameterPoints.add(description);
			} 
		}	
		return status;		
	}
	
	private IStatus updateParameterPointCategory(EList<ParameterPoint> typeParameterPoints,
			EList<ParameterPoint> blockParameterPoints, String name, InterfaceCategory category, AbstractBlock block) {	
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		ParameterPoint description = null;
		description = getParameterPoint(blockParameterPoints, name, block);
		
		if (description == null) {
			ParameterPoint typeDescription = null;
			typeDescription = getParameterPoint(typeParameterPoints, name, block);
			if (typeDescription != null) {
				IStatus result = addParameterPoint(blockParameterPoints, typeDescription.getName(),
						typeDescription.getValue(), category,
						typeDescription.getType(), typeDescription.getSafetyType());
				
				status.merge(result);
			}
		} else {
			description.setCategory(category);	
		}	
		return status;		
	}
	
	@Override
	public IStatus updateImage(AbstractBlock block, String value) {

		block.setImage(value);
		// Returns a fresh OK MultiStatus, where most other setters return the shared OK status.
		return StatusManager.getInstance().createOKMultiStatus();
	}
	
	private IStatus updateAttribute(BlockType type, EMap<String, String> typeAttributes, EMap<String, String> blockAttributes, String key, String value) {
		// put replaces any value already stored under the key, so repeating a key keeps only the
		// last value.
		blockAttributes.put(key, value);
		return StatusManager.getInstance().getOKStatus();
	}
		
	private IStatus addParameterPoint(EList<ParameterPoint> parameterPoints, String name, String value, InterfaceCategory category, String dataType, Safetytype safetyType) {		
		// The link address is set to the point's name, so a new point links by its own name.
		ParameterPoint parameterPoint = PmultiFactory.eINSTANCE.createParameterPoint();
		parameterPoint.setName(name);
		parameterPoint.setType(dataType);
		parameterPoint.setSafetyType(safetyType);
		parameterPoint.setCategory(category);	
		parameterPoint.setLinkAddress(name);
		parameterPoint.setValue(value);
		
		// A failed add yields an UPDATE_ERROR status, which then makes the caller's merged
		// MultiStatus an error.
		boolean success = parameterPoints.add(parameterPoint);		
		return success ? StatusManager.getInstance().getOKStatus() : StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_ERROR);	
	}
	
	/**
	 * Every property comes from the caller, and the link address is set to the name, as for
	 * parameter points.
	 */
	private IStatus addInterface(EList<InterfaceDescription> params, Safetytype safetyType, boolean negated, boolean visible, String name, String dataType, InterfaceCategory category) {		
		InterfaceDescription description = PmultiFactory.eINSTANCE.createInterfaceDescription();
		description.setName(name);
		description.setType(dataType);
		description.setSafetyType(safetyType);
		description.setCategory(category);
		description.setLinkAddress(name);
		description.setNegated(negated);
		description.setVisible(visible);
		
		boolean success = params.add(description);		
		return success ? StatusManager.getInstance().getOKStatus() : StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_ERROR);	
	}
	
	/**
	 * The link address is passed in separately, although the only call in this class passes the
	 * name again.
	 */
	public IStatus addArrayInterface(EList<InterfaceDescription> params, Safetytype safetyType, boolean negated,
				boolean visible, String name, String dataType, InterfaceCategory category,
				int lowerLimit, int upperLimit, String arrayType, String linkAddress) {		
			ArrayDescription description = PmultiFactory.eINSTANCE.createArrayDescription();
			description.setSafetyType(safetyType);
			description.setNegated(negated);
			description.setVisible(visible);
			description.setName(name);
			description.setType(dataType);
			description.setCategory(category);
			description.setLowerLimit(lowerLimit);
			description.setUpperLimit(upperLimit);
			description.setArrayType(arrayType);
			description.setLinkAddress(linkAddress);
		
			boolean success = params.add(description);		
			return success ? StatusManager.getInstance().getOKStatus() : StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_ERROR);	
		}
	
	/**
	 * Sorts the list of interfaces according to their position within the
	 * unchanged type parameter list.
	 * 
	 * @param typeParams The interfaces of the type
	 * @param params The subset of the interfaces of the type.
	 */
	private void sortInterfaces(EList<InterfaceDescription> typeParams, EList<InterfaceDescription> params) {
		ECollections.sort(params, new Comparator<InterfaceDescription>() {
			
			@Override
			public int compare(InterfaceDescription o1, InterfaceDescription o2) {
				int i;
				// Each comparison walks typeParams twice per interface, so one sort costs about
				// the number of comparisons times the length of the type list.
				if (this.positionInType(o1.getName()) > this.positionInType(o2.getName())) {
					i = 1;
				} else if (this.positionInType(o1.getName()) < this.positionInType(o2.getName())) {
					i = -1;
				} else {
					i = 0;
				}
				return i;
			}
			
			private int positionInType(String name) {
				// Starts at -1 and adds one for each entry passed, so the match index is returned.
				// For a type list [a, b, c], "b" gives 1. A name that is not in the type gets size
				// minus one, here 2, and so sorts with the last type entry.
				int position = -1;
				
				for (InterfaceDescription interfaceDescription : typeParams) {
					if (interfaceDescription.getName().equals(name)) {
						position += 1;
						break;
					} else {
						position += 1;
					}
				}
				
				return position;
			}
		});
	}
	
	private InterfaceDescription getDescription(EList<InterfaceDescription> params, String name) {
		InterfaceDescription typeDescription = null;
		// There is no break, so when several entries share a name, the last one is returned.
		// Matching is case-sensitive, unlike the lookups used by the toggle methods.
		for (InterfaceDescription param : params) {
			if (param.getName().equals(name)) {
				typeDescription = param;
			}
		}
		return typeDescription;
	}
	
	protected ParameterPoint getParameterPoint(EList<ParameterPoint> typeParams, String name, AbstractBlock block) {
		return MultiModelUtils.getParameterPoint(typeParams, name, block);
	}
	
	protected String getNegatedStringForBoolean(String value) {
		// Only the exact lowercase strings are flipped. "TRUE", any other text and null give null,
		// and a null value is safe here because equals is called on the literal.
		if ("true".equals(value)) {
			return "false";
		} else if ("false".equals(value)) {
			return "true";
		}
		return null;
	}
	
	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isCop) {
		return updateCopstoPasOrCops(block, name, value, isCop);
	}

	private IStatus updateCopstoPasOrCops(AbstractBlock block, String[] name, String[] value, boolean isCop) {
		TypesController controller = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		// When isCop is false, each named input becomes a parameter point holding value[i] and is
		// hidden as an interface. When it is true, the point is removed and the interface is
		// shown. The value array is only read in the first branch, where it must be at least as
		// long as name.
		if (!isCop) {
			for (int i = 0; i < name.length; i++) {
				InputInterface input = getInputInterface(block, name[i]);
				if (input != null) {
					// The point is created through the TypesController with the input's safety and
					// data type string, then the interface is hidden with that same safety, so
					// both sides agree.
					controller.addParameterPointToBlock(block, input.getSafetytype(), name[i], value[i], DatatypeUtilities.getStringForDatatype(input.getDatatype()));
					// isCop is false in this branch, so passing it as visible hides the interface.
					status.merge(updateInterfaceVisible(block.getType().getInputParams(), block.getInputParams(), name[i], isCop, input.getSafetytype()));
				}	
			}
		} else {
			for (int i = 0; i < name.length; i++) {
				ParameterPoint param = getParameterPoint(block, name[i]);
				if (param != null) {
					// The interface is made visible before the point is removed, while param can
					// still supply the safety type.
					status.merge(updateInterfaceVisible(block.getType().getInputParams(), block.getInputParams(), name[i], isCop, param.getSafetyType()));
					block.getInputParameterPoints().remove(param);
				} 
			}
		}
		return status;
	}
		
	private InputInterface getInputInterface(AbstractBlock block, String name) {
		InputInterface input = null;
		
		for (InputInterface in : block.getInputInterfaces()) {
			// The match ignores case and stops at the first hit, so of two inputs differing only
			// in case, the earlier one is used.
			if (in.getName().equalsIgnoreCase(name)) {
				input = in;
				break;
			}
		}
		
		return input;	
	}
	
	private ParameterPoint getParameterPoint(AbstractBlock block, String name) {
		ParameterPoint paramPoint = null;
		
		for (ParameterPoint param : block.getInputParameterPoints()) {
			// Also ignores case and takes the first match, and it searches only the block's
			// points, never the type's.
			if (param.getName().equalsIgnoreCase(name)) {
				paramPoint = param;
				break;
			}
		}
		
		return paramPoint;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// PARAMETERS is the default; isCop switches to CONNECTION_POINTS, and the same flag then
		// sets interface visibility.
		InterfaceCategory category = InterfaceCategory.PARAMETERS;
		
		if (isCop) {
			category = InterfaceCategory.CONNECTION_POINTS;
		} 
						
		for (int i = 0; i < name.length; i++) {
			// The category is changed through this updater's own method, while visibility goes
			// through the block's TypesController, so any handling the controller adds applies to
			// that step.
			status.merge(updateParameterPointCategory(block, name[i], category));
			status.merge(TypesController.getInstance(block).updateInputInterfaceVisible(block, name[i], isCop));
		}
		
		return status;
	}
}
