package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.platform.core.exception.PASException;

/**
 * <h2>
 * Permission class
 * </h2>
 * 
 * <pre>
 * this class represents a permission.
 * </pre>
 * 
 */
public class Permission implements IPermission {

	/** The code. */
	private int code;

	public Permission() {
		code = 0;
	}

	/**
	 * @param code
	 */
	public Permission(int code) {
		// The value is not checked; bits above 15 are kept in getCode but never shown by toString.
		this.code = code;
	}

	/**
	 * @param permission
	 */
	public Permission(PermissionType permission) {
		code = permission.getValue();
	}

	/**
	 * @param permissions
	 * @throws PASException
	 */
	public Permission(String permissions) throws PASException {
		code = toDecimalNotation(permissions);
	}

	/**
	 * returns the symbolic notation
	 * 
	 * @param code
	 * @return
	 */
	public static String toSymbolicNotation(int code) {
		IPermission p = new Permission(code);
		return p.toString();
	}

	/**
	 * <pre>
	 * returns the decimal notation
	 * </pre>
	 * 
	 * @param permissions
	 * @return
	 * @throws PASException
	 */
	public static int toDecimalNotation(String permissions) throws PASException {
		int code = 0;

		// Only lowercase, exactly four characters in b, a, r, w order, each possibly '-'. Null,
		// empty or reordered input throws. Example: "ba-w" gives 8|4|1 = 13.
		if (permissions != null && permissions.matches("[b\\-][a\\-][r\\-][w\\-]")) {
			char[] set = permissions.toLowerCase().toCharArray();

			for (char p : set) {
				switch (p) {
				case 'b':
					code |= PermissionType.BROWSE.getValue();
					break;
				case 'a':
					code |= PermissionType.ACCESS.getValue();
					break;
				case 'r':
					code |= PermissionType.READ.getValue();
					break;

				case 'w':
					code |= PermissionType.WRITE.getValue();
					break;

				// '-' lands here and adds no bit.
				default:
					break;
				}
			}
		} else
			throw new PASException("Invalid symbolic permission notation.");

		return code;
	}

	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	@Override
	public int getCode() {
		return code;
	}

	/**
	 * 
	 * <pre>
	 * returns whether accessible
	 * </pre>
	 * 
	 * @return
	 */
	@Override
	public boolean isAccessible() {
		if ((code & PermissionType.ACCESS.getValue()) == PermissionType.ACCESS.getValue())
			return true;

		return false;
	}

	/**
	 * 
	 * <pre>
	 * returns whether browsable
	 * </pre>
	 * 
	 * @return
	 */
	@Override
	public boolean isBrowsable() {
		if ((code & PermissionType.BROWSE.getValue()) == PermissionType.BROWSE.getValue())
			return true;

		return false;
	}

	/**
	 * 
	 * <pre>
	 * returns whether readable
	 * </pre>
	 * 
	 * @return
	 */
	@Override
	public boolean isReadable() {
		if ((code & PermissionType.READ.getValue()) == PermissionType.READ.getValue())
			return true;

		return false;
	}

	/**
	 * 
	 * <pre>
	 * returns whether writable
	 * </pre>
	 * 
	 * @return
	 */
	@Override
	public boolean isWritable() {

		if ((code & PermissionType.WRITE.getValue()) == PermissionType.WRITE.getValue())
			return true;

		return false;
	}

	/**
	 * adds the permission type
	 * 
	 * @param permission
	 */
	@Override
	public void addPermission(PermissionType permission) {
		code |= permission.getValue();
	}

	/**
	 * removes the permission type
	 * 
	 * @param permission
	 */
	@Override
	public void removePermission(PermissionType permission) {
		// Clearing a bit that is not set leaves the code unchanged.
		code &= ~permission.getValue();
	}

	/**
	 * returns the symbolic notation
	 * 
	 * @return the symbolic notation as string
	 */
	@Override
	public String toString() {
		// Uses the same b, a, r, w order that toDecimalNotation parses, so the two round-trip.
		// Example: code 6 gives "-ar-".
		String str = isBrowsable() ? "b" : "-";
		str += isAccessible() ? 'a' : '-';
		str += isReadable() ? 'r' : '-';
		str += isWritable() ? 'w' : '-';
		return str;
	}

}
