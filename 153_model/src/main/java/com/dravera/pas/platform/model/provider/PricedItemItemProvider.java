/*
 * Item provider that shows a PricedItem in viewers and the property sheet. It builds the PObject
 * descriptors first and appends editable item name and amount descriptors. It labels the item with
 * its name and amount, and on a change of either feature it refreshes only the label while passing
 * other notifications up.
 */
package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PricedItem;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for PricedItem: adds the item name and its amount.
 */
public class PricedItemItemProvider extends PObjectItemProvider {

	public PricedItemItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached; the super call must come first since it fills in the
		// inherited descriptors that these two follow.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addItemNamePropertyDescriptor(object);
			addAmountPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addItemNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PricedItem_itemName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PricedItem_itemName_feature", "_UI_PricedItem_type"),
				FrameworkPackage.Literals.PRICED_ITEM__ITEM_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAmountPropertyDescriptor(Object object) {
		// Settable, single-line and unsorted like the item name, but shown with the integral value
		// icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PricedItem_amount_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PricedItem_amount_feature", "_UI_PricedItem_type"),
				FrameworkPackage.Literals.PRICED_ITEM__AMOUNT, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PricedItem"));
	}

	/**
	 * Example: item "Block" with amount 3 gives "Block (3)".
	 */
	public String getText(Object object) {
		PricedItem pricedItem = (PricedItem) object;
		String label = pricedItem.getItemName();
		// A null or empty item name falls back to the type name and the amount is always appended,
		// e.g. an unnamed item with amount 0 gives the type name followed by " (0)".
		return (label == null || label.length() == 0 ? getString("_UI_PricedItem_type") : label) + " ("
				+ pricedItem.getAmount() + ")";
	}

	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 6 and 7 are the item name and the amount.
		switch (notification.getFeatureID(PricedItem.class)) {
			case 6:
			case 7:
				// Both features appear in the label, so the viewer updates only the label and
				// leaves the children as they are.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

}
