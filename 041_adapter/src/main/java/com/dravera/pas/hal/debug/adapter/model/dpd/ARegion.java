/*
 * Empty abstract base for regions; TextRegion is the line-range kind given here.
 */
package com.dravera.pas.hal.debug.adapter.model.dpd;

public abstract class ARegion {
	
}
