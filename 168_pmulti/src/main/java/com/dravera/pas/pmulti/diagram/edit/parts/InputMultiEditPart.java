/*
 * Edit part for an InputMulti block, drawn as a 30x30 InputOutputFigure whose background colour
 * follows the category of the block's output interface. When activated under an
 * InputContainerEditPart, it stores the semantic block, enables edit mode and registers with the
 * grandparent PageEditPart for type-instance change notices; deactivation removes that
 * registration. The colour is recomputed on notifications, on mouse entry and in updateEditPart. A
 * tooltip shows the interface link and project. A direct-edit request starts a rename refactoring
 * unless the page is a powerflow page or protected.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceTooltipFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.ColorFactory;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class InputMultiEditPart extends AbstractBlockEditPart {

    public final static int VISUAL_ID = 2001;

    private InputOutputFigure _figure;

    /**
     * Set only in activate when the parent is an InputContainerEditPart; while it is null,
     * getBlockBackgroundColor returns light gray.
     */
    private AbstractBlock _input;
    
    @Override
    public AbstractBlock getAbstractBlock() {
        return _input;
    }
    
    /**
     * Page edit part this block registered with in activate; it stays null otherwise, which
     * deactivate checks before unregistering.
     */
    private PageEditPart _pep;

    /**
     * Looked up from the font registry the first time createMainFigure runs and reused after that.
     */
    private Font _font;
    
    public InputMultiEditPart(View view) {
        super(view);
    }
    
    public InputMultiEditPart(View view, DefaultEditPartDescriptor desc) {
        super(view, desc);
    }

    
    /**
     * Does nothing, so disabling the block leaves the figure's border as it is.
     */
    protected void setDisabledBorder(AbstractBlockFigure diagramShapeFigure) {
    }
    
    
    protected void setEnabledBorder(AbstractBlockFigure figure) {
        // set no border
    }

    
    @Override
    public void activate() {
        super.activate();
        
        // Only a block placed directly in an input container gets edit mode and the listener
        // registration; the grandparent is then cast to PageEditPart, so that nesting is assumed.
        EditPart ep = getParent();
         if (ep instanceof InputContainerEditPart) {
            // ep instanceof InputContainerEditPart
            // -> inst der Multi-Bloecke, die im Page-Diagram sind 
            this._input =
                (AbstractBlock) ((Node) this.getModel()).getElement();
            this.enableEditMode();
            _pep = (PageEditPart) ep.getParent();
            _pep.addToTypeInstChangedListeners(this);
           
            // Relies on _figure having already been created by createNodeShape.
            _figure.setBackgroundColor(getBlockBackgroundColor());
        }
         

         // Every child OutputInterfaceEditPart is put into edit mode, whatever the parent is;
         // children of other kinds are skipped.
         List children = this.getChildren();
         Iterator childIter = children.iterator();
         while (childIter.hasNext()) {
             // Zu InputMulti-Bloecken gehoeren keine weiteren Bloecke waehrend
             // der suche, sondern nur Output-Interface-Instanzen
             Object obj = childIter.next();
             if (obj instanceof OutputInterfaceEditPart) {
                 ((OutputInterfaceEditPart) obj).enableEditMode();
             }
         }

         updateFilter();

    }
    
    
    /**
     * Skipped while detached, because the colour lookup walks up through getParent().getParent().
     */
    public void updateEditPart() {
        if (getParent() != null) {
            refereshLabelAndColor();
            updateFilter();
        }
    }

    @Override
    public void deactivate() {
        
        // This guard is needed because _pep is set only when activation found an
        // InputContainerEditPart parent.
        if (_pep != null) {
            _pep.removeFromTypeInstChangedListeners(this);
        }
           
        super.deactivate();
    }

    @Override
    public void editPartSelected() {
    }
    @Override
    protected NodeFigure createMainFigure() {
        if (_font == null) {
            _font = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall");
        }
        return super.createMainFigure();
    }
    
    
    protected IFigure createNodeShape() {

        // The descriptor gives a 30x30 size, a black line border and the tooltip from getToolTip;
        // getImageName returns null, so no image is supplied.
        DefaultFigureDescriptor figDesc =
            new DefaultFigureDescriptor(
                AbstractBlockEditPart.class, super.getPrimaryView(),
                new Dimension(30, 30), null, null, false,
                getImageName(), null, new LineBorder(ColorConstants.black), getToolTip());
        _figure =
            new InputOutputFigure(figDesc, true, this);
        
        // Hovering recomputes the background colour, so a mapping change shows up the next time
        // the mouse enters the block; leaving the block does nothing.
        _figure.addMouseMotionListener(new MouseMotionListener.Stub() {
            public void mouseEntered(MouseEvent me) {
                refereshLabelAndColor();
            }
            
            public void mouseExited(MouseEvent me) {
        }
           
        });

        // Replaces the figure's border with a margin of 45 pixels on the right side and none on
        // the other sides.
        _figure.setBorder(new MarginBorder(0, 0, 0, 45));
        drawNodeShape();

        // drawNodeShape set primaryShape to _figure if the node had an element.
        return primaryShape;
    }

    /**
     * The background chosen here is provisional: green when the primary shape is already an
     * InputOutputFigure, the registry's selection colour otherwise. handleNotificationEvent
     * follows this with refreshBackgroundColor, which applies the category colour.
     */
    private void drawNodeShape() {
        AbstractBlock blk = (AbstractBlock) ((Node) this.getModel()).getElement();
        if(blk == null) 
            return;

        _figure.setOpaque(true);
        if (!(getPrimaryShape() instanceof InputOutputFigure)) { 
            _figure.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
        }
        else {
            _figure.setBackgroundColor(ColorConstants.green);
        }
        primaryShape = _figure;
        
        setNodeLabel();
    }


    
    protected String getImageName() {
        return null;
    }
    
    /**
     * Returns null when the node has no element, and also when the InputMulti is not an
     * AbstractLadderBlock.
     */
    public IFigure createToolTip() {
        InputMulti input = (InputMulti) ((Node) this.getModel()).getElement();
        if (input == null) {
            return null;
        }
        InterfaceTooltipFigure tooltip = null;
        if (input instanceof AbstractLadderBlock) {
            // TTInterfaceInstance
           
            TInterfaceInstance imTInterface = 
                ComponentUpdater.getInterfaceInstance(input, _pep);
            OutputInterface blockInf = input.getOutput();
            
                       
            // Link
            Link infLink = null;
            IPasProject project = null;

            // Link and project come from the type-instance interface when ComponentUpdater finds
            // one for this block and page; otherwise they come from the block's own output
            // interface and the project manager's lookup of it.
            if (imTInterface != null) {                            
                infLink = imTInterface.getLink();
                project = imTInterface.getProject();
            }
  
            else {
                infLink = blockInf.getLink();
                project = PlatformLogicPlugin.getProjectManager().getPasProject(blockInf);
            }
            tooltip = 
                new InterfaceTooltipFigure(infLink, project, getOnlineValue(), blockInf);
        }
        return tooltip;
    }
    
    

    @Override
    protected void handleNotificationEvent(Notification notification) {
        super.handleNotificationEvent(notification);
        
        // Shape and colour are redrawn after the superclass has handled the notification, whatever
        // feature changed.
        drawNodeShape();
        refreshBackgroundColor();
    }
    
    
    /**
     * For example, a HARDWARE_POINTS output whose mapping state is NONE gets the colour without
     * physical I/O, as does any hardware point while the page edit part is a type editor; a mapped
     * hardware point in a normal editor gets the colour with physical I/O.
     */
    public Color getBlockBackgroundColor() {
        Color background = ColorConstants.lightGray;
        
        if (_input == null) {
            return background;
        }
        
        // The grandparent is a PageEditPart only when the block sits in a container on the page;
        // otherwise pep stays null and the instance lookup receives null.
        EditPart ep = ((EditPart) this).getParent().getParent();
        PageEditPart pep = null;
        if (ep instanceof PageEditPart) {
            pep = (PageEditPart) ep;
        }
        
        TInterfaceInstance instance = 
            ComponentUpdater.getInterfaceInstance((AbstractLadderBlock) _input, pep);
        
        // The cast requires _input to be an InputMulti; any category other than the three listed
        // falls back to light gray.
        switch (((InputMulti) _input).getOutput().getCategory()) {
                case CONNECTION_POINTS:
                    background = ColorFactory.getConnectionPoint();
                    break;
                case HARDWARE_POINTS:
                    InterfaceMappingState state = PmultiGUIUtil.calculateMappingState(instance, false);
                    if (state.equals(InterfaceMappingState.NONE) || (pep != null && pep.isTypeEditor())) {
                        background = ColorFactory.getHardwarePointWithoutPhysicalIO();
                    }
                    else {
                        background = ColorFactory.getHardwarePointWithPhysicalIO();
                    }
                    break;
                case PARAMETERS:
                    background = ColorFactory.getParameter();
                    break;
                default:
                    background = ColorConstants.lightGray;
        }
        
        return background;
    }

    @Override
    protected void setFigureDisabled(boolean disable) {
        InputOutputFigure figure = (InputOutputFigure) this.getPrimaryShape();
        
        // Disabling also disables the parent container's figure, so the parent must be an
        // AbstractContainerEditPart; annotations follow the same flag.
        if (disable) {
            ((AbstractContainerEditPart)getParent()).getFigure().setEnabled(false);
             figure.setEnabled(false);            
        }
        else {
            ((AbstractContainerEditPart)getParent()).getFigure().setEnabled(true);
            figure.setEnabled(true);
        }
        
        super.setAnnotationDisabled(disable);
    }

    @Override
    protected void refreshBackgroundColor() {
        super.refreshBackgroundColor();
        
        // The category colour is applied after the inherited refresh, so it is the last background
        // set on _figure.
        _figure.setBackgroundColor(getBlockBackgroundColor());
    }

    public void refereshLabelAndColor() {
        refreshBackgroundColor();        
    }



    public void performRequest(Request req) {
        // A disabled block ignores every request, including the ones the superclass would
        // otherwise handle.
        if (!getPrimaryShape().isEnabled()) {
            return;
        }
        
        // After a direct edit starts the rename, the request is still passed on to the superclass.
        if (req.getType() == RequestConstants.REQ_DIRECT_EDIT) { 
            performDirectEdit();
        }
        
        super.performRequest(req);
    }
    
    private void performDirectEdit() {
        // Renaming is refused on powerflow pages and when MultiModelUtils reports the page as
        // protected.
        if (getPage().isPowerflowPage() || MultiModelUtils.checkProtection(getPage())) {
            return;
        }
        
        InputMulti im =
                (InputMulti) ((Node) this.getModel()).getElement();
  
        RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
        rename.run(im);
    }
}
