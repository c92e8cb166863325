/*
 * Orders transformer instance values by ascending argument number; a null first value sorts before
 * the other, and a null second value sorts after.
 */
package com.eldanex.transformer;

import java.util.Comparator;

public class TransformerInstanceValueComparator implements
		Comparator<TransformerInstanceValue>{

	public int compare(TransformerInstanceValue o1, TransformerInstanceValue o2) {
		if(o1 != null && o2 != null){
			int inputArgNo = o1.getArgumentNumber();
			int outputArgNo = o2.getArgumentNumber();
			if(inputArgNo < outputArgNo){
				return -1;
			} else if(inputArgNo > outputArgNo){
				return 1;
			} else{
				return 0;
			}
		} else{
			if(o1 == null){
				return -1;
			} else{
				return 1;
			} 
		}
		
	}
	

}
