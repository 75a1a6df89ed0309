package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The "Advanced" tab of the tabbed Properties view: a property sheet of the selection whose
 * property sources come from getPropertySource, which subclasses override for their objects.
 */
public class PASAdvancedPropertiesSection extends AdvancedPropertySection
		implements org.eclipse.ui.views.properties.IPropertySourceProvider {

	/** The item providers registered for EMF models (org.eclipse.emf.edit.itemProviderAdapterFactories). */
	private static final ComposedAdapterFactory ITEM_PROVIDERS = new ComposedAdapterFactory(
			ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		page.setPropertySourceProvider(this);
	}

	/**
	 * @return the object itself when it is a property source, else its property source adapter, else
	 *         for a model object the property source of its registered item provider, and for a
	 *         property's value (an item property source) its own, whose editable value the sheet's
	 *         cell editors take; or null
	 */
	@Override
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		if (object instanceof IAdaptable) {
			IPropertySource source = ((IAdaptable) object).getAdapter(IPropertySource.class);
			if (source != null) {
				return source;
			}
		}
		IPropertySource source = object == null ? null : Platform.getAdapterManager().getAdapter(object, IPropertySource.class);
		if (source == null && (object instanceof EObject || object instanceof IItemPropertySource)) {
			IItemPropertySource itemSource = (IItemPropertySource) ITEM_PROVIDERS.adapt(object, IItemPropertySource.class);
			source = itemSource == null ? null : new PropertySource(object, itemSource);
		}
		return source;
	}
}
