package com.dravera.pas.librarymanagement;

/**
 * The mode library management runs in: as CS user, who maintains the system library elements,
 * or as ordinary user, who exports user defined elements.
 */
public enum LibraryManagementMode {
	CSUser,
	User
}
