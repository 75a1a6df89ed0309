package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An implementation of the model object <b>InputMulti</b>: its own features are kept in the
 * dynamic settings of the object, found by name (reflective feature delegation).
 */
public class InputMultiImpl extends AbstractLadderBlockImpl implements InputMulti {

	private static final long serialVersionUID = 1L;

	protected InputMultiImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INPUT_MULTI;
	}

	private Object dynamicGet(String featureName) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		return eDynamicGet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, true, true);
	}

	private void dynamicSet(String featureName, Object value) {
		EStructuralFeature feature = eClass().getEStructuralFeature(featureName);
		eDynamicSet(eClass().getFeatureID(feature) - eStaticFeatureCount(), feature, value);
	}

	public String getDeviceIoID() {
		return (String) dynamicGet("deviceIoID");
	}

	public void setDeviceIoID(String deviceIoID) {
		dynamicSet("deviceIoID", deviceIoID);
	}

	public OutputInterface getOutput() {
		return (OutputInterface) dynamicGet("output");
	}

	public void setOutput(OutputInterface value) {
		dynamicSet("output", value);
	}

	/** The interface of an input block is the output it drives onto the page. */
	@Override
	public BlockInterface getInterface() {
		return this.getOutput();
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<InputInterface> getInputInterfaces() {
		EList<InputInterface> inputInterfaces = new BasicInternalEList<InputInterface>(InputInterface.class);
		// InputMulti has no inputs which can be accessed
		return ECollections.unmodifiableEList(inputInterfaces);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<OutputInterface> getOutputInterfaces() {
		EList<OutputInterface> outputInterfaces = new BasicInternalEList<OutputInterface>(OutputInterface.class);
		OutputInterface outputInterface = getOutput();
		outputInterfaces.add(outputInterface);
		return ECollections.unmodifiableEList(outputInterfaces);
	}
}
