package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Checks the default values given with a user-defined type or variable against what that type
 * resolves to. Both constructors resolve the declared type once into an elementary type and an
 * aggregate kind, and the handlers then use those fields. Struct initializers are allowed only for
 * structure and function-block kinds, and array initializers only for arrays. Simple constants are
 * checked for convertibility, and array elements are passed to an ArrayInitValueVisitor through
 * the owner.
 */
class UserDefinedInitChecker extends DepthFirstAdapter {
	private IType _user_type;
	private final String _alias_name;
	private CompositeTypeConstants _compType=null;
	final IncompatibleTypeInInit owner;
	public UserDefinedInitChecker(IncompatibleTypeInInit incomp,AUserDefinedVariable node) {
		owner=incomp;
		_alias_name = node.getUserType().getName().getText();
		UserDefinedResolver _udtResolver = new UserDefinedResolver(incomp._astCtrler);
		node.getType().recogniseType(_udtResolver);
		// When no elementary type resolves, both fields stay null. Simple defaults are then
		// skipped, and any array default is reported as a non-array initialization.
		if (_udtResolver.getElementaryIType() != null) {
			_user_type = _udtResolver.getElementaryIType();
			_compType = _udtResolver.getAggregateTypeName();
		}
	}

	public UserDefinedInitChecker(IncompatibleTypeInInit incomp,AUserType node) {
		owner=incomp;
		_alias_name = node.getUserType().getName().getText();
		UserDefinedResolver _udtResolver = new UserDefinedResolver(incomp._astCtrler);
		node.getType().recogniseType(_udtResolver);
		if (_udtResolver.getElementaryIType() != null) {
			_user_type = _udtResolver.getElementaryIType();
			_compType = _udtResolver.getAggregateTypeName();
		}
	}

	@Override
	public void caseAStructDefaultAssignment(AStructDefaultAssignment node) {
		// An unknown aggregate kind raises no struct-initializer error here.
		if(_compType!=null && !_compType.equals(CompositeTypeConstants.STRUCTURE) && !_compType.equals(CompositeTypeConstants.FUNCTION_BLOCK)){
			owner.createErrorAggregateInitStruct(node,node,_alias_name);
		}
	}

	@Override
	public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
		// Nothing can be compared without a resolved target type.
		if(_user_type==null)
			return;
		if(node.getConstant().getType()==null) //unresolved
			return;
		// Stale errors on the constant are cleared only after both null checks pass. An unresolved
		// constant keeps what it had.
		IncompatibleTypeInInit.removeError( node.getConstant(),owner._errors);
		IType valueType=node.getConstant().getType();
		TypeConvertableStatus status = owner._typeChecker.isTypeConvertable(valueType, _user_type);
		owner.analyseConvertionResult(status, node, node.getConstant(),_user_type.getTypeName(),valueType.getTypeName());
	}

	@Override
	public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node) {
		// Children are traversed before the aggregate check, so nested handlers run even when the
		// array error below returns early.
		super.caseAArrayDefaultAssignment(node);
		//Checks if existing elements inside the initial array has the same type as the arraytype
		if(_compType==null || (_compType!=null && !_compType.equals(CompositeTypeConstants.ARRAY))){
			owner.createErrorAggregateInitArray(node,_alias_name);
			return;
		}
		// For an array type, the resolved elementary type is used as the element type that each
		// constant element must convert to.
		ArrayInitValueVisitor visitor = new ArrayInitValueVisitor(owner,_user_type);
		if(node.getArrayInitElem()!=null)
			owner.checkInitialValues( node.getArrayInitElem(), _user_type, _user_type.getTypeName(), visitor);

	}


}
