/*
 * Declares an empty abstract class with no members or behaviour.
 */
package raldetec.digital.app.mCom.data.di;

public abstract class McomDiBase {}
