package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * Event carrying one numeric id (a model or column id) from the search panel to the engine.
 */
public class IDEvent extends TeamsEvent {

	private int id;

	/**
	 * The id is kept as given, with no range check, so zero or negative ids pass through.
	 */
	public IDEvent(Object src, int compId, int id) {
		super(src, compId);
		this.id = id;
	}
}
