/*
 * Replaces the displayed text of a string-valued property with what PluginTexts.getString returns
 * for that string used as a key, leaving images and non-string values to the superclass's label
 * provider.
 */
package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.profibus.modules.model.provider.internal.ProfibusItemPropertyDescriptor;
import com.dravera.pas.profibus.modules.model.provider.util.PluginTexts;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Shows the module description: the value is a text key, shown as its text.
 */
public class DescriptionItemPropertyDescriptor extends ProfibusItemPropertyDescriptor {

	public DescriptionItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		final IItemLabelProvider labelProvider = super.getLabelProvider(object);
		return new IItemLabelProvider() {
			@Override
			public String getText(Object value) {
				// A PropertyValueWrapper is opened to reach the key. A null value is not a String,
				// so it goes to the base label provider together with the original value.
				Object key = value instanceof PropertyValueWrapper ? ((PropertyValueWrapper) value).getEditableValue(null) : value;
				return key instanceof String ? PluginTexts.getString((String) key) : labelProvider.getText(value);
			}

			@Override
			public Object getImage(Object value) {
				// Only the text changes; images come unchanged from the base provider, as in the
				// other two descriptors.
				return labelProvider.getImage(value);
			}
		};
	}
}
