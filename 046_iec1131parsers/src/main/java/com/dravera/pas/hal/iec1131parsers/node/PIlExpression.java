/*
 * Abstract expression node that holds a first operation and an operation list as parented
 * children. It implements ITypeReference with a type link that is not parented.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

public abstract class PIlExpression extends TextNode implements ITypeReference {
	private IType type;
	
	/**
	 * The old type gets delTypeRef before the field changes and the new type gets addTypeRef
	 * after, so a null argument only deregisters.
	 */
	@Override
	public void setType(IType type)
	{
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
	
	protected PIlOperation _firstOp_;
	
	public PIlOperation getFirstOp() {
		return this._firstOp_;
	}
	
	/**
	 * The old child is unparented, the new one is taken from its previous parent, and null clears
	 * the slot.
	 */
	public void setFirstOp(PIlOperation firstOp) {
		if(this._firstOp_ != null) {
			this._firstOp_.setParent(null);
		}
		
		if(firstOp != null) {
			if(firstOp.parent() != null){
				firstOp.parent().removeChild(firstOp);
			}
			firstOp.setParent(this);
		}
		this._firstOp_ = firstOp;
	}
	
	protected PIlOperationList _ilOperationList_;
	
	public PIlOperationList getIlOperationList() {
		return this._ilOperationList_;
	}
	
	public void setIlOperationList(PIlOperationList ilOperationList) {
		if(this._ilOperationList_ != null) {
			this._ilOperationList_.setParent(null);
		}
		
		if(ilOperationList != null) {
			if(ilOperationList.parent() != null){
				ilOperationList.parent().removeChild(ilOperationList);
			}
			ilOperationList.setParent(this);
		}
		this._ilOperationList_ = ilOperationList;
	}
		
	/**
	 * Returns this node itself as the TextNode behind the type reference.
	 */
	@Override
	public TextNode getNode() {
		return this;
	}
}
