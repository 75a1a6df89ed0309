package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for PObject: adds the name, the creation date and the last modification date.
 * A subclass hides the creation date by overriding its add method with an empty one.
 */
public class PObjectItemProvider extends PBaseObjectItemProvider {

	public PObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			// A Project adds its creation date itself, after its comment.
			if (object instanceof Project == false) {
				addCreationDatePropertyDescriptor(object);
			}
			addLastModificationDatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PObject_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PObject_name_feature", "_UI_PObject_type"),
				FrameworkPackage.Literals.POBJECT__NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Read-only: the date is set when the object is made.
	 */
	protected void addCreationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new DatePropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PObject_creationDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PObject_creationDate_feature", "_UI_PObject_type"),
				FrameworkPackage.Literals.POBJECT__CREATION_DATE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Read-only: the date follows the saves.
	 */
	protected void addLastModificationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new DatePropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PObject_lastModificationDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PObject_lastModificationDate_feature",
						"_UI_PObject_type"),
				FrameworkPackage.Literals.POBJECT__LAST_MODIFICATION_DATE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PObject"));
	}

	/**
	 * The name alone; an unnamed object shows its type name.
	 */
	public String getText(Object object) {
		String label = ((PObject) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_PObject_type") : label;
	}

	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 3 to 5 (name and the two dates) only update the label.
		switch (notification.getFeatureID(PObject.class)) {
			case 3:
			case 4:
			case 5:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Shows a date property in the platform's date format; no date shows as an empty cell.
	 */
	public static class DatePropertyDescriptor extends ItemPropertyDescriptor {

		public DatePropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
				String displayName, String description, EStructuralFeature feature, boolean isSettable,
				boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
			super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
					sortChoices, staticImage, category, filterFlags);
		}

		@Override
		public IItemLabelProvider getLabelProvider(Object object) {
			final IItemLabelProvider defaultLabels = super.getLabelProvider(object);
			return new IItemLabelProvider() {
				@Override
				public String getText(Object value) {
					// The property sheet passes the value wrapped; the wrapper hands out the date.
					Object date = value instanceof IItemPropertySource
							? ((IItemPropertySource) value).getEditableValue(value) : value;
					return date == null ? "" : Utils.formatDate(date); //$NON-NLS-1$
				}

				@Override
				public Object getImage(Object value) {
					return defaultLabels.getImage(value);
				}
			};
		}
	}

}
