package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Descriptor class for the combined upper speed range property inside dictionary actual values of an input.
 * If the speed value is "-1", a "value out of range" text is shown to the user. Otherwise the original value is shown.
 */
public class KFEI_EI_SpeedValueExceededPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	public KFEI_EI_SpeedValueExceededPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
	
	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		final IItemLabelProvider originalItemLabelProvider = super.getLabelProvider(object);
		// A new wrapper is built on each call around the default provider. Only the text for -1
		// changes; images come from the original provider.
		final IItemLabelProvider itemLabelProvider = new SpeedPropertyLabelProvider(originalItemLabelProvider, resourceLocator);
		return itemLabelProvider;
	}

	/**
	 * This label provider is used to show "Value out of Range" if the value is "-1".
	 * Otherwise the original label provider functionality is used.
	 */
	class SpeedPropertyLabelProvider implements IItemLabelProvider {

		private IItemLabelProvider _originalItemLabelProvider;
		private ResourceLocator _resourceLocator;
		
		/**
		 * Constructor
		 * 
		 * @param originalItemLabelProvider Provider which is used as default
		 * @param resourceLocator Locator for resources to get translated strings
		 */
		public SpeedPropertyLabelProvider(IItemLabelProvider originalItemLabelProvider, ResourceLocator resourceLocator) {
			_originalItemLabelProvider = originalItemLabelProvider;
			_resourceLocator = resourceLocator;
		}
		
		@Override
		public String getText(Object object) {
			
			String result = "";
			// Values of this property must be non-null Longs. Any other type fails the cast.
			final Long value = (Long)object;
			
			// -1 marks a speed outside the range and is shown as a translated text instead of the
			// number.
			if (value.longValue() == -1L) {
				result = _resourceLocator.getString("_UI_Input_Speed_Value_out_of_range");
			}
			else {
				result = _originalItemLabelProvider.getText(object);
			}
			return result;
		}

		@Override
		public Object getImage(Object object) {
			 
			// Images do not depend on the -1 marker.
			return _originalItemLabelProvider.getImage(object);
		}
	}
}
