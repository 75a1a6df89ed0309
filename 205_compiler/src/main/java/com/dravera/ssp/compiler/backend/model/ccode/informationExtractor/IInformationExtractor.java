package com.dravera.ssp.compiler.backend.model.ccode.informationExtractor;

/**
 * Picks information out of the lines a C build tool prints.
 */
public interface IInformationExtractor {

	/**
	 * Reads one line of the tool's output; true when the extractor claims the line (a finding or a
	 * line that belongs to one).
	 */
	boolean parse(String line);

	/**
	 * Whether the lines the extractor found are still to be written to the log.
	 */
	boolean logFinding();
}
