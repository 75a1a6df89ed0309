/*
 * Renames interface instances whose names start with "RTP_" to use "RTP" instead, as one EMF
 * operation run in the given transactional editing domain. doExecute handles the executions first
 * and then the variables, casting each element to ICMInterface and walking its instances. Variable
 * instances also get a new display name, an updated path and a renamed contained domain object,
 * while execution instances change only their interface name and that of their contained domain
 * object.
 */
package com.dravera.pas.platform.migrater0tor1;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class RtpRenameOperation extends PASAbstractEMFOperation {

	final Collection<IMAbstractExecution> _execs;
	final Collection<IMAbstractVariable>_vars;
	
	public RtpRenameOperation(TransactionalEditingDomain domain_p, Collection<IMAbstractVariable>vars_p, Collection<IMAbstractExecution> execs_p) {
		super(domain_p, "upgrader");
		_execs = execs_p;
		_vars = vars_p;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor_p, IAdaptable info_p) throws ExecutionException {
		
		upgradeExecs(_execs);
		upgradeVars(_vars);
		return Status.OK_STATUS;
	}

	private void upgradeVars(Collection<IMAbstractVariable> vars_p) {
		if(vars_p == null) return;
		
		for(IMAbstractVariable var : vars_p){
			ICMInterface varType = (ICMInterface)var;
			if(varType.getInstances() == null) continue;
			for(Object obj : varType.getInstances()){
				ICMInterface varInst= (ICMInterface) obj;
				String oldName = varInst.getInterfaceName();
				// Only the first occurrence changes, so "RTP_A_RTP_B" becomes "RTPA_RTP_B";
				// unprefixed or null names are skipped.
				if(oldName == null || !oldName.startsWith("RTP_")) continue;
				String newName = oldName.replaceFirst("RTP_", "RTP");
				
				varInst.setInterfaceName(newName);
				varInst.setDisplayName(newName);

				// A null path also skips the contained domain object update below, because
				// continue moves to the next instance.
				if(varInst.getPath() == null) continue;
				String newPath = getNewPath(varInst.getPath());
				varInst.setPath(newPath);
				
				if(varInst.getContainedDomainObject() == null) continue;
				varInst.getContainedDomainObject().setInterfaceName(newName);
				varInst.getContainedDomainObject().setDisplayName(newName);
			}
		}
		
	}

	// Replaces the "RTP_" prefix of the eighth dot-separated path segment.
	private String getNewPath(String path_p) {
		String newPath = "";
		String[] aPath = path_p.split("\\.");
		// Paths with eight or fewer segments come back unchanged; for "a.b.c.d.e.f.g.RTP_X" the
		// result is "a.b.c.d.e.f.g.RTPX".
		if(aPath.length > 7 && aPath[7].startsWith("RTP_")){
			aPath[7] = aPath[7].replaceFirst("RTP_", "RTP");
		}
		
		for(String token : aPath){
			newPath +=  "." + token;
		}
		
		// Drops the leading dot added by the join loop, so ["x", "y"] builds ".x.y" and returns
		// "x.y".
		return newPath.substring(1);
	}

	private void upgradeExecs(Collection<IMAbstractExecution> execs_p) {
		if(execs_p == null) return;
		
		for(IMAbstractExecution exec : execs_p){
			ICMInterface execType = (ICMInterface)exec;
			if(execType.getInstances() == null) continue;
			for(Object obj : execType.getInstances()){
				ICMInterface execInst= (ICMInterface) obj;
				if(execInst.getInterfaceName() == null || !execInst.getInterfaceName().startsWith("RTP_")) continue;
				String newName = execInst.getInterfaceName().replaceFirst("RTP_", "RTP");
				
				execInst.setInterfaceName(newName);
				
				// Unlike the variable pass, execution display names and paths are left as they
				// are.
				if(execInst.getContainedDomainObject() == null) continue;
				execInst.getContainedDomainObject().setInterfaceName(newName);
			}
		}
		
		
	}

}
