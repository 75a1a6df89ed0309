package com.dravera.pas.hal.builder.safetyloop.xml2rt.complexvarsupport;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.sspbuildsystem.model.Task;

/*
 * This class implements the copy and synchronize operation iterating over the tasks of the SSP entities to copy their consumptions and productions
 */
public class HalCopyUnflattenedElements {
	/*
	 * Copy and synchronize the unflattened productions and consumptions in the shadow entities data model 
	 */ 
	public void copyUnflattenedElements(HalRuntimeEntity halOrigEntity, HalRuntimeEntity halShadowEntity) {

		for (Task taskInOrig : halOrigEntity.getTasks()) {
			for (Task taskInShadow : halShadowEntity.getTasks()) {

				// Task names match ignoring case, so one original task can feed several shadow
				// tasks.
				if (taskInOrig.getTaskName().equalsIgnoreCase(taskInShadow.getTaskName())) {

					// Both tasks must be HalTask instances, otherwise these casts throw
					// ClassCastException.
					HalTask halTaskInOrig = (HalTask) taskInOrig;
					HalTask halTaskInShadow = (HalTask) taskInShadow;

					// copy all implicit unflattened structure elements
					halTaskInShadow.getUnflattenedConsumptions().addAll(halTaskInOrig.getUnflattenedConsumptions());
					halTaskInShadow.getUnflattenedProductions().addAll(halTaskInOrig.getUnflattenedProductions());
				}
			}
		}
	}
}
