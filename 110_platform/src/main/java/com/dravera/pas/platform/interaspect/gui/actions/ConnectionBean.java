/*
 * Plain mutable holder for one connection between two interfaces: a connection name plus, for each
 * end, an interface name, a namespace name and an aspect id. Every field has a getter and a setter
 * with no checks.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

public class ConnectionBean {

	/**
	 * The fields are package-private, so classes in this package can read and write them directly,
	 * bypassing the accessors.
	 */
	String connectionname;
	String interfaceonename;
	String interfacetwoname;
	String nameSpaceNameOne;
	String nameSpaceNameTwo;
	/**
	 * Both aspect ids are 0 until they are set.
	 */
	int aspectoneid ;
	int aspecttwoid;
	
	public String getConnectionname() {
		return connectionname;
	}
	public void setConnectionname(String connectionname) {
		this.connectionname = connectionname;
	}
	public String getInterfaceonename() {
		return interfaceonename;
	}
	public void setInterfaceonename(String interfaceonename) {
		this.interfaceonename = interfaceonename;
	}
	public String getInterfacetwoname() {
		return interfacetwoname;
	}
	
	public String getNameSpaceNameOne() {
		return nameSpaceNameOne;
	}
	
	public void setNameSpaceNameOne(String nameSpaceNameOne) {
		this.nameSpaceNameOne = nameSpaceNameOne;
	}
	
	public String getNameSpaceNameTwo() {
		return nameSpaceNameTwo;
	}
	
	public void setNameSpaceNameTwo(String nameSpaceNameTwo) {
		this.nameSpaceNameTwo = nameSpaceNameTwo;
	}
	
	public void setInterfacetwoname(String interfacetwoname) {
		this.interfacetwoname = interfacetwoname;
	}
	public int getAspectoneid() {
		return aspectoneid;
	}
	public void setAspectoneid(int aspectoneid) {
		this.aspectoneid = aspectoneid;
	}
	public int getAspecttwoid() {
		return aspecttwoid;
	}
	public void setAspecttwoid(int aspecttwoid) {
		this.aspecttwoid = aspecttwoid;
	}
	
	

}
