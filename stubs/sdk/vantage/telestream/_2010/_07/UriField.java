/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A location given as one or more URI/path strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UriField")
public class UriField implements java.io.Serializable {

	protected ArrayOfstring text;

	public ArrayOfstring getText() {
		return text;
	}

	public void setText(ArrayOfstring value) {
		this.text = value;
	}
}
