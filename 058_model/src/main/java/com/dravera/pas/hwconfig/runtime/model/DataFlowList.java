package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Common base of the production and consumption data flow lists.
 */
public interface DataFlowList extends PObject {
} // DataFlowList
