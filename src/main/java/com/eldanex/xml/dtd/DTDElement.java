/*
 * Renders a JDOM element as DTD text. toString writes an ELEMENT declaration whose content model
 * comes from the child elements if there are any, else from dataType, else EMPTY, and then an
 * ATTLIST block when attributes exist. Each child adds its name and its own cardinality suffix,
 * and the children are joined by this element's order operator. Children must be DTDElement
 * instances, because toString casts them.
 */
package com.eldanex.xml.dtd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Represents a DTD element. The element itself may contain no children (see {@code getDataType})
 * or a combination of children and {@code DTDAttribute}s.
 */
public class DTDElement extends Element {
	
	public static final String TAG_ELEMENT_START = "<!ELEMENT";
	
	public static final String TAG_ATTRLIST_START = "<!ATTLIST";
	
	public static final String TAG_END = ">";

	public static final String CARDINALITY_EXACTLY_ONE = "";
	
	public static final String CARDINALITY_ZERO_OR_ONE = "?";

	public static final String CARDINALITY_ZERO_OR_MORE = "*";
		
	public static final String CARDINALITY_ONE_OR_MORE = "+";

	public static final String ORDER_SEQUENCE = ", ";
	
	public static final String ORDER_CHOICE = " | ";
	
	/**
	 * Suffix written after this element's name when it appears in a parent's content model; empty
	 * means exactly one.
	 */
	private String cardinalityOperator = CARDINALITY_EXACTLY_ONE;
		
	/**
	 * Separator placed between the children in this element's own content model.
	 */
	private String orderOperator = ORDER_SEQUENCE;
	
	private List <DTDAttribute> attributeList = new ArrayList();
	
	public static final String ELEMENT_DATA_TYPE_PCDATA = " (#PCDATA)";	
	public static final String ELEMENT_DATA_TYPE_ANY = " ANY";
	public static final String DEFAULT_ELEMENT_DATA_TYPE_EMPTY = " EMPTY";
	
	private String dataType = null;
			
	public DTDElement(String name){
		super(name);
	}
		
	/**
	 * @see java.lang.Object#toString()
	 */
   public String toString(){
		
		StringBuilder element = new StringBuilder();
		element.append(TAG_ELEMENT_START).append(" ").append(this.name);

		List children = getChildren();
		
		// Example: children a (cardinality "*") and b ("?") with ORDER_CHOICE give " (" + "a*" + "
		// | " + "b?" + ")", so the output is "<!ELEMENT x (a* | b?)>".
		if ((children != null) && (!children.isEmpty())){
			element.append(" (");
			
			for (Iterator it = children.iterator(); it.hasNext(); ) {
				DTDElement dtdElement = (DTDElement)it.next();
				element.append(dtdElement.name);
				element.append(dtdElement.cardinalityOperator);
				if (it.hasNext()) {
					element.append(orderOperator);
				}
			}
			element.append(")");
		}
		else if (dataType != null) {
			// Children take precedence, so dataType is used only for a childless element; it must
			// carry its own leading space, like the constants above.
			element.append(dataType);						
		}
		else {
			// A childless element with no data type is declared EMPTY.
			element.append(DEFAULT_ELEMENT_DATA_TYPE_EMPTY);
		}
		
		element.append(TAG_END);
		
		if ((attributeList != null) &&
			(!attributeList.isEmpty())){
			
			// Attributes go in a separate ATTLIST declaration, one per line indented by two
			// spaces, with the closing ">" on its own line.
			element.append("\n").append(TAG_ATTRLIST_START).append(" ").append(this.name);
			
			for (DTDAttribute dtdAttribute : attributeList) {
				element.append("\n  ").append(dtdAttribute.toString());
			}
			
			element.append("\n").append(TAG_END);
		}		
		
		return element.toString();
	}
	
	public String getCardinalityOperator() {
		return cardinalityOperator;
	}

	public void setCardinalityOperator(String cardinalityOperator) {
		this.cardinalityOperator = cardinalityOperator;
	}

	public String getOrderOperator() {
		return orderOperator;
	}

	public void setOrderOperator(String orderOperator) {
		this.orderOperator = orderOperator;
	}

	public List<DTDAttribute> getAttributeList() {
		return attributeList;
	}

	public void setAttributeList(List<DTDAttribute> attributeList) {
		this.attributeList = attributeList;
	}

	public void addAttribute(DTDAttribute attribute){
		// Recreates the list if setAttributeList left it null.
		if (attributeList == null){
			attributeList = new ArrayList();
		}
		attributeList.add(attribute);
	}
	
	public void clearAttributeList(){
		attributeList.clear();		
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
}
