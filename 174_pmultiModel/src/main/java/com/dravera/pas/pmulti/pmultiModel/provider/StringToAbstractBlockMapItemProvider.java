/*
 * Supplies the label, icon and property rows for one entry of a string-to-block map. Because the
 * object is handled as a Map.Entry rather than a named object, this provider extends the plain EMF
 * item provider adapter and labels the entry from its key and value.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.StringToAbstractBlockMap}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class StringToAbstractBlockMapItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public StringToAbstractBlockMapItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// No rows beyond those of the base adapter; the list is built once and cached.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/StringToAbstractBlockMap"));
	}

	@Override
	public String getText(Object object) {
		// Any object that is not a Map.Entry fails this cast with a ClassCastException.
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
		// Concatenation turns null into the text null: a key B1 with no value yields B1 -> null;
		// otherwise the value shows through its toString.
		return "" + entry.getKey() + " -> " + entry.getValue();
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}
}
