package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.profibus.modules.model.PII} object.
 */
public class PIIItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public PIIItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per adapter and cached, so the object passed on later calls
		// is ignored; super creates the empty list the add methods append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the rows in the property sheet.
			addNamespaceNamePropertyDescriptor(object);
			addPasNamePropertyDescriptor(object);
			addSafetyTypePropertyDescriptor(object);
			addDataTypePropertyDescriptor(object);
			addAspectIdPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Namespace Name feature.
	 */
	protected void addNamespaceNamePropertyDescriptor(Object object) {
		// The cast fails if the adapter factory is not composeable. The root factory lets
		// descriptors find providers for values across all composed factories. The flags mean
		// settable, not multi-line and unsorted choices, with no category and no filter flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PI_namespaceName_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PI_namespaceName_feature", "_UI_PI_type"),
						ProfibusModuleDefinitionPackage.Literals.PI__NAMESPACE_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Pas Name feature.
	 */
	protected void addPasNamePropertyDescriptor(Object object) {
		// Labels use the shared "_UI_PI_" keys because the feature belongs to PI, not PII.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PI_pasName_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PI_pasName_feature", "_UI_PI_type"),
				ProfibusModuleDefinitionPackage.Literals.PI__PAS_NAME, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Safety Type feature.
	 */
	protected void addSafetyTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PI_safetyType_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PI_safetyType_feature", "_UI_PI_type"),
				ProfibusModuleDefinitionPackage.Literals.PI__SAFETY_TYPE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Data Type feature.
	 */
	protected void addDataTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PI_dataType_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PI_dataType_feature", "_UI_PI_type"),
				ProfibusModuleDefinitionPackage.Literals.PI__DATA_TYPE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Aspect Id feature.
	 */
	protected void addAspectIdPropertyDescriptor(Object object) {
		// Unlike the other features, this one shows the integral value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PI_aspectId_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PI_aspectId_feature", "_UI_PI_type"),
				ProfibusModuleDefinitionPackage.Literals.PI__ASPECT_ID, true,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This returns the PII image.
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage adds any decoration for the object's state on top of the "full/obj16/PII"
		// icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PII"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Any object that is not a PII throws ClassCastException.
		String label = ((PII) object).getNamespaceName();
		// A null or empty namespace name gives the bare type name; a name of "ns" gives the type
		// name, a space and "ns".
		return label == null || label.length() == 0 ? getString("_UI_PII_type")
				: getString("_UI_PII_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are told, so a refresh never sees stale
		// children.
		updateChildren(notification);

		// feature IDs 0 to 4: namespace name, pas name, safety type, data type, aspect id
		switch (notification.getFeatureID(PII.class)) {
		// These IDs are relative to PII.class and must be changed if the feature order in the
		// model changes.
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			// false, true means labels are updated but content is not refreshed, since none of
			// these features holds children.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning keeps handled notifications out of super.notifyChanged.
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors,
			Object object) {
		// PII adds no child descriptors of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path used here must exist in this plugin's resources.
		return ProfibusModuleDefinitionEditPlugin.INSTANCE;
	}

}
