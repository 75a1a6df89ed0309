/*
 * Holds four mutable int values (status, pii, control and pio), each starting at 0 and read or
 * replaced through plain getters and setters. The class is final and visible only within its
 * package.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

final class ProcessImageParams {
	private int status = 0;
	private int pii = 0;
	private int control = 0;
	private int pio = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPii() {
		return pii;
	}

	public void setPii(int pii) {
		this.pii = pii;
	}

	public int getControl() {
		return control;
	}

	public void setControl(int control) {
		this.control = control;
	}

	public int getPio() {
		return pio;
	}

	public void setPio(int pio) {
		this.pio = pio;
	}
}
