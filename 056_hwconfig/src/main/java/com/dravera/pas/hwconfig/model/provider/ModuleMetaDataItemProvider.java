/*
 * Supplies the EMF.Edit presentation of ModuleMetaData objects: their label, icon, property sheet
 * entries, the child objects a user may create under them, and viewer refreshes when they change.
 * getPropertyDescriptors fills the inherited itemPropertyDescriptors list once, appending one
 * descriptor per metadata feature after the inherited ones. Each descriptor added here is built
 * through the overridden createItemPropertyDescriptor, so it is a HwconfigItemPropertyDescriptor.
 * Every string and image resolves through the locator returned by getResourceLocator.
 * notifyChanged turns changes to a fixed range of feature IDs into label-only viewer updates, and
 * collectNewChildDescriptors offers hwconfig object types under the inherited children feature.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider adapter for one ModuleMetaData kind; it extends the platform base provider so
 * inherited descriptors, child descriptors and notifications are combined with the ones added
 * here.
 */
public class ModuleMetaDataItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider,
												IStructuredItemContentProvider,
												ITreeItemContentProvider,
												IItemLabelProvider,
												IItemPropertySource {

	/**
	 * The factory is kept by the superclass and later cast to ComposeableAdapterFactory in every
	 * add method, so it must be composeable or those casts throw ClassCastException.
	 */
	public ModuleMetaDataItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built only on the first call and reused afterwards, so descriptors for every
		// object of this provider are created once; the object passed on later calls is ignored.
		if (itemPropertyDescriptors == null) {
			// Runs first so the inherited descriptors come before the module ones; the add calls
			// below call add without a null check and so rely on the list existing after this
			// call.
			super.getPropertyDescriptors(object);

			// The descriptors are appended in the order of these calls, so reordering the calls
			// reorders the list that callers receive.
			addModuleNamePropertyDescriptor(object);
			addModuleTypePropertyDescriptor(object);
			addModuleImagePropertyDescriptor(object);
			addDeviceIdPropertyDescriptor(object);
			addFactSheetPropertyDescriptor(object);
			addSlotWeightPropertyDescriptor(object);
			addMaxPeripheryCurrentConsumptionPropertyDescriptor(object);
			addRealHeightPropertyDescriptor(object);
			addRealWidthPropertyDescriptor(object);
			addOrderNumberPropertyDescriptor(object);
			addDefaultPeripheryCurrentConsumptionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The description is the pattern "_UI_PropertyDescriptor_description" with the looked-up
	 * feature and type labels substituted in. The three false flags make the entry read-only,
	 * single-line and unsorted, and the null category and filter flags leave it ungrouped and
	 * unfiltered. The root adapter factory is passed so that values can be adapted by the whole
	 * composed factory chain, not just this one.
	 */
	protected void addModuleNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_moduleName_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_moduleName_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null
				)
			);
	}
	
    /**
     * Appends a descriptor with exactly the same arguments as addModuleNamePropertyDescriptor, so
     * calling both for one list would show the module name entry twice.
     */
    protected void addModuleNamePropertyDescriptorGen(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_ModuleMetaData_moduleName_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_moduleName_feature", "_UI_ModuleMetaData_type"),
                 HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

	/**
	 * Read-only, single-line entry for the module type, with the generic value icon, built the
	 * same way as the module name entry.
	 */
	protected void addModuleTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_moduleType_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_moduleType_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__MODULE_TYPE,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Read-only entry for the module image feature; the generic value icon is a fixed property
	 * sheet icon and says nothing about the image value itself.
	 */
	protected void addModuleImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_moduleImage_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_moduleImage_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__MODULE_IMAGE,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Uses the integral value icon, unlike the text-like entries above; it is read-only like every
	 * descriptor this class adds.
	 */
	protected void addDeviceIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_deviceId_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_deviceId_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__DEVICE_ID,
					false,
					false,
					false,
					ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Read-only fact sheet entry with the generic value icon; its display name and description
	 * come from the fact sheet feature keys.
	 */
	protected void addFactSheetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_factSheet_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_factSheet_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__FACT_SHEET,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Slot weight entry, read-only and shown with the integral value icon.
	 */
	protected void addSlotWeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_slotWeight_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_slotWeight_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__SLOT_WEIGHT,
					false,
					false,
					false,
					ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Read-only entry for the maximum periphery current consumption, shown with the integral value
	 * icon.
	 */
	protected void addMaxPeripheryCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION,
					false,
					false,
					false,
					ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Height uses the real value icon, as does width, while the counts and IDs above use the
	 * integral one.
	 */
	protected void addRealHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_realHeight_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_realHeight_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__REAL_HEIGHT,
					false,
					false,
					false,
					ItemPropertyDescriptor.REAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Read-only width entry with the real value icon, matching the height entry.
	 */
	protected void addRealWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_realWidth_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_realWidth_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__REAL_WIDTH,
					false,
					false,
					false,
					ItemPropertyDescriptor.REAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	/**
	 * Read-only order number entry with the generic value icon.
	 */
	protected void addOrderNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_orderNumber_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_orderNumber_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null
				)
			);
	}
	
	/**
	 * Builds the same descriptor as addOrderNumberPropertyDescriptor, with identical arguments, so
	 * calling both would add a duplicate order number entry.
	 */
	protected void addOrderNumberPropertyDescriptorGen(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_ModuleMetaData_orderNumber_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_orderNumber_feature", "_UI_ModuleMetaData_type"),
                 HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

	/**
	 * Default periphery current consumption entry, read-only with the integral value icon; it is
	 * the last one appended by getPropertyDescriptors.
	 */
	protected void addDefaultPeripheryCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(
					((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_ModuleMetaData_defaultPeripheryCurrentConsumption_feature"),
					getString
						(
							"_UI_PropertyDescriptor_description",
							"_UI_ModuleMetaData_defaultPeripheryCurrentConsumption_feature",
							"_UI_ModuleMetaData_type"
						),
					HwconfigPackage.Literals.MODULE_META_DATA__DEFAULT_PERIPHERY_CURRENT_CONSUMPTION,
					false,
					false,
					false,
					ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					null,
					null
				)
			);
	}

	@Override
	public Object getImage(Object object) {
		// Loads the 16-pixel object icon from the plugin's resources and lets overlayImage add any
		// overlay the superclass decides on for this object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModuleMetaData"));
	}

	@Override
	public String getText(Object object) {
		// The label is built from the object's ID, so the cast assumes every object given to this
		// provider is a ModuleMetaData.
		String label = ((ModuleMetaData)object).getId();
		// A null or empty ID yields just the localized type name; an ID of "M1" yields the type
		// name, a space, then "M1".
		return label == null || label.length() == 0 ?
			getString("_UI_ModuleMetaData_type") :
			getString("_UI_ModuleMetaData_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Child bookkeeping is updated before any viewer event is fired, so listeners reacting to
		// the event see current children.
		updateChildren(notification);

		// Feature IDs 3 through 13 fire a ViewerNotification with content refresh off and label
		// update on, then return without passing the notification to the superclass; all other IDs
		// fall through to the superclass handling.
		switch (notification.getFeatureID(ModuleMetaData.class)) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				// The notifier is passed as the element, so viewers relabel only the changed
				// object instead of rebuilding its subtree.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				notifyModel(notification);
				return;
		}
		super.notifyChanged(notification);
	}
	
    private void notifyModel(final Notification notification) {
    }


	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child descriptors are gathered first, so the hwconfig types below come after
		// them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the inherited children feature with a fresh instance from the hwconfig
		// factory; new instances are made on every call, so each creation request starts from its
		// own object.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createHardwareDevice()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createDimension()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createModule()
				)
			);

		// ModuleMetaData is offered as a child of itself, so metadata objects can be nested to any
		// depth through the children feature.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createModuleMetaData()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createIOModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createPowerModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createHeadModule()
				)
			);

		// Every remaining entry follows the same pattern, differing only in which factory method
		// creates the offered child.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createPDModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createPPSModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createModuleContainer()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createBaseWirelessModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createRemoteWirelessModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createRouterModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createRouterLinkModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createBaseModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createBaseExtensionModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createRemoteExtensionModule()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createBSWPowerModule()
				)
			);

		// The point, input, output and process image types are offered under the same children
		// feature as the modules above, so the children list mixes all these kinds.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createIOPoint()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createInput()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createOutput()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createProcessImage()
				)
			);

		// The variable and variable extension types are offered directly under module metadata,
		// like every other type in this method.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createHwconfigIMVariable()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension()
				)
			);

		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createStructure()
				)
			);

		// The communication type is the last entry, so it appears at the end of the offered list.
		newChildDescriptors.add
			(createChildParameter
				(
					FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					HwconfigFactory.eINSTANCE.createCommunication()
				)
			);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All strings from getString and the icon in getImage are looked up through this plugin
		// instance, so the keys used above must exist in its resources.
		return HwconfigEditPlugin.INSTANCE;
	}
	
    /**
     * Creates hwconfig-specific property descriptors.
     */
    @Override
    protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory,
            ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
            boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
            String[] filterFlags) {
        // Every descriptor created through this factory method becomes a
        // HwconfigItemPropertyDescriptor, and so do any made through it by inherited code, since
        // the call is dispatched to this override; the arguments are passed through unchanged.
        return new HwconfigItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature, isSettable,
                multiLine, sortChoices, staticImage, category, filterFlags);
    }

}
