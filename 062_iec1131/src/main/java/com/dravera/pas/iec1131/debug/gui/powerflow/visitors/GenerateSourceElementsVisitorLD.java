/*
 * Collects powerflow source element candidates from a ladder-diagram code section's syntax tree,
 * then regroups the candidates that sit inside array subscripts. Visiting a code section stores
 * its AST controller, which every later type lookup uses. Each variable reference then adds either
 * an active element (elementary type) or a complex element (aggregate type) to one shared list.
 * After the visit, handleVarVefArrayIndexes reads that list, groups subscript elements by their
 * containing array reference, and splits each containing reference's text into ordered active and
 * passive pieces. It stores the result by ladder model id for getGuiElemParts.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ArrayElementsLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElementLD;
import com.dravera.pas.iec1131.debug.logic.common.ConstantInSubscriptChecker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenerateSourceElementsVisitorLD extends DepthFirstAdapter{
	/**
	 * the list of source element candidates.
	 */
	
	private List<ASourceElementLD> _aSourceElementsLD;
	/**
	 * the ast controller to resolve types.
	 */
	private AstController _astController;
	
	/**
	 * Groups subscript elements by the outermost reference that contains them; filled by
	 * handleVarVefArrayIndexes.
	 */
	private Map<TextNode, ArrayElementsLD> _textNodeToArrayElem;
	
	/**
	 * Maps a ladder model id to the ordered mix of active and passive elements built by
	 * mergeArraySourceElements.
	 */
	private Map<String, List> _guiElemParts;
	
	/**
	 * The controller stays null until caseACodeSection sets it, so type lookups depend on visiting
	 * a code section first.
	 */
	public GenerateSourceElementsVisitorLD(){
		super();
		_aSourceElementsLD = new ArrayList<ASourceElementLD>();
		_astController=null;
		_textNodeToArrayElem = new HashMap<TextNode, ArrayElementsLD>();
		_guiElemParts = new HashMap<String, List>();
	}
	
	private void addActiveSourceElement(TextNode node){
		// The element wraps the containing reference found by climbing up from the node, not the
		// node itself.
		_aSourceElementsLD.add(new ActiveSourceElementLD(Utilities.reverseUpToContainingVarRef(node)));
	}
	
	private void addComplexActiveSourceElement(TextNode node){
		_aSourceElementsLD.add(new ComplexActiveSourceElementLD(node));
	}
	
	public void caseACodeSection(ACodeSection node){
		_astController = (AstController) node.getAstControllerFor();
		
		// Later visits build VariableRefTypeRetriever and UserDefinedResolver with this
		// controller.
		if (_astController!=null){ // without an AST controller the section is not visited
			super.caseACodeSection(node);
		}
	}
	
	/**
	 * The aim is to only consider variables for direct powerflow source candidates that are neither pou type nor subtypes.
	 */
	public void caseAVariableReference(AVariableReference node){
		// Children are not visited here, so one reference yields at most one element.
		if (isVarRefOfAggregateType(node)){
			checkIfCanAddComplexSourceElement(node);
		}
		else {
			if (DebugLogicUtilities.isValidPowerflowVariable(node)){
				addActiveSourceElement(node);
			}
		}
	}
	
	/**
	 * The aim is to only consider variables for direct powerflow source candidates that are neither pou type nor subtypes.
	 */
	public void caseASubVariableReference(ASubVariableReference node){
		if (isVarRefOfAggregateType(node)){
			checkIfCanAddComplexSourceElement(node);
		}
		else {
			if (DebugLogicUtilities.isValidPowerflowVariable(node)){
				addActiveSourceElement(node);
			}
		}
	}
	
	/**
	 * Adds an array variable of non-aggregate element type with constant indexes as an active source element;
	 * with non-constant indexes the subscripts are visited instead.
	 */
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node){
		// An unresolved array type, a missing non-elementary type or an aggregate element type
		// adds nothing and skips the children.
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
		node.apply(vrtr);
		IType varType=vrtr.getArrayType();
		if (varType!=null){		
			UserDefinedResolver udtr = new UserDefinedResolver(_astController);
			varType.recogniseType(udtr);
			// Resolves twice: first to the non-elementary type, then, after a reset, checks
			// whether that type is an aggregate.
			if (udtr.getNonElementaryType()!=null){
				IType nonElemType=udtr.getNonElementaryType();
				udtr.resetValues();
				nonElemType.recogniseType(udtr);
				if (udtr.getAggregateType()==null){
					ConstantInSubscriptChecker indexChecker=new ConstantInSubscriptChecker();
					node.apply(indexChecker);
					// With all-constant indexes the whole array reference is one element;
					// otherwise the children are visited, so variables used as indexes become
					// their own elements for handleVarVefArrayIndexes to group.
					if (!indexChecker.foundNonConstantArrayIndex()) {
						if (DebugLogicUtilities.isValidPowerflowVariable(node)){
							addActiveSourceElement(node); // add the array var as an active source element
						}
					} else {
						super.caseAArrayVariableReference(node);
					}
				}
			}
		}
	}

	private boolean isVarRefOfAggregateType(PVariableReference node){
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
		node.apply(vrtr);
		IType varType=vrtr.getType();
		if (varType!=null){		
			UserDefinedResolver udtr = new UserDefinedResolver(_astController);
			varType.recogniseType(udtr);
			if (udtr.getAggregateType()!=null){
				return true;
			}
		} 
		return false;
	}
	
	private void checkIfCanAddComplexSourceElement(TextNode node){
		// Only references not inside an array reference qualify; IN_OUT and TEMP variables,
		// unknown contexts, unresolved types and POU types are rejected.
		if (Utilities.reverseUpToArrayVarRef(node)==null){
			VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
			node.apply(roleVisitor);
			if (roleVisitor.getVarContext()!=null && 
					!roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR) && 
					!roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.TEMP_VAR)) {
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
				node.apply(vrtr);
				IType varType=vrtr.getType();
				if (varType!=null && !(varType instanceof PPou)){
					addComplexActiveSourceElement(node);
				}
			}
		}
	}
	
	
	/**
	 * The returned list of source element candidates.
	 * @return the list of source element candidates
	 */
	public List<ASourceElementLD> getSourceElements(){
		return _aSourceElementsLD;
	}
	
	private ActiveSourceElement createActiveSourceElement(Class<? extends ActiveSourceElement> sourceElement, TextNode node,
			String text, int startPos, int endPos, int startLine, int endLine){
		// Chooses the constructor by exact class; any other subclass gives null.
		if (sourceElement.equals(ActiveSourceElement.class)){
			ActiveSourceElement newMergedElem = new ActiveSourceElement(node, text, 
					Integer.valueOf(startPos), Integer.valueOf(endPos), Integer.valueOf(startLine), Integer.valueOf(endLine));
			return newMergedElem;
		} else if (sourceElement.equals(ComplexActiveSourceElement.class)){
			ComplexActiveSourceElement newMergedElem = new ComplexActiveSourceElement(node, text, 
					startPos, endPos,  startLine, endLine);
			return newMergedElem;
		}
		return null;
	}
	
	public void handleVarVefArrayIndexes(LadderDiagram ladderDiagram){
		int posStart = 0;
		int posEnd = 0;
			
		for (ASourceElementLD aSourceElement : _aSourceElementsLD){
			TextNode node = ((ActiveSourceElementLD)aSourceElement).getNode();
			// A result different from the node means the element lies inside a subscript of an
			// enclosing reference.
			TextNode node2 = reverseUpFromArrayIndexVarRefToContainingVarRef(node);
		
			// Sub-variable results are excluded, so only containing references of another kind are
			// grouped.
			if (node!=node2 && !(node2 instanceof ASubVariableReference)){
				// The containing reference's text span becomes the frame for every element grouped
				// under it.
				posStart = node2.getPos();
				posEnd = node2.getPosEnd();
				((ActiveSourceElementLD)aSourceElement).setIsArrayVarRef(true);
				// The id of the enclosing ladder node links the syntax tree to the ladder model.
				PIdable iDableNode = Utilities.ReverseUpToPIdableLDNode(node);
				String id = iDableNode.getNodeId().getText();
				IWithID withId = null;
				
				FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
				// The same visitor is reused across rungs; the search stops at the first rung
				// where it finds the node.
				for(Rung rung : ladderDiagram.getRungsExcludingComments()) {
					DepthFirstIterator iter = new DepthFirstIterator(rung);
					iter.visitOnce(findNodeVisitor);
					if(findNodeVisitor.getNode() != null){
						break;
					}
				}
				withId = findNodeVisitor.getNode();
				
				// Elements whose id matches no node in a non-comment rung are marked as array
				// references but not grouped.
				if (withId!=null){
					if (!_textNodeToArrayElem.containsKey(node2)){
						// The first element of a group creates a passive element over positions 1
						// to posEnd - posStart + 1. Its relative offset posStart - 1 lets the
						// active elements be shifted into these coordinates; e.g. a span of 10 to
						// 17 gives positions 1 to 8 and offset 9.
						PassiveSourceElementLD passiveSourceElemenentLD = new PassiveSourceElementLD(((WithName)withId).getName(), 1, posEnd - posStart + 1);
						passiveSourceElemenentLD.setRelOffSet(posStart - 1);
						ArrayElementsLD arrayElementsLD = new ArrayElementsLD(id, passiveSourceElemenentLD);
						arrayElementsLD.addActiveSource((ActiveSourceElementLD)aSourceElement);
						_textNodeToArrayElem.put(node2, arrayElementsLD);
					} else {
						ArrayElementsLD arrayElementLD = _textNodeToArrayElem.get(node2);
						arrayElementLD.addActiveSource((ActiveSourceElementLD)aSourceElement);
					}
				}
			}
		}
		
		List<ASourceElementLD> arraySourceElements;
		// A later group with the same model id replaces the earlier entry in the map.
		Iterator<TextNode> iter = _textNodeToArrayElem.keySet().iterator();
		while (iter.hasNext()) {
			TextNode key = iter.next();
			ArrayElementsLD arrayElementsLD = _textNodeToArrayElem.get(key);
			arraySourceElements = mergeArraySourceElements(arrayElementsLD);
			_guiElemParts.put(arrayElementsLD.getModelId(), arraySourceElements);
		}
	}
	
	public TextNode reverseUpFromArrayIndexVarRefToContainingVarRef(TextNode ref){
		
		// Climbs while the parent is a reference, variable expression or subscript list; a node
		// with no such parent is returned unchanged.
		while (ref.parent() instanceof PVariableReference ||
				ref.parent() instanceof AVariableExpression ||
				ref.parent() instanceof ASubscripts){
			ref = (TextNode)ref.parent();

		} 
		return ref;
	}
	
	private List mergeArraySourceElements(ArrayElementsLD arrayElementsLD){
			
		List<PassiveSourceElementLD> passiveSourceElementsLD = new ArrayList<PassiveSourceElementLD>();
		List<ASourceElementLD> sourceElements = new ArrayList<ASourceElementLD>();
		
		// Splitting starts from one passive element that covers the whole containing reference.
		passiveSourceElementsLD.add(arrayElementsLD.getPassiveSourceElementLD());
		
		String fullContainerStr = arrayElementsLD.getPassiveSourceElementLD().getText();
		
		for (ActiveSourceElementLD active : arrayElementsLD.getActiveSourceElementLDList()){
			active.adjustForArrayVar(arrayElementsLD.getPassiveSourceElementLD().getRelOffSet());
			// Positions are 1-based against the container text, so both ends are shifted down by
			// one for substring.
			active.setText(fullContainerStr.substring(active.getStartPos() - 1, active.getEndPos() - 1));
			
			boolean splittingComplete=false;
			while (!splittingComplete) {
				splittingComplete=true; // until proven otherwise
				List<PassiveSourceElementLD> newPassiveSourceElements = new ArrayList<PassiveSourceElementLD>();
				// Splits go into a copy so the list being iterated is not modified.
				newPassiveSourceElements.addAll(passiveSourceElementsLD);
				for (PassiveSourceElementLD passive : passiveSourceElementsLD){
					if (passive.intersect(active, active.getStartPos(), active.getEndPos())){
						splittingComplete=false; // another run is needed to check the resulting fragments
						// do left hand split
						int passiveLeftEnd = active.getStartPos();
						int passiveRightStart = active.getEndPos();
						if (passiveLeftEnd>passive.getStartPos()){
							PassiveSourceElementLD leftNewPassive=new PassiveSourceElementLD(
									passive.getText().substring(0, 
											passiveLeftEnd-passive.getStartPos()), 
											passive.getStartPos(), 
											passiveLeftEnd);
							
							newPassiveSourceElements.add(leftNewPassive);
						}
						// do right hand split
						if (passiveRightStart<passive.getEndPos()){
							PassiveSourceElementLD rightNewPassive=new PassiveSourceElementLD(
									passive.getText().substring(
											passiveRightStart-passive.getStartPos(), 
											passive.getEndPos()-passive.getStartPos()), 
											passiveRightStart, 
											passive.getEndPos());
							newPassiveSourceElements.add(rightNewPassive);
						}
						// The passive element that was split is replaced by its pieces; an empty
						// side produces no piece.
						newPassiveSourceElements.remove(passive);						
					}
				}
				// Passes repeat until none finds a passive element that intersects this active
				// one.
				passiveSourceElementsLD = newPassiveSourceElements;
			}
			// insert the active element ordered by start position
			addASByStartPos(sourceElements, active);
		}
		// insert the passive source elements ordered by start position
		addPSByStartPos(sourceElements, passiveSourceElementsLD);
		
		return sourceElements;	
	}

	public void addASByStartPos(List<ASourceElementLD> allSourceElements, ActiveSourceElementLD activeSourceElementLD){
		// Inserts before the first element with a strictly greater start, so equal starts go after
		// existing ones; with starts 1, 5, 9, a new 5 lands at index 2.
		int index = 0;
		for (ASourceElementLD aSourceElement : allSourceElements){
			if (activeSourceElementLD.getStartPos()<aSourceElement.getStartPos()){
				break;
			}
			index++;
		}
		allSourceElements.add(index, activeSourceElementLD);
	}
	
	public void addPSByStartPos(List<ASourceElementLD> allSourceElements, List<PassiveSourceElementLD> passiveSourceElements){
		for (PassiveSourceElementLD passiveSourceElement : passiveSourceElements){
			
			// The scan restarts for each passive element, so the list stays ordered by start
			// position as it grows.
			int index = 0;
			for (ASourceElementLD aSourceElement : allSourceElements){
				if (passiveSourceElement.getStartPos()<aSourceElement.getStartPos()){
					break;
				}
				index++;
			}
			allSourceElements.add(index, passiveSourceElement);
		}
	}

	
	public Map<String, List> getGuiElemParts(){
		// Returns the live map, empty until handleVarVefArrayIndexes has run.
		return _guiElemParts;
	}
}
