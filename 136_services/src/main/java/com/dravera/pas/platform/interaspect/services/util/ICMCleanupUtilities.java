/*
 * Finds ICM interfaces in a PAS project whose containment is broken and removes them together with
 * their connections, writing a before/after report to the services logger. The main cleanup first
 * checks a marker file, then lists user-created connections and scans every interface. It backs
 * the project folder up to a jar before the first problem is handled, then deletes freestanding
 * domain objects and removes the flagged interfaces and connections in batches. It then resyncs
 * and, if any counted connection was removed, marks the project corrupt and asks the GUI to shut
 * down. A second routine removes only "ModuleError:X:0" interfaces with aspect ID 3 whose domain
 * parent is named "FS_I_AI".
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ConsoleLogger;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.resync.ICMReSyncService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * This class is used to do cleanup on a CRC file as required
 * 
 * The cleanup reads through the PAS project and identifies issues with ICM 
 * interfaces and their containment.
 */
public class ICMCleanupUtilities {
	
	/**
	 * Searches for fs interface errors in swrd interfaces and
	 * removes connections and interfaces
	 */
	public static void cleanupICMContainmentIssuesForDeviceInSWRD( IPasProject pasProject )
	{
		// Matches are collected during the scan and removed afterwards through two batch calls on
		// this controller.
		IAMServicesController servicesController = IAMServicesControllerImpl.getInstance( pasProject );
		List<IMInterface> correctlyRemovedIMs = new ArrayList<>();
		List<IACConnection> connectionsOfCorrectlyRemovedIMs = new ArrayList<>();
		
		for ( IMInterface inter : servicesController.getAllInterfaces() ) {
			if ( inter.getAspectID() == 3 &&
				 inter.getInterfaceName().equals( "ModuleError:X:0" ) ) {
				IMInterface domainInterface = IAMServicesControllerHelper.
												getDomainInterface( inter );
				// The cast requires the domain interface of every matching interface to be an
				// IMAbstractVariable.
				IMAbstractVariable domainVar = (IMAbstractVariable)domainInterface;
				IMAbstractVariable domainVarParent = domainVar.getVariableParent();
				
				// When no variable parent is set, the grandparent EMF container is used as the
				// parent, but only if it is itself a variable.
				if( domainVarParent == null && 
					domainVar.eContainer() != null && 
					domainVar.eContainer().eContainer() != null  && 
					domainVar.eContainer().eContainer() instanceof IMAbstractVariable ) {
					
					domainVarParent = (IMAbstractVariable) domainVar.eContainer()
																	.eContainer();
				}
				
				// compareTo returning 0 is an exact, case-sensitive name match.
				if( domainVarParent != null && 
					domainVarParent.getInterfaceName() != null && 
					domainVarParent.getInterfaceName().compareTo( "FS_I_AI" ) == 0 ) {
					
					PlatformCorePlugin.getLogger( ICMCleanupUtilities.class ).info( "Remove connections and interface for interface - " + inter ); //$NON-NLS-1$

					connectionsOfCorrectlyRemovedIMs.addAll( servicesController.getConnections( inter ) );
					correctlyRemovedIMs.add( inter );
				}
			}
		}
		
		// Nothing is removed unless at least one connection was found, so a matching interface
		// with no connections stays in the model. Connections go first, before the interfaces they
		// refer to.
		if ( correctlyRemovedIMs.size() > 0 && connectionsOfCorrectlyRemovedIMs.size() > 0 ) {
			servicesController.removeConnectionsWithExecute( connectionsOfCorrectlyRemovedIMs );
			servicesController.removeInterfaceBatchWithExecute( correctlyRemovedIMs );
		}
	}
	/**
	 * Cleans the PAS project of ICM containment issues
	 * 
	 * These are :
	 * 
	 * 1. Interfaces without domain objects
	 * 2. Interfaces whose domain objects do not contain the interface
	 * 3. Connections for the above type of interfaces
	 * 4. Removes domain objects that do not have containment (freestanding) but which MA
	 * believes are contained within ICM interfaces
	 * 
	 * @param pasProject the project to clean up
	 */
	public static void cleanupICMContainmentIssues( IPasProject pasProject ) {
		
		// A DoNotCleanICM.txt file in the working directory turns the whole cleanup off.
		if( !continueWithCleanup() ) {
			return;
		}
		
		boolean backedUp = false;
		StringBuilder overallFileBuffer = new StringBuilder();
		int interfacesRemoved = 0;
		int connectionsRemoved = 0;
		int domainObjectsDeleted = 0;
		int connInterfacesDeleted = 0;

		// Only rewrites ICMCleanupLog.txt with its earlier content; the writer is closed at once,
		// and the report below goes to the logger instead.
		FileWriter cleanupWriter = getFileWriterForProject( pasProject );
		if( cleanupWriter != null ) {
			try {
				cleanupWriter.close();
			} catch( IOException e ) {
				ExceptionLogger.logException( e );
			}
		}
		
		overallFileBuffer.append( "\n***************************************************************" ); //$NON-NLS-1$
	    overallFileBuffer.append( "\nCleanup called for " + pasProject.getName() + " at " + //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
	    					    now( "yyyyMMdd_hhmm" ) ); //$NON-NLS-1$
	    
		// The count taken here goes into the summary next to the count taken after removal.
		int numConnsBefore = printOutUserCreatedConns( pasProject, "\nUser Created Connections : BeforeCleanup", overallFileBuffer ); //$NON-NLS-1$

	    boolean issue = false;
	    boolean connInterfaceIssue = false;
	    List<IMInterface> icms = new ArrayList<>();
	    IAMServicesController servicesController = IAMServicesControllerImpl.getInstance( pasProject );
	    List<IMInterface> allInterfaces = servicesController.getAllInterfaces();
	    
	    for(IMInterface candidate : allInterfaces ) {
	    	IMInterface containedObject = null;
	    	issue = false;
	    	// The cast requires every interface returned by the controller to be an ICMInterface.
	    	ICMInterface icm = (ICMInterface)candidate; 
	    	
	    	// An agree interface is flagged when its safe or standard side is missing or has no
	    	// contained domain object. Any other interface is flagged when it has no domain
	    	// object, or when that object names a different ICM interface as its container.
	    	if(icm instanceof ICMAgreeInterface ) {
	    		ICMAgreeInterface agreeInt = (ICMAgreeInterface)icm;
	    		if(    agreeInt.getSafe() == null ||
	    			   agreeInt.getSafe().getContainedDomainObject() == null ||
	    			   agreeInt.getStandard() == null ||
	    			   agreeInt.getStandard().getContainedDomainObject() == null ) {
	    			issue = true;
	    		}
	    	} else {
		    	if( icm.getContainedDomainObject() != null ) {
		        	containedObject = icm.getContainedDomainObject();
		        	ICMInterface icmCont = containedObject.getContainingICMInterface();
		        	if(icm != icmCont ) {
		        		issue = true;
		        	}
		        } else {
		        	issue = true;
		        }
	    	}
	    
	        if( issue ) {
	        	// The backup is made at most once per run, and only when at least one interface is
	        	// flagged.
	        	if( !backedUp ) {
	        		backUpProject( pasProject );
	        		backedUp = true;
	        	}
	        	
		        overallFileBuffer.append( "\nICM : Issue with " + icm.getInterfaceName() );  //$NON-NLS-1$
		        icms.add( icm );
		        
		        // A domain object with no EMF container is freestanding and is deleted from the
		        // model. containedObject stays null for agree interfaces, so this branch never
		        // runs for them.
		        if( containedObject != null && containedObject instanceof PBaseObject && 
		        	((PBaseObject) containedObject).eContainer() == null ) {
		        	String deletedObjectStr = containedObject.getInterfaceName();
		        	// The object's toString() stands in for a missing name in the report.
		        	if ( deletedObjectStr == null ) { 
		        		deletedObjectStr = containedObject.toString();
		        	}
		        	overallFileBuffer.append( "\n\tRemoving from domain model due to null containment - " + //$NON-NLS-1$
		        								deletedObjectStr );
		        	EcoreUtil.delete( containedObject );
		        	domainObjectsDeleted++;
		        }	        
		    } else {
		    	// For an interface that is not flagged, connected interfaces that have no EMF
		    	// container are gathered and then removed in one transactional operation.
		    	List<ICMInterface> connectedInterfacesWithIssues = new ArrayList<>();
		    	//Now check if there are connectedInterfaces for this icm and see if any of them are null containtment.
		    	//If so remove them
		    	for(ICMInterface icmInterface : icm.getConnectedInterfaces() ) {
		    		if( icmInterface.eContainer() == null ) {
		    			connInterfaceIssue = true;
		    			connInterfacesDeleted++;
		    			connectedInterfacesWithIssues.add( icmInterface );
		    			overallFileBuffer.append( "\nICM : Issue with " + icm.getInterfaceName() );  //$NON-NLS-1$
		    			String deletedObjectStr = icmInterface.getInterfaceName();
    					if ( deletedObjectStr == null ) { 
    						deletedObjectStr = icmInterface.toString();
    					}
		    			overallFileBuffer.append( "\n\tRemoving from connected interfaces due to null containment - " + //$NON-NLS-1$
		    										deletedObjectStr );
		    		}
		    	}
		    	
		    	if( connInterfaceIssue ) {
	    			removeConnectedInterfacesWithIssues( icm, connectedInterfacesWithIssues );
		    	}
		    }
	    }
	   
	    List<IACConnection> conns = new ArrayList<>();
	    List<IMInterface> correctlyRemovedIMs = new ArrayList<>();
	    List<IACConnection> connectionsOfCorrectlyRemovedIMs = new ArrayList<>();
	    
	    for(IMInterface inter : icms) {
	    	// "ModuleError:X:0" interfaces and their connections are still removed but are left
	    	// out of the summary counts. For example, five flagged interfaces with two of that
	    	// name give interfacesRemoved = 3, and eight connections with three of them on those
	    	// two give connectionsRemoved = 5.
	    	if ( inter.getInterfaceName().equals( "ModuleError:X:0" ) ) {
	    		correctlyRemovedIMs.add( inter );
	    		connectionsOfCorrectlyRemovedIMs.addAll( servicesController.getConnections( inter ) );
	    	}
	    	conns.addAll( servicesController.getConnections(inter));
	    }
	    
	    overallFileBuffer.append( "\n\nICM : Interfaces removed"  ); //$NON-NLS-1$
	    for ( IMInterface inter : icms ) {
    		overallFileBuffer.append( "\nICM : Removing Interface : " + inter.getInterfaceName() ); //$NON-NLS-1$
	    }
    	
	    overallFileBuffer.append( "\n\nICM : Connections removed"  ); //$NON-NLS-1$
	    for(IACConnection connection : conns) {
    		String connType = IAMServicesControllerHelper.
  									  getConnectionType( connection );

    		// A null or empty connection type is reported as a non-user-created connection.
    		if( connType == null ||
  			connType.equals( "" ) ){ //$NON-NLS-1$
  			connType = "Non-User Created Connection"; //$NON-NLS-1$
  		}
    		
    		overallFileBuffer.append( "\nICM : Removing Connection : " + //$NON-NLS-1$
    								   connection.getIMInterfaceOne().getInterfaceName() + " <-> " +  //$NON-NLS-1$
    								   connection.getIMInterfaceTwo().getInterfaceName() +
    								   " : ConnType = " + connType); //$NON-NLS-1$
	    }
	    	
	    interfacesRemoved = icms.size() - correctlyRemovedIMs.size();
	    connectionsRemoved = conns.size() - connectionsOfCorrectlyRemovedIMs.size();
	    // Connections are removed before the interfaces they join.
	    servicesController.removeConnectionsWithExecute(conns);
	    servicesController.removeInterfaceBatchWithExecute(icms);
	    
	    try {
	    	// Failures in resync and cleanupOnSave are logged rather than rethrown, so the report
	    	// and the corrupt-project check still run.
	    	resync( pasProject );
	    } catch( Exception e ) {
	    	ExceptionLogger.logException( e );
	    }
	    
	    try {
	    	((IAMServicesControllerImpl)servicesController).cleanupOnSave();
	    } catch( Exception e ) {
	    	ExceptionLogger.logException( e );
	    }

		int numConnsAfter = printOutUserCreatedConns( pasProject, "\nUser Created Connection : AfterCleanup", overallFileBuffer ); //$NON-NLS-1$
		
		overallFileBuffer.append( "\n\nCleanup finished - " + now( "_yyyyMMdd_hhmm" ) + "\n" ); //$NON-NLS-1$
		
		//Summary
		overallFileBuffer.append( "\nSummary " ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of user created connections before cleanup :  " + numConnsBefore  ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of user created connections after  cleanup :  " + numConnsAfter ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of interfaces removed :  " + interfacesRemoved ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of connections removed :  " + connectionsRemoved ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of domain objects removed :  " + domainObjectsDeleted ); //$NON-NLS-1$
		overallFileBuffer.append( "\nNum of connected interfaces removed :  " + connInterfacesDeleted ); //$NON-NLS-1$
		
		overallFileBuffer.append( "\n***************************************************************" ); //$NON-NLS-1$
		
		// The header is always appended, so this condition always holds and the report is always
		// logged, at error level.
		if( overallFileBuffer.toString().length() > 0 ) {
			IAMServicesControllerImpl.getLogger().error( overallFileBuffer.toString() );
		}
		
		// Only counted connection removals lead to shutdown. Removed interfaces, deleted domain
		// objects, or connections that belong to "ModuleError:X:0" interfaces alone do not mark
		// the project corrupt.
		if( connectionsRemoved > 0 ) {
		//Inform user that connections have been removed
			PlatformXMILoadImpl.setPasProjectCorrupt( pasProject.getName() );
			String message = NLS.bind( PASMessages.PAS_ERROR_LOADING_CRC,
		            			new String[]{pasProject.getName(), pasProject.getName()});
			
			AccessGUIThreadUtil.informUserOfErrorAndShutDown( PASMessages.PAS_ERROR_TITLE_CRC, message );
		}
	}

	private static File backUpProject(IPasProject pasProject) {
		// The project is unlocked so its files can be read for the archive, and the finally block
		// relocks it whether or not archiving succeeds.
		pasProject.unLock();
		
		IPath workspacePath = pasProject.getProjectParentFolderLocation();
		String projectDirName = workspacePath.toOSString() + File.separator + pasProject.getName();
		File projectDir = new File( projectDirName );
		
		// The archive sits next to the project folder as <name>_yyyyMMdd_HHmm.jar.
		File jar = new File( projectDirName + now( "_yyyyMMdd_HHmm" ) + ".jar" ); //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			// Deleting first means an archive made earlier in the same minute is replaced rather
			// than added to. The archive is returned on success, or null if an I/O error was
			// logged.
			jar.delete();
			jar.createNewFile();
			
			createJarArchive( jar, projectDir );
			return jar;
		} catch (IOException e) {
			ExceptionLogger.logException( e );
			return null;
		} finally {
			pasProject.lock();
		}
	}
	
	public static void createJarArchive(File jarFile, File root) 
			   throws IOException {
			    // The jar gets an empty manifest. Entry names are relative to root, so the root
			    // folder's own name does not appear in the archive.
			    JarOutputStream out = new JarOutputStream(
			      new FileOutputStream(jarFile), new Manifest());
			    ConsoleLogger.logInfo( "Creating : " + jarFile.getName());
			    addDirToArchive(root, "", out);
			    out.close();
			}
	
	//recursive archiving method
	private static void addDirToArchive(File dirObj, String relativePath, 
			JarOutputStream out) throws IOException {
			    // dirObj must be a readable directory for listFiles to return an array.
			    File[] files = dirObj.listFiles();
			    byte tmpBuf[] = new byte[1024 * 10];

			    for (int i = 0; i < files.length; i++) {
			    	// Names are built with "/" separators as jar entries need. Directories appear
			    	// only as prefixes of file entries, so empty directories are not archived.
			    	String fileName = relativePath + files[i].getName();
			    	
			        if (!files[i].isDirectory()) {
			            FileInputStream in = new FileInputStream(files[i]);
			            ConsoleLogger.logInfo(" Adding: " + fileName);
			            out.putNextEntry(new JarEntry(fileName));
			            int len;
			            // The 10 KB buffer is reused for every file in this directory, and read
			            // returns -1 at end of file.
			            while ((len = in.read(tmpBuf)) > 0) {
			                out.write(tmpBuf, 0, len);
			            }
			            out.closeEntry();
			            in.close();
			        } else {
			        	addDirToArchive(files[i], fileName + "/", out); //$NON-NLS-1$
			        }
			    }
			}
	
	/**
	 * Copies a tree recursively, creating missing target directories. A target file that already
	 * exists is left untouched and not overwritten.
	 */
	public static void copyDirectory(File sourceLocation , File targetLocation)
		    	throws IOException {

		        if (sourceLocation.isDirectory()) {
		            if (!targetLocation.exists()) {
		                	targetLocation.mkdirs();
		            }
		            
		            String[] children = sourceLocation.list();
		            for (int i=0; i<children.length; i++) {
		                copyDirectory(new File(sourceLocation, children[i]),
		                        new File(targetLocation, children[i]));
		            }
		        } else {
		        	if(!targetLocation.exists()) {
		        		targetLocation.createNewFile();
		        	} else {
		        		return;
		        	}
		            
		        	InputStream in = new FileInputStream(sourceLocation);
		            OutputStream out = new FileOutputStream(targetLocation);
		            
		            // Copies in 1 KB chunks until read reports end of file.
		            byte[] buf = new byte[1024];
		            int len;
		            while ((len = in.read(buf)) > 0) {
		                out.write(buf, 0, len);
		            }
		            
		            in.close();
		            out.close();
		        }
		    }
	
	/**
	 * Formats the current time in the default time zone. A new SimpleDateFormat is built on each
	 * call because instances are not thread-safe to share.
	 */
	public static String now(String dateFormat) {
	    Calendar cal = Calendar.getInstance();
	    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
	    return sdf.format(cal.getTime());

	  }
	
	private static void resync( IPasProject pasProject ) {
		ICMReSyncService.getInstance().reSyncWithICM( pasProject );
	}
	
	private static int printOutUserCreatedConns( IPasProject pasProject, 
												 String fileNamePre,
												 StringBuilder buffer ) {
		
		int numOfConns = 0;
		List<IACConnection> conns = new ArrayList<>();
		
		
		// Only connections kept by filterConnections are counted and listed, so the returned count
		// matches the number of lines written.
		conns.addAll( IAMServicesControllerHelper.filterConnections ( IAMServicesControllerImpl.getInstance( pasProject ).getAllConnections() ) );

		numOfConns = conns.size();
		
		// fileNamePre is used only as a heading line in the buffer.
		buffer.append( "\n" + fileNamePre );
		buffer.append( "\nICM : User Created Connections : Total number = " + conns.size() ); 
		for( IACConnection connection : conns ) {
			buffer.append( "\nICM : User Created Connection : " + connection.getIMInterfaceOne().getInterfaceName() + 
											 " <-> " + 
											 connection.getIMInterfaceTwo().getInterfaceName() + 
											 " : " +
											 IAMServicesControllerHelper.
											 		getConnectionType( connection ) );
		}
		
		return numOfConns;
	}
	
	private static boolean continueWithCleanup() {
		boolean ret = true;
		// The relative path resolves against the process working directory, not the project.
		File f = new File( "DoNotCleanICM.txt" );
		
		if ( f.exists() ) {
			ret = false;
		}
		
		return ret;
	}
	
	private static FileWriter getFileWriterForProject( IPasProject pasProject ) {
		
		FileWriter cleanupWriter = null;
		
		File f = new File( "ICMCleanupLog.txt" );
		
		try {
			if( !f.exists() ) {
				f.createNewFile();
			}
			// Previous lines are read with a newline added in front of each, so a file holding "a"
			// and "b" is rewritten as "\na\nb".
			FileReader fr = new FileReader( f );
			BufferedReader in = new BufferedReader( fr );
			StringBuffer previous = new StringBuffer();
			String line = null;
			
			while( ( line = in.readLine() ) != null ) {
				previous.append( "\n" + line );
			}
			in.close();
			
			// Opening the FileWriter truncates the file, which is why its content was read into
			// memory first.
			cleanupWriter = new FileWriter( f );
			
			if( previous.toString().length() > 0 ) {
				cleanupWriter.append( previous );
				// Write the previous content back right away so it is not lost with the truncated file
				cleanupWriter.flush();
			}
			
			// The caller must close the returned writer; null is returned when an I/O error was
			// logged.
			return cleanupWriter;
		} catch (IOException e) {
			ExceptionLogger.logException( e );
		}
		
		return cleanupWriter;
	}
	
	private static void removeConnectedInterfacesWithIssues( final ICMInterface icm, 
															 final List<ICMInterface> connInterfaces ) {
		// The list change is made inside an EMF operation on the workspace editing domain, so the
		// model is changed within a transaction.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Remove problem connected interfaces" ) {
			
			@Override
			protected IStatus doExecute( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
				icm.getConnectedInterfaces().removeAll( connInterfaces );
				return Status.OK_STATUS;
			}
		};
		
		try {
			// An execution failure is logged, and the connected interfaces are then left
			// unchanged.
			operation.execute( new NullProgressMonitor(), null );
		} catch ( ExecutionException e ) {
			ExceptionLogger.logException( e );
		}
	}
}
