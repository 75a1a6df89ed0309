package com.dravera.ssp.compiler;

import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;

/**
 * Compiler factory generator. To create all instances at the compiler project
 * level, this class have to be used.
 * 
 */
public class FactoryGenerator {

	/**
	 * Create the front end factory to create all front end instances. This kind
	 * of instances have to be used to start the front end.
	 * 
	 * @return The generated factory.
	 * @throws ClassNotFoundException
	 *             Exception if the factory class is not found.
	 * @throws InstantiationException
	 *             Exception if the factory instance can not be generated.
	 * @throws IllegalAccessException
	 *             Exception if the factory instance can not be accessed.
	 */
	public static IFrontendFactory createFrontendFactory() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		// If the named class does not implement IFrontendFactory, this cast throws
		// ClassCastException, which is not among the declared exceptions.
		return (IFrontendFactory) instantiate(EFactoryProperties.FRONTEND_FACTORY);
	}

	/**
	 * Create the backend factory to create all backend instances. This kind of
	 * instances have to be used to start the backend.
	 * 
	 * @return The generated factory.
	 * @throws ClassNotFoundException
	 *             Exception if the factory class is not found.
	 * @throws InstantiationException
	 *             Exception if the factory instance can not be generated.
	 * @throws IllegalAccessException
	 *             Exception if the factory instance can not be accessed.
	 */
	public static IBackendControllerFactory createBackendFactory() throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		// If the named class does not implement IBackendControllerFactory, this cast throws
		// ClassCastException, which is not declared.
		return (IBackendControllerFactory) instantiate(EFactoryProperties.BACKEND_FACTORY);
	}

	/**
	 * Generate a new instance of the given properties enum using the fully
	 * qualified class name.
	 * 
	 * @param properties The properties of the new instance.
	 * @return The new instance.
	 * @throws ClassNotFoundException
	 *             Exception if the instance class is not found.
	 * @throws InstantiationException
	 *             Exception if the instance can not be generated.
	 * @throws IllegalAccessException
	 *             Exception if the instance can not be accessed.
	 */
	private static Object instantiate(EFactoryProperties properties) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		// The class is resolved by name only at run time, with the class loader of this class, and
		// its static initializers run here. Renaming or moving a factory class still compiles but
		// fails here with ClassNotFoundException.
		Class<?> factoryClass = Class.forName(properties.getClassName());

		// newInstance needs an accessible no-argument constructor. Any exception that constructor
		// throws, checked or not, passes through undeclared.
		return factoryClass.newInstance();
	}

	/**
	 * Enumeration of all generator factories containing the full qualified
	 * classnames.
	 */
	private enum EFactoryProperties {
		/** The fully qualified name of the front end factory class. */
		FRONTEND_FACTORY("com.dravera.ssp.compiler.frontend.controllers.FrontendControllerFactory"),
		/** The fully qualified name of the backend factory class. */
		BACKEND_FACTORY("com.dravera.ssp.compiler.backend.controllers.BackendControllerFactory");

		/** The related fully qualified class name. */
		private String className;

		/**
		 * Create an instance of the factory properties.
		 * 
		 * @param className
		 *            The related fully qualified class name.
		 */
		private EFactoryProperties(String className) {
			this.className = className;
		}

		/**
		 * Get the fully qualified class name of the factory.
		 * 
		 * @return The fully qualified class name of the factory.
		 */
		public String getClassName() {
			return className;
		}

	}

}
