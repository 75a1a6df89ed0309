package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands out the elements of the POU's temporary BOOL array (TEMPA[0], TEMPA[1], ...) that hold the
 * intermediate results of a ladder POU, and the labels its jumps need.
 */
public class TempArrayAccessGenerator {

	private static final String ARRAY_BASE_NAME = "TEMPA";

	private final TempVarnameGenerator varnameGenerator;
	private final String arrayVarName;
	/** the highest index handed out; -1 while no temporary is used */
	private int upperIndex = -1;
	private int labelCount;
	private final Set<String> tempLabels = new LinkedHashSet<String>();

	public TempArrayAccessGenerator(TempVarnameGenerator varnameGenerator) {
		this.varnameGenerator = varnameGenerator;
		this.arrayVarName = varnameGenerator.getNonConflictingName(ARRAY_BASE_NAME);
	}

	public String getArrayVarName() {
		return arrayVarName;
	}

	/**
	 * @return the access to the next free array element, e.g. TEMPA[3]
	 */
	public String generateTempArrayAccess() {
		upperIndex++;
		return arrayVarName + "[" + upperIndex + "]";
	}

	public int getUpperIndex() {
		return upperIndex;
	}

	/**
	 * @param prefix the start of the label, e.g. "LABEL"
	 * @param tempLabel true when the label is one of the generated labels that the rung-to-line
	 *            map must skip ({@link #getTempLabels()})
	 * @return a label the POU does not use yet: the prefix and a running number
	 */
	public String getNonConflictingLabelName(String prefix, boolean tempLabel) {
		String label = varnameGenerator.getNonConflictingName(prefix + labelCount++);
		if (tempLabel) {
			tempLabels.add(label);
		}
		return label;
	}

	public Set<String> getTempLabels() {
		return tempLabels;
	}
}
