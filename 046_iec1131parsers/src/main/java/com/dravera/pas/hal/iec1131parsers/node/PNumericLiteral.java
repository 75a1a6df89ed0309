/*
 * Abstract numeric literal node with one optional qualifier child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PNumericLiteral extends TextNode {
	public PNumericLiteral() {
		// Constructor
	}
	
	protected PQualifier _qualifier_;
	
	public PQualifier getQualifier() {
		return this._qualifier_;
	}
	
	/**
	 * Null clears the qualifier. The replaced qualifier loses its parent, and the new one is moved
	 * here from any previous parent.
	 */
	public void setQualifier(PQualifier qualifier) {
		if(this._qualifier_ != null) {
			this._qualifier_.setParent(null);
		}
		
		if(qualifier != null) {
			if(qualifier.parent() != null){
				qualifier.parent().removeChild(qualifier);
			}
			qualifier.setParent(this);
		}
		this._qualifier_ = qualifier;
	}
}
