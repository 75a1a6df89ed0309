/*
 * Node for one structure element initialization that owns an element reference and a parameter
 * name reference as children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PStructElemInit extends TextNode {
	/**
	 * A plain link, not a child: the setter only stores it and never touches its parent.
	 */
	private PVariable pouParameterVarDecl;
	protected PStructElemRef _element_;
	protected PVariableReference _paramName_;

	public PVariable getPouParameterVarDecl() {
		return this.pouParameterVarDecl;
	}

	public void setPouParameterVarDecl(final PVariable parameterVarDecl) {
		this.pouParameterVarDecl = parameterVarDecl;
	}

	public PStructElemRef getElement() {
		return this._element_;
	}

	/**
	 * Detaching the old child before attaching the new one keeps a replaced element from still
	 * naming this node as its parent.
	 */
	public void setElement(PStructElemRef node) {
		if (this._element_ != null) {
			this._element_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._element_ = node;
	}

	public PVariableReference getParamName() {
		return this._paramName_;
	}

	public void setParamName(PVariableReference node) {
		if (this._paramName_ != null) {
			this._paramName_.setParent(null);
		}

		if (node != null) {
			if (node.parent() != null) {
				node.parent().removeChild(node);
			}
			node.setParent(this);
		}

		this._paramName_ = node;
	}
}
