package com.dravera.pas.network.runtime.model.icc;

import com.dravera.pas.network.runtime.model.icc.impl.IccFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the ICC runtime model.
 * @see com.dravera.pas.network.runtime.model.icc.IccPackage
 */
public interface IccFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	IccFactory eINSTANCE = IccFactoryImpl.init();

	/**
	 * Returns a new ICC system entity whose entity name fits the given number of channels.
	 * @param numberOfChannels the number of channels of the device the entity runs on.
	 * @return a new object of class '<em>Icc System Entity</em>'.
	 */
	IccSystemEntity createIccSystemEntity(int numberOfChannels);

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	IccPackage getIccPackage();

} //IccFactory
