/*
 * Wraps one AST text node of a ladder-diagram source as an element whose position range comes from
 * the node, and, for variable references, resolves an elementary type through the AST controller
 * and hands it to the superclass. When a label container figure is attached, mouse motion over its
 * variable-name figure reports highlight changes to the view. The first move that finds a tooltip
 * missing builds one listing the mappings of the matching instance tree node. Array references can
 * have their range shifted and be flagged through separate setters.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.gui.editor.hover.ITooltipWithText;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.GraphicalEditPart;

/**
 * An active source element denotes a part of the source code representation
 * that may change its "power-level" or is clickable with the mouse 
 *
 */
public class ActiveSourceElementLD extends ASourceElementLD {

  /**
   * Read again by the mouseMoved handler, so it reflects whichever container was set last.
   */
  private LDLabelDataContainer _containerFigure;
  
  /**
   * Defaults to false and changes only through setIsArrayVarRef.
   */
  private boolean _isArrayVarRef = false;
  
  /**
   * Sets up the type of the connected ASTnode, if it is a 
   * PVariableReference.
   * @param node - the TextNode of the AST which is the base of this.
   */
  public ActiveSourceElementLD(TextNode node) {
    _node = node;
    _startPos = node.getPos();
    _endPos = node.getPosEnd();

    // Only variable references get a type here; any other node leaves the superclass type
    // untouched.
    if (node instanceof PVariableReference) {
      // determine the variable's type
      AstController astController = (AstController) node.getAstControllerFor();
      // Without a controller, or when either resolution step yields null, setType is never called.
      if (astController != null) {
        VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(
        astController);
        node.apply(vrtr);
        if (vrtr.getType() != null) {

          // Recognize user defined types
          UserDefinedResolver udtr = new UserDefinedResolver(astController);
          // Resolves user-defined types down to an elementary type; only that elementary result is
          // stored.
          vrtr.getType().recogniseType(udtr);
          if (udtr.getElementaryType() != null) {
            super.setType(udtr.getElementaryType());
          }
        }
      }
    }
  }

  public void install(GraphicalEditPart parent) {
    super.install(parent);
  }
  
  public String toString() {
    return "Active: " + super.toString();
  }
  
  public TextNode getNode() {
    return _node;
  }

  public LDLabelDataContainer getContainerFigure() {
	  return _containerFigure;
  }
  
  public void setContainerFigure(LDLabelDataContainer containerFigure) {
	  _containerFigure = containerFigure;
	  // The listener goes on the variable-name figure, so hovering elsewhere in the container
	  // raises no events.
	  final Figure varNameFigure = (Figure) PowerFlowLDUtilility.getVarNameFigure(containerFigure);
	  varNameFigure.addMouseMotionListener(new MouseMotionListener.Stub() {
			
		  @Override
		  public void mouseEntered(MouseEvent me) {
			  getView().displayerHighlighted(ActiveSourceElementLD.this);
		  }

	      @Override
		  public void mouseExited(MouseEvent me) {
			  getView().displayerUnhighlighted();
		  }

		  @Override
		  public void mouseMoved(MouseEvent me) {
			  IVarName varnameFigure = _containerFigure.getDefaultVarNameFigure();
			  if (varnameFigure != null) {
				  ULabel varnameLabel = varnameFigure.getVarNameLabel(); 
				  if (varnameLabel != null) {
					  // Once a tooltip is set, later moves skip the lookup; if the node is missing
					  // or has no mappings, no tooltip is set and the lookup repeats on every
					  // move.
					  if (varnameLabel.getToolTip() == null) {
						  // The powerflow instance is looked up by the view's tool handle, and its
						  // root is searched for this element's tree node.
						  APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(_view.getToolHandle());
						  IPlatformInstanceTreeNode node = findITNode(pfInstance.getRoot());
						  if (node == null) {
							  return;
						  }
						  List<String> mappings = node.getMappings();
						  if (mappings.size() > 0) {
							  StringBuilder bld = new StringBuilder();
							  for (String mappedVar : mappings) {
								  bld.append(mappedVar);
								  // Every mapping, the last included, ends with the platform
								  // separator, e.g. "a" and "b" give "a\nb\n" on Unix.
								  bld.append(System.getProperty("line.separator"));
							  }
							  final IFigure spContents = new PFTooltipFigure(bld.toString());
							  // Adds 4 pixels of margin on the left and right only.
							  spContents.setBorder(new MarginBorder(0, 4, 0, 4));
							  varnameLabel.setToolTip(spContents); 
						  }
					  }
				  }
			  } 
		  }
     });
  }
  
  /**
   * Shifts the start and end position back by the given offset.
   */
  public void adjustForArrayVar(int adjForArrayVar) {
  	// Both ends move by the same amount, e.g. start 10, end 15, offset 3 give 7 and 12; nothing
  	// stops the result going negative.
  	_startPos = _startPos - adjForArrayVar;
  	_endPos = _endPos - adjForArrayVar;
  }
  
  public boolean getIsArrayVarRef() {
  	return _isArrayVarRef;
  }
  
  public void setIsArrayVarRef(boolean isArrayVarRef) {
  	_isArrayVarRef = isArrayVarRef;
  }
    
  /**
   * Tooltip body holding the mapping text in one text flow; getText returns that same text.
   */
  private class PFTooltipFigure extends FlowPage implements ITooltipWithText {

	  private TextFlow _message;
	    
	  public PFTooltipFigure(String text) {
        setOpaque(true);
        _message = new TextFlow();
        _message.setText(text);
        add(_message);
      }
	    
	  public String getText() {
		return _message.getText();
	  }
  }

}
