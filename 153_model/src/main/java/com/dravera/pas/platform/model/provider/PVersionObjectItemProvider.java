/*
 * Extends PObjectItemProvider with versioned-object details: author and comment entries in the
 * property list, the element's name as its label, and its own icon. Author and comment descriptors
 * are wrapped in PlatformPropertyDescriptor. For Project instances their description text is read
 * from DomainPropertiesSavedToFileUtil instead of the localized template. The descriptor list is
 * built once per provider and then reused.
 */
package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.model.util.DomainPropertiesSavedToFileUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PVersionObjectItemProvider extends PObjectItemProvider {

	public PVersionObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	
	/**
	 * On the first call the parent's list is built, then the author entry is added unless the
	 * object is a Project, then the comment entry. The result is cached, so the object passed on
	 * that first call decides whether author appears for every later call.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			if (object instanceof Project == false) {
				this.addAuthorPropertyDescriptor(object);
			}
			this.addCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	
	/**
	 * This builds a settable, single-line descriptor for the version attribute, shown with the
	 * integer value icon and with no category or filter flags.
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PVersionObject_version_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PVersionObject_version_feature",
						"_UI_PVersionObject_type"), FrameworkPackage.Literals.PVERSION_OBJECT__VERSION, true, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	
	protected void addAuthorPropertyDescriptor(Object object) {
		// For a Project the description comes from DomainPropertiesSavedToFileUtil. Otherwise it
		// is the localized description template filled with the author feature and type keys.
		String author = null;
		if (object instanceof Project) {
			author = DomainPropertiesSavedToFileUtil.getAuthorProperty(object);
		} else {
			author = getString("_UI_PropertyDescriptor_description", "_UI_PVersionObject_author_feature", "_UI_PVersionObject_type");
		}
		// The descriptor is settable and multi-line, uses the generic value icon, leaves choices
		// unsorted and has no category or filter flags.
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PVersionObject_author_feature"),author, FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR, 
				true, true, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
		// Wrapping binds the descriptor to this object before it joins the cached list.
		PlatformPropertyDescriptor commentPropertyDescriptor = new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
		itemPropertyDescriptors.add(commentPropertyDescriptor);
	}

	
	protected void addCommentPropertyDescriptor(Object object) {
		String comment = null;
		// This follows the same choice as the author entry, but with the comment feature key.
		if (object instanceof Project) {
			comment = DomainPropertiesSavedToFileUtil.getCommentProperty(object);
		} else {
			comment = getString("_UI_PropertyDescriptor_description", "_UI_PVersionObject_comment_feature", "_UI_PVersionObject_type");
		}
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PVersionObject_comment_feature"), comment, FrameworkPackage.Literals.PVERSION_OBJECT__COMMENT,
				true, true, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
		// Like the author entry, the comment descriptor is wrapped and bound to the object before
		// being appended.
		PlatformPropertyDescriptor commentPropertyDescriptor = new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
		itemPropertyDescriptors.add(commentPropertyDescriptor);
	}

	
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PVersionObject")); 
	}

	
	public String getText(Object object) {
		// The label is the name alone, with no type prefix as PBaseObject labels have.
		return ((PVersionObject) object).getName();
	}
	

	
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs here are relative to PVersionObject. A change to 6, 8, 9 or 10 fires a label-only
		// update and returns; any other ID goes to the parent handler.
		switch (notification.getFeatureID(PVersionObject.class)) {
			case 6:
			case 8:
			case 9:
			case 10:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child types are added here, so the menu offers only what the parent collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
