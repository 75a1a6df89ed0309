/*
 * Provides a base for creation advice whose nested AfterCmd holds the CreateElementRequest inside
 * a transactional command that subclasses run after an element is created.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.helpers;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class AbstractBlockContainerEditHelperAdvice extends AbstractEditHelperAdvice {
    abstract class AfterCmd extends AbstractTransactionalCommand {
        /**
         * Set once in the constructor and left with package access, so subclass commands in this
         * package can read the request.
         */
        CreateElementRequest _req;

        @SuppressWarnings({ "unchecked", "rawtypes" })
        public AfterCmd(final TransactionalEditingDomain domain, final String label,
                final List<?> affectedFiles, final CreateElementRequest req) {
            // The raw cast lets a List<?> reach the superclass constructor unchecked.
            super(domain, label, (List) affectedFiles);
            _req = req;
        }

        @Override
        protected CommandResult doExecuteWithResult(final IProgressMonitor monitor,
                final IAdaptable info) throws ExecutionException {
            // By default it changes nothing and reports success, so a subclass that does not
            // override this adds no model changes.
            return CommandResult.newOKCommandResult();
        }
    }
}
