package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

/**
 * productionIndex is a position in the production list.
 */
public class ProducerLink {
    long mappingIndex;
    long productionIndex;
    final SafetyloopTableReader owner;

    public ProducerLink(SafetyloopTableReader owner) {
        this.owner = owner;
    }

}
