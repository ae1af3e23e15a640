package app.config2;

/**
 * Shared constants of the item providers and adapters. None of its implementers reads a constant
 * from it yet: they use the template type numbers directly.
 */
public interface StatusCode {
}
