package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This is a sub-class of ILinkable interface extended for Multi
 * AST model. It is implemented either by top-level hierarchical 
 * blocks in Multi page or by internal blocks.
 */
@XmlJavaTypeAdapter(AbstractTransientInstance.Adapter.class)
public interface ITInstance extends ILinkable {
	String DELIM = "/"; //$NON-NLS-1$
	String TYPE_DELIM = ":"; //$NON-NLS-1$
	String MULTI_ROOT_NAME = "PAS Multi"; /* NON-NLS */
	/**
	 * Together with the project name, the address decides equality and hash code in
	 * AbstractTransientInstance.
	 */
	String getAddress();
	String getName();
	List<TInterfaceInstance> getInterfaceInstances();
	IMInterface getDomainObject();

	/**
	 * Each TInstance is the instance of a Block in a LibraryBlock or MLibrary
	 * - this is the called interface (a block just has implementations) - this
	 * method returns the name of the Interface needed by the underlying
	 * blockInstance
	 * 
	 * @return the interface of the blockInstance
	 */
	String getInterfaceName();

	/**
	 * @return the current instance project
	 */
	IPasProject getProject();
}
