package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Collection;

/**
 * A runtime program with separate channel A and channel B sources, its type name, its deployable
 * interface and the library types, POUs and block instances it uses.
 */
public interface IRuntimeProgram {

	public abstract IPOUSource getChannelASource();

	public abstract IPOUSource getChannelBSource();

	public abstract String getName() ;

	/**
	 * Returns this instance's RTP's type name. This name uniquely describe
	 * the implementation of this instance and is required to match instance
	 * variables an their memory usage to their relocatable objects definition. 
	 * 
	 * @return this instance's RTP's type name, null if none.
	 */
	public abstract String getTypeName()  ;

	public Collection<String> getLibraryTypesUsed();

	public abstract IMInterface getTaskBasedDeployableUnit();

	/**
	 * Get a list of that parameter functionblock id info objects, this
	 * runtime program uses
	 * 
	 * @return fb instances collection
	 */
	public abstract Collection<IPOUInstance> get1131BlocksInstances();

	public Collection<String> getPOUsUsed();

}
