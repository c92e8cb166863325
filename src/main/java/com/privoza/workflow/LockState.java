package com.privoza.workflow;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class to define LockState
 */
public class LockState {

        private static final Log log = LogFactory.getLog(LockState.class);


        /**
         * Initial State
         */
        public static final int LOCK_STATE_UNKNOWN = 0;

        public static final int LOCK_STATE_LOCKED_BY_CURRENT_USER = 1;

        public static final int LOCK_STATE_UNLOCKED = 2;

         public static final int LOCK_STATE_LOCKED_BY_OTHER_USER = 3;


        /**
         * Utility method for gathering the description of these states
         * @param state one of the lock states of this class.
         * @return a String describing the state, or a message saying that the state does not exist.
         */
        public static String getDescriptionOfState(final int state) {
            // This is the default text. Any value other than the four constants below is returned
            // with this message.
            String xstate = "the requested state (" + state + ") does not exist.";
            // Checking the debug level first avoids building the message string when debug logging
            // is off.
            if (log.isDebugEnabled()) {
                log.debug("LockState getDescription for state: " + state);
            }
            switch (state) {
                case LOCK_STATE_UNKNOWN:
                    xstate = "No attempts to lock or unlock the asset have yet been attempted, so  the state is unknown";
                    break;
                case LOCK_STATE_LOCKED_BY_CURRENT_USER:
                      xstate = "The current user has the lock on the asset.";
                      break;
                case LOCK_STATE_UNLOCKED:
                    xstate = "The current user has unlocked the asset.";
                    break;
                // After this assignment control reaches the default case, which only breaks, so
                // this text is what gets returned.
                case LOCK_STATE_LOCKED_BY_OTHER_USER:
                      xstate = "Someone besides the caller has locked the asset";

                default:
                    break;
            }
            return xstate;
        }
}
