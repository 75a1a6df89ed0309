/*
 * Keeps a log of PAS unit transfers between projects, stored as an XMI file that is encrypted with
 * AES, in a folder under the all-users application data directory. A lazily created singleton
 * builds the folder path, makes sure the file exists, and loads it into an EMF resource. New
 * transfers are added to that resource's contents and saved straight away, and observers are then
 * notified. If the file cannot be parsed, it is deleted and written again empty. The static
 * FOLDER_PATH is shared with the static URI helper, so it must be set before any file or URI work.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Load/save PAS units transactions. 
 */
public class PASunitsTransferLogger extends Observable {

	static final private String PASAppilcationFolder = "PAS4000";
	static final private String PilzFolder = "Acme";
	
	static final private String projectTransferFileExtension = "PTL";
	static final private String projectTransferFileName = "accountLog";
	/**
	 * Stays empty until the constructor fills it in, so getResourceURI only gives a usable path
	 * after the first instance has been made.
	 */
	static private String FOLDER_PATH = "";
	static private String FILE_NAME = projectTransferFileName + "." + projectTransferFileExtension;
	
	static final private String	KEY = "YOUR_CIPHER_KEY";
	
	static private PASunitsTransferLogger _instance = null;
	private Resource _accountLogResource = null;
	private ResourceSet _accountLogResourceSet = null;
	private final int UUDI_SIZE = 1000000000;
	private final String CIPHHER_EXCEPTION = "error with ciphering of license log file!";

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PersistenceUtils.class);
		}
		return logger;
	}
	
	/**
	 * Order matters here. The XMI factory must be registered before createResource so that the PTL
	 * extension resolves. FOLDER_PATH must be set before createTransactionLogFile and
	 * getResourceURI, because both of them read it.
	 */
	public PASunitsTransferLogger(){
		registerTransferLoggerXMI();
		FOLDER_PATH = getWindowsApplicationDataFolder() + File.separator + PilzFolder + File.separator + PASAppilcationFolder;
		createTransactionLogFile();
		URI transferURI = getResourceURI();
		_accountLogResourceSet = new ResourceSetImpl();
		// The cipher and encoding options are put on the resource set as well as being passed to
		// each load.
		_accountLogResourceSet.getLoadOptions().putAll(getLoadOptions());
		if (_accountLogResource == null) {
			_accountLogResource = _accountLogResourceSet.createResource(transferURI);
		}
		loadTransferLog(_accountLogResource);
	}
	
	

	/**
	 * Registers the factory in the global registry, so every resource set in the process maps the
	 * PTL extension to XMI.
	 */
	private void registerTransferLoggerXMI() {
		Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
		Map<String, Object> extensionToFactoryMap = registry.getExtensionToFactoryMap();
		extensionToFactoryMap.put(projectTransferFileExtension, new XMIResourceFactoryImpl());
	}



	/**
	 * A new resource is created only when the stored URI no longer matches the computed one.
	 * Otherwise the same resource object is loaded again.
	 */
	public void reloadTransferLog(){
		if(!_accountLogResource.getURI().equals(getResourceURI())){
			_accountLogResource = _accountLogResourceSet.createResource(getResourceURI());
		}
		loadTransferLog(_accountLogResource);
	}
	
	
	/**
	 * Returns a fresh list of the Transaction entries in the resource that have a non-null source.
	 * Entries of any other type are logged and left out.
	 */
	public ArrayList<Transaction> getTransferLog(){
		Transaction transaction;
		ArrayList<Transaction> transferList = new ArrayList<Transaction>(); 
		for(EObject logObject : _accountLogResource.getContents()){
			if(logObject instanceof Transaction){
				transaction = (Transaction)logObject;
				if(transaction.getSource() != null){
					transferList.add(transaction);
				}
			} else {
				getLogger().warn("PASunitsTransferLogger: Found none transaction entry : " + logObject);
			}
		}
		return transferList;
	}
	
	
	/**
	 * Copies the numeric amount into the transaction's own PASunit through a command on the
	 * workspace editing domain. If the command fails, the error is logged and the amount stays
	 * unset.
	 */
	private static void setTransferAmount(PASunit pasUnit, PASunit amount){
		TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		SetTransferAmountCommand setTransferAmount;
		try {
			setTransferAmount = new SetTransferAmountCommand(pasUnit, domain, amount.getAmount());
			setTransferAmount.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException((Exception)myExecutionException); 
			myExecutionException.printStackTrace();
			getLogger().error("SetSemanticCommand failed", myExecutionException);
		}
	}
	


	private String getWindowsApplicationDataFolder()  {
		String applicationDataRegValue = Windows.getAllUsersAppDataDir();

		return applicationDataRegValue;
	}	
	
	
	/**
	 * Creates the folder chain with mkdirs, then makes the log file readable and writable for all
	 * users (ownerOnly is false). If the encrypted stub cannot be written, the error is only
	 * logged.
	 */
	private File createTransactionLogFile(){
		Path path = new Path(FOLDER_PATH);
		File fileFromPath = path.toFile();
		fileFromPath.mkdirs();
		path = new Path(FOLDER_PATH + File.separator + FILE_NAME);
		File transactionLog = path.toFile();
		transactionLog.setWritable(true, false);
		transactionLog.setReadable(true, false);
		// A new log gets an empty XMI root, ciphered as a saved log is, so the first load has a
		// document to parse.
		if (!new File(getResourceURI().toFileString()).exists()) {
			try {
				transactionLog.createNewFile();
				transactionLog.setWritable(true, false);
				transactionLog.setReadable(true, false);
				Writer output = null;
				String xmlMetaData = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"/>";
				// The same cipher class and key are used as in getLoadOptions, so the stub can be
				// decrypted on the first load.
				output = new BufferedWriter(new OutputStreamWriter(new AESCipherImpl(KEY).encrypt(new FileOutputStream(transactionLog)), "UTF-8"));
				output.write(xmlMetaData);
				output.close();
			} catch (Exception e) {
				ExceptionLogger.logException(e); 
				e.printStackTrace();
				getLogger().warn("licensing does not exist. Error dynamically creating PAS License Transaction log: " + e);
			}
		}
		return transactionLog;
	}	
	
	
	private static URI getResourceURI() {
		URI uri = URI.createFileURI(FOLDER_PATH + File.separator + FILE_NAME);
		return uri;
	}
	
	
	
	
	/**
	 * Creates the instance on the first call and returns that same instance after that.
	 */
	public static PASunitsTransferLogger instance(){
		if(_instance == null){
			_instance = new PASunitsTransferLogger();
		}
		return _instance;
	}
	
	
	
	/**
	 * Always returns true. A missing file is created by saving the resource, and an unreadable
	 * file is deleted and then rebuilt.
	 */
	private boolean loadTransferLog(Resource accountLogResource){
		if(new File(getResourceURI().toFileString()).exists()){
			boolean hasLoaded = load(accountLogResource);
			if(hasLoaded == false){	
				removeLogAndReload(accountLogResource);
			}
		} 
		// transfer log file does not exist
		else {
			savePASunitsTransferLog();
		}
		return true;
	}
	
	
	
	/**
	 * After a successful delete the file is gone, so the recursive loadTransferLog call goes to
	 * the save branch and writes an empty log. Because that call does not load, it cannot recurse
	 * again.
	 */
	private void removeLogAndReload(Resource accountLogResource){
		try {
			accountLogResource.delete(null);
			loadTransferLog(accountLogResource);
		} catch (IOException ioException) {
			ExceptionLogger.logException(ioException); 
			ioException.printStackTrace();
			getLogger().error("Licensing: Error removing the existing PAS units transfer log", ioException);
		}
		getLogger().warn("Licensing: Log file successfully recreated following deletion.");		
	}
	
	
	
	/**
	 * Returns true only when the file exists and the load throws no IOException. Callers treat
	 * false as a corrupt log.
	 */
	private boolean load(Resource accountLogResource){
		if(new File(getResourceURI().toFileString()).exists()){
			try {
				accountLogResource.load(getLoadOptions());
				return true;
			} catch (IOException e) {
				ExceptionLogger.logException(e); 
				getLogger().warn("Licensing: Error loading the project PAS units transfer log");
				getLogger().warn("Licensing: Displaying the exception and will then attempt to remove log file and recreate the log");
				e.printStackTrace();
				getLogger().warn("Licensing: Error loading the project PAS units transfer log", e);				
			}
		} else {
			getLogger().warn("Licensing: Account movement log file does not exist.");
		}
		return false;
	}
	
	
	
	/**
	 * Encoding goes in first, so if building the cipher throws, the map comes back with the
	 * encoding option only.
	 */
	private static Map<String, Object> getLoadOptions() {
		Map<String, Object> loadOptions = new HashMap<String, Object>();
		try {
			loadOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
			loadOptions.put(XMLResource.OPTION_CIPHER, new AESCipherImpl(KEY));
		} catch (Exception e) {
			ExceptionLogger.logException(e); 
			e.printStackTrace();
			getLogger().error("Licensing: Error setting the load options for the PAS units transfer log", e);
		}
		return loadOptions;
	}
	
	
	
	/**
	 * Holds the same two options as getLoadOptions, so a saved file can be read back with the load
	 * options.
	 */
	private static Map<String, Object> getSaveOptions() {
		Map<String, Object> saveOptions = new HashMap<String, Object>();
		try {
			saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
			saveOptions.put(XMLResource.OPTION_CIPHER, new AESCipherImpl(KEY));
		} catch (Exception e) {
			ExceptionLogger.logException(e); 
			e.printStackTrace();
			getLogger().error("Licensing: Error persisting project costing", e);
		}
		return saveOptions;
	}
	
	
	
	/**
	 * Only transactions with a positive amount are stored. For example, an amount of 0 is ignored,
	 * with no save and no notification.
	 */
	public void savePASunitTransfer(Transaction transaction){
		if (transaction != null && transaction.getAmount() != null && transaction.getAmount().getAmount() > 0) {
			_accountLogResource.getContents().add(transaction);
			savePASunitsTransferLog();
			// setChanged must come first, because Observable.notifyObservers does nothing unless
			// the changed flag is set.
			setChanged();
			notifyObservers();
		}
	}
	
	
	
	public Transaction savePASunitTransfer(IPasProject source, IPasProject destination, PASunit transferAmount){
		return savePASunitTransfer(source.getName(), destination.getName(), transferAmount);
	}
	
	
	
	/**
	 * A Transaction is always created and returned. When transferAmount is null or not above 0, it
	 * comes back unfilled and is not added to the log.
	 */
	public Transaction savePASunitTransfer(String source, String destination, PASunit transferAmount){
		Transaction transaction = PASunitTransferLoggerFactory.eINSTANCE.createTransaction();
		if(transferAmount != null && transferAmount.getAmount() > 0L){
			Calendar cal = Calendar.getInstance();
			transaction.setDate(cal.getTime());
			transaction.setSource(source);
			transaction.setDestination(destination);
			// The license id is taken from the currently active project, not from the source or
			// destination argument.
			transaction.setLicenseId(String.valueOf(PlatformLogicPlugin.getProjectManager().getActiveProject().getId()));
			transaction.setWindowLoginID(System.getProperty("user.name"));
			transaction.setPasUserID(System.getProperty("user.name"));
			setTransferAmount(transaction.getAmount(), transferAmount);
			// This overload checks the amount again, which now sits on the transaction after
			// setTransferAmount.
			savePASunitTransfer(transaction);
		}
		return transaction;
	}
	
	
	
	private void savePASunitsTransferLog(){
		// If the file exists, it is loaded into the resource before the save. If it does not, the
		// save writes it for the first time.
		if (new File(getResourceURI().toFileString()).exists()) {
			loadTransferLog(_accountLogResource);
		}
		try {
			_accountLogResource.save(getSaveOptions());
		} catch (IOException e) {
			ExceptionLogger.logException(e); 
			e.printStackTrace();
			getLogger().error("PASunitsTransferLogger: Error saving transfer resource file", e);
		} 
	}
	
}
