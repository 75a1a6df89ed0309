package com.dravera.pas.platform.core.transactions;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This interface provides access to the Transactional Editing Domain in use
 * and the domain ID.
 */
public interface ITedProvider {
    /**
     * getDomainID is read only once, when PlatformTransactionUtils.setTedProvider is called.
     */
    public TransactionalEditingDomain getTransactionalEditingDomain();
    public String getDomainID();
}
