/*
 * Supplies the editing-framework view of a BaseModule: property-sheet entries for eight
 * attributes, a tree icon and label, change forwarding to viewers, and the object types that may
 * be created as its children. Property descriptors are built lazily on the first
 * getPropertyDescriptors call and kept in the inherited itemPropertyDescriptors list, so the add
 * methods work only after that list exists. Attribute changes are answered here with a label-only
 * viewer refresh, and every other change goes on to the superclass. All strings and images are
 * looked up through the edit plugin's resource locator.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.BaseModule} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class BaseModuleItemProvider extends PBaseObjectItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public BaseModuleItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps this factory. Each descriptor method later casts it to
		// ComposeableAdapterFactory, so a factory of any other kind fails there with a
		// ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built once per provider and reused on later calls, whatever object is passed
		// then.
		if (itemPropertyDescriptors == null) {
			// Runs first so the inherited descriptors come first and the list exists before the
			// add calls below append to it; calling an add method before this would dereference a
			// null list.
			super.getPropertyDescriptors(object);

			// The eight attribute descriptors are appended in this order, which is their order in
			// the returned list.
			addBaseModuleNamePropertyDescriptor(object);
			addBaseModulePartNumberPropertyDescriptor(object);
			addBaseModuleImagePropertyDescriptor(object);
			addConnectorPropertyDescriptor(object);
			addCrailPropertyDescriptor(object);
			addExtendedPropertyDescriptor(object);
			addRealHeightPropertyDescriptor(object);
			addProductClassPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Base Module Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBaseModuleNamePropertyDescriptor(Object object) {
		// Arguments in order: root adapter factory (so value labels resolve across the whole
		// composed factory), locator, display name, description, feature, settable true,
		// multi-line false, sort choices false, static value icon, no category and no filter
		// flags. The description fills the shared template with the translated feature and type
		// names.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_baseModuleName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModuleName_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Base Module Part Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBaseModulePartNumberPropertyDescriptor(Object object) {
		// Same layout as the name entry, except that it shows the integral value icon rather than
		// the generic one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_baseModulePartNumber_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModulePartNumber_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_PART_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Base Module Image feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBaseModuleImagePropertyDescriptor(Object object) {
		// Editable single-line entry with the generic value icon, built from the image feature's
		// own label key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_baseModuleImage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModuleImage_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_IMAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Connector feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addConnectorPropertyDescriptor(Object object) {
		// Editable entry for the connector feature with the generic icon, unsorted choices and no
		// category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_connector_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_connector_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__CONNECTOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Crail feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCrailPropertyDescriptor(Object object) {
		// Same settings as the connector entry, bound to the crail feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_crail_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_crail_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__CRAIL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Extended feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addExtendedPropertyDescriptor(Object object) {
		// Same settings again, bound to the extended feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_extended_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_extended_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__EXTENDED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Real Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addRealHeightPropertyDescriptor(Object object) {
		// The only descriptor here that uses the real-number value icon; the other flags match the
		// rest.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_realHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_realHeight_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__REAL_HEIGHT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Product Class feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addProductClassPropertyDescriptor(Object object) {
		// Appended last, so it is the final entry in the property list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseModule_productClass_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_productClass_feature", "_UI_BaseModule_type"),
				 HwconfigPackage.Literals.BASE_MODULE__PRODUCT_CLASS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the BaseModule image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the base icon from the plugin's obj16 path, and overlayImage may then add
		// decorations depending on the object's state.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/BaseModule"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The label is built from the object's id, not from its name attribute.
		String label = ((BaseModule)object).getId();
		// A null or empty id gives just the translated type name. For id "BM1" the result is that
		// type name, a space, then "BM1".
		return label == null || label.length() == 0 ?
			getString("_UI_BaseModule_type") :
			getString("_UI_BaseModule_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch, so cached children are updated for every notification, including
		// the attribute ones that return early.
		updateChildren(notification);

		// feature IDs of the BaseModule attributes, from base module name to product class
		switch (notification.getFeatureID(BaseModule.class)) {
			// These eight IDs are handled entirely here. A ViewerNotification with content refresh
			// false and label update true asks viewers to redraw only the label, because an
			// attribute change leaves the child structure alone.
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				notifyModel(notification);
				// Returning skips super.notifyChanged, so the superclass never sees these IDs. Any
				// other ID falls through to it.
				return;
		}
		// Covers every feature ID outside 3 to 10, including changes to inherited features such as
		// the children list.
		super.notifyChanged(notification);
	}
	
	private void notifyModel(Notification notification) {

	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Child types the superclass offers come first. The 26 types below are appended after them
		// in this order.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the inherited children containment feature with a newly created
		// prototype object, so every call to this method builds 26 fresh model instances. All of
		// them target the same list.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createHardwareDevice()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createDimension()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createModuleMetaData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createIOModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createPowerModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createHeadModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createPDModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createPPSModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createModuleContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createBaseWirelessModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createRemoteWirelessModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createRouterModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createRouterLinkModule()));

		// A BaseModule is offered as a child of a BaseModule, so this list allows the type to nest
		// inside itself.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createBaseModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createBaseExtensionModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createRemoteExtensionModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createBSWPowerModule()));

		// IOPoint, Input and Output go into the same children feature as the module types, not
		// into a separate feature.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createIOPoint()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createInput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createOutput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createProcessImage()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createHwconfigIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createStructure()));

		// Final entry. A child type missing from this list is not offered by this provider under a
		// BaseModule.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 HwconfigFactory.eINSTANCE.createCommunication()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this class resolves through this plugin singleton,
		// so keys such as _UI_BaseModule_type and the icon path must exist in its resources.
		return HwconfigEditPlugin.INSTANCE;
	}

}
