/*
 * Registers the diagram's element types with GMF's ElementTypeRegistry while the class loads, and
 * maps each type to its model class, so that a hint, whether a type or an adaptable, can be turned
 * into an EClass and an icon. Each constant is made by getElementType, which reuses a type already
 * registered under the same id and otherwise registers a new one. Icons are looked up per model
 * class from the model's item providers and cached by class name in an image registry of this
 * class's own.
 */
package com.dravera.pas.pmulti.diagram.providers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gmf.runtime.emf.type.core.ElementType;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

/**
 * The element types of the multi-program diagram, one per visual id, each naming the model class
 * it creates and, as semantic hint, its visual id.
 */
public class PmultiElementTypes extends ElementInitializers {

	/**
	 * Joined with a constant's name to give its type id, e.g.
	 * com.dravera.pas.pmulti.diagram.Page_79.
	 */
	private static final String PREFIX = "com.dravera.pas.pmulti.diagram.";

	/**
	 * Made on first use by getImageRegistry; holds one descriptor per class name.
	 */
	private static ImageRegistry imageRegistry;

	/**
	 * Must stay above the constants: static fields initialise in text order, and each constant's
	 * getElementType call puts into this map.
	 */
	private static final Map<IElementType, EClass> elements = new HashMap<IElementType, EClass>();

	/**
	 * Each constant passes its name, its model class and its visual id, e.g. Page_79 with the Page
	 * class and 79.
	 */
	public static final IElementType Page_79 = getElementType("Page_79", PmultiPackage.eINSTANCE.getPage(), 79);
	public static final IElementType InputContainer_1001 = getElementType("InputContainer_1001", PmultiPackage.eINSTANCE.getInputContainer(), 1001);
	public static final IElementType OutputContainer_1002 = getElementType("OutputContainer_1002", PmultiPackage.eINSTANCE.getOutputContainer(), 1002);
	public static final IElementType FunctionBlockContainer_1003 = getElementType("FunctionBlockContainer_1003", PmultiPackage.eINSTANCE.getFunctionBlockContainer(), 1003);
	public static final IElementType InputMulti_2001 = getElementType("InputMulti_2001", PmultiPackage.eINSTANCE.getInputMulti(), 2001);
	public static final IElementType OutputInterface_2002 = getElementType("OutputInterface_2002", PmultiPackage.eINSTANCE.getOutputInterface(), 2002);
	public static final IElementType OutputMulti_2003 = getElementType("OutputMulti_2003", PmultiPackage.eINSTANCE.getOutputMulti(), 2003);
	public static final IElementType InputInterface_2004 = getElementType("InputInterface_2004", PmultiPackage.eINSTANCE.getInputInterface(), 2004);
	public static final IElementType SensorBlock_2005 = getElementType("SensorBlock_2005", PmultiPackage.eINSTANCE.getSensorBlock(), 2005);
	public static final IElementType ActuatorBlock_2008 = getElementType("ActuatorBlock_2008", PmultiPackage.eINSTANCE.getActuatorBlock(), 2008);
	public static final IElementType FunctionBlock_2011 = getElementType("FunctionBlock_2011", PmultiPackage.eINSTANCE.getFunctionBlock(), 2011);
	public static final IElementType AspectBlock_2014 = getElementType("AspectBlock_2014", PmultiPackage.eINSTANCE.getAspectBlock(), 2014);
	public static final IElementType CompoundBlock_2017 = getElementType("CompoundBlock_2017", PmultiPackage.eINSTANCE.getCompoundBlock(), 2017);
	/** Diagnostic point and word blocks are function blocks shown by their own edit parts. */
	public static final IElementType DiagnosticPointBlock_2020 = getElementType("DiagnosticPointBlock_2020", PmultiPackage.eINSTANCE.getFunctionBlock(), 2020);
	/**
	 * Both diagnostic types map to the FunctionBlock class, so three types share that class here
	 * and share one icon under its name.
	 */
	public static final IElementType DiagnosticWordBlock_2022 = getElementType("DiagnosticWordBlock_2022", PmultiPackage.eINSTANCE.getFunctionBlock(), 2022);
	public static final IElementType Connection_3001 = getElementType("Connection_3001", PmultiPackage.eINSTANCE.getConnection(), 3001);

	/**
	 * Only static members are used; no instance is made.
	 */
	private PmultiElementTypes() {
	}

	/**
	 * The registered type of the given id; a type no extension declared is registered here.
	 */
	private static IElementType getElementType(String name, EClass eClass, int visualID) {
		String id = PREFIX + name;
		ElementTypeRegistry registry = ElementTypeRegistry.getInstance();
		// An extension may have registered the id already; such a type is kept as it is.
		IElementType type = registry.getType(id);
		if (type == null) {
			// A new type gets the part of the name before the last underscore (Page_79 gives Page)
			// and the visual id as text ("79"); a name with no underscore would make substring
			// throw.
			type = new ElementType(id, name.substring(0, name.lastIndexOf('_')), eClass, String.valueOf(visualID), null, null);
			registry.register(type);
			// Reading back from the registry returns the instance the registry holds for the id.
			type = registry.getType(id);
		}
		// The class passed in is what gets recorded, also for a type an extension registered.
		elements.put(type, eClass);
		return type;
	}

	public static boolean isKnownElementType(IElementType elementType) {
		// The plug-in's start calls this, which loads the class and so runs all the registrations
		// above.
		return elements.containsKey(elementType);
	}

	private static ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry();
		}
		return imageRegistry;
	}

	private static String getImageRegistryKey(EClass eClass) {
		// Keyed by class name, so element types sharing a class share one image.
		return eClass.getName();
	}

	/** The icon the model's item provider gives an object of the class, or null. */
	private static ImageDescriptor getProvidedImageDescriptor(EClass eClass) {
		// EcoreUtil.create cannot instantiate an abstract class, so such a class has no provided
		// icon.
		if (eClass.isAbstract()) {
			return null;
		}
		// A throwaway instance is made only to ask the model's item provider, through the
		// plug-in's composed factory, for its image; it is not added to any resource.
		EObject object = EcoreUtil.create(eClass);
		IItemLabelProvider labelProvider = (IItemLabelProvider) PmultiDiagramEditorPlugin.getInstance()
				.getItemProvidersAdapterFactory().adapt(object, IItemLabelProvider.class);
		if (labelProvider == null) {
			return null;
		}
		Object image = labelProvider.getImage(object);
		// EMF's ExtendedImageRegistry turns the provider's image object into a descriptor.
		return image == null ? null : ExtendedImageRegistry.getInstance().getImageDescriptor(image);
	}

	public static ImageDescriptor getImageDescriptor(EClass eClass) {
		String key = getImageRegistryKey(eClass);
		ImageDescriptor descriptor = getImageRegistry().getDescriptor(key);
		// A class without a provided icon gets the missing-image descriptor, which is cached as
		// well, so the lookup is not repeated.
		if (descriptor == null) {
			descriptor = getProvidedImageDescriptor(eClass);
			if (descriptor == null) {
				descriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			getImageRegistry().put(key, descriptor);
		}
		return descriptor;
	}

	public static Image getImage(EClass eClass) {
		// The call makes sure a descriptor is registered under the key; ImageRegistry.get then
		// creates the image from it on first request and keeps it.
		getImageDescriptor(eClass);
		return getImageRegistry().get(getImageRegistryKey(eClass));
	}

	public static ImageDescriptor getImageDescriptor(Object hint) {
		EClass eClass = getElement(hint);
		// Null when the hint resolves to no known type.
		return eClass == null ? null : getImageDescriptor(eClass);
	}

	public static Image getImage(Object hint) {
		EClass eClass = getElement(hint);
		return eClass == null ? null : getImage(eClass);
	}

	/** The model class of the element type the hint is or adapts to, or null. */
	public static EClass getElement(Object hint) {
		// An IElementType is looked up as it is, any other adaptable is asked for its IElementType
		// adapter, and anything else is used as the key directly; an unknown hint or a null
		// adapter gives null.
		Object type = hint instanceof IAdaptable && !(hint instanceof IElementType) ? ((IAdaptable) hint).getAdapter(IElementType.class) : hint;
		return elements.get(type);
	}
}
