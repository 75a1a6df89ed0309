package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.CertifyProperty} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class CertifyPropertyItemProvider
	extends PBaseObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CertifyPropertyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCertifiedByPropertyDescriptor(object);
			addCompanyNamePropertyDescriptor(object);
			addDateCertifiedPropertyDescriptor(object);
			addCertifyAuthorityPropertyDescriptor(object);
			addCertificateNumberPropertyDescriptor(object);
			addJustificationPropertyDescriptor(object);
			addDateOfCertificationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Certified By feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCertifiedByPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_certifiedBy_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_certifiedBy_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__CERTIFIED_BY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Company Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCompanyNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_companyName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_companyName_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__COMPANY_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Date Certified feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDateCertifiedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_dateCertified_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_dateCertified_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__DATE_CERTIFIED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Certify Authority feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCertifyAuthorityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_certifyAuthority_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_certifyAuthority_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__CERTIFY_AUTHORITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Certificate Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCertificateNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_certificateNumber_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_certificateNumber_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__CERTIFICATE_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Justification feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addJustificationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_justification_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_justification_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__JUSTIFICATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Date Of Certification feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDateOfCertificationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CertifyProperty_dateOfCertification_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CertifyProperty_dateOfCertification_feature", "_UI_CertifyProperty_type"),
				 ProgPackage.Literals.CERTIFY_PROPERTY__DATE_OF_CERTIFICATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns CertifyProperty.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/CertifyProperty"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((CertifyProperty)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_CertifyProperty_type") :
			getString("_UI_CertifyProperty_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(CertifyProperty.class)) {
			// feature ids of the certification attributes
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				super.notifyChanged(notification);
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createProgram()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createTypeDefinitions()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createGlobalVariables()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createIEC1131Container()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createPOUContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createPOUContainerFolder()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createCertifyProperty()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createLibraryInfo()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createTypeContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
	
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit()));
 
		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBitContainer()));
		
		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHALResourcePointer()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ProgEditPlugin.INSTANCE;
	}

}
