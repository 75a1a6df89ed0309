package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.ArrayList;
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
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.RuntimeProgram} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimeProgramItemProvider
	extends PObjectItemProvider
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
	public RuntimeProgramItemProvider(AdapterFactory adapterFactory) {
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

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addTypeRefPropertyDescriptor(object);
			addValidationMessagePropertyDescriptor(object);
			addTargetNamePropertyDescriptor(object);
			addTaskNamePropertyDescriptor(object);
			addIntervalNamePropertyDescriptor(object);
			addPriorityNamePropertyDescriptor(object);
			addConnectionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_safetytype_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_instanceTree_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_containingICMInterface_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Type Ref feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMExecution_typeRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMExecution_typeRef_feature", "_UI_IMExecution_type"),
				InterfaceModelPackage.Literals.IM_EXECUTION__TYPE_REF, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Validation Message feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addValidationMessagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IDeploymentObject_validationMessage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IDeploymentObject_validationMessage_feature", "_UI_IDeploymentObject_type"),
				DeploymentPackage.Literals.IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Target Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTargetNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITaskBasedDeployableUnit_targetName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_targetName_feature", "_UI_ITaskBasedDeployableUnit_type"),
				DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TARGET_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Task Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTaskNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITaskBasedDeployableUnit_taskName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_taskName_feature", "_UI_ITaskBasedDeployableUnit_type"),
				DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Interval Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addIntervalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITaskBasedDeployableUnit_intervalName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_intervalName_feature", "_UI_ITaskBasedDeployableUnit_type"),
				DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__INTERVAL_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Priority Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPriorityNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITaskBasedDeployableUnit_priorityName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_priorityName_feature", "_UI_ITaskBasedDeployableUnit_type"),
				DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__PRIORITY_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Connection feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addConnectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_RuntimeProgram_connection_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeProgram_connection_feature", "_UI_RuntimeProgram_type"),
				ProgPackage.Literals.RUNTIME_PROGRAM__CONNECTION, true, false, true, null, null, null));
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
			childrenFeatures.add(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF);
			childrenFeatures.add(ProgPackage.Literals.RUNTIME_PROGRAM__EXECUTION_INFO);
		}
		return childrenFeatures;
	}

	/**
	 * This returns no children for the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Collection<?> getChildren(Object object) {
		final Collection<Object> objects = new ArrayList<Object>();
		return objects;
	}

	/**
	 * This returns the relation based upon the specified relation value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		EStructuralFeature feature = super.getChildFeature(object,
				child);
		return feature;
	}

	/**
	 * This returns the image for the program type referenced by the runtime program.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getImage(Object object) {
		Program prg = null;
		if (object instanceof RuntimeProgram) {
			prg = (Program) ((RuntimeProgram) object).getTypeRef();
			String imageKey = "";
			imageKey = ModelIconsUtils.getImageKey(prg);
			if (imageKey != null && !imageKey.isEmpty()) {
				return overlayImage(prg,
						getResourceLocator().getImage(imageKey));
			} else {
				return null;
			}
		}else {
			return null;
		}
			

	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		return ((RuntimeProgram) object).getName();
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

		switch (notification.getFeatureID(RuntimeProgram.class)) {
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			case 14:
			case 16:
			case 17:
			case 18:
			case 19:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 15:
			case 20:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createProgram()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createTypeDefinitions()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createGlobalVariables()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerType()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerInstance()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createIEC1131Container()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUContainerFolder()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createRuntimeProgram()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createCertifyProperty()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerTypeExtension()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createLibraryInfo()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerSubVariable()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createTypeContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTask()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDiagTask()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDeployment()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));
		
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit()));
		
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBitContainer()));
		
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHALResourcePointer()));
		
		newChildDescriptors.add(createChildParameter(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF,
				DeploymentFactory.eINSTANCE.createTaskDef()));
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


	/**
	 * Return the create child text for this item provider's features
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF;

		if (qualify) {
			return getString(
					"_UI_CreateChild_text2", //$NON-NLS-1$
					new Object[] {
							getTypeText(childObject),
							getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
