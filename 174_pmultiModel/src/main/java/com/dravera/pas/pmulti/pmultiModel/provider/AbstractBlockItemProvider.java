package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class AbstractBlockItemProvider extends IMBlockItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public AbstractBlockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Image feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_image_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_image_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__IMAGE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Implementation feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addImplementationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_implementation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_implementation_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__IMPLEMENTATION, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Equip Id feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEquipIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_equipId_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_equipId_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__EQUIP_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Location Description feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_locationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_locationDescription_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__LOCATION_DESCRIPTION, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Required Containers feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRequiredContainersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_requiredContainers_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_requiredContainers_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__REQUIRED_CONTAINERS, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Block Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addBlockTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_AbstractBlock_blockType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AbstractBlock_blockType_feature",
						"_UI_AbstractBlock_type"),
				PmultiPackage.Literals.ABSTRACT_BLOCK__BLOCK_TYPE, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeaturesGen(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS);
			childrenFeatures.add(PmultiPackage.Literals.ABSTRACT_BLOCK__INPUT_INTERFACES);
			childrenFeatures.add(PmultiPackage.Literals.ABSTRACT_BLOCK__OUTPUT_INTERFACES);
			childrenFeatures.add(PmultiPackage.Literals.ABSTRACT_BLOCK__PARAMETERS);
		}
		return childrenFeatures;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc -->Overridden to
	 * hide the "Parameters" feature. <!--
	 * end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			childrenFeatures = new ArrayList<>();
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS);
			childrenFeatures.add(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS);
			childrenFeatures.add(PmultiPackage.Literals.ABSTRACT_BLOCK__INPUT_INTERFACES);
			childrenFeatures.add(PmultiPackage.Literals.ABSTRACT_BLOCK__OUTPUT_INTERFACES);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = (String) ((AbstractBlock) object).getParameters().get("name"); //$NON-NLS-1$
		return label == null || label.length() == 0
				? getString("_UI_AbstractBlock_type") : getString("_UI_AbstractBlock_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(AbstractBlock.class)) {
		case 21:
		case 22:
		case 25:
		case 26:
		case 27:
		case 28:
			fireNotifyChanged(
					new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 23:
		case 24:
		case 29:
			fireNotifyChanged(
					new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.ABSTRACT_BLOCK__INPUT_INTERFACES,
				PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.ABSTRACT_BLOCK__OUTPUT_INTERFACES,
				PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.ABSTRACT_BLOCK__PARAMETERS,
				EcoreFactory.eINSTANCE.create(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY)));
	}

	/**
	 * This returns the label text for
	 * {@link org.eclipse.emf.edit.command.CreateChildCommand}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == PmultiPackage.Literals.ABSTRACT_BLOCK__INPUT_INTERFACES
				|| childFeature == PmultiPackage.Literals.ABSTRACT_BLOCK__OUTPUT_INTERFACES;

		if (qualify) {
			return getString("_UI_CreateChild_text2", //$NON-NLS-1$
					new Object[] { getTypeText(childObject), getFeatureText(childFeature),
							getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
