package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.Collections;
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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.BaseWirelessModule} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class BaseWirelessModuleItemProvider extends ModuleItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public BaseWirelessModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The cached list holds only what the superclass adds. This method itself adds no
		// descriptor.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the property descriptors for the adapted class, including the Link feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		// The descriptors are cached on first use like in getPropertyDescriptors. The Link
		// descriptor is added after the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLinkPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	
	/**
	 * This adds a property descriptor for the Link feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addLinkPropertyDescriptor(Object object) {
		// Unlike the BaseModule descriptors, sortChoices is true here and no value icon is given.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseWirelessModule_link_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseWirelessModule_link_feature", "_UI_BaseWirelessModule_type"),
				 HwconfigPackage.Literals.BASE_WIRELESS_MODULE__LINK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	 /**
	 * This returns the BaseWirelessModule image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/BaseWirelessModule"));
	}

	/**
	 * This returns the label text for the adapted class, prefixed with the slot number.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The module must have metadata, or this call fails before any label is built.
		String label = ((BaseWirelessModule)object).getMetaData().getModuleName();
			String slotNo = Integer.toString(((BaseWirelessModule)object).getSlotNumber());
			// With slot 3 and module name "X" the label is "3 : X". With an empty name it is "3 :
			// " followed by the type name.
			slotNo = slotNo + " : ";
		return label == null || label.length() == 0 ?
			slotNo +getString("_UI_BaseWirelessModule_type") :
			slotNo + label;
	}
	

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getTextGen(Object object) {
		String label = ((BaseWirelessModule)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_BaseWirelessModule_type") :
			getString("_UI_BaseWirelessModule_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and passing the notification on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first, then the superclass handles the notification.
		updateChildren(notification);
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
		// This adds nothing beyond what the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// For these four features the menu text names the child type, the feature and the owner
		// type, so the feature is shown in the label.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
			childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
			childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any other feature gets the superclass's text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

	/**
	 * This returns an empty list
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	
	@Override
	public Collection getChildren(Object object) {
		// The tree always shows this module without children, whatever its model holds. The
		// returned list cannot be modified, so callers must not add to it.
		return Collections.EMPTY_LIST;
	}

}
