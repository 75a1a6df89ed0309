/*
 * Describes one entry as a pair of strings, which PASTechInfoFinder.toString prints as name and
 * version.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

public interface ITechInfoDetails {

	public String getSoftwareName();

	public String getVersionInfo();

}
