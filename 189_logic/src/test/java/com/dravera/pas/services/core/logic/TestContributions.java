/*
 * Implementations that test-contributions.xml registers, so PASServicePluginTest can check the
 * lookups of PASServicePlugin against known answers. Cycle time providers return fixed
 * CycleTimeInfo values, and the go-to handlers write each call into the shared WENT_TO list so the
 * test can see which handler ran and in what order. The placement providers accept every
 * operation: one returns a single placement, the other returns null.
 */
package com.dravera.pas.services.core.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * The classes that test-contributions.xml contributes, as other parts would.
 */
public class TestContributions {

	/**
	 * The test asks about the string "multi"; any other object, including null, gives false.
	 */
	public static class MultiProject implements IMultiProjectService {
		@Override
		public boolean isMultiProject(Object project) {
			return "multi".equals(project); //$NON-NLS-1$
		}
	}

	/** Contributed twice, so the service lookup has no single answer. */
	public static class Firmware implements IFirmwareManager {
		/**
		 * Fixed answers: the test only checks that the duplicate contribution makes the lookup
		 * return null.
		 */
		@Override
		public boolean isUpdateFirmwareInProgress() {
			return false;
		}

		@Override
		public void launchFirwmareManager(boolean showDialog) {
		}
	}

	/**
	 * One cycle time, a = 10, with system part "io", which NetworkGoTo does not accept.
	 */
	public static class DeviceCycleTimes implements ICycleTimeProvider {
		@Override
		public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
			return Collections.singletonList(new CycleTimeInfo(pasProject, "dev1", "io", "a", 10, null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Two cycle times with system part "net": b = 20 and c with the AUTO value.
	 */
	public static class NetworkCycleTimes implements ICycleTimeProvider {
		@Override
		public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
			return Arrays.asList(new CycleTimeInfo(pasProject, "dev2", "net", "b", 20, null), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new CycleTimeInfo(pasProject, "dev2", "net", "c", CycleTimeInfo.AUTO, null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Static and shared by every handler instance and every test, so it keeps entries until it is
	 * cleared. Entries are added in call order as "handler:name".
	 */
	public static final List<String> WENT_TO = new ArrayList<String>();

	/** Handles the cycle times of the network. */
	public static class NetworkGoTo implements IGoToCycleTimeHandler {
		@Override
		public boolean canHandle(CycleTimeInfo cycleTimeInfo) {
			// Accepts only system part "net", so other cycle times go to a handler registered
			// after it.
			return "net".equals(cycleTimeInfo.getSystemPart()); //$NON-NLS-1$
		}

		@Override
		public void goToCycleTime(CycleTimeInfo cycleTimeInfo) {
			WENT_TO.add("network:" + cycleTimeInfo.getName()); //$NON-NLS-1$
		}
	}

	/** Handles every cycle time. */
	public static class AnyGoTo implements IGoToCycleTimeHandler {
		@Override
		public boolean canHandle(CycleTimeInfo cycleTimeInfo) {
			// Accepts everything, so it only gets the cycle times that handlers asked before it
			// have refused.
			return true;
		}

		@Override
		public void goToCycleTime(CycleTimeInfo cycleTimeInfo) {
			WENT_TO.add("any:" + cycleTimeInfo.getName()); //$NON-NLS-1$
		}
	}

	/**
	 * Says it provides for every operation, so the placement service always asks it.
	 */
	public static class ModbusPlacements extends AbstractProvider implements IEng2RTMapping {
		@Override
		public boolean provides(IOperation operation) {
			return true;
		}

		@Override
		public List<ParameterPlacement> getAllParameterPlacement(boolean isPASPC) {
			// The flag picks the id: "pc.1" when true, "1" when false.
			return Arrays.asList(new ParameterPlacement("", isPASPC ? "pc.1" : "1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/** Breaks the contract and answers no list. */
	public static class BrokenPlacements extends AbstractProvider implements IEng2RTMapping {
		@Override
		public boolean provides(IOperation operation) {
			return true;
		}

		@Override
		public List<ParameterPlacement> getAllParameterPlacement(boolean isPASPC) {
			// Returning null checks that the placement service skips a provider without a list
			// instead of failing.
			return null;
		}
	}
}
