package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigCommunicationDescriptorSwitch;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.hwconfig.model.Communication} object. <!-- begin-user-doc
 * --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class CommunicationItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

    /**
     * This constructs an instance from a factory and a notifier. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public CommunicationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public List getPropertyDescriptorsGen(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addClampPropertyDescriptor(object);
            addDefinedNamePASApplicationPropertyDescriptor(object);
            addEquipmentIDPropertyDescriptor(object);
            addLocationDescriptionPropertyDescriptor(object);
            addCommentPropertyDescriptor(object);
            addDeviceNamePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public List getPropertyDescriptors(Object object) {
        Assert.isTrue(HwconfigPackage.eINSTANCE.getCommunication().isInstance(object));
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
        }

        itemPropertyDescriptors.clear();

        addEquipmentIDPropertyDescriptor(object);
        addDeviceNamePropertyDescriptor(object);
        addLocationDescriptionPropertyDescriptor(object);
        addCommentPropertyDescriptor(object);

        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Clamp feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addClampPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_Communication_clamp_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_Communication_clamp_feature", "_UI_Communication_type"), HwconfigPackage.Literals.COMMUNICATION__CLAMP, true,
                false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Defined Name PAS Application
     * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addDefinedNamePASApplicationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_Communication_definedNamePASApplication_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_Communication_definedNamePASApplication_feature",
                        "_UI_Communication_type"), HwconfigPackage.Literals.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION, true, false,
                false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Equipment ID feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addEquipmentIDPropertyDescriptor(Object object) {

        Communication comms = (Communication) object;
        Module module = HwconfigModelUtils.getModule(comms);
        HwconfigCommunicationDescriptorSwitch descSwitch = new HwconfigCommunicationDescriptorSwitch(comms);
        String description = (String) descSwitch.doSwitch(module);

        String key = "_UI_Communication_EquipmentID_feature" + description;//$NON-NLS-1$

        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString(key), getString("_UI_PropertyDescriptor_description", key, "_UI_Communication_type"),
                HwconfigPackage.Literals.COMMUNICATION__EQUIPMENT_ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null, null));
    }

    /**
     * This adds a property descriptor for the Location Description feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addLocationDescriptionPropertyDescriptor(Object object) {

        Communication comms = (Communication) object;
        Module module = HwconfigModelUtils.getModule(comms);
        HwconfigCommunicationDescriptorSwitch descSwitch = new HwconfigCommunicationDescriptorSwitch(comms);
        String description = (String) descSwitch.doSwitch(module);

        String key = "_UI_Communication_LocationDescription_feature" + description; //$NON-NLS-1$

        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString(key), getString("_UI_PropertyDescriptor_description", key, "_UI_Communication_type"),
                HwconfigPackage.Literals.COMMUNICATION__LOCATION_DESCRIPTION, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Comment feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addCommentPropertyDescriptor(Object object) {

        Communication comms = (Communication) object;
        Module module = HwconfigModelUtils.getModule(comms);
        HwconfigCommunicationDescriptorSwitch descSwitch = new HwconfigCommunicationDescriptorSwitch(comms);
        String description = (String) descSwitch.doSwitch(module);

        String key = "_UI_Communication_comment_feature" + description; //$NON-NLS-1$

        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString(key), getString("_UI_PropertyDescriptor_description", key, "_UI_Communication_type"),
                HwconfigPackage.Literals.COMMUNICATION__COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
                null));
    }

    /**
     * This adds a property descriptor for the Device Name feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addDeviceNamePropertyDescriptor(Object object) {

        Communication comms = (Communication) object;
        Module module = HwconfigModelUtils.getModule(comms);
        HwconfigCommunicationDescriptorSwitch descSwitch = new HwconfigCommunicationDescriptorSwitch(comms);
        String description = (String) descSwitch.doSwitch(module);

        String key = "_UI_Communication_deviceName_feature" + description; //$NON-NLS-1$

        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString(key), getString("_UI_PropertyDescriptor_description", key, "_UI_Communication_type"),
                HwconfigPackage.Literals.COMMUNICATION__DEVICE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null, null));
    }

    /**
     * This returns Communication.gif. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("full/obj16/Communication"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object) {
        if (object == null) {
            return null;
        }
        if (object != null && HwconfigPackage.eINSTANCE.getCommunication().isInstance(object)) {
            Communication comms = (Communication) object;
            String label = comms.getDefinedNamePASApplication();
            return label == null || label.length() == 0 ? getString("_UI_Communication_type") : label;
        } else {
            return getTextGen(object);
        }
    }

    public String getTextGen(Object object) {
        String label = ((Communication) object).getName();
        return label == null || label.length() == 0 ? getString("_UI_Communication_type") : getString("_UI_Communication_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to
     * update any cached children and by creating a viewer notification, which
     * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // feature IDs of the Communication's own attributes
        switch (notification.getFeatureID(Communication.class)) {
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            notifyModel(notification);
            return;
        }
        super.notifyChanged(notification);
    }

    /**
     * Hook for notifying the model of a change; currently does nothing.
     * 
     * @param notification the model notification
     */
    private void notifyModel(Notification notification) {

    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return HwconfigEditPlugin.INSTANCE;
    }

    @Override
    protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
            String displayName, String description, EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices,
            Object staticImage, String category, String[] filterFlags) {
        return new HwconfigItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature, isSettable,
                multiLine, sortChoices, staticImage, category, filterFlags);
    }
}
