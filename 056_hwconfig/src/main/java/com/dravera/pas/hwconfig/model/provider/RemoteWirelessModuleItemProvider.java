package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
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
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.RemoteWirelessModule} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class RemoteWirelessModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RemoteWirelessModuleItemProvider(AdapterFactory adapterFactory) {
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

		RemoteWirelessModule remoteWirelessModule = (RemoteWirelessModule) object;

		// get refreshable descriptors.
		List<IItemPropertyDescriptor> propertyDescriptors = (List<IItemPropertyDescriptor>) getPropertyDescriptorsRefreshable(remoteWirelessModule);

		// Group: Cabinet
		List<IItemPropertyDescriptor> propertyDescriptorsCab = HwconfigPropertyDescriptorUtils.filterCabinetDescriptors(
				propertyDescriptors, remoteWirelessModule);
		itemPropertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(propertyDescriptorsCab, object,
				getString("_UI_PropertySheet_Group_Cabinet")));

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
			addMaxWidthPropertyDescriptor(object);
			addCabinetCommentPropertyDescriptor(object);
		}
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
			addLinkPropertyDescriptor(object);
			addPreviousModulePropertyDescriptor(object);
			addRootModulePropertyDescriptor(object);
			addMaxWidthPropertyDescriptor(object);
			addCabinetCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Link feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void addLinkPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RemoteWirelessModule_link_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_RemoteWirelessModule_link_feature",
								"_UI_RemoteWirelessModule_type"),
						HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__LINK, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Previous Module feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void addPreviousModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RemoteWirelessModule_previousModule_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_RemoteWirelessModule_previousModule_feature",
								"_UI_RemoteWirelessModule_type"),
						HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__PREVIOUS_MODULE, true, false, true, null,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Root Module feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void addRootModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RemoteWirelessModule_rootModule_feature"), getString(
								"_UI_PropertyDescriptor_description", "_UI_RemoteWirelessModule_rootModule_feature",
								"_UI_RemoteWirelessModule_type"), HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__ROOT_MODULE,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Max Width feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected void addMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RemoteWirelessModule_maxWidth_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_RemoteWirelessModule_maxWidth_feature", "_UI_RemoteWirelessModule_type"),
				HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__MAX_WIDTH, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Cabinet Comment feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCabinetCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_RemoteWirelessModule_cabinetComment_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_RemoteWirelessModule_cabinetComment_feature", "_UI_RemoteWirelessModule_type"),
						HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__CABINET_COMMENT, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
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
			childrenFeatures.add(HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__DIMENSION);
		}
		return childrenFeatures;
	}

	/**
	 * This returns RemoteWirelessModule.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RemoteWirelessModule"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((RemoteWirelessModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RemoteWirelessModule_type")
				: getString("_UI_RemoteWirelessModule_type") + " " + label;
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

		switch (notification.getFeatureID(RemoteWirelessModule.class)) {
		case 24:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			notifyModel(notification);
			return;
		case 25:
		case 26:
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

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__DIMENSION,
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
				childFeature == HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__DIMENSION ||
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
