/*
 * Opens an annotation dialog on the selected block so a comment can be added. The inherited
 * enablement limits it to blocks without a comment, outside an open powerflow editor.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.AnnotationDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;

public class CreateAnnotationHandler extends AnnotationHandler {

   /**
    * Created on the first getLogger call and reused afterwards.
    */
   private static Logger           logger                     = null;

   /**
    * @return logger The logger of this class.
    */
   public static Logger getLogger()
   {
      if (logger == null)
      {
          logger = PlatformCorePlugin.getLogger(CreateAnnotationHandler.class);
      }
      return logger;
   }

   /**
    * {@inheritDoc}
    */
   public Object execute(ExecutionEvent event) throws ExecutionException {

      AbstractBlockEditPart abep = getBlockEditPart(event);

      // Logged before the null check, so a missing selection is recorded as null.
      getLogger().log(UserActions.USER_ACTION,"Create annotation "+abep);
      if (abep != null) {
         IFigure primaryShape = abep.getPrimaryShape();
            AbstractBlock block = (AbstractBlock) ((Node) abep.getModel()).getElement();

            //find the dialog's parent
            IEditorPart editorPart = ((DefaultEditDomain) abep.getPageEditPart().getDiagramEditDomain()).getEditorPart();
            if (editorPart instanceof PmultiDiagramEditor) {
               PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;

               Control control = editor.getDiagramGraphicalViewer().getControl();

               AnnotationDialog annotationDialog = new AnnotationDialog(control, true);

               // The block's primary shape is passed along with the block, so the dialog receives
               // the figure that shows the block on the diagram.
               annotationDialog.open(block,primaryShape);
            }
      }
      return null;
   }

   @Override
   protected
   boolean enableWithComment() {
      // False here makes AnnotationHandler.setEnabled disable this command for any block whose
      // comment is non-empty.
      return false;
   }

   @Override
   protected boolean allowedInPowerFlow() {
      return false;
   }
}
