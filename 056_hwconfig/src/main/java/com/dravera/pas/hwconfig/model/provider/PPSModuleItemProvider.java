package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PPSModule;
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
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class PPSModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public PPSModuleItemProvider(AdapterFactory adapterFactory) {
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
		List psd = getPropertyDescriptorsRefreshable(module);
		// comments
		List<IItemPropertyDescriptor> comment = HwconfigPropertyDescriptorUtils.filterModuleCommentsDescriptors(psd, module);
		result.addAll(createCategoryBasedPropertyDescriptors(comment, module, PluginTexts._UI_PropertySheet_Group_Comment));
		// metadata
		result.addAll(getMetaDataGeneralPropertyDescriptors(module));
		// location
		List<IItemPropertyDescriptor> loc = HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(psd, module);
		result.addAll(createCategoryBasedPropertyDescriptors(loc, module, PluginTexts._UI_PropertySheet_Group_Location));
		return result;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			itemPropertyDescriptors.clear();
			addDeviceNamePropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the bundled "other" image.
	 */
	@Override
	public Object getImage(Object object) {
		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, "other");
	}

	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PPSModule"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((PPSModule) object).getMetaData().getModuleName();
		return label == null || label.length() == 0 ?
				getString("_UI_PPSModule_type") :
				label;
	}
	
	public String getTextGen(Object object) {
		String label = ((PPSModule) object).getName();
		return label == null || label.length() == 0 ?
				getString("_UI_PPSModule_type") :
				getString("_UI_PPSModule_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children before passing them on to the super class.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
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
	 * PPS modules show no children.
	 */
	@Override
	public Collection getChildren(Object object) {
		return Collections.EMPTY_LIST;
	}

}
