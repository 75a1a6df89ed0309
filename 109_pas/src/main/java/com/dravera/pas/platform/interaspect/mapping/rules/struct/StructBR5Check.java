package com.dravera.pas.platform.interaspect.mapping.rules.struct;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This rule validates the sub-element mapping of complex variables. Sub-elements
 * of predefined structs on a 1131 or multi-data sync must be mapped complete to
 * complete, and no sub-element of a complex sync may already be mapped.
 * 
 * 
 */
public class StructBR5Check implements IValidator {

	/**
	 * @see IValidator.
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable lhsVariable,
			IMAbstractVariable rhsVariable) {

		// Starts as valid. Only the predefined-struct check or a taken sub-element replaces it
		// with a failing result.
		ValidationResult result = new ValidationResult(true);
		IMAbstractVariable sync = null;
		IMAbstractVariable output = null;
		// Determine the sync variable
		if (MappingLogicUtils.isDataSync(lhsVariable)) {
			// Sync
			sync = lhsVariable;
			// When neither side is a data sync, the right side is taken as the sync without any
			// further check.
			output = rhsVariable;
		} else {
			// Sync
			sync = rhsVariable;
			output = lhsVariable;
		}

		// A null lhsVariable already fails inside isDataSync, so in practice these asserts guard
		// rhsVariable.
		Assert.isNotNull(sync);
		Assert.isNotNull(output);

		if (MappingLogicUtils.is1131Sync(sync)
				|| MappingLogicUtils.isMultiSync(sync)) {
			// End point of 1131 variable or multi synch end point
			if (StructUtils.isSubElementOfPredefinedStruct(sync)) {
				// Get top container object
				IMAbstractVariable rSide = StructUtils.getStructGivenLeaf(sync);
				// A single-element predefined struct, or a container that is not complex, passes.
				// Any other predefined struct must be mapped as a whole, not through one of its
				// members.
				if (StructUtils.isPredefinedSingleElementStruct(rSide)
						|| !rSide.isComplexVariable()) {
					// Do nothing the proceed normal
				} else {
					result = new ValidationResult(false);
					result
							.setErrorString(PluginTexts.PIIVariablesMustBeMappedCompleteToComplete);
				}
			} else if (ComplexTypesUtilities.isComplexVariable(sync)
					|| ComplexTypesUtilities.isComplexVariable(output)) {
				List<IMAbstractVariable> subElements = new ArrayList<IMAbstractVariable>();
				// Collects the leaves of the sync. Each leaf is checked against the same output
				// below.
				StructUtils.flattenAbstractVariable(subElements, sync);
				for (IMAbstractVariable leaf : subElements) {
					// The validator AvailabilityValidation checks if the
					// sync is unique
					ValidationResult local = new AvailabilityValidation()
							.validate(leaf, output);
					// The first taken leaf ends the loop. The error string does not name which
					// leaf was already mapped.
					if (!local.isResult()) {
						result = new ValidationResult(false);
						result
								.setErrorString(PluginTexts.SubelementAlreadyMappedError);
						break;
					}
				}
			}
		} else {
			// Other types of sync: every sub-element of a complex sync must
			// still be available for mapping.
			if (ComplexTypesUtilities.isComplexVariable(sync)
					|| ComplexTypesUtilities.isComplexVariable(output)) {
				List<IMAbstractVariable> subElements = new ArrayList<IMAbstractVariable>();
				// Arrays that have an on-demand proxy are flattened through it. Everything else is
				// flattened by StructUtils, as in the 1131 branch.
				IOnDemandArray array = ArrayIndexVarProxiesFactory
						.getOnDemandArray(sync);
				if (array != null) {
					array.flattenAbstractVariable(subElements, sync);
				} else {
					StructUtils.flattenAbstractVariable(subElements, sync);
				}
				for (IMAbstractVariable leaf : subElements) {
					// The validator AvailabilityValidation checks if the
					// sync is unique
					ValidationResult local = new AvailabilityValidation()
							.validate(leaf, output);
					if (!local.isResult()) {
						result = new ValidationResult(false);
						result
								.setErrorString(PluginTexts.SubelementAlreadyMappedError);
						break;
					}
				}

			}

		}

		return result;
	}
}
