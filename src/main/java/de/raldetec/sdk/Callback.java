/*
 * Combines OnSuccess and OnError so one object receives either outcome.
 */
package de.raldetec.sdk;

public interface Callback<R> extends OnSuccess<R>, OnError {}
