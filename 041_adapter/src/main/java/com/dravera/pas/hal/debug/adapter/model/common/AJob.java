package com.dravera.pas.hal.debug.adapter.model.common;

import java.util.HashMap;
import java.util.Map;

public abstract class AJob {

	protected Map<String, JobItem> _jobItems;

	private String _hostingEntityId;

	public AJob(){
		_jobItems = new HashMap<>();
	}

	/**
	 * The given map is stored without copying, so later changes by the caller show up in this job.
	 */
	public AJob(Map<String, JobItem> pJob) {
		_jobItems = pJob;
	}

	public Map<String, JobItem> getJob() {
		return _jobItems;
	}

	public String getHostingEntityId() {
		return this._hostingEntityId;
	}

	public void setHostingEntityId(String pHostingEntityId) {
		this._hostingEntityId = pHostingEntityId;
	}

	/**
	 * Check if this job is fail safe. As soon as a single fail safe job item is
	 * found, this method returns true.
	 * 
	 * @return whether any job item is fail safe
	 */
	public boolean isFailSafe() {
		// A job with no items is not fail safe.
		for (JobItem item : _jobItems.values()) {
			if (item.isFailSafe())
				return true;
		}
		return false;
	}
}
