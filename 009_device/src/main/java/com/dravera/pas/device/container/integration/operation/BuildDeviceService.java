/*
 * Runs the three model operations on every provider registered for them, through one shared
 * instance created at class load. Each public method wraps its arguments in an operation object.
 * The private execute hands that object to GMF's FORWARD strategy, and the operation casts each
 * provider to IBuildEngModel and calls the matching method. The public methods ignore the results,
 * so the calls matter only for what the providers change.
 */
package com.dravera.pas.device.container.integration.operation;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.VTDNav;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Singleton GMF service that fans the three model operations out to the providers registered under
 * the "buildDeviceConfigProvider" extension point of "com.dravera.pas.device.integration".
 */
public class BuildDeviceService extends Service implements IBuildEngModel {
	private final static BuildDeviceService instance = new BuildDeviceService();

	private BuildDeviceService() {
		super(true, false);
		// Providers are configured once, in the constructor of the single instance, so the
		// extension registry is read when the class is first loaded.
		configureProviders("com.dravera.pas.device.integration", "buildDeviceConfigProvider");
	}

	public static BuildDeviceService getInstance() {
		return instance;
	}

	private Object execute(IOperation operation) {
		List operationResult = execute(ExecutionStrategy.FORWARD, operation);
		// An empty result list gives null, and any other list gives its first entry; the public
		// methods discard the value either way.
		return operationResult.isEmpty() ? null : operationResult.get(0);
	}

	@Override
	public void buildEngModel(VTDNav navigator, String xmlFileLocation, PBaseObject object) {
		execute(new BuildEngModelOperation(navigator, xmlFileLocation, object));
	}

	@Override
	public void writeEngModel(EObject navigator, PBaseObject object) {
		execute(new WriteEngModelOperation(navigator, object));
	}

	@Override
	public void readEngModel(EObject navigator, PBaseObject object) {
		execute(new ReadEngModelOperation(navigator, object));
	}

}
