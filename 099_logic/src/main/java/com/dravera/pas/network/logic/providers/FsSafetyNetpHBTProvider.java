package com.dravera.pas.network.logic.providers;

import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;

import java.util.Collection;
import java.util.Collections;

/**
 * Provides information about the heartbeat cycle time of a project.
 */
public class FsSafetyNetpHBTProvider implements ICycleTimeProvider {

	/**
	 * Returns a collection of cycle time information contributing to the evaluation of the worst case.
	 *
	 * @param pasProject
	 *            - project to get cycle time info about
	 * @return - collection containing cycle time information of listed features
	 */
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {

		// Read first, then overridden when auto mode is on.
		int cycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(pasProject);

		// Values passed on: -1 for auto, -2 for not set. A raw -1 from the controller counts as
		// not set unless auto is on; any other value passes through unchanged.
		if (FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(pasProject)) {
			cycleTime = -1; // auto cycle time
		} else if (cycleTime == -1) {
			cycleTime = -2; // cycle time not set
		}

		return Collections.<CycleTimeInfo>singletonList(
				new CycleTimeInfo(pasProject, pasProject.getName(), Messages.SHB_CYCLETIME_LABEL_LABEL, null, cycleTime, FsSafetyNetpHBTProvider.class));
	}
}
