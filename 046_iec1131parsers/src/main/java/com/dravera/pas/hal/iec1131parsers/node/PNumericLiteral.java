package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Numeric literal with an optional owned qualifier.
 */
public abstract class PNumericLiteral extends TextNode {
	public PNumericLiteral() {
		// Constructor
	}
	
	protected PQualifier qualifier;
	
	public PQualifier getQualifier() {
		return this.qualifier;
	}
	
	/**
	 * Null detaches the current qualifier.
	 */
	public void setQualifier(PQualifier qualifier) {
		if(this.qualifier != null) {
			this.qualifier.setParent(null);
		}
		
		if(qualifier != null) {
			if(qualifier.parent() != null){
				qualifier.parent().removeChild(qualifier);
			}
			qualifier.setParent(this);
		}
		this.qualifier = qualifier;
	}
}
