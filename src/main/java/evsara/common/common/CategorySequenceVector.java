package evsara.common.common;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import evsara.fielded.data.Category;

/**
 * Keeps categories ordered by their sequence number.
 */
public class CategorySequenceVector
{
	private static final Log log = LogFactory.getLog(CategorySequenceVector.class);

	// Variables
	private Vector 			m_Vector		= null;


/*
* Constructors:
*
* CategorySequenceVector()
* ===========================================================
*/


	public CategorySequenceVector()
	{
		m_Vector = new Vector();
	}


/*
* Public Methods:
*
* addElement(Category)
* ===========================================================
*/


	/**
	 * This method adds the category to the vector.
	 * It inserts each category by its assigned sequence number.
	 * It does not require that categories are added to the
	 * vector in order.
	 */
	public void addElement (Category _category)
	{
		Category	xcategory		= null;

		// Sequence numbers
		int	currSeqNum	= 0;

		// Make sure that we add the element
		boolean		addedElement	= false;

		// New category sequence numbers
		int	newSeqNum	= _category.getSequenceNum();

		log.debug("Incoming category has info: " + _category.getId() + ":" +
		_category.getName() + ":" + _category.getSequenceNum());

		// An empty vector takes the category at index 0 directly.
		if (m_Vector.size() != 0)
		{
			for (int i = 0;i < m_Vector.size();i++)
			{
				// Get the vector's values
				xcategory	= (Category)m_Vector.elementAt(i);
				currSeqNum	= xcategory.getSequenceNum();

				// Is the vector's sequence number > our sequence number?
				if (currSeqNum > newSeqNum)
				{
					// Put it in
					log.debug("Inserting category [" + newSeqNum + "] at position " + i);
					m_Vector.insertElementAt(_category,i);

					addedElement = true;
					break;
				}

			} // End looping through vector

			// Should we just add to the end of the vector?
			if (!addedElement)
			{
				// Reached when no element has a larger sequence number, which includes ties with
				// the last element.
				m_Vector.insertElementAt(_category,m_Vector.size());
			}

		} // End if the vector has >0 elements
		else
		{
			m_Vector.insertElementAt(_category,0);
		}

	}




/*
* Public Methods:
*
* Vector	getVector ()
* ===========================================================
*/


	public Vector getVector ()
	{
		// Returns the live vector; adding to it directly bypasses the ordering.
		return m_Vector;
	}

/*
* Public Methods:
*
* void	dumpVector ()
* ===========================================================
*/


	public void dumpVector ()
	{

		Category	xcategory	= null;

		for (int i = 0;i < m_Vector.size();i++)
		{
			log.debug("*** Vector index " + i + " ***");

			xcategory	= (Category)m_Vector.elementAt(i);
						
			log.debug("Category id: " + xcategory.getId());
			log.debug("Category name: " + xcategory.getName());
			log.debug("Seq num: " + xcategory.getSequenceNum());

		} // End looping through vector
	}




}
