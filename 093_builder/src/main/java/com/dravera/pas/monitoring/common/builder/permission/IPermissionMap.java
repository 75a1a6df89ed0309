package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.services.core.logic.beans.NamespaceBean;

/**
 * <h2>
 * IPermissionMap interface
 * </h2>
 * 
 * <pre>
 * maps namespace beans to permissions.
 * </pre>
 * 
 */
public interface IPermissionMap {

	/**
	 * <pre>
	 * returns permission of specified Namespace Bean
	 * </pre>
	 * 
	 * @param data
	 * @return
	 */
	public IPermission getPermission(NamespaceBean data);
}
