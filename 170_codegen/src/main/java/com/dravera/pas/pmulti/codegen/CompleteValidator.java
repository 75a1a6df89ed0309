/*
 * Validates the project's multi program before a build. It first removes earlier problem markers
 * from the workspace files behind the programs container, the pages wrapped by component block
 * types and each page definition. It then clears the CodeGenUtils validation maps and the
 * converter's FS CRC resource cache, and hands the checks to an IMultiConstraintValidation service
 * if one is registered. Whole-program validation records its outcome on the project as a
 * MultiBuildValidationResult, while page validation only returns it. The clearing runs before the
 * service, so the service works on files that no longer carry markers from an earlier run.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IMultiConstraintValidation;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class CompleteValidator implements ICompleteValidator
{
    private IPasProject _project;

    /** create validator */
    public CompleteValidator(final IPasProject pProject)
    {
        _project = pProject;
    }

    /**
     * Returns the first PasMultiProgram among the model's direct children, or null when the list
     * is null, empty or holds no such program; any later multi programs are ignored.
     */
    private PasMultiProgram findMultiProgram()
    {
        EList<PBaseObject> list = _project.getModel().getChildren();
        if (list == null || list.size() == 0)
        {
            return null;
        }
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            PBaseObject obj = list.get(i);

            if (obj instanceof PasMultiProgram)
            {
                return (PasMultiProgram) obj;
            }
        }
        return null;
    }

    @Override
    /** @return true if multi is valid */
    public boolean isMultiValid()
    {
        // A project without a multi program counts as valid; nothing is cleared and no result is
        // mapped onto the project in that case.
        final PasMultiProgram prog = findMultiProgram();
        if (prog == null)
        {
            return true;
        }

        boolean isValid = true;
        clearOutOldProgContainerErrorsBeforeBuilding(prog);

        // clear the errors of the pages wrapped by component block types as well
        EList<PBaseObject> childrens = prog.getComponentBlockTypesContainer().getChildren();
        // Only ComponentBlockType children have their wrapped page cleared; any other child of the
        // container is skipped.
        for (PBaseObject tmpCbType : childrens)
        {
            if (tmpCbType instanceof ComponentBlockType)
            {
                ComponentBlockType tmp = (ComponentBlockType) tmpCbType;
                clearOutOldErrorsBeforeBuilding(tmp.getWrappedObject());
            }
        }
        for (PageDefinition blockInstance : prog.getProgramsContainer().getPageDefinitions())
        {
            clearOutOldErrorsBeforeBuilding(blockInstance);
        }
        // This static state is reset in both validation paths, each time before the service is
        // asked.
        CodeGenUtils.clearBlocksValidatedForSTLMap();
        CodeGenUtils.clearBlocksValidatedForRealMap();
        MultiFlatteningConverter.resetFsCrcResourceCache();

        IMultiConstraintValidation service = (IMultiConstraintValidation) PASServicePlugin.getPASService(IMultiConstraintValidation.class
                .getName());
        // When no service is registered, isValid keeps its initial true, so validation passes.
        if (service != null)
        {
            if (!service.isMultiValid(_project))
            {
                isValid = false;
            }
        }
        // The result is attached to the project whether validation passed or failed.
        _project.mapObject(new MultiBuildValidationResult(_project, isValid));
        return isValid;
    }

    @Override
    public boolean arePagesVaild(Collection<Object> pages)
    {
        boolean isValid = true;
        CodeGenUtils.clearBlocksValidatedForSTLMap();
        CodeGenUtils.clearBlocksValidatedForRealMap();
        MultiFlatteningConverter.resetFsCrcResourceCache();

        IMultiConstraintValidation service = (IMultiConstraintValidation) PASServicePlugin.getPASService(IMultiConstraintValidation.class
                .getName());
        // Each element is cast to Page, so the collection must hold only pages; any other object
        // throws ClassCastException before the service is reached.
        for (Object page : pages)
        {
            clearOutOldErrorsBeforeBuilding(((Page) page).getPageDefinition());
        }
        if (service != null)
        {
            isValid = service.arePagesVaild(_project, pages);
        }
        return isValid;
    }

    /**
     * Deletes the listed marker types from the workspace file that holds the page's resource. Only
     * exact types are removed, because includeSubtypes is false, and depth 0 limits the deletion
     * to the file itself. A page that has no workspace file, or whose file does not exist, is
     * skipped.
     */
    private void clearOutOldErrorsBeforeBuilding(PageDefinition blockInstance)
    {
        try
        {
            IFile file = WorkspaceSynchronizer.getFile(blockInstance.getPage().eResource());
            if (file != null && file.exists())
            {
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.editedpou", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.varinout", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.lossyconnection", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.mismatchedconnection", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.std2fsConnection", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.novalueparameterpoint", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.emptycomponent", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.typelessblock", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.wireinerror", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypehaserrors", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypemissing", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.blocknotinlib", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidlatestversionblock", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.validblockdeployment", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock", false, 0); //$NON-NLS-1$
            }
        }
        catch (CoreException e)
        {
            // A failed marker deletion is logged and then rethrown unchecked, which aborts the
            // validation that called it.
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs the same marker cleanup, but on the programs container's file and only for its
     * name-conflict and unmapped marker types.
     */
    private void clearOutOldProgContainerErrorsBeforeBuilding(final PasMultiProgram prog)
    {
        try
        {
            IFile file = WorkspaceSynchronizer.getFile(prog.getProgramsContainer().eResource());
            if (file != null && file.exists())
            {
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.nameconflict", false, 0); //$NON-NLS-1$
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.unmapped", false, 0); //$NON-NLS-1$
            }
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

}
