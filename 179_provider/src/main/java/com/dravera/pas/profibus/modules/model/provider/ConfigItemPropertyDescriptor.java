/*
 * Wraps the superclass's label provider for a property whose value is a collection of numbers,
 * rendering each number as two hex digits separated by spaces. Values that are not collections,
 * and all images, still go to the superclass's provider.
 */
package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.profibus.modules.model.provider.internal.ProfibusItemPropertyDescriptor;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Shows the configuration bytes of a module in hexadecimal, as a PROFIBUS configuration is
 * written: "0xC1 0x07 0x07".
 */
public class ConfigItemPropertyDescriptor extends ProfibusItemPropertyDescriptor {

	public ConfigItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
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
				// A PropertyValueWrapper is unwrapped first, but the fallback receives the
				// original value, not the unwrapped one.
				Object bytes = value instanceof PropertyValueWrapper ? ((PropertyValueWrapper) value).getEditableValue(null) : value;
				if (!(bytes instanceof Collection<?>)) {
					return labelProvider.getText(value);
				}
				StringBuilder text = new StringBuilder();
				for (Object b : (Collection<?>) bytes) {
					if (text.length() > 0) {
						text.append(' ');
					}
					// Masking with 0xFF keeps the low byte, so -63 and 193 both print as 0xC1 and
					// 256 prints as 0x00. Elements must be Numbers, and an empty collection gives
					// an empty string.
					text.append(String.format("0x%02X", ((Number) b).intValue() & 0xFF));
				}
				return text.toString();
			}

			@Override
			public Object getImage(Object value) {
				return labelProvider.getImage(value);
			}
		};
	}
}
