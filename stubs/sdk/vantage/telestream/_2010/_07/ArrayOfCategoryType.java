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
 * The workflow categories of a domain.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCategoryType")
public class ArrayOfCategoryType implements java.io.Serializable {

	@XmlElement(name = "CategoryType")
	protected List<CategoryType> categoryTypes;

	/** The live list; add to it to fill the array. */
	public List<CategoryType> getCategoryTypes() {
		if (categoryTypes == null) {
			categoryTypes = new ArrayList<CategoryType>();
		}
		return categoryTypes;
	}
}
