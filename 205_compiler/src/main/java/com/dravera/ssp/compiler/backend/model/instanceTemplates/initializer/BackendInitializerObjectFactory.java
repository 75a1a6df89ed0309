/*
 * Turns a common initializer object into its backend counterpart, which adds size and offset,
 * choosing the class by the object's runtime type. BackendArrayInitializerTemplate calls it for
 * each element while expanding, then puts the result back into its element map.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.BasicInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ComplexInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.DiagItemInitializerObject;

public class BackendInitializerObjectFactory {

	public static IInitializerObjectIntern generateBackendInitializer(IInitializerObject initializerObject){
		
		// Each branch returns, so the types are tried in order and the first match wins.
		if(initializerObject instanceof BasicInitializerObject){			
			return new BackendBasicInitializerObject((BasicInitializerObject)initializerObject);			
		}
		if(initializerObject instanceof ComplexInitializerObject){			
			return new BackendComplexInitializerObject((ComplexInitializerObject)initializerObject);			
		}
		else if(initializerObject instanceof DiagItemInitializerObject){			
			return new BackendDiagItemInitializerObject((DiagItemInitializerObject)initializerObject);			
		}
		else {
			// Any other class ends here, and so does null, since instanceof is false for null.
			throw new InternalCompilerException("Class of IInitializerObject is not supported.");
		}
		
	}
	
}
