package raldetec.digital.shopsearch.di;

/** Parameter type that marks the accessor constructor of the component implementation. */
public abstract class SyntheticComponentMarker {
}
