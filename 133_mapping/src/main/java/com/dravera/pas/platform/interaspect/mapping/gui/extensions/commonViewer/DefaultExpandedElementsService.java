package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;

/** 
 * The Extension Point service that deals with Model Objects that are supposed to be displayed as expanded by default. 
 */
public class DefaultExpandedElementsService extends Service implements IDefaultExpandedElementsProvider {
  
	/**
	 * The instance is created when the class loads, so the providers are read from the extension
	 * point at that moment.
	 */
	private static final DefaultExpandedElementsService INSTANCE = new DefaultExpandedElementsService();
	private static final String PLUGIN_ID = "com.dravera.pas.platform.interaspect.mapping.gui";
	private static final String EXTENSION_ID = "defaultExpandedElementsProvider";
	
	/**
	 * Creates a new instance of DefaultExpandedElementsService
	 */
	private DefaultExpandedElementsService(){
		super(true, false);
		configureProviders(PLUGIN_ID, EXTENSION_ID);
	}
	
	/**
	 * Returns the DefaultExpandedElementsService instance.
	 * 
	 * @return DefaultExpandedElementsService instance.
	 */
	public static DefaultExpandedElementsService getInstance() {
		return INSTANCE;
	}

	
	public boolean isExpandedByDefault(final Object object) {
		final IOperation operation = new GetDefaultExpandedElementsOperation(object);
		
		// Results are scanned in the order returned. The first Boolean decides, and other entries,
		// such as the null from non-matching providers, are skipped.
		List<?> results = execute(ExecutionStrategy.FORWARD, operation);
		for(final Object result : results) {
			if(result instanceof Boolean) {
				return (Boolean) result;
			}
		}
		// If no provider returns a Boolean, the element is shown collapsed.
		return false;
	}

}
