/*
 * Empty generic interface with one type parameter and no methods.
 */
package app.listener;

public interface Slot<T>{}
