// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * The element types known by id: those registered, and those declared by the extensions of
 * org.eclipse.gmf.runtime.emf.type.core.elementTypes (metamodel nsURI; metamodelType and
 * specializationType with id, name, eclass, icon, a specializes child naming the type it narrows, a
 * matcher child with a class, a param child named semanticHint).
 */
public final class ElementTypeRegistry {
	private static final String EXTENSION_POINT = "org.eclipse.gmf.runtime.emf.type.core.elementTypes";
	private static ElementTypeRegistry instance;

	private final Map<String, IElementType> types = new LinkedHashMap<String, IElementType>();

	private ElementTypeRegistry() {
	}

	public static synchronized ElementTypeRegistry getInstance() {
		if (instance == null) {
			instance = new ElementTypeRegistry();
			instance.readExtensions();
		}
		return instance;
	}

	public synchronized boolean register(IElementType type) {
		if (types.containsKey(type.getId())) {
			return false;
		}
		types.put(type.getId(), type);
		return true;
	}

	public synchronized IElementType getType(String id) {
		return types.get(id);
	}

	/** @return the most specific registered type the object is of, or null */
	public synchronized IElementType getElementType(EObject eObject) {
		IElementType found = null;
		for (IElementType t : types.values()) {
			boolean matches = t instanceof ElementType ? ((ElementType) t).matches(eObject)
					: t.getEClass() != null && t.getEClass().isInstance(eObject);
			if (matches && (found == null || found.getEClass() == null || t.getEClass() != null
					&& found.getEClass().isSuperTypeOf(t.getEClass()))) {
				found = t;
			}
		}
		return found;
	}

	/** @return the first registered type of exactly this class, or null */
	public synchronized IElementType getElementType(EClass eClass) {
		for (IElementType t : types.values()) {
			if (eClass.equals(t.getEClass())) {
				return t;
			}
		}
		return null;
	}

	private void readExtensions() {
		if (Platform.getExtensionRegistry() == null) {
			return;
		}
		for (IConfigurationElement metamodel : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			if (!"metamodel".equals(metamodel.getName())) {
				continue;
			}
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(metamodel.getAttribute("nsURI"));
			List<IConfigurationElement> pending = new ArrayList<IConfigurationElement>();
			for (IConfigurationElement type : metamodel.getChildren()) {
				pending.add(type);
			}
			for (IConfigurationElement type : pending) {
				EClass eClass = null;
				String eClassName = type.getAttribute("eclass");
				if (eClassName == null) {
					// A specialization takes its class from a base that is already registered, so
					// a base declared later leaves the class null; GMF resolves specializations by
					// id after reading every declaration.
					for (IConfigurationElement s : type.getChildren("specializes")) {
						IElementType base = types.get(s.getAttribute("id"));
						if (base != null) {
							eClass = base.getEClass();
						}
					}
				} else if (ePackage != null) {
					EClassifier c = ePackage.getEClassifier(eClassName);
					eClass = c instanceof EClass ? (EClass) c : null;
				}
				String hint = null;
				for (IConfigurationElement p : type.getChildren("param")) {
					if ("semanticHint".equals(p.getAttribute("name"))) {
						hint = p.getAttribute("value");
					}
				}
				IElementMatcher matcher = null;
				for (IConfigurationElement m : type.getChildren("matcher")) {
					try {
						matcher = (IElementMatcher) m.createExecutableExtension("class");
					} catch (CoreException e) {
						matcher = null;
					}
				}
				URL icon = null;
				if (type.getAttribute("icon") != null && Platform.getBundle(type.getContributor().getName()) != null) {
					icon = Platform.getBundle(type.getContributor().getName()).getEntry(type.getAttribute("icon"));
				}
				register(new ElementType(type.getAttribute("id"), type.getAttribute("name"), eClass, hint, icon, matcher));
			}
		}
	}
}
