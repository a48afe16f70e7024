package raldetec.digital.shopsearch.di;

/** Parameter type that marks the accessor constructor of the component builder. */
public abstract class SyntheticBuilderMarker {
}
