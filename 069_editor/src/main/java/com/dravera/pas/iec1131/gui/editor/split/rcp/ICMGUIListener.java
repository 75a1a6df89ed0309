/*
 * Reacts, as one shared listener, to connection changes reported by the interface model services.
 * For each added or removed batch, a deployment leads to a title-image query on the open editor of
 * the deployed program. Variable-to-variable connections between an interface with aspect ID 1 and
 * one with aspect ID 4 are traced back to the POUs that own them. Those POUs are gathered into one
 * set for the whole batch and refreshed in a single pass on the display thread, but only when the
 * "showVarConnections" preference is on.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class ICMGUIListener implements IAMListener
{

	private static Logger logger = null;

	/**
	 * The logger is fetched from PlatformCorePlugin on the first call and cached in the static
	 * field for later calls.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ICMGUIListener.class);
		}
		return logger;
	}

	/**
	 * Created by the first call to getInstance and returned to every caller after that.
	 */
	private static ICMGUIListener _instance = null;

	/**
	 * Singleton enforcing method for this class.
	 * @return the ICMGUIListener instance. 
	 */
	public static ICMGUIListener getInstance()
	{
		if (_instance == null)
		{
			_instance = new ICMGUIListener();
		}
		return _instance;
	}

	/**
	 * Attribute changes need no editor update, so the notification is accepted and ignored.
	 */
	public void attributeChanged(
			List<InterfaceAttributeChangedTransferObject> attributeChanges)
	{
	}

	/**
	 * Each connection in the batch is handled by its type, and other connection types are skipped.
	 * Collecting into a HashSet means a POU reached through several connections is fancified only
	 * once.
	 */
	public void connectionAdded(List<IACConnection> conns)
	{
		// For a new Deployment the title image of the open program editor is queried.
		HashSet<POU> interFaces = new HashSet<POU>();

		for (Iterator iterator = conns.iterator(); iterator.hasNext();)
		{
			IACConnection conn = (IACConnection) iterator.next();

			if (conn instanceof Deployment)
			{

				Deployment cos = (Deployment) conn;
				ICMInterface outerifaceRTP = cos.getDeployableUnit();
				IMInterface ifaceRTP = outerifaceRTP.getContainedDomainObject();

				// Only a deployment whose contained domain object is an execution typed by a
				// Program is handled. getEditor(false) does not restore an editor that is not yet
				// loaded, so it can return null.
				if (ifaceRTP instanceof IMExecution
						&& ((IMExecution) ifaceRTP).getTypeRef() instanceof Program)
				{
					POU ifaceProg = (POU) ((IMExecution) ifaceRTP).getTypeRef();

					IEditorReference reference = EditorController.getCurrentEditorRef(ifaceProg);
					if (reference != null)
					{
						IEditorPart editor = reference.getEditor(false);
						if (editor != null)
							editor.getTitleImage();
					}
				}
			}
			else if (conn instanceof IACVarToVarConnection)
			{
				// A null result means the connection does not join the two relevant aspect IDs,
				// and nothing is added.
				Set<POU> pousForFancification = gatherForFancification(conn);
				if (pousForFancification != null)
					interFaces.addAll(pousForFancification);

			}
		}

		// fancify the collected POUs if the preference is enabled
		this.performFancification(interFaces);

	}

	/**
	 * Checks if one end of the connection is connected to an 
	 * IMVariable and the other end is of 4GL type. In case there is such
	 * a connection the relevant POUs need to be fancified. 
	 * @param conn
	 */
	private Set<POU> gatherForFancification(IACConnection conn)
	{
		// The check is symmetric, and the interface with aspect ID 4 is always the one handed on.
		// For example, one=4 and two=1 passes interfaceOne, while any other pair, such as 1 and 1,
		// returns null.
		IMInterface interfaceOne = conn.getIMInterfaceOne();
		int aspectOneId = interfaceOne.getAspectID();

		if (aspectOneId == 1)
		{
			IMInterface interfaceTwo = conn.getIMInterfaceTwo();
			int aspectTwoId = interfaceTwo.getAspectID();
			if (aspectTwoId == 4)
			{
				return determinePOUs(interfaceTwo);
			}
		}
		else if (aspectOneId == 4)
		{
			IMInterface interfaceTwo = conn.getIMInterfaceTwo();
			int aspectTwoId = interfaceTwo.getAspectID();
			if (aspectTwoId == 1)
			{
				return determinePOUs(interfaceOne);
			}
		}
		return null;
	}

	/**
	 * Unwraps an ICMInterfaceImpl to its contained domain object. Only a POUMarker is then
	 * resolved to its owning POU. The result is never null: it is an empty set when no POU is
	 * found.
	 */
	private Set<POU> determinePOUs(IMInterface icmInterface)
	{
		// We need to determine the POU:
		Set<POU> pous = new HashSet<POU>();
		POU programPOU = null;
		if (icmInterface instanceof ICMInterfaceImpl)
		{
			ICMInterfaceImpl icmInter = (ICMInterfaceImpl) icmInterface;
			icmInterface = icmInter.getContainedDomainObject();
		}

		if (icmInterface instanceof POUMarker)
		{
			// Climbs the containment chain until the container is a POU or there is no container.
			// Each container passed on the way must be an IMInterface for the cast to succeed.
			while ((icmInterface != null) && (icmInterface.eContainer() != null)
					&& (!(icmInterface.eContainer() instanceof POU)))
			{
				icmInterface = (IMInterface) icmInterface.eContainer();
			}

			if (icmInterface.eContainer() instanceof POU)
			{
				programPOU = (POU) icmInterface.eContainer();
			}
			else if (icmInterface.eContainer() instanceof POUMarker)
			{
				POUMarker markerParent = (POUMarker) icmInterface.eContainer();
				if (markerParent.eContainer() instanceof POU)
				{
					programPOU = (POU) markerParent.eContainer();
				}
			}

		}

		// The owning POU is always included. For a global variables POU, the project's whole AST
		// is visited as well, and each POU declaring an external variable with the same name,
		// ignoring case, is added. For example, global "Speed" also pulls in every POU that
		// declares "speed" as external.
		if (programPOU != null)
		{
			pous.add(programPOU);
			// check for global variables
			if (programPOU instanceof GlobalVariablesImpl)
			{

				// Find in all POUs this variable!
				AstController astController = AccessHalUtility.getInstance()
						.getASTController(programPOU.getProject());
				PAspect root = null;
				root = astController.getAstRoot();

				ValidVariableVisitor visitor = new ValidVariableVisitor();

				root.apply(visitor);
				ArrayList<PExternalVariable> externalVars = visitor.getExternalVariables();

				for (PExternalVariable externalVar : externalVars)
				{
					// A failure on one external variable is logged and the loop goes on to the
					// next, so one bad node does not stop the search.
					try
					{
						if (externalVar.getName().getText().equalsIgnoreCase(
								icmInterface.getInterfaceName()))
						{
							// A variable without an id, or an id that maps to no POU, adds
							// nothing.
							String id = externalVar.getId();
							if (id != null)
							{
								POU parentPOU = ProjectNavigation.getPOUFromID(id);
								if (parentPOU != null)
									pous.add(parentPOU);
							}
						}
					}
					catch (Exception e)
					{
						ExceptionLogger.logException(e);
						e.printStackTrace();
						ICMGUIListener.getLogger().error(e, e);
					}
				}
				// returns the list with only the global variable pou if no pou with matching textual domain is found
				return pous;
			}
		}
		return pous;
		// end of POU determination
	}

	/**
	 * Does nothing when the preference is off or no POU was collected. Otherwise all editor work
	 * runs in one runnable on the display thread.
	 */
	private void performFancification(final HashSet<POU> programPOUs)
	{
		boolean showDiagnostics = PlatformUI.getPreferenceStore().getBoolean("showVarConnections");
		if (showDiagnostics && !programPOUs.isEmpty())
		{

			Runnable r = new Runnable()
			{
				public void run()
				{
					AstController astController = null;
					for (POU pou : programPOUs)
					{
						if (astController == null)
							astController = AccessHalUtility.getInstance().getASTController(
									pou.getProject());

						IEditorReference ref = EditorController.getCurrentEditorRef(pou);
						if (ref != null && ref.getEditor(false) != null)
						{
							// The open editor's adapter for EditorController.class is cast to a
							// list of editor parts. Only the source editors in that list are
							// refreshed, and each must be an A1131TextEditor whose reconciler is a
							// Reconciler for the casts to hold.
							ArrayList<EditorPart> editors = (ArrayList<EditorPart>) ref
									.getEditor(false).getAdapter((Class) EditorController.class);
							for (EditorPart editor : editors)
							{
								if (editor instanceof ASourceEditor)
								{
									ASourceEditor a1131Editor = (ASourceEditor) editor;
									Reconciler rec = (Reconciler) ((A1131TextEditor) a1131Editor).getReconciler();
									rec.fancify(pou, (A1131TextEditor) editor, false);
								}
							}
						}
					}
				}
			};
			// syncExec blocks the notifying thread until every editor has been refreshed on the UI
			// thread.
			Display.getDefault().syncExec(r);
		}
	}

	/**
	 * The services controller of the active project is fetched once before the loop and used to
	 * check what a deployed execution is still connected to.
	 */
	public void connectionRemoved(List<IACConnection> conns)
	{
		// If no resource remains connected to a removed Deployment, the title image
		// of the open program editor is queried.
		HashSet<POU> interFaces = new HashSet<POU>();
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		ICMController cont = ICMController.getInstance(project);
		IAMServicesController controller = cont.getController();
		for (Iterator iterator = conns.iterator(); iterator.hasNext();)
		{
			IACConnection conn = (IACConnection) iterator.next();

			if (conn instanceof Deployment)
			{

				Deployment cos = (Deployment) conn;
				ICMInterface outerifaceRTP = cos.getDeployableUnit();
				IMInterface rtp = outerifaceRTP.getContainedDomainObject();

				if (rtp instanceof IDeployableUnit && rtp instanceof IMExecution)
				{
					IMExecutionType pou = ((IMExecution) rtp).getTypeRef();

					// If the deployable unit is not typed by a POU, the deployment's left side is
					// tried instead. That side's domain object must also be an IMExecution for the
					// cast to succeed.
					if (pou == null || !(pou instanceof POU))
					{
						outerifaceRTP = (ICMInterface) cos.getLeft();
						rtp = outerifaceRTP.getContainedDomainObject();
						pou = ((IMExecution) rtp).getTypeRef();
					}

					if (pou instanceof POU)
					{

						// The title image is queried only when no interface with aspect ID 2
						// remains connected to the execution. For example, with one such interface
						// still connected, nothing happens.
						List<IMInterface> rtpToResource = controller
								.getConnectedInterfacesByAspectID(rtp, 2);

						if (rtpToResource.size() == 0)
						{
							IEditorReference reference = EditorController
									.getCurrentEditorRef((Program) pou);
							if (reference != null)
							{
								IEditorPart editor = reference.getEditor(false);
								if (editor != null)
									editor.getTitleImage();
							}
						}
					}
				}

			}
			else if (conn instanceof IACVarToVarConnection)
			{
				// Removed variable connections are traced to POUs in the same way as added ones,
				// so the POUs owning the former endpoints are refreshed.
				Set<POU> pousForFancification = gatherForFancification(conn);
				if (pousForFancification != null)
					interFaces.addAll(pousForFancification);
			}
		}
		this.performFancification(interFaces);
	}

	// ==========================================================
	// not needed
	public void interfaceAdded(List<IMInterface> interfaces)
	{
	}

	/**
	 * Interface additions and removals are ignored, like attribute changes.
	 */
	public void interfaceRemoved(List<IMInterface> interfaces)
	{
	}

}
