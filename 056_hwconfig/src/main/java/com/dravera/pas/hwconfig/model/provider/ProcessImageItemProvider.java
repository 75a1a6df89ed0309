/*
 * Provides the editing behaviour of a ProcessImage: its tree children, label, icon and new-child
 * menu. The four containment features PII, PIO, STATUS and CONTROL are registered once in the
 * cached childrenFeatures list. collectNewChildDescriptors offers a HwconfigIMVariable or a
 * Structure under each of them, and getCreateChildText qualifies those menu entries. In
 * notifyChanged, changes to feature IDs 6 to 9 trigger a content refresh, and all other changes go
 * to PObjectItemProvider.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ProcessImageItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {

	public ProcessImageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		// Adds no descriptors of its own: the list is whatever PObjectItemProvider builds on the
		// first call, reused afterwards.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection getChildrenFeatures(Object object) {
		// Built once and cached. The inherited features come first and the four process image
		// features follow in this order, which is also the order in which their children are
		// listed in the tree.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__PII);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__PIO);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__STATUS);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {

		return super.getChildFeature(object, child);
	}

	
	@Override
	public Object getImage(Object object) {
		// The icon is the ProcessImage image from the edit plugin, with any overlays from
		// overlayImage applied.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProcessImage"));
	}

	
	@Override
	public String getText(Object object) {
		String label = ((ProcessImage) object).getName();
		// With the name "A", the label is the type text, a space and "A". A null or empty name
		// yields the type text alone.
		return label == null || label.length() == 0 ? getString("_UI_ProcessImage_type") : getString("_UI_ProcessImage_type") + " " + label;
	}

	
	@Override
	public void notifyChanged(Notification notification) {
		// Runs for every notification, including those that return early below.
		updateChildren(notification);

		// IDs 6 to 9, taken relative to ProcessImage, request a content refresh without a label
		// update and return, so PObjectItemProvider never handles them.
		switch (notification.getFeatureID(ProcessImage.class)) {
			// changes of these features refresh the content
			case 6:
			case 7:
			case 8:
			case 9:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				notifyModel(notification);
				return;
		}
		super.notifyChanged(notification);
	}
	
	private void notifyModel(Notification notification){
	}
	

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The inherited child options come first. Each of the four features then gets one
		// HwconfigIMVariable option and one Structure option, eight in total, each with its own
		// newly created instance.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__PII, HwconfigFactory.eINSTANCE.createHwconfigIMVariable()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__PII, HwconfigFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__PIO, HwconfigFactory.eINSTANCE.createHwconfigIMVariable()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__PIO, HwconfigFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__STATUS, HwconfigFactory.eINSTANCE.createHwconfigIMVariable()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__STATUS, HwconfigFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL, HwconfigFactory.eINSTANCE.createHwconfigIMVariable()));

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL, HwconfigFactory.eINSTANCE.createStructure()));
	}
	
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Covers the inherited children feature and all four process image features, so every
		// option added in collectNewChildDescriptors gets text naming the child type, the feature
		// and the owner type instead of the plain form.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.PROCESS_IMAGE__PII ||
			childFeature == HwconfigPackage.Literals.PROCESS_IMAGE__PIO ||
			childFeature == HwconfigPackage.Literals.PROCESS_IMAGE__STATUS ||
			childFeature == HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	
	public ResourceLocator getResourceLocator() {
		// The key lookups in getString and the icon path in getImage resolve against this plugin.
		return HwconfigEditPlugin.INSTANCE;
	}

}
