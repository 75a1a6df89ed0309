package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * A RefactorPasconnectVariableOperation object is a IUndoableOperation that
 * refactors the logical address of PASconnect variables. Once executed, the
 * operation will iterate through supplied OldNewPair object, make the necessary
 * modifications to the PASconnect variable(s) (identified by the oldLink of the
 * OldNewPair object) that corresponds to the Link. See the
 * {@link Link#replace(Link, Link)} method for further detail on how link
 * renames are applied to PasconnectInterfaceVar objects.
 */
public class RefactorPasconnectVariableOperation extends AbstractEMFOperation {

	/**
	 * Error preamble when the operation performed no modifications on the
	 * PASconnect Interface variables. Truly exceptional i.e. runtime error that
	 * needs to be handled if it ever occurs.
	 */
	public static final String ERROR_NO_VARS_REMOVED = "No variables removed from PASconnect Interface";

	private PasconnectInterfaceController _controller;
	private Collection<OldNewPair> _varsToRefactor;
	/**
	 * Filled by doExecute; it stays empty until the operation has run.
	 */
	private List<OldNewPair> _refactoredVars;

	/**
	 * Create a new refactor variable operation object
	 * 
	 * @param controller
	 *            the PASconnect Interface controller associated with this
	 *            operation
	 * @param variablesToRefactor
	 *            A Collection of pairs, an old link, and a new link with which
	 *            to make the refactored PASconnect variable logical address.
	 *            Note that all references to the old link will be replaced with
	 *            the new link, in each PASconnect variable making up this
	 *            operation. See the {@link Link#replace(Link, Link)} method for
	 *            more info on how this works.
	 * @see Link#replace(Link, Link)
	 */
	public RefactorPasconnectVariableOperation(PasconnectInterfaceController controller,
			Collection<OldNewPair> variablesToRefactor) {
		super(controller.getEditingDomain(), "Refactoring variable(s) in PASconnect Interface");
		_controller = controller;
		_varsToRefactor = variablesToRefactor;
		_refactoredVars = new ArrayList<OldNewPair>();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		for(OldNewPair rp : _varsToRefactor){
			
			Link oldLink = rp.getOldLink();
			Link newLink = rp.getNewLink();
			
			// Each pair rewrites every variable whose address references the old link, not only a
			// variable whose address equals it.
			List<PasconnectInterfaceVar> affectedVars = _controller.findPasconnectInterfaceReferences(oldLink);
			for(PasconnectInterfaceVar affectedVar : affectedVars){
				// replace yields a new link, and the variable's logical address is set to its
				// string form.
				Link updatedLink = affectedVar.getLink().replace(oldLink, newLink);
				affectedVar.setLogicalAddress(updatedLink.toString());
				// The recorded pair holds the pair's old link, not the variable's previous
				// address, together with the variable's full updated link.
				_refactoredVars.add(new OldNewPair(oldLink, updatedLink));
			}
		}
		
		// OK is returned even when no variable referenced any old link.
		return Status.OK_STATUS;
	}
	
	/**
	 * @return a collection of OldNewPair objects for each PASconnect variable
	 *         that had a tail in their logical address reference the refactored 
	 *         variable and have been successfully refactored
	 */
	public Collection<OldNewPair> getRefactoredPasconnectVars() {
		// The internal list is returned, so the caller sees entries from the execution that filled
		// it.
		return _refactoredVars;
	}
}
