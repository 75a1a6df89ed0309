/*
 * Gives Project elements their editing support on top of the versioned-object provider. The
 * property list gains a creation-date entry, the label is the project name, and the icon depends
 * on whether the project is active. Project-specific feature changes trigger label updates, and
 * everything else passes up the provider chain. Three descriptor builders cover build-state and
 * licensing features through the inherited multi-argument createItemPropertyDescriptor.
 */
package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ProjectItemProvider extends PVersionObjectItemProvider {

	public ProjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	
	/**
	 * The parent builds the list first, which for a Project means a comment entry but no author
	 * entry. The creation date is appended last, all inside the one-time null check.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			this.addCreationDatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	
	/**
	 * This is a settable, single-line boolean descriptor with unsorted choices and no category or
	 * filter flags.
	 */
	protected void addModifiedSinceLastBuildPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Project_modifiedSinceLastBuild_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Project_modifiedSinceLastBuild_feature",
						"_UI_Project_type"), FrameworkPackage.Literals.PROJECT__MODIFIED_SINCE_LAST_BUILD, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	
	/**
	 * It has the same shape as the previous builder but uses the generic value icon for the CRC
	 * value.
	 */
	protected void addBuildOutputCRCPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Project_buildOutputCRC_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Project_buildOutputCRC_feature", "_UI_Project_type"),
				FrameworkPackage.Literals.PROJECT__BUILD_OUTPUT_CRC, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	
	/**
	 * This is the only builder here with sortChoices true and no static icon, so the choices
	 * offered for the licenser reference are sorted.
	 */
	protected void addProjectLicenserPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Project_projectLicenser_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Project_projectLicenser_feature", "_UI_Project_type"),
				FrameworkPackage.Literals.PROJECT__PROJECT_LICENSER, true, false, true, null, null, null));
	}

	
	public Object getImage(Object object) {
		// The active flag picks between two icon paths. A Project that is not active gets the
		// InactiveProject icon.
		boolean isActive = ((Project) object).isActive();
		if (isActive) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/Project")); 
		} else {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/InactiveProject")); 
		}
	}

	
	public String getText(Object object) {
		return ((Project) object).getName();
	}
	

	
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs here are relative to Project. A change to 11 or 12 needs only a label update and
		// returns; other IDs go to the versioned-object handler.
		switch (notification.getFeatureID(Project.class)) {
			case 11:
			case 12:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child types are added, so the inherited offers are used as they are.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
