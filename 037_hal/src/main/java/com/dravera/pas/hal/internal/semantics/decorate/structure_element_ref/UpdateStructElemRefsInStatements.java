package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNodeAnalysisAdapter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Updater to decorates struct elements with a struct reference to help with code generation
 *
 */
public class UpdateStructElemRefsInStatements extends DecorationUpdater {

	
	/**
	 * @param controller associated AST controller
	 * @param manager decoration manager for storing decorations and subscribing changes.
	 */
	public UpdateStructElemRefsInStatements(final AstController controller, DecorationManager manager) {
		super(controller, manager);
	}

	/**
	 * Only read in decorateElem. When true, every IT node found for a path is printed to standard
	 * output.
	 */
	private boolean _debug = false;


	/** 
	 * Visit variable references and add struct elem referencing decorations
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {            

		// Children are visited before this reference is decorated.
		super.caseAVariableReference(node);

		getStructDeclAndDecorate(node);
	}



	/**
	 * Gets the struct declaration from the IT with as path the 
	 * var with its type - ArrayStruct and StructeDef are examined
	 * @param variableRef
	 */
	public void getStructDeclAndDecorate(AVariableReference variableRef){

		// type of variable
		IType variableType = null;
		// A local variable takes precedence over an external one. With neither, no type is known
		// and nothing is decorated.
		if (variableRef.getVariable() != null){
			variableType  = variableRef.getVariable().getType();
		}else if (variableRef.getExternalVariable() != null){
			variableType  = variableRef.getExternalVariable().getType();
		}

		// the node of the struct in the object type system
		// the name of the variable to be filled out with
		// the variable goes along with the tree to reference the struct def's
		final IType varFoundType = variableType;

		// The final copy exists because variableType is reassigned, so the anonymous recogniser
		// below cannot capture it.
		if (varFoundType != null){

			// Only STRUCT, ARRAY and user type references are decorated. Other types fall through
			// to the adapter's defaults.
			varFoundType.recogniseType(new TypeRecogniserAdapter(){              


				@Override
				public void isAStructureType(AStructureType node) {
					decorateElem(varFoundType, variableRef);
				}


				@Override
				public void isAArrayType(AArrayType node) {

					ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);
					((AArrayType)varFoundType).apply(arraySpecInitVisitor);

					IType arrayOfType=arraySpecInitVisitor.getArrayType();

					if (arrayOfType != null){

						UserDefinedResolver userDefinedResolver = new UserDefinedResolver(_astController);
						// The resolver runs only when the element type is itself an array.
						// Otherwise a direct STRUCT element is decorated through the else branch,
						// and other element types are skipped.
						if (arrayOfType instanceof AArrayType)
							arrayOfType.recogniseType(userDefinedResolver);

						if ((userDefinedResolver.getElementaryIType() != null) && (userDefinedResolver.getElementaryIType() instanceof AStructureType)){

							IType arrayOfTypeRecog=userDefinedResolver.getElementaryIType();

							decorateElem(arrayOfTypeRecog, variableRef);
						}else if (arrayOfType instanceof AStructureType){
							decorateElem(arrayOfType, variableRef);
						}

					}
				}


				@Override
				public void isAUserType(AUserType node){

					// A user type is decorated only when the elementary type behind it is a
					// STRUCT.
					UserDefinedResolver userDefinedResolver = new UserDefinedResolver( _astController);

					varFoundType.recogniseType(userDefinedResolver);

					if ((userDefinedResolver.getElementaryIType() != null) && (userDefinedResolver.getElementaryIType() instanceof AStructureType)){

						decorateElem(userDefinedResolver.getElementaryIType(), variableRef);

					}
				}  

			});
		}
	}

	


	/**
	 * Decorates the selected elements with decorations in the AST
	 * @param varType
	 * @param aVariableRef, the current variable ref to start the walk for children decorations
	 */
	final void decorateElem(IType varType, Node aVariableRef){ 

		// finds the Struct definition in the AST 
		IITNode structITNodeDecl = getStructIT(varType, aVariableRef);
		
		// The path starts with the STRUCT type name and gains one field per enclosing
		// sub-reference. For example, a reference s.a.b on type T looks up T.a, then T.a.b.
		String initStringPath=varType.getTypeName();

		Node current = aVariableRef;
		// Walks outward while the parent is still a variable reference. The first other parent
		// ends the walk.
		while (current.parent() instanceof PVariableReference){            

			// if child is a subvar ref
			if (current.parent() instanceof ASubVariableReference){

				ASubVariableReference subVarRefStructElem = (ASubVariableReference) current.parent();

				// if current refernce does not exist, remove otherwiwse error while code gen
				if (subVarRefStructElem.getForeignPouVar() != null && subVarRefStructElem.getForeignPouVar().getVariable() == null){

					// The reference is detached from the tree below, so it is also dropped from
					// the changed variable references.
					if (_astController.getDecorationManager().getChangedVarRefs().contains(subVarRefStructElem.getForeignPouVar())){
						_astController.getDecorationManager().getChangedVarRefs().remove(subVarRefStructElem.getForeignPouVar());
					}

					// This replacement runs before the field check, so the newly created element
					// reference is added to the path in this same pass.
					replaceParamVariableRefStructElemRef((AVariableReference) subVarRefStructElem.getForeignPouVar());
				}

				if (subVarRefStructElem.getField() != null){

					// add the path during the run
					initStringPath = initStringPath.concat(".").concat(subVarRefStructElem.getField().getName().getText());
					ITVisitorNodeFinder visitor = new ITVisitorNodeFinder(initStringPath);
					
					// Every lookup starts from the STRUCT's IT root. A null root from getStructIT
					// throws NullPointerException here.
					structITNodeDecl.apply(visitor);			

					IITNode foundNode = visitor.getFoundNode();

					if (_debug && foundNode != null){

						ITPrintWalker walker = new ITPrintWalker();
						System.out.println("UpdateStructElemRefsInStatements.java  decorateElem  FoundNode => ");
						foundNode.apply(walker);

					}

					if (foundNode != null){
						// The field is assumed to be an AStructElemRef. The decorator reaches the
						// found IT node through the analysis adapter.
						StructElemToTypeDecorator normalDecorator=new StructElemToTypeDecorator(_astController, (AStructElemRef) subVarRefStructElem.getField());
						ITNodeAnalysisAdapter analOnCallBlockIT=new ITNodeAnalysisAdapter(normalDecorator);
						foundNode.apply(analOnCallBlockIT);
					}else{

						// if not found in the IT search children further
						if (current instanceof ASubVariableReference && ((ASubVariableReference)current).getField() != null){

							IType type=((ASubVariableReference)current).getField().getType();

							if (type != null){
								UserDefinedResolver userDefinedResolver = new UserDefinedResolver( _astController);
								type.recogniseType(userDefinedResolver);

								if ((userDefinedResolver.getElementaryIType() != null) && (userDefinedResolver.getElementaryIType() instanceof AFunctionblockPou)
										&& subVarRefStructElem.getField() != null){

									StructElemRefReplacer structElemRefReplacer = new StructElemRefReplacer();
									// find FB with hierarchy, later refresh the decoration
									subVarRefStructElem.getField().apply(structElemRefReplacer);

								}
							}
						}                                   
					}
				}

			}
			current = current.parent();  
		}        
	}


	/**
	 * Gets the root of the IT node of the struct definition
	 * @param varType
	 * @param node
	 * @return
	 */
	private IITNode getStructIT(IType varType, Node node){

		IITNode structITNodeDecl = null;

		// check that it is not an array
		AArrayVariableReference arrayVarRef = Utilities.reverseUpToArrayVarRef(node);        

		// The flag passed second to getITFor depends on whether the reference lies below an array
		// variable reference that is itself nested in a variable reference. The third flag is
		// always false.
		if (arrayVarRef != null && arrayVarRef.parent() instanceof PVariableReference){

			// search the IT in source tree for type definition
			structITNodeDecl = _astController.getDegeneratedInstanceTreeProxy().getITFor(varType.getNode(), true, false);

		}else{
			// search the IT in source tree for type definition
			structITNodeDecl = _astController.getDegeneratedInstanceTreeProxy().getITFor(varType.getNode(), false, false);
		}

		return structITNodeDecl;
	}


	/**
	 * Removes the variable ref and replaces it by ElemStructRef
	 * @param var
	 * @return
	 */
	public static AStructElemRef replaceParamVariableRefStructElemRef(AVariableReference var){

		// The parent of var must be an ASubVariableReference, or the casts below throw
		// ClassCastException.
		AStructElemRef elemStructRef = new AStructElemRef();

		// Name and source positions are copied so the new element reference reports the same
		// location.
		elemStructRef.setName(var.getName());

		elemStructRef.setLine(var.getLine());

		elemStructRef.setLineEnd(var.getLineEnd());

		elemStructRef.setPos(var.getPos());

		elemStructRef.setPosEnd(var.getPosEnd());

		((ASubVariableReference)var.parent()).setField(elemStructRef);

		((ASubVariableReference)var.parent()).setForeignPouVar(null);

		// After the swap, the old reference is removed from its variable's reference list. An
		// unresolved reference has no variable to update.
		if (var.getVariable() != null){
			var.getVariable().delVariableRef(var);
		}

		return elemStructRef;

	}

}
