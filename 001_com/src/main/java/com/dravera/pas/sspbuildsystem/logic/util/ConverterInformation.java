package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * The converter of one channel of a document: channel id, safety type and the converter class
 * name, as the build providers register it through {@link DocumentConverterMapUtil}.
 */
public class ConverterInformation {

	private final int _channelId;
	private final Fsst _fsst;
	private final String _converterName;

	public ConverterInformation(int channelId, Fsst fsst, String converterName) {
		_channelId = channelId;
		_fsst = fsst;
		_converterName = converterName;
	}

	public int getChannelId() {
		return _channelId;
	}

	public Fsst getFsst() {
		return _fsst;
	}

	public String getConverterName() {
		return _converterName;
	}
}
