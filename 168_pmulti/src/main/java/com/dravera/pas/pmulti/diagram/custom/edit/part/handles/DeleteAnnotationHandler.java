/*
 * Removes the comment from the selected block. execute resolves the block and its edit part from
 * the event, refreshes the annotation figure when the block's shape supports one, then clears the
 * annotation through BlockUpdater. The inherited enablement allows this only on blocks that have a
 * comment, outside an open powerflow editor.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.IFigure;

public class DeleteAnnotationHandler extends AnnotationHandler {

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
          logger = PlatformCorePlugin.getLogger(DeleteAnnotationHandler.class);
      }
      return logger;
   }

   /**
    * {@inheritDoc}
    */
   public Object execute(ExecutionEvent event) throws ExecutionException {

      AbstractBlock block = getBlock(event);

      getLogger().log(UserActions.USER_ACTION,"Deleting annotation from block"+block);

      AbstractBlockEditPart abep = getBlockEditPart(event);
      IFigure primaryShape = abep.getPrimaryShape();
      // Only figures that extend AbstractFigureWithAnnotation carry an annotation figure to
      // refresh; other shapes skip this step.
      if (primaryShape instanceof AbstractFigureWithAnnotation) {
         ((AbstractFigureWithAnnotation) primaryShape).refreshAnnotationFigure();
      }
      // Passing null as the new annotation is how the block's comment is cleared.
      BlockUpdater.updateBlockAnnotation(block, null);
      return null;
   }

   @Override
   protected boolean enableWithComment() {
      // True makes AnnotationHandler.setEnabled enable this command only when the block's comment
      // is non-null and non-empty.
      return true;
   }

   @Override
   protected boolean allowedInPowerFlow() {
      return false;
   }
}
