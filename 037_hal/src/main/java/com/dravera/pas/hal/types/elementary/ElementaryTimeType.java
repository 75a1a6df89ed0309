/*
 * Models the TIME elementary type with the same shape as the time-of-day type: a set of
 * referencing AST nodes, an optional associated IType and a settable name that starts as TIME.
 * Visitors reach it through recogniseType, which calls isElementaryTimeType on the recogniser with
 * this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

import java.util.Collection;
import java.util.HashSet;

public class ElementaryTimeType extends AType {

	HashSet<Node> _typeRefs = new HashSet<>();
	
	public void addTypeRef(Node n){
		_typeRefs.add(n);
	}
	
	public void delTypeRef(Node n){
		_typeRefs.remove(n);
	}
	
	/**
	 * Replaces the set with a copy, so the caller keeps ownership of its own collection.
	 */
	public void setTypeRefs(Collection<Node> typeRefs){
		_typeRefs = new HashSet<Node>(typeRefs);
	}
	
	/**
	 * Returns the live set rather than a copy, so callers that add or remove through it change
	 * this type's references directly.
	 */
	public Collection<Node> getTypeRefs(){
		return _typeRefs;
	}
	
	private String _name;
	
	private IType _type;
	
	public ElementaryTimeType() {
		super();
		setTypeName("TIME");
	}
	
	@Override
	public String getTypeName() {
		return _name;
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	public IType getType() {
		return _type;
	}

	public void setType(IType _type) {
		this._type = _type;
	}
	

	/**
	 * Works only when the recogniser also implements ITypeRecogniser; otherwise the cast throws
	 * ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isElementaryTimeType(this);
	}

}
