/*
 * Defines four permission bits with the values 1, 2, 4 and 8. Permission ORs them into one code
 * and tests each one with a mask. Each value is a distinct bit, so any combination fits in 0 to
 * 15. For example, READ|BROWSE gives 10.
 */
package com.dravera.pas.monitoring.common.builder.permission;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <h2>
 * PermissionType enum
 * </h2>
 * 
 * <pre>
 * the single permission bits.
 * </pre>
 * 
 */
public enum PermissionType implements Enumerator {

	WRITE(1, "WRITE", "WRITE"),

	READ(2, "READ", "READ"),

	ACCESS(4, "ACCESS", "ACCESS"),

	BROWSE(8, "BROWSE", "BROWSE");

	private static final PermissionType[] SUPPORTED_PERMISSIONS = { READ, WRITE, BROWSE, ACCESS };

	private final int value;
	private final String name;
	private final String literal;

	private PermissionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Only an exact single-bit value matches; a combined code such as 3 returns null.
	 */
	public static PermissionType get(int value) {
		for (PermissionType permission : SUPPORTED_PERMISSIONS)
			if (permission.getValue() == value)
				return permission;

		return null;
	}

	/**
	 * Case-insensitive, so "read" gives READ; a null or unknown name returns null.
	 */
	public static PermissionType get(String name) {
		for (PermissionType permission : SUPPORTED_PERMISSIONS)
			if (permission.getName().equalsIgnoreCase(name))
				return permission;

		return null;
	}

	public String getLiteral() {
		return this.literal;
	}

	public String getName() {
		return this.name;
	}

	public int getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.literal;
	}

}
