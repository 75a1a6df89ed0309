package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class AspectBlockTypeItemProvider	extends IMBlockItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AspectBlockTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addAspectBlocksPropertyDescriptor(object);
			addParameterValuePropertyDescriptor(object);
			addDomainObjectPropertyDescriptor(object);
			addErrorFreePropertyDescriptor(object);
			addExecToExecDiagnosticExistsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Aspect Blocks feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addAspectBlocksPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AspectBlockType_aspectBlocks_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AspectBlockType_aspectBlocks_feature", "_UI_AspectBlockType_type"),
				 PmultiPackage.Literals.ASPECT_BLOCK_TYPE__ASPECT_BLOCKS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addParameterValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AspectBlockType_parameterValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AspectBlockType_parameterValue_feature", "_UI_AspectBlockType_type"),
				 PmultiPackage.Literals.ASPECT_BLOCK_TYPE__PARAMETER_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Domain Object feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDomainObjectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AspectBlockType_domainObject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AspectBlockType_domainObject_feature", "_UI_AspectBlockType_type"),
				 PmultiPackage.Literals.ASPECT_BLOCK_TYPE__DOMAIN_OBJECT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Error Free feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addErrorFreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AspectBlockType_errorFree_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AspectBlockType_errorFree_feature", "_UI_AspectBlockType_type"),
				 PmultiPackage.Literals.ASPECT_BLOCK_TYPE__ERROR_FREE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Exec To Exec Diagnostic Exists feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addExecToExecDiagnosticExistsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AspectBlockType_execToExecDiagnosticExists_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AspectBlockType_execToExecDiagnosticExists_feature", "_UI_AspectBlockType_type"),
				 PmultiPackage.Literals.ASPECT_BLOCK_TYPE__EXEC_TO_EXEC_DIAGNOSTIC_EXISTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the editor icon matching the POU language and safety type of the domain object,
	 * or a generic icon if no language is known.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		POULanguage language = null;
		AspectBlockType abt = (AspectBlockType) object;
		Object domainObj = abt.getDomainObject();
		String imagePath = "";
		if (domainObj instanceof Program) {
			Program p = (Program) domainObj;
			language = p.getLanguage();
		}
		
		if (language == null) {
			imagePath = "full/from1131/generic_editor";
			return overlayImage(object, getResourceLocator().getImage(imagePath));
		}
		
		// set the correct icon for this AspectBlockType based on language and safety integrity
		Safetytype safetytype = abt.getSafetytype();
		if (safetytype == Safetytype.SAFE) {
			imagePath = "full/from1131/pou_language_editor_safe";
		} else if (safetytype == Safetytype.SAFEANDSTANDARD) {
			imagePath = "full/from1131/pou_language_editor_mixed";
		} else {
			imagePath = "full/from1131/pou_language_editor_standard";
		}
		imagePath = imagePath.replaceAll("pou_language", language.getName().toLowerCase());
		
		return overlayImage(object, getResourceLocator().getImage(imagePath));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((AspectBlockType)object).getName();
		String pouName = "";

		if (((AspectBlockType)object).getDomainObject() != null) {
			pouName = ((AspectBlockType)object).getDomainObject().getName();
		}

		label = label +  " [" + pouName + "]";
		
		return label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(AspectBlockType.class)) {
			case 21:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 22:
			case 24:
			case 25:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES,
				 PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES,
				 PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES,
				 PmultiFactory.eINSTANCE.createTypeInputInterface()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES,
				 PmultiFactory.eINSTANCE.createTypeOutputInterface()));
	}
	
	// Child labels of features that share child types also name the feature and the owner type.
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == PmultiPackage.Literals.IM_BLOCK__BLOCK_INTERFACE ||
			childFeature == PmultiPackage.Literals.ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
