/*
 * Supplies the label, icon and property sheet rows for a User object to EMF editing views, adding
 * a username row to the rows of the base object provider. getPropertyDescriptors builds the
 * descriptor list once and caches it. getText labels the user by type and username. notifyChanged
 * turns username changes into label refreshes and passes every other feature to the superclass.
 */
package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.User;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for User: adds the username.
 */
public class UserItemProvider extends PBaseObjectItemProvider {

	public UserItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The list is built on the first call and cached in itemPropertyDescriptors. Super must run
	 * first because it creates the list and adds the base rows, and the username row is appended
	 * after them. Later calls return the cached list, so the argument only matters the first time.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addUsernamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addUsernamePropertyDescriptor(Object object) {
		// The cast assumes the adapter factory is composeable. The flags true, false, false make
		// the row settable, single-line and unsorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_User_username_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_User_username_feature", "_UI_User_type"),
				FrameworkPackage.Literals.USER__USERNAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/User"));
	}

	public String getText(Object object) {
		// A username "admin" gives the type label, a space, then "admin". A null or empty username
		// gives the type label alone.
		String label = ((User) object).getUsername();
		return label == null || label.length() == 0 ? getString("_UI_User_type")
				: getString("_UI_User_type") + " " + label;
	}

	public void notifyChanged(Notification notification) {
		// This runs before the switch, so child updates are handled even when the method returns
		// early.
		updateChildren(notification);

		// Feature ID 3 is the username.
		switch (notification.getFeatureID(User.class)) {
			case 3:
				// The flags false, true ask viewers for a label update only, not a content
				// refresh. Returning here keeps the superclass from handling the same notification
				// again.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

}
