/*
 * Supplies the common update validation for blocks. Each validateUpdate method checks that the
 * named attribute, input, output, diagnostic or parameter point exists on the block or, failing
 * that, on its type, and returns an OK or error status built by StatusManager. When a subclass has
 * registered a ValueDomain for the name through setAttributeDomain or setParameterDomain,
 * attribute and parameter values are also checked against it, so domains must be registered before
 * the validation calls that rely on them. Every lookup follows one pattern: scan the block's own
 * list, then, if allowed, the type's list, and return the first name match. Block safety and block
 * type updates return OK unconditionally.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager.StatusType;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.BigIntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.BooleanDomain;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.ValueDomain;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public abstract class BaseBlockUpdateValidator implements IBlockUpdateValidator {
	/**
	 * Value domains keyed by parameter point name. They are filled only through setParameterDomain
	 * and read by validateUpdateParameterPointValue; a name without an entry accepts any value.
	 */
	private final HashMap<String, ValueDomain<?>> parameterValuesMap;
	/**
	 * Value domains keyed by attribute name: the counterpart of parameterValuesMap, used by
	 * validateUpdateAttribute.
	 */
	private final HashMap<String, ValueDomain<?>> attributeValuesMap;

	protected BaseBlockUpdateValidator() {
		parameterValuesMap = new HashMap<>();
		attributeValuesMap = new HashMap<>();
	}

	@Override
	public IStatus validateUpdateAttribute(AbstractBlock block, String key, String value) {
		IStatus result = null;
		// Existence is checked first, so an unknown attribute reports ATTRIBUTE_NOT_FOUND even
		// when a domain is registered for its name.
		if ( !hasAttribute(block, key)) {
			return StatusManager.getInstance().createErrorStatus(StatusType.ATTRIBUTE_NOT_FOUND);
		}else if ( getAttributeDomain(key) != null) {
			// The domain is looked up twice here. A value it rejects yields
			// ATTRIBUTE_VALIDATION_ERROR; with no domain, any value of an existing attribute
			// passes.
			if (!getAttributeDomain(key).contains(value)) {
				return StatusManager.getInstance().createErrorStatus(StatusType.ATTRIBUTE_VALIDATION_ERROR);
			}
		}
		result = StatusManager.getInstance().getOKStatus();
		return result;
	}

	/**
	 * Safety changes are never refused at this level; subclasses can override this.
	 */
	@Override
	public IStatus validateUpdateBlockSafety(AbstractBlock block, Safetytype newValue) {
		return StatusManager.getInstance().getOKStatus();
	}

	@Override
	public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean newValue) {
		IStatus result = null;
		// Only the diagnostic's existence is checked; newValue is ignored.
		if ( !hasDiagnostic(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}
	
	@Override
	public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean newValue, Safetytype safetyType) {
		IStatus result = null;
		// Same check as the three-argument form; safetyType does not affect the result.
		if ( !hasDiagnostic(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}
	
	@Override
	public IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory newValue) {
		IStatus result = null;
		if ( !hasInput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}


	@Override
	public IStatus validateUpdateInputInterfaceName(AbstractBlock block, String oldName, String newValue) {
		IStatus result = null;
		// A rename needs the old name to exist and the new name to be free among the block's and
		// the type's inputs. Renaming to the same name fails: with oldName "In1" and newValue
		// "In1", the second check finds the input and returns VALIDATE_ERROR.
		if ( !hasInput(block, oldName)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else if ( hasInput(block, newValue)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String name, boolean newValue) {
		IStatus result = null;
		// Negation, safety, type and visibility updates pass whenever the input exists, and the
		// same holds for the output methods below; the new value is not inspected.
		if ( !hasInput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}


	@Override
	public IStatus validateUpdateInputInterfaceSafety(AbstractBlock block, String name, Safetytype newValue) {
		IStatus result = null;
		if ( !hasInput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType type) {
		IStatus result = null;
		if ( !hasInput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean newValue) {
		IStatus result = null;
		if ( !hasInput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory newValue) {
		IStatus result = null;
		if ( !hasOutput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateOutputInterfaceName(AbstractBlock block, String oldName, String newValue) {
		IStatus result = null;
		// Same rename rule as for inputs, applied to the block's and the type's outputs.
		if ( !hasOutput(block, oldName)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else if ( hasOutput(block, newValue)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}
	
	@Override
	public IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String name, boolean newValue) {
		IStatus result = null;
		if ( !hasOutput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype newValue) {
		IStatus result = null;
		if ( !hasOutput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType type) {
		IStatus result = null;
		if ( !hasOutput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean newValue) {
		IStatus result = null;
		if ( !hasOutput(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory newValue) {
		IStatus result = null;
		if ( !hasParameter(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateParameterPointDataType(AbstractBlock block, String name, String dataType) {
		IStatus result = null;
		if ( !hasParameter(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateParameterPointName(AbstractBlock block, String newValue, String name) {
		IStatus result = null;
		// The argument order differs from the input and output renames: the second argument is the
		// new name, and the third is the existing parameter being renamed.
		if ( !hasParameter(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else if ( hasParameter(block, newValue)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.VALIDATE_ERROR);
		}else {
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value) {
		IStatus result = null;
		// A missing parameter point reports PARAMETER_NOT_FOUND, unlike the VALIDATE_ERROR used by
		// the other parameter point checks.
		if ( !hasParameter(block, name)) {
			result = StatusManager.getInstance().createErrorStatus(StatusType.PARAMETER_NOT_FOUND);
		}else {
			// With no domain registered for the name, any value is accepted. Otherwise the
			// domain's contains decides, and a rejected value returns PARAMETER_VALIDATION_ERROR
			// early.
			ValueDomain<?> domain = getParameterDomain(name);
			if ( domain != null) {
				if (!domain.contains(value)) {
					return StatusManager.getInstance().createErrorStatus(StatusType.PARAMETER_VALIDATION_ERROR);
				}
			}
			result = StatusManager.getInstance().getOKStatus();
		}
		return result;
	}

	/**
	 * Block type changes are always accepted at this level.
	 */
	@Override
	public IStatus validateUpdateBlockType(AbstractBlock block, BlockType type) {
		return StatusManager.getInstance().getOKStatus();
	}

	/**
	 * Attributes are the block's parameter entries. When no key matches and deriveFromType is set,
	 * the type's type parameters are searched next; the first matching entry is returned, or null
	 * if none matches.
	 */
	protected Map.Entry<String, String> getAttribute(AbstractBlock block, String name, boolean deriveFromType) {
		Map.Entry<String, String> attribute = null;
		for (Map.Entry<String, String> att : block.getParameters()) {
			if ( att.getKey().equals(name)) {
				attribute = att;
				break;
			}
		}
		if ( attribute == null) {
			if (deriveFromType) {
				for (Map.Entry<String,String> att : block.getType().getTypeParameters()) {
					if ( att.getKey().equals(name)) {
						attribute = att;
						break;
					}
				}
			}
		}
		return attribute;
	}

	/**
	 * Returns null when no domain was registered, which the validators treat as no restriction.
	 */
	protected ValueDomain<?> getAttributeDomain(String attributeName){
		return this.attributeValuesMap.get(attributeName);
	}

	/**
	 * These getDefault methods hand out constants from ValidationConstants for subclasses to pass
	 * to setAttributeDomain or setParameterDomain.
	 */
	protected BooleanDomain getBooleanDomain() {
		return ValidationConstants.BOOL_VALUES;
	}

	protected BigIntegerInterval getDefaultLIntRange() {
		return ValidationConstants.LINT_RANGE;
	}

	protected BigIntegerInterval getDefaultULIntRange() {
		return ValidationConstants.ULINT_RANGE;
	}

	protected LongInterval getDefaultDIntRange() {
		return ValidationConstants.DINT_RANGE;
	}

	protected LongInterval getDefaultIntRange() {
		return ValidationConstants.INT_RANGE;
	}

	protected LongInterval getDefaultTimeRange() {
		return ValidationConstants.TIME_RANGE;
	}

	protected LongInterval getDefaultUDIntRange() {
		return ValidationConstants.UDINT_RANGE;
	}

	protected LongInterval getDefaultUIntRange() {
		return ValidationConstants.UINT_RANGE;	
	}

	protected LongInterval getDefaultUSIntRange() {
		return ValidationConstants.USINT_RANGE;
	}

	/**
	 * Searches the block's diagnostics, then the type's when deriveFromType is set. The first name
	 * match wins, so a block entry shadows a type entry with the same name.
	 */
	protected InterfaceDescription getDiagnostic(AbstractBlock block, String name, boolean deriveFromType) {
		InterfaceDescription diagnostic = null;
		for (InterfaceDescription descriptor : block.getDiagnostics()) {
			if ( descriptor.getName().equals(name)) {
				diagnostic = descriptor;
				break;
			}
		}
		if ( diagnostic == null) {
			if (deriveFromType) {
				for (InterfaceDescription descriptor : block.getType().getDiagnostics()) {
					if ( descriptor.getName().equals(name)) {
						diagnostic = descriptor;
						break;
					}
				}
			}
		}
		return diagnostic;
	}

	protected InterfaceDescription getInput(AbstractBlock block, String name, boolean deriveFromType) {
		InterfaceDescription description = null;
		for (InterfaceDescription input : block.getInputParams()) {
			// equals is called on the name argument, so a null name throws NullPointerException
			// here, while entries whose own name is null are skipped.
			if ( name.equals(input.getName())) {
				description = input;
				break;
			}
		}
		if ( description == null) {
			if (deriveFromType) {
				for (InterfaceDescription input : block.getType().getInputParams()) {
					if ( name.equals(input.getName())) {
						description = input;
						break;
					}
				}
			}
		}
		return description;	
	}

	protected InterfaceDescription getOutput(AbstractBlock block, String name, boolean deriveFromType) {
		InterfaceDescription description = null;
		for (InterfaceDescription output : block.getOutputParams()) {
			if ( name.equals(output.getName())) {
				description = output;
				break;
			}
		}
		if ( description == null) {
			if (deriveFromType) {
				for (InterfaceDescription output : block.getType().getOutputParams()) {
					if ( name.equals(output.getName())) {
						description = output;
						break;
					}
				}
			}
		}
		return description;
	}

	protected ValueDomain<?> getParameterDomain(String parameterName){
		return this.parameterValuesMap.get(parameterName);
	}

	/**
	 * Parameter points are resolved through MultiModelUtils, first among the block's input
	 * parameter points and then among the type's; the block itself is passed in both calls.
	 */
	protected ParameterPoint getParameterPoint(AbstractBlock block, String name, boolean deriveFromType) {
		ParameterPoint description = null;
		description = MultiModelUtils.getParameterPoint(block.getInputParameterPoints(), name, block);
		if ( description == null && deriveFromType) {
			description = MultiModelUtils.getParameterPoint(block.getType().getInputParameterPoints(), name, block);
		}
		return description;
	}

	/**
	 * Each has method searches with deriveFromType true, so a name declared only on the block's
	 * type counts as present.
	 */
	protected boolean hasAttribute(AbstractBlock block, String name) {
		if (this.getAttribute(block, name, true) != null) {
			return true;
		}
		return false;
	}

	protected boolean hasDiagnostic(AbstractBlock block, String name) {
		if ( this.getDiagnostic(block, name, true) != null) {
			return true;
		}
		return false;
	}

	protected boolean hasInput(AbstractBlock block, String name) {
		if( this.getInput(block, name, true) != null) {
			return true;
		}
		return false;
	}

	protected boolean hasOutput(AbstractBlock block, String name) {
		if ( this.getOutput(block, name, true) != null) {
			return true;
		}
		return false;
	}

	protected boolean hasParameter(AbstractBlock block, String name) {
		if ( this.getParameterPoint(block, name, true) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Registering again replaces the earlier domain for that name. Registering null makes
	 * getAttributeDomain return null, which lifts the restriction.
	 */
	protected void setAttributeDomain(String attributeName, ValueDomain<?> domain) {
		this.attributeValuesMap.put(attributeName, domain);
	}

	/**
	 * Same replacement rule as setAttributeDomain, applied to parameter point values.
	 */
	protected void setParameterDomain(String parameterName, ValueDomain<?> domain) {
		this.parameterValuesMap.put(parameterName, domain);
	}
}
