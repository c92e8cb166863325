package evsara.application.dataformat;

/**
 * This format has no restrictions.
 */
public class TFreeFormat implements TFormatObject {

	/* -----------------------------------------------------------*
	 * validateValue
	 * -----------------------------------------------------------
	 * We let everything through...
	 * 
	 * @see evsara.application.dataformat.TFormatObject#validateValue(java.lang.String)
	 */
	public void validateValue(String value) throws TInvalidValueException {

	}

	/**
	 * Has no pattern, so callers get null here.
	 */
	public String getFormatString() {
		return null;
	}

}
