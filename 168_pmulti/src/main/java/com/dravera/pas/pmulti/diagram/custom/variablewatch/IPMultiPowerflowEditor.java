/*
 * Declares what a powerflow editor offers: the block instances to show powerflow for, a sink for
 * watched values, watchability and task lookup per interface instance, a name cache keyed by
 * interface instance, and a settable powerflow instance.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiPfInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.List;

public interface IPMultiPowerflowEditor {
	public TBlockInstance getBlockInstanceToPowerflow();
	public void updateVWValue(WatchedValues watchedValuesObj);
	public List<TBlockInstance> getBlocksToPowerflow(TBlockInstance blkInst);
	public boolean isBiiWatchable(TInterfaceInstance biiInst);
	public Task getTaskForBii(TInterfaceInstance biiToWatch);
	/**
	 * Read side of the cache that putBiiFqvnInCache fills, both keyed by interface instance.
	 */
	public String getFqvnFromBiiCache(TInterfaceInstance biiInst);
	public void putBiiFqvnInCache(TInterfaceInstance biiToWatch, String fqvnString);
	public void setPfInstance(PmultiPfInstance pfInstance);
	public PmultiPfInstance getPfInstance();
}
