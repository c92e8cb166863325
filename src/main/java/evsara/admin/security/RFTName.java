package evsara.admin.security;

import com.eldanex.common.RFTNames;

/**
 * This class is simply a place to hold names of RFT's
 *
 */
public class RFTName implements RFTNames {
}
