/*
 * Contract for collecting ValueEntry objects singly or in bulk and exposing them as a List.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.util.Collection;
import java.util.List;

public interface EntrySink {

	void add(ValueEntry entry);
	
	void addAll(Collection entries);
	
	List getList();
	
	
}
