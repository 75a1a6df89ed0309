package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipAssembly} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 */
public class EthipAssemblyItemProvider extends PObjectItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory and a notifier. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     */
    public EthipAssemblyItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addInstanceNbrPropertyDescriptor(object);
            addEndianessPropertyDescriptor(object);
            addBytesRemainingPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Instance Nbr feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addInstanceNbrPropertyDescriptor(Object object) {
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_EthipAssembly_instanceNbr_feature"), //$NON-NLS-1$
                        getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_instanceNbr_feature", "_UI_EthipAssembly_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        EthipPackage.Literals.ETHIP_ASSEMBLY__INSTANCE_NBR,
                        true, false, false,
                        ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
                        null));
    }

    /**
     * This adds a property descriptor for the Endianess feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addEndianessPropertyDescriptor(Object object) {
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_EthipAssembly_endianess_feature"), //$NON-NLS-1$
                        getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_endianess_feature", "_UI_EthipAssembly_type"), //$NON-NLS-1$,//$NON-NLS-2$ //$NON-NLS-3$
                        EthipPackage.Literals.ETHIP_ASSEMBLY__ENDIANESS, true,
                        false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Bytes Remaining feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addBytesRemainingPropertyDescriptor(Object object) {
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_EthipAssembly_bytesRemaining_feature"), //$NON-NLS-1$
                        getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_bytesRemaining_feature", "_UI_EthipAssembly_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        EthipPackage.Literals.ETHIP_ASSEMBLY__BYTES_REMAINING,
                        false, false, false,
                        ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
                        null));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object) {
        String label = ((EthipAssembly) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_EthipAssembly_type") //$NON-NLS-1$
                : getString("_UI_EthipAssembly_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * This handles model notifications by calling
     * {@link #updateChildren} to update any cached children and by creating
     * a viewer notification, which it passes to
     * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(EthipAssembly.class)) {
        // these features only need a label update
        case 6:
        case 7:
        case 8:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        default:
            super.notifyChanged(notification);
            return;
        }
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing the children that can be created under this object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    protected void collectNewChildDescriptors(
            Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipConfiguration()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipModule()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIOPoint()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createStInputAssembly()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createStOutputAssembly()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIMVariable()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIMVariableExtension()));
        
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
        newChildDescriptors
                .add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
    }

    /**
     * Return the resource locator for this item provider's resources. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return EthipEditPlugin.INSTANCE;
    }
}
