package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

/**
 * An online service of a device and all the commands it can have. Which of these commands a
 * system entity really offers is read from the entity's PasOnlineCommands variation point group,
 * in the sub group named after the service.
 */
public interface IDDFBasic_online_service {

	/*
	 * Returns the service name, which is also the name of its online command group in the DDF
	 */
	String getServiceName();

	/*
	 * Returns every command of the service; a command's name is the name of its variation point
	 */
	Enum<?>[] getServiceCommands();
}
