/*
 * Diagram viewer that routes mouse events through its own dispatcher, so that annotation figures
 * can be selected and given their own context menu. setEditDomain installs the dispatcher on the
 * lightweight system and keeps the domain itself. The dispatcher and the viewer share the selected
 * annotation figure and the two menu managers. While an annotation is selected, selection events
 * are flushed as empty and any new viewer selection unselects the annotation. The dispatcher
 * creates the tooltip helper lazily.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.parts.DomainEventDispatcher;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.MouseEvent;

public class PmultiScrollingGraphicalViewer extends DiagramGraphicalViewer {

	private ToolTipHelper ttHelper ; 
	
	private DomainEventDispatcher dispatcher ;
	
	private EditDomain editDomain ;

    /**
     * Holds the viewer's own context menu while an annotation menu replaces it, so that menu can
     * be restored after a click elsewhere.
     */
    private MenuManager _editPartMenuManager;

    private MenuManager _annotationMenuManager ;

    
    private AnnotationFigure _annotationFigure;
	
	@Override
    public void setEditDomain(EditDomain domain) {
		
		// super is not called; the domain is stored here and returned by getEditDomain.
		editDomain = domain ;
		dispatcher = new PmultiEventDispatcher(domain,this) ;
        getLightweightSystem().setEventDispatcher(dispatcher);
	}
	
	@Override
    public EditDomain getEditDomain() {
		return editDomain ;
	}
	
	protected DomainEventDispatcher getEventDispatcher() {
		return dispatcher;
	}
	
	protected void flushSelectionEvents(ISelection sel) {
        if (_annotationFigure != null && _annotationFigure.isSelected()) {
            // Selection listeners see an empty selection while an annotation is selected.
            sel = StructuredSelection.EMPTY;
        }
		super.flushSelectionEvents(sel);
	}

    public void setSelection(ISelection newSelection) {
        if (_annotationFigure != null && _annotationFigure.isSelected()) {
            _annotationFigure.setSelected(false);
        }
        super.setSelection(newSelection);
    }
	
	private class PmultiEventDispatcher extends DomainEventDispatcher {
		public PmultiEventDispatcher(EditDomain d, EditPartViewer v) {
			super(d, v);
		}

		/**
		 * On a left or right click, checks the annotation layer for an annotation figure under the cursor.
		 * If one is found, it is selected and its menu becomes the viewer's context menu; otherwise the
		 * edit part context menu is restored and the annotation selection is cleared.
		 */
		public void dispatchMousePressed(MouseEvent me) {
            // Only SWT buttons 1 (left) and 3 (right) are handled; the contents are cast to
            // PageEditPart to reach the annotation layer.
            if (me.button == 3 || me.button == 1) {
                FreeformLayer annotationLayer = (FreeformLayer) ((PageEditPart)PmultiScrollingGraphicalViewer.this.getContents()).getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
                org.eclipse.draw2d.geometry.Point point = new Point(me.x, me.y);
                // Event coordinates are converted to the layer's coordinates before hit testing.
                annotationLayer.translateToRelative(point);
                IFigure figure = annotationLayer.findFigureAt(point);
                if (figure != null) {
                    AnnotationFigure annotationFigure = findAnnotationFigure(figure);
                    if (annotationFigure != null) {
                        getViewer().deselectAll();
                        // A previously selected, different annotation is unselected, so at most
                        // one is selected at a time.
                        if (_annotationFigure != null && _annotationFigure != annotationFigure) {
                            _annotationFigure.setSelected(false);
                        }
                        _annotationFigure = annotationFigure;
                        _annotationFigure.setSelected(true);
                        this.setFocus(_annotationFigure);

                        
                        final MenuManager contextMenu = getViewer().getContextMenu() ;
						if (contextMenu != null){
	                        // Only a menu other than the annotation menu is remembered, so
	                        // repeated annotation clicks keep the original edit part menu.
	                        if (_annotationMenuManager != contextMenu) {
	                            _editPartMenuManager = contextMenu;
							}
						}

						// hide the currently shown context menu
						if (contextMenu != null && contextMenu.getMenu() != null) {
							contextMenu.getMenu().setVisible(false);
						}

                        // A new manager is built on each click, so the menu holds only the clicked
                        // annotation's entries.
                        _annotationMenuManager = new MenuManager();
						getViewer().setContextMenu(_annotationMenuManager);

						// append to the context menu
                        annotationFigure.addMenu(_annotationMenuManager);
                    }
                }
                else {
                    // This runs only when nothing on the annotation layer is hit. A hit figure
                    // with no AnnotationFigure ancestor changes neither the menu nor the
                    // selection.
                    if (_editPartMenuManager != null) {
                        getViewer().setContextMenu(_editPartMenuManager);
                    }
                    if (_annotationFigure != null) {
                        _annotationFigure.setSelected(false);
                        _annotationFigure = null;
                    }
                }
            }
			// Default dispatch runs in every case, after the annotation handling.
			super.dispatchMousePressed(me);
		}

        /**
         * Walks up the parent chain and returns null at the root if no ancestor is an
         * AnnotationFigure.
         */
        private AnnotationFigure findAnnotationFigure(IFigure figure) {
            AnnotationFigure annotationFigure = null;
            if (figure instanceof AnnotationFigure) {
                annotationFigure = (AnnotationFigure) figure;
            }
            else if (figure.getParent() != null) {
                annotationFigure = findAnnotationFigure(figure.getParent());
            }
            return annotationFigure;
        }
        
        protected ToolTipHelper getToolTipHelper() {
            if (PmultiScrollingGraphicalViewer.this.ttHelper == null) {
                // Created on the first request and stored in the viewer field, so getToolTipHelper
                // returns the same instance.
                PmultiScrollingGraphicalViewer.this.ttHelper =  new ActivatableToolTipHelper(control); 
            }
            return PmultiScrollingGraphicalViewer.this.ttHelper ;
        }
        
        // makes the method accessible from this package
        protected void updateHoverSource(MouseEvent me) {
        	super.updateHoverSource(me);
        }
	}
	
    /**
     * Returns null until the dispatcher has first requested a tooltip helper.
     */
    public ToolTipHelper getToolTipHelper() {
        return this.ttHelper ;
    }
	
}
