/*
 * Property descriptor for an input's data frame type that narrows the offered frame types and
 * locks editing according to the product class of the module holding the input.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.DataFrameType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DataFrameItemPropertyDescriptor
		extends HwconfigItemPropertyDescriptor
{

	public DataFrameItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags)
	{
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
	
	/**
	 * The object must be an Input; for product class 312438 the property is read-only, otherwise
	 * the inherited settable check decides.
	 */
	@Override
	public boolean canSetProperty(Object object) {
		// Looks up the module that holds the input; its product class string decides the result.
		Module mod = HwconfigModelUtils.getModule((Input)object);
		if(mod.getProductClass().equals("312438")){
			return false;
		} else {
			return super.canSetProperty(object);
		}
	  }

	@Override
	public Collection<?> getChoiceOfValues(Object object) {
	    // Rejects anything that is not an Input before the cast below.
	    Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(object));
	    
	    Module mod = HwconfigModelUtils.getModule((Input)object);
		// Product class 312438 keeps SEVEN_NONE and drops the other five listed types from the
		// superclass choices; every other product class gets the superclass choices without
		// SEVEN_NONE.
		if(mod.getProductClass().equals("312438")){
			//only SEVEN_NONE remains for this product class
			Collection<?> frameTypes = super.getChoiceOfValues(object);
			frameTypes.remove(DataFrameType.EIGHT_EVEN);
			frameTypes.remove(DataFrameType.EIGHT_NONE);
			frameTypes.remove(DataFrameType.EIGHT_ODD);
			frameTypes.remove(DataFrameType.SEVEN_EVEN);
			frameTypes.remove(DataFrameType.SEVEN_ODD);
			return frameTypes;
		}
		
		Collection<?> frameTypes = super.getChoiceOfValues(object);
		frameTypes.remove(DataFrameType.SEVEN_NONE);
		return frameTypes;
	}
}
