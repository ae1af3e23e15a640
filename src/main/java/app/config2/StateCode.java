package app.config2;

/**
 * Shared constants of the member card views. None of its implementers reads a constant from it
 * yet: they use the card type numbers directly.
 */
public interface StateCode {
}
