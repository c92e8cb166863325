/*
 * Groups the parts of one search request (full-text, field, class, visual, sort, preference and
 * save settings) in a single holder that can be changed. The no-argument constructor leaves every
 * part null. Each setter stores the reference it is given, so a caller must fill in every part a
 * consumer reads. Later changes to an object passed in, including the sort array, also show
 * through the getters.
 */
package evsara.search.simple;

/**
 * A SearchCriteria object for searching ELDANEX by a full text string or by an example field.
 */
public class Srch
{
	private SrchSimple simple = null;
	private SrchField field = null;
	private SrchClass classf = null;
	private SrchVisual visual = null;
	private SrchSort[] sort = null;
	private SrchPref pref = null;
	private SrchSave save = null;
	
	public Srch() 
	{
    }

	/**
	 * Takes the parts in this fixed order. A null for any of them is accepted, and the matching
	 * getter then returns null.
	 */
	public Srch(SrchSimple simple_, SrchField field_, SrchClass classf_,
		SrchVisual visual_, SrchSort[] sort_, SrchPref pref_, SrchSave save_)
	{
		this.simple = simple_;
		this.field = field_;
		this.classf = classf_;
		this.visual = visual_;
		this.sort = sort_;
		this.pref = pref_;
		this.save = save_;
	}
	
	//Get and Set methods
	//SrchSimple
	public SrchSimple getSrchSimple()
	{
		return this.simple;
	}
	public void setSrchSimple(SrchSimple srchSimple_)
	{
		this.simple = srchSimple_;
	}

	//SrchField
	public SrchField getSrchField()
	{
		return this.field;
	}
	public void setSrchField(SrchField srchField_)
	{
		this.field = srchField_;
	}

	//SrchClass
	public SrchClass getSrchClass()
	{
		return this.classf;
	}
	public void setSrchClass(SrchClass srchClass_)
	{
		this.classf = srchClass_;
	}

	//SrchVisual
	public SrchVisual getSrchVisual()
	{
		return this.visual;
	}
	public void setSrchVisual(SrchVisual srchVisual_)
	{
		this.visual = srchVisual_;
	}

	//SrchSort
	public SrchSort [] getSrchSort()
	{
		return this.sort;
	}
	public void setSrchSort(SrchSort[] srchSort_)
	{
		this.sort = srchSort_;
	}

	//SrchPref
	public SrchPref getSrchPref()
	{
		return this.pref;
	}
	public void setSrchPref(SrchPref srchPref_)
	{
		this.pref = srchPref_;
	}

	//SrchSave
	public SrchSave getSrchSave()
	{
		return this.save;
	}
	public void setSrchSave(SrchSave srchSave_)
	{
		this.save = srchSave_;
	}

}
