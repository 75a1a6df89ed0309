/*
 * Gives each node, diagram and link kind of the hardware configuration diagram an IElementType
 * constant, fetched from the GMF ElementTypeRegistry by the id PREFIX plus the constant's name. A
 * lazily built identity map ties each type to its model class or, for links, to a reference
 * feature, and every lookup by type or IAdaptable goes through it. Images are cached in a lazily
 * created ImageRegistry keyed by the model element's name. They are filled from the item
 * provider's image for a fresh instance of the class, or from the missing image. PKG is declared
 * before the constants because their initializers read it during class initialization.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.type.core.ElementType;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

/**
 * The element types of the hardware configuration diagram (registered in plugin.xml) and their
 * model elements and images.
 */
public class HwconfigElementTypes {

	/**
	 * Ids are this prefix plus the constant name, for example
	 * "com.dravera.pas.hwconfig.diagram.IOModule_2003".
	 */
	private static final String PREFIX = "com.dravera.pas.hwconfig.diagram."; //$NON-NLS-1$

	/**
	 * Must stay above the type constants, whose initializers call its getters; declared below
	 * them, it would still be null at that point.
	 */
	private static final HwconfigPackage PKG = HwconfigPackage.eINSTANCE;

	/**
	 * Keyed by the type objects themselves and compared with ==; null until getElements first
	 * runs.
	 */
	private static Map<IElementType, ENamedElement> elements;

	/**
	 * Holds descriptors and images under each element's name; null until the first image request.
	 */
	private static ImageRegistry imageRegistry;

	/**
	 * A HashSet copy of the map's keys, built on the first isKnownElementType call.
	 */
	private static Set<IElementType> KNOWN_ELEMENT_TYPES;

	/**
	 * Diagram and node types pass their model class to the fallback registration.
	 */
	public static final IElementType HardwareDevice_79 = getElementType("HardwareDevice_79", PKG.getHardwareDevice()); //$NON-NLS-1$
	public static final IElementType ModuleContainer_1001 = getElementType("ModuleContainer_1001", PKG.getModuleContainer()); //$NON-NLS-1$
	public static final IElementType HeadModule_2001 = getElementType("HeadModule_2001", PKG.getHeadModule()); //$NON-NLS-1$
	public static final IElementType PowerModule_2002 = getElementType("PowerModule_2002", PKG.getPowerModule()); //$NON-NLS-1$
	public static final IElementType IOModule_2003 = getElementType("IOModule_2003", PKG.getIOModule()); //$NON-NLS-1$
	public static final IElementType BaseWirelessModule_2004 = getElementType("BaseWirelessModule_2004", PKG.getBaseWirelessModule()); //$NON-NLS-1$
	public static final IElementType RemoteWirelessModule_2005 = getElementType("RemoteWirelessModule_2005", PKG.getRemoteWirelessModule()); //$NON-NLS-1$
	public static final IElementType RouterModule_2006 = getElementType("RouterModule_2006", PKG.getRouterModule()); //$NON-NLS-1$
	public static final IElementType RouterLinkModule_2007 = getElementType("RouterLinkModule_2007", PKG.getRouterLinkModule()); //$NON-NLS-1$
	public static final IElementType BaseExtensionModule_2008 = getElementType("BaseExtensionModule_2008", PKG.getBaseExtensionModule()); //$NON-NLS-1$
	public static final IElementType RemoteExtensionModule_2009 = getElementType("RemoteExtensionModule_2009", PKG.getRemoteExtensionModule()); //$NON-NLS-1$
	public static final IElementType PDModule_2010 = getElementType("PDModule_2010", PKG.getPDModule()); //$NON-NLS-1$
	public static final IElementType PPSModule_2011 = getElementType("PPSModule_2011", PKG.getPPSModule()); //$NON-NLS-1$
	/**
	 * Link types pass no EClass; getElements maps them to reference features instead.
	 */
	public static final IElementType RouterModuleLink_3001 = getElementType("RouterModuleLink_3001", null); //$NON-NLS-1$
	public static final IElementType RouterLinkModuleLink_3002 = getElementType("RouterLinkModuleLink_3002", null); //$NON-NLS-1$
	public static final IElementType BaseWirelessModuleLink_3003 = getElementType("BaseWirelessModuleLink_3003", null); //$NON-NLS-1$
	public static final IElementType RemoteWirelessModuleLink_3004 = getElementType("RemoteWirelessModuleLink_3004", null); //$NON-NLS-1$
	public static final IElementType BaseExtensionModuleLink_3005 = getElementType("BaseExtensionModuleLink_3005", null); //$NON-NLS-1$

	private HwconfigElementTypes() {
	}

	/**
	 * The type registered under PREFIX + NAME (plugin.xml); outside the platform it is registered
	 * here, with the semantic hint its visual ID gives.
	 */
	private static IElementType getElementType(String name, EClass eClass) {
		// Full id, such as "com.dravera.pas.hwconfig.diagram.HeadModule_2001".
		String id = PREFIX + name;
		IElementType type = ElementTypeRegistry.getInstance().getType(id);
		if (type == null) {
			// The name is split at its last underscore: "HeadModule_2001" gives "HeadModule" and
			// "2001". Every name passed here has an underscore; without one, substring(0, -1)
			// would throw.
			type = new ElementType(id, name.substring(0, name.lastIndexOf('_')), eClass, name.substring(name.lastIndexOf('_') + 1), null, null);
			ElementTypeRegistry.getInstance().register(type);
			// Returns the instance the registry holds, not the local object.
			type = ElementTypeRegistry.getInstance().getType(id);
		}
		return type;
	}

	/**
	 * Takes the full id; no prefix is added here.
	 */
	public static IElementType getElementType(String id) {
		return ElementTypeRegistry.getInstance().getType(id);
	}

	/**
	 * Synchronized, so concurrent first calls build the 18-entry map only once; afterwards the
	 * same map is returned.
	 */
	private static synchronized Map<IElementType, ENamedElement> getElements() {
		if (elements == null) {
			elements = new IdentityHashMap<IElementType, ENamedElement>();
			elements.put(HardwareDevice_79, PKG.getHardwareDevice());
			elements.put(ModuleContainer_1001, PKG.getModuleContainer());
			elements.put(HeadModule_2001, PKG.getHeadModule());
			elements.put(PowerModule_2002, PKG.getPowerModule());
			elements.put(IOModule_2003, PKG.getIOModule());
			elements.put(BaseWirelessModule_2004, PKG.getBaseWirelessModule());
			elements.put(RemoteWirelessModule_2005, PKG.getRemoteWirelessModule());
			elements.put(RouterModule_2006, PKG.getRouterModule());
			elements.put(RouterLinkModule_2007, PKG.getRouterLinkModule());
			elements.put(BaseExtensionModule_2008, PKG.getBaseExtensionModule());
			elements.put(RemoteExtensionModule_2009, PKG.getRemoteExtensionModule());
			elements.put(PDModule_2010, PKG.getPDModule());
			elements.put(PPSModule_2011, PKG.getPPSModule());
			// Link types map to reference features rather than classes, so image lookup goes
			// through the class that holds the feature.
			elements.put(RouterModuleLink_3001, PKG.getRouterModule_Link());
			elements.put(RouterLinkModuleLink_3002, PKG.getRouterLinkModule_Link());
			elements.put(BaseWirelessModuleLink_3003, PKG.getBaseWirelessModule_Link());
			elements.put(RemoteWirelessModuleLink_3004, PKG.getRemoteWirelessModule_Link());
			elements.put(BaseExtensionModuleLink_3005, PKG.getBaseExtensionModule_Link());
		}
		return elements;
	}

	/**
	 * The model class or feature the element type (an IElementType or what adapts to one) stands for.
	 */
	public static ENamedElement getElement(IAdaptable hint) {
		// When the hint adapts to nothing, or to an unmapped type, the map lookup returns null.
		Object type = hint.getAdapter(IElementType.class);
		return getElements().get(type);
	}

	public static ENamedElement getElement(IElementType type) {
		return getElements().get(type);
	}

	public static boolean isKnownElementType(IElementType elementType) {
		if (KNOWN_ELEMENT_TYPES == null) {
			// A HashSet uses equals and hashCode rather than the map's identity comparison.
			KNOWN_ELEMENT_TYPES = new HashSet<IElementType>(getElements().keySet());
		}
		return KNOWN_ELEMENT_TYPES.contains(elementType);
	}

	private static ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			// The no-argument ImageRegistry binds to the current thread's display, so the first
			// image request should come from the UI thread.
			imageRegistry = new ImageRegistry();
		}
		return imageRegistry;
	}

	private static String getImageRegistryKey(ENamedElement element) {
		// Keys are bare names, so elements with equal names share one cache entry.
		return element.getName();
	}

	/**
	 * The item provider's image of a model class (the type of a feature).
	 */
	public static ImageDescriptor getProvidedImageDescriptor(ENamedElement element) {
		if (element instanceof EStructuralFeature) {
			// A reference feature is replaced by the class that holds it, so a link shows that
			// class's image.
			element = ((EStructuralFeature) element).getEContainingClass();
		}
		if (element instanceof EClass) {
			EClass eClass = (EClass) element;
			// Abstract classes cannot be created by the factory and get null. Other classes get a
			// throwaway instance made only so the item provider can supply its image.
			if (!eClass.isAbstract()) {
				return HwconfigDiagramEditorPlugin.getInstance().getItemImageDescriptor(
						eClass.getEPackage().getEFactoryInstance().create(eClass));
			}
		}
		return null;
	}

	public static ImageDescriptor getImageDescriptor(ENamedElement element) {
		String key = getImageRegistryKey(element);
		ImageDescriptor imageDescriptor = getImageRegistry().getDescriptor(key);
		// On the first request the descriptor is computed and cached, the missing image included,
		// so later misses are not looked up again.
		if (imageDescriptor == null) {
			imageDescriptor = getProvidedImageDescriptor(element);
			if (imageDescriptor == null) {
				imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			getImageRegistry().put(key, imageDescriptor);
		}
		return imageDescriptor;
	}

	public static Image getImage(ENamedElement element) {
		String key = getImageRegistryKey(element);
		Image image = getImageRegistry().get(key);
		// ImageRegistry creates the image from a stored descriptor; when none is stored yet,
		// getImageDescriptor stores one and the second get builds the image.
		if (image == null) {
			getImageDescriptor(element);
			image = getImageRegistry().get(key);
		}
		return image;
	}

	public static ImageDescriptor getImageDescriptor(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		// Null for a hint whose element type has no mapped element.
		return element == null ? null : getImageDescriptor(element);
	}

	public static Image getImage(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		return element == null ? null : getImage(element);
	}

	public static ImageDescriptor getImageDescriptor(IElementType type) {
		ENamedElement element = getElement(type);
		return element == null ? null : getImageDescriptor(element);
	}

	public static Image getImage(IElementType type) {
		ENamedElement element = getElement(type);
		return element == null ? null : getImage(element);
	}
}
