/*
 * Links references to enumerated values in the tree to the PEnumeratedValue declarations they
 * name, and converts between variable references and enum value references depending on whether a
 * name resolves to an enum value. As a tree visitor built on DecorationUpdater, it binds enum
 * initial values found in enum types, array initializers, user-typed declarations, anonymous enum
 * variables and struct or parameter inits, always matching names without regard to case. Variable
 * expressions and IL operands with no bound variable become enum references when the enum values
 * visible from their containing element hold the name. Enum references with no type ref that stay
 * unbound are turned back into variable references and visited again. Unresolved names go into the
 * decoration manager's incomplete enum or incomplete potential-enum decorations, keyed by the
 * upper-cased name, and resolved replacements are added to its changed enum value refs.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateVariableRef;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * This class is responsible for setting enum value decl for enum value refs and update variable 
 * refs to enum refs and vice versa.
 */
public class UpdateEnumRefs extends DecorationUpdater {

	private static final Logger logger = Logger.getLogger(UpdateVariableRef.class);
	
	/**
	 * Shares the tree controller and decoration manager with the DecorationUpdater base: the
	 * controller supplies type resolution and the enum values visible per element, and the manager
	 * collects incomplete and changed enum references.
	 */
	public UpdateEnumRefs(AstController ac, DecorationManager mgr) {
		super(ac, mgr);
	}
	
	/**
	 * After the default traversal, binds the type's initial value to the declared value whose text
	 * matches ignoring case, so an initial value written red binds to a declared RED.
	 */
	public void caseAEnumeratedType(AEnumeratedType node){
		super.caseAEnumeratedType(node);

		// The cast assumes that an initial value, when present, is an AEnumeratedValueRef; a type
		// without one needs no binding.
		AEnumeratedValueRef aInitialValue = (AEnumeratedValueRef) node.getInitialValue();
		if(aInitialValue == null){
			return;
		}
		
		// A null value list leaves the initial value unbound.
		LinkedList declValues = node.getEnumValues();
		if(declValues == null){
			return;
		}

		Iterator iterDecl = declValues.iterator();
		while ( iterDecl.hasNext() ) {
			PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) iterDecl.next();

			if( pEnumeratedValue.getEnumValue().getText().equalsIgnoreCase(aInitialValue.getName().getText()) ){
				aInitialValue.setEnumValueDecl(pEnumeratedValue);
			}else{
				_decorationManager.getIncompleteEnumDecorations().addDecoration(
						aInitialValue.getName().getText().toUpperCase(), 
						aInitialValue);
			}
		}
	}
	
	/**
	 * Only arrays whose element type is an enum, given directly or through a user-defined type
	 * name, go on to have each enum literal in their initializer bound to the matching declared
	 * value.
	 */
	public void caseAArraySpecInit(AArraySpecInit node){
		super.caseAArraySpecInit(node);
		
		// ArraySpecInitVisitor walks the spec to find its element type.
		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController); 
		node.apply(arraySpecInitVisitor);
		
		AEnumeratedType aEnumType = null;
		IType itype = arraySpecInitVisitor.getArrayType();
		// A user type name is resolved to its elementary type, so a named type standing for an
		// enum yields the AEnumeratedType itself.
		if( itype instanceof AUserType ){
			UserDefinedResolver typeResolver = new UserDefinedResolver(_astController);
			itype.recogniseType(typeResolver);
			if(typeResolver.getElementaryIType() != null && 
					typeResolver.getElementaryIType() instanceof AEnumeratedType){
				aEnumType = (AEnumeratedType) typeResolver.getElementaryIType();
			}
		}else if ( itype instanceof AEnumeratedType ){
			aEnumType = (AEnumeratedType) itype;
		}

		if(aEnumType == null){
			return;
		}
		
		EnumValuesInArrayInitCollector enumValuesInArrayInitCollector = 
			new EnumValuesInArrayInitCollector();
		// A second walk over the same node collects the enum value refs of its enum array init
		// elements.
		node.apply(enumValuesInArrayInitCollector);
		
		// this list will have only enum value refs of type AEnumeratedValueRef (not normal var refs).
		ArrayList<AEnumeratedValueRef> enumValInArrayInit = 
			enumValuesInArrayInitCollector.getEnumArrayInitialValues();
		
		// The collector creates its list lazily, so null means the initializer held no enum
		// elements.
		if(enumValInArrayInit == null){
			return;
		}

		Iterator iterEnumValueInArrayInitializer = enumValInArrayInit.iterator();
		while ( iterEnumValueInArrayInitializer.hasNext() ) {
			AEnumeratedValueRef aEnumeratedValueRef = (AEnumeratedValueRef) iterEnumValueInArrayInitializer.next();
			
			// Declared values are scanned once per literal, and the inner loop stops at the first
			// match ignoring case.
			LinkedList declValues = aEnumType.getEnumValues();
			if(declValues == null){
				continue;
			}

			Iterator iterDecl = declValues.iterator();
			while ( iterDecl.hasNext() ) {
				PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) iterDecl.next();

				if( aEnumeratedValueRef.getName().getText().equalsIgnoreCase(
						pEnumeratedValue.getEnumValue().getText()) ){
					aEnumeratedValueRef.setEnumValueDecl(pEnumeratedValue);
					break;
				}else{
					_decorationManager.getIncompleteEnumDecorations().addDecoration(
							aEnumeratedValueRef.getName().getText().toUpperCase(), 
							aEnumeratedValueRef);
				}
			}
		}
	}
	
	/**
	 * Handles a declaration through a named type: when the name resolves to an enum and the
	 * default is an enumerated default assignment, the default's value ref is bound to the
	 * declared value of the same name, ignoring case.
	 */
	public void caseAUserType(AUserType node){
		super.caseAUserType(node);
		
        UserDefinedResolver typeResolver = new UserDefinedResolver(_astController);
        node.recogniseType(typeResolver);
        if(typeResolver.getElementaryIType() == null || 
        		!(typeResolver.getElementaryIType() instanceof AEnumeratedType)){
           	return;
        }
        
        // The cast to Object lets instanceof test against AEnumeratedDefaultAssignment whatever
        // the declared return type of getInitialValue is.
        if(node.getInitialValue() == null || 
        		!((Object) node.getInitialValue() instanceof AEnumeratedDefaultAssignment)){
        	return;
        }
	
        AEnumeratedDefaultAssignment enumDefaultValue = (AEnumeratedDefaultAssignment) (Object) node.getInitialValue();
        AEnumeratedValueRef aEnumeratedValueRef = (AEnumeratedValueRef) enumDefaultValue.getEnumeratedValueRef();
    	LinkedList declValues = ((AEnumeratedType)typeResolver.getElementaryIType()).getEnumValues();
	
    	if(declValues == null){
			return;
        }
        
        Iterator iterDecl = declValues.iterator();
        while( iterDecl.hasNext() ){
        	PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) iterDecl.next();
        	
            if(aEnumeratedValueRef.getName().getText().equalsIgnoreCase(
            		pEnumeratedValue.getEnumValue().getText())){
            	
            	aEnumeratedValueRef.setEnumValueDecl(pEnumeratedValue);
            	break;
            }else{
				_decorationManager.getIncompleteEnumDecorations().addDecoration(
						aEnumeratedValueRef.getName().getText().toUpperCase(),
						aEnumeratedValueRef);
            }
        }
	}
	
	/**
	 * Applies the same binding as caseAUserType to a user-defined variable, whose type comes from
	 * getType and is checked for null first.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		super.caseAUserDefinedVariable(node);
		
		if(node.getType() == null){
			return;
		}
		
        UserDefinedResolver typeResolver = new UserDefinedResolver(_astController);
        node.getType().recogniseType(typeResolver);
        if(typeResolver.getElementaryIType() == null || 
        		!(typeResolver.getElementaryIType() instanceof AEnumeratedType)){
        	return;
        }
        
        if(node.getInitialValue() == null || 
        		!((Object) node.getInitialValue() instanceof AEnumeratedDefaultAssignment)){
        	return;
        }
	        
        AEnumeratedDefaultAssignment enumDefaultValue = (AEnumeratedDefaultAssignment) (Object) node.getInitialValue();
        AEnumeratedValueRef aEnumeratedValueRef = (AEnumeratedValueRef) enumDefaultValue.getEnumeratedValueRef();
        LinkedList declValues = ((AEnumeratedType)typeResolver.getElementaryIType()).getEnumValues();
        if(declValues == null){
			return;
        }
	        
        Iterator iterDecl = declValues.iterator();
        while( iterDecl.hasNext() ){
        	PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) iterDecl.next();
        	if(aEnumeratedValueRef.getName().getText().equalsIgnoreCase(
        			pEnumeratedValue.getEnumValue().getText())){
            	aEnumeratedValueRef.setEnumValueDecl(pEnumeratedValue);
            	break;
            }else {
				_decorationManager.getIncompleteEnumDecorations().addDecoration(
						aEnumeratedValueRef.getName().getText().toUpperCase(), 
						aEnumeratedValueRef);
            }
	     }
	}
	
	/**
	 * For a variable declared with an inline enum type, binds its initial value to the matching
	 * value of that inline type. super is not called, so this pass does not visit the node's
	 * children.
	 */
	public void caseAEnumVariable(AEnumVariable node){
		AEnumeratedValueRef aInitialValue = (AEnumeratedValueRef) node.getInitialValue();
		if(aInitialValue == null){
			return;
		}

		// The anonymous type is converted to AEnumeratedType through Object, which lets the
		// conversion compile.
		LinkedList declValues = ((AEnumeratedType)(Object)node.getAnonType()).getEnumValues();
		if(declValues == null){
			return;
		}
		
		Iterator iterDecl = declValues.iterator();
		while ( iterDecl.hasNext() ) {
			PEnumeratedValue pEnumeratedValue = (PEnumeratedValue) iterDecl.next();

			if( pEnumeratedValue.getEnumValue().getText().equalsIgnoreCase(
					aInitialValue.getName().getText()) ){
				aInitialValue.setEnumValueDecl(pEnumeratedValue);
			}else{
				_decorationManager.getIncompleteEnumDecorations().addDecoration(
						aInitialValue.getName().getText().toUpperCase(), 
						aInitialValue);
			}
		}
	}
	
	/*
	 * Must do 2 things
	 */
	public void caseAVarStructElemInit(AVarStructElemInit node){

		// Applies when the target of a struct element or parameter init resolves to an enum type
		// and its value was parsed as a plain variable reference. The node is replaced with an
		// AEnumStructElemInit holding an enum value ref, and super is not called, so the old
		// node's children are not visited.
		if(getAVarStructElemInitType(node) == null){
			return;
		}

		// EnumTypeRecogniser yields the target type's values keyed by name; an absent or empty map
		// means the target is not an enum.
		EnumTypeRecogniser typeRecogniser = new EnumTypeRecogniser();
		getAVarStructElemInitType(node).recogniseType(typeRecogniser);

		if(typeRecogniser.getEnumValues() == null ||
				typeRecogniser.getEnumValues().size() <= 0){
			return;
		}

		if(node.getInitialValue() == null || 
				!(node.getInitialValue() instanceof AVariableReference)){
			return;
		}

		AVariableReference initialValue = (AVariableReference) node.getInitialValue();
		// Upper-casing matches the keys of the value map, so an init value written Red finds the
		// key RED.
		String name = initialValue.getName().getText().toUpperCase();

		AEnumeratedValueRef aEnumeratedValueRef = new AEnumeratedValueRef();

		// Position and line are copied so that messages about the new node point at the original
		// source text.
		aEnumeratedValueRef.setPos(initialValue.getPos());
		aEnumeratedValueRef.setPosEnd(initialValue.getPosEnd());
		aEnumeratedValueRef.setLine(initialValue.getLine());
		aEnumeratedValueRef.setLineEnd(initialValue.getLineEnd());
		aEnumeratedValueRef.setName(initialValue.getName());

		/*
		 * Step 1: creation of enum value decl ref, & replacing variable ref in initial value
		 * with enum ref node.
		 */
		if(typeRecogniser.getEnumValues().containsKey(name)){
			// Only the first declaration stored under the name is used. When the name is absent,
			// the enum ref is still installed, without a declaration.
			aEnumeratedValueRef.setEnumValueDecl(
					(PEnumeratedValue) ((ArrayList) typeRecogniser.getEnumValues().get(name)).get(0));
		}

		AEnumStructElemInit aEnumStructElemInit = new AEnumStructElemInit();
		aEnumStructElemInit.setInitialValue(aEnumeratedValueRef);
		
		// The new node keeps the old node's target: the struct element when present, otherwise the
		// parameter name together with its POU parameter declaration.
		if(node.getElement() != null){
			aEnumStructElemInit.setElement(node.getElement());
		}else{
			aEnumStructElemInit.setParamName(node.getParamName());
			aEnumStructElemInit.setPouParameterVarDecl(node.getPouParameterVarDecl());
		}

		// step 2
		node.replaceBy(aEnumStructElemInit);
	}

	//	due to caseAVarStructElemInit(AVarStructElemInit);
	public void caseAEnumStructElemInit(AEnumStructElemInit node){
		// After visiting its children, this method only reports the element or parameter name and
		// its position, to standard output and, when debug is enabled, to the log; it leaves the
		// tree unchanged.
		super.caseAEnumStructElemInit(node);

		if(node.getElement() != null){
			System.out.println("UpdateEnumRefs.java" + "  caseAEnumStructElemInit  This node is never created by sableCC 3.2 : Element name : " + node.getElement().getName() + " POS : " + node.getElement().getName().getPosAsString());

			if(logger.isDebugEnabled()) {
				logger.debug(
						new StringBuffer().
						append(
						"caseAEnumStructElemInit(AEnumStructElemInit) - " +
								"UpdateEnumRefs.java" + "  caseAEnumStructElemInit  This node is never created by " +
										"sableCC 3.2 : Element name : ").
										append(node.getElement().getName()).append(" POS : ").
										append(node.getElement().getName().
												getPosAsString()).
												toString());
			}
		}else{
			System.out.println("UpdateEnumRefs.java" + "  caseAEnumStructElemInit  This node is never created by sableCC 3.2 : Param name : " + node.getParamName().toString() + " POS : " + node.getParamName().getPosAsString());

			if(logger.isDebugEnabled()) {
				logger.debug(
						new StringBuffer().
						append(
								"caseAEnumStructElemInit(AEnumStructElemInit) - " +
								"UpdateEnumRefs.java" + "  caseAEnumStructElemInit  This node is never created by " +
								"sableCC 3.2 : Param name : ").
							append(node.getParamName().toString()).append(" POS : ").
								append(node.getParamName().getPosAsString()).
									toString());
			}
		}
	}
	
	
	/**
	 * With an enum type ref, the name is looked up among that type's declared values, and a miss
	 * or a non-enum type ref records the node as incomplete. Without a type ref, the values
	 * visible from the containing element are searched, and a hit is also recorded as a changed
	 * ref. A miss leaves the declaration null, which lets the enclosing expression or operand turn
	 * the node back into a variable reference.
	 */
	public void caseAEnumeratedValueRef(AEnumeratedValueRef node){
		if(node.getTypeRef() != null){
			if(node.getTypeRef().getType() instanceof AEnumeratedType){
				// The collector maps upper-cased value names to lists of declarations, and the
				// first entry of a list is taken.
				EnumValueDeclCollector enumValueDeclCollector = new EnumValueDeclCollector();
	            ((AEnumeratedType)node.getTypeRef().getType()).apply(enumValueDeclCollector);
	            if(enumValueDeclCollector.getEnumValueDeclarations().
	            		containsKey(node.getName().getText().toUpperCase())){
	            	node.setEnumValueDecl((PEnumeratedValue)
	            			((ArrayList) enumValueDeclCollector.getEnumValueDeclarations().
	            				get(node.getName().getText().toUpperCase())).get(0));
	            }else {
					_decorationManager.getIncompleteEnumDecorations().addDecoration(
							node.getName().getText().toUpperCase(), node);
				}
			}else{
				_decorationManager.getIncompleteEnumDecorations().addDecoration(
						node.getName().getText().toUpperCase(), node);
			}
			
		}else{
			// records the available enum value decl for the given node 
	        HashMap enumValueList = _astController.getEnumDeclCollectorProxy().getEnumValuesFor(
                Utilities.getContainingElem(node));

	        // A null map from the proxy counts as no match.
	        if(enumValueList != null &&  enumValueList.containsKey(
	        		node.getName().getText().toUpperCase())){
	        	node.setEnumValueDecl((PEnumeratedValue)
	        			((ArrayList) enumValueList.get(node.getName().getText().toUpperCase())).get(0));
	        	
	        	_decorationManager.getChangedEnumValueRefs().add(node);
	        }
		}
	}

	/**
	 * Children are visited first, so caseAEnumeratedValueRef has already tried to bind the ref. An
	 * untyped ref that stays unbound becomes a variable expression, and visiting that expression
	 * lets caseAVariableExpression decide again, for example recording the name as a potential
	 * enum.
	 */
	public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node){
		super.caseAEnumeratedValueRefExpression(node);
		
		if(node.getEnumeratedValueRef().getTypeRef() == null){
			AVariableExpression aVariableExpression = replaceEnumRefWithVarRef(node);
			aVariableExpression.apply(this);
		}
	}
	
	/*
	 * This creates the variable ref from enum value ref
	 */
	private AVariableExpression replaceEnumRefWithVarRef(AEnumeratedValueRefExpression node) {
		// The tree changes only when the ref is an unbound AEnumeratedValueRef. Otherwise the
		// returned expression is new, empty and not in the tree, and visiting it ends at the null
		// reference check in caseAVariableExpression.
		AVariableExpression aVariableExpression = new AVariableExpression();
		
		if(node.getEnumeratedValueRef() instanceof AEnumeratedValueRef){
			AEnumeratedValueRef aEnumeratedValueRef =
				(AEnumeratedValueRef) node.getEnumeratedValueRef();
			if(aEnumeratedValueRef.getEnumValueDecl() == null){
			
				AVariableReference aVariableReference = createVarRefFromEnumValRef(aEnumeratedValueRef);
				
				// position text is important
				Utilities.copyTextPosition(aVariableReference,aVariableExpression);
				aVariableExpression.setVariableReference(aVariableReference);
				node.replaceBy(aVariableExpression);
			}
		}
		
		return aVariableExpression;
	}

	/*
	 * This is used for replacing variable refs to enum refs - start
	 */
	private AEnumeratedValueRef createEnumValRefFromVarRef(AVariableReference aVariableReference){
		// Builds an enum ref that carries the variable reference's name token and text position;
		// no declaration is set here.
		AEnumeratedValueRef aEnumeratedValueRef = new AEnumeratedValueRef();

		// important
		Utilities.copyTextPosition(aVariableReference, aEnumeratedValueRef);
		aEnumeratedValueRef.setName(aVariableReference.getName());

		return aEnumeratedValueRef;
	}
	
	private AVariableReference createVarRefFromEnumValRef(AEnumeratedValueRef aEnumeratedValueRef){
		// The reverse of createEnumValRefFromVarRef: it keeps the name token and text position but
		// drops any enum declaration or type ref.
		AVariableReference aVariableReference = new AVariableReference();

		// important
		Utilities.copyTextPosition(aEnumeratedValueRef, aVariableReference);
		aVariableReference.setName(aEnumeratedValueRef.getName());

		return aVariableReference;
	}

	/*
	 * This returns type name as IType for AVarStructElemInit node.
	 */
	private IType getAVarStructElemInitType(AVarStructElemInit node) {
		// Parameter inits are checked before struct elements. The type found is resolved through
		// UserDefinedResolver to its elementary type, and the method returns null when neither
		// source gives a type.
		IType type = null;

		if(node.getParamName() != null){
			if(node.getParamName().getVariable() != null &&
					node.getParamName().getVariable().getType() != null){
				type = node.getParamName().getVariable().getType();
			}
		}else if(node.getElement() != null){
			if(node.getElement().getType() != null){
				type = node.getElement().getType();	
			}
		}

		UserDefinedResolver typeResolver = new UserDefinedResolver(_astController);
		if(type != null){
			type.recogniseType(typeResolver);
			type = typeResolver.getElementaryIType();
		}
		return type;
	}

	
	/**
	 * After visiting children, a variable expression whose reference has no bound variable is
	 * checked against the enum values visible from its containing element. A name found there,
	 * such as GREEN where an enum declaring GREEN is in scope, replaces the expression with an
	 * enum value ref expression bound to the first declaration under that name and recorded as
	 * changed. A name that is not found is registered as a potential enum decoration instead.
	 */
	public void caseAVariableExpression(AVariableExpression node){
		super.caseAVariableExpression(node);
		
		if(node.getVariableReference() == null
				|| !(node.getVariableReference() instanceof AVariableReference)){
			return;
		}
		
		HashMap enumValueList = _astController.getEnumDeclCollectorProxy().getEnumValuesFor(
				Utilities.getContainingElem(node));
		
		AVariableReference aVariableReference = (AVariableReference) node.getVariableReference();
		// A bound variable takes priority over an enum value of the same name.
		if(aVariableReference.getVariable() == null  && enumValueList != null ){				    

			if(enumValueList.containsKey(aVariableReference.getName().getText().toUpperCase())){
				
				// the node is replaced by an enum value ref 
				AEnumeratedValueRef aEnumeratedValueRef = replaceVarRefWithEnumRef(node);
				// Null comes back when the reference has an external variable, and the expression
				// is then left as it is.
				if(aEnumeratedValueRef == null){
					return;
				}

				// enum value decl is set for enum value refs
				aEnumeratedValueRef.setEnumValueDecl((PEnumeratedValue) ((ArrayList) enumValueList.get(
						aEnumeratedValueRef.getName().getText().toUpperCase())).get(0));
                
                _decorationManager.getChangedEnumValueRefs().add(aEnumeratedValueRef);
			}else{
				
				_decorationManager.getIncompletePotentialEnumDecorations().addDecoration(
						aVariableReference.getName().getText().toUpperCase(), node);
			}
		}
	}
	
	/*
	 *  return : null or
	 *  AEnumeratedValueRef 
	 */
	private AEnumeratedValueRef replaceVarRefWithEnumRef(
			AVariableExpression node) {
		
		// Replacement happens only for a reference with neither a local nor an external variable;
		// otherwise null is returned and the tree is untouched.
		AEnumeratedValueRef aEnumeratedValueRef = null;
		
		if(node.getVariableReference() instanceof AVariableReference){
			
			AVariableReference aVariableReference = (AVariableReference) node.getVariableReference();
			if(aVariableReference.getExternalVariable() == null &&
					aVariableReference.getVariable() == null){
				
				aEnumeratedValueRef = createEnumValRefFromVarRef(aVariableReference);
				
				AEnumeratedValueRefExpression enumRefExpression =
					new AEnumeratedValueRefExpression();
				// Position text is copied so the new expression covers the same source span as the
				// variable expression it replaces.
				Utilities.copyTextPosition(aEnumeratedValueRef, enumRefExpression);					
				enumRefExpression.setEnumeratedValueRef(aEnumeratedValueRef);
				
				node.replaceBy(enumRefExpression);
			}
		}
		
		return aEnumeratedValueRef;
	}
	
	/*
	 * This is used for replacing variable refs to enum refs - end
	 */
	
	public void caseAVariableOperand(AVariableOperand node){
		// IL counterpart of caseAVariableExpression that replaces the operand with an
		// AEnumOperand. super is not called, so the operand's children are not visited, and the
		// name is checked for null before it is used.
		if(node.getVariableReference() == null
				|| !(node.getVariableReference() instanceof AVariableReference)){
			return;
		}
		
		AVariableReference aVariableReference = (AVariableReference) node.getVariableReference();
		
		// records the available enum value decl for the given node 
        HashMap enumValueList = _astController.getEnumDeclCollectorProxy().getEnumValuesFor(
                Utilities.getContainingElem(node));

		if(aVariableReference.getVariable() == null &&
				enumValueList != null &&
				aVariableReference.getName() != null){
			
			if(enumValueList.containsKey(aVariableReference.getName().getText().toUpperCase())){
				
				// the node is replaced by an enum value ref 
				AEnumeratedValueRef aEnumeratedValueRef = replaceILVarRefWithEnumRef(node);
				if(aEnumeratedValueRef == null){
					return;
				}

				// enum value decl is set for enum value refs
				aEnumeratedValueRef.setEnumValueDecl((PEnumeratedValue) ((ArrayList) enumValueList.get(
						aEnumeratedValueRef.getName().getText().toUpperCase())).get(0));
                
                _decorationManager.getChangedEnumValueRefs().add(aEnumeratedValueRef);
			}else{
				
				_decorationManager.getIncompletePotentialEnumDecorations().addDecoration(
						aVariableReference.getName().getText().toUpperCase(), node);
			}
		}
	}

	/*
	 *  return : null or
	 *  AEnumeratedValueRef 
	 */
	private AEnumeratedValueRef replaceILVarRefWithEnumRef(AVariableOperand node) {
		
		// Uses the same conditions as replaceVarRefWithEnumRef, but wraps the enum ref in an
		// AEnumOperand at the same text position.
		AEnumeratedValueRef aEnumeratedValueRef = null;
		
		if(node.getVariableReference() instanceof AVariableReference){
			AVariableReference aVariableReference = (AVariableReference) node.getVariableReference();
			if(aVariableReference.getExternalVariable() == null &&
					aVariableReference.getVariable() == null){
			
				aEnumeratedValueRef = createEnumValRefFromVarRef(aVariableReference);
				
				AEnumOperand enumOperand = new AEnumOperand();
				Utilities.copyTextPosition(aEnumeratedValueRef, enumOperand);
				enumOperand.setEnumeratedValueRef(aEnumeratedValueRef);

				node.replaceBy(enumOperand);
			}
		}
		
		return aEnumeratedValueRef;
	}
	
	/*
	 * 	AEnumOperand without type ref back to variable operand
	 */
	public void caseAEnumOperand(AEnumOperand node){
		
		// Visiting children first lets caseAEnumeratedValueRef try to bind the ref. An untyped ref
		// that stays unbound becomes a variable operand, which caseAVariableOperand then examines.
		super.caseAEnumOperand(node);
		
		if(node.getEnumeratedValueRef().getTypeRef() == null){
			AVariableOperand variableOperand = replaceILEnumRefWithVarRef(node);
			variableOperand.apply(this);
		}
	}
	
	private AVariableOperand replaceILEnumRefWithVarRef(AEnumOperand node) {
		// As in replaceEnumRefWithVarRef, the returned operand is placed in the tree only when the
		// ref was unbound. Otherwise it is new and empty, and caseAVariableOperand returns at its
		// null reference check.
		AVariableOperand variableOperand = new AVariableOperand();
		
		if(node.getEnumeratedValueRef() instanceof AEnumeratedValueRef){
			AEnumeratedValueRef aEnumeratedValueRef =
				(AEnumeratedValueRef) node.getEnumeratedValueRef();
			if(aEnumeratedValueRef.getEnumValueDecl() == null){
			
				AVariableReference aVariableReference = createVarRefFromEnumValRef(aEnumeratedValueRef);
				
				// position text is important
				Utilities.copyTextPosition(aVariableReference,variableOperand);
				variableOperand.setVariableReference(aVariableReference);
				node.replaceBy(variableOperand);
			}
		}
		
		return variableOperand;
	}
	/*
	 * used for enum values in enum array initialization.
	 */
	private class EnumValuesInArrayInitCollector
					extends DepthFirstAdapter{
		
		/**
		 * Created at the first enum init element, so it stays null for initializers without one.
		 */
		private ArrayList<AEnumeratedValueRef> _enumValues;
		
		/**
		 * Records each enum init element's value ref without visiting the element's children; the
		 * cast assumes the ref is an AEnumeratedValueRef.
		 */
		public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
			
			if( _enumValues == null ){
				_enumValues = new ArrayList<AEnumeratedValueRef>();
			}
			
			_enumValues.add( (AEnumeratedValueRef)node.getEnumeratedValueRef());
		}
		
        /**
         * Returns the collector's own list, or null when no enum element was seen.
         */
        public ArrayList<AEnumeratedValueRef> getEnumArrayInitialValues(){
            return _enumValues;
        }
	}
	
}
