/*
 * Holds a JAXB-bindable copy of a TInterfaceInstance tree. The copying constructor takes the name
 * and both flags and recurses into every child, so the pojo tree mirrors the shape of the instance
 * tree. XmlAccessType.NONE means only the annotated fields are written.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An interface "domain" object, the counterpart of {@link TBlockPojo}: the name, the loop-back
 * break and inter-resource flags and the sub-interfaces of a {@link TInterfaceInstance}, without
 * link and object references.
 */
@XmlRootElement(name = "TInterfaceInstance")
@XmlAccessorType(XmlAccessType.NONE)
public class TInterfacePojo implements ITInstancePojo {

	/**
	 * Starts as "" for the no-argument constructor; the copying constructor replaces it with the
	 * instance's name.
	 */
	@XmlElement(name = "name")
	private String _name = "";

	@XmlElementWrapper(name = "interfaceInstances")
	@XmlElements({
		@XmlElement(name = "interfaceInstance", type = TInterfacePojo.class)
	}) private List<TInterfacePojo> _interfaceInstances = new ArrayList<TInterfacePojo>();

	@XmlElement(name = "loopBackBreak")
	private boolean _loopBackBreak;

	@XmlElement(name = "interResource")
	private boolean _interResource;

	/**
	 * JAXB needs this constructor to create objects before it fills their fields; the flags start
	 * false and the child list starts empty.
	 */
	public TInterfacePojo() {
	}

	public TInterfacePojo(TInterfaceInstance tInterfaceInstance) {
		this._name = tInterfaceInstance.getName();
		this._loopBackBreak = tInterfaceInstance.isLoopBackBreak();
		this._interResource = tInterfaceInstance.isInterResource();
		for (TInterfaceInstance child : tInterfaceInstance.getInterfaceInstances()) {
			_interfaceInstances.add(new TInterfacePojo(child));
		}
	}

	@Override
	public String getName() {
		return _name;
	}

	public boolean isLoopBackBreak() {
		return _loopBackBreak;
	}

	public boolean isInterResource() {
		return _interResource;
	}

	/**
	 * Returns the backing list itself, so any change to it alters this pojo.
	 */
	public List<? extends ITInstancePojo> getInterfaceInstances() {
		return _interfaceInstances;
	}
}
