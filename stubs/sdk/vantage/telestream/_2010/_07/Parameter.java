/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A named, typed label parameter; its value is the first of its text strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter")
public class Parameter implements java.io.Serializable {

	/** The type of a parameter value. */
	@XmlType(name = "TypeCode")
	@XmlEnum
	public enum TypeCode {
		EMPTY, BOOLEAN, CHAR, STRING, TIME_CODE, INT_16, INT_32, INT_64, DECIMAL, DOUBLE
	}

	protected String name;
	protected TypeCode typeCode;
	protected ArrayOfstring text;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public TypeCode getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(TypeCode value) {
		this.typeCode = value;
	}

	public ArrayOfstring getText() {
		return text;
	}

	public void setText(ArrayOfstring value) {
		this.text = value;
	}
}
