package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The operation which will remove the not available bits
 */
class ProfisafeBuildProvider$1 extends PASAbstractEMFOperation {

			ProfisafeBuildProvider$1(final ProfisafeBuildProvider provider, TransactionalEditingDomain domain, String label, final ProfibusConfiguration configuration, final List bitsToRemove) {

				super(domain, label);
				this.provider = provider;
				this.configuration = configuration;
				this.bitsToRemove = bitsToRemove;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation
			 * #doExecute(org.eclipse.core.runtime.IProgressMonitor,
			 * org.eclipse.core.runtime.IAdaptable)
			 */
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) {

				// Removes every entry of bitsToRemove from the configuration's valid bits. Entries
				// that are not present are ignored, and an empty list leaves the valid bits
				// unchanged. The result is always OK.
				this.configuration.getValidBits().removeAll(this.bitsToRemove);
				return Status.OK_STATUS;
			}

			/**
			 * Undo and redo are both disabled, so once this operation has run, the removed bits
			 * cannot be restored through the operation history.
			 */
			public boolean canUndo() {

				return false;
			}

			public boolean canRedo() {

				return false;
			}

			private final ProfisafeBuildProvider provider;

			private final ProfibusConfiguration configuration;

			private final List bitsToRemove;

		}
