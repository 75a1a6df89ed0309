package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.tools.StringCache;

/**
 * The initializer of an element of a structured type (structure, array, FB instance, ...): it
 * refers to the initializer template of its type by name.
 */
public class ComplexInitializerObject extends AInitializerObject {

	private static final long serialVersionUID = 1L;

	/** The name of the type whose initializer template holds this element's values. */
	protected String typeName;

	public ComplexInitializerObject() {
		super();
	}

	public ComplexInitializerObject(String name) {
		super(name);
	}

	public ComplexInitializerObject(ComplexInitializerObject initializerObject) {
		super(initializerObject);
		this.typeName = initializerObject.typeName;
	}

	@Override
	public String getReferenceName() {
		return typeName;
	}

	@Override
	public void setReferenceName(String referenceName) {
		this.typeName = referenceName == null ? null : StringCache.intern(referenceName);
	}

	@Override
	public ComplexInitializerObject clone() {
		return new ComplexInitializerObject(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		ComplexInitializerObject other = (ComplexInitializerObject) o;
		return this.sameAs(other) && stringsEqualIgnoreCase(this.typeName, other.typeName);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "\t" + this.elementName + " reference: " + this.typeName + " " + this.typeEnum + "\n";
	}
}
