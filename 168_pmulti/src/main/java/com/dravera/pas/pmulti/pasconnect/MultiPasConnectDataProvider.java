/*
 * Collects, for each PLC or multi device of a project, the hardware-point interface instances of
 * multi programs that can be mapped, and wraps each one as a connect variable.
 * getMappableVariables loops over the devices, and for each eligible device it walks every
 * program's block instance tree through processBlockInstance. Each interface passes through the
 * canBeAddedToList filter, and convertToPasConnectVars wraps the ones that survive. Two link-keyed
 * maps are created once per project call, so later devices reuse the extension and
 * internal-mapping answers from earlier ones. The remaining methods tell the instance tree how to
 * find parents of multi nodes and how to build the multi domain root folder.
 */
package com.dravera.pas.pmulti.pasconnect;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.logic.instancetree.ProjectOrganizerStrategy;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPasConnectDataProvider implements IPASconnectDataProvider {

	@Override
	public Map<String, List<IPASconnectVar>> getMappableVariables(final IPasProject pasProject) {

		// The map is keyed by device name. A device that is neither PLC nor multi gets no entry,
		// and a later device with the same name replaces the earlier list.
		Map<String, List<IPASconnectVar>> vars = new HashMap<String, List<IPASconnectVar>>();
		// One library controller is built for the whole project and passed down to every extension
		// check, rather than one per device.
		AstController libAstCtler = new AstController("DummyForUserLibBlocksInMultoOnly", Library.getInstance().getRootElement(), pasProject.getEclipseProject());
		libAstCtler.toggleSemanticErrorSetting(); // to make it fast

		// Both caches live only for this call and are keyed by link alone, so every device checked
		// in the loop below reuses answers already found for earlier devices.
		final Map<Link, Boolean> linkMappingStatus = new HashMap<Link, Boolean>();
		final Map<Link, Boolean> linkExtensionStatus = new HashMap<Link, Boolean>();

		final IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		final List<ISSPDevice> sspDevices = PASServicePlugin.getPASService(ISSPDeviceService.class).getAllSSPDevices(pasProject);
		for (final ISSPDevice device : sspDevices) {
			// The order number alone decides eligibility, and either test passing is enough.
			if (ddfService.isPLCDevice(device.getOrderNo()) || ddfService.isMulti(device.getOrderNo())) {
				final List<IPASconnectVar> mappableOnDevice = getMappableVariables(pasProject, device.getName(), libAstCtler, linkMappingStatus, linkExtensionStatus);
				vars.put(device.getName(), mappableOnDevice);
			}
		}
		return vars;
	}

	/**
	 * The device name only matters at the final deployment check in canBeAddedToList, so the same
	 * program trees are walked again for each eligible device.
	 */
	private List<IPASconnectVar> getMappableVariables(final IPasProject pasProject, final String deviceName, AstController libAstCtler, final Map<Link, Boolean> linkMappingStatus, final Map<Link, Boolean> linkExtensionStatus) {
		final List<TInterfaceInstance> hwPoints = new ArrayList<TInterfaceInstance>();
		final MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
		// The converter dirty flag is raised on every per-device pass, before any instance is
		// examined.
		MultiModelUtils.setConverterDirty(true);
		final List<TBlockInstance> programs = mic.getPrograms();
		for (final TBlockInstance prog : programs) {
			processBlockInstance(hwPoints, prog, deviceName, pasProject, libAstCtler, linkMappingStatus, linkExtensionStatus);
		}
		final List<IPASconnectVar> pasConnectVars = convertToPasConnectVars(hwPoints, pasProject);
		return pasConnectVars;
	}

	/**
	 * The walk is depth-first: a block's own interfaces are appended before those of its children,
	 * so the result follows the instance tree in pre-order.
	 */
	void processBlockInstance(List<TInterfaceInstance> hwPoints, TBlockInstance blkInst, String deviceName,
			IPasProject pasproject, AstController libAstCntrl, final Map<Link, Boolean> linkMappingStatus, final Map<Link, Boolean> linkExtensionStatus) {

		// process its interfaces
		List<TInterfaceInstance> blkInterfaces = blkInst.getInterfaceInstances();
		for (TInterfaceInstance infInst : blkInterfaces) {
			if (canBeAddedToList(infInst, deviceName, pasproject, libAstCntrl, linkMappingStatus, linkExtensionStatus))
				hwPoints.add(infInst);
		}
		// and its child blocks
		List<TBlockInstance> subBlockInstances = blkInst.getBlockInstances();
		for (TBlockInstance subBlkInst : subBlockInstances) {
			processBlockInstance(hwPoints, subBlkInst, deviceName, pasproject, libAstCntrl, linkMappingStatus, linkExtensionStatus);
		}
	}

	/**
	 * Each accepted point is wrapped in list order, and an empty input yields an empty list.
	 */
	List<IPASconnectVar> convertToPasConnectVars(List<TInterfaceInstance> hwPoints, IPasProject pasProject) {
		List<IPASconnectVar> pasConnectVars = new ArrayList<IPASconnectVar>();
		for (TInterfaceInstance hwPoint : hwPoints) {
			pasConnectVars.add(new MultiPasConnectVar(hwPoint, pasProject));
		}
		return pasConnectVars;
	}

	// 1) Only hardware points and no arrays or structs
	// 2) No extended IO components
	boolean canBeAddedToList(final TInterfaceInstance infInst, final String deviceName, final IPasProject pasproject, AstController libAstCntrl, final Map<Link, Boolean> linkMappingStatus, final Map<Link, Boolean> linkExtensionStatus) {
		// The rules run in order of cost: category and type checks first, then the cached
		// extension and mapping lookups, then alias and deployment. The first rule that fails
		// returns false.
		final TBlockInstance blkInst = infInst.getBlock();
		final BlockInterface blockInterface = infInst.getBlockInterface();

		// don't allow non-hardwares
		if (blockInterface == null || blockInterface.getCategory() != InterfaceCategory.HARDWARE_POINTS) {
			// An interface with no definition is rejected in the same way as one in a non-hardware
			// category.
			return false;
		}

		// don't allow arrays and structs
		if (StructUtils.isArray(blockInterface.getDatatype()) || StructUtils.isStruct(blockInterface.getType()) || StructUtils.isDDT(blockInterface.getType())) {
			// The array test reads the interface's data type, while the struct and DDT tests read
			// its type.
			return false;
		}

		// no cbs
		if (blkInst.getAbstractBlock() instanceof CompoundBlock) {
			// For compound blocks, the interface is rejected when its generated form reports
			// isWithValid. Other compound-block interfaces fall through to the later rules.
			final CGInterface cgInterface = new CGInterface(infInst);
			if (cgInterface != null && cgInterface.isWithValid()) {
				return false;
			}
		} else if (blkInst.getLink().isCompound()) {
			// ioc
			final Link[] links = infInst.getLink().splitByDomain();
			// Only the second domain part, links[1], is passed to the extension check and used as
			// the cache key.
			IEC1131MultiFacade iec1131MultiFacade = IEC1131MultiFacade.getInstance(pasproject);

			// A null entry means the link has not been asked about yet. The facade is queried once
			// per link and its Boolean answer stored, so later interfaces or devices sharing that
			// link skip the query.
			Boolean isLinkExtended = linkExtensionStatus.get(links[1]);
			if (isLinkExtended == null) {
				isLinkExtended = iec1131MultiFacade.isExtended(links[1], libAstCntrl);
				linkExtensionStatus.put(links[1], isLinkExtended);
			}

			if (isLinkExtended) {
				return false;
			}
		}

		// don't allow those already mapped inside
		if (blockInterface.isInput()) {
			// Only inputs are checked for internal mapping, and outputs go straight to the alias
			// check. The mapper result is cached by the full interface link, just like the
			// extension status.
			final IMapper mapper = MapperFactory.getMapper(pasproject);
			Boolean isLinkMapped = linkMappingStatus.get(infInst.getLink());
			if (isLinkMapped == null) {
				isLinkMapped = mapper.isInternallyMapped(infInst.getLink());
				linkMappingStatus.put(infInst.getLink(), isLinkMapped);
			}
			if (isLinkMapped) {
				return false;
			}
		}

		// don't allow unallocated
		TInterfaceInstance aliasBii = MultiNamespaceUtils.getAliasBii(infInst);
		// Without an alias the point is not allocated, so it cannot be offered for mapping.
		if (aliasBii == null) {
			return false;
		}

		// don't allow those not deployed to this device
		Task deployedTask = MultiFlatteningConverter.getTask(aliasBii);
		// Device names compare case-insensitively, and a point whose alias has no task is
		// rejected. Example: a task on device PLC1 accepts the point when deviceName is plc1.
		if (deployedTask != null && deployedTask.getDevice().getName().equalsIgnoreCase(deviceName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This provider claims only multi instance tree nodes.
	 */
	public boolean canFindParentInstanceTreeNode(IPlatformInstanceTreeNode node) {
		return (node instanceof MultiInstanceTreeNode);
	}

	public IPlatformInstanceTreeNode findNodeParent(IPlatformInstanceTreeNode node) {
		// A block's parent block becomes the parent node, and a top-level block with no parent
		// yields null. An interface's parent is its owning block. Any other model object also
		// yields null.
		Object modelNode = node.getNode();

		if (modelNode instanceof TBlockInstance) {
			TBlockInstance blockInstance = (TBlockInstance) modelNode;
			TBlockInstance blockInstanceParent = blockInstance.getParent();
			if (blockInstanceParent != null) {
				// The returned node is built without children or interfaces.
				return MultiInstanceTreeHelper.getInstanceTreeNodeNoChildrenNoInterfaces(blockInstanceParent);
			}
		} else if (modelNode instanceof TInterfaceInstance) {
			TBlockInstance blockInstanceParent = ((TInterfaceInstance) modelNode).getBlock();
			return MultiInstanceTreeHelper.getInstanceTreeNodeNoChildrenNoInterfaces(blockInstanceParent);

		}

		return null;
	}

	public boolean canCreateDomainFolderInstanceTreeNode(Link.Domain domain) {
		// Only the multi domain gets a folder node here, and createDomainFolderNode builds that
		// root.
		if (domain == Link.Domain.MULTI) {
			return true;
		}

		return false;
	}

	public IPlatformInstanceTreeNode createDomainFolderNode() {
		return new ProjectOrganizerStrategy().createMultiRoot();
	}
}
