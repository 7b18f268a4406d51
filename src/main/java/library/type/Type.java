package library.type;

/**
 * Valeur d'un champ de segment ou d'un composant de type composite.
 */
public interface Type {
}
