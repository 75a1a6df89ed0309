/*
 * Decides when annotation commands on a diagram block may run, and finds the block they act on.
 * The framework passes the current evaluation context to setEnabled, which stores its verdict in
 * baseEnabled. isEnabled reads that flag before deferring to the superclass. Subclasses answer
 * enableWithComment and allowedInPowerFlow to say whether the block must already carry a comment
 * and whether an open powerflow editor is acceptable. Their execute methods then reach the
 * selected block through getBlockEditPart or getBlock.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AnnotationHandler extends AbstractHandler {

   /**
    * Verdict of the most recent setEnabled call. A false value makes isEnabled return false
    * without asking the superclass.
    */
   private boolean baseEnabled;

   @Override
public boolean isEnabled() {
      if (!baseEnabled)
        return false;

      return super.isEnabled();
   }

   /**
    * Goes from the selected edit part to its notation Node, then to the semantic element behind
    * it. Returns null when getBlockEditPart finds no block.
    */
   protected AbstractBlock getBlock(ExecutionEvent event) {
      AbstractBlock block = null;

      AbstractBlockEditPart abep = getBlockEditPart(event);
      if (abep != null) {
         block = (AbstractBlock) ((Node) abep.getModel()).getElement();
      }
      return block;
   }

   /**
    * Looks only at the first element of the default-variable list. setEnabled enables the command
    * only for a one-element selection, so the first element is the selected block.
    */
   protected AbstractBlockEditPart getBlockEditPart(ExecutionEvent event) {
      AbstractBlockEditPart abep = null;
      if (event.getApplicationContext() instanceof IEvaluationContext) {
         IEvaluationContext context = (IEvaluationContext) event.getApplicationContext();

              List<?> list = context.getDefaultVariable() instanceof List ? (List<?>) context.getDefaultVariable() : null;
         if (list != null && !list.isEmpty() && list.get(0) instanceof AbstractBlockEditPart) {
            abep = (AbstractBlockEditPart) list.get(0);
         }
      }
      return abep;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setEnabled(Object evaluationContext) {
      // Reset to true on each evaluation so an earlier verdict does not carry over; each failed
      // check below sets it back to false.
      baseEnabled = true;

      if (!MultiUtils.isUserAuthorised()) {
         baseEnabled = false;

         return;
      }

      if (evaluationContext instanceof IEvaluationContext) {
         IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
         if (evalContext.getDefaultVariable() instanceof List) {

            List<?> o = (List<?>) evalContext.getDefaultVariable();

            // Exactly one block must be selected; a multi-selection or a non-block element
            // disables the command.
            if (o.size() == 1 && o.get(0) instanceof AbstractBlockEditPart) {
               AbstractBlockEditPart blkEP = (AbstractBlockEditPart) o.get(0);
               PageEditPart pep = blkEP.getPageEditPart();
               Page page = pep.getPage();
               if (page != null) {
                  if (MultiUtils.isChildOfWritableProject(page.getPageDefinition())) {
                     // A protected page disables annotation editing even inside a writable
                     // project.
                     if (MultiModelUtils.checkProtection(page)) {
                        baseEnabled = false;
                     } else {
                        boolean isPowerflowEditor = PmultiVwController.getInstance().isPepOpen(pep);
                        if (isPowerflowEditor && !allowedInPowerFlow()) {
                           baseEnabled = false;
                        } else {
                           AbstractBlock block = (AbstractBlock) ((View) blkEP.getModel()).getElement();
                           String comment = block.getComment();
                           // A null or empty comment both count as no comment.
                           // CreateAnnotationHandler answers false, so it is enabled only on
                           // blocks without a comment; DeleteAnnotationHandler answers true, so it
                           // is enabled only on blocks that have one.
                           boolean isComment = (comment != null && !comment.isEmpty());
                           if (isComment && !enableWithComment()) {
                              baseEnabled = false;
                           } else if (!isComment && enableWithComment()) {
                              baseEnabled = false;
                           }
                        }
                     }
                  } else {
                     baseEnabled = false;
                  }
               }
            } else {
               baseEnabled = false;
            }
         }
         // Reached only for an IEvaluationContext; other contexts leave baseEnabled true and skip
         // the superclass call.
         super.setEnabled(evaluationContext);
      }
   }

   /**
    * @return whether the handler is enabled only for blocks that already have a comment
    */
   protected abstract boolean enableWithComment();

   /**
    * @return whether the handler may be used in an open powerflow editor
    */
   protected abstract boolean allowedInPowerFlow();
}
