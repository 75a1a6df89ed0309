package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This will check that the initialisation of arrays in the code contains
 * an expected number of array values.
 */
public class ArrayNumInitValuesMismatch extends ErrorSetter{

	private final boolean _debug = false;
	private UserDefinedResolver _udr;
	
	public ArrayNumInitValuesMismatch(AstController aCtrler){
		super(aCtrler);
		_udr = new UserDefinedResolver(_astCtrler);
	}
	
	@Override
	protected void postIterate(){
		super.postIterate();
		// The resolver is reset after each pass so its aggregate type name does not carry over to
		// the next reference.
		_udr.resetValues();
	}
	
	@Override
	public void setErrorsFromCollection() {		
		for(ITypeReference tRef : _astCtrler.getDecorationManager().getChangedTypeRefs()){
			
			if(tRef.getType() == null){
				continue;
			}
			
			tRef.getType().recogniseType(_udr);
			if(_udr.getAggregateTypeName()!= null){
				//this refers to an array or structure

				TextNode n = tRef.getNode();
				// Other node kinds are walked up to the nearest array type, user type, variable or
				// element. If that ancestor is itself a changed reference, it is skipped so the
				// same node is not checked twice.
				if(n instanceof AArrayType || n instanceof AUserType || n instanceof PVariable || n instanceof PArrayElement){
					//kosher, we can try to check and update this type
				}else{
					//is the parent also updated?
					//This is to imrpove performance and not update a node multiple times
					n = reverseUpTree(n);
					if(_astCtrler.getDecorationManager().getChangedTypeRefs().contains(n)){
						//this is fine, as another type ref will resolve this one
						n = null;
					}
				}
				
				// Only IType or PVariable nodes are checked. An element reached by walking up that
				// is neither is left out.
				if(n != null){
					if(n instanceof IType){
						checkInitsForNode(n);
					}else if(n instanceof PVariable){
						checkInitsForNode(n);
					}
				}
			}
		}
		
		//This is the same, but for recently added types
		for(IType type : _astCtrler.getDecorationManager().getChangedTypes()){
			// Newly changed types are checked through their own node, independent of the
			// references above.
			checkInitsForNode(type.getNode());
		}
	}

	@Override
	protected void clear() {
		super.clear();
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		GlobalVariableDeclCollector col = new GlobalVariableDeclCollector();
		node.apply(col);
		
		ArrayList<PVariable> vars = new ArrayList<PVariable>();
		
		for(String name : col.getGlobalVariableDeclarations().keySet()){
			for(PVariable var : col.getGlobalVariableDeclarations().get(name)){
				// A variable can appear under several names, and each one is checked only once.
				if(!vars.contains(var)){
					if(var.getType() != null){
						checkInitsForNode(var);
					}
					vars.add(var);
				}
			}
		}
		
		vars.clear();
	}

	@Override
	public void caseAPouElem(APouElem node) {
		checkArrayVarWithinPou(node);
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		checkArrayVarWithinPou(node);
	}
	
	/*Items to ignore*/
	
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
	}
	/*Item collection*/
	
	/**
	 * This will check all array variables within this subunit
	 * @param node the subunit whose local variables are checked
	 */
	private void checkArrayVarWithinPou(TextNode node) {

		VariableDeclCollectorProxy pro = _astCtrler.getVariableDeclCollectorProxy();
		
		ArrayList<PVariable> vars = new ArrayList<PVariable>();
		
		if(pro.getLocalsFor(node) != null){
			for(ArrayList<PVariable> varsOnSide: pro.getLocalsFor(node).values()){
				for(PVariable var : varsOnSide){
					// Variables listed on more than one side of the unit are checked only once.
					if(!vars.contains(var)){
						if(var.getType() != null){
							checkInitsForNode(var);
						}
						vars.add(var);
					}
				}
			}
		}

		vars.clear();
	}
	
	
	/*Check processing*/

	/**
	 * This will check all the initialisation values of this entire node, inside
	 * array and structures too. In the end, all array initialisations should be
	 * caught and checked.
	 * 
	 * This will check each array type individually, including the types and var
	 * types, too.
	 * 
	 * NOTE z: The exact nature of the returned type refs are: A variable VAR_GLOBAL,
	 * VAR_LOCAL, VAR_INPUT, etc. (AArrayType, PVariable, IType);
	 */
	private void checkInitsForNode(TextNode rootNode){
		
		//first, we gather, then we run and check
		
		//walk through the complete node above, grab and check the nodes below
		//we only grab specifc nodes here, these are array types, user types, array and user type
		//struct element decls, array struct elem inits, user defined variables
		NodesToApplyCheckerGetter getter = new NodesToApplyCheckerGetter();
		rootNode.apply(getter);
		//this list contains types and variables which we are interested in
		ArrayList<TextNode> nodesToCheckList = getter.getNodesToApplyCheckerTo();
		
		//this will remove old errors from the nodes, ensuring that we always reset all the errors proper
		removeErrosFrom(nodesToCheckList);
		
		for(TextNode node : nodesToCheckList){
			
			ArrayInitStructureMapper ais = new ArrayInitStructureMapper(_astCtrler);
			node.apply(ais);
			
			//the map that maps the separate sizes of the arrays, relative to depth
			HashMap<Integer, ArrayList<LinkedList<PArrayInitElemValue>>> depthInitValuesElemsMap = ais.getDepthInitValuesElemsMap();
			// A node without init values has nothing to compare against and is skipped.
			if(depthInitValuesElemsMap.size() > 0){
				//only check if there actually is something worth checking
				
				//list of types above the current entity
				ArrayList<IType> tl = ais.getArrayTypesInHierarchy();
				//container for the ranges of the array
				ArraySpecInitVisitor wand = new ArraySpecInitVisitor(_astCtrler);
				// Depth starts at 1 and advances for every type in the hierarchy, array or not.
				// Each type is therefore looked up by its position in the hierarchy.
				int depth = 1;
				
				for(IType t : tl){
					if(t instanceof AArrayType){
						ArrayList<LinkedList<PArrayInitElemValue>> innerValueList = depthInitValuesElemsMap.get(depth);
						
						if(innerValueList != null){
							AArrayType aat = (AArrayType)t;
							
							// The visitor is reused for each array type, so it must be reset or
							// earlier subranges would be counted again.
							wand.reset();
							//all the bounds here, this will sometimes get zeroes back
							BigInteger expected = getExpectedForDim(aat, wand);
								
							for(LinkedList<PArrayInitElemValue> elemTexts : innerValueList){
								
								//so if any numeric entry in the array init contains a repeat factor,
								//this needs to be subtracted from the total number of init values
								BigInteger repeatFactor = new BigInteger("0");
								int itemsWithRepeat = 0;
								
								for(PArrayInitElemValue ao : elemTexts){
									if(ao.getRepeat() != null){
										itemsWithRepeat++;
										
										// Underscores are removed so that digit-grouped literals
										// such as 1_000 parse as plain integers.
										repeatFactor = repeatFactor.add(new BigInteger(ao.getRepeat().getText().replaceAll("_", "")));
									}
								}
								
								// Each value with a repeat factor counts as that factor instead of
								// one. For example, three values with one of them repeated 5 times
								// gives 3 + 5 - 1 = 7.
								BigInteger effectiveSize = BigInteger.valueOf(elemTexts.size()).add(repeatFactor).subtract(BigInteger.valueOf(itemsWithRepeat));
								
								//does there seem to be something wrong with the size?
								if(expected.compareTo(effectiveSize) < 0){
									//oops, that is bad
									createError(elemTexts, effectiveSize, expected);
								}
								
								if(expected.compareTo(effectiveSize) > 0){
									//not quite so bad, but still not good
									createWarning(elemTexts, effectiveSize, expected);
								}
								
							}
						}
					}
					
					depth++;
				}
			}
		}
	}
	
	/**
	 * This will calculate the expected array size, from lower to upper subranges
	 * according the the calculated expected values
	 */
	private BigInteger getExpectedForDim(AArrayType aat, ArraySpecInitVisitor wand){
		BigInteger eNum = new BigInteger("0");
		aat.apply(wand);
		for(SubRange sr : wand.getSubRanges()){
			//between ranges we multiply
			BigInteger tmp = sr.getNoElements();
			// The running product starts at zero, so the first subrange count is added rather than
			// multiplied. Subranges of 3 and 5 elements give 3, then 15. A zero count resets the
			// product, so the next subrange is added again. No subranges gives 0.
			if(eNum.compareTo(BigInteger.ZERO) == 0){
				eNum = eNum.add(tmp);
			}else{
				eNum = eNum.multiply(tmp);
			}
		}
		
		return eNum;
	}
	
	/**
	 * This will reverse up the tree, looking for an array type, a user type,
	 * a variable or an element
	 */
	private TextNode reverseUpTree(TextNode in){
		while(!(in instanceof AArrayType) && 
				!(in instanceof AUserType) && 
				!(in instanceof PVariable) && 
				!(in instanceof PElem)){
			in = (TextNode) in.parent();
		}
		
		return in;
	}
	
	/*Error Creation*/
	
	private void createError(LinkedList<PArrayInitElemValue> elemTexts, BigInteger dim1, BigInteger dim2) {
		
		ArrayList<String> pArgs = new ArrayList<String>();
		
		// The reported range spans the first to the last value, and the error is attached to the
		// first value. The arguments are the found count, then the expected count.
		TextPosition tp = Utilities.createTextPositionFromNodes(elemTexts.getFirst(), elemTexts.getLast());
		
		pArgs.add(dim1.toString());
		pArgs.add(dim2.toString());
		
		TextError e = new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS, pArgs, tp);
		
		elemTexts.getFirst().addError(e);
	}
	
	private void createWarning(LinkedList<PArrayInitElemValue> elemTexts, BigInteger dim1, BigInteger dim2){
		
		ArrayList<String> pArgs = new ArrayList<String>();
		
		// Same position and arguments as the error, but with the not-enough code.
		TextPosition tp = Utilities.createTextPositionFromNodes(elemTexts.getFirst(), elemTexts.getLast());
		
		pArgs.add(dim1.toString());
		pArgs.add(dim2.toString());
		
		TextError e = new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH, pArgs, tp);
		
		elemTexts.getFirst().addError(e);
	}
	
	/**
	 * This will clean up any init value errors that were created in previous rounds
	 */
	private void removeErrosFrom(ArrayList<TextNode> nodesToCheckList) {
		for(TextNode inRoot : nodesToCheckList){
			inRoot.apply(new DepthFirstAdapter(){
				@Override
				public void caseAArrayInitElem(AArrayInitElem node) {
					// Nested lists are visited first, then the errors on this list's own values
					// are removed.
					super.caseAArrayInitElem(node);
					
					//internal entries cannot be removed from,
					//so we need to traverse it, manually
					LinkedList<PArrayInitElemValue> values = node.getArrayInitElemValue();
					for(PArrayInitElemValue value : values){
						removeError(value, ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS);
						removeError(value, ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH);
					}
					
				}
			});
		}
	}
	
	/**
	 * These are the places that we are looking into when checking for the erros
	 * in this check!
	 */
	class NodesToApplyCheckerGetter extends DepthFirstAdapter{
		
		ArrayList<TextNode> _targetNodeList;
		
		/**
		 * The superclass visit runs before each add, so nested nodes are listed before the node
		 * that encloses them. Every node is later checked on its own.
		 */
		NodesToApplyCheckerGetter(){
			super();
			_targetNodeList = new ArrayList<TextNode>();
		}
		
		public ArrayList<TextNode> getNodesToApplyCheckerTo(){
			return _targetNodeList;
		}
		
		@Override
		public void caseAArrayStructElemInit(AArrayStructElemInit node) {
			super.caseAArrayStructElemInit(node);
			_targetNodeList.add(node);
		}

		@Override
		public void caseAArrayType(AArrayType node) {
			super.caseAArrayType(node);
			_targetNodeList.add(node);
		}

		@Override
		public void caseAUserDefinedVariable(AUserDefinedVariable node) {
			super.caseAUserDefinedVariable(node);
			_targetNodeList.add(node);
		}

		@Override
		public void caseAUserType(AUserType node) {
			super.caseAUserType(node);
			_targetNodeList.add(node);
		}

		@Override
		public void caseAArrayStructElementDeclaration(
				AArrayStructElementDeclaration node) {
			super.caseAArrayStructElementDeclaration(node);
			_targetNodeList.add(node);
		}

		@Override
		public void caseAUserTypeStructElementDeclaration(
				AUserTypeStructElementDeclaration node) {
			super.caseAUserTypeStructElementDeclaration(node);
			_targetNodeList.add(node);
		}
	}
}
