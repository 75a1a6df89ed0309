package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ExtensionType;

import java.util.List;
import java.util.Vector;

/**
 * This class represents an element extension for the specified Element. The
 * extensions are handled via a list of {@link ExtensionType}.
 *
 */
public class ElementExtension {

	/**
	 * This list stores the element extensions.
	 */
	private final Vector<ExtensionType> extensions = new Vector<>();

	/**
	 * To differentiate which symbol is extended, the symbol name of the
	 * corresponding referenced symbol is stored. 
	 */
	String extensionOf = "";

	/**
	 * Method to set the extensionOf element.
	 * 
	 * @param element
	 *            String representation to be set
	 */
	public void setReference(String element) {
		// Starts as the empty string, so hasReference stays false until a non-empty name is set
		// here.
		this.extensionOf = element;
	}

	/**
	 * Getter for the symbol which is extended.
	 * 
	 * @return the extensionOf
	 */
	public String getExtensionOf() {
		return extensionOf;
	}

	/**
	 * Getter for the list of extensions.
	 * 
	 * @return list
	 */
	public List<ExtensionType> getExtensions() {
		// Returns the live list rather than a copy. Callers that modify it change this extension.
		return extensions;		
	}

	/**
	 * Method to set the extension.
	 * 
	 * @param extensions
	 *            Extension of {@link ExtensionType} to be set
	 */
	public void setExtensions(List<ExtensionType> extensions) {
		// Replaces rather than appends. A null list leaves the extensions empty.
		this.extensions.clear();
		if (extensions != null) {
			this.extensions.addAll(extensions);
		}
	}

	/**
	 * Method to set a single extension.
	 * 
	 * @param type
	 *            Extension element to be set
	 */
	public void setExtensions(ExtensionType type) {
		// Replaces any previous extensions. A null type leaves the list empty.
		this.extensions.clear();
		if (type != null) {
			this.extensions.add(type);
		}
	}

	/**
	 * Method to check if an extension is expected.
	 * 
	 * @return <code>true</code> if the extension is applied.
	 */
	public boolean hasReference() {
		// Only an empty name counts as "no reference". Whitespace would count as a reference.
		return !extensionOf.isEmpty();
	}
}
