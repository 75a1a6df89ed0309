package com.dravera.pas.device.model.device.provider;

import com.dravera.pas.device.model.custom.descriptor.DeviceItemPropertyDescriptor;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.device.model.device.SntpConfiguration} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 *
 * @generated
 */
public class SntpConfigurationItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
      IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
   /**
    * This constructs an instance from a factory. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   public SntpConfigurationItemProvider(final AdapterFactory adapterFactory) {
      super(adapterFactory);
   }

   /**
    * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object object) {
      if (this.itemPropertyDescriptors == null) {
         super.getPropertyDescriptors(object);

         this.addSntpClientEnabledPropertyDescriptor(object);
         this.addSntpClientIpv4AddressPropertyDescriptor(object);
         this.addSntpClientPortPropertyDescriptor(object);
         this.addSntpServerEnabledPropertyDescriptor(object);
      }
      return this.itemPropertyDescriptors;
   }

   /**
    * This adds a property descriptor for the Sntp Client Enabled feature. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated NOT
    */
   protected void addSntpClientEnabledPropertyDescriptor(final Object object) {
      this.itemPropertyDescriptors.add(this.createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), this.getResourceLocator(),
            this.getString("_UI_SntpConfiguration_sntpClientEnabled_feature"), this.getString( //$NON-NLS-1$
                  "_UI_PropertyDescriptor_description", "_UI_SntpConfiguration_sntpClientEnabled_feature", "_UI_SntpConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED, false, false, false,
            ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
   }

   /**
    * This adds a property descriptor for the Sntp Client Ipv4 Address feature. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    *
    * @generated NOT
    */
   protected void addSntpClientIpv4AddressPropertyDescriptor(final Object object) {
      this.itemPropertyDescriptors.add(this.createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), this.getResourceLocator(),
            this.getString("_UI_SntpConfiguration_sntpClientIpv4Address_feature"), this.getString( //$NON-NLS-1$
                  "_UI_PropertyDescriptor_description", "_UI_SntpConfiguration_sntpClientIpv4Address_feature", "_UI_SntpConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS, false, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
   }

   /**
    * This adds a property descriptor for the Sntp Client Port feature. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated NOT
    */
   protected void addSntpClientPortPropertyDescriptor(final Object object) {
      this.itemPropertyDescriptors.add(this.createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), this.getResourceLocator(),
            this.getString("_UI_SntpConfiguration_sntpClientPort_feature"), this.getString( //$NON-NLS-1$
                  "_UI_PropertyDescriptor_description", "_UI_SntpConfiguration_sntpClientPort_feature", "_UI_SntpConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_PORT, false, false, false,
            ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
   }

   /**
    * This adds a property descriptor for the Sntp Server Enabled feature. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    *
    * @generated NOT
    */
   protected void addSntpServerEnabledPropertyDescriptor(final Object object) {
      this.itemPropertyDescriptors.add(this.createItemPropertyDescriptor(
            ((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), this.getResourceLocator(),
            this.getString("_UI_SntpConfiguration_sntpServerEnabled_feature"), this.getString( //$NON-NLS-1$
                  "_UI_PropertyDescriptor_description", "_UI_SntpConfiguration_sntpServerEnabled_feature", "_UI_SntpConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED, false, false, false,
            ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
   }

   /**
    * This returns the image for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated NOT
    */
   @Override
   public Object getImage(final Object object) {
      return this.overlayImage(object, this.getResourceLocator().getImage("full/obj16/SntpConfiguration")); //$NON-NLS-1$
   }

   /**
    * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated NOT
    */
   @Override
   public String getText(final Object object) {
      final SntpConfiguration sntpConfiguration = (SntpConfiguration) object;

      return this.getString("_UI_SntpConfiguration_type") + " " + sntpConfiguration.getSntpClientEnabled(); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating
    * a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc
    * -->
    *
    * @generated
    */
   @Override
   public void notifyChanged(final Notification notification) {
      this.updateChildren(notification);

      switch (notification.getFeatureID(SntpConfiguration.class)) {
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
         case DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
            this.fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
      }
      super.notifyChanged(notification);
   }

   /**
    * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under
    * this object. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   protected void collectNewChildDescriptors(final Collection<Object> newChildDescriptors, final Object object) {
      super.collectNewChildDescriptors(newChildDescriptors, object);
   }

   /**
    * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public ResourceLocator getResourceLocator() {
      return ContainerEditPlugin.INSTANCE;
   }

   @Override
   protected ItemPropertyDescriptor createItemPropertyDescriptor(final AdapterFactory adapterFactory,
         final ResourceLocator resourceLocator, final String displayName, final String description,
         final EStructuralFeature feature, final boolean isSettable, final boolean multiLine, final boolean sortChoices,
         final Object staticImage, final String category, final String[] filterFlags) {
      return new DeviceItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature, isSettable,
            multiLine, sortChoices, staticImage, category, filterFlags);
   }
}
