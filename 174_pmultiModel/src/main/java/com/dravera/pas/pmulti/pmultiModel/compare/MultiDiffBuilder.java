/*
 * Filters the differences that the EMF Compare diff engine reports for pmulti models, so that
 * bookkeeping, layout, case-only and type-derived changes produce no Diff. The two overrides
 * receive each detected reference or attribute change. They pass it on to the DiffBuilder
 * superclass only when no ignore rule matches, so an ignored change never appears in the
 * comparison. Each rule is a predicate over the Match (its left and right objects), the changed
 * feature, the value and the difference kind; rules are tried in a fixed sequence and the first
 * true result stops the chain. Several rules ask the block's TypesController and the
 * MultiCompareEqualityHelper and MultiTypesCompareHelper classes whether a side differs from what
 * the block resolves by name; the class keeps no state of its own.
 */
package com.dravera.pas.pmulti.pmultiModel.compare;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.diff.DiffBuilder;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Only the two feature-change callbacks are overridden; every other DiffBuilder callback keeps the
 * superclass behaviour.
 */
public class MultiDiffBuilder extends DiffBuilder {

	@Override
	public void referenceChange(Match match, EReference reference, EObject value, DifferenceKind kind,
			DifferenceSource source) {
		// Returning without calling super is what suppresses the change: no ReferenceChange is
		// created or attached to the match.
		if (!ignoreReferenceChange(match, reference, value, kind, source))
			super.referenceChange(match, reference, value, kind, source);
	}

	@Override
	public void attributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Same gate for attributes: an ignored change creates no AttributeChange.
		if (!ignoreAttributeChange(match, attribute, value, kind, source))
			super.attributeChange(match, attribute, value, kind, source);
	}

	/**
	 * Checks the fixed list of excluded references first, then three rule methods; any true result
	 * suppresses the change, so a new rule only has to return true for the cases it covers.
	 */
	private boolean ignoreReferenceChange(Match match, EReference reference, EObject value, DifferenceKind kind,
			DifferenceSource source) {
		// ignore change for references, that contains the datatypes-references
		EReference[] refs = { PmultiPackage.Literals.PAGE__CB_TYPE,
				DatatypesPackage.Literals.IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE,
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				PmultiPackage.Literals.BLOCK_INTERFACE__BLOCK,
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				PmultiPackage.Literals.BLOCK_INTERFACE__SUB_INTERFACES };
		// List.contains uses equals, so the changed reference must be the same feature object as
		// one of the package literals; the array is rebuilt on every call.
		if (Arrays.asList(refs).contains(reference))
			return true;

		// This rule is shared with the attribute path, so a pair of blocks whose type ids or block
		// type names differ has its reference changes dropped too.
		if (ignoreChangeForDifferentBlockTypeIds(match, reference, value, kind, source))
			return true;

		if (ignoreInterfaceDescriptionChange(match, reference, value, kind, source))
			return true;

		if (ignoreParameterReferenceChange(match, reference, value, kind, source))
			return true;

		return false;
	}

	/**
	 * A change should be ignored if the typeId differs only in case, or if the blocks have different typeIds or block type names.
	 */
	private boolean ignoreChangeForDifferentBlockTypeIds(Match match, EStructuralFeature feature, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// The branches are exclusive and chosen by the feature: typeId, map-entry value, then any
		// other feature on a block pair, then pairs where exactly one side resolves to a block.
		boolean ignoreTypeId = false;
		// Each side is null unless the matched object is a block or an interface description. Only
		// the first and the last two branches below test for null.
		AbstractBlock leftBlock = getAbstractBlock(match, true, match.getLeft());
		AbstractBlock rightBlock = getAbstractBlock(match, false, match.getRight());
		// Example: left typeId "ABC" and right "abc" give true, so a case-only typeId change is
		// dropped; "ABC" against "ABD" leaves the flag false and the change is reported.
		if (PmultiPackage.Literals.ABSTRACT_BLOCK__TYPE_ID.equals(feature)) { 
			if (null != leftBlock && null != rightBlock
					&& leftBlock.getTypeId().equalsIgnoreCase(rightBlock.getTypeId()))
				ignoreTypeId = true;
		} else if (EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY__VALUE.equals(feature)
				&& match.getLeft() instanceof EStringToStringMapEntryImpl && match.getRight() instanceof EStringToStringMapEntryImpl) {
			// For a map entry the left entry's container is the owning block, and the comparison's
			// match for that block is searched for a typeId change.
			EObject blockObject = match.getLeft().eContainer();
			if (blockObject instanceof AbstractBlock) {
				// a changed map entry is ignored when the typeId of its block has changed
				for (Diff diff : match.getComparison().getMatch(blockObject).getDifferences()) {
					if (diff instanceof AttributeChange
							&& ((AttributeChange) diff).getAttribute().equals(PmultiPackage.Literals.ABSTRACT_BLOCK__TYPE_ID)) {
						ignoreTypeId = true;
						break;
					}
				}
			}
				
		} else if (null != rightBlock && null != leftBlock) {
			// Ladder blocks on either side end the check at once, so differing type ids never hide
			// changes on a ladder block.
			if (rightBlock instanceof AbstractLadderBlock || leftBlock instanceof AbstractLadderBlock) {
				return false;
			} else if (!rightBlock.getTypeId().equalsIgnoreCase(leftBlock.getTypeId())
					|| (!rightBlock.getBlockTypeName().equalsIgnoreCase(leftBlock.getBlockTypeName()))) {
				// Example: both typeIds "X" but block type names "Timer" and "Counter": every
				// other change on this pair is dropped.
				ignoreTypeId = true;
			}
		// for the case, that not all elements could be provided for a typeId
		} else if (null == rightBlock ^ null == leftBlock) {
			ignoreTypeId = true;
		}
		return ignoreTypeId;
	}

	/**
	 * Drops changes to dates, ids, authors, map keys, page layout values and several naming and
	 * link attributes outright, then runs the attribute rules in order.
	 */
	private boolean ignoreAttributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// ignore change for attributes, that contains the datatypes-attributes
		EAttribute[] attr = { FrameworkPackage.Literals.POBJECT__LAST_MODIFICATION_DATE,
				FrameworkPackage.Literals.PBASE_OBJECT__ID, FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR,
				PmultiPackage.Literals.STRING_TO_ABSTRACT_BLOCK_MAP__KEY, PmultiPackage.Literals.PAGE__ROWS,
				PmultiPackage.Literals.PAGE__COLUMNS,
				PmultiPackage.Literals.PAGE__WIDTH_BETWEEN_COLUMNS,
				PmultiPackage.Literals.PAGE__ZOOM,
				PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY,
				FrameworkPackage.Literals.POBJECT__CREATION_DATE,
				DatatypesPackage.Literals.IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE,
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__NAME,
				DatatypesPackage.Literals.AIFACE_DATA_TYPE__SAFE,
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH, PmultiPackage.Literals.ABSTRACT_BLOCK__BLOCK_TYPE,
				PmultiPackage.Literals.BLOCK_INTERFACE__LINK_ADDRESS,
				FrameworkPackage.Literals.PBASE_OBJECT__OBJECT_TYPE,
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, PmultiPackage.Literals.CONNECTION__LEFT,
				PmultiPackage.Literals.CONNECTION__RIGHT, PmultiPackage.Literals.INTERFACE_DESCRIPTION__LINK_ADDRESS,
				PmultiPackage.Literals.INTERFACE_DESCRIPTION__NAME }; 

		if (Arrays.asList(attr).contains(attribute))
			return true;

		// Same block-type rule as for references, applied to attribute features.
		if (ignoreChangeForDifferentBlockTypeIds(match, attribute, value, kind, source)) // that has to work also for attribute-changes also.
			return true;
		
		// Drops parameter-map entry changes on sensor blocks and image, block type or object type
		// changes on sensor and function blocks.
		if (ignorePilzBlockAttributeChange(match, attribute, value, kind, source))
			return true;

		// Drops safety-type changes of descriptions held by a function block when the left
		// description is not visible.
		if (ignoreInterfaceDescriptionSafeTypeChange(match, attribute, value, kind, source))
			return true;
		
		// Drops any change to a function block parameter-map entry whose key is in the fixed list.
		if (ignoreNameChange(match, attribute, value, kind, source))
			return true;
		
		if (ignoreAspectBlockImageChange(match, attribute, value, kind, source))
			return true;
		
		if (ignoreParameterPointTypeChange(match, attribute, value, kind, source))
			return true;
		
		if (ignoreUDLEVersionChange(match, attribute, value, kind, source))
			return true;
		
		// Case-only renames are checked last, after every feature-specific rule.
		if (ignoreCaseChange(match, attribute, value, kind, source))
			return true;
		
		return false;

	}
	
	/**
	 * Just case sensitive changes should not be reported.
	 */
	private boolean ignoreCaseChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Only the name attribute is handled; pages and blocks compare their names, while block
		// interfaces compare display names. Example: "Pump" against "PUMP" gives true.
		if (FrameworkPackage.Literals.POBJECT__NAME.equals(attribute)) {
			if (match.getLeft() instanceof Page && match.getRight() instanceof Page) {
				Page oldPage = (Page)match.getLeft();
				Page newPage = (Page)match.getRight();
				if (oldPage.getName().equalsIgnoreCase(newPage.getName())) {
					return true;
				}
			} else if (match.getLeft() instanceof AbstractBlock && match.getRight() instanceof AbstractBlock) {
				AbstractBlock oldBlock = (AbstractBlock)match.getLeft();
				AbstractBlock newBlock = (AbstractBlock)match.getRight();
				if (oldBlock.getName().equalsIgnoreCase(newBlock.getName())) {
					return true;
				}
			} else if (match.getLeft() instanceof  BlockInterface && match.getRight() instanceof BlockInterface) {
				BlockInterface oldBlockInterface = (BlockInterface)match.getLeft();
				BlockInterface newBlockInterface = (BlockInterface)match.getRight();
				if (oldBlockInterface.getDisplayName().equalsIgnoreCase(newBlockInterface.getDisplayName())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Ignore change of version label for UDLE blocks.
	 */
	private boolean ignoreUDLEVersionChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Only the left block's type is read; the right side only has to be a FunctionBlock too.
		if (FrameworkPackage.Literals.PVERSION_OBJECT__VERSION_LABEL.equals(attribute)
				&& match.getLeft() instanceof FunctionBlock && match.getRight() instanceof FunctionBlock) {
			FunctionBlock fb = (FunctionBlock)match.getLeft();
			// Version-label changes are dropped only for function blocks whose block type is 1000.
			if (fb.getBlockType() == 1000) // block type of UDLE blocks
				return true;
		}
		return false;
	}

	/**
	 * Ignore change for the image of an aspect block.
	 */
	private boolean ignoreAspectBlockImageChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Either side being an AspectBlock is enough; the other side is not checked.
		if ((match.getLeft() instanceof AspectBlock || match.getRight() instanceof AspectBlock)
				&& PmultiPackage.Literals.ABSTRACT_BLOCK__IMAGE.equals(attribute)) {
			return true;
		}
		return false;
	}

	/**
	 * Ignore block name change entries in the Pilz-Block-StringToStringmap
	 */
	private boolean ignoreNameChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Despite its name this covers any attribute of a matching map entry, tested on the left
		// and the right side separately.
		if (isFunctionBlockAttributeInParameterMap(match.getLeft()) || isFunctionBlockAttributeInParameterMap(match.getRight())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true, when the entry is a entry of a function block parameter map and one of the string keys is found.
	 */
	private boolean isFunctionBlockAttributeInParameterMap(EObject leftOrRightObject) {
		// Keys are matched exactly with String.equals, so "MATH_FUNCTION" matches and
		// "math_function" does not.
		String[] ignoredParams = {"MATH_FUNCTION", "IODataTypeFunctionName", "MAX_MIN_FUNCTION", "FLIP_FLOP_TYPE", "Kind of Edge", "EVENT_COUNTER_TYPE",
				"TIME_ELEMENT_TYPE", "COMPARISON_OPERATOR", "BIT_SHIFT_OPERATOR" };
		// Only map entries whose direct container is a FunctionBlock qualify, whatever feature
		// holds them.
		if (leftOrRightObject instanceof BasicEMap.Entry && leftOrRightObject.eContainer() instanceof FunctionBlock) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)leftOrRightObject;
			return Arrays.asList(ignoredParams).contains(entry.getKey());
		}
		return false;
	}
	
	/**
	 * Return true if the InterfaceDescriptionSafeType-Attribute is changed for a function block and interface is not visible.
	 */
	private boolean ignoreInterfaceDescriptionSafeTypeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Four conditions must all hold: the safety-type attribute, a FunctionBlock container on
		// either side, an InterfaceDescription on either side, and an invisible left description.
		if (PmultiPackage.Literals.INTERFACE_DESCRIPTION__SAFETY_TYPE.equals(attribute)
				&& (match.getLeft().eContainer() instanceof FunctionBlock || match.getRight().eContainer() instanceof FunctionBlock)
				&& (match.getLeft() instanceof InterfaceDescription || match.getRight() instanceof InterfaceDescription)
				&& !((InterfaceDescription)match.getLeft()).isVisible()) {
			return true;
		}
		return false;
	}
	

	
	/**
	 * Return true if the ParameterPointType-Attribute or
	 * the SafeType-attibute is changed for a ParameterPoint.
	 */
	private boolean ignoreParameterPointTypeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		// Type and safety-type changes are dropped for any ParameterPoint, whatever its container;
		// either side being a ParameterPoint is enough.
		if ((PmultiPackage.Literals.INTERFACE_DESCRIPTION__TYPE.equals(attribute)
				|| PmultiPackage.Literals.INTERFACE_DESCRIPTION__SAFETY_TYPE.equals(attribute)) 
				&& (match.getLeft() instanceof ParameterPoint || match.getRight() instanceof ParameterPoint) ) {
			return true;
		}
		return false;
	}
	
	

	/**
	 * Return true if an InterfaceDescription is changed and the other values are identical (for input, output and diagnostic descriptions).
	 */
	private boolean ignoreInterfaceDescriptionChange(Match match, EReference reference, EObject value, DifferenceKind kind,
			DifferenceSource source) {
		// Applies only to input, output and diagnostic references when both sides are SensorBlocks
		// or both are FunctionBlocks; mixed pairs return false.
		if ((reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS)
				|| reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS) 
				|| reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS))
				&& ((match.getLeft() instanceof SensorBlock
						&& match.getRight() instanceof SensorBlock)
						|| (match.getLeft() instanceof FunctionBlock
								&& match.getRight() instanceof FunctionBlock) ) ) {
			AbstractBlock oldBlock = (AbstractBlock) match.getLeft();
			AbstractBlock newBlock = (AbstractBlock) match.getRight();
			InterfaceDescription desc = (InterfaceDescription) value;
			// Descriptions of category NON_INTERFACE_CONNECTION_POINT are never reported, whatever
			// changed.
			if (desc.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
				return true;
			}
			String name = desc.getName();
			
			// Both sides are resolved by name through the TypesController, so the decision rests
			// on what each block resolves for that name, not on the changed value itself.
			InterfaceDescription oldDesc = getInterfaceDescription(name, oldBlock, reference);
			InterfaceDescription newDesc = getInterfaceDescription(name, newBlock, reference);
			if (MultiCompareEqualityHelper.areEObjectsEquivalent(oldDesc,
					newDesc)) { // When the same, ignore this case.
				return true;
			}
			// When neither side resolves the name, the branch is skipped and only the MOVE check
			// below can still ignore the change.
			if (null == oldDesc ^ null == newDesc) { // only one side has the description
				desc = oldDesc == null ? newDesc : oldDesc;
				if (!desc.isVisible()) // only visible descriptions are reported
					return true;
				AbstractBlock block = oldDesc == null ? newBlock : oldBlock;
				// compare against the description of the block's type
				InterfaceDescription typeDesc = MultiTypesCompareHelper.getTypeDescriptionAnywhereOnType(desc.getName(), block);
				// A description missing from the block's type also counts as ignorable, as does
				// one equal to the type's description.
				if (typeDesc == null || MultiCompareEqualityHelper.areEObjectsEquivalent(desc, typeDesc)) {
					return true;
				}
			}
			// A pure reordering within the list is dropped even when the descriptions differ.
			if (kind.equals(DifferenceKind.MOVE)) {
				return true; 
			} 
			
		}
		return false;
	}
	
	

	/**
	 * Return true if a parameter-point is changed and the other values are identical.
	 *  
	 */
	private boolean ignoreParameterReferenceChange(Match match, EReference reference, EObject value, DifferenceKind kind,
			DifferenceSource source) {
		// Only the input parameter-point reference is handled, and both sides must be blocks.
		if ( (reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS))
				 && match.getLeft() instanceof AbstractBlock && match.getRight() instanceof AbstractBlock) {
			// Here the left side is held as newBlock and the right side as oldBlock.
			AbstractBlock newBlock = (AbstractBlock) match.getLeft();
			AbstractBlock oldBlock = (AbstractBlock) match.getRight();
			ParameterPoint refPoint = (ParameterPoint) value;
			String name = refPoint.getName();
			ParameterPoint newPoint = getParameterPoint(name, newBlock);
			ParameterPoint oldPoint = getParameterPoint(name, oldBlock);
			// Equivalent points on both sides mean the change is dropped.
			if (MultiCompareEqualityHelper.areEObjectsEquivalent(newPoint, oldPoint)) {
				return true;
			} else if (match.getLeft() instanceof CompoundBlock && match.getRight() instanceof CompoundBlock
					|| match.getLeft() instanceof FunctionBlock && match.getRight() instanceof FunctionBlock) {
				// Compound and function blocks drop the change when neither side holds a value to
				// compare, as worked in noValueToCompare.
				if (noValueToCompare(newPoint, oldPoint)) {
					return true;
				}
			} else if (match.getLeft() instanceof SensorBlock && match.getRight() instanceof SensorBlock) {
				// A sensor parameter that neither block lists among its valid parameters is never
				// reported.
				if (!BlockHelper.getValidParams(newBlock).containsKey(name) && !BlockHelper.getValidParams(oldBlock).containsKey(name)) {
					return true;
				} else if (null == newPoint ^ null == oldPoint) { // only one side has the point
					refPoint = newPoint == null ? oldPoint : newPoint;
					// isNewBlock is true when the left-side point exists, and the validity check
					// then uses that block.
					boolean isNewBlock = newPoint == null ? false : true;
					if (!BlockHelper.getValidParams(isNewBlock ? newBlock : oldBlock).containsKey(name))
						return true;
					AbstractBlock block = newPoint == null ? oldBlock : newBlock;
					// compare against the description of the block's type
					InterfaceDescription typeDesc = MultiTypesCompareHelper.getTypeDescriptionAnywhereOnType(refPoint.getName(), block);
					// As for interface descriptions, a point with no type description or equal to
					// it is dropped.
					if (typeDesc == null || MultiCompareEqualityHelper.areEObjectsEquivalent(refPoint, typeDesc)) {
						return true;
					}
				}
			}
			// Moves of parameter points are dropped even when the points differ.
			if (kind.equals(DifferenceKind.MOVE)) {
				return true;
			}

		}
		return false;
	}
	
	/**
	 * Example: new point with value "" and old point null gives true; both points null gives
	 * false, because noValue returns false for a null point.
	 */
	private boolean noValueToCompare(ParameterPoint newRestPoint, ParameterPoint oldRestPoint) {
		if (noValue(newRestPoint) && noValue(oldRestPoint)) {
			return true;
		} else if (noValue(newRestPoint) && null == oldRestPoint) {
			return true;
		} else if (null == newRestPoint && noValue(oldRestPoint)) {
			return true;
		}
		return false;
	}
	
	/**
	 * A null point has no value to test and yields false; a point whose value is null or empty
	 * yields true.
	 */
	private boolean noValue(ParameterPoint param) {
		boolean result = false;
		if (null != param) {
			if (null != param.getValue() && param.getValue().isEmpty()) {
				result = true;
			} else if (null == param.getValue()) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Ignore some attributes of Pilz-Blocks: entries of sensor parameter maps always, and the image, block type
	 * and object type of sensor and function blocks.
	 */
	private boolean ignorePilzBlockAttributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		
		// Any attribute of a sensor parameter-map entry, on either side, is dropped.
		if (isSensorBlockAttributeInParameterMap(match.getLeft()) || isSensorBlockAttributeInParameterMap(match.getRight()))
			return true;

		EAttribute[] filteredSensorBlockAttribute = { PmultiPackage.Literals.ABSTRACT_BLOCK__IMAGE,
				PmultiPackage.Literals.ABSTRACT_BLOCK__BLOCK_TYPE,
				FrameworkPackage.Literals.PBASE_OBJECT__OBJECT_TYPE };
		// Either side being a sensor or function block is enough for the three listed attributes.
		if ((match.getLeft() instanceof SensorBlock || match.getRight() instanceof SensorBlock || match.getLeft() instanceof FunctionBlock || match.getRight() instanceof FunctionBlock)
				&& Arrays.asList(filteredSensorBlockAttribute).contains(attribute)
		) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true, when the object is an entry of a sensor block parameter map.
	 */
	private boolean isSensorBlockAttributeInParameterMap(EObject leftOrRightObject) {
		// Unlike the function-block check, the entry key is not examined, but the entry must sit
		// in the parameters feature.
		if (leftOrRightObject instanceof BasicEMap.Entry && leftOrRightObject.eContainer() instanceof SensorBlock
				&& leftOrRightObject.eContainingFeature().equals(PmultiPackage.Literals.ABSTRACT_BLOCK__PARAMETERS)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the input, output or diagnostic description with the given name from the block's types controller.
	 */
	private InterfaceDescription getInterfaceDescription(String name, AbstractBlock block, EReference containingParam) {
		// The description is taken from the list matching the containing reference; any other
		// reference gives null.
		TypesController typesController = TypesController.getInstance(block);
		InterfaceDescription result = null;
		if (containingParam.equals(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS)) {
			result = typesController.getInput(block, name);
		} else if (containingParam.equals(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS)) {
			result = typesController.getOutput(block, name);
		} else if (containingParam.equals(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS)) {
			result = typesController.getDiagnostic(block, name);
		}
		return result;
	}

	/**
	 * Returns the parameter point with the given name from the block's types controller.
	 */
	private ParameterPoint getParameterPoint(String name, AbstractBlock block) {
		// The point is resolved by name through the block's own TypesController instance.
		TypesController typesController = TypesController.getInstance(block);
		return typesController.getParameterPoint(block, name);
	}
	
	/**
	 * Returns the block of the object, of the interface description's container or of the parent match.
	 */
	private AbstractBlock getAbstractBlock(Match match, boolean left, EObject leftOrRightObject) {
		// Blocks are returned as they are and descriptions resolve to their container; any other
		// object gives null.
		AbstractBlock block = null;
		if (leftOrRightObject instanceof AbstractBlock) {
			block = (AbstractBlock) leftOrRightObject;
		} else if (leftOrRightObject instanceof InterfaceDescription) {
			if (leftOrRightObject.eContainer() instanceof AbstractBlock) {
				block = (AbstractBlock) leftOrRightObject.eContainer();
			} else {
				// A description not held directly by a block takes the block from the enclosing
				// match, on the same side as requested.
				Match parentMatch = (Match) match.eContainer();
				if (left) {
					block = (AbstractBlock) parentMatch.getLeft();
				} else {
					block = (AbstractBlock) parentMatch.getRight();
				}
			}
		 }
		return block;
	}



}
