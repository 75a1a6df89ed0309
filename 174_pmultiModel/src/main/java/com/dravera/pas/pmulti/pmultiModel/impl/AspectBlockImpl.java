package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.BasicInternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Aspect Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 */
public class AspectBlockImpl extends AbstractBlockImpl implements AspectBlock {

	/**
	 * The aspect block type this block executes, kept as plain state.
	 */
	protected AspectBlockType abType;

	public AspectBlockType getAbType() {
		return abType;
	}

	public void setAbType(AspectBlockType newAbType) {
		abType = newAbType;
	}


	/**
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AspectBlockImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.ASPECT_BLOCK;
	}
	
	/**
	 * @generated NOT
	 */
	public String getObjectType() {
		return getTypeId();
	}
	
	/** 
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	public Safetytype getSafetytype() {

		if(getPOU() != null)
			return getPOU().getSafetytype();

		return Safetytype.STANDARD;
	}
	
	/** 
	 * <!-- begin-user-doc --> 
	 * @generated NOT
	 * <!-- end-user-doc --> 
	 */
	public boolean hasErrors() {

		boolean isError = false;
		
		TypesController instance = getTypeInstance();
		if(instance != null)
			isError = instance.isTypeinError((IEC1131BlockType) getType());
			
		return isError;
	}
	
	/**
	 * @generated NOT
	 */
	@Override
	public boolean isDiagnosticAssociated() {
		return DiagnosticUtils.hasDiagnostics(getPOU());
	}
	
	/** 
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc --> 
	 */
	public POU getPOU() {
		if(getType() != null)
			return ProjectNavigation.getPOUOrTypeFromName(this.getProject(), this.getTypeName());
		else
			return null;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Link getLink() {
		return new LinkBuilder().add(getPageLinkElement()).add(getBlockLink()).toLink(); 
	}
	
	/** 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Link getBlockLink() {
		return new LinkBuilder().add(new Link(getName())).add(getPouLink()).toLink();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Link getPouLink() {
		POU pou = getPOU();
		Link pouLink = null;
		if(pou != null)
			pouLink = pou.getLink();
		else
			pouLink = new LinkBuilder(Link.Domain.IEC1131).add(new Link(this.getTypeId(), this.getTypeId())).toLink();
		
		return pouLink;
	}
	
	/** 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<InputInterface> getInputInterfaces() {
		if(getPage() == null || (!getPage().isPowerflowPage() && hasErrors()))
			return new BasicInternalEList<InputInterface>(InputInterface.class);
		else
			return super.getInputInterfaces();
	}
	
	/** 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<OutputInterface> getOutputInterfaces() {
		if(getPage() == null || (!getPage().isPowerflowPage() && hasErrors()))
			return new BasicInternalEList<OutputInterface>(OutputInterface.class);
		else
			return super.getOutputInterfaces();
	}
	
} //AspectBlockImpl
