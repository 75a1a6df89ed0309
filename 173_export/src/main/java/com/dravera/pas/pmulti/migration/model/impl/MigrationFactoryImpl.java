package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * @generated
 */
public class MigrationFactoryImpl extends EFactoryImpl implements MigrationFactory {
	public static MigrationFactory init() {
		try {
			MigrationFactory theMigrationFactory = (MigrationFactory) EPackage.Registry.INSTANCE.getEFactory(MigrationPackage.eNS_URI);
			if (theMigrationFactory != null) {
				return theMigrationFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MigrationFactoryImpl();
	}

	public MigrationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MigrationPackage.MPROJECT: return createMProject();
			case MigrationPackage.MPROGRAM: return createMProgram();
			case MigrationPackage.MBLOCK: return createMBlock();
			case MigrationPackage.MCONNECTION: return createMConnection();
			case MigrationPackage.MEXPECTED_SEQ_NUM: return createMExpectedSeqNum();
			case MigrationPackage.MINTERFACE_DECORATION: return createMInterfaceDecoration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public MProject createMProject() {
		MProjectImpl mProject = new MProjectImpl();
		return mProject;
	}

	public MProgram createMProgram() {
		MProgramImpl mProgram = new MProgramImpl();
		return mProgram;
	}

	public MBlock createMBlock() {
		MBlockImpl mBlock = new MBlockImpl();
		return mBlock;
	}

	public MConnection createMConnection() {
		MConnectionImpl mConnection = new MConnectionImpl();
		return mConnection;
	}

	public MExpectedSeqNum createMExpectedSeqNum() {
		MExpectedSeqNumImpl mExpectedSeqNum = new MExpectedSeqNumImpl();
		return mExpectedSeqNum;
	}

	public MInterfaceDecoration createMInterfaceDecoration() {
		MInterfaceDecorationImpl mInterfaceDecoration = new MInterfaceDecorationImpl();
		return mInterfaceDecoration;
	}

	public MigrationPackage getMigrationPackage() {
		return (MigrationPackage) getEPackage();
	}
}
