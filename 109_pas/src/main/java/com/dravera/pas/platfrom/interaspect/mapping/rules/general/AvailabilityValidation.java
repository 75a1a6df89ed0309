package com.dravera.pas.platfrom.interaspect.mapping.rules.general;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.rules.Activator;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class AvailabilityValidation checks if the output/input point is available to map.
 */
public class AvailabilityValidation implements IValidator {

	/** The exempt connection interfaces. */
	private static List<IMInterface> _exemptConnInterfaces = new ArrayList<IMInterface>();

	/** stores already validated arrays. Array elements will not be validated individually */
	private static Set<IMAbstractVariable> validatedArrays = new HashSet<IMAbstractVariable>();

	/**
	 * Sets the exempt connections.
	 *
	 * @param exemptConnInterfaces
	 *            the new exempt conns
	 */
	public static void setExemptConns(List<IMInterface> exemptConnInterfaces) {
		// Keeps the given list itself, not a copy, so later changes to that list affect
		// isIMVariableMapped.
		_exemptConnInterfaces = exemptConnInterfaces;
	}

	/**
	 * Reset exempt conns.
	 */
	public static void resetExemptConns() {
		_exemptConnInterfaces = new ArrayList<IMInterface>();
	}

	/**
	 * Clear validated arrays.
	 */
	public static void clearValidatedArrays() {
		validatedArrays.clear();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.mapping.rules.IValidator#validate (com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable,
	 * com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable)
	 */
	public ValidationResult validate(IMAbstractVariable imVar1, IMAbstractVariable imVar2) {
		ValidationResult result = new ValidationResult(true);

		// Array Range Wrapper cannot be mapped
		if (imVar1 instanceof ArrayRangeWrapper || imVar2 instanceof ArrayRangeWrapper) {
			result.setResult(false);
			result.setErrorString(PluginTexts.RangeWrappersCannotBeMapped);
			return result;
		}

		// Input point is already mapped
		if (((imVar1.isInput() && MappingLogicUtils.isVariable(imVar1)) && isIMVariableMapped(imVar1))) {
			result.setResult(false);
			result.setErrorString(PluginTexts.InputVariableAlreadyMappedError);
		} else if (imVar1.isInput() && MappingLogicUtils.isVariable(imVar1) && isElementOfValidatedArray(imVar1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		// Output point of aspect 3 is already mapped
		if (imVar1.isOutput() && imVar1.getAspectID() == 3 && isIMVariableMapped(imVar1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
		} else if (imVar1.isOutput() && imVar1.getAspectID() == 3 && isElementOfValidatedArray(imVar1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		// Output field bus point is already mapped
		if (imVar1.isOutput() && MappingLogicUtils.isFieldBus(imVar1) && isIMVariableMapped(imVar1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
		} else if (imVar1.isOutput() && MappingLogicUtils.isFieldBus(imVar1) && isElementOfValidatedArray(imVar1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		// The same three checks are repeated for the second variable, and they can overwrite any
		// message set for the first.
		if (imVar2.isInput() && (MappingLogicUtils.isVariable(imVar2) &&  isIMVariableMapped(imVar2))) {
			result.setResult(false);
			result.setErrorString(PluginTexts.InputVariableAlreadyMappedError);
		} else if (imVar2.isInput() && MappingLogicUtils.isVariable(imVar2) && isElementOfValidatedArray(imVar2)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		if (imVar2.isOutput() && imVar2.getAspectID() == 3 && isIMVariableMapped(imVar2)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
		} else if (imVar2.isOutput() && imVar2.getAspectID() == 3 && isElementOfValidatedArray(imVar2)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		if (imVar2.isOutput() && MappingLogicUtils.isFieldBus(imVar2) && isIMVariableMapped(imVar2)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
		} else if (imVar2.isOutput() && MappingLogicUtils.isFieldBus(imVar2) && isElementOfValidatedArray(imVar2)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.ElementOfValidatedArrayError);
		}

		// array variables are stored for later validation.
		addValidatedArray(imVar1);
		addValidatedArray(imVar2);

		return result;
	}

	/**
	 * Checks if is given variable already mapped.
	 *
	 * @param inputVariable
	 *            the input variable
	 * @return true, if is IM variable mapped
	 */
	public static boolean isIMVariableMapped(IMAbstractVariable inputVariable) {

		// validatedArrays and the exempt list are static, so this state is shared by every
		// instance and persists across calls.
		List<IMInterface> connectedInterfaces = null;

		// for array index proxies: use the existing variable if there is one. If not, use the array
		if (inputVariable instanceof ArrayIndexVarProxy) {
			// Prefers the element's own variable if it exists. Otherwise the whole array is
			// checked, so an element counts as mapped when its array is connected.
			IMAbstractVariable var = ((ArrayIndexVarProxy) inputVariable).getIfExists();
			if (var != null) {
				inputVariable = var;
			} else {
				inputVariable = ((ArrayIndexVarProxy) inputVariable).getArrayVar();
			}
		}

		IAMServicesController controller = IAMServicesControllerImpl.getInstance(inputVariable);
		connectedInterfaces = controller.getConnectedInterfaces(inputVariable);
		// remove the exempt ICM interfaces from the connected interface list
		List<IMInterface> nonExemptConnectedInterfaces = new ArrayList<IMInterface>();
		nonExemptConnectedInterfaces.addAll(connectedInterfaces);
		// Exempt interfaces are removed by equals, so they never count as a mapping.
		nonExemptConnectedInterfaces.removeAll(_exemptConnInterfaces);

		for (IMInterface icmInterface : _exemptConnInterfaces) {
			Activator.getLogger().debug("Exempt = " + icmInterface.getInterfaceName());
		}

		for (IMInterface icmInterface : nonExemptConnectedInterfaces) {
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(icmInterface);
			// if connected to an interface variable (e.g. field bus),
			// or an ICM Agree, an input variable is already mapped
			if (icmInterface instanceof ICMAgreeInterface || domainInterface instanceof IMVariable) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds the array to the validated array list.
	 *
	 * @param variable
	 *            the variable
	 */
	private void addValidatedArray(IMAbstractVariable variable) {
		// Only array-typed variables are recorded. Scalars and elements are not.
		if (variable.getDatatype() instanceof IfaceDataTypeArray) {
			validatedArrays.add(variable);
		}

	}

	
	/**
	 * Checks if the given variable is an element (array index proxy) of an already validated array.
	 *
	 * @param variable
	 *            the variable
	 * @return true, if is element of validated array
	 */
	private boolean isElementOfValidatedArray(IMAbstractVariable variable) {
		// Anything that is not an array index proxy always yields false here.
		if (variable instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) variable;
			IMAbstractVariable existingVariable = proxy.getIfExists();
			// if there is no existing variable in the index, check if the array is already validated
			if (existingVariable == null) {
				IMAbstractVariable arrayVar = proxy.getArrayVar();
				ICMInterface containingICMInterface = arrayVar.getContainingICMInterface();
				// The lookup key is the array's containing ICM interface, not the array variable
				// itself.
				if (validatedArrays.contains(containingICMInterface)) {
					return true;
				}
			}
		}
		return false;
	}

}
