/*
 * Base for diagram figures that can show a floating annotation for their model block. Each bounds
 * change asks the edit part to drop the current annotation. If the figure is enabled, the block
 * has a comment, the figure sits at positive coordinates and a preference flag is on, it then
 * builds an AnnotationFigure on the annotation layer and a dashed arrow to it on the connection
 * layer. Both new figures are handed to the edit part. Subclasses must assign _editPart and _block
 * before any annotation can appear.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RoutingListener;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractFigureWithAnnotation extends AbstractFigure {

   /**
    * Loaded once, when the class is initialized, and shared by every instance.
    */
   public static final Image annotationIcon = 
      PmultiDiagramEditorPlugin.getInstance()
         .getBundledImage("icons/obj16/annotation.gif");

   /**
    * Read and written only through the accessors below; nothing in this class sets it.
    */
   private boolean _annotationDrawn = false;
   
   protected AbstractBlockEditPart _editPart;

   protected AbstractBlock         _block              = null;

   public AbstractFigureWithAnnotation(DefaultFigureDescriptor descriptor) {
      super(descriptor);
   }
   
   /**
    * Does nothing until both _editPart and _block are set. Otherwise the old annotation is removed
    * first, so the call on every setBounds replaces the annotation rather than adding another.
    */
   public void refreshAnnotationFigure() {

      if ((_editPart != null) && (_block != null)) {
         
         _editPart.removeAnnotaion();

         if (showAnnotation()) {

            createAnnotation();

         }

      }
   }

   /**
    * If the annotation layer is missing, neither the annotation nor its connection is created.
    */
   private void createAnnotation() {

      FreeformLayer annotationLayer = 
         (FreeformLayer) _editPart.getPageEditPart()
            .getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);

      if (annotationLayer != null) {

         AnnotationFigure annotationFigure = 
            new AnnotationFigure(_block, this, _editPart);
         
         // Registered with the edit part before it is added to the layer, so the edit part holds
         // it for the next refresh.
         _editPart.setAnnotationFig(annotationFigure);
         
         annotationLayer.add(annotationFigure);

         createAnnotationConnection(annotationFigure);
      }

   }

   private void createAnnotationConnection(IFigure annotationFigure) {

      FreeformLayer connectionsLayer = 
         (FreeformLayer) _editPart.getPageEditPart()
            .getLayer(PmultiDiagramEditor.ANNOTATION_CONNECTION_LAYER);

      if (connectionsLayer != null) {

         // Arrow head template: (0,0), (-1,1), (-1,0), (-1,-1), (0,0)
         int[] points = new int[10];
         // Entries left unset stay zero, which gives the first and last points (0,0) and the zero
         // y of the middle point.
         points[2] = -1;
         points[3] = 1;
         points[4] = -1;
         points[6] = -1;
         points[7] = -1;
         PointList arrowHead = new PointList(points);

         Color annotationConnColor = 
            PmultiResourceRegistry.getColorRegistry().get(
               "annotation_connection"); 

         PolylineConnection connectionFig = 
            new PolylineConnection();

         // Chopbox anchors end the line at each figure's bounding-box edge, on the line between
         // the two centres.
         ChopboxAnchor sourceAnchor = new ChopboxAnchor(this);
         ChopboxAnchor targetAnchor = new ChopboxAnchor(annotationFigure);

         connectionFig.setForegroundColor(annotationConnColor);
         connectionFig.setSourceAnchor(sourceAnchor);
         connectionFig.setTargetAnchor(targetAnchor);
         connectionFig.setLineStyle(Graphics.LINE_DASH);

         PolygonDecoration decoration = new PolygonDecoration();
         decoration.setTemplate(arrowHead);
         decoration.setBackgroundColor(annotationConnColor);
         // A source decoration, so the arrowhead sits at this figure's end of the line.
         connectionFig.setSourceDecoration(decoration);

         // Starts hidden; postRoute decides visibility after each routing pass.
         connectionFig.setVisible(false);

         // Hides the connection while the annotation overlaps the block
         connectionFig.addRoutingListener(new RoutingListener() {

            public void setConstraint(Connection connection, Object constraint) {
            }

            public boolean route(Connection connection) {
               // Returning false leaves the routing to the connection's own router.
               return false;
            }

            public void remove(Connection connection) {

            }

            public void postRoute(Connection connection) {

               // A copy, so the expansion below does not change the figure's real bounds.
               Rectangle abstractBlockBounds =
                  connectionFig.getSourceAnchor().getOwner().getBounds()
                     .getCopy();
              
               // Adds a 3-pixel margin. A block at (10,10) sized 50x20 becomes (7,7) sized 56x26
               // and spans x 7 to 62. An annotation starting at x=62 that also overlaps vertically
               // hides the line, while one starting at x=64 shows it.
               abstractBlockBounds.expand(new Insets(3,3,3,3));
               
               if (connectionFig.getTargetAnchor().getOwner().getBounds()
                  .intersects(abstractBlockBounds)) {
                  connectionFig.setVisible(false);
               }
               else {
                  connectionFig.setVisible(true);
               }
            }

            public void invalidate(Connection connection) {
            }

         });
         
         // Registered with the edit part, the same way as the annotation figure.
         _editPart.setConnectionFig(connectionFig);

         connectionsLayer.add(connectionFig);

      }

   }

   private boolean showAnnotation() {

      boolean showAnnotation = false;
      
      // The caller has already checked that _block is non-null, so this dereference is guarded.
      if (isEnabled() 
          && _block.hasComment() 
          && checkBounds()) {

         // An unset preference reads as false, so annotations stay hidden until the flag is turned
         // on.
         showAnnotation =
            PmultiDiagramEditorPlugin
               .getInstance()
               .getPreferenceStore()
               .getBoolean(
                  "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations"); 

      }

      return showAnnotation;

   }

   private boolean checkBounds() {

      boolean correctBounds = false;
      
      Rectangle blockbounds = this.getBounds().getCopy();

      // Both coordinates must be strictly positive, so a figure still at the origin, or placed on
      // x=0 or y=0, gets no annotation.
      if ((blockbounds.x > 0) && (blockbounds.y > 0)) {
         correctBounds = true;
      }
      
      return correctBounds;
   }

   public boolean isAnnotationDrawn() {
      return _annotationDrawn;
   }

   protected void setAnnotationDrawn(boolean drawn) {
      _annotationDrawn = drawn;
   }


   @Override
   public void setBounds(Rectangle rect) {
      super.setBounds(rect);
      // Runs after super.setBounds, so checkBounds and the anchors see the new position.
      refreshAnnotationFigure();
   }
   

}
