/*
 * Holds a block interface and a POU variable paired at construction, and on commitToICM links them
 * in the active project's interface model unless they are already connected. Callers build the
 * pending connection first and commit it later, and a commit does nothing if either side is null.
 * Nothing is cached between commits: each call fetches a controller for whichever project is
 * active at that moment.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

public class PendingICMConnection {
	
	private IMInterface _pouVar;
	private IMInterface _blockInstanceVar;
	
	/**
	 * Stores a connection between two elements that should be committed to ICM later on.
	 * @param pBlockInterface
	 * @param pPOUVar
	 */
	public PendingICMConnection(BlockInterface pBlockInterface, IMInterface pPOUVar) {
		this._blockInstanceVar = pBlockInterface;
		this._pouVar = pPOUVar;
	}

	/**
	 * Commits a connection between blockinstances and embedded POU vars to ICM
	 */
	public void commitToICM() {
		if(_pouVar== null || _blockInstanceVar == null){
			return;
		}
		
		
		// The controller starts null, so the check below always passes and a controller is fetched
		// for the active project on every commit.
		IAMServicesController controller = null;
		
		if(controller ==null) {
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			try {
				ICMInterface icmInter1 = IAMServicesControllerHelper.getICMInterface(_pouVar, controller);
				ICMInterface icmInter2 = IAMServicesControllerHelper.getICMInterface(_blockInstanceVar, controller);
				// Looks up both ICM-side interfaces and adds a connection only if the POU side's
				// connected interfaces do not already include the block side, so committing twice
				// adds no second edge.
				if(!controller.getConnectedInterfaces(icmInter1).contains(icmInter2))
					controller.addConnectionWithExecute(_pouVar, _blockInstanceVar, null);
			} catch (Exception e) {
				// A failure in lookup or adding is logged and printed, not rethrown, so the caller
				// gets no sign that the connection was not made.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}			
		}
	}

}
