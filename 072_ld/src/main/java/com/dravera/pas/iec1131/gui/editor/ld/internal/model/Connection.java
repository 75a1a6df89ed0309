package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

/**
 * The model of a drawn wire: from an output socket (source) to an input socket (target). Two
 * connections between the same sockets are equal, so the edit part of a wire is found again after
 * the anchors rebuild their connection lists.
 */
public class Connection {

	private final ProxySocket _source;
	private final ProxySocket _target;

	public Connection(ProxySocket source, ProxySocket target) {
		_source = source;
		_target = target;
	}

	public ProxySocket getSource() {
		return _source;
	}

	public ProxySocket getTarget() {
		return _target;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Connection)) {
			return false;
		}
		Connection c = (Connection) obj;
		return c._source == _source && c._target == _target;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(_source) * 31 + System.identityHashCode(_target);
	}
}
