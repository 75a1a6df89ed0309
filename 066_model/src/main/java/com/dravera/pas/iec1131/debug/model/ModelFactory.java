package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * 
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.dravera.pas.iec1131.debug.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  ModelFactory eINSTANCE = ModelFactoryImpl.init();

  /**
   * Returns a new object of class '
   * <em>Watched Variable</em>'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '
   *         <em>Watched Variable</em>'.
   * @generated
   */
  WatchedVariable createWatchedVariable();

  /**
   * Returns a new object of class '
   * <em>Watch List</em>'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '
   *         <em>Watch List</em>'.
   * @generated
   */
  WatchList createWatchList();

  /**
   * Returns a new object of class '
   * <em>Watch List Root</em>'. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '
   *         <em>Watch List Root</em>'.
   * @generated
   */
  WatchListRoot createWatchListRoot();

  /**
   * Returns a new object of class '<em>Displayed Format</em>'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return a new object of class '<em>Displayed Format</em>'.
   * @generated
   */
  DisplayedFormat createDisplayedFormat();

  /**
   * Returns a new object of class '<em>Trigger</em>'.
   * @generated
   */
  Trigger createTrigger();

  /**
   * Returns a new object of class '<em>Trigger Root</em>'.
   * @generated
   */
  TriggerRoot createTriggerRoot();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  ModelPackage getModelPackage();

} // ModelFactory
