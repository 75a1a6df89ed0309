package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * This class get all user defined entities and user defined types that have an initial value
 * and adds decorations on all child components
 * 
 * Example:
 * 
 * 1. All invocations of FB's have their Struct variables initialized through default assignment.
    Each of the struct members will get a decoration with the tree of children
    Special Case: in case of default assignments of type "Myymbol := 44", there will be no decoration. 
    invocations can occur in User defined variables with initialization, invocations in other ARRAY or STRUCT Types 
    or assignments as statements in the code.
    
    2.  TODO Arrays of FB's inside types or User defined variables
    
    3. Array of Types, each element gets a decoration
    
    4. Types inside Array declarations
    
    5. TODO Type Init declarations with : "Type := (Init val1, Initval2..)"


**/
public class UpdateStructElemRef extends DecorationUpdater{


	
	/**
	 * @param manager
	 *            decoration manager for storing decorations and subscribing
	 *            changes.
	 */
	public UpdateStructElemRef(final AstController controller, DecorationManager manager) {
		// The class Javadoc describes the case of default assignments of type "Myymbol := 44".
		super(controller, manager);
	}

	
	/**
	 * Only changed variables and type references that carry an initial value are visited.
	 * Everything else is left untouched by this pass.
	 */
	@Override
	public void postIterateFullAst(){

		for (PVariable p : _astController.getDecorationManager().getChangedVars()) {

			// if a variable has an initial value
			if (p instanceof AUserDefinedVariable && ((AUserDefinedVariable)p).getInitialValue() != null ) {
				p.apply(this);
			}
		}
		
		for (ITypeReference t : _astController.getDecorationManager().getChangedTypeRefs()) {

			// recognise Array types or structure defined inside arrays, only for types 
			if (t instanceof AUserType && ((AUserType)t).getInitialValue() != null) {
				t.getNode().apply(this);
			}
		}

	}
	
	
	
	
	

	
	
	/**
	 * Visits user defined variable definitions and handles Structure init definition with values
	 * @param node
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		// Children are visited first, so inline array types nested in this declaration are
		// decorated before the declaration itself.
		super.caseAUserDefinedVariable(node);
		
		// A declaration needs both a type and an initial value. Without an initializer it gets no
		// decoration.
		if (node.getType() != null && node.getInitialValue() != null) {
			
			TextNode initialValue = node.getInitialValue();

			handleUserDefinedDef(node, node.getType(), initialValue);

		}

	}
	
	

	/**
	 * visits user defined Types definitions and handles Structure init definition with values
	 * @param node
	 */
	@Override
	public void caseAUserType(AUserType node){
		super.caseAUserType(node);

		if (node.getType() != null && node.getInitialValue() != null) {
			TextNode initialValue = node.getInitialValue();

			handleUserDefinedDef(node, node.getType(), initialValue);

		}
	}


	/**
	 * Visits Array types defined INLINE and handles Structure init definition with values
	 * @param node
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		super.caseAArrayType(node);
		
		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);
		// The visitor extracts the array's element type. A null result means nothing is decorated.
		node.getArraySpecInit().apply(arraySpecInitVisitor);
		UserDefinedResolver userDefinedResolver = new UserDefinedResolver(_astController);

		if (arraySpecInitVisitor.getArrayType() != null) {
			
			if (node.getArraySpecInit().getInitialValue() != null){

				// The resolver is asked for the elementary type behind the element type. Only a
				// STRUCT result leads to decoration.
				arraySpecInitVisitor.getArrayType().recogniseType(userDefinedResolver);

				if ((userDefinedResolver.getElementaryIType() != null) && (userDefinedResolver.getElementaryIType() instanceof AStructureType)){

					AStructureType arrayOfType = (AStructureType) userDefinedResolver.getElementaryIType();

					// The whole array node is walked by a decorator built for the element STRUCT.
					node.apply(new StructElemDecorator(_astController, arrayOfType));
				}   

			}
		}
	}
	

	
	
	/**
	 * Same steps as caseAArrayType, but the array comes from the variable's anonymous type and the
	 * decorator walks the variable node.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		super.caseAArrayVariable(node);
		
		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);
		// The anonymous type is cast without a check, so any type other than AArrayType throws
		// ClassCastException.
		PArraySpecInit arraySpecInit=((AArrayType) node.getAnonType()).getArraySpecInit();
		arraySpecInit.apply(arraySpecInitVisitor);
		UserDefinedResolver userDefinedResolver = new UserDefinedResolver(_astController);

		if (arraySpecInitVisitor.getArrayType() != null) {
			
			if (arraySpecInit.getInitialValue() != null){

				arraySpecInitVisitor.getArrayType().recogniseType(userDefinedResolver);

				if ((userDefinedResolver.getElementaryIType() != null) && (userDefinedResolver.getElementaryIType() instanceof AStructureType)){

					AStructureType arrayOfType = (AStructureType) userDefinedResolver.getElementaryIType();

					node.apply(new StructElemDecorator(_astController, arrayOfType));
				}   

			}
		}
	}
	
	
	
	/**
	 * Handles the decorations or Types definitions and user defined variables
	 * @param userDefinedTypeOrVar - the node with the decoration to add STRUCT_ELEMENT_REF
	 * @param type
	 * @param initialValue
	 */
	@SuppressWarnings("synthetic-access")
	private void handleUserDefinedDef(TextNode userDefinedTypeOrVar, IType type, TextNode initialValue){


		// Two recognisers run over the same type. One yields the elementary type behind aliases,
		// the other tells whether the type is an array. Together they pick the branch below.
		UserDefinedResolver userDefinedResolver = new UserDefinedResolver(_astController);

		type.recogniseType(userDefinedResolver);

		TypeRecogniserUtils typeRecogniserUtils = new TypeRecogniserUtils();
		type.recogniseType(typeRecogniserUtils);


		// Get all components of a structured type defined as a user defined variable
		// but not array
		if (userDefinedResolver.getElementaryIType() != null  				
				&& userDefinedResolver.getElementaryIType() instanceof AStructureType 
				&& typeRecogniserUtils.isArrayType() == false) {

			// only handle default assignments and not literals
			if (initialValue instanceof AStructDefaultAssignment) {

				// Reached only for a non-array STRUCT initialized by a struct default assignment.
				// Other initializer forms, such as literals, get no decoration.
				AStructureType structType = (AStructureType) userDefinedResolver.getElementaryIType();

				userDefinedTypeOrVar.apply(new StructElemDecorator(_astController, structType));

			}
		}
		else

			// Handle Arrays of STRUCT/enums or  U.D.Variables
			if ( (userDefinedResolver.getElementaryIType() instanceof AStructureType)	&& typeRecogniserUtils.isArrayType()) {  

				// An array of STRUCT is decorated only when it is initialized by an array default
				// assignment.
				if (initialValue instanceof AArrayDefaultAssignment){

					AStructureType arrayOfType = (AStructureType) userDefinedResolver.getElementaryIType();

					userDefinedTypeOrVar.apply(new StructElemDecorator(_astController, arrayOfType));

				}
			}

			else
				
				//  handle FB invocations
				if (userDefinedResolver.getElementaryIType() instanceof AFunctionblockPou) {  

				// Function block types reach this branch whether or not the type is an array. The
				// processor walks the declaring node, not the FB.
				FBTypeProcessor fbTypeProcessor = new FBTypeProcessor(userDefinedTypeOrVar);

				// Recognising the FB type calls back into FBTypeProcessor.isAFunctionblockPou.
				userDefinedResolver.getElementaryIType().recogniseType(fbTypeProcessor);    	

			}

	}
	
	
	
	/**
	 * Specific type recogniser for handling FB type, enums and arrays declaration
	 *
	 */
	private class FBTypeProcessor extends TypeRecogniserAdapter{

		/**
		 * Node whose initializer subtree is walked once the FB type is recognised.
		 */
		private TextNode _userTypeOrVar;

		public FBTypeProcessor(TextNode userTypeOrVar){
			super();
			_userTypeOrVar = userTypeOrVar;
		}

		@Override
		public void isAFunctionblockPou(AFunctionblockPou node) {
			super.isAFunctionblockPou(node);

			// Enum, literal and variable element inits have empty bodies, so their subtrees are
			// neither decorated nor descended into.
			_userTypeOrVar.apply(new DepthFirstAdapter(){     

				@Override 
				public void caseAEnumStructElemInit(final AEnumStructElemInit nodeEnum) {

				}


				@Override
				public void caseALiteralStructElemInit(final ALiteralStructElemInit nodeLiteral) {

				}


				@Override
				public void caseAVarStructElemInit(final AVarStructElemInit nodeVarStruct){
					
				}


				@Override 
				public void caseAStructElemInit(final AStructElemInit node) {
					
					// Only a named parameter whose variable is resolved and typed directly as a
					// STRUCT is decorated; alias types are not resolved here. Because the default
					// traversal is replaced, this adapter does not descend further into the init.
					if (node.getParamName() != null && node.getParamName().getVariable() != null){
						
						if (node.getParamName().getVariable().getType() != null && node.getParamName().getVariable().getType() instanceof AStructureType){    	    		

							AStructureType structType = (AStructureType) node.getParamName().getVariable().getType();

							node.apply(new StructElemDecorator(_astController, structType));
						}
						
					}
				}


				@Override 
				public void caseAArrayStructElemInit(final AArrayStructElemInit node) {
					
					if (node.getParamName() != null && node.getParamName().getVariable() != null){
						
						if (node.getParamName().getVariable().getType() != null ){    	    		

							ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);

							// The spec visitor is applied only when the parameter type is an
							// AArrayType.
							if (node.getParamName().getVariable().getType() instanceof AArrayType)
								((AArrayType)node.getParamName().getVariable().getType()).apply(arraySpecInitVisitor);

							if (arraySpecInitVisitor.getArrayType() != null){
								
								// The element type must itself be a STRUCT; it is not resolved
								// through aliases here.
								if (arraySpecInitVisitor.getArrayType() instanceof AStructureType){

									AStructureType arrayOfType = (AStructureType) arraySpecInitVisitor.getArrayType();

									node.apply(new StructElemDecorator(_astController, arrayOfType));
								}
							}
						}
					}
				}

			});
		}

	}


	
}
