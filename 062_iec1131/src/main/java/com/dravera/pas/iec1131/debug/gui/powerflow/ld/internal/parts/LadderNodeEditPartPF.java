package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.CallInstructionFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.PFFigureFactory;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertex;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;

/**
 * Edit part for one ladder node in the power-flow view. It colours its labels from markers and
 * fancify info, and its figure from the rung colouring controller.
 */
public class LadderNodeEditPartPF extends WithConnectionsEditPartPF {

	private PFFigureFactory _figureMapper;

	private IFigure _figure;
	
	protected boolean _isFirstRefresh = true;

	// The view providing the rung colouring controller
	private LadderPowerFlowView _ladderPowerflowView;

	public LadderNodeEditPartPF(ProxyNode model, LadderPowerFlowView ladderPowerflowView) {
		super(model);
		
		_figureMapper = new PFFigureFactory();
		_ladderPowerflowView = ladderPowerflowView;
	}

	public ProxyNode getModel() {
		return (ProxyNode) super.getModel();
	}

	protected IFigure createFigure() {
		// The figure is kept in _figure so setSelected can reach its label.
		_figure = _figureMapper.createFigure(getModel().getModel());
		// Must run after the figure exists, because the gate vertex stores this figure.
		updateRCController(_figure);
		
		return _figure;
	}
	
	@Override
	public boolean isSelectable() {
		return true;
	}
	
	@Override
	public void setSelected(int value) {
		super.setSelected(value);
		
		// Make sure the markForFind of the label is set to false, otherwise we might run into strange
		// display behavior of different ld elements
		if (value == EditPart.SELECTED_NONE && _figure instanceof InvisibleRectangleFigure) {
			((InvisibleRectangleFigure)_figure).getLabel().setMarkedForFind(false);
		}
	}

	@Override
	protected void createEditPolicies() {
		// No edit policies are installed
	}

	/**
	 * Only the first refresh does work. Later refreshes leave the names and decoration as they
	 * are.
	 */
	protected void refreshVisuals() {
		// use this to update the variable names only the very first time... doing this every
		// time would be costly
		if (_isFirstRefresh) {
			updateVarNames();
			_isFirstRefresh = false;
			
			// Decorate the label in the editor
			super.decorateLadderEditor();			
		}		
	}

	/**
	 * Returns an empty string when the model is not an INode.
	 */
	public String getModelId() {
		if (getModel().getModel() instanceof INode) {
			INode model = (INode)getModel().getModel();
			return model.getId();
		}
		
		return "";
	}
	
	/**
	 * Removes any decoration found for this node edit part figure
	 * 
	 */
	@Override
	protected void removeDecorations() {
				
		// The branch order matters: a model that is both IWithTwoVars and IWithVarName is reset as
		// a comparator. Each cast expects the figure type the factory produced for that model.
		final IWithID modelObject = (IWithID)getModel().getModel();
		
		if (modelObject instanceof IWithTwoVars) {
	
			// Decorate comparator
			CompareContactFigure figure = (CompareContactFigure)getFigure();
			
			ULabel label = figure.getLabel();
			label.setProperties(SWTConstants.defaultColorInfo);		

			label = figure.getBottomLabel();
			label.setProperties(SWTConstants.defaultColorInfo);		
	  	}
		else if (modelObject instanceof IWithVarName) {
			
			// Decorate one label node
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure)getFigure();
			ULabel label = figure.getLabel();
			label.setProperties(SWTConstants.defaultColorInfo);
			
			// Decorate type of call symbol
			if (modelObject instanceof NamedCallSymbol) {
				
				// A named call symbol has its type label reset as well as its main label.
				CallInstructionFigurePF figure2 = (CallInstructionFigurePF)getFigure();
				figure2.getTypeLabel().setProperties(SWTConstants.defaultColorInfo);
			}
		}
		else if (modelObject instanceof IWithLabelName) {
			ULabel label;
			
			// Decorate one label node
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure)getFigure();
			label = figure.getLabel();
			label.setProperties(SWTConstants.defaultColorInfo);
		}
		else if (modelObject instanceof CallSymbol) {
			ULabel label;
			
			// Decorate type of subroutine call
			CallInstructionFigurePF figure = (CallInstructionFigurePF)getFigure();
			label = figure.getTypeLabel();
			label.setProperties(SWTConstants.defaultColorInfo);
			
		}
	}
	
	/**
	 * Decorates the label in this node edit part according to the given marker and coloring information.
	 * The given <code>id</code> is the ID of the variable that must be decorated. 
	 * 
	 * @param marker
	 * @param decoratingVarsInfo
	 * @param id
	 */
	@Override
	protected void decorateAndFancify(IMarker marker, 
			DecoratingVarsInfo decoratingVarsInfo,  
			String id) {
		
		// To make everything more readable, declare variable names
		ColoringInfo cInfo = null;
		
		// The reference to the node containing the ID
		IWithID withId = null;
		
		// Traverse the node to check if the reference of the marker is located in this edit part node
		FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
		// Each node part receives every id. The visitor searches this part's model, and a null
		// result means the id belongs elsewhere and nothing is done.
		findNodeVisitor.doSwitch((IWithID)getModel().getModel());
		withId = findNodeVisitor.getNode(); 
		
		if (null != withId) {
			
			cInfo = getColoringInformation(marker, decoratingVarsInfo);
			
			// Decorate only when the element's direct container is this node. The ids are compared
			// ignoring case.
			if (withId.eContainer() instanceof INode 
					&& ((INode) withId.eContainer()).getId().equalsIgnoreCase(getModelId()))
			{
				// The call-symbol hook does nothing here, so call symbols stay undecorated unless
				// a subclass overrides it.
				if (withId.eContainer() instanceof CallSymbol) {
					// Decorate the call symbol type
					decorateCallSymbolType(cInfo, (WithName)withId);
				} else {
					// Decorate the complete label
					decorateLabel(cInfo, (WithName)withId);
				}
			}
		}
	}
	
	/**
	 * Decorates the type label of call symbol node figures. 
	 * The coloring information given in <code>cInfo</code> is used to select the appropriate format of 
	 * the type (Subroutine, Function, ...) of the call symbol.
	 * 
	 * @param cInfo
	 * @param withId
	 */
	protected void decorateCallSymbolType(ColoringInfo cInfo, WithName withId) {
		// Nothing to do here by default
		return;
	}
	
	/**
	 * Decorates the label in this LD editor (figure) node. 
	 * The coloring information given in <code>colorInfo</code> is used to select the appropriate format of 
	 * the label text.
	 * 
	 * @param colorInfo
	 * @param withId
	 */
	protected void decorateLabel(ColoringInfo colorInfo, WithName withId) {
		final IWithID modelObject = (IWithID)getModel().getModel();
		
		if (modelObject instanceof IWithTwoVars) {
			
			// Decorate comparator
			CompareContactFigure figure = (CompareContactFigure)getFigure();
			IWithTwoVars twoVarInput = (IWithTwoVars)modelObject;
			ULabel label;
			
			// The first var is matched case-sensitively. Any other id colours the bottom label.
			if (twoVarInput.getFirstVar().getId().equals(withId.getId())) {
				label = figure.getLabel();
				label.setProperties(colorInfo);
			} else {
				label = figure.getBottomLabel();
				label.setProperties(colorInfo);
			}				
	  	}
		else if (modelObject instanceof IWithVarName) {
			
			// Decorate one label node
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure)getFigure();
			figure.decoratePFLabelData(colorInfo);	
		}
		else if (modelObject instanceof IWithLabelName) {
			// Decorate one label node
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
			figure.decoratePFLabelData(colorInfo);
		}
	}
	
	public void updateVarNames() {
		// Names are set only on InvisibleRectangleFigure figures. The compare-node path
		// additionally casts to CompareContactFigure.
		if(getFigure() instanceof InvisibleRectangleFigure) {
			updateVarNameforOneLabelNode();
			updateVarNameforCompareNodes();
		}
	}

	protected void updateVarNameforOneLabelNode() {
		if (getModel().getModel() instanceof IWithVarName) {
			IWithVarName modelObject = (IWithVarName) getModel().getModel();
			String varName = modelObject.getVarName().getName();
			
			((InvisibleRectangleFigure) getFigure()).setVarName(varName);
		}
		else if (getModel().getModel() instanceof IWithLabelName) {
			String label = ((IWithLabelName)getModel().getModel()).getLabel().getName();
			((InvisibleRectangleFigure) getFigure()).setVarName(label);
		}
	}
	
	private void updateVarNameforCompareNodes() {
		if (getModel().getModel() instanceof IWithTwoVars) {
			IWithTwoVars modelObject = (IWithTwoVars) getModel().getModel();
			String topLabel = modelObject.getFirstVar().getName();
			String bottomLabel = modelObject.getSecondVar().getName();
			
			CompareContactFigure figure = (CompareContactFigure) getFigure();
			figure.setVarName(topLabel);
			figure.setBottomVarName(bottomLabel);
		}
	}

	@Override
	protected List<Connection> getModelSourceConnections() {
		List<Connection> connections = new ArrayList<Connection>();
		
		// One connection is made for each pair of an output socket and a socket connected to it.
		for (ProxySocket source : getModel().getOutputSockets()) {
			for (ProxySocket s : source.getConnectedSockets()) {
				connections.add(new Connection(source, s));
			}
		}
		
		return connections;
	}

	@Override
	protected List<Connection> getModelTargetConnections() {
		List<Connection> connections = new ArrayList<Connection>();
		
		for (ProxySocket target : getModel().getInputSockets()) {
			for (ProxySocket s : target.getConnectedSockets()) {
				// This mirrors the source connections, with the connected socket as the source and
				// this node's input socket as the target.
				connections.add(new Connection(s, target));
			}
		}
		
		return connections;
	}
	
	@Override
	protected List getModelChildren() {
		// Nodes have no child edit parts.
		return Collections.emptyList();
	}
	
	private void updateRCController(IFigure figure) {
		
		RCController controller = _ladderPowerflowView.getRungColouringController();
		
		if (controller != null) {
			Object modelObj = getModel().getModel();
			
			if (modelObj instanceof INode) {
				INode modelNode = (INode)modelObj;
				GateVertex gateVertex = controller.findVertexFromNode(modelNode);
				
				if (gateVertex != null) {
					// The initial colour comes from the gate's internal state. Nothing changes
					// without a controller or a matching vertex.
					figure.setForegroundColor(gateVertex.getInternalGateState().getColor());
					gateVertex.setFigure(figure);					
				}
			}
		}
	}	
}
