/*
 * Supplies the EMF editor support for a router module: property descriptors, icon, label, change
 * notification and create-child menu text, while getChildren always returns an empty list.
 * Property descriptors are cached in the inherited list after the first request, and labels put
 * the slot number before the module name.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class RouterModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public RouterModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {

		// Only the inherited descriptors are used here. The link descriptor is added by
		// getPropertyDescriptorsGen alone, and both methods fill the same cache, so the one called
		// first decides its contents.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public List getPropertyDescriptorsGen(Object object) {

		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addLinkPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addLinkPropertyDescriptor(Object object) {
		// The entry is settable and single-line, with sorted choices whose labels come from the
		// root adapter factory.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RouterModule_link_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RouterModule_link_feature",
						"_UI_RouterModule_type"),
				HwconfigPackage.Literals.ROUTER_MODULE__LINK, true, false, true, null, null, null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RouterModule"));
	}

	@Override
	public String getText(Object object) {
		String label = ((RouterModule) object).getName();
		// For slot 3 and the name "Eth" the label is "3 : Eth". With a null or empty name it is "3
		// : " followed by the type string, and the type string is not used when a name is present.
		String slotNo = Integer.toString(((RouterModule) object).getSlotNumber());
		slotNo = slotNo + " : ";
		return label == null || label.length() == 0 ? slotNo + getString("_UI_RouterModule_type")
				: slotNo + label;
	}

	public String getTextGen(Object object) {
		String label = ((RouterModule) object).getName();
		// Builds the label without the slot number: the type string, a space and the name, or the
		// type string alone.
		return label == null || label.length() == 0 ? getString("_UI_RouterModule_type")
				: getString("_UI_RouterModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child adapters are updated before the inherited handling tells viewers about the change.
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
		// Identity checks on the shared feature literals. For these four features the menu text
		// names the child type, the feature and the owner type.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == HwconfigPackage.Literals.MODULE__META_DATA
				|| childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE
				|| childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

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

	@Override
	public Collection getChildren(Object object) {
		// The tree always gets an immutable empty list, whatever children features the superclass
		// declares, so router modules show no children.
		return Collections.EMPTY_LIST;
	}
}
