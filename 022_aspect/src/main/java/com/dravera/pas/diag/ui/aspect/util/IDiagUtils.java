/*
 * Declares lookups for diagnostic priorities, responsibilities and scopes. They return names and
 * display names for list items, entries by integer id, and the full lists of available entries.
 * They also return system refs and names for a selected item or index, and resolve priority and
 * text refs.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;

import java.util.List;

public interface IDiagUtils {
	
	public String getPriorityName(PriorityListItem priorityListItem);
	
	public String getResponsibilityName(ResponsibilityListItem responsibilityListItem);
	
	public String getScopeName(ScopeListItem scopeListItem);
	
	public List<DSVPrioList.Prio> getAvailablePriorities();
	
	/**
	 * Unlike the list-item overload, this returns the whole priority entry for an id rather than a
	 * string; the responsibility and scope overloads by id do the same.
	 */
	public DSVPrioList.Prio getPriorityName(int id);
	
	public DSVResponsibilityList.Responsibility getResponsibilityName(int id);
	
	public List<DSVResponsibilityList.Responsibility> getAvailableResponsibilities();
	
	public List<DSVScopeList.Scope> getAvailableScopes();
	 
	public DSVScopeList.Scope getScopeName(int id);

	public String getSystemPriorityRef(PriorityListItem priorityListItem);

	public String getSystemPriorityName(PriorityListItem priorityListItem);

	/**
	 * Scope and responsibility refs are looked up by a selected index, while the priority ref is
	 * taken from a list item.
	 */
	public String getSystemScopeRef(int selectedIndex);

	public String getSystemResponsibilityRef(int selectedIndex);

	public String getSystemScopeName(ScopeListItem selectedScopeItem);

	public String getSystemResponsibilityName(ResponsibilityListItem selectedScopeItem);

	public String lookUpPriorityRef(long string);

	public String lookUpTextRef(String textRef);
	
	public String getPriorityDisplayName(PriorityListItem priorityListItem);
	
	public String getScopeDisplayName(ScopeListItem scopeListItem);
}
