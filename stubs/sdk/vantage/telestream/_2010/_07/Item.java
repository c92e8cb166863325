/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * An item a workflow consumes or produces: a media (with its files) or a label (with its parameters).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item")
@XmlSeeAlso({Label.class, Media.class})
public class Item implements java.io.Serializable {

	protected String identifier;
	protected String name;
	protected UniqueListOfFileuZpbrClh files;
	protected ArrayOfParameter parameters;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String value) {
		this.identifier = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public UniqueListOfFileuZpbrClh getFiles() {
		return files;
	}

	public void setFiles(UniqueListOfFileuZpbrClh value) {
		this.files = value;
	}

	public ArrayOfParameter getParameters() {
		return parameters;
	}

	public void setParameters(ArrayOfParameter value) {
		this.parameters = value;
	}
}
