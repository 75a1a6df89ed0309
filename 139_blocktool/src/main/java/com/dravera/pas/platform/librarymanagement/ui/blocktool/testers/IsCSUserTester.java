/*
 * Property tester that answers true only while the global library management mode is CSUser,
 * ignoring the receiver, property, arguments and expected value.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.testers;

import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;

import org.eclipse.core.expressions.PropertyTester;

public class IsCSUserTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser) {
			return true;
		} else {
			return false;
		}
	}

}
