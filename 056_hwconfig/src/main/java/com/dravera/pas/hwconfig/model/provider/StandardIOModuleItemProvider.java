/*
 * Supplies the EMF editor support for a standard IO module on top of IOModuleItemProvider.
 * Property descriptors are rebuilt into the inherited list on each request, and labels come from
 * the parent class. Create-child menu text is qualified for inputs, outputs and the common module
 * features.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class StandardIOModuleItemProvider extends IOModuleItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {

	public StandardIOModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		// The first call creates the shared list, which must exist before clear() can run.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		// Emptying the list and then calling the inherited method again means the result holds
		// only what that second call adds, not entries kept from an earlier request.
		itemPropertyDescriptors.clear();
		super.getPropertyDescriptors(object);
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/StandardIOModule"));
	}

	@Override
	public String getText(Object object) {
		// Defers to IOModuleItemProvider, while getTextGen keeps the type-and-name form.
		return super.getText(object);
	}

	@Override
	public String getTextGen(Object object) {
		final String label = ((IOModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_StandardIOModule_type")
				: getString("_UI_StandardIOModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child adapters are updated before the inherited handling notifies viewers.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	private void notifyModel(Notification notification) {
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {

		super.collectNewChildDescriptors(newChildDescriptors, object);

	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Identity checks against the shared feature literals. A match gives text naming the child
		// type, the feature and the owner type.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == HwconfigPackage.Literals.MODULE__META_DATA
				|| childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE
				|| childFeature == HwconfigPackage.Literals.IO_MODULE__INPUTS
				|| childFeature == HwconfigPackage.Literals.IO_MODULE__OUTPUTS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

}
