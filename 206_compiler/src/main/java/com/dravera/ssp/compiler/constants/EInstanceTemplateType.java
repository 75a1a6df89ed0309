package com.dravera.ssp.compiler.constants;

/**
 * Marks an instance template that is the buffer of a UDP production or consumption.
 */
public enum EInstanceTemplateType {
	UDP_PRODUCTION,
	UDP_CONSUMPTION
}
