package com.dravera.pas.iec1131.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.TypeDefinitions}
 * object: a program of type TYPE, shown as the program provider shows it.
 */
public class TypeDefinitionsItemProvider extends ProgramItemProvider {

	public TypeDefinitionsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

}
