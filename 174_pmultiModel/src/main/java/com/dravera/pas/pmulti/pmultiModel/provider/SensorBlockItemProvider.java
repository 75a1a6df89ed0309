/*
 * Supplies the icon and property rows for a sensor block by reusing the abstract block provider it
 * extends; no rows are added and no label is overridden, so only the icon distinguishes a sensor
 * block in the editor.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.SensorBlock}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class SensorBlockItemProvider extends AbstractBlockItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public SensorBlockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built on the first call through the superclass and reused afterwards, unchanged.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		// The SensorBlock icon key is resolved by the plug-in singleton and passed through
		// overlayImage.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/SensorBlock"));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Overrides the superclass locator so keys resolve through this plug-in.
		return PmultiEditPlugin.INSTANCE;
	}
}
