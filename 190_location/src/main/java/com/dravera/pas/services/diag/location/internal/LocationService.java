/*
 * Answers location and code-mapping queries by sending each one to the providers registered for
 * the location extension point, then merging or choosing among their answers. Each query wraps its
 * arguments in an operation object and runs it with the FORWARD strategy, so each provider that
 * takes it is called and the service returns a list of their answers. The whole-project queries
 * merge the returned maps, while the single lookups drop null answers and accept exactly one. One
 * instance exists, reached through getInstance, and LocationServiceWrapper forwards to it.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.Activator;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class LocationService extends Service implements ILocationInformation {

	/**
	 * The instance is built when the class loads; with a private constructor, providers are
	 * configured once and shared by all callers.
	 */
	private static final LocationService instance = new LocationService();

	private LocationService() {
		super(true, false);
		// Reads the providers contributed to the locationProvider extension point under this
		// namespace; with none found, execute returns an empty list and every query here returns
		// null.
		configureProviders("com.dravera.pas.services.diag.location", "locationProvider");
	}

	public static LocationService getInstance() {
		return instance;
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project, PilzDevice device) {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		// Every answer in the list must be a non-null Map, or Assert.isTrue throws
		// AssertionFailedException.
		List resultsFromDomains = this.execute(ExecutionStrategy.FORWARD,
				new GetAllLocationInformationOperation(project, device));

		int count = 0;
		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof Map);
			@SuppressWarnings("unchecked")
			Map<String, LocationInformationBean> localResult = (Map) o;
			// putAll lets a later provider's entry replace an earlier one with the same key:
			// answers {x=a1, y=a2} then {y=b2} merge to {x=a1, y=b2}.
			result.putAll(localResult);
			count++;
		}

		// No answering provider gives null rather than an empty map, while one provider answering
		// with an empty map gives count 1 and an empty result.
		if (count == 0) {
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}

		Assert.isTrue(count >= 1);

		return result;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable) {
		List resultsFromDomains = this.execute(ExecutionStrategy.FORWARD,
				new GetLocationInformationOperation(project, key, variable));
		// Null answers are dropped before counting, so [null, bean, null] counts as one answer and
		// returns that bean.
		resultsFromDomains = stripResultOfNulls(resultsFromDomains);

		int count = 0;
		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof LocationInformationBean);
			count++;
		}

		// Two or more non-null beans log a warning and return null; the first one is not picked.
		if (count == 0) {
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		} else if (count > 1) {
			Activator.getLogger().warn("Too many domains provide for this...");
			return null;
		}

		Assert.isTrue(count == 1);

		// The loop above has already asserted that this element is a LocationInformationBean.
		return (LocationInformationBean) resultsFromDomains.get(0);

	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, String deviceName) {
		// Same single-answer rule as the variable lookup, but the operation carries a device name
		// instead of a variable.
		List resultsFromDomains = this.execute(ExecutionStrategy.FORWARD,
				new GetLocationInformationDeviceOperation(project, key, deviceName));
		resultsFromDomains = stripResultOfNulls(resultsFromDomains);

		int count = 0;
		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof LocationInformationBean);
			count++;
		}

		if (count == 0) {
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		} else if (count > 1) {
			Activator.getLogger().warn("Too many domains provide for this...");
			return null;
		}

		Assert.isTrue(count == 1);

		return (LocationInformationBean) resultsFromDomains.get(0);

	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link target) {
		List resultsFromDomains = this.execute(ExecutionStrategy.FORWARD,
				new GetLocationInformationLinkOperation(project, key, target));
		// Providers claim a link by its domain; as for the other lookups only a single non-null
		// answer is returned.
		resultsFromDomains = stripResultOfNulls(resultsFromDomains);

		int count = 0;
		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof LocationInformationBean);
			count++;
		}

		if (count == 0) {
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		} else if (count > 1) {
			Activator.getLogger().warn("Too many domains provide for this...");
			return null;
		}

		Assert.isTrue(count == 1);

		return (LocationInformationBean) resultsFromDomains.get(0);
	}

	/**
	 * The target is a device name, as its callers use it: the same as the HARDWARE lookup of that
	 * device.
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project, String target) {
		return getLocationInformation(project, LocationKey.HARDWARE, target);
	}

	/**
	 * All location information of the project, asked for no particular device.
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		return getAllLocationInformation(project, null);
	}

	/**
	 * All code mappings of the project, asked for no particular device.
	 */
	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project) {
		return getAllCodeMappings(project, null);
	}

	/**
	 * Copies the non-null answers into a new list in their original order; the list passed in is
	 * left unchanged, and an empty input gives an empty list.
	 */
	private List stripResultOfNulls(List resultsFromDomains) {
		List noNulls = new ArrayList<>();
		for (Object o : resultsFromDomains) {
			if (o != null) {
				noNulls.add(o);
			}
		}
		return noNulls;
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project, PilzDevice device) {
		Map<String, CodeMappingBean> result = new HashMap<String, CodeMappingBean>();
		// Same merge as getAllLocationInformation: each answer must be a Map, later duplicate keys
		// overwrite earlier ones, and no answer at all gives null.
		List resultFromDomains = this.execute(ExecutionStrategy.FORWARD,
				new GetAllCodeMappingsOperation(project, device));

		int count = 0;
		for (Object o : resultFromDomains) {
			Assert.isTrue(o instanceof Map);
			@SuppressWarnings("unchecked")
			Map<String, CodeMappingBean> localResult = (Map) o;
			result.putAll(localResult);
			count++;
		}

		if (count == 0) {
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}

		Assert.isTrue(count >= 1);

		return result;
	}

}
