package com.dravera.pas.platform.license.logic;

/**
 * The account information of the active PAS unit account.
 */
public class PASUnitAccountInformationBean {

	private final PASUnitAccount _account;

	public PASUnitAccountInformationBean(PASUnitAccount account) {
		_account = account;
	}

	public PASUnitAccount getAccount() {
		return _account;
	}
}
