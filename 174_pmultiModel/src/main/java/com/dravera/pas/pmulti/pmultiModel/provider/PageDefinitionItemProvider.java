/*
 * Supplies the editor's label, icon and single property row for a page definition object. The
 * property list is built lazily on first request: inherited rows first, then a row for the page
 * reference, and the cached list is returned on every later call. Strings and icons resolve
 * through the plug-in singleton returned by getResourceLocator.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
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
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.PageDefinition}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class PageDefinitionItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public PageDefinitionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider instance; later calls return the same cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addPagePropertyDescriptor(Object object) {
		// Settable, single-line, with sorted choices and no icon, category or filter flags; the
		// description fills the generic description template with the feature and type names.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PageDefinition_page_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PageDefinition_page_feature", "_UI_PageDefinition_type"),
				PmultiPackage.Literals.PAGE_DEFINITION__PAGE,
				true, false, true, null, null, null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PageDefinition"));
	}

	@Override
	public String getText(Object object) {
		String label = ((PObject) object).getName();
		// A null or empty name gives the bare type label; a page definition named Main gives the
		// type label, a space, then Main.
		return label == null || label.length() == 0 ? getString("_UI_PageDefinition_type") : getString("_UI_PageDefinition_type") + " " + label;
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}
}
