/*
 * Supplies the EMF editing view of a PowerModule: its property-sheet entries, tree label, icon,
 * children and viewer notifications. getPropertyDescriptors fills the inherited
 * itemPropertyDescriptors cache once through getPropertyDescriptorsRefreshable. It then regroups
 * that cached list into comment, general metadata, power and location categories, using the filter
 * helpers in HwconfigPropertyDescriptorUtils. The add…PropertyDescriptor methods append read-only
 * entries to that same cache, so they may run only after the superclass has created it.
 * notifyChanged turns changes to a fixed range of feature IDs into label-only viewer refreshes and
 * passes every other change on to ModuleItemProvider.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PowerModule;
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

public class PowerModuleItemProvider extends ModuleItemProvider implements	IEditingDomainItemProvider, IStructuredItemContentProvider,	ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public PowerModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}


	

	/**
	 * Builds a new grouped list on every call, in the order comment group, general metadata
	 * entries, power group, location group. Only the source descriptors are cached, not this
	 * grouped result. The argument is cast to Module, so any other object type fails with
	 * ClassCastException.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> tempList = new ArrayList<IItemPropertyDescriptor>();
		Module module =  (Module)object;
		
		// Fills itemPropertyDescriptors on first use, and the three filters below pick their
		// entries out of this shared list.
		List<IItemPropertyDescriptor> propertyDescriptorList = getPropertyDescriptorsRefreshable(module);
		
		List<IItemPropertyDescriptor> it;
		
		it = HwconfigPropertyDescriptorUtils.filterModuleCommentsDescriptors(propertyDescriptorList, module);
		tempList.addAll(createCategoryBasedPropertyDescriptors(it, module, PluginTexts._UI_PropertySheet_Group_Comment));
		// The general metadata descriptors come straight from the module rather than from the
		// filtered cache, and they sit between the comment and power groups.
		tempList.addAll(getMetaDataGeneralPropertyDescriptors(module));
		
		
		it = HwconfigPropertyDescriptorUtils.filterPowerModulePowerDescriptors(propertyDescriptorList, module);
		tempList.addAll(createCategoryBasedPropertyDescriptors(it, module, PluginTexts._UI_PropertySheet_Group_Power));
		
		it = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(propertyDescriptorList, module);
		tempList.addAll(createCategoryBasedPropertyDescriptors(it, module, PluginTexts._UI_PropertySheet_Group_Location));
		
		return tempList;		
	}
	
	/**
	 * Fills the same itemPropertyDescriptors cache as getPropertyDescriptorsRefreshable, but with
	 * seven power entries that include supply type and supply consumption. Neither method adds
	 * anything once the list exists, so whichever of the two first runs on an empty cache decides
	 * its contents.
	 */
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSupplyTypePropertyDescriptor(object);
			addPeripheryCurrentProductionPropertyDescriptor(object);
			addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(object);
			addModuleCurrentProductionPropertyDescriptor(object);
			addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(object);
			addPeripherySupplyConsumptionPropertyDescriptor(object);
			addModuleSupplyConsumptionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	
	/**
	 * Adds only the four current production and consumption descriptors after the inherited ones,
	 * with the module entries before the periphery entries. The list is built once and reused on
	 * every later call.
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addModuleCurrentProductionPropertyDescriptor(object);
			addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(object);
			addPeripheryCurrentProductionPropertyDescriptor(object);
			addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Supply Type feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	protected void addSupplyTypePropertyDescriptor(Object object) {
		// The three false flags make the entry non-settable, single-line and unsorted, and the two
		// trailing nulls give it no category and no filter flags. The description text is
		// formatted from the feature key and the type name key.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_supplyType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_supplyType_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__SUPPLY_TYPE, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Builds the same descriptor as addSupplyTypePropertyDescriptor and appends it to the same
	 * shared cache.
	 */
	protected void addSupplyTypePropertyDescriptorGen(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_supplyType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_supplyType_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__SUPPLY_TYPE, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Periphery Current Production feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addPeripheryCurrentProductionPropertyDescriptor(Object object) {
		// Uses the integral value image, as the other current production and consumption entries
		// do, while the two supply consumption entries use the real value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripheryCurrentProduction_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripheryCurrentProduction_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION, false, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Module Current Production feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addModuleCurrentProductionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleCurrentProduction_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleCurrentProduction_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION, false, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Periphery Current Consumption Integer
	 * Total feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL, false, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Module Current Consumption Integer Total
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL, false, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Periphery Supply Consumption feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addPeripherySupplyConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripherySupplyConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripherySupplyConsumption_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION, false, false,
				false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Module Supply Consumption feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addModuleSupplyConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleSupplyConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleSupplyConsumption_feature",
						"_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION, false, false,
				false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	
	@Override
	public Object getImage(Object object) {
		// Every power module gets the same bundled 16x16 image named failsafe, whatever the
		// object, and no overlay is applied.
		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, "failsafe");
	}

	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PowerModule"));
	}
	
	@Override
	public String getText(Object object) {
		// Builds "<slot> : <name>" and falls back to the type text when the metadata module name
		// is null or empty. For slot 3 with an empty name, the result is "3 : " followed by the
		// _UI_PowerModule_type text. getMetaData() must be non-null here.
		String label = ((PowerModule) object).getMetaData().getModuleName();
		String slotNo = Integer.toString(((PowerModule) object).getSlotNumber());
		slotNo += " : ";
		return label == null || label.length() == 0 ? slotNo + getString("_UI_PowerModule_type") : slotNo + label;
	}

	public String getTextGen(Object object) {
		// Uses the object's own name instead of its metadata, puts the type text before it and
		// adds no slot number.
		String label = ((PowerModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_PowerModule_type")
				: getString("_UI_PowerModule_type") + " " + label;
	}
	

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch, so it applies to every notification, including those that return
		// early.
		updateChildren(notification);

		// Feature IDs are resolved relative to PowerModule. IDs 21 through 27 produce a refresh
		// with content refresh false and label update true, then return early, so
		// ModuleItemProvider never handles them.
		switch (notification.getFeatureID(PowerModule.class)) {
			// changes of these features only update the label
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				notifyModel(notification);
				return;
		}
		super.notifyChanged(notification);
	}
	
	private void notifyModel(Notification notification){

	}

	
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// Adds no child options of its own, so the offered children are exactly those that
		// ModuleItemProvider collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
	
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// For the inherited children feature and the meta data, base module and communications
		// features, the menu text names the child type, the feature and the owner type, which
		// keeps entries for different features apart. Identity comparison works because these
		// feature literals are static constants.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
			childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
			childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// getString and createItemPropertyDescriptor resolve their keys through this locator.
		return HwconfigEditPlugin.INSTANCE;
	}

	@Override
	public Collection getChildren(Object object) {
		// Only objects that are BSWPowerModule instances expose children. Every other power module
		// shows none in the tree, and it gets the immutable Collections.EMPTY_LIST.
		if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(object)) {
			return super.getChildren(object);
		} else {
			return Collections.EMPTY_LIST;
		}
	}

}
