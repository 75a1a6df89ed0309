/*
 * Runs two comparison steps of the reverse build: connecting mapping elements of a shadow runtime
 * to the original projects through a MappingWalker, and comparing the data brokers of the original
 * and shadow runtimes.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.safetylooplogic.walker.MappingWalker;

import java.util.Map;

import org.apache.log4j.Logger;

public class CommonCompare {

	public void connectElements(NetworkRuntime shadowRuntimeModel, IPasProject originalActiveProject, IPasProject originalProject, Map<PilzDevice, Integer> deviceToCRCMap, BuildContext buildSystemContext) throws SafetyLoopException {
		getLogger().trace("Connecting ICM Elements");	
		// One walker first walks the shadow runtime and is then asked to populate and compare
		// mappings against both projects using the per-device CRCs.
		MappingWalker walker =  new MappingWalker();
		walker.walkRuntime(shadowRuntimeModel);
		walker.populateAndCompareMappings(originalActiveProject, originalProject, deviceToCRCMap, buildSystemContext);
		getLogger().trace("End connecting ICM Elements");
	}

	/**
	 * Returns true only when no mismatch is found; a mismatch is logged through ExceptionLogger
	 * and the same exception is rethrown, so false is never returned.
	 */
	public boolean RTcompare(NetworkRuntime originalRTModel, NetworkRuntime shadowRTModel) throws SafetyLoopException{
		DataBrokerComparator compareDataBroker = new DataBrokerComparator();
		try {
			compareDataBroker.compareDataBrokers(originalRTModel, shadowRTModel);
		} catch (SafetyLoopException sle) {
			ExceptionLogger.logException(sle);
			throw sle;
		}
		return true;
	}

	private static Logger _logger = null;
	
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(CommonCompare.class);
		}
		return _logger;
	}

}
