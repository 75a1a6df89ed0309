package com.dravera.pas.hal.iec1131parsers.node;

/**
 * pouParameterVarDecl is a plain link, while element and paramName are children in the tree.
 */
public abstract class PStructElemInit extends TextNode {
	private PVariable pouParameterVarDecl;
	protected PStructElemRef element;
	protected PVariableReference paramName;

	public PVariable getPouParameterVarDecl() {
		return this.pouParameterVarDecl;
	}

	/**
	 * Touches no parent links, so the declaration stays where it is in the tree.
	 */
	public void setPouParameterVarDecl(final PVariable parameterVarDecl) {
		this.pouParameterVarDecl = parameterVarDecl;
	}

	public PStructElemRef getElement() {
		return this.element;
	}

	/**
	 * Takes the node from any former parent; setParamName follows the same steps.
	 */
	public void setElement(PStructElemRef node) {
		if (this.element != null) {
			this.element.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.element = node;
	}

	public PVariableReference getParamName() {
		return this.paramName;
	}

	public void setParamName(PVariableReference node) {
		if (this.paramName != null) {
			this.paramName.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this.paramName = node;
	}
}
