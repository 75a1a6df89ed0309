/*
 * Supplies the editor's icon and property list for a ComponentBlockType. The property descriptors
 * are only those the inherited provider builds, cached on first use. The icon is this plugin's
 * ComponentBlockType image. A static helper composes that same image with the protection overlay
 * of the type's page, for callers that hold the model object but no provider.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class ComponentBlockTypeItemProvider extends IMBlockItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ComponentBlockTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider: the first call fills itemPropertyDescriptors through the
		// inherited chain. Later calls return that list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		// The base icon goes through overlayImage, so any decoration comes from the inherited
		// code.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ComponentBlockType"));
	}

	/**
	 * The type's image with the protection overlay of its page and no error overlay (the compare
	 * viewer's label).
	 */
	public static Object getImageWithProtectionOverlay(ComponentBlockType cbType) {
		// The base icon goes first so the overlay is drawn over it; a page with no protection
		// overlay leaves the base icon alone. cbType must wrap an object, because
		// getWrappedObject().getPage() is called without a null check.
		List<Object> images = new ArrayList<Object>(2);
		images.add(PmultiEditPlugin.INSTANCE.getImage("full/obj16/ComponentBlockType"));
		Object protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(cbType.getWrappedObject().getPage());
		if (protectionOverlayImage != null) {
			images.add(protectionOverlayImage);
		}
		return new ComposedImage(images);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Images and strings for this provider are all looked up in PmultiEditPlugin.
		return PmultiEditPlugin.INSTANCE;
	}
}
