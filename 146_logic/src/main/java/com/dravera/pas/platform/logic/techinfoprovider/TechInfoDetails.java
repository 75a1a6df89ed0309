/*
 * Holds the two strings given to its constructor and returns them unchanged through the
 * ITechInfoDetails getters; it has no setters.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

public class TechInfoDetails implements ITechInfoDetails{

	private String _softwareName;
	private String _versionInfo;

	public TechInfoDetails(String name, String info)
	{
		_softwareName=name;
		_versionInfo=info;
	}

	@Override
	public String getSoftwareName() {
		return _softwareName;
	}

	@Override
	public String getVersionInfo() {
		return _versionInfo;
	}

}
