package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.ValidateAction;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.validation.model.IClientSelector;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;

/**
 * @generated
 */
public class HwconfigValidationProvider extends
        AbstractContributionItemProvider {

    /**
     * @generated NOT
     */
    private static boolean constraintsActive = false;

    /**
     * @generated
     */
    public static boolean shouldConstraintsBePrivate() {
        return false;
    }

    /**
     * @generated
     */
    protected IAction createAction(String actionId,
            IWorkbenchPartDescriptor partDescriptor) {
        if ("validateAction".equals(actionId)) { //$NON-NLS-1$
            return new ValidateAction(partDescriptor);
        }
        return super.createAction(actionId, partDescriptor);
    }

    /**
     * Runs the operation with constraints active.
     * @param editingDomain is the editing domain in which the operation is about to run (can be NULL, then the operation runs directly)
     * @param operation is the runnable to execute
     */
    public static void runWithConstraints(TransactionalEditingDomain editingDomain, final Runnable operation){
        final Runnable op=operation;
        Runnable task = new Runnable() {
            public void run() {
                try {
                    constraintsActive = true;
                    op.run();
                } finally {
                    constraintsActive = false;
                }
            }
        };

        if (editingDomain != null){
            try {
                editingDomain.runExclusive(task);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                HwconfigDiagramEditorPlugin.getInstance().logError("Validation failed", e); //$NON-NLS-1$
            }
        } else {
            task.run();
        }
    }

    static boolean isInDefaultEditorContext(Object object) {
        if (shouldConstraintsBePrivate() && !constraintsActive) {
            return false;
        }
        if (object instanceof View) {
            return constraintsActive
                    && "Hwconfig".equals(HwconfigVisualIDRegistry.getModelID((View) object)); //$NON-NLS-1$
        }
        return true;
    }

    /**
     * @generated
     */
    public static class DefaultCtx implements IClientSelector {
        /**
         * @generated
         */
        public boolean selects(Object object) {
            if (object instanceof EObject && !(object instanceof View)) {
                return HwconfigPackage.eINSTANCE.getEClassifier(((EObject) object).eClass().getName()) == ((EObject) object).eClass()
                        && HwconfigValidationProvider.isInDefaultEditorContext(object);
            }
            return HwconfigValidationProvider.isInDefaultEditorContext(object);
        }

    }

}
