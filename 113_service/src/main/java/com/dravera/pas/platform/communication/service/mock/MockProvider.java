package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.ServiceProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads parameters from the mock json file
 * 
 * Creates and returns proxy wrapped services from it
 *
 */
public class MockProvider implements IServiceProvider {

	private ArrayList<ServiceProxy> _serviceProxies = new ArrayList<ServiceProxy>();
	
	/**
	 * Returns the proxy of the configured service with the given id
	 */
	public IService getService(int serviceId) throws RuntimeException {

		for(ServiceProxy serviceProxy : _serviceProxies) {
			if(serviceProxy.getInnerService().getIdService() == serviceId) {
				return serviceProxy;
			}
		}

		throw new RuntimeException ("Failed to create service. Unknown service id.");
	}
	
	public static final String CFG = "MockSSPConfig";
	public static final String SERVICES = "Services";
	public static final String SERVICEID = "ServiceID";
	public static final String INTERACTIONS = "Interactions";
	public static final String MSG = "Message";
	public static final String RETMSG = "ReturnMessage";
	public static final String ID = "ID";
	public static final String CONTENT = "Content";
	public static final String EVENTS = "Events";
	public static final String DELAY = "Delay";
	
	
	public MockProvider(File jsonConfigFile) throws IOException, JSONException {
		
		BufferedReader in = new BufferedReader(new FileReader(jsonConfigFile));
		String line = new String();
		StringBuffer contents = new StringBuffer();
		while((line = in.readLine()) != null) {
			contents.append(line).append("\n");
		}
		in.close();
		
		//try and create a json object
		JSONObject root = new JSONObject(contents.toString());
		configure(root);

	}
	
	public MockProvider(JSONObject root) throws JSONException {
			configure(root);
	}
	
	/**
	 * Configure from a string
	 */
	public MockProvider(String config) throws JSONException {
		//try and create a json object
		JSONObject root = new JSONObject(config.toString());
		configure(root);
	}
	
	private void configure(JSONObject root) throws JSONException {
		
        System.out.println(root.toString(4));
		
		// extract the services (interactions are children of services)

		JSONObject mockSSPConfig = root.getJSONObject(CFG);
		
		JSONArray services = mockSSPConfig.getJSONArray(SERVICES);
		for (int servicesIndex = 0;servicesIndex < services.length();servicesIndex++) {
			// create the service and append to the services array list;
			MockService inner = new MockService(services.getJSONObject(servicesIndex));
			ServiceProxy proxy = new ServiceProxy(inner);
			_serviceProxies.add(proxy);
		}

	}
	
	
}
