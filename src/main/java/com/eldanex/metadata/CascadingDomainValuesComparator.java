/*
 * Orders map entries by their cascading domain values, one lookup domain per cascade level.
 * compare walks the lookup domain list in order, comparing element position i (counting from 1)
 * under domain i-1, and returns the first non-zero result, so earlier levels take priority. For
 * each level, compareValues picks a sort column, then compares either typed field values (CHAR,
 * NUMBER, INTEGER or DATE) when that column is the join column, or display values when it is the
 * display column. Entry keys are never read.
 */
package com.eldanex.metadata;

import com.eldanex.common.utils.DateUtils;
import com.eldanex.metadata.admin.LookupDomain;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CascadingDomainValuesComparator implements Comparator<Map.Entry<Object, CascadingDomainValue>>{


	private static final Log log = LogFactory.getLog(CascadingDomainValuesComparator.class);

	/**
	 * The list's order sets the level order, and its size sets how many element positions are
	 * compared.
	 */
	private List<LookupDomain> lookupDomain;
	public CascadingDomainValuesComparator(final List<LookupDomain> _lookupDomain) {
		this.lookupDomain = _lookupDomain;
	}

	@Override
	public int compare(final Map.Entry<Object, CascadingDomainValue> a, final Map.Entry<Object, CascadingDomainValue> b) {

			int result = 0;
			// Positions start at 1 to match the element map keys. If the list is empty or every
			// level ties, the result is 0.
			for(int i=1;i<=lookupDomain.size();i++){
				result = compareValues(a,b,i,this.lookupDomain.get(i-1));
				if(result != 0){
					return result;
				}
			}
			return result;

	}

	private int compareValues(final Map.Entry<Object, CascadingDomainValue> a,  final Map.Entry<Object, CascadingDomainValue> b, final int i, final LookupDomain lookupDomain){
		int result =0;
		String value1 =null;
		String value2 =null;
		String sortColumnName =null;
		{
			// When the configured sort column matches neither the join nor the display column
			// (case ignored), sorting falls back to the join column. For example, join CODE,
			// display NAME and sort SEQ gives CODE.
			if(!lookupDomain.getQueryJoinColumnName().equalsIgnoreCase(lookupDomain.getQuerySortColumnName())
					&& !lookupDomain.getQueryDisplayColumnName().equalsIgnoreCase(lookupDomain.getQuerySortColumnName())){
				sortColumnName = lookupDomain.getQueryJoinColumnName();
			}else{
				sortColumnName= lookupDomain.getQuerySortColumnName();

			}
			if(log.isDebugEnabled()){
				log.debug("...a.getValue() "+a.getValue() + " ...i "+i + " sortOrder " + sortColumnName + " b.getValue() "+b.getValue());
			}

			// Typed comparison happens only when the chosen column is the join column. The
			// datatype, compared ignoring case, decides how the field value is cast.
			if(lookupDomain.getQueryJoinColumnName().equals(sortColumnName)){
				if("CHAR".equalsIgnoreCase(lookupDomain.getDatatype())){

					if(a.getValue().getElementValues()!= null && a.getValue().getElementValues().get(i)!= null) {
						value1 = (String)a.getValue().getElementValues().get(i).getFieldValue();
					}
					if(b.getValue().getElementValues()!= null && b.getValue().getElementValues().get(i)!= null) {
						value2 = (String)b.getValue().getElementValues().get(i).getFieldValue();
					}
					// A missing value sorts before a present one; when both are missing the pair
					// counts as equal at this level.
					if(value1 != null && value2 != null){
						// Case is ignored, so "apple" sorts before "Banana".
						result = value1.compareToIgnoreCase(value2);
					}else if(value1 != null || value2 != null){
						result = value1 == null ? -1 : 1;
					}
					return result;

				}else if("NUMBER".equalsIgnoreCase(lookupDomain.getDatatype())){
					BigDecimal intValue1=null;
					BigDecimal intValue2=null;
					if(a.getValue().getElementValues()!= null && a.getValue().getElementValues().get(i)!= null) {
						intValue1 = (BigDecimal)a.getValue().getElementValues().get(i).getFieldValue();
					}
					if(b.getValue().getElementValues()!= null && b.getValue().getElementValues().get(i)!= null) {
						intValue2 = (BigDecimal)b.getValue().getElementValues().get(i).getFieldValue();
					}
					if(intValue1!= null && intValue2 != null){
						// BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as equal.
						result = intValue1.compareTo(intValue2);
					}else if(intValue1 != null || intValue2 != null){
						result = intValue1 == null ? -1 : 1;
					}
					return result;

				}else if("INTEGER".equalsIgnoreCase(lookupDomain.getDatatype())){
					Integer intValue1=null;
					Integer intValue2=null;
					if(a.getValue().getElementValues()!= null && a.getValue().getElementValues().get(i)!= null) {
						intValue1 = (Integer)a.getValue().getElementValues().get(i).getFieldValue();
					}
					if(b.getValue().getElementValues()!= null && b.getValue().getElementValues().get(i)!= null) {
						intValue2 = (Integer)b.getValue().getElementValues().get(i).getFieldValue();
					}
					if(intValue1!= null && intValue2 != null){
						result = intValue1.compareTo(intValue2);
					}else if(intValue1 != null || intValue2 != null){
						result = intValue1 == null ? -1 : 1;
					}
					return result;
				}else if("DATE".equalsIgnoreCase(lookupDomain.getDatatype())){
					Date dateValue1 = null;
					Date dateValue2 = null;
					try{
						if(a.getValue().getElementValues()!= null && a.getValue().getElementValues().get(i)!= null) {
							value1 = (String)a.getValue().getElementValues().get(i).getFieldValue();
						}
						if(b.getValue().getElementValues()!= null && b.getValue().getElementValues().get(i)!= null) {
							value2 = (String)b.getValue().getElementValues().get(i).getFieldValue();
						}

						// Both strings are parsed with the same pattern before comparison. A
						// ParseException skips the date comparison and uses the fallback below.
						dateValue1 = DateUtils.convertStringToDate(value1, "yyyy-MM-dd HH:mm:ss");
						dateValue2= DateUtils.convertStringToDate(value2, "yyyy-MM-dd HH:mm:ss");
				}catch(final ParseException pe){
					// On a parse failure, two present values fall back to a case-insensitive
					// string comparison; if either is missing, the result stays 0.
					if(value1 != null && value2 != null){
						result = value1.compareToIgnoreCase(value2);
					}
					log.error("Error while comparing cascading value "+ value1+ " with value to "+value2  + " sortOrder " + sortColumnName +". "+pe.getMessage());
					return result;
				}
				// Parsed dates compare chronologically, so "2020-01-02 00:00:00" sorts after
				// "2020-01-01 23:59:59".
				if(dateValue1!= null && dateValue2 != null){
						result = dateValue1.compareTo(dateValue2);
					}else if(dateValue1 != null || dateValue2 != null){
						result = dateValue1 == null ? -1 : 1;
					}
				return result;
			}

		}else if(lookupDomain.getQueryDisplayColumnName().equalsIgnoreCase(sortColumnName)){
			// This branch compares display values rather than field values, so no datatype cast
			// happens here.
			if(a.getValue().getElementValues()!= null && a.getValue().getElementValues().get(i)!= null) {
				value1 = a.getValue().getElementValues().get(i).getDisplayValue();
			}
			if(b.getValue().getElementValues()!= null && b.getValue().getElementValues().get(i)!= null) {
				value2 = b.getValue().getElementValues().get(i).getDisplayValue();
			}
			// The display-column branch orders missing values, placing null before non-null.
			if(value1 == null && value2 != null){
				return -1;
			}else if (value2 == null && value1 != null){
				return 1;
			}else if(value2 ==  null && value1 == null){
				return 0;
			}
			if(value1 != null && value2 != null){
				result = value1.compareToIgnoreCase(value2);
			}
			return result;

		}
	}
		// This is reached only when no branch returned: a datatype outside the four handled, or a
		// sort column matching neither column. The level then counts as a tie, and the next level
		// decides.
		if(log.isTraceEnabled()){
				log.trace("...comparing cascading value1 "+ value1+ " with value2 to "+value2  + " result "+ result  + " for sortOrder " + sortColumnName);
			}
		return 0;
	}
}
