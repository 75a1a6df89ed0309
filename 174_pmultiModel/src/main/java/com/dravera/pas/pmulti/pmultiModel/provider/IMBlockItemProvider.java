package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.pmulti.pmultiModel.IMBlock} object.
 * <!-- begin-user-doc --> <!--
 * end-user-doc -->
 * @generated
 */
public class IMBlockItemProvider extends PVersionObjectItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IMBlockItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_interfaceName_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_interfaceName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_aspectID_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_safetytype_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_safetytype_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_displayName_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_instanceTree_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_instanceTree_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_inLibrary_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((IMBlock) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_IMBlock_type") : getString("_UI_IMBlock_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(IMBlock.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createPasMultiProgram()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createAspectBlock()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE
								.createComponentBlockTypesContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createComponentBlockType()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createCompoundBlock()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createProgramsContainer()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createPageDefinitionType()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createPageDefinition()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createPage()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createGridPosition()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createInputContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createOutputContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createFunctionBlock()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createSensorBlock()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createInputMulti()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createOutputMulti()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createIMBlockInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PmultiFactory.eINSTANCE.createConnection()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.emf.edit.provider.IEditingDomainItemProvider#getCreateChildText
	 * (java.lang.Object, java.lang.Object, java.lang.Object,
	 * java.util.Collection)
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN;

		if (qualify) {
			return getString(
					"_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject),
							getFeatureText(childFeature),
							getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
