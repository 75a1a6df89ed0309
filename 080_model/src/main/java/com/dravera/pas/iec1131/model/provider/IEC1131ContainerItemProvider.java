/*
 * Supplies the tree content, label, icon and property-sheet behavior for IEC1131Container model
 * objects in EMF editors. getText joins the localized type name with the object's name, and
 * getImage passes the container icon through ModelIconsUtils for overlays. The Name property is
 * special: a top-level POU or type container gets a read-only descriptor that always shows a fixed
 * localized folder label instead of its stored name. Tree children come from the containedObjects
 * feature. collectNewChildDescriptors offers a fixed list of creatable child kinds under the
 * generic children feature. Model notifications refresh cached children before the superclass
 * handles them.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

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

public class IEC1131ContainerItemProvider
	extends PVersionObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	/**
	 * This is an image key resolved by getResourceLocator, given as a relative path without a file
	 * extension.
	 */
	public static final String IEC1131_CONTAINER = "full/obj16/IEC1131Container"; //$NON-NLS-1$
	
	public IEC1131ContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}


	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider instance by the inherited setup. Later
		// calls return the cached list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		// The base icon comes from this provider's resource locator, and ModelIconsUtils decides
		// any overlay from the object itself.
		return ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(IEC1131_CONTAINER));
	}

	@Override
	public String getText(Object object) {
		// The cast throws ClassCastException for anything other than an IEC1131Container. A name
		// of "Main" gives the type label, a space and "Main"; a null or empty name gives the type
		// label alone.
		String label = ((IEC1131Container)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_IEC1131Container_type") :
			getString("_UI_IEC1131Container_type") + " " + label;
	}
	

	/**
	 * This adds a property descriptor for the Name feature.
	 * The top level POU and type containers show a fixed, read-only folder name.
	 */
	@Override
	protected void addNamePropertyDescriptor(Object object) {
		// The negated instanceof check sends a POUContainerFolder to the final branch even when it
		// is also a POUContainer. The type-container test below works the same way for
		// TypeContainerFolder.
		if (object instanceof POUContainer
				&& !(object instanceof POUContainerFolder)) {
			itemPropertyDescriptors.add
				(new WithNameItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),ResourceMessages.POUS_FOLDER ));
		} else if (object instanceof TypeContainer
				&& !(object instanceof TypeContainerFolder)) {
			itemPropertyDescriptors.add
				(new WithNameItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), ResourceMessages.DERIVED_TYPES_FOLDER_LABEL));
		} else {
			// Every other object, folder variants included, gets the inherited Name descriptor.
			super.addNamePropertyDescriptor(object);
		}
	}
	
	/**
	 * This is an inner, non-static class, so it borrows the enclosing provider's resource locator
	 * and localized strings for its display name and description.
	 */
	protected class WithNameItemPropertyDescriptor extends ItemPropertyDescriptor {
		
		private String _name;
	
		public WithNameItemPropertyDescriptor(ComposeableAdapterFactory adapterFactory, String name) {
			// The first false is isSettable, so the property sheet shows the Name as read-only.
			// The following two false values turn off multi-line editing and choice sorting.
			super(adapterFactory,
					IEC1131ContainerItemProvider.this.getResourceLocator(),
					IEC1131ContainerItemProvider.this.getString("_UI_PObject_name_feature"),
					IEC1131ContainerItemProvider.this.getString("_UI_PropertyDescriptor_description", "_UI_PObject_name_feature", "_UI_PObject_type"),
					FrameworkPackage.Literals.POBJECT__NAME ,
					false,
					false,
					false,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					null,
					null);
			_name = name;
		}
		
		/* (non-Javadoc)
		 * @see ItemPropertyDescriptor#getPropertyValue(Object)
		 */
		@Override
		public Object getPropertyValue(Object object) {
			// The object's real name is never read here. Every object shown through this
			// descriptor reports the label given at construction.
			return _name;
		}
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passes the notification on to the super class.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so the cached child wrappers reflect the change before the
		// superclass passes the notification on to viewers.
		updateChildren(notification);
		super.notifyChanged(notification);
	}
	
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited child descriptors come first. Sixteen more follow, each built from a fresh
		// prototype instance and placed under the PBaseObject children feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createProgram()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createTypeDefinitions()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createGlobalVariables()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createIEC1131Container()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createPOUContainer()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createPOUContainerFolder()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createCertifyProperty()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createLibraryInfo()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProgFactory.eINSTANCE.createTypeContainer()));
		
		// Unlike the other kinds, a TypeContainerFolder is not offered by the CertifyProperty
		// provider. Here it sits next to the plain TypeContainer.
		newChildDescriptors.add
			(createChildParameter
					(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
					 ProgFactory.eINSTANCE.createTypeContainerFolder()));
		
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
		
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));

		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit()));
 
		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBitContainer()));
		
		newChildDescriptors.add
		(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 QualityOfDataModelFactory.eINSTANCE.createHALResourcePointer()));
	}

	/**
	 * This plugin singleton supplies every string and image this provider uses, including those of
	 * WithNameItemPropertyDescriptor.
	 */
	public ResourceLocator getResourceLocator() {
		return ProgEditPlugin.INSTANCE;
	}
	
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The list is built once per provider instance and holds only containedObjects. Because
		// super is not called, it replaces any inherited children features rather than adding to
		// them.
		if (childrenFeatures == null) {
			childrenFeatures = new ArrayList<>();
			childrenFeatures.add(ProgPackage.Literals.IEC1131_CONTAINER__CONTAINED_OBJECTS);
		}
		return childrenFeatures;
	}
}
