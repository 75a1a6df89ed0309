/*
 * Eager singleton that gathers shared-table settings from providers registered on the plugin's
 * sharedTableProvider extension point. Each public method wraps its side type in the matching
 * operation and runs it over the registered providers. It expects at most one answer: none yields
 * an empty list or null, and two or more throw. The operations call back into
 * ICMSharedTableProvider on each provider, so contributors must implement that interface.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class ICMSharedTableService extends Service implements ICMSharedTableProvider  {
	
	/**
	 * Created at class load, so provider configuration happens once, before any getter runs.
	 */
	private final static ICMSharedTableService instance = new ICMSharedTableService();

	private ICMSharedTableService(){
		super(true, false);
        // Providers are read from the extension point named by this plugin id and point name. A
        // mismatch in either string leaves every getter with no results.
        configureProviders(
            "com.dravera.pas.platform.interaspect.mapping.gui",
            "sharedTableProvider");
	}
	
	public static ICMSharedTableService getInstance(){
		return instance;
	}
	
	public List<String> getColNames(MappingSideType type){
		GetColNamesICMSharedTableOperation op = new GetColNamesICMSharedTableOperation(type);
		// FORWARD runs the operation on every provider that provides it and collects their results
		// into one list.
		List<?> results = execute(ExecutionStrategy.FORWARD, op);
        // An empty result means no provider answered for this side, and the list getters then
        // return an empty list rather than null.
        if (results.isEmpty()) {
            return Collections.emptyList();
        } else if (results.size() > 1) {
            // Two providers answering for the same side are rejected rather than merged.
            throw new UnsupportedOperationException("Should only have one result!!!");
        }
        // This cast is unchecked, so a provider returning a list of another element type is only
        // detected when the elements are read.
        return (List<String>)results.get(0);
	}
	
	public List<Integer> getColSizes(MappingSideType type){
		GetColSizesICMSharedTableOperation op = new GetColSizesICMSharedTableOperation(type);
		List<?> results = execute(ExecutionStrategy.FORWARD, op);
        if (results.isEmpty()) {
            return Collections.emptyList();
        } else if (results.size() > 1) {
            throw new UnsupportedOperationException("Should only have one result!!!");
        }
        return (List<Integer>)results.get(0);
	}

	public List<Boolean> getColSortablity(MappingSideType type){
		GetColSortablityICMSharedTableOperation op = new GetColSortablityICMSharedTableOperation(type);
		List<?> results = execute(ExecutionStrategy.FORWARD, op);
        if (results.isEmpty()) {
            return Collections.emptyList();
        } else if (results.size() > 1) {
            throw new UnsupportedOperationException("Should only have one result!!!");
        }
        return (List<Boolean>)results.get(0);
	}

	public IBaseLabelProvider getLabelProvider(MappingSideType type){
		GetLabelProviderICMSharedTableOperation op = new GetLabelProviderICMSharedTableOperation(type);
		List<?> results = execute(ExecutionStrategy.FORWARD, op);
        if (results.isEmpty()) {
            // Unlike the list getters, a missing label provider or sorter comes back as null, so
            // callers must check for it.
            return null;
        } else if (results.size() > 1) {
            throw new UnsupportedOperationException("Should only have one result!!!");
        }
        return (IBaseLabelProvider)results.get(0);
	}
	
	public ICMSharedTableViewerSorter getViewerSorter(MappingSideType type){
		GetViewerSorterICMSharedTableOperation op = new GetViewerSorterICMSharedTableOperation(type);
		List<?> results = execute(ExecutionStrategy.FORWARD, op);
        if (results.isEmpty()) {
            return null;
        } else if (results.size() > 1) {
            throw new UnsupportedOperationException("Should only have one result!!!");
        }
        return (ICMSharedTableViewerSorter)results.get(0);
	}
}
