package library.type.composite;

import library.type.Type;

/**
 * Type fait de composants, lus par <code>setValue(String, int)</code> au
 * niveau de délimiteur donné ; un composant composite est lu au niveau
 * suivant.
 */
public interface Composite extends Type {
}
