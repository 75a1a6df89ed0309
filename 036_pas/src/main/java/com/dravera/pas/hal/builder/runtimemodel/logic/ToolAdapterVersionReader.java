/*
 * Reads a version string for a given path through the native getversioninfo library.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

public class ToolAdapterVersionReader {

	static {
		System.loadLibrary("getversioninfo");
	}

	public native String getToolApapterVersion(final String toolAdapterPath);
}
