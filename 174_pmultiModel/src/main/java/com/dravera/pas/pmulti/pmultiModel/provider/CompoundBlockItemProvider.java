/*
 * Supplies the editor's icon and property list for a CompoundBlock. The list holds the inherited
 * block descriptors plus one for the cbType reference, built once per provider. The icon is this
 * plugin's CompoundBlock image.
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
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class CompoundBlockItemProvider extends AbstractBlockItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public CompoundBlockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The inherited call must run first because it prepares the list that
			// addCbTypePropertyDescriptor appends to, so cbType comes last.
			super.getPropertyDescriptors(object);

			addCbTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addCbTypePropertyDescriptor(Object object) {
		// Uses the root adapter factory so the referenced type's label and choices come from
		// whichever provider handles that type. The flags make it settable and single-line, with
		// sorted choices and no fixed icon, category or filter flags. The description fills the
		// generic template with the feature and type names.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_CompoundBlock_cbType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_CompoundBlock_cbType_feature", "_UI_CompoundBlock_type"),
				PmultiPackage.Literals.COMPOUND_BLOCK__CB_TYPE,
				true, false, true, null, null, null));
	}

	@Override
	public Object getImage(Object object) {
		// The base icon goes through overlayImage, so the inherited code decides any decoration.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/CompoundBlock"));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}
}
