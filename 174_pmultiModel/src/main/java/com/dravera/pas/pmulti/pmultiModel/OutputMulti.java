/*
 * Declares an output ladder block tied to a device IO id. It has one settable input interface,
 * lists of its input and output interfaces, a display name and safety type queries.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The model object <b>OutputMulti</b> of the multi-program model (members as its implementation OutputMultiImpl provides them).
 * @model
 */
public interface OutputMulti extends AbstractLadderBlock
{
	String getDeviceIoID();

	void setDeviceIoID(String newDeviceIoID);

	InputInterface getInput();

	/**
	 * Both getSafety and getSafetytype return a Safetytype, and nothing in the declarations tells
	 * them apart, so check what each one computes before swapping one for the other.
	 */
	Safetytype getSafety();

	Safetytype getSafetytype();

	void setInput(InputInterface newInput);

	String getDisplayName();

	EList<InputInterface> getInputInterfaces();

	EList<OutputInterface> getOutputInterfaces();

	/**
	 * Typed as BlockInterface, the common supertype that OutputInterface and MissingInterface also
	 * extend.
	 */
	BlockInterface getInterface();
}
