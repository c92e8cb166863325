/*
 * Carries the parts of one search (simple, class, field, visual, sort and save criteria) along
 * with the base event's source and component id. The constructor stores all six exactly as given,
 * with no null checks, so any part may be null. Each part has its own getter and setter, so one
 * part can be read or replaced after construction without touching the others.
 */
package evsara.search.simple;

import evsara.common.common.TeamsEvent;

/**
 * Generic Event class used to transfer srchSimple, srchField, srchVisual, and SrchSort objects
 * to the search criteria panel.
 */

public class SearchCriteriaEvent extends TeamsEvent {
    private SrchSimple simpleSrch;
    private SrchClass classSrch;
    private SrchField fieldSrch;
    private SrchVisual visualSrch;
    /**
     * The sort array is kept by reference, not copied, so later changes to its elements by whoever
     * built the event show up through getSort.
     */
    private SrchSort[] sort;
    private SrchSave   saveSrch;

    public SearchCriteriaEvent (Object src, int comp_id, SrchSimple simpleSrch, SrchClass classSrch, SrchField fieldSrch, SrchVisual visualSrch, SrchSort[] sort, SrchSave saveSrch) {
        super(src, comp_id);

        this.simpleSrch = simpleSrch;
        this.classSrch = classSrch;
        this.fieldSrch = fieldSrch;
        this.visualSrch = visualSrch;
        this.sort = sort;
        this.saveSrch = saveSrch;
    }

    public SrchSimple getSimpleSrch () {
        return simpleSrch;
    }   

    public void setSimpleSrch (SrchSimple newSimple) {
        this.simpleSrch = newSimple;
    }   

    public SrchClass getClassSrch () {
        return classSrch;
    }   

    public void setClassSrch (SrchClass newClass) {
        this.classSrch = newClass;
    }   

    public SrchField getFieldSrch () {
        return fieldSrch;
    }   

    public void setFieldSrch (SrchField newFld) {
       this.fieldSrch = newFld;
    }

    public SrchVisual getVisualSrch () {
      return visualSrch;
   }

    public void setVisualSrch (SrchVisual newVisual) {
      this.visualSrch = newVisual;
   }

   public SrchSort[] getSort() {
      return sort;
   }

    public void setSort (SrchSort[] newSort) {
      this.sort = newSort;
   }

   public SrchSave getSaveSrch() {
      return saveSrch;
   }

   public void setSaveSrch (SrchSave s) {
      this.saveSrch = s;
   }
}
