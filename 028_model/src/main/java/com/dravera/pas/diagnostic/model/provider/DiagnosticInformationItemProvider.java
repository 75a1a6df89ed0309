/*
 * Adapts DiagnosticInformation model objects for EMF editors. It supplies the property-sheet rows,
 * the tree children with their labels and icons, and the menu of new children, and it turns model
 * change notifications into viewer refreshes. Property descriptors and children features are built
 * lazily on first request and cached in inherited fields, so later calls return the same lists.
 * The descriptors cover features inherited from the interface model (interface, abstract variable
 * and variable) as well as the diagnostic ones. All strings and images are looked up through
 * getResourceLocator(), and descriptors reach other providers through the root of the composed
 * adapter factory.
 */
package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticInformation} object.
 */
public class DiagnosticInformationItemProvider
	extends PBaseObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public DiagnosticInformationItemProvider(AdapterFactory adapterFactory) {
		// The factory passed here must be a ComposeableAdapterFactory, because every
		// add...PropertyDescriptor method casts it to one to reach its root factory; any other
		// factory type fails with a ClassCastException the first time descriptors are built.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and kept in the inherited itemPropertyDescriptors
		// field; later calls return the cached list whatever object is passed, and the add methods
		// below never read their object argument.
		if (itemPropertyDescriptors == null) {
			// The adds below call add on the field directly, so they rely on this superclass call
			// to create the list and put any base-provider descriptors in it first.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the returned list: interface features
			// first, then abstract-variable and variable features, then the diagnostic features.
			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addInputPropertyDescriptor(object);
			addOutputPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addExtensionsPropertyDescriptor(object);
			addSubVariablesPropertyDescriptor(object);
			addVariableParentPropertyDescriptor(object);
			addReferencedExecPropertyDescriptor(object);
			addLongTextPropertyDescriptor(object);
			addShortTextPropertyDescriptor(object);
			addPriorityPropertyDescriptor(object);
			addResponsibilityPropertyDescriptor(object);
			addScopePropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addMessageSSPIDPropertyDescriptor(object);
			addMessageIDPropertyDescriptor(object);
			addSuppressionTimePropertyDescriptor(object);
		}
		// This is the cached list itself, so anything a caller adds to it shows up in every later
		// call.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// Arguments in order: root adapter factory, resource locator, display name, description,
		// feature, settable, multi-line, sort choices, static image, category, filter flags. The
		// description call resolves the feature key and the type key through the resource locator
		// and substitutes both into the _UI_PropertyDescriptor_description pattern. Here the name
		// is editable, single-line and unsorted, with the generic value icon and no category or
		// filter flags.
		itemPropertyDescriptors
			.add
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
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// Settable is false, so the property sheet shows the aspect ID read-only;
		// INTEGRAL_VALUE_IMAGE marks it as an integer-valued property.
		itemPropertyDescriptors
			.add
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
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Also read-only, because settable is false; unlike Aspect ID it uses the generic value
		// icon.
		itemPropertyDescriptors
			.add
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
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Editable like Interface Name. Both use the label keys of the IMInterface type even
		// though the adapted class is DiagnosticInformation, so those keys must resolve through
		// this provider's resource locator.
		itemPropertyDescriptors
			.add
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
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// Instance Tree keeps the interface defaults: editable, single-line, generic icon, no
		// category.
		itemPropertyDescriptors
			.add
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
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// BOOLEAN_VALUE_IMAGE gives the boolean icon; Input and Output below use the same setting.
		itemPropertyDescriptors
			.add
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
	 * This adds a property descriptor for the Input feature.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// From here the keys switch to the IMAbstractVariable type, so the generated description
		// names that type rather than IMInterface.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_input_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Output feature.
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		// Output mirrors Input apart from the feature and its keys.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_output_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		// Path is a plain editable value with the generic icon, like the interface name features.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_path_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// Sort choices is true and no static image is given, so the candidate values offered in
		// the editor are sorted by label and each one is drawn with its own icon. Sub Variables,
		// Variable Parent and Referenced Exec use the same pattern.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_extensions_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
					 true,
					 false,
					 true,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_subVariables_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
					 true,
					 false,
					 true,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		// Variable Parent also has sorted choices, so its value picker lists candidates in label
		// order.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMAbstractVariable_variableParent_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature", "_UI_IMAbstractVariable_type"),
					 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
					 true,
					 false,
					 true,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		// Referenced Exec is declared on IMVariable, and it is the only descriptor here that uses
		// that type's keys.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_IMVariable_referencedExec_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_referencedExec_feature", "_UI_IMVariable_type"),
					 InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,
					 true,
					 false,
					 true,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Long Text feature.
	 */
	protected void addLongTextPropertyDescriptor(Object object) {
		// The diagnostic features begin here; they use the DiagnosticInformation keys and the
		// DiagnosticPackage literals.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_longText_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_longText_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__LONG_TEXT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Short Text feature.
	 */
	protected void addShortTextPropertyDescriptor(Object object) {
		// Short Text uses the same editable, single-line, generic-icon settings as Long Text.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_shortText_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_shortText_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__SHORT_TEXT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Priority feature.
	 */
	protected void addPriorityPropertyDescriptor(Object object) {
		// Priority, Responsibility and Scope pass a null static image, so no fixed icon is forced
		// and the value's own image is used.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_priority_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_priority_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__PRIORITY,
					 true,
					 false,
					 false,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Responsibility feature.
	 */
	protected void addResponsibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_responsibility_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_responsibility_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__RESPONSIBILITY,
					 true,
					 false,
					 false,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Scope feature.
	 */
	protected void addScopePropertyDescriptor(Object object) {
		// Scope matches Priority and Responsibility: editable, unsorted, no fixed icon.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_scope_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_scope_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__SCOPE,
					 true,
					 false,
					 false,
					 null,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		// Multi-line is false, so the comment is edited in a one-line cell like the other text
		// features.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_comment_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_comment_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__COMMENT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Message SSP ID feature.
	 */
	protected void addMessageSSPIDPropertyDescriptor(Object object) {
		// Message SSP ID and Message ID both use the editable generic-icon settings of the text
		// features.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_messageSSPID_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_messageSSPID_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Message ID feature.
	 */
	protected void addMessageIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_messageID_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_messageID_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__MESSAGE_ID,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Suppression Time feature.
	 */
	protected void addSuppressionTimePropertyDescriptor(Object object) {
		// REAL_VALUE_IMAGE marks Suppression Time as a floating-point value; it is the only
		// descriptor here with that icon.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_DiagnosticInformation_suppressionTime_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticInformation_suppressionTime_feature", "_UI_DiagnosticInformation_type"),
					 DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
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
		// Cached like the descriptors: the superclass call is relied on to create the
		// childrenFeatures list, and these three features are appended only once.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// These containment features make the datatype, remedy list and location information
			// appear as tree children and let add, remove and move commands resolve to them. Their
			// order matters, because the first feature that accepts a child is the one chosen.
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__REMEDY_LIST);
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged; the superclass returns the first feature from getChildrenFeatures that
	 * accepts the child, so the add order there decides which feature a dropped or pasted child
	 * lands in.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the DiagnosticInformation image.
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage may decorate the base icon, which is loaded from the full/obj16 path of the
		// resource locator.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DiagnosticInformation"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is built from the object's ID; the cast assumes this provider is only asked
		// about DiagnosticInformation objects.
		String label = ((DiagnosticInformation)object).getId();
		// A null or empty ID gives just the type name; otherwise the ID follows after one space.
		// For example, an ID of "D7" yields the type name, a space, then D7.
		return label == null || label.length() == 0 ?
			getString("_UI_DiagnosticInformation_type") :
			getString("_UI_DiagnosticInformation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so any cached children are up to date before viewers are told to refresh and
		// read them again.
		updateChildren(notification);

		// Feature IDs of DiagnosticInformation: attributes refresh labels, containments refresh content
		switch (notification.getFeatureID(DiagnosticInformation.class)) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 11:
			case 12:
			case 13:
			case 19:
			case 20:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
				// contentRefresh false, labelUpdate true: the viewer only redraws the notifier's
				// label. For example, a change to feature 3 relabels the item without rebuilding
				// its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here skips the superclass handler, so each listed feature fires only
				// one viewer notification.
				return;
			case 10:
			case 21:
			case 29:
				// contentRefresh true, labelUpdate false: the notifier's children are rebuilt. For
				// example, a change to feature 10 makes the viewer re-read the child list of the
				// notifier.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any feature ID not listed above falls through to the base provider's handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass adds its entries first. Each entry pairs a feature with a prototype
		// object created afresh on every call, and the editor turns each pair into one
		// create-child action.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// This first group offers diagnostic objects under the generic children feature inherited
		// from the base object.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createDiagnosticAspect()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createDiagnosticType()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createDiagnosticItem()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createDiagnosticInformation()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createRemedyList()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createCondition()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createPriorityListItem()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createScopeListItem()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));

		// Interface-model objects join the same generic children list.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// Each datatype kind from the datatypes factory is offered for the datatype containment,
		// one entry per kind.
		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));

		// RemedyList is offered here a second time, now under its own feature, which is why
		// getCreateChildText qualifies the menu text for both features.
		newChildDescriptors.add
			(createChildParameter
				(DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__REMEDY_LIST,
				 DiagnosticFactory.eINSTANCE.createRemedyList()));

		// Location information is the only type offered under its feature.
		newChildDescriptors.add
			(createChildParameter
				(DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION,
				 DiagnosticFactory.eINSTANCE.createLocationInformation()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and image lookup in this provider goes through this plugin instance,
		// including the IMInterface, IMAbstractVariable and IMVariable keys.
		return DiagnosticEditPlugin.INSTANCE;
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Plain aliases of the parameters; the test below compares the feature by identity against
		// the package literals.
		Object childFeature = feature;
		Object childObject = child;

		// Both features can receive a RemedyList, so unqualified child text would show two
		// identical menu entries; qualifying adds the feature name to tell them apart.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION__REMEDY_LIST;

		if (qualify) {
			// The pattern receives the child type, the feature name and the owner type in that
			// order; for example, creating a RemedyList under the remedy-list feature names all
			// three.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Other features, such as datatype and location information, get the superclass's default
		// text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
