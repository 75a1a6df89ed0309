/*
 * Checked throwable whose only state is the message passed to Throwable.
 */
package com.dravera.pas.platform.interaspect.services.util;

public class NotInInterfaceModelException extends Throwable {

	public NotInInterfaceModelException(String e) {
		super(e);

	}
}
