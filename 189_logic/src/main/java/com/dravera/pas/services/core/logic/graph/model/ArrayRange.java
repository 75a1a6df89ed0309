package com.dravera.pas.services.core.logic.graph.model;

/**
 * One index range of an array type node, e.g. 0..5.
 */
public class ArrayRange {

	private Long min;

	private Long max;

	public Long getMin() {
		return min;
	}

	public void setMin(Long min) {
		this.min = min;
	}

	public Long getMax() {
		return max;
	}

	public void setMax(Long max) {
		this.max = max;
	}
}
