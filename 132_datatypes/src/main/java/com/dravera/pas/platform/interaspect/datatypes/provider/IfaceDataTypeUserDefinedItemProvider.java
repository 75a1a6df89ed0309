/*
 * Adapts IfaceDataTypeUserDefined model objects for EMF editing viewers and property sheets,
 * supplying their label, icon, editable name property, child list and the child kinds an editor
 * may create. The property descriptor list and the children feature list are each built on first
 * request and then reused as shared caches. The contained-types feature drives both the child list
 * shown in trees and the feature used by add, remove and move commands. Model change notifications
 * are refreshed into cached children, then turned into viewer notifications that say whether
 * labels or content need redrawing.
 */
package com.dravera.pas.platform.interaspect.datatypes.provider;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;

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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined}
 * object.
 */
public class IfaceDataTypeUserDefinedItemProvider extends AIfaceDataTypeItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public IfaceDataTypeUserDefinedItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass; addNamePropertyDescriptor later casts it to
		// ComposeableAdapterFactory, so a factory that is not composeable fails with a
		// ClassCastException when properties are first requested.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// A null list means the descriptors are not built yet; the superclass call must come first
		// because it creates the list and adds the inherited descriptors, and the name descriptor
		// is then appended to that same list. Once built, the list is returned for every later
		// object without looking at the argument again.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory so nested values get the whole composed
		// factory; the flags make the name settable, single-line and without sorted choices, with
		// no category and no filter flags. The description text is filled from a template using
		// the feature-name and type keys.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IfaceDataTypeUserDefined_name_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IfaceDataTypeUserDefined_name_feature",
						"_UI_IfaceDataTypeUserDefined_type"),
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce
	 * an appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Same lazy pattern as the property descriptors: the superclass fills in inherited
		// features first, then contained types is appended once, so getChildren lists contained
		// types and commands that add or move children target this feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged to the superclass, which picks the child feature from the list built
		// by getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the IfaceDataTypeUserDefined image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is looked up through the resource locator and passed through overlayImage
		// so the framework can add its decorations.
		return overlayImage(object,
				getResourceLocator().getImage("full/obj16/IfaceDataTypeUserDefined"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires the adapted object to be an IfaceDataTypeUserDefined; any other type
		// throws a ClassCastException.
		String label = ((IfaceDataTypeUserDefined) object).getName();
		// A name of "Motor" yields the type label, a space and "Motor"; a null or empty name
		// yields the type label alone, with no trailing space.
		return label == null || label.length() == 0 ? getString("_UI_IfaceDataTypeUserDefined_type")
				: getString("_UI_IfaceDataTypeUserDefined_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are told, so a refresh triggered below
		// already sees the new child list.
		updateChildren(notification);

		// Feature IDs are taken relative to IfaceDataTypeUserDefined, and the literal cases 1 and
		// 2 must match that class's feature numbering for name and contained types.
		switch (notification.getFeatureID(IfaceDataTypeUserDefined.class)) {
		case 1: // name
			// A name change only affects the label, so content refresh is false and label update
			// is true.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here keeps the superclass from handling the same notification a second
			// time.
			return;
		case 2: // contained types
			// A change to contained types alters the child list, so content is refreshed while the
			// parent's own label is left alone.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Features other than these two, such as inherited ones, fall through to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing
	 * the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors come first; every entry below is appended after them, in the
		// order written.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the contained-types feature with a fresh prototype object from the
		// factory, so each offered child kind is a separate new instance.
		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		// Offering a user-defined type as a child of a user-defined type lets these structures
		// nest to any depth.
		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		// Arrays are also offered as children, alongside the elementary types above.
		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		// The generic Any-family types from here onward are offered as children just like the
		// concrete types.
		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		// Last entry; any new child kind the editor should offer has to be appended here with the
		// same feature.
		newChildDescriptors.add(createChildParameter(
				DatatypesPackage.Literals.IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

}
