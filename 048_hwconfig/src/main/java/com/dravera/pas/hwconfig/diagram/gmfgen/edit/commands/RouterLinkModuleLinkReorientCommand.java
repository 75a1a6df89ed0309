package com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HwconfigBaseItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.model.RouterLinkModule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;

/**
 * @generated
 */
public class RouterLinkModuleLinkReorientCommand extends EditElementCommand
{

   /**
    * @generated
    */
   private final int reorientDirection;

   /**
    * @generated
    */
   private final EObject referenceOwner;

   /**
    * @generated
    */
   private final EObject oldEnd;

   /**
    * @generated
    */
   private final EObject newEnd;

   /**
    * @generated
    */
   public RouterLinkModuleLinkReorientCommand(
         ReorientReferenceRelationshipRequest request)
   {
      super(request.getLabel(), null, request);
      reorientDirection = request.getDirection();
      referenceOwner = request.getReferenceOwner();
      oldEnd = request.getOldRelationshipEnd();
      newEnd = request.getNewRelationshipEnd();
   }

   /**
    * @generated
    */
   @Override
   public boolean canExecute()
   {
      if (false == referenceOwner instanceof RouterLinkModule)
      {
         return false;
      }
      if (reorientDirection == ReorientReferenceRelationshipRequest.REORIENT_SOURCE)
      {
         return canReorientSource();
      }
      if (reorientDirection == ReorientReferenceRelationshipRequest.REORIENT_TARGET)
      {
         return canReorientTarget();
      }
      return false;
   }

   /**
    * @generated
    */
   protected boolean canReorientSource()
   {
      if (!(oldEnd instanceof RouterLinkModule && newEnd instanceof RouterLinkModule))
      {
         return false;
      }
      return HwconfigBaseItemSemanticEditPolicy.LinkConstraints.canExistRouterLinkModuleLink_3002(getNewSource(),
            getOldTarget());
   }

   /**
    * @generated
    */
   protected boolean canReorientTarget()
   {
      if (!(oldEnd instanceof RouterLinkModule && newEnd instanceof RouterLinkModule))
      {
         return false;
      }
      return HwconfigBaseItemSemanticEditPolicy.LinkConstraints.canExistRouterLinkModuleLink_3002(getOldSource(),
            getNewTarget());
   }

   /**
    * @generated
    */
   @Override
   protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
         IAdaptable info) throws ExecutionException
   {
      if (!canExecute())
      {
         throw new ExecutionException(
               "Invalid arguments in reorient link command");
      }
      if (reorientDirection == ReorientReferenceRelationshipRequest.REORIENT_SOURCE)
      {
         return reorientSource();
      }
      if (reorientDirection == ReorientReferenceRelationshipRequest.REORIENT_TARGET)
      {
         return reorientTarget();
      }
      throw new IllegalStateException();
   }

   /**
    * @generated
    */
   protected CommandResult reorientSource() throws ExecutionException
   {
      // Old source
      getOldSource().setLink(null);
      // New source
      getNewSource().setLink(getOldTarget());
      return CommandResult.newOKCommandResult(referenceOwner);
   }

   /**
    * @generated
    */
   protected CommandResult reorientTarget() throws ExecutionException
   {
      // Old source
      getOldSource().setLink(getNewTarget());
      return CommandResult.newOKCommandResult(referenceOwner);
   }

   /**
    * @generated
    */
   protected RouterLinkModule getOldSource()
   {
      return (RouterLinkModule) referenceOwner;
   }

   /**
    * @generated
    */
   protected RouterLinkModule getNewSource()
   {
      return (RouterLinkModule) newEnd;
   }

   /**
    * @generated
    */
   protected RouterLinkModule getOldTarget()
   {
      return (RouterLinkModule) oldEnd;
   }

   /**
    * @generated
    */
   protected RouterLinkModule getNewTarget()
   {
      return (RouterLinkModule) newEnd;
   }
}
