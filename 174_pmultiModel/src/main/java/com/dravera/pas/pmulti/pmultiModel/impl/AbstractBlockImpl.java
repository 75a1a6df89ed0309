package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.*;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.edit.provider.ItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>AbstractBlock</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class AbstractBlockImpl extends IMBlockImpl implements AbstractBlock {

	private static final long serialVersionUID = 1L;

	/** Set when an input of the block's type is missing from the block (plain state, not saved). */
	protected boolean inputMissing;

	/** Set when an output of the block's type is missing from the block (plain state, not saved). */
	protected boolean outputMissing;

	/** The link of the page that holds the block: the first element of the block's link. */
	protected Link getPageLinkElement() {
		return getPage().getPageDefinition().getLink();
	}

	/** The link of the block: its page's link followed by the block's own. */
	@Override
	public Link getLink() {
		return new LinkBuilder().add(getPageLinkElement()).add(getBlockLink()).toLink();
	}

	protected AbstractBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.ABSTRACT_BLOCK;
	}

	/** The features of the superclass are held in its fields, this class's own in the dynamic settings. */
	@Override
	protected int eStaticFeatureCount() {
		return PmultiPackage.Literals.IM_BLOCK.getFeatureCount();
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	/** A block gives its item provider (its label and image in the trees), as a page definition does. */
	@Override
	public Object getAdapter(Class adapter) {
		if (ItemProvider.class.equals(adapter)) {
			return new PmultiItemProviderAdapterFactory().createAdapter(this);
		}
		return super.getAdapter(adapter);
	}

	public boolean isLibraryLink() {
		// a block of a multi program is placed on its page itself, it never links to another block
		return false;
	}

	public Page getPage() {
		return MultiModelUtils.getPageFromChild(this);
	}

	/**
	 * A block on a page is held by an entry of the page's block, input or output map: its parent
	 * is the page that holds the entry.
	 */
	@Override
	public PBaseObject getParent() {
		if (eContainer() instanceof Map.Entry) {
			return (PBaseObject) eContainer().eContainer();
		}
		return super.getParent();
	}

	public String getImage() {
		return (String) dynamicGet("image");
	}

	public void setImage(String newImage) {
		dynamicSet("image", newImage);
	}

	public String getImplementation() {
		return (String) dynamicGet("implementation");
	}

	public void setImplementation(String newImplementation) {
		dynamicSet("implementation", newImplementation);
	}

	@SuppressWarnings("unchecked")
	public EList<InputInterface> getInputInterfaces() {
		return getBlockInterfaces(InputInterface.class);
	}

	@SuppressWarnings("unchecked")
	public EList<OutputInterface> getOutputInterfaces() {
		return getBlockInterfaces(OutputInterface.class);
	}

	/**
	 * The block's interfaces of the given kind: a list over the block interfaces it holds (feature
	 * blockInterface), so that an interface added to or removed from the list is added to or removed
	 * from the block.
	 */
	private <T extends BlockInterface> EList<T> getBlockInterfaces(final Class<T> kind) {
		EList<T> interfaces = new BasicEList<T>() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void didAdd(int index, T newObject) {
				if (!getBlockInterface().contains(newObject)) {
					getBlockInterface().add(newObject);
				}
			}

			@Override
			protected void didRemove(int index, T oldObject) {
				getBlockInterface().remove(oldObject);
			}
		};
		for (BlockInterface blockInterface : getBlockInterface()) {
			if (kind.isInstance(blockInterface)) {
				interfaces.add(kind.cast(blockInterface));
			}
		}
		return interfaces;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 26:
			return getInputInterfaces();
		case 27:
			return getOutputInterfaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public String getEquipId() {
		return (String) dynamicGet("equipId");
	}

	public void setEquipId(String equipId) {
		dynamicSet("equipId", equipId);
	}

	public String getLocationDescription() {
		return (String) dynamicGet("locationDescription");
	}

	public void setLocationDescription(String locationDescription) {
		dynamicSet("locationDescription", locationDescription);
	}

	public int getRequiredContainers() {
		return (Integer) dynamicGet("requiredContainers");
	}

	public void setRequiredContainers(int newRequiredContainers) {
		dynamicSet("requiredContainers", newRequiredContainers);
	}

	public int getBlockType() {
		return (Integer) dynamicGet("blockType");
	}

	public void setBlockType(int newBlockType) {
		dynamicSet("blockType", newBlockType);
	}

	public EMap<String, String> getParameters() {
		return (EMap<String, String>) dynamicGet("parameters");
	}

	/** The type is not saved: a block read back finds it by its saved type id and category. */
	public BlockType getType() {
		BlockType type = (BlockType) dynamicGet("type");
		if (type == null && getTypeId() != null) {
			TypesController controller = TypesController.getInstance(this);
			type = controller == null ? null : controller.getTypeFromId(getTypeCategory(), getTypeId());
		}
		return type;
	}

	public void setType(BlockType newBlockType) {
		dynamicSet("type", newBlockType);
		if (newBlockType != null) {
			setTypeId(newBlockType.getTypeId());
			setTypeCategory(newBlockType.getTypeCategory());
		}
	}

	public String getTypeId() {
		return (String) dynamicGet("typeId");
	}

	public void setTypeId(String newTypeId) {
		dynamicSet("typeId", newTypeId);
	}

	public String getTypeCategory() {
		return (String) dynamicGet("typeCategory");
	}

	public void setTypeCategory(String newTypeCategory) {
		dynamicSet("typeCategory", newTypeCategory);
	}

	public Safetytype getSafety() {
		return (Safetytype) dynamicGet("safety");
	}

	public void setSafety(Safetytype newSafety) {
		dynamicSet("safety", newSafety);
	}

	public boolean isEdited() {
		return (Boolean) dynamicGet("edited");
	}

	/**
	 * The flag is volatile: the types controller sets it also outside the page's transactions (Wire as
	 * hardware points after its command), so it is set without a notification.
	 */
	public void setEdited(boolean isEdited) {
		EStructuralFeature feature = eClass().getEStructuralFeature("edited");
		eSettings().dynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), isEdited);
	}

	public boolean isOutputsedited() {
		return (Boolean) dynamicGet("outputsedited");
	}

	public void setOutputsedited(boolean outputsedited) {
		dynamicSet("outputsedited", outputsedited);
	}

	public boolean isInputsedited() {
		return (Boolean) dynamicGet("inputsedited");
	}

	public void setInputsedited(boolean inputsedited) {
		dynamicSet("inputsedited", inputsedited);
	}

	public boolean isHidden() {
		return (Boolean) dynamicGet("hidden");
	}

	public void setHidden(boolean hidden) {
		dynamicSet("hidden", hidden);
	}

	public List<AbstractBlock> getAttachedToList() {
		// no block of a page is attached to another one
		return new ArrayList<AbstractBlock>();
	}

	public EList<InputInterface> getVisibleInputInterfaces() {
		EList<InputInterface> visible = new BasicEList<InputInterface>();
		for (InputInterface in : getInputInterfaces()) {
			InterfaceDescription descriptor = getInterfaceDescriptor(in.getName());
			if (descriptor == null || descriptor.isVisible()) {
				visible.add(in);
			}
		}
		return visible;
	}

	public EList<OutputInterface> getVisibleOutputInterfaces() {
		EList<OutputInterface> visible = new BasicEList<OutputInterface>();
		for (OutputInterface out : getOutputInterfaces()) {
			InterfaceDescription descriptor = getInterfaceDescriptor(out.getName());
			if (descriptor == null || descriptor.isVisible()) {
				visible.add(out);
			}
		}
		return visible;
	}

	public void updatePropertiesMap(Map<String, String> properties) {
		if (properties != null) {
			getParameters().putAll(properties);
		}
	}

	public List<TBlockInstance> getAllChildInstances() {
		MultiInstanceController controller = getInstanceController();
		return controller == null ? new ArrayList<TBlockInstance>() : controller.findAbstractBlockChildInstances(this);
	}

	public boolean isDiagnosticAssociated() {
		return DiagnosticUtils.hasDiagnostics(this);
	}

	public String getParameterPointValue(String paramPoint) {
		// A block without this point answers an empty value, so callers may compare it directly.
		for (ParameterPoint point : getInputParameterPoints()) {
			if (point.getName() != null && point.getName().equals(paramPoint)) {
				return point.getValue() == null ? "" : point.getValue();
			}
		}
		return "";
	}

	public String getAttributeValue(String attribute) {
		return getParameters().get(attribute);
	}

	public Map<String, String> getParameterPoints() {
		Map<String, String> points = new LinkedHashMap<String, String>();
		for (ParameterPoint point : getInputParameterPoints()) {
			points.put(point.getName(), point.getValue());
		}
		return points;
	}

	public String getTypeName() {
		return getType() != null ? getType().getName() : getTypeId();
	}

	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren() {
		return new MultiInstanceTreeNode(this, getName(), getName(), null);
	}

	public void debugBlock() {
		Logger logger = Logger.getLogger(AbstractBlockImpl.class);
		logger.debug("Block " + getName() + " of type " + getTypeName() + " (" + getTypeCategory() + ")");
		for (InputInterface in : getInputInterfaces()) {
			logger.debug("  input " + in.getName() + " : " + in.getType());
		}
		for (OutputInterface out : getOutputInterfaces()) {
			logger.debug("  output " + out.getName() + " : " + out.getType());
		}
		for (Map.Entry<String, String> point : getParameterPoints().entrySet()) {
			logger.debug("  parameter " + point.getKey() + " = " + point.getValue());
		}
	}

	public InterfaceDescription getInterfaceDescriptor(String name) {
		for (EList<? extends InterfaceDescription> descriptors : Arrays.<EList<? extends InterfaceDescription>> asList(
				getInputParams(), getOutputParams(), getInputParameterPoints(), getDiagnostics())) {
			for (InterfaceDescription descriptor : descriptors) {
				if (descriptor.getName() != null && descriptor.getName().equals(name)) {
					return descriptor;
				}
			}
		}
		return null;
	}

	public void resetInterfaces() {
		getBlockInterface().clear();
	}

	public boolean isInputMissing() {
		return inputMissing;
	}

	public void setInputMissing(boolean inputMissing) {
		this.inputMissing = inputMissing;
	}

	public boolean isOutputMissing() {
		return outputMissing;
	}

	public void setOutputMissing(boolean outputsMissing) {
		this.outputMissing = outputsMissing;
	}

	public void setDirtyFlags() {
		setEdited(true);
		setInputsedited(true);
		setOutputsedited(true);
	}

	public List<TBlockInstance> getBlockInstances() {
		MultiInstanceController controller = getInstanceController();
		return controller == null ? new ArrayList<TBlockInstance>() : controller.findAbstractBlockInstances(this);
	}

	public boolean hasPapError() {
		return MultiMarkerUtils.hasPapErrorMarker(this);
	}

	public String getBlockTypeName() {
		return getType() != null ? getType().getName() : getTypeId();
	}

	public Link getBlockLink() {
		return new LinkBuilder().add(new Link(getName())).toLink();
	}

	public ParameterPoint createParamPointForSubInterface(String name, String type) {
		ParameterPoint point = PmultiFactory.eINSTANCE.createParameterPoint();
		point.setName(name);
		point.setType(type);
		point.setCategory(InterfaceCategory.PARAMETERS);
		getInputParameterPoints().add(point);
		return point;
	}

	public boolean hasComment() {
		return getComment() != null && !getComment().trim().isEmpty();
	}

	@SuppressWarnings("unchecked")
	public EList<InterfaceDescription> getInputParams() {
		return (EList<InterfaceDescription>) dynamicGet("inputParams");
	}

	@SuppressWarnings("unchecked")
	public EList<InterfaceDescription> getOutputParams() {
		return (EList<InterfaceDescription>) dynamicGet("outputParams");
	}

	@SuppressWarnings("unchecked")
	public EList<ParameterPoint> getInputParameterPoints() {
		return (EList<ParameterPoint>) dynamicGet("inputParameterPoints");
	}

	@SuppressWarnings("unchecked")
	public EList<InterfaceDescription> getDiagnostics() {
		return (EList<InterfaceDescription>) dynamicGet("diagnostics");
	}

	public EList<InterfaceDescription> getVisibleInputDescriptors() {
		EList<InterfaceDescription> visible = new BasicEList<InterfaceDescription>();
		for (InterfaceDescription descriptor : getInputParams()) {
			if (descriptor.isVisible()) {
				visible.add(descriptor);
			}
		}
		return visible;
	}

	public EList<InterfaceDescription> getVisibleOutputDescriptors() {
		EList<InterfaceDescription> visible = new BasicEList<InterfaceDescription>();
		for (InterfaceDescription descriptor : getOutputParams()) {
			if (descriptor.isVisible()) {
				visible.add(descriptor);
			}
		}
		return visible;
	}

	/** The types controller of the project holding this block; null outside a project. */
	protected TypesController getTypeInstance() {
		return TypesController.getInstance(this);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IBlockParams.class) {
			switch (derivedFeatureID) {
			case 20: return 0;
			case 21: return 1;
			case 22: return 2;
			case 23: return 3;
			default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IBlockParams.class) {
			switch (baseFeatureID) {
			case 0: return 20;
			case 1: return 21;
			case 2: return 22;
			case 3: return 23;
			default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/** The instance tree of the project holding this block; null outside a project. */
	private MultiInstanceController getInstanceController() {
		return getProject() == null ? null : MultiInstanceController.getInstance(getProject());
	}
}
