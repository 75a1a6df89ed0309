/*
 * Holds one consumption row: its SSP id, identification value, length with flag bits and grace
 * time, plus producer links and mapped elements for TableConfigWriter.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import java.util.ArrayList;

public class ConsumptionTableConfigRow {

	String sspId;
	long identificationCrc;
	long dataLengthInBytes;
	long graceTime;
	long consumptionFlags;

	ArrayList producerLinks;
	ArrayList elements;

	final SafetyloopTableReader owner;

	public ConsumptionTableConfigRow(SafetyloopTableReader owner) {
		this.owner = owner;
		this.producerLinks = new ArrayList();
		this.elements = new ArrayList();
	}

}
