package com.dravera.pas.monitoring.common.builder.permission;

/**
 * This interface represents a set of permission bits.<br>
 */
public interface IPermission {

	/**
	 * adds the permission type
	 * 
	 * @param permission
	 */
	public abstract void addPermission(PermissionType permission);

	/**
	 * removes the permission type
	 * 
	 * @param permission
	 */
	public abstract void removePermission(PermissionType permission);

	/**
	 * returns the decimal notation
	 * 
	 * @return
	 */
	public abstract int getCode();

	/**
	 * 
	 * <pre>
	 * returns whether readable
	 * </pre>
	 * 
	 * @return
	 */
	public abstract boolean isReadable();

	/**
	 * 
	 * <pre>
	 * returns whether writable
	 * </pre>
	 * 
	 * @return
	 */
	public abstract boolean isWritable();

	/**
	 * 
	 * <pre>
	 * returns whether browsable
	 * </pre>
	 * 
	 * @return
	 */
	public abstract boolean isBrowsable();

	/**
	 * 
	 * <pre>
	 * returns whether accessible
	 * </pre>
	 * 
	 * @return
	 */
	public abstract boolean isAccessible();

	/**
	 * returns the symbolic notation
	 * 
	 * @return
	 */
	@Override
	public abstract String toString();

}
