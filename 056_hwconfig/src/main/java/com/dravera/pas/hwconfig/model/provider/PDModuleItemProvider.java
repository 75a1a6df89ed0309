package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PDModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public PDModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		Module module = (Module) object;
		// all propertydescriptors which change
		List psd = getPropertyDescriptorsRefreshable(object);
		// comments
		List<IItemPropertyDescriptor> comment = HwconfigPropertyDescriptorUtils.filterModuleCommentsDescriptors(psd, object);
		result.addAll(createCategoryBasedPropertyDescriptors(comment, module, PluginTexts._UI_PropertySheet_Group_Comment));
		// metadata
		result.addAll(getMetaDataGeneralPropertyDescriptors(module));
		// default power-props
		List<IItemPropertyDescriptor> power = HwconfigPropertyDescriptorUtils.filterPDModulePowerDescriptors(psd, object);
		if (module.getProductClass().equals("312261"))
			// overwrite default power-props with EA-ISHT1-props
			power = HwconfigPropertyDescriptorUtils.filterEAISHT1ModulePowerDescriptors(psd, object);
		result.addAll(createCategoryBasedPropertyDescriptors(power, module, PluginTexts._UI_PropertySheet_Group_Power));
		// location
		List<IItemPropertyDescriptor> loc = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(psd, object);
		result.addAll(createCategoryBasedPropertyDescriptors(loc, module, PluginTexts._UI_PropertySheet_Group_Location));
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPeripheryModuleCurrentConsumptionPropertyDescriptor(object);
			addPeripheryLoadCurrentConsumptionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Periphery Module Current Consumption feature.
	 */
	protected void addPeripheryModuleCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PDModule_peripheryModuleCurrentConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PDModule_peripheryModuleCurrentConsumption_feature", "_UI_PDModule_type"),
				HwconfigPackage.Literals.PD_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION,
				false,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		itemPropertyDescriptors.clear();

		PDModule pdModule = (PDModule) object;
		// product class 312196 has no current consumption properties
		if (!pdModule.getProductClass().equals("312196")) {
			addPeripheryModuleCurrentConsumptionPropertyDescriptor(object);
			addPeripheryLoadCurrentConsumptionPropertyDescriptor(object);
			addModuleCurrentConsumptionPropertyDescriptor(object);
		}
		addDeviceNamePropertyDescriptor(object);
		addEquipmentIDPropertyDescriptor(object);
		addLocationDescriptionPropertyDescriptor(object);
		addCommentPropertyDescriptor(object);
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Periphery Load Current Consumption feature.
	 */
	protected void addPeripheryLoadCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PDModule_peripheryLoadCurrentConsumption_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PDModule_peripheryLoadCurrentConsumption_feature", "_UI_PDModule_type"),
								HwconfigPackage.Literals.PD_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION,
								true,
								false,
								false,
								ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This returns the bundled "other" image.
	 */
	@Override
	public Object getImage(Object object) {
		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, "other");
	}

	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PDModule"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((PDModule) object).getMetaData().getModuleName();
		return label == null || label.length() == 0 ?
				getString("_UI_PDModule_type") :
				label;
	}

	public String getTextGen(Object object) {
		String label = ((PDModule) object).getName();
		return label == null || label.length() == 0 ?
				getString("_UI_PDModule_type") :
				getString("_UI_PDModule_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PDModule.class)) {
		// features refreshed by this provider itself
		case 21:
		case 22:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			notifyModel(notification);
			return;
		default:
			super.notifyChanged(notification);
			return;
		}
	}

	private void notifyModel(Notification notification) {
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

	/**
	 * This returns a label text that describes the feature that can be added to the
	 * <code>owner</code>'s <code>containerFeature</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childObject = child;
		Object childFeature = feature;

		boolean qualify =
				childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
				childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
				childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
				childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * PD modules show no children.
	 */
	@Override
	public Collection getChildren(Object object) {
		return Collections.EMPTY_LIST;
	}

}
