package raldetec.digital.app.raldetec2020.di;

/**
 * Abstract and without members, so never instantiated directly.
 */
public abstract class DiScopeThree {
}
