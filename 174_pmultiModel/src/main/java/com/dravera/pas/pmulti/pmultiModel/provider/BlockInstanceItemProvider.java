/*
 * Adapts block instance model objects for EMF editors and viewers by supplying their property
 * sheet entries, tree children, icon, label, change notifications and the choices offered when
 * creating new children. Property descriptors and children features are built once and cached by
 * the inherited fields, so later calls reuse the first result. Labels are built by walking up the
 * parent-instance chain, and icons are borrowed from the referenced abstract block's own item
 * provider. Model change notifications are sorted by feature ID into label-only refreshes,
 * content-only refreshes, or the inherited handling.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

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
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Extends the versioned-object provider, so inherited descriptors, children features and child
 * descriptors come first and this class appends the block-instance ones after them.
 */
public class BlockInstanceItemProvider extends PVersionObjectItemProvider
	implements	
		IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The factory must be a ComposeableAdapterFactory, because every property descriptor below
	 * casts it to reach the root factory; any other factory makes that cast fail on the first
	 * property sheet request.
	 */
	public BlockInstanceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Created lazily by getImage only when an instance has no abstract block; each provider
	 * instance keeps its own copy and reuses it afterwards.
	 */
	private Image placeholderImage;

	/**
	 * Builds the descriptor list only while the cached field is still null, so the object passed
	 * on the first call decides the list for every later call. The order of the add calls is the
	 * order the rows are appended after the inherited ones.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must run first: the inherited call creates the list and fills in the base
			// descriptors, and the add methods below assume the list already exists.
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
			addParentInstancePropertyDescriptor(object);
			addChildInstancesPropertyDescriptor(object);
			addOverridingTaskPropertyDescriptor(object);
			addAbstractBlockPropertyDescriptor(object);
			addExecutionSeqNumPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	// No creation date property is shown for block instances.
	protected void addCreationDatePropertyDescriptor(Object object) {
	}

	/**
	 * Each add method passes, in order, the root factory, the resource locator, a label, a
	 * description, the model feature, a settable flag, a multi-line flag, a sort-choices flag, a
	 * value image, and null category and filter flags. Here the interface name is editable and
	 * single-line.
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
	 * The settable flag is false here, so the aspect ID is shown read-only, with the integral
	 * value image.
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
	 * Also read-only, because the settable flag is false, unlike most of the other interface
	 * properties.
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
	 * The sort-choices flag is true and no value image is given, so the editor lists the candidate
	 * interfaces in sorted order instead of showing a plain value field.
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
	 * Uses the boolean value image, so the property sheet offers a true/false choice for the
	 * in-library flag.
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
	 * The feature belongs to the execution part of the interface model, not the interface part, so
	 * both its label and its type keys come from that group; choices are sorted.
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMExecution_typeRef_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMExecution_typeRef_feature", "_UI_IMExecution_type"),
				 InterfaceModelPackage.Literals.IM_EXECUTION__TYPE_REF,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * The validation message is settable here, so it can be edited from the property sheet like an
	 * ordinary text field.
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
	 * The target, task, interval and priority name rows come from the task-based deployable unit
	 * feature set and are all settable single-line text.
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
	 * Parent and child instance references both sort their candidate lists, so a user picking a
	 * link sees the other block instances in sorted order.
	 */
	protected void addParentInstancePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BlockInstance_parentInstance_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BlockInstance_parentInstance_feature", "_UI_BlockInstance_type"),
				 PmultiPackage.Literals.BLOCK_INSTANCE__PARENT_INSTANCE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addChildInstancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BlockInstance_childInstances_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BlockInstance_childInstances_feature", "_UI_BlockInstance_type"),
				 PmultiPackage.Literals.BLOCK_INSTANCE__CHILD_INSTANCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Boolean row for the overriding-task flag, editable like the in-library flag.
	 */
	protected void addOverridingTaskPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BlockInstance_overridingTask_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BlockInstance_overridingTask_feature", "_UI_BlockInstance_type"),
				 PmultiPackage.Literals.BLOCK_INSTANCE__OVERRIDING_TASK,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The abstract block chosen here drives both getImage and the instance's icon, so changing it
	 * changes what the tree shows.
	 */
	protected void addAbstractBlockPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BlockInstance_abstractBlock_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BlockInstance_abstractBlock_feature", "_UI_BlockInstance_type"),
				 PmultiPackage.Literals.BLOCK_INSTANCE__ABSTRACT_BLOCK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Last row added; the execution sequence number is shown with the generic value image, so it
	 * is edited as text and converted by the feature's data type.
	 */
	protected void addExecutionSeqNumPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BlockInstance_executionSeqNum_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BlockInstance_executionSeqNum_feature", "_UI_BlockInstance_type"),
				 PmultiPackage.Literals.BLOCK_INSTANCE__EXECUTION_SEQ_NUM,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Lists the containment features whose contents appear as tree children under an instance;
	 * like the descriptors, the list is built once and cached.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Creates and fills the inherited list first, so these three features are appended
			// after any base children features.
			super.getChildrenFeatures(object);
			// The task definition, the interface instances and the deep interface instances each
			// appear as child nodes, in that order of features.
			childrenFeatures.add(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF);
			childrenFeatures.add(PmultiPackage.Literals.BLOCK_INSTANCE__INTERFACE_INSTANCES);
			childrenFeatures.add(PmultiPackage.Literals.BLOCK_INSTANCE__DEEP_INTERFACE_INSTANCES);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged to the inherited lookup, which chooses the feature from the cached
	 * children features.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * Returns the abstract block's own icon when one is set, otherwise a 1x1 placeholder image, so
	 * a block instance always has an image object.
	 */
	@Override
	public Object getImage(Object object) {
		Object img = null;
		BlockInstance instance = (BlockInstance) object;
		// The icon comes from the block, not from the instance, so two instances of the same block
		// share its image.
		AbstractBlock b = instance.getAbstractBlock();
		if(b != null){
			// Requires the block's getAdapter to return an item provider that also implements
			// IItemLabelProvider; the cast then lets the block's provider choose the image for the
			// block itself.
			IItemLabelProvider obj =(IItemLabelProvider) b.getAdapter(ItemProvider.class);
			img = obj.getImage(b);
			
		}else{
			// Display.getCurrent() is only non-null on a UI thread, so this branch must run on the
			// UI thread. The placeholder Image is created once and reused on later calls.
			if (placeholderImage == null) {
				placeholderImage = new Image(Display.getCurrent(), 1, 1);
			}
			img = placeholderImage;
		}
		return img;
	}

	/**
	 * Builds a dotted path of names from the outermost ancestor down to this instance. For
	 * example, an instance named C whose parent is B, whose parent A has no parent, yields A.B.C.
	 */
	public String getText(Object object) {
		BlockInstance block = (BlockInstance)object;
		BlockInstance parent = block.getParentInstance();
		String txt= "";
		// Recurses through this same provider for each ancestor, one call per level, so the parent
		// chain must end at an instance with no parent.
		if(parent != null){
			txt =  getText(parent) + ".";
		}
		// Plain string concatenation, so a null name appears as the text null within the path,
		// such as A.null.
		return txt + block.getName();
		
		
	}

	/**
	 * Feature IDs are taken relative to BlockInstance and must stay in step with that class's
	 * feature numbering; a change in the model's feature order would send notifications down the
	 * wrong branch.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before any viewer notification so cached child wrappers already reflect the change
		// when viewers refresh.
		updateChildren(notification);

		// Each matched case returns at once, so the inherited handler never fires a second
		// notification for the same change.
		switch (notification.getFeatureID(BlockInstance.class)) {
			// These IDs produce a notification with content refresh off and label update on, so
			// viewers only redraw the element's text and icon.
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 17:
			case 19:
			case 21:
			case 22:
			case 23:
			case 24:
			case 28:
			case 31:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// These IDs produce the opposite: content refresh on and label update off, so viewers
			// reload the element's children without relabelling it.
			case 20:
			case 27:
			case 30:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other feature ID falls through to the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * Builds the new-child menu entries: the inherited ones first, then one entry per creatable
	 * type under the generic children feature, then the entries for the block-instance containment
	 * features. Each entry holds a freshly created prototype object, so every call creates all of
	 * these objects anew.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The entries from here until the connection types all come from the pmulti factory and
		// all target the generic children feature, in menu order.
		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPasMultiProgram()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlockTypesContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlockType()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAbstractBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createComponentBlockType()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createCompoundBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createProgramsContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPageDefinitionType()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInstance()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPageDefinition()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPage()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createGridPosition()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createFunctionBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createSensorBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createActuatorBlock()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputMulti()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputMulti()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createIMBlockInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createConnection()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInstancesContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createNavigatorBlockInstance()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBuildResourcesContainer()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createDeployTreeBlockInstance()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createTypeInputInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createTypeOutputInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));

		// From here the generic children feature also accepts types from the connection,
		// deployment and interface-model factories.
		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		// A task definition is offered twice, once under the generic children feature and again
		// under the task definition feature further down.
		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 DeploymentFactory.eINSTANCE.createTask()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 DeploymentFactory.eINSTANCE.createDiagTask()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 DeploymentFactory.eINSTANCE.createDeployment()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		// Entries under the three containment features that getChildrenFeatures lists; block
		// interface instances and their extensions can be created under both the shallow and the
		// deep list.
		newChildDescriptors.add
			(createChildParameter
				(DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF,
				 DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.BLOCK_INSTANCE__INTERFACE_INSTANCES,
				 PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.BLOCK_INSTANCE__INTERFACE_INSTANCES,
				 PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.BLOCK_INSTANCE__DEEP_INTERFACE_INSTANCES,
				 PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

		newChildDescriptors.add
			(createChildParameter
				(PmultiPackage.Literals.BLOCK_INSTANCE__DEEP_INTERFACE_INSTANCES,
				 PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));
	}

	/**
	 * Because several features accept the same child types, such as a task definition under both
	 * the generic children and task definition features, menu text for those features names the
	 * feature and owner so the entries can be told apart.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Reference comparison against the feature literals; only these four features take the
		// qualified text.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == PmultiPackage.Literals.BLOCK_INSTANCE__INTERFACE_INSTANCES ||
			childFeature == PmultiPackage.Literals.BLOCK_INSTANCE__DEEP_INTERFACE_INSTANCES ||
			childFeature == DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF;

		// Fills the qualified pattern with the child type, the feature label and the owner type,
		// in that order.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any other feature gets the inherited, unqualified create-child text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Every getString call and label key above is resolved through this plugin's resource locator.
	 */
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}

}
