/*
 * Wraps one native service instance behind a Java object. The constructor runs init(), which loads
 * the native library and initialises the tool adapter with a UUID shared by the whole JVM, and
 * only then asks the native side for an instance id. send() passes each message through a
 * synchronized native call and rebuilds the reply from a two-element string array. The native side
 * reports events through eventCallBack(). That method finds a listener among the proxies
 * registered with addProxy() and calls it.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

public class Service
{
	protected int _idService;
	private final int _idInstance;
	/**
	 * Generated once when the class loads and passed to both initToolAdapter and
	 * getServiceInstanceId, so every Service in this JVM presents the same id to the native layer.
	 */
	private static final String JVM_UUID = UUID.randomUUID().toString();
	private static final String RELATIVE_CONFIG_FILE_PATH = "\\cfg\\TA_DM_StartupFiles.cfg";

	/**
	 * Guarded by synchronizing on the list itself, because proxies are added and removed on caller
	 * threads while eventCallBack reads the list on the native callback thread.
	 */
	protected List<ServiceProxy> _proxies = new ArrayList<ServiceProxy>(); 

	private static Logger logger = null;	 

	/**
	 * Returns the Logger instance.
	 * @return A Logger instance
	 */
	private static Logger getLogger()
	{
		if(logger==null) logger = LogMan.getLogger(Service.class);
		return logger;
	}

	/**
	 * Makes no native calls, so both ids stay 0.
	 */
	public Service()
	{
		_idService = 0;
		_idInstance = 0;
	}

	public Service(int idService) throws RuntimeException
	{
		// Init ToolAdapter for this JVM
		_idService = idService;
		// Must run before getServiceInstanceId, because it loads the library that backs the native
		// methods and initialises the adapter.
		init();

		// Get an idInstance for this service so that we can invoke native
		// methods on it.
		_idInstance = getServiceInstanceId(idService, JVM_UUID);
		// A non-positive instance id is taken to mean the native side does not know idService.
		if(_idInstance <= 0) throw new RuntimeException("Failed to create service. Unknown service id.");
	}	

	public long getIdInstance()
	{
		return _idInstance;
	}

	public int getIdService()
	{
		return _idService;
	}

	public void release()
	{
		if(getLogger().isDebugEnabled()) getLogger().debug("release() called on service");

		release(_idInstance);
	}

	private void assertLocal(boolean condition) throws RuntimeException
	{
		if(!condition) throw new RuntimeException();
	}

	public IMessage send(IMessage message)
	{	
		logMessage("Sending message: ", message);
		
		String[] returnedMessage = null;
		// lowLevelSendMessage is synchronized on this Service, so sends from all proxies that
		// share it are serialised.
		returnedMessage = lowLevelSendMessage(_idInstance, message.getID(), message.getRequestID(), message.getContents());

		// The reply must be exactly [status id, contents]. Anything else raises a RuntimeException
		// with no message.
		assertLocal((returnedMessage!=null) && (returnedMessage.length==2));

		// Keeps the caller's request id. For example, a reply of {"0", "{}"} becomes a Message
		// with id 0, which callers treat as success. A non-numeric status makes parseInt throw
		// NumberFormatException.
		Message messageRet = new Message(Integer.parseInt(returnedMessage[0]), message.getRequestID(), returnedMessage[1]);

		logMessage("Message returned: ", messageRet);

		return messageRet;
	}

	/**
	 * This method is invoked by JNI only.
	 * 
	 * @param idMessage
	 * @param messageContents
	 */
	public void eventCallBack(int idMessage, int idRequest, String messageContents)
	{
		StopWatch swTot = new StopWatch();

		assertLocal(messageContents!=null);

		Message event = new Message(idMessage, idRequest, messageContents);
		logMessage("Event received: ", event);	

		IListener listener = null;

		synchronized(_proxies)
		{
			// Scanning from the end means the most recently added proxy wins when two proxies map
			// the same request id.
			for(int i=_proxies.size()-1; i>=0; i--)
			{
				ServiceProxy proxy = _proxies.get(i);
				listener = proxy.getListenerForEvent(event);
				if(listener!=null) break;
			}
		}

		// The listener is called outside the lock, so it can release its proxy without
		// deadlocking. Events with no matching listener are only logged.
		if(listener!=null)
		{
			listener.receive(event);
		}

		getLogger().debug(swTot.getText("eventCallBack took: "));
	}

	public int init()
	{
		getLogger().debug("Initialising ToolAdapter");
		
		RuntimeUtils.loadRuntimeLibraries();
		int retVal = initToolAdapter(JVM_UUID, RELATIVE_CONFIG_FILE_PATH);

		// Here a return of 0 means failure, whereas a message status of 0 in send() means success.
		if(retVal==0)
		{
			getLogger().error("Failed to initialise toolAdapter errorcode=" + retVal);
			throw new RuntimeException("Failed to initialise toolAdapter errorcode=" + retVal);
		}

		return retVal;
	}

	public int uninit()
	{
		getLogger().debug("Uninitialising ToolAdapter");
		
		RuntimeUtils.loadRuntimeLibraries();
		// Clearing the cache makes the next ServiceCache.getService construct a new Service, which
		// runs init() again.
		ServiceCache.clear();
		
		return uninitToolAdapterSystem();
	}

	public void addProxy(ServiceProxy proxy)
	{
		synchronized(_proxies)
		{
			_proxies.add(proxy);
		}
	}

	public void removeProxy(ServiceProxy proxy)
	{
		synchronized(_proxies)
		{
			_proxies.remove(proxy);	
		}
	}

	private void logMessage(String title, IMessage msg)
    {     
		getLogger().debug( title + " Service = " + _idService + " " + msg.toStringLimitMemory() );
	}

	protected synchronized String[] lowLevelSendMessage(int idInstance, int idMessage, int idRequest, String messageContents)
	{
		return sendMessage(idInstance, idMessage, idRequest, messageContents);
	}

	public int checkLocalRuntimeAlive()
	{
		getLogger().debug("Checking runtime is alive");
		
		RuntimeUtils.loadRuntimeLibraries();
		// getLocalDeviceName may itself send a SystemMessages request through the service layer,
		// unless the preferences choose the COMPUTERNAME variable. A nonzero result is logged and
		// returned.
		int ret = checkRuntimeAlive(RuntimeUtils.getLocalDeviceName());
		if(ret!=0) getLogger().warn("checkRuntimeAlive returned failure code " + ret);
		return ret;
	}

	private native String[]	sendMessage(int idInstance, int idMessage, int idRequest, String messageContents);	
	private native int getServiceInstanceId(int idService, String jvmUuid);
	private native int checkRuntimeAlive(String deviceName);
	private native int initToolAdapter(String jvmUuid, String configFilePath);
	private native int uninitToolAdapterSystem();
	private native void release(int idInstance);
}
