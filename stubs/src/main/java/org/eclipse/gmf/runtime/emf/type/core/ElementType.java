// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ElementType (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * A hinted element type held in plain fields.
 */
public class ElementType implements IHintedType {
	private final String id;
	private final String displayName;
	private final EClass eClass;
	private final String semanticHint;
	private final URL iconURL;
	private final IElementMatcher matcher;

	public ElementType(String id, String displayName, EClass eClass, String semanticHint, URL iconURL, IElementMatcher matcher) {
		this.id = id;
		this.displayName = displayName;
		this.eClass = eClass;
		this.semanticHint = semanticHint;
		this.iconURL = iconURL;
		this.matcher = matcher;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public EClass getEClass() {
		return eClass;
	}

	public URL getIconURL() {
		return iconURL;
	}

	public String getSemanticHint() {
		return semanticHint;
	}

	/** @return true when the object is of this type's class and passes its matcher */
	public boolean matches(EObject eObject) {
		return eObject != null && eClass != null && eClass.isInstance(eObject) && (matcher == null || matcher.matches(eObject));
	}

	public String toString() {
		return id;
	}
}
