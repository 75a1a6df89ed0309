/*
 * Provides the EMF edit support for ProfibusModuleDefinition objects: property sheet rows, tree
 * children, label, image and viewer refreshes. getPropertyDescriptors keeps one descriptor list
 * per DP module name in descriptorMap. It builds each list through getPropertyDescriptorsGen,
 * which empties the inherited itemPropertyDescriptors field and then appends six rows in a fixed
 * order. Most rows are created through the overridden createItemPropertyDescriptor, so they become
 * ProfibusItemPropertyDescriptor instances; the definition and config rows use their own
 * descriptor classes. The fixed submodule positions feature is the single child feature, used both
 * for the tree and for new-child commands.
 */
package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.provider.internal.ProfibusItemPropertyDescriptor;
import com.dravera.pas.profibus.modules.model.provider.util.PluginTextsLocator;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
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
 * Builds on ItemProviderAdapter, whose itemPropertyDescriptors and childrenFeatures fields are
 * lazily created lists that the methods below fill in and, in the case of itemPropertyDescriptors,
 * deliberately reset.
 */
public class ProfibusModuleDefinitionItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	private final String _UI_ProfibusModuleDefinition_type = "";
	
	/**
	 * Every descriptor adder casts adapterFactory to ComposeableAdapterFactory to reach its root
	 * factory, so a factory of any other kind causes a ClassCastException the first time
	 * properties are requested.
	 */
	public ProfibusModuleDefinitionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Maps a DP module name to the descriptor list built for it and is never cleared here. A null
	 * name is a legal HashMap key, so all modules without a name share one entry.
	 */
	private Map<String, List> descriptorMap = new HashMap<String, List>();
	
	/**
	 * Returns the property descriptors, cached per DP module name.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Rejects any object that is not a ProfibusModuleDefinition with an
		// AssertionFailedException before the cast below can fail.
		Assert.isTrue(ProfibusModuleDefinitionPackage.eINSTANCE.getProfibusModuleDefinition().isInstance(object));
		ProfibusModuleDefinition module = (ProfibusModuleDefinition) object;
		String moduleType = module.getDpModuleName();
		// The list is built only for the first module seen with a given name and then reused.
		// Values taken from that first object, such as the IO count and the translated texts,
		// therefore apply to later modules with the same name. For example, if the first "X"
		// module has 8 IOs and a second "X" module has 4, the second still gets 8.
		if (!descriptorMap.containsKey(moduleType)) {
			descriptorMap.put(moduleType, getPropertyDescriptorsGen(object));
		}
		return descriptorMap.get(moduleType);
	}
	
	/**
	 * This returns the property descriptors for the adapted class.
	 * A new list is built on every call.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptorsGen(Object object) {
		// Setting the field to null makes the superclass call allocate a fresh list instead of
		// returning the previous one. Without this, each new module name would append its rows to
		// the list already cached under an earlier name, and both map entries would share that
		// list.
		itemPropertyDescriptors = null;
		// The return value is ignored; the call is made only so that an empty
		// itemPropertyDescriptors list exists for the adders below.
		super.getPropertyDescriptors(object);

		// The order of these calls sets the row order of the returned list. Only these six
		// features get rows from this method; the other adders in this class are not called from
		// here.
		addDescriptionPropertyDescriptor(object);
		addCommentPropertyDescriptor(object);
		addDpModuleNamePropertyDescriptor(object);
		addPSS4000ModuleDefinitionPropertyDescriptor(object);
		addMod_NamePropertyDescriptor(object);
		addConfigPropertyDescriptor(object);
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dp Module Name feature.
	 */
	protected void addDpModuleNamePropertyDescriptor(Object object) {
		// isSettable is false, so the property sheet shows the DP module name as read-only. The
		// description text comes from the generic description pattern, with the feature key as its
		// substitution.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_dpModuleName_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_dpModuleName_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the PSS4000 Module Definition feature.
	 */
	protected void addPSS4000ModuleDefinitionPropertyDescriptor(Object object) {
		ProfibusModuleDefinition profibusModuleDefinition = null;
		IItemPropertyDescriptor itemPropertyDescription = null;
		// For any other object no row is added, so the resulting list has one row fewer.
		if(object instanceof ProfibusModuleDefinition) {
			profibusModuleDefinition = (ProfibusModuleDefinition)object;
			// The IO count is read once, when the descriptor is built. Because of the per-name
			// cache, later changes to the count do not reach the descriptor.
			final int arraySize = profibusModuleDefinition.getNumberOfIos();
			
			// Unlike the standard rows, the description key is supplied by PluginTextsLocator for
			// this particular object, with the feature key passed as the substitution.
			itemPropertyDescription = createDefinitionPropertyDescriptor(
					 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_ProfibusModuleDefinition_pSS4000ModuleDefinition_feature"),
					 new StringBuilder(String.valueOf(getString(PluginTextsLocator.getDefinitionTranslatedText(object), 
							 "_UI_ProfibusModuleDefinition_pSS4000ModuleDefinition_feature"))).toString(),
					 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION,
					 false,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null,
					 arraySize);
		
		
			itemPropertyDescriptors.add(itemPropertyDescription);
		}

	}
	
	/**
	 * Exists because the definition descriptor needs arraySize, which the standard
	 * createItemPropertyDescriptor signature cannot carry. It constructs the descriptor directly
	 * and so bypasses the overridden factory method.
	 */
	private IItemPropertyDescriptor createDefinitionPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, 
			String displayName, 
			String description,
			EStructuralFeature feature, 
			boolean isSettable, 
			boolean multiLine, 
			boolean sortChoices,
			Object staticImage, 
			String category, 
			String[] filterFlags, 
			int arraySize) {
		return new DefinitionItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, 
				description, feature, isSettable, multiLine, sortChoices, staticImage,
				category, filterFlags, arraySize);
	}

	/**
	 * This adds a property descriptor for the Mod Name feature.
	 */
	protected void addMod_NamePropertyDescriptor(Object object) {
		// Read-only row (isSettable false) with the generic description pattern.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_mod_Name_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_mod_Name_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__MOD_NAME,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Config feature.
	 */
	protected void addConfigPropertyDescriptor(Object object) {
		// Uses its own descriptor class and the integral-value image rather than the
		// ProfibusItemPropertyDescriptor produced by createItemPropertyDescriptor.
		IItemPropertyDescriptor itemPropertyDescription = 
				createConfigItemPropertyDescriptor(
				 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_config_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_config_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CONFIG,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null);
		itemPropertyDescriptors.add(itemPropertyDescription);
	}
	
	/**
	 * Constructs a ConfigItemPropertyDescriptor directly with the same arguments that
	 * createItemPropertyDescriptor takes, so the overridden factory method is skipped for this
	 * feature.
	 */
	private IItemPropertyDescriptor createConfigItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags) {
		return new ConfigItemPropertyDescriptor(adapterFactory, resourceLocator, 
				displayName, description, feature, isSettable, multiLine, sortChoices, 
				staticImage, category, filterFlags);
	}
	
	/**
	 * This adds a property descriptor for the Array feature.
	 */
	protected void addArrayPropertyDescriptor(Object object) {
		// This adder and the Fixed, Number Of Ios, Data Type, Safety Type, Producer, Consumer and
		// Checksum adders below all mark their feature as settable. They differ only in the
		// feature, the text keys and the image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_array_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_array_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__ARRAY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Fixed feature.
	 */
	protected void addFixedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_fixed_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_fixed_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Number Of Ios feature.
	 */
	protected void addNumberOfIosPropertyDescriptor(Object object) {
		// Shown with the integral-value image; it is the same feature whose value sizes the
		// definition descriptor.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_numberOfIos_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_numberOfIos_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Type feature.
	 */
	protected void addDataTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_dataType_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_dataType_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DATA_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Safety Type feature.
	 */
	protected void addSafetyTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_safetyType_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_safetyType_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Producer feature.
	 */
	protected void addProducerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_producer_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_producer_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__PRODUCER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Consumer feature.
	 */
	protected void addConsumerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_consumer_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_consumer_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CONSUMER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Description feature.
	 */
	protected void addDescriptionPropertyDescriptor(Object object) {
		// Read-only row whose description key is looked up per object through PluginTextsLocator,
		// in the same way as the definition row.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_description_feature"),
				 new StringBuilder(String.valueOf(getString(PluginTextsLocator.getDescriptionTranslatedText(object), 
						"_UI_ProfibusModuleDefinition_description_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DESCRIPTION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	
	/**
	 * This adds a property descriptor for the Checksum feature.
	 */
	protected void addChecksumPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_checksum_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_checksum_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the comment feature.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		// Of the six rows built in getPropertyDescriptorsGen, this one is the only one marked
		// settable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModuleDefinition_comment_feature"),
				 new StringBuilder(String.valueOf(getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModuleDefinition_comment_feature"))).toString(),
				 ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__COMMENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The list is built on the first call and then returned for every object this provider
		// serves. The superclass call creates the empty list that the next line fills.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// This is the only child feature, so Add, Remove and Move commands on a module resolve
			// to the fixed submodule positions, and the tree shows only those as children.
			childrenFeatures.add(ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged. The override leaves a place to pick a feature per child, but for
		// now the superclass choice, based on childrenFeatures, stands.
		return super.getChildFeature(object, child);
	}

	/**
	 * Builds a DescriptionItemPropertyDescriptor from the standard argument list, in the same way
	 * as the definition and config helpers, without going through createItemPropertyDescriptor.
	 */
	private IItemPropertyDescriptor createDescriptionPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, 
			String displayName, 
			String description,
			EStructuralFeature feature, 
			boolean isSettable, 
			boolean multiLine, 
			boolean sortChoices, 
			Object staticImage, 
			String category, 
			String[] filterFlags) {
		return new DescriptionItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, 
				description, feature, isSettable, multiLine, sortChoices, staticImage,
				category, filterFlags);
	}
	
	/**
	 * This returns the standard configuration image.
	 */
	@Override
	public Object getImage(Object object) {
		// Returns the same plugin image for every module, whatever its state.
		return ContainerEditPlugin.INSTANCE.getImage("full/general/standardConfig.png");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Casts without a check, so a non-module object causes a ClassCastException here.
		String label = ((ProfibusModuleDefinition)object).getDpModuleName();
		// A null or empty name yields an empty label. Otherwise a single space is put in front, so
		// a name "DP1" gives the label " DP1".
		return label == null || label.length() == 0 ?
			"" :
			" " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are told about the change, so a refresh sees
		// the current child list.
		updateChildren(notification);

		// The IDs are relative to ProfibusModuleDefinition. IDs 0 to 11, 13 and 14 only update the
		// label (contentRefresh false, labelUpdate true). ID 12 refreshes content without a label
		// update. Any other ID goes to the superclass.
		switch (notification.getFeatureID(ProfibusModuleDefinition.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
				// Returning here keeps super.notifyChanged from firing a second notification for
				// the same change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 12:
				// This case refreshes the notifier's content and leaves its label alone, the
				// reverse of the flags above.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Keeps any descriptors the superclass adds, then offers one more: a new
		// FixedSubmodulePosition created by the factory under the fixed submodule positions
		// feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS,
				 ProfibusModuleDefinitionFactory.eINSTANCE.createFixedSubmodulePosition()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString call in this class resolves its keys through
		// ProfibusModuleDefinitionEditPlugin, so all the _UI_ keys used above must be defined in
		// that plugin's resources.
		return ProfibusModuleDefinitionEditPlugin.INSTANCE;
	}

	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine,
			boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		// Every row created through this method becomes a ProfibusItemPropertyDescriptor with the
		// arguments passed in unchanged. The definition and config rows are built by their own
		// helpers instead.
		return new ProfibusItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, 
				feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

}
