/*
 * Job that also carries an active flag, false by default, and an integer handle, null until set.
 * Callers set both as plain state. It also gives a readable summary of its variables.
 */
package com.dravera.pas.hal.debug.adapter.model.force;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;

import java.util.Map;

public class ForceJob extends AJob {
	private boolean _active;
	private Integer _handle;
	
	public ForceJob(Map<String, JobItem> jobItems) {
		super(jobItems);
	}
	
	public ForceJob() {
		
	}
	
	public boolean isActive() {
		return _active;
	}
	
	public void setActive(boolean active) {
		_active = active;
	}
	
	public Integer getHandle() {
		return _handle;
	}
	
	public void setHandle(Integer handle) {
		_handle = handle;
	}

	@Override
	public String toString() {
		// Example: handle 7 with items a and b gives "Handle: 7 with Vars: a b ", trailing space
		// included; a handle never set prints as null.
		String s = "Handle: " + _handle + " with Vars: ";
		for (JobItem item : _jobItems.values()) {
			s += item.getFullyQualifiedVariableName() + " ";
		}
		return s;
	}
}
