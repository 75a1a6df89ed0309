/*
 * Declares the output side of a block interface: its connections, an address name and two
 * direction flags. It declares getters only, with no setters.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.BasicInternalEList;

/**
 * The model object <b>OutputInterface</b> of the multi-program model (members as its implementation OutputInterfaceImpl provides them).
 * @model
 */
public interface OutputInterface extends BlockInterface
{
	EList<Connection> getConnections();

	String getAddressName();

	/**
	 * isInput and isOutput let code that holds this object through a broader type ask its
	 * direction without an instanceof test.
	 */
	boolean isInput();

	boolean isOutput();
}
