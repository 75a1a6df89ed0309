package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class NavigatorBlockInstanceItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider,
IStructuredItemContentProvider,
ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource {
	
	private static String DEPLOYED_IMAGE = "full/obj16/Deployed";
	private static String PARTIAL_DEPLOYED_IMAGE = "full/obj16/PartialDeployed";

	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NavigatorBlockInstanceItemProvider(AdapterFactory adapterFactory) {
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

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addValidationMessagePropertyDescriptor(object);
			addTargetNamePropertyDescriptor(object);
			addTaskNamePropertyDescriptor(object);
			addIntervalNamePropertyDescriptor(object);
			addPriorityNamePropertyDescriptor(object);
			addInstancesPropertyDescriptor(object);
			addBlockInstancePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_interfaceName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_aspectID_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,
						false,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_safetytype_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
						false,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_displayName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_instanceTree_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_containingICMInterface_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE,
						true,
						false,
						true,
						null,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_inLibrary_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
						true,
						false,
						false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Validation Message feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addValidationMessagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IDeploymentObject_validationMessage_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IDeploymentObject_validationMessage_feature", "_UI_IDeploymentObject_type"),
						DeploymentPackage.Literals.IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Target Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addTargetNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ITaskBasedDeployableUnit_targetName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_targetName_feature", "_UI_ITaskBasedDeployableUnit_type"),
						DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TARGET_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Task Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addTaskNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ITaskBasedDeployableUnit_taskName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_taskName_feature", "_UI_ITaskBasedDeployableUnit_type"),
						DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Interval Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addIntervalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ITaskBasedDeployableUnit_intervalName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_intervalName_feature", "_UI_ITaskBasedDeployableUnit_type"),
						DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__INTERVAL_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Priority Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addPriorityNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ITaskBasedDeployableUnit_priorityName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ITaskBasedDeployableUnit_priorityName_feature", "_UI_ITaskBasedDeployableUnit_type"),
						DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__PRIORITY_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Instances feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInstancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMExecutionType_instances_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMExecutionType_instances_feature", "_UI_IMExecutionType_type"),
						InterfaceModelPackage.Literals.IM_EXECUTION_TYPE__INSTANCES,
						true,
						false,
						true,
						null,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Block Instance feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addBlockInstancePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_NavigatorBlockInstance_blockInstance_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_NavigatorBlockInstance_blockInstance_feature", "_UI_NavigatorBlockInstance_type"),
						PmultiPackage.Literals.NAVIGATOR_BLOCK_INSTANCE__BLOCK_INSTANCE,
						true,
						false,
						true,
						null,
						null,
						null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the block's image, overlaid with a deployment marker if the block is (partially) deployed.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		BlockInstance instance = ((NavigatorBlockInstance) object).getBlockInstance();
		IItemLabelProvider o = null;
		AbstractBlock block = instance.getAbstractBlock();
		if(block != null && block instanceof IMBlock) {
			o =  (IItemLabelProvider) ((IMBlock)block).getAdapter(ItemProvider.class);
		} else {
			o =  (IItemLabelProvider) instance.getAdapter(ItemProvider.class);
		}
	
		List<Object> images = new ArrayList<Object>(2);
		if(o != null) {
			Object image = o.getImage(block);
			images.add(image);
		}
		
		if(instance.getDisplayName() == null) {
			return null;
		}
		
		if( instance.isFullyDeployed()) {
			images.add(getResourceLocator().getImage(DEPLOYED_IMAGE));
		} else if(instance.isBlockOrAnyChildrenDeployed()) {
			images.add(getResourceLocator().getImage(PARTIAL_DEPLOYED_IMAGE));
		}
		
		return new ComposedImage(images);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		BlockInstance block = ((NavigatorBlockInstance) object).getBlockInstance();
		String txt = block.getName();
		if(block.getAbstractBlock() != null) {
			
			if(block.getAbstractBlock() instanceof AspectBlock) {
				if( ((AspectBlock)block.getAbstractBlock()).getAbType().getDomainObject() != null) {
					txt += " : " + ((AspectBlock)block.getAbstractBlock()).getAbType().getName();
				} else {
				  txt+= " : <>";
				}
			} else {
				txt += " : " + block.getAbstractBlock().getObjectType();
			}
		}
		return txt;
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

		// feature IDs of NavigatorBlockInstance
		switch (notification.getFeatureID(NavigatorBlockInstance.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 17:
		case 18:
		case 20:
		case 21:
		case 22:
		case 23:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 19:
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

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createPasMultiProgram()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createAspectBlockTypesContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createAspectBlockType()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createAbstractBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createAspectBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createComponentBlockType()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createCompoundBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createProgramsContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createPageDefinitionType()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createPageDefinition()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createPage()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createGridPosition()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createInputContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createOutputContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createFunctionBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createSensorBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createActuatorBlock()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createInputMulti()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createOutputMulti()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createIMBlockInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createConnection()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createInstancesContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createNavigatorBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createBuildResourcesContainer()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createDeployTreeBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createTypeInputInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createTypeOutputInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						DeploymentFactory.eINSTANCE.createTask()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						DeploymentFactory.eINSTANCE.createDiagTask()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						DeploymentFactory.eINSTANCE.createDeployment()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add
		(createChildParameter
				(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF,
						DeploymentFactory.eINSTANCE.createTaskDef()));
	}

	/**
	 * This returns the label text for a create child command, qualified for the children and task definition features.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
				childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
				childFeature == DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF;

		if (qualify) {
			return getString
					("_UI_CreateChild_text2",
							new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}

}
