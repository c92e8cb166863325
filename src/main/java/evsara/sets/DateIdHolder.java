package evsara.sets;

import java.util.Date;

import evsara.common.common.Data;

/**
 * Names a set together with the date it was last changed, as the sets engine's update and delete
 * calls take it. The id is handed out as the decimal string the engine parses.
 */
@Deprecated
public class DateIdHolder implements Data {
	private final long id;
	private final Date date;

	public DateIdHolder(long id, Date date) {
		this.id = id;
		this.date = date;
	}

	/**
	 * Long.toString gives plain decimal text, for example 42 becomes "42" and -7 becomes "-7".
	 */
	public String getId() {
		return Long.toString(id);
	}
}
