/*
 * Job type that adds nothing to AJob; both constructors defer to it, one passing a map of job
 * items keyed by string.
 */
package com.dravera.pas.hal.debug.adapter.model.control;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;

import java.util.Map;

public class ControlJob extends AJob {
	public ControlJob() {
		
	}
	public ControlJob(Map<String, JobItem> jobItems) {
		super(jobItems);
	}
}
