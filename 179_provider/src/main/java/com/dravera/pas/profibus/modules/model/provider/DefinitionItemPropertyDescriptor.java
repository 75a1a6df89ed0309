/*
 * Replaces the displayed text of a string-valued property with a localised pattern filled from a
 * size fixed when the descriptor is built. Non-string values and all images fall back to the
 * superclass's label provider.
 */
package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.profibus.modules.model.provider.internal.ProfibusItemPropertyDescriptor;
import com.dravera.pas.profibus.modules.model.provider.util.PluginTexts;

import java.text.MessageFormat;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Shows the PSS4000 module definition: the value is a text key whose text takes the module's
 * array size ({0}) and its last index ({1}), as the module report prints it.
 */
public class DefinitionItemPropertyDescriptor extends ProfibusItemPropertyDescriptor {

	/**
	 * Fixed for the descriptor's life, so showing a different size needs a new descriptor.
	 */
	private final int arraySize;

	public DefinitionItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			int arraySize) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
		this.arraySize = arraySize;
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		final IItemLabelProvider labelProvider = super.getLabelProvider(object);
		return new IItemLabelProvider() {
			@Override
			public String getText(Object value) {
				Object key = value instanceof PropertyValueWrapper ? ((PropertyValueWrapper) value).getEditableValue(null) : value;
				if (!(key instanceof String)) {
					return labelProvider.getText(value);
				}
				// With arraySize 8 the pattern receives 8 and 7; with 0 it receives 0 and -1.
				// MessageFormat formats these with locale grouping, so 1000 appears as 1,000 in
				// English, and a single quote in the pattern opens a quoted section.
				return MessageFormat.format(PluginTexts.getLocalisedDescription((String) key), arraySize, arraySize - 1);
			}

			@Override
			public Object getImage(Object value) {
				return labelProvider.getImage(value);
			}
		};
	}
}
