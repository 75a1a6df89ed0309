/*
 * Works out which variable the user picked in a ladder editor selection, and returns its name and
 * its syntax tree node. getSelectedLadderNodeInfo takes the single selected edit part and a
 * location: the menu root location or, failing that, the cursor position. On compare contacts it
 * reads the label nearest that point. getModelObject then maps the part to a model object,
 * getTextNodefromLadderModel finds the matching identifiable node in the POU's syntax tree, and
 * the operand's variable reference decides which node and which part of the label are returned. A
 * failed step gives null rather than a partial result.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.LDGetIdableByLDNodeID;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class extracts the name and the @TextNode of the selected ladder element.
 * 
 * 
 */
public class LadderNodeSelectionInfo
{

	/*----------------------------------------
	 * 
	 *            PUBLIC CLASSES/METHODS 
	 * 
	 *---------------------------------------*/
	   // Attributes & constructors
	public static class LadderNodeInfo{
		  /**
		   * Variable name as shown in the label, cut down to a member or array name for structured
		   * and array references.
		   */
		  private String name = null;
	      /**
	       * Syntax tree node of the variable: the plain variable, the field or foreign POU
	       * variable, or the reference inside an array access.
	       */
	      private TextNode node = null;

	      
	      
	  public String getName() {
	    return name;
	  }





	  public void setName(String name) {
	    this.name = name;
	  }





	  public TextNode getNode() {
	    return node;
	  }





	  public void setNode(TextNode node) {
	    this.node = node;
	  }





	}
	
	
	/**
	 * Returns null when the selection is not exactly one connection-capable part, when no location
	 * is known, when no variable operand is found for the model object, or when the chosen
	 * reference has no node.
	 */
	public static LadderNodeInfo getSelectedLadderNodeInfo(LadderEditor ladEd, POU pou)
	{

		LadderNodeInfo info = new LadderNodeInfo();
		
		StructuredSelection sel = (StructuredSelection) ladEd
		        .getSelectionProvider().getSelection();

		if (sel.isEmpty() || sel.size() != 1)
		{
			return null;
		}
		Object object = sel.getFirstElement();
		if (!(object instanceof WithConnectionsEditPart))
		{
			return null;
		}

		WithConnectionsEditPart part = (WithConnectionsEditPart) sel
		        .getFirstElement();
		
		/*
		 * Determine the label of specific Network element, in case
		 * of two variable network elements like CMP.
		 */
		String text = "";
		// The menu root location takes precedence. The cursor position in the graphical viewer is
		// used only when it is null, and with neither known the label cannot be chosen.
		Point location = ladEd.getMenuRootLocation();
		if(location == null) {
			location = GEFUtils.getCursorPosition( (GraphicalViewer) ladEd.getAdapter(GraphicalViewer.class));
		}
		if(location == null){
			return null;
		}
		// A compare contact shows two variable labels, so the one nearest the location names the
		// chosen variable, while an invisible rectangle carries its variable name directly. For
		// other figures the text stays empty and is later read from the model object.
		if(part.getFigure() instanceof CompareContactFigure){
			text = GEFUtils.findLabelTextClosestTo((CompareContactFigure) part.getFigure(), location);	
		} else if(part.getFigure() instanceof InvisibleRectangleFigure){
			text = ((InvisibleRectangleFigure)part.getFigure()).getVarName();
		}
			
		
		/*
		 * Find out the axon/ladder-element of currently selected line 
		 */
		IWithID id = getModelObject(part, text);
		
		/*
		 * Find out the selected TextNode to this axon/ladder-element
		 */	
		AOperandIdable idAble = (AOperandIdable) getTextNodefromLadderModel(pou, ladEd, id);
		// Null means the tree walk found no node for the model object's variable id.
		if (idAble == null)
		{
			return null;
		} 

		// Determine the selected TextNode
		if (!(idAble.getOperand() instanceof AVariableOperand)) 
		{
			return null;
		}
		
		AVariableOperand avarOper = (AVariableOperand) idAble.getOperand();
		if(avarOper == null) {
			return null;
		}

		// For a plain variable the name is the whole label, or the model object's label when the
		// figure gave no text.
		if (avarOper.getVariableReference() instanceof AVariableReference)
		{

			info.setNode(avarOper.getVariableReference().getVariable());

			// there was probably an error during parsing
			if (info.getNode() == null)
			{
				return null;
			}

			
			
			if(text.equals("")){
				// get name of operand
				text = getLabel(id);
			}

			info.setName(text);
		}
		// For a structured reference a foreign POU variable, when set, is chosen over the field.
		if (avarOper.getVariableReference() instanceof ASubVariableReference)
		{
			
			if (((ASubVariableReference) avarOper.getVariableReference())
			        .getForeignPouVar() == null)
			{
				info.setNode(((ASubVariableReference) avarOper
				        .getVariableReference()).getField());
			} else
			{
				info.setNode(((ASubVariableReference) avarOper
				        .getVariableReference()).getForeignPouVar());
			}

			if (info.getNode() == null)
			{
				return null;
			}

			if(text.equals("")){
				// get name of operand
				text = getLabel(id);
			}

			
			
			
			// lastIndexOf gives -1 when there is no dot, so the +1 keeps the whole label. "a.b.c"
			// gives "c".
			info.setName(text.substring(text.lastIndexOf(".")+1));
		} else if (avarOper.getVariableReference() instanceof AArrayVariableReference) {
			
			// For an array access the node is the reference inside the array expression.
			AArrayVariableReference variableReference = (AArrayVariableReference) avarOper.getVariableReference();

			if (variableReference instanceof AArrayVariableReference)
			{
				info.setNode(variableReference.getVariableReference());
			} else
			{
				info.setNode(((ASubVariableReference) (Object) variableReference).getField());
			}

			if (info.getNode() == null)
			{
				return null;
			}

			if(text.equals("")){
				// get name of operand, exclude subvariable link e.g. (.Abc.Def) and array expression (x[])
				text = getLabel(id);
			}

			// Keeps the text between the last '[' and the dot before it. For "s.arr[3]" that is
			// indices 2 to 5, giving "arr"; "arr[s.i]" gives "arr". Without a '[' the rest of the
			// label after its last dot is kept.
			int bracket = text.lastIndexOf("[") < 0 ? text.length() : text.lastIndexOf("[");
			// lastIndexOf with the bracket as its start looks only before the bracket, so dots
			// inside the index expression are not counted.
			info.setName(text.substring(text.lastIndexOf(".", bracket)+1, bracket));
			
		} else
		{
			// Any reference that is neither structured nor an array gets its node from getVariable
			// here. This branch sets no name.
			info.setNode(avarOper.getVariableReference().getVariable());
		}

		return info;
	}

  /**
   * Reads the display name from whichever naming interface the model object has. For a
   * two-variable element, the variable whose id equals the object's own id is chosen. When neither
   * id matches, or no interface applies, the result is null.
   */
  private static String getLabel(IWithID idable){
    
    if (idable instanceof WithName){
      return ((WithName)idable).getName();
    } else if(idable instanceof IWithVarName){
      return ((IWithVarName)idable).getVarName().getName();
    } else if(idable instanceof IWithTwoVars){
      if(((IWithTwoVars)idable).getFirstVar().getId().equals(idable.getId())){
        return ((IWithTwoVars)idable).getFirstVar().getName();
      }else if(((IWithTwoVars)idable).getSecondVar().getId().equals(idable.getId())){
        return ((IWithTwoVars)idable).getSecondVar().getName();
      }
    }
    return null;
  }
	
	
	
	/*----------------------------------------
	 * 
	 *            PRIVATE CLASSES/METHODS 
	 * 
	 *---------------------------------------*/
	
	private static TextNode getTextNodefromLadderModel(POU pou, LadderEditor ladEd, IWithID id) {
		// The project is found from the pou argument, but the element searched is looked up by the
		// id of the editor's own POU. That element is then searched for the model object's node.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		AstController astCtrl = AstControllerFactory.getInstance()
		        .getAstController(project.getModel());
		PElem pelem = astCtrl.getElemById(ladEd.getPou().getId());
		return getIdable(pelem, id);
	}


	/**
	 * A visitor keyed by the model object's variable id walks the whole subtree, and the node it
	 * reports is the result.
	 */
	private static PIdable getIdable(TextNode pelem, IWithID id)
	{

		LDGetIdableByLDNodeID idableFinder = new LDGetIdableByLDNodeID(getVarId(id));
		pelem.apply(idableFinder);

		PIdable idable = idableFinder.getFoundNode();
		return idable;
	}
	
  /**
   * Only named objects and objects with a variable name yield an id. Any object implementing
   * neither interface gives null.
   */
  private static String getVarId(IWithID idable){
    if (idable instanceof WithName){
      return ((WithName)idable).getId();
    } if(idable instanceof IWithVarName){
      return ((IWithVarName)idable).getVarName().getId();
    }
    return null;
  }

  /**
   * Maps the edit part to the model object whose variable was chosen. For a two-variable element,
   * text equal to the compare figure's bottom label selects the second variable, and anything
   * else, including empty text, selects the first. An anchor resolves to the parent on the other
   * end of its first connection. Any other edit part gives null.
   */
  private static IWithID getModelObject(WithConnectionsEditPart editPart, String text)
	{

		IWithID withID = null;
		
		if (editPart instanceof LadderNodeEditPart)
		{
			withID = (IWithID) ((LadderNodeEditPart) editPart).getModel()
			        .getModel();
			if(withID instanceof IWithTwoVars ){

				CompareContactFigure fig = (CompareContactFigure)editPart.getFigure();
				
				if(fig.getBottomLabel().getText().equals(text)){
					withID = ((IWithTwoVars)withID).getSecondVar();
				} else {
					withID = ((IWithTwoVars)withID).getFirstVar();
				}
			}
			
		} else if (editPart instanceof AnchorEditPart)
		{

			withID = (IWithID) ((AnchorEditPart) editPart).getModel()
			        .getModel();

			if (withID instanceof InputSocket)
			{
				// Only the first connection is followed. A socket without connections gives null.
				if (((InputSocket) withID).getOutputs().isEmpty())
				{
					return null;
				}
				withID = ((InputSocket) withID).getOutputs()
				        .get(0).getParent();
			} else if (withID instanceof OutputSocket)
			{
				if (((OutputSocket) withID).getInputs().isEmpty())
				{
					return null;
				}
				withID = ((OutputSocket) withID).getInputs()
				        .get(0).getParent();
			}
		}

		return withID;
	}
	
	

}
