package com.dravera.pas.platform.core.transactions;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Contains useful methods and information for dealing with Transactions.
 * 
 * NB: The class contains only static attributes and methods, so it is not
 * necessary to create instances of it.
 */
public class PlatformTransactionUtils 
{
    private static ITedProvider _tedProvider = null;

    /** Workspace Editing Domain ID */
    public static String WORKSPACE_EDITING_DOMAIN_ID = null;

    /**
     * Must run before getWorkspaceEditingDomain is used. It also caches the provider's domain ID,
     * and passing null clears both the provider and the ID.
     */
    public static void setTedProvider(ITedProvider tedProvider) {
        _tedProvider = tedProvider;

        if (_tedProvider != null) {
            WORKSPACE_EDITING_DOMAIN_ID = _tedProvider.getDomainID();
        }
        else {
            WORKSPACE_EDITING_DOMAIN_ID = null;
        }
    }

    /**
     * Throws a RuntimeException until a provider is set. Each call asks the provider again, so the
     * domain is not cached here.
     */
    public static TransactionalEditingDomain getWorkspaceEditingDomain() {
        if (_tedProvider == null) {
            throw new RuntimeException("TED provider not set on PlatformTransactionUtils. " +
                "You need to call setTedProvider() before doing whatever caused this exception");
        }
        return _tedProvider.getTransactionalEditingDomain();
    }

    /**
     * Holds the operation history for the application. It is used to add operations to the
     * stack and execute undo/redo operations.
     */
    private static IOperationHistory _oh = null;

    /**
     * Creates the workspace operation history and registers it with the
     * OperationHistoryFactory, if not already done.
     */
    public static void initialiseWorkspaceOperationHistory() {
        // Only the first call creates and registers the history, so later calls keep the same
        // instance.
        if (_oh == null) {
            _oh = new PASOperationHistory();
            OperationHistoryFactory.setOperationHistory(_oh);
        }
    }

    /**
     * Returns the workspace operation history - will lazy-init it first
     * if it has not already been done.
     * @return The workspace's operation history.
     */
    public static IOperationHistory getWorkspaceOperationHistory() {
        // Lazy initialisation ensures this never returns null.
        initialiseWorkspaceOperationHistory();

        return _oh;
    }

}
