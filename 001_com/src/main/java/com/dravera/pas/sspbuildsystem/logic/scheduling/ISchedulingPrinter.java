package com.dravera.pas.sspbuildsystem.logic.scheduling;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedWriter;

/**
 * Contributed through the extension point of the same id: a domain that appends its own schedule
 * information to the scheduling output file.
 */
public interface ISchedulingPrinter {

	/**
	 * Writes the domain's schedule information of the project to the writer.
	 */
	public void printSchedule(IPasProject project, BufferedWriter writer);
}
