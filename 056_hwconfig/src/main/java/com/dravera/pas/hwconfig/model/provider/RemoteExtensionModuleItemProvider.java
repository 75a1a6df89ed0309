package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.ArrayList;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.RemoteExtensionModule} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class RemoteExtensionModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteExtensionModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> itemPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();

		Module remoteExtensionModule = (Module) object;

		// get refreshable descriptors.
		List propertyDescriptorsLcd = getPropertyDescriptorsRefreshable(remoteExtensionModule);

		// Group: Misc
		List<IItemPropertyDescriptor> propertyDescriptorsMisc = (List<IItemPropertyDescriptor>) propertyDescriptorsLcd;
		propertyDescriptorsMisc = HwconfigPropertyDescriptorUtils
				.filterModuleCommentDescriptor(propertyDescriptorsMisc, remoteExtensionModule);
		itemPropertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(propertyDescriptorsMisc,
				remoteExtensionModule, PluginTexts._UI_PropertySheet_Group_Misc));

		// Group: General
		itemPropertyDescriptors.addAll(getMetaDataGeneralPropertyDescriptors(remoteExtensionModule));

		// Group: Location
		List<IItemPropertyDescriptor> propertyDescriptorsLoc = (List<IItemPropertyDescriptor>) propertyDescriptorsLcd;
		propertyDescriptorsLoc = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(propertyDescriptorsLoc,
				remoteExtensionModule);
		itemPropertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(propertyDescriptorsLoc,
				remoteExtensionModule, PluginTexts._UI_PropertySheet_Group_Location));

		return itemPropertyDescriptors;
	}

	/**
	 * This get refreshable descriptors.
	 * 
	 * @param object the object
	 * @return the property descriptors refreshable
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		itemPropertyDescriptors.clear();
		addDeviceNamePropertyDescriptor(object);
		addEquipmentIDPropertyDescriptor(object);
		addLocationDescriptionPropertyDescriptor(object);
		addCommentPropertyDescriptor(object);
		return itemPropertyDescriptors;
	}

	/**
	 * This get general descriptors.
	 * 
	 * @param object the object
	 * @return the property descriptors gen
	 */
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addRootModulePropertyDescriptor(object);
			addMaxWidthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Root Module feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void addRootModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RemoteExtensionModule_rootModule_feature"), getString(
								"_UI_PropertyDescriptor_description", "_UI_RemoteExtensionModule_rootModule_feature",
								"_UI_RemoteExtensionModule_type"), HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__ROOT_MODULE,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Max Width feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RemoteExtensionModule_maxWidth_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_RemoteExtensionModule_maxWidth_feature", "_UI_RemoteExtensionModule_type"),
				HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__MAX_WIDTH, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__DIMENSION);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the bundled failsafe icon. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		String imageStr = null;

		imageStr = "failsafe";

		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, imageStr);
	}

	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RemoteExtensionModule"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((RemoteExtensionModule) object).getMetaData().getModuleName();
		return label;
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTextGen(Object object) {
		String label = ((RemoteExtensionModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RemoteExtensionModule_type")
				: getString("_UI_RemoteExtensionModule_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a
	 * viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(RemoteExtensionModule.class)) {
		case 22:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			notifyModel(notification);
			return;
		case 23:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			notifyModel(notification);
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Hook for notifying the hwconfig model; currently does nothing.
	 * 
	 * @param notification the notification
	 */
	private void notifyModel(Notification notification) {
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under
	 * this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__DIMENSION,
				HwconfigFactory.eINSTANCE.createDimension()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
	
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
				childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
				childFeature == HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__DIMENSION ||
				childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
				childFeature ==	HwconfigPackage.Literals.MODULE__BASE_MODULE ||		
				childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
				new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
