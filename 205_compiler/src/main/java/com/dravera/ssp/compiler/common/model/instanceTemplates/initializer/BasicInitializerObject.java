package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

/**
 * The initializer of an element of an elementary type: a leaf that holds the initial value
 * itself and refers to no other template.
 */
public class BasicInitializerObject extends AInitializerObject {

	private static final long serialVersionUID = 1L;

	public BasicInitializerObject() {
		super();
		this.leaf = true;
	}

	public BasicInitializerObject(String name) {
		super(name);
		this.leaf = true;
	}

	public BasicInitializerObject(BasicInitializerObject initializerObject) {
		super(initializerObject);
	}

	/**
	 * A leaf refers to no template.
	 */
	@Override
	public String getReferenceName() {
		return null;
	}

	/**
	 * A leaf refers to no template, so the name is not kept.
	 */
	@Override
	public void setReferenceName(String referenceName) {
	}

	@Override
	public BasicInitializerObject clone() {
		return new BasicInitializerObject(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		return this.sameAs((AInitializerObject) o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "\t" + this.elementName + " leaf value\t" + this.valueObject + " " + this.typeEnum + "\n";
	}
}
