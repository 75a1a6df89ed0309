/*
 * Holds one reference from an instance to something outside it: the referenced name, the instance
 * path and local name where it is used, and optionally a memory location. All fields start null
 * and are written only through the setters, which store their arguments unchanged for the getters
 * to return.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;

public class ExternalReference implements IExternalReference {

	private static final long serialVersionUID = 7966547188043761547L;
	private String 			referencedName;
	private String 			instancePath;
	private String 			localName;
	/**
	 * Stays null until setMemoryLocation runs, so readers must allow for a missing location.
	 */
	private LocationTypeEnum memoryLocation = null;
	
	public ExternalReference() { }
	
	/**
	 * @return the memoryLocation
	 */
	public LocationTypeEnum getMemoryLocation() {
	
		return memoryLocation;
	}

	@Override
	public String getReferencedName() {
		
		return referencedName;
	}

	@Override
	public String getInstancePath() {
		
		return instancePath;
	}

	@Override
	public String getLocalName() {
		
		return localName;
	}
	
	/**
	 * 
	 * Setter-Methods
	 *
	 */
	public void 	setReferencedInstance(String name) 			{ this.referencedName		= name;		 	}
	public void 	setInstancePath(String name) 				{ this.instancePath			= name; 		}
	public void 	setLocalName(String name) 					{ this.localName			= name; 		}
	public void setMemoryLocation(LocationTypeEnum enu) { this.memoryLocation = enu;            }
}
