/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Items of a content, each with its description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemType")
public class ArrayOfItemType implements java.io.Serializable {

	@XmlElement(name = "ItemType")
	protected List<ItemType> itemTypes;

	/** The live list; add to it to fill the array. */
	public List<ItemType> getItemTypes() {
		if (itemTypes == null) {
			itemTypes = new ArrayList<ItemType>();
		}
		return itemTypes;
	}
}
