/*
 * Shows live debug values on a copy of a POU's ladder diagram. The constructor copies the diagram,
 * runs a visitor over the POU's code-section AST to build source elements and a map of GUI parts,
 * and sets up rung colouring unless fake debug mode is on. It then builds the watch list.
 * Displayers are created for active source elements, bound to watched variables and kept in the
 * displayer list inherited from the superclass. When displayers sitting on call-node anchors
 * change, each affected call node updates its width and type information, and the viewer contents
 * are refreshed. Watched values received later go to the rung colouring controller.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.CallNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCFqvnGetter;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.GenerateSourceElementsVisitorLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.Figure;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;

public class PowerflowVWInstanceLD extends APowerflowVWInstance {

    /**
     * Shared by all instances and created on the first call to getLogger.
     */
    private static Logger _logger = null;
    /**
     * Filled from the visitor in initializeSourceElements, searched by the find methods and
     * emptied in cleanup.
     */
    private List<ASourceElementLD> _aSourceElements;

    /**
     * The map associating every diagramm element (States and actions) with their ASourceElement.
     * Used when highlighting active states and actions. Contain ID from sourceFile representing
     * a Graphical element as key and a list of corresponding editPart as value. List is needed
     * because a sourceFile element can represent multiple elements in the Diagramm.
     */
    private Map<String, List> _guiElemParts;
    
    /**
     * Copy returned by SourceFileUtils; set to null by cleanupOnOpening and cleanup.
     */
    private LadderDiagram _ladderDiagram;
    /**
     * Stays null in fake debug mode, so handleValuesReceived and cleanup check it before use.
     */
    private RCController _rcController;
    
    public PowerflowVWInstanceLD(String toolHandle, Program pou, IPlatformInstanceTreeNode root) {
        super(toolHandle, pou, root);
	    // Must be set before the next two calls, because both initializeSourceElements and
	    // initializeRungColouring read _ladderDiagram.
	    _ladderDiagram = SourceFileUtils.getLadderDiagramModelCopy(pou);    // fetching a copy of the diagram
	    
	    initializeSourceElements();
        initializeRungColouring();
        // The watch list is built after the source elements exist, then variable watching is set
        // up.
        createWatchList(getToolHandle());
        setVariableWatch();
    }
    
    /**
	 * Returns the editpart viewer needed to create new figures
	 */
	public EditPartViewer getEditPartViewer(){
		// Assumes the view is a LadderPowerFlowView; any other view type throws
		// ClassCastException.
		LadderPowerFlowView ladderPowerFlowView = (LadderPowerFlowView) getView();
		return ladderPowerFlowView.getLadderViewer();
	}
    /**
     * return the logger associated with the class.
     */
    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(PowerflowVWInstanceLD.class);
        }
        return _logger;
    }
	
    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance#addDefaultDisplayer(com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement)
     */
    @Override
    public void addDefaultDisplayer(AASourceElement aSourceElement) {
        // A null type and a null format make addNewDisplayer ask the controller for the class and
        // keep that displayer's default format.
        addNewDisplayer(null, (ActiveSourceElementLD) aSourceElement, null);
		// refresh the part
			getEditPartViewer().getContents().refresh();
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance#addDefaultDisplayers(boolean)
     */
    @Override
    public void addDefaultDisplayers(boolean clear) {
        // With clear set to false, existing displayers are kept and new ones are added on top of
        // them.
        if (clear) {
            clearDisplayers();
        }
        for (ASourceElementLD sourceElement : _aSourceElements) {
	    // Only active source elements can carry displayers; other elements are skipped.
	    if (sourceElement instanceof ActiveSourceElementLD) {
	        addNewDisplayer(null, (ActiveSourceElementLD) sourceElement, null);
	    }
	}
		// refresh the part
		getEditPartViewer().getContents().refresh();
    }
    

    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance#cleanupOnOpening()
     */
    @Override
    public void cleanupOnOpening() {
	// The GUI part map cleared here is the same map object the visitor returned.
	super.cleanupOnOpening();
	getGuiElemParts().clear();
	_ladderDiagram = null;
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance#addDefaultDisplayers()
     */
    @Override
    public void addDefaultDisplayers() {
        // The no-argument form always removes existing displayers first.
        addDefaultDisplayers(true);
    }
    
    /**
     * This method provides the creaton (plus the activation in the Editor) of a new displayer, through the definition
	 * of its view element and co..
     * @param displayerType
     * @param aSourceElement
     * @param displayerWatchedVariableType
     */
    public void addNewDisplayer(Class<ADisplayerLD> displayerType, ActiveSourceElementLD aSourceElement,
				    FormatTypes displayerWatchedVariableType) {
        ADisplayerLD aDisplayer = null;
        try {
            // Without an explicit type, PowerflowVWController picks the class for this element,
            // and it is instantiated by reflection, so it needs an accessible no-argument
            // constructor.
            if (displayerType == null) {
                Class dispClass = PowerflowVWController.getInstance().getDisplayerClass(aSourceElement);
                aDisplayer = (ADisplayerLD) dispClass.newInstance();
            } else {
                aDisplayer = displayerType.newInstance();
            }
        } catch (InstantiationException e1) {
            ExceptionLogger.logException(e1);
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            ExceptionLogger.logException(e1);
            e1.printStackTrace();
        }

	// A displayer that cannot show the element's type is disposed, and nothing is registered or
	// watched.
	if (!aDisplayer.isTypeSupported(aSourceElement.getType())) {
	    aDisplayer.dispose();
	    return;
	}
        aDisplayer.setPowerflowInstance(this);
        // A format is applied only when the displayer is formattable and a format was given;
        // otherwise the displayer keeps its own.
        if (aDisplayer instanceof IFormattableDisplay) {
            if (displayerWatchedVariableType != null) {
                ((IFormattableDisplay)aDisplayer).setFormat(displayerWatchedVariableType);
            }
        }
        /*
         * Create the Displayer and associated.
         */
        aDisplayer.create(aSourceElement);

		// the AnchorEditPart created in "create(...)" should now be dragable
        if (!(aDisplayer instanceof EmptyDisplayerLD))
            getView().setDrag(aDisplayer, true);

        // The displayer joins the shared list before its watched variable is bound.
        getDisplayers().add(aDisplayer);

        // The link is resolved against the instance tree root; createWatchedVariables may return
        // null, and then the displayer stays unbound.
        Link link = aSourceElement.getLink(getRoot());
    	WatchedVariable watchVar = aSourceElement.createWatchedVariables(link,
					getWatchedNodesMap(), getWatchList());
	if (watchVar != null) {
	    aDisplayer.setWatchedVariable(watchVar);
	    // If the manager already holds a value for this variable, it is shown at once instead of
	    // waiting for the next update.
	    if (getPowerflowManager().getMapVal().get(watchVar) != null){
		AFormattableValue dispValue = getPowerflowManager().getMapVal().
								get(watchVar);
		aDisplayer.setValue(dispValue.getValue());
	    }
	}
    
    }
    
    public INode getLadderNode(TextNode astNode) {
	// Walks up from the AST node to its enclosing ladder node and uses that node's id text to find
	// the matching node in the diagram copy.
	PLDNode pldNode = Utilities.ReverseUpToPLDNode(astNode);
	String id = pldNode.getNodeId().getText();
	INode node = LadderModelUtils.findNodeById(_ladderDiagram, id);
	return node;
	
    }
    
    public List<ASourceElementLD> getSourceElements() {
        return _aSourceElements;
    }
    
    /**
     * This method permits the generation of all SourceElements which are elements from the Sps which will
     * be available for the insertion of displayers.
     */
    @Override
    protected void initializeSourceElements(){
        // Only the code section is visited, and both the source elements and the GUI part map come
        // from this one visitor.
        GenerateSourceElementsVisitorLD v = new GenerateSourceElementsVisitorLD();

        // IEC cs section of the pou ast (one of the apply methods, the one for pou can
        // not be used as the global POU vars might be needed as well!):
        TextNode node = AccessHalUtility.getInstance().getCorrrectAstSection(getPou(), EditorSections.CODE_SECTION.name());
        node.apply(v);
        _aSourceElements = v.getSourceElements();
        _guiElemParts = v.getGuiElemParts();

        // Array indexes are resolved against the diagram copy, which the constructor sets before
        // this call.
        v.handleVarVefArrayIndexes(_ladderDiagram);
    }
    
    private void initializeRungColouring() {
        // In fake debug mode no controller is created.
        if (!isFakeDebugMode()) {
            // The section is returned as a TextNode, so it is cast through Object to reach
            // ACodeSection.
            ACodeSection cs = (ACodeSection) (Object) AccessHalUtility.getInstance().getCorrrectAstSection(getPou(), EditorSections.CODE_SECTION.name());
            _rcController = new RCController(_ladderDiagram, cs);
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPou());
            RCFqvnGetter fqvnGetter = new RCFqvnGetter(getRoot(), pasProject);
            // The name getter needs the instance root and the owning project, and it is set before
            // populateLogicalGates.
            _rcController.setFqvnGetter(fqvnGetter);
            _rcController.populateLogicalGates();
        }
    }
    
    @Override
    public void refreshView() {
       // The view may not exist yet or may already be gone, so refreshing is skipped when it is
       // null.
       if (getView() != null ) {
           getView().refresh();
       }
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance#removeDisplayer(com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer)
     */
    @Override
    public void removeDisplayer(AADisplayer displayer) {
	/*
	 * Remove the displayer from the list and the view. The source element on which it
	 * was based is still there but displayerless.
	 */
	getDisplayers().remove(displayer);
	// The variable binding is dropped before the figure leaves the view.
	displayer.setWatchedVariable(null);
	getView().removeDisplayerFromView(displayer);
	// When the displayer sat on an anchor of a call node, that node recomputes its maximum width
	// and type information because its displayers changed.
	if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF){
		AnchorEditPartPF anchor = (AnchorEditPartPF)((ADisplayerLD)displayer).getEditPart();
		CallNodeEditPartPF callSymb= (CallNodeEditPartPF)anchor.getParent();
		callSymb.updateMaxWidthInformation();
		callSymb.updateTypeInformation();
	}
	getEditPartViewer().getContents().refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance#clearDisplayers()
	 */
	@Override
	public void clearDisplayers() {
	    // Call nodes are collected before super.clearDisplayers empties the list, because their
	    // edit parts can no longer be reached afterwards. A set updates each node once even if it
	    // had several displayers.
	    Set<CallNodeEditPartPF> callBlocksAffected = new HashSet<CallNodeEditPartPF>();
	    List<AADisplayer> displayers= getDisplayers();
	    for (AADisplayer d : displayers){
		GraphicalEditPart editPart = ((ADisplayerLD) d).getEditPart();
		if (editPart instanceof AnchorEditPartPF){
		    AnchorEditPartPF a =(AnchorEditPartPF)editPart;
		    CallNodeEditPartPF cs = (CallNodeEditPartPF)a.getParent();
		    callBlocksAffected.add(cs);
		}
	    }
	    super.clearDisplayers();
	    // The refresh happens only when at least one call node was affected.
	    if (!callBlocksAffected.isEmpty()){
			for (CallNodeEditPartPF cs : callBlocksAffected){
				cs.updateMaxWidthInformation();
				cs.updateTypeInformation();
			}
			getEditPartViewer().getContents().refresh();
	    }
	}

    /**
     * Intentionally empty for ladder views.
     */
    @Override
    public void refreshViewPort() {
    }

    @Override
    public Boolean isDisplayerVisible(AADisplayer displayer) {
        // Determine if displayer is hidden behind another Displayer:
                Figure dispFigure;
				// Non-ladder displayers report false; ladder displayers report whether the parent
				// of their figure is visible.
				Boolean figureVisible = false;
		if (displayer instanceof ADisplayerLD){
            dispFigure = ((ADisplayerLD)displayer).getFigure();
            figureVisible = dispFigure.getParent().isVisible();
		}
        	return figureVisible;
    }

    /**
     * @see com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance#cleanup()
     */
    @Override
    public void cleanup() {
        super.cleanup();
	// The watch list is dropped, each source element is detached from the view, the list is
	// emptied, and the rung controller is disposed if one exists.
	setWatchList(null);
 
        for (ASourceElementLD elem : getSourceElements()) {
            elem.setView(null);
        }
        getSourceElements().clear();
        
        if (getRungColouringController() != null)
            getRungColouringController().dispose();
        _ladderDiagram = null;
    }
    
    /**
     * Returns the first displayer of an active source element whose figure equals the given
     * figure, or null when none matches.
     */
    public AADisplayer findDisplayerFromVarValue (Figure varValueFigure) {
	/*
	 * iterate over the displayers of all active source elements and return the one showing the given figure
	 */
	for (ASourceElementLD sourceElement : _aSourceElements) {
	    if ( sourceElement instanceof ActiveSourceElementLD) { 
		List<AADisplayer> displayers = ((ActiveSourceElementLD)sourceElement).getDisplayers();
	    
		for (AADisplayer displayer : displayers) {
		    Figure dispFigure = ((ADisplayerLD) displayer).getFigure(); 
		    if (varValueFigure.equals(dispFigure))
			return displayer;
		}	    
	    }
	}
	return null;
    }
    
    public ActiveSourceElementLD findSourceElementFromVarNameFigure (Figure containerFigure, Boolean isTopNamePart) {
	for (ASourceElementLD _aSourceElement : _aSourceElements) {
	    if ( _aSourceElement instanceof ActiveSourceElementLD) { 
		// Matches by object identity, not equals, against each active element's container figure.
		if (containerFigure == ((ActiveSourceElementLD)_aSourceElement).getContainerFigure()){
		    return  ((ActiveSourceElementLD)_aSourceElement);
		}
	    }
	}
	return null;
    }
    
    /**
     * @return the watched variable of the source element, or null when it has none
     */
    public WatchedVariable findWatchedVariable(ASourceElementLD element) {
        // Keyed by the element's link resolved against the root, so an element without an entry
        // yields null.
        return getWatchedNodesMap().get(element.getLink(getRoot()));
    }

    public LadderDiagram getLadderDiagram() {
        return _ladderDiagram;
    }
    
    public RCController getRungColouringController() {
        return _rcController;
    }
    
    @Override
    public void handleValuesReceived(WatchedValues values) {
        // Rung colours are updated asynchronously against the viewer's root content part; in fake
        // debug mode nothing happens.
        if (_rcController != null)
            _rcController.updateValuesASync(values, getEditPartViewer().getContents());
    }
    
    public Map<String, List> getGuiElemParts() {
        return _guiElemParts;
    }
    
    public void useLargeDisplayers() {
    	// Every displayer switches to the large form first, and afterwards each call node holding
    	// any of them updates its width and type information once.
    	HashSet<CallNodeEditPartPF> callSymbols = new HashSet<CallNodeEditPartPF>();
		for (AADisplayer displayer : getDisplayers()) {
	     ((ADisplayerLD) displayer).useLarge();
	     	if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF){
	     		AnchorEditPartPF anchor = (AnchorEditPartPF)((ADisplayerLD)displayer).getEditPart();
				CallNodeEditPartPF callSymb= (CallNodeEditPartPF)anchor.getParent();
				callSymbols.add(callSymb);
			}
		}
		for (CallNodeEditPartPF callSymb: callSymbols){
    		callSymb.updateMaxWidthInformation();
    		callSymb.updateTypeInformation();
 		}
    }
    
    public void useSmallDisplayers() {
    	// Mirrors useLargeDisplayers for the small form.
    	HashSet<CallNodeEditPartPF> callSymbols = new HashSet<CallNodeEditPartPF>();
		for (AADisplayer displayer: getDisplayers()) {
		     ((ADisplayerLD) displayer).useSmall();
	     	if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF){
	     		AnchorEditPartPF anchor = (AnchorEditPartPF)((ADisplayerLD)displayer).getEditPart();
				CallNodeEditPartPF cs= (CallNodeEditPartPF)anchor.getParent();
				callSymbols.add(cs);
			}
		}
		for (CallNodeEditPartPF callSymb: callSymbols){
    		callSymb.updateMaxWidthInformation();
    		callSymb.updateTypeInformation();
 		}
    }
    
}
