/*
 * Orders TeamsUser objects by participant last name, then first name, each compared
 * case-insensitively. At each level a null participant or null name sorts before a non-null one.
 * The code never reaches the first-name check when the last names differ.
 */
package com.eldanex.user;

import java.util.Comparator;

class LastNameComparator implements Comparator
{

    @Override
    public int compare(Object obj1, Object obj2)
    {
        int rc = 0;
        // Either cast throws ClassCastException if an argument is not a TeamsUser.
        TeamsUser tUser1 = (TeamsUser) obj1;
        TeamsUser tUser2 = (TeamsUser) obj2;
        
        // If either user is null, the pair compares as equal (0) to anything.
        if (tUser1 == null || tUser2 == null)
        {
            return 0;
        }
        else {
            ParticipantData part1 = tUser1.getParticipant();
            ParticipantData part2 = tUser2.getParticipant();
            // Example: part1 null and part2 set returns -1, so the user with no participant sorts
            // first.
            if (part1 == null && part2 == null)
            {
                return 0;
            }
            else if (part1 != null && part2 == null)
            {
                return 1;
            }
            else if (part1 == null && part2 != null)
            {
                return -1;
            }
            String lName1 = part1.getLastName();
            String lName2 = part2.getLastName();
            
            if (lName1 == null && lName2 == null)
            {
                return 0;
            }
            else if (lName1 != null && lName2 == null)
            {
                return 1;
            }
            else if (lName1 == null && lName2 != null)
            {
                return -1;
            }

            // Example: "smith" against "Smith" gives 0, so the first names decide the order.
            rc = lName1.compareToIgnoreCase(lName2);
            if (rc != 0) return rc;

            String fName1 = part1.getFirstName();
            String fName2 = part2.getFirstName();
            
            // Equal last names and two null first names compare as equal.
            if (fName1 == null && fName2 == null)
            {
                return 0;
            }
            else if (fName1 != null && fName2 == null)
            {
                return 1;
            }
            else if (fName1 == null && fName2 != null)
            {
                return -1;
            }

            return fName1.compareToIgnoreCase(fName2);
        }
    }    
}
