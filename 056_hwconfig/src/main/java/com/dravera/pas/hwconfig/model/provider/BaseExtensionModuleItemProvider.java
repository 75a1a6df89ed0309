package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.BaseExtensionModule} object.
 */
public class BaseExtensionModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BaseExtensionModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> descriptors = new ArrayList<IItemPropertyDescriptor>();
		Module module = (Module) object;
		// begin custom code

		/**************************************************************************
		 * Misc and Comments
		 **************************************************************************/
		List refreshedXRDescriptors = getPropertyDescriptorsRefreshable(object);
		List<IItemPropertyDescriptor> moduleDescriptors = HwconfigPropertyDescriptorUtils
		 .filterModuleCommentDescriptor(refreshedXRDescriptors, module);
		descriptors.addAll(createCategoryBasedPropertyDescriptors(moduleDescriptors,	module,	PluginTexts._UI_PropertySheet_Group_Misc));

		
		/**************************************************************************
		 * MetaData General
		 **************************************************************************/
		descriptors.addAll(getMetaDataGeneralPropertyDescriptors(module));
		
		
		/**************************************************************************
		 * Location
		 **************************************************************************/
		List<IItemPropertyDescriptor> locationProperties = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(refreshedXRDescriptors, module);
		descriptors.addAll(createCategoryBasedPropertyDescriptors(locationProperties, module,
				PluginTexts._UI_PropertySheet_Group_Location));	

		return descriptors;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}

		// clear all property descriptors
		itemPropertyDescriptors.clear();
		addDeviceNamePropertyDescriptor(object);			
		addEquipmentIDPropertyDescriptor(object);		
		addLocationDescriptionPropertyDescriptor(object);		
		addCommentPropertyDescriptor(object);		

		return itemPropertyDescriptors;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * This is a generated default implementation that returns 
	 * the default listing of property descriptors, which may
	 * still need to be modified. 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List getPropertyDescriptorsGen(Object object) {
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
	 * @generated
	 */
	protected void addLinkPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BaseExtensionModule_link_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BaseExtensionModule_link_feature", "_UI_BaseExtensionModule_type"),
				 HwconfigPackage.Literals.BASE_EXTENSION_MODULE__LINK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the bundled failsafe image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		// begin custom code
		String imageStr = null;
		imageStr = "failsafe"; //$NON-NLS-1$

		// end custom code

		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, imageStr);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((BaseExtensionModule) object).getMetaData().getModuleName();	

		return label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and passing them on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param notification
	 * @generated NOT
	 */
	private void notifyModel(Notification notification) {
		// do nothing;
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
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

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
				childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
						childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
						childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
						childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;
      

		if (qualify) {
			return getString("_UI_CreateChild_text2", //$NON-NLS-1$
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the children of a BaseExtensionModule element so that there are no children displayed in the Navigator view
	 * @param object the target BaseExtensionModule
	 * @return an empty list always
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter
	 */	
	@Override
	public Collection getChildren(Object object) {
		return Collections.EMPTY_LIST;
	}

}
