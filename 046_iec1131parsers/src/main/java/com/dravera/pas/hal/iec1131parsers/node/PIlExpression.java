package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

/**
 * Expression node that registers itself with its type, so the type can track the nodes that refer
 * to it.
 */
public abstract class PIlExpression extends TextNode implements ITypeReference {
	private IType type;
	
	@Override
	public void setType(IType type)
	{
		// The old type must drop this reference before the field changes, or it would keep a stale
		// back-reference.
		if(this.type != null)
			this.type.delTypeRef(this);
		this.type = type;
		if(this.type != null)
			this.type.addTypeRef(this);
	}
	
	@Override
	public IType getType()
	{
		return this.type;
	}
	
	public PIlExpression() {
		// Constructor
	}
	
	protected PIlOperation firstOp;
	
	public PIlOperation getFirstOp() {
		return this.firstOp;
	}
	
	/**
	 * Detaches the old first operation and moves the new one out of any other parent before
	 * adopting it. Null is allowed.
	 */
	public void setFirstOp(PIlOperation firstOp) {
		if(this.firstOp != null) {
			this.firstOp.setParent(null);
		}
		
		if(firstOp != null) {
			if(firstOp.parent() != null){
				firstOp.parent().removeChild(firstOp);
			}
			firstOp.setParent(this);
		}
		this.firstOp = firstOp;
	}
	
	protected PIlOperationList ilOperationList;
	
	public PIlOperationList getIlOperationList() {
		return this.ilOperationList;
	}
	
	public void setIlOperationList(PIlOperationList ilOperationList) {
		if(this.ilOperationList != null) {
			this.ilOperationList.setParent(null);
		}
		
		if(ilOperationList != null) {
			if(ilOperationList.parent() != null){
				ilOperationList.parent().removeChild(ilOperationList);
			}
			ilOperationList.setParent(this);
		}
		this.ilOperationList = ilOperationList;
	}
		
	/**
	 * The node is its own TextNode for the type-reference interface.
	 */
	@Override
	public TextNode getNode() {
		return this;
	}
}
