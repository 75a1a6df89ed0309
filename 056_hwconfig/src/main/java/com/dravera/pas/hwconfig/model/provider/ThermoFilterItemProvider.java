/*
 * Gives the text for thermo filter enumeration literals, choosing a plain or a "Double" resource
 * key depending on the Input it was created with.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class ThermoFilterItemProvider implements IItemLabelProvider {

	private Input _input;
	private ResourceLocator _resourceLocator;

	public ThermoFilterItemProvider(Input input,  ResourceLocator resourceLocator) {
		_input = input;
		_resourceLocator = resourceLocator;
	}

	@Override
	public String getText(Object object) {

		String result="";
		// For a literal named X the key is "_UI_ThermoFilterType_Double_X_literal" when the input
		// needs a doubled filter, and "_UI_ThermoFilterType_X_literal" otherwise. The object must
		// be an Enumerator.
		if (HwconfigModelUtils.isFilterToBeDoubled(_input)) {
			result = _resourceLocator
					.getString("_UI_ThermoFilterType_Double_" + ((Enumerator)object).getName() + "_literal");
		} else {
			result = _resourceLocator
					.getString("_UI_ThermoFilterType_" + ((Enumerator)object).getName() + "_literal");
		}
		return result;
	}

	@Override
	public Object getImage(Object object) {
		// No images for Enumerations
		return null;
	}

}
