/*
 * Checks the block instance tree of a top-level page. When the page is a top page and the visitor
 * is a CompleteVisitor, the code first deletes three marker types from the page's workspace file.
 * It then finds the page's root instance through the project's instance controller and passes it,
 * with its deployment state, to MultiBlocksValidator. The result is false only when that validator
 * rejects the root instance.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.MultiBlocksValidator;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Constraint which validates the block instance tree under the root instance of a top page.
 */
public class InstanceConstraint extends AbstractMultiModelConstraint {
    @Override
    public boolean validatePage(Page pPage, final AbstractBlockVisitor pVistor) {
        boolean isValid = true;
        // Any other page, a null page or a different visitor type skips every check, and the page
        // counts as valid.
        if (pPage != null && pPage.isTopPage() && (pVistor instanceof CompleteVisitor)) {
            // before visiting the block instance delete the instance markers from the domain file
            try {
                IFile file = WorkspaceSynchronizer.getFile(pPage.eResource());
                // A page whose resource has no existing workspace file is reported valid, and no
                // validation is run.
                if (file == null || (!file.exists())) {
                    return true;
                }

                // The flag false leaves subtype markers alone, and depth 0 limits deletion to this
                // file. Stale markers are removed before validation so that only the new run's
                // markers remain.
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram", false, 0);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.validblockdeployment", false, 0);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock", false, 0);
            }
            catch (CoreException e) {
                ExceptionLogger.logException(e);
                // A marker failure is logged and then rethrown unchecked, which aborts the whole
                // validation instead of continuing with old markers.
                throw new RuntimeException(e);
            }

            MultiBlocksValidator reconciler = new MultiBlocksValidator();

            IPasProject pasProject = pVistor.getPasProject();

            MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
            TBlockInstance pageInst = mic.findRootInstance(pPage);

            boolean isPageDeployed = DeploymentUtils.isDeployed(pageInst);

            if (pageInst != null) {
            	if(reconciler.validBlockInstance(pageInst, pVistor, isPageDeployed) == false) {
            		isValid = false;
            	}
            }
        }

        return isValid;
    }
}
