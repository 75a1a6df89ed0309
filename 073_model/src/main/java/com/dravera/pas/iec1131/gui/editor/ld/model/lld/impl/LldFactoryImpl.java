/*
 * Builds instances of the ladder-diagram model classes, either through its typed create methods or
 * reflectively from an EClass. init first asks EMF's package registry for a factory registered
 * under the package namespace URI. It falls back to a new instance when no factory is registered
 * or the lookup throws. The reflective create maps each supported classifier ID to one typed
 * creator. Each creator returns a new object that is not yet attached to any container.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LldFactoryImpl extends EFactoryImpl implements LldFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static LldFactory init()
	{
		try
		{
			LldFactory theLldFactory = (LldFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/lld/1.0");
			if (theLldFactory != null)
			{
				// Returning the registered factory lets callers share that one instance instead of
				// each getting its own.
				return theLldFactory;
			}
		}
		catch (Exception exception)
		{
			// A failed lookup is logged and not rethrown, so init still yields a usable factory.
			// One example is a registered factory that is not an LldFactory and so fails the cast.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when getEFactory returned null for the URI or the lookup threw.
		return new LldFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LldFactoryImpl()
	{
		super();
	}

	/**
	 * Dispatches on the classifier ID of the EClass within the lld package. For example, an EClass
	 * with ID 37 yields a new CommentImpl, and ID 0 yields a LadderDiagramImpl. IDs with no case
	 * here, such as 3, 6, 7, 25, 33 and 35, reach the default branch and throw
	 * IllegalArgumentException. Those classifiers cannot be created through this method.
	 */
	@Override
	public EObject create(EClass eClass)
	{
		// classifier ids of the lld package
		switch (eClass.getClassifierID())
		{
		case 0:
			return createLadderDiagram();
		case 1:
			return createRung();
		case 2:
			return createPowerRail();
		case 4:
			return createInputSocket();
		case 5:
			return createOutputSocket();
		case 8:
			return createGroundRail();
		case 9:
			return createNormalContact();
		case 10:
			return createNegatedContact();
		case 11:
			return createPositiveTransitionContact();
		case 12:
			return createNegativeTransitionContact();
		case 13:
			return createNormalCoil();
		case 14:
			return createNegatedCoil();
		case 15:
			return createSetCoil();
		case 16:
			return createResetCoil();
		case 17:
			return createPositiveTransitionCoil();
		case 18:
			return createNegativeTransitionCoil();
		case 19:
			return createNamedCallSymbol();
		case 20:
			return createEQContact();
		case 21:
			return createPrimeInput();
		case 22:
			return createPrimeOutput();
		case 23:
			return createPLadderObject();
		case 24:
			return createJmp();
		case 26:
			return createCallSymbol();
		case 27:
			return createGTContact();
		case 28:
			return createLTContact();
		case 29:
			return createLEContact();
		case 30:
			return createNEContact();
		case 31:
			return createGEContact();
		case 32:
			return createReturn();
		case 34:
			return createWithName();
		case 36:
			return createPLadderDiagramElement();
		case 37:
			return createComment();
		default:
			throw new IllegalArgumentException(
					"The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The new diagram has no rungs list yet; it is made on the first call to getRungs.
	 */
	public LadderDiagram createLadderDiagram()
	{
		// LadderDiagramImpl's constructor is protected, so code outside this package that does not
		// subclass it must get diagrams from this factory.
		LadderDiagramImpl ladderDiagram = new LadderDiagramImpl();
		return ladderDiagram;
	}

	public Rung createRung()
	{
		RungImpl rung = new RungImpl();
		return rung;
	}

	public PowerRail createPowerRail()
	{
		PowerRailImpl powerRail = new PowerRailImpl();
		return powerRail;
	}

	public InputSocket createInputSocket()
	{
		InputSocketImpl inputSocket = new InputSocketImpl();
		return inputSocket;
	}

	public OutputSocket createOutputSocket()
	{
		OutputSocketImpl outputSocket = new OutputSocketImpl();
		return outputSocket;
	}

	public GroundRail createGroundRail()
	{
		GroundRailImpl groundRail = new GroundRailImpl();
		return groundRail;
	}

	public NormalContact createNormalContact()
	{
		NormalContactImpl normalContact = new NormalContactImpl();
		return normalContact;
	}

	public NegatedContact createNegatedContact()
	{
		NegatedContactImpl negatedContact = new NegatedContactImpl();
		return negatedContact;
	}

	public PositiveTransitionContact createPositiveTransitionContact()
	{
		PositiveTransitionContactImpl positiveTransitionContact = new PositiveTransitionContactImpl();
		return positiveTransitionContact;
	}

	public NegativeTransitionContact createNegativeTransitionContact()
	{
		NegativeTransitionContactImpl negativeTransitionContact = new NegativeTransitionContactImpl();
		return negativeTransitionContact;
	}

	public NormalCoil createNormalCoil()
	{
		NormalCoilImpl normalCoil = new NormalCoilImpl();
		return normalCoil;
	}

	public NegatedCoil createNegatedCoil()
	{
		NegatedCoilImpl negatedCoil = new NegatedCoilImpl();
		return negatedCoil;
	}

	public SetCoil createSetCoil()
	{
		SetCoilImpl setCoil = new SetCoilImpl();
		return setCoil;
	}

	public ResetCoil createResetCoil()
	{
		ResetCoilImpl resetCoil = new ResetCoilImpl();
		return resetCoil;
	}

	public PositiveTransitionCoil createPositiveTransitionCoil()
	{
		PositiveTransitionCoilImpl positiveTransitionCoil = new PositiveTransitionCoilImpl();
		return positiveTransitionCoil;
	}

	public NegativeTransitionCoil createNegativeTransitionCoil()
	{
		NegativeTransitionCoilImpl negativeTransitionCoil = new NegativeTransitionCoilImpl();
		return negativeTransitionCoil;
	}

	public NamedCallSymbol createNamedCallSymbol()
	{
		NamedCallSymbolImpl namedCallSymbol = new NamedCallSymbolImpl();
		return namedCallSymbol;
	}

	public EQContact createEQContact()
	{
		EQContactImpl eqContact = new EQContactImpl();
		return eqContact;
	}

	public PrimeInput createPrimeInput()
	{
		PrimeInputImpl primeInput = new PrimeInputImpl();
		return primeInput;
	}

	public PrimeOutput createPrimeOutput()
	{
		PrimeOutputImpl primeOutput = new PrimeOutputImpl();
		return primeOutput;
	}

	/**
	 * Creates an instance of the concrete base class itself, which LadderDiagramImpl and
	 * NEContactImpl both extend.
	 */
	public PLadderObject createPLadderObject()
	{
		PLadderObjectImpl pLadderObject = new PLadderObjectImpl();
		return pLadderObject;
	}

	public Jmp createJmp()
	{
		JmpImpl jmp = new JmpImpl();
		return jmp;
	}

	public CallSymbol createCallSymbol()
	{
		CallSymbolImpl callSymbol = new CallSymbolImpl();
		return callSymbol;
	}

	public GTContact createGTContact()
	{
		GTContactImpl gtContact = new GTContactImpl();
		return gtContact;
	}

	public LTContact createLTContact()
	{
		LTContactImpl ltContact = new LTContactImpl();
		return ltContact;
	}

	public LEContact createLEContact()
	{
		LEContactImpl leContact = new LEContactImpl();
		return leContact;
	}

	/**
	 * The returned NEContactImpl creates its socket lists on first access, and both of its vars
	 * start as null.
	 */
	public NEContact createNEContact()
	{
		NEContactImpl neContact = new NEContactImpl();
		return neContact;
	}

	public GEContact createGEContact()
	{
		GEContactImpl geContact = new GEContactImpl();
		return geContact;
	}

	public Return createReturn()
	{
		// The local is named return_ because return is a Java keyword.
		ReturnImpl return_ = new ReturnImpl();
		return return_;
	}

	public WithName createWithName()
	{
		WithNameImpl withName = new WithNameImpl();
		return withName;
	}

	public PLadderDiagramElement createPLadderDiagramElement()
	{
		PLadderDiagramElementImpl pLadderDiagramElement = new PLadderDiagramElementImpl();
		return pLadderDiagramElement;
	}

	public Comment createComment()
	{
		CommentImpl comment = new CommentImpl();
		return comment;
	}

	/**
	 * Returns the package set on this factory instance, cast to the model's package type.
	 */
	public LldPackage getLldPackage()
	{
		return (LldPackage) getEPackage();
	}

	/**
	 * Skips the instance and returns the static package singleton directly.
	 */
	@Deprecated
	public static LldPackage getPackage()
	{
		return LldPackage.eINSTANCE;
	}

} // LldFactoryImpl
