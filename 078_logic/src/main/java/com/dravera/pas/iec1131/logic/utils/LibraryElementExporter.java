/*
 * Implements the library-management exporter for IEC 1131 POUs. It collects a POU together with
 * the non-library POUs it uses, refreshes their protection CRCs, and gathers the instances,
 * interfaces and connections of aspect ID 1 so that all of them are exported together.
 * getExportedPOUList walks the POU use tree built from the project's AST, and exportLibraryElement
 * builds on that list. getLibraryElementMetadata derives the checksum and the name.
 * validateFBsForExport rejects function blocks written in ladder diagram and those whose AST
 * carries errors of error severity.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.LibraryElementMetadata;
import com.dravera.pas.librarymanagement.exporter.POUExportValidationStatus;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class LibraryElementExporter implements ILibraryElementExporter {

	/**
	 * Set to a new empty list by each exportLibraryElement call and never filled here; it stays
	 * null until the first export.
	 */
	private List<String> _supportingFiles;

	/**
	 * Records every POU usage node it visits, in visiting order, before handing on to the base
	 * visitor.
	 */
	private static class UsageTreeVisitor extends POUUsageTreeVisitor {
		public final List<IPOUUsageNode> pouNodes = new ArrayList<IPOUUsageNode>();

		@Override
		public void casePOUUsageNode(IPOUUsageNode pouUsageNode) {
			pouNodes.add(pouUsageNode);
			super.casePOUUsageNode(pouUsageNode);
		}
	}

	/**
	 * Returns the given POU first, followed by the non-library POUs reachable from its node in the
	 * use tree; any other type yields an empty list.
	 */
	public List<EObject> getExportedPOUList(IMExecutionType program) {
		ArrayList<EObject> pouList = new ArrayList<EObject>();

		if (!(program instanceof POU)) {
			return pouList;
		}

		POU mainPOU = (POU) program;
		pouList.add(mainPOU);
		Project project = program.getProject();
		AstController controller = AccessHalUtility.getInstance().getASTController(project);
		POUUseTreeBuilder builder = new POUUseTreeBuilder(controller);
		IPOUUsageNode root = builder.getPouUseTree();

		UsageTreeVisitor visitor;
		// The visitor collects the usage nodes that seed the search for the given POU's node.
		root.apply(visitor = new UsageTreeVisitor());

		IPOUUsageNode targetNode = null;
		LinkedList<IPOUUsageNode> stack = new LinkedList<IPOUUsageNode>();
		stack.addAll(visitor.pouNodes);
		// pop takes from the head while addAll appends to the tail, so the search runs breadth
		// first and stops at the first node whose name matches the POU name, ignoring case.
		while (!stack.isEmpty()) {
			IPOUUsageNode node = stack.pop();
			if (node.getNodeName().equalsIgnoreCase(mainPOU.getName())) {
				targetNode = node;
				break;
			} else {
				List<IPOUUsageNode> children = node.getChildren();
				if (children != null) {
					stack.addAll(children);
				}
			}
		}
		// A POU that is missing from the tree, or that uses no other POUs, exports only itself.
		if (targetNode == null || targetNode.getChildren() == null) {
			return pouList;
		}
		stack.clear();
		stack.addAll(targetNode.getChildren());
		// Only POUs that resolve in the project and are not in a library are added, and only their
		// children are followed, so the descent stops at library POUs. For example, if A uses B
		// and a library POU L that uses C, the list is A, B.
		while (!stack.isEmpty()) {
			IPOUUsageNode node = stack.pop();
			POU usedPOU = ProjectNavigation.getPOU(project, node.getNodeName());
			if (usedPOU != null && !usedPOU.isInLibrary()) {
				pouList.add(usedPOU);
				List<IPOUUsageNode> childNodes = node.getChildren();
				if (childNodes != null) {
					stack.addAll(childNodes);
				}
			}
		}
		return pouList;
	}

	/**
	 * Returns null for anything but a POU; otherwise the result starts with the POUs from
	 * getExportedPOUList, followed by what each POU brings along.
	 */
	public List<EObject> exportLibraryElement(IMExecutionType program, Path rootPath) {
		if (!(program instanceof POU)) {
			return null;
		}
		this._supportingFiles = new ArrayList<String>();

		IAMServicesController controller = IAMServicesControllerImpl.getInstance(program.getProject());

		List<EObject> pouList = getExportedPOUList(program);

		// Update protection
		for (EObject obj : pouList) {
			if (obj instanceof Program) {
				Program prog = (Program) obj;
				if (!prog.isInLibrary()) {
					IEC1131TEDUtils.PouCrc crcValues = CRCUtils.calculateCRC(prog);
					IEC1131TEDUtils.updateProtectionStatusOnPOU(prog.getPouProtectionProperty(),
							prog.getPouProtectionProperty().getProtectionStatus(), crcValues,
							prog.getPouProtectionProperty().getProtectedOnDate());
				}
			}
		}

		List<EObject> list = new ArrayList<EObject>();
		list.addAll(pouList);

		for (EObject obj : pouList) {
			if (!(obj instanceof IMExecutionType)) {
				continue;
			}
			IMExecutionType exec;
			POU pou = (POU) obj;
			exec = pou;
			// The POU's instances are exported with it.
			list.addAll(exec.getInstances());

			List<IACConnection> diagConnections = controller.getConnectionsByAspectID(exec, 1);
			IACConnection conn;
			// For an exec-to-exec connection, the domain object on the side whose aspect ID is 1
			// is taken, falling back to the object of the second interface.
			for (IACConnection c : diagConnections) {
				if (c instanceof IACExecToExecConnectionImpl) {
					ICMInterface imInterface;
					conn = (IACExecToExecConnectionImpl) c;
					imInterface = (ICMInterface) conn.getIMInterfaceOne();
					if (imInterface.getContainedDomainObject().getAspectID() == 1) {
						list.add(imInterface.getContainedDomainObject());
					} else {
						imInterface = (ICMInterface) conn.getIMInterfaceTwo();
						list.add(imInterface.getContainedDomainObject());
					}
				}
			}

			List<IMInterface> diagInterfaces;
			diagInterfaces = controller.getConnectedInterfacesByAspectID(exec, 1);
			// Only connected interfaces of the ICMInterfaceImpl type are kept.
			for (IMInterface i : diagInterfaces) {
				if (i instanceof ICMInterfaceImpl) {
					list.add(i);
				}
			}

			List<IACConnection> connections;

			connections = controller.getConnectionsByAspectID(exec, 1);
			// Each connection is added together with both of its interfaces; the raw List cast
			// lets a connection go into the EObject-typed list.
			for (IACConnection c : connections) {
				if (c instanceof IACConnection) {
					conn = c;
					((List) list).add(conn);
					ICMInterface imInterface;
					imInterface = (ICMInterface) (conn).getIMInterfaceOne();
					list.add(imInterface);

					imInterface = (ICMInterface) (conn).getIMInterfaceTwo();
					list.add(imInterface);

				}
			}
			EList<POUMarker> pouChildren = pou.getMarkers();
			// Markers that are interfaces bring along their own connections and both ends of each.
			for (POUMarker marker : pouChildren) {
				if (marker instanceof IMInterface) {
					IMInterface im = (IMInterface) marker;
					List<IACConnection> childConnections = controller.getConnectionsByAspectID(im, 1);

					for (IACConnection c : childConnections) {
						if (c instanceof IACConnection) {
							conn = c;
							((List) list).add(conn);
							ICMInterface imInterface;
							imInterface = (ICMInterface) (conn).getIMInterfaceOne();
							list.add(imInterface);

							imInterface = (ICMInterface) (conn).getIMInterfaceTwo();
							list.add(imInterface);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * Ignores its arguments and returns the list created by the latest export.
	 */
	public List<String> getSupportingFiles(List<EObject> objectList, Path path, Map<EObject, EObject> map) {
		return _supportingFiles;
	}

	/**
	 * Only Program instances get metadata: the full checksum is the hierarchical CRC and the short
	 * checksum is derived from it by CRCUtils.stripCRC; other types yield null.
	 */
	public LibraryElementMetadata getLibraryElementMetadata(IMExecutionType program) {
		if (program instanceof Program) {
			LibraryElementMetadata metadata = new LibraryElementMetadata();
			Program pou = (Program) program;
			metadata.setChecksum(CRCUtils.calculateCRC(pou).getHierCrc());
			metadata.setShortChecksum(CRCUtils.stripCRC(metadata.getChecksum()));
			metadata.setName(pou.getName());
			return metadata;
		}
		return null;
	}
	
	public boolean hasDependencies() {
		return false;
	}

	/**
	 * Every entry is cast to Program and then to POU, so each must be one. The ladder check runs
	 * first and returns at once, so error checking only happens when no ladder blocks are found.
	 */
	public POUExportValidationStatus validateFBsForExport(List<IMExecutionType> fbs) {
		// Validation 1: No ladder diagram blocks
		StringBuilder ldErrBuilder = new StringBuilder(
				new StringBuilder(String.valueOf(ResourceMessages.MSG_LIB_EXPORT_LADDER_ERROR)).append(" ").toString());
		boolean ldPOUFound = false;
		int i = 0;
		for (IMExecutionType fb : fbs) {
			POULanguage lang = ((Program) fb).getLanguage();
			if (lang.getLiteral().equals(POULanguage.LD.getLiteral())) {
				// The counter puts a comma between names: for ladder blocks A and B, the message
				// is the ladder error text followed by "A, B".
				if (i > 0) {
					ldErrBuilder.append(", ");
				}
				ldErrBuilder.append(fb.getDisplayName());
				ldPOUFound = true;
				i++;
			}
		}

		if (ldPOUFound) {
			return new POUExportValidationStatus(ldErrBuilder.toString());
		}

		// Validation 2: fbs whose internal ast has errors with severity error
		Set<String> errorNodes = new HashSet<String>();
		// Each block's AST node is visited by an ErrorCollector. A block is listed once even if
		// several of its errors have error severity, because the names go into a set.
		for (IMExecutionType fb : fbs) {
			PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode((POU) fb);
			ErrorCollector errorCollector = new ErrorCollector();
			elem.apply(errorCollector);
			HashMap<String, ArrayList<TextError>> textErrors = errorCollector.getTextErrors();

			if (textErrors == null) {
				continue;
			}

			for (String pouId : textErrors.keySet()) {
				for (TextError e : textErrors.get(pouId)) {
					ErrorCodes errorCode = (ErrorCodes) (Object) e.getCode();
					if (errorCode.getSeverity() == ErrorCodes.Severity.ERROR) {
						errorNodes.add(fb.getDisplayName());
					}
				}
			}
		}

		if (!errorNodes.isEmpty()) {
			StringBuilder builder = new StringBuilder(
					new StringBuilder(String.valueOf(ResourceMessages.MSG_LIB_EXPORT_VAL_ERROR)).append(" ").toString());
			i = 0;
			// The set's iteration order decides the order of the names in the message.
			for (String err : errorNodes) {
				if (i > 0) {
					builder.append(", ");
				}
				builder.append(err);
				i++;
			}
			return new POUExportValidationStatus(builder.toString());
		} else {
			return POUExportValidationStatus.STATUS_OK;
		}
	}

}
