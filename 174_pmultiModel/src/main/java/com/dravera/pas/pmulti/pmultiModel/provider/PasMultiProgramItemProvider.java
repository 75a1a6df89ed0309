/*
 * Supplies the editor's tree label, icon, property sheet entries and new-child menu for a
 * PasMultiProgram model object. Property descriptors are built once per provider and then reused.
 * The icon is the configurator icon, topped with an error overlay when the program's project is
 * active and either of its two child containers reports an error. Model notifications refresh
 * cached children before the superclass passes them on, and getChildren hands callers a fresh list
 * rather than the superclass collection.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class PasMultiProgramItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {	
	
	/**
	 * Resource key of the overlay that getImage stacks on the base icon when a child container has
	 * errors; it resolves through getResourceLocator, so the image must exist in this plugin's
	 * resources.
	 */
	private static String ERROR_INHERITED_IMAGE = "full/obj16/error_inherited";

	public PasMultiProgramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only on the first call and cached in the inherited
		// itemPropertyDescriptors field, so later calls return it whatever object is passed. The
		// super call must run first because it creates the list and fills in the inherited
		// descriptors that the two add methods then append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addComponentBlockTypesContainerPropertyDescriptor(object);
			addProgramsContainerPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Component Block Types Container feature. 
	 */
	protected void addComponentBlockTypesContainerPropertyDescriptor(Object object) {
		// The cast assumes the adapter factory is composeable; any other factory throws
		// ClassCastException. The trailing arguments make the feature settable, single-line and
		// sorted in its choice list, with no static image, category or filter flags.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PasMultiProgram_componentBlockTypesContainer_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PasMultiProgram_componentBlockTypesContainer_feature", "_UI_PasMultiProgram_type"),
				PmultiPackage.Literals.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Programs Container feature. 
	 */
	protected void addProgramsContainerPropertyDescriptor(Object object) {
		// Built the same way as the component block types descriptor: settable, single-line,
		// sorted choices, and no image, category or filter flags.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PasMultiProgram_programsContainer_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PasMultiProgram_programsContainer_feature", "_UI_PasMultiProgram_type"),
				PmultiPackage.Literals.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER, true, false, true, null, null, null));
	}

	/**
	 * This returns the configurator icon, with an error overlay when a child container has errors.
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		
		// The base icon is looked up on every call, and both branches below start from it.
		Object image = getResourceLocator().getImage("full/obj16/PASMultiConfiguratorIcon"); 
		
		// A wrapped program gets the plain icon with only the inherited overlays, computed against
		// the wrapped program; it skips the child error check entirely.
		if (object instanceof NoErrorMarkerWrapper) {
			return overlayImage(((NoErrorMarkerWrapper)object).getPasMultiProgram(), image);
		}
		
		// The capacity of two covers the base icon plus at most one error overlay.
		List<Object> images = new ArrayList<Object>(2);
		images.add(image);
		
		// Any object other than a wrapper must be a PasMultiProgram, or the cast fails. The child
		// error check runs only for an active project, so an inactive project shows the base icon
		// even when its children have errors.
		if (PlatformLogicPlugin.getProjectManager().getPasProject((PasMultiProgram)object).isActive()) {
			
			// The non-short-circuit |= queries both containers, so the overlay is added when
			// either one reports an error. Neither container may be null here.
			boolean childErrors =  ((PasMultiProgram)object).getProgramsContainer().hasError();			
			childErrors |=  ((PasMultiProgram)object).getComponentBlockTypesContainer().hasError();
			
			if (childErrors) {
				images.add(getResourceLocator().getImage(ERROR_INHERITED_IMAGE));
			}
		}
		
		// The composed image draws its layers in list order, so the error overlay sits on top of
		// the base icon; overlayImage then adds the inherited decorations.
		return overlayImage(object, new ComposedImage(images));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	@Override
	public String getText(Object object) {
		// Every program gets the same label, whatever its content or state.
		return PASmultiModelMessages.PASMULTI_PROGRAM;
	}
	
			
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification to the superclass.
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children are refreshed first so that viewers reacting to the superclass notification see
		// current child items.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors come first. Each add that follows offers a freshly created
		// instance under the generic children feature, and the order of the adds sets the order in
		// the menu: twenty-one pmulti types, then one interface model root.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PmultiFactory.eINSTANCE.createPasMultiProgram()));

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

		// This is the one child type that comes from the interface model factory rather than the
		// pmulti factory.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path used by this provider resolves through this plugin
		// instance.
		return PmultiEditPlugin.INSTANCE;
	}

	@Override
	public Collection getChildren(Object obj) {
		// The superclass collection is copied element by element into a new list that keeps its
		// order, so callers can change the result without touching the superclass's collection. An
		// empty collection gives an empty list.
		Collection children = super.getChildren(obj);
		List copy = new ArrayList<>();
		for (Iterator it = children.iterator(); it.hasNext();) {
			Object child = it.next();			
			copy.add(child);
			
		}
		return copy;
	}
	
	
	/**
	 * Needs no model object: it returns the same configurator icon that getImage uses, as a
	 * single-layer composed image with no project check, error overlay or inherited decoration.
	 */
	public static Object getImageWithoutOverlay() {
		List<Object> images = new ArrayList<Object>(2);
		images.add(PmultiEditPlugin.INSTANCE.getImage("full/obj16/PASMultiConfiguratorIcon"));
		return new ComposedImage(images);
	}
	
}
