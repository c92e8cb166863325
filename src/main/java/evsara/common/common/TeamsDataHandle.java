package evsara.common.common;

/**
 * Interface for all the data handles that TEAMS uses.
 *
 * @NOTE: It would be nice if all these handles implemented
 * clone and writeObject like we do.
 *
 */
@Deprecated
public interface TeamsDataHandle
{
}
