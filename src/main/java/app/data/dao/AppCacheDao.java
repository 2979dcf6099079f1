/*
 * Declares no methods; AppCacheDaoImpl implements it and adds the cache queries.
 */
package app.data.dao;

public interface AppCacheDao {
}
