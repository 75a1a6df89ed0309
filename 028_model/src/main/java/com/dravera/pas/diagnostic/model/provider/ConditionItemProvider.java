/*
 * Lets EMF editors show and edit a diagnostic Condition as a tree node with a property sheet.
 * getPropertyDescriptors builds one cached list of twelve editable Condition properties after the
 * inherited ones. getText and getImage give the node its label and icon. notifyChanged turns model
 * changes into viewer refreshes. collectNewChildDescriptors offers the child types that a
 * create-child action can add. Every label string and image is looked up through the resource
 * locator that getResourceLocator returns.
 */
package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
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
 * This is the item provider adapter for a {@link com.dravera.pas.diagnostic.model.Condition} object.
 */
public class ConditionItemProvider extends PBaseObjectItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public ConditionItemProvider(AdapterFactory adapterFactory) {
		// Each adder below casts this factory to ComposeableAdapterFactory, so a factory that is
		// not composeable fails with ClassCastException the first time property descriptors are
		// requested.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and then reused for every Condition. This works because the
		// adders take the object argument but never read it, so the descriptors depend only on the
		// class.
		if (itemPropertyDescriptors == null) {
			// This call runs first so the inherited descriptors head the list. In EMF's base item
			// provider it is also the call that creates the list, and the adders below need that
			// list to exist before they add to it.
			super.getPropertyDescriptors(object);

			// The add calls run in this order, so this is the order of the Condition entries in
			// the returned list.
			addConditionTypePropertyDescriptor(object);
			addValueBooleanPropertyDescriptor(object);
			addValueAnalOperatorPropertyDescriptor(object);
			addValueAnalPropertyDescriptor(object);
			addRangeLowOperatorPropertyDescriptor(object);
			addRangeLowPropertyDescriptor(object);
			addRangeHighOperatorPropertyDescriptor(object);
			addRangeHighPropertyDescriptor(object);
			addHsyteresisLowPropertyDescriptor(object);
			addHysteresisHighPropertyDescriptor(object);
			addHysteresisSetOrResetPropertyDescriptor(object);
			addVariableLogicalAddressPropertyDescriptor(object);
		}
		// Later calls skip the null check and return this same list instance.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Condition Type feature.
	 */
	protected void addConditionTypePropertyDescriptor(Object object) {
		// The arguments follow EMF's descriptor order: root factory, locator, display name,
		// description, feature, then settable true, multi-line false and sortChoices false, then
		// the image, with no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_conditionType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_conditionType_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__CONDITION_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value Boolean feature.
	 */
	protected void addValueBooleanPropertyDescriptor(Object object) {
		// Only the image differs from the other adders: INTEGRAL_VALUE_IMAGE here in place of the
		// generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_valueBoolean_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_valueBoolean_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__VALUE_BOOLEAN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value Anal Operator feature.
	 */
	protected void addValueAnalOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_valueAnalOperator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_valueAnalOperator_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__VALUE_ANAL_OPERATOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value Anal feature.
	 */
	protected void addValueAnalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_valueAnal_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_valueAnal_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__VALUE_ANAL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Range Low Operator feature.
	 */
	protected void addRangeLowOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_rangeLowOperator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_rangeLowOperator_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__RANGE_LOW_OPERATOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Range Low feature.
	 */
	protected void addRangeLowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_rangeLow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_rangeLow_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__RANGE_LOW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Range High Operator feature.
	 */
	protected void addRangeHighOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_rangeHighOperator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_rangeHighOperator_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__RANGE_HIGH_OPERATOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Range High feature.
	 */
	protected void addRangeHighPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_rangeHigh_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_rangeHigh_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__RANGE_HIGH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hsyteresis Low feature.
	 */
	protected void addHsyteresisLowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_hsyteresisLow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_hsyteresisLow_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__HSYTERESIS_LOW,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hysteresis High feature.
	 */
	protected void addHysteresisHighPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_hysteresisHigh_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_hysteresisHigh_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__HYSTERESIS_HIGH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hysteresis Set Or Reset feature.
	 */
	protected void addHysteresisSetOrResetPropertyDescriptor(Object object) {
		// This descriptor is the only one here that uses BOOLEAN_VALUE_IMAGE.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_hysteresisSetOrReset_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_hysteresisSetOrReset_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__HYSTERESIS_SET_OR_RESET,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Variable Logical Address feature.
	 */
	protected void addVariableLogicalAddressPropertyDescriptor(Object object) {
		// This adder is called last, so its descriptor ends the list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Condition_variableLogicalAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Condition_variableLogicalAddress_feature", "_UI_Condition_type"),
				 DiagnosticPackage.Literals.CONDITION__VARIABLE_LOGICAL_ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the Condition image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon comes from the plugin's resources, and overlayImage may decorate it for
		// the given object before it is returned.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Condition"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is built from the Condition's id, not from a name.
		String label = ((Condition)object).getId();
		// A null or empty id gives the bare type label. Otherwise the id follows after one space,
		// so if the type label resolves to T and the id is "C7", the text is "T C7".
		return label == null || label.length() == 0 ?
			getString("_UI_Condition_type") :
			getString("_UI_Condition_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children are refreshed before any viewer notification fires, so listeners never see
		// stale cached children.
		updateChildren(notification);

		// The feature ID is taken relative to Condition.class, so the case numbers are Condition's
		// own feature numbering.
		switch (notification.getFeatureID(Condition.class)) {
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
			case 10 :
			case 11 :
			case 12 :
			case 13 :
			case 14 :
				// The flags are contentRefresh false and labelUpdate true: a change to any of
				// these twelve features redraws only this node's label and leaves its children
				// alone.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here keeps the superclass from handling the same notification a second
				// time.
				return;
		}
		// Any other feature ID, including inherited features, is left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options come first, and the options below are appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		// Each option creates a fresh instance every time this method runs, and every option here
		// uses the generic PBASE_OBJECT__CHILDREN containment.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticAspect()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticType()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticInformation()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createRemedyList()));
		// A Condition can itself be created under a Condition, so conditions can nest through the
		// generic children list.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createCondition()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createPriorityListItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createScopeListItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));
		// The last two options come from the interface-model factory, not from DiagnosticFactory.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// All getString lookups and image paths in this class resolve against this plugin
		// instance.
		return DiagnosticEditPlugin.INSTANCE;
	}

}
