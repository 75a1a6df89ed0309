package com.dravera.pas.pmulti.pmultiModel.compare;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EReference;

/**
 * Compare helper for the multiprogramming
 */
public class MultiTypesCompareHelper {


	/**
	 * Returns the Interface with the given name in a type, inputs, outputs and diagnostics are
	 * taken into account.
	 * @param interfaceName The name of the interface you search
	 * @param type The type that should contain the interface
	 * @return The found InterfaceDescription or null if no interface with the given name could
	 * be found in the type. Note that it is asserted that there may only be one description
	 * with the given name in the type.
	 */
	@SuppressWarnings("nls")
	public static InterfaceDescription getTypeDescriptionAnywhereOnType(String interfaceName, AbstractBlock type) {
		List<InterfaceDescription> typeInterfaceDescriptions = new BasicEList<>();
		InterfaceDescription foundDescription = null;
		// The three interface lists are searched in the order diagnostics, inputs, outputs, and
		// every hit is collected.
		for (EReference description : new EReference[]{
				PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS,
				PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS,
				PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS}) {
			foundDescription = getTypeInterfaceDescription(interfaceName, type, description);
			if (foundDescription != null){
				typeInterfaceDescriptions.add(foundDescription);
			}
		}
		// Parameter points are searched after the three lists, so a name may match in up to four
		// places.
		foundDescription = getTypeParameterPoint(interfaceName, type);
		if (foundDescription != null){
			typeInterfaceDescriptions.add(foundDescription);
		}
		// At most one match is expected; with assertions disabled, the first hit in search order
		// is returned.
		assert typeInterfaceDescriptions.size() <= 1;
		return typeInterfaceDescriptions.isEmpty() ? null : typeInterfaceDescriptions.get(0);
	}

	
	/**
	 * Looks up the named description on the block's type through its TypesController. Any
	 * reference other than input, output or diagnostic params yields null.
	 */
	public static InterfaceDescription getTypeInterfaceDescription(String interfaceName,
			AbstractBlock type, EReference reference) {
		TypesController controller = TypesController.getInstance(type);
		InterfaceDescription description = null;
		if (reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS)) {
			description = controller.getTypeInput(type.getType(), interfaceName);
		} else if (reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS)) {
			description = controller.getTypeOutput(type.getType(), interfaceName);
		} else if (reference.equals(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS)) {
			description = controller.getTypeDiagnostic(type.getType(), interfaceName);
		}
		return description;
	}

	public static ParameterPoint getTypeParameterPoint(String parameterPointName, AbstractBlock type){
		// Expects the controller's parameter lookup to return a ParameterPoint or null.
		return TypesController.getInstance(type).getTypeParameter(type.getType(), parameterPointName);
	}
	

}
