package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipConfiguration} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class EthipConfigurationItemProvider extends ChildSideOfReferenceItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
        IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    public EthipConfigurationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addCycletimePropertyDescriptor(object);
            addProductDefaultPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Cycletime feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    protected void addCycletimePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_EthipConfiguration_cycletime_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_EthipConfiguration_cycletime_feature", "_UI_EthipConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                EthipPackage.Literals.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Product Default feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    protected void addProductDefaultPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_EthipConfiguration_productDefault_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_EthipConfiguration_productDefault_feature", "_UI_EthipConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                EthipPackage.Literals.ETHIP_CONFIGURATION__PRODUCT_DEFAULT, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate
     * feature for an {@link org.eclipse.emf.edit.command.AddCommand},
     * {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
            childrenFeatures.add(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the diagram image, marked as not supported when the device of the configuration
     * does not support EtherNet/IP. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Object getImage(Object object) {
        if (object != null && object instanceof EthipConfiguration) {
            EthipConfiguration configuration = (EthipConfiguration) object;

            Device device = EthipModelUtils.getDevice(configuration);
            if (device != null && !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
                return overlayImage(object,
                        getResourceLocator().getImage("full/ethip-diagram-NOT-Supported")); //$NON-NLS-1$
            }
        }
        return overlayImage(object, getResourceLocator().getImage("full/ethip-diagram")); //$NON-NLS-1$

    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object) {
        return getString("EthipNavigatorName");
    }

    /**
     * This handles model notifications by calling
     * {@link #updateChildren} to update any cached children and by creating a viewer notification,
     * which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(EthipConfiguration.class)) {
            // label update only
            case 12:
            case 15:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            // content refresh
            case 13:
            case 14:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
     * can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createEthipConfiguration()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createEthipModule()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createEthipIOPoint()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createStInputAssembly()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createStOutputAssembly()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createEthipIMVariable()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        EthipFactory.eINSTANCE.createEthipIMVariableExtension()));

        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        InterfaceModelFactory.eINSTANCE.createICMInterface()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
        newChildDescriptors.add(
                createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

        newChildDescriptors
                .add(createChildParameter(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST,
                        EthipFactory.eINSTANCE.createStInputAssembly()));
        newChildDescriptors
                .add(createChildParameter(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST,
                        EthipFactory.eINSTANCE.createStOutputAssembly()));
    }

    /**
     * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return EthipEditPlugin.INSTANCE;
    }

    /**
     * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        Object childFeature = feature;
        Object childObject = child;

        boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
                || childFeature == EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST
                || childFeature == EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST;

        if (qualify) {
            return getString("_UI_CreateChild_text2", //$NON-NLS-1$
                    new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        return super.getCreateChildText(owner, feature, child, selection);
    }

}
