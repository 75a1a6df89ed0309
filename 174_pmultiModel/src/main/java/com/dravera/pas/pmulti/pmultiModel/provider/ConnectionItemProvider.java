/*
 * Supplies the editor's label, icon and property list for a Connection. The list is built once per
 * provider and holds editable descriptors for the left and right ends, the page and the name. The
 * label joins the type name with the connection's own name when one is set.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.Connection;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.Connection}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class ConnectionItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ConnectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// ItemProviderAdapter creates the list here. The four add calls below rely on it and
			// append in the order left, right, page, name.
			super.getPropertyDescriptors(object);

			addLeftPropertyDescriptor(object);
			addRightPropertyDescriptor(object);
			addPagePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addLeftPropertyDescriptor(Object object) {
		// Uses the root adapter factory so the left end's label and choices come from its own
		// provider. It is settable, single-line and unsorted, and shown with the generic value
		// icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Connection_left_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Connection_left_feature", "_UI_Connection_type"),
				PmultiPackage.Literals.CONNECTION__LEFT,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addRightPropertyDescriptor(Object object) {
		// Same settings as the left end, applied to the right end.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Connection_right_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Connection_right_feature", "_UI_Connection_type"),
				PmultiPackage.Literals.CONNECTION__RIGHT,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addPagePropertyDescriptor(Object object) {
		// Unlike the two ends, page choices are sorted and no fixed icon is given.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Connection_page_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Connection_page_feature", "_UI_Connection_type"),
				PmultiPackage.Literals.CONNECTION__PAGE,
				true, false, true, null, null, null));
	}

	protected void addNamePropertyDescriptor(Object object) {
		// The name is edited as single-line text with the generic value icon and no category.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Connection_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Connection_name_feature", "_UI_Connection_type"),
				PmultiPackage.Literals.CONNECTION__NAME,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Connection"));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name gives the type label alone; otherwise the name follows after a
		// space. For example, name "c1" gives the type label followed by " c1".
		String label = ((Connection) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Connection_type") : getString("_UI_Connection_type") + " " + label;
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}
}
