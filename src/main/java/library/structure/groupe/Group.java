package library.structure.groupe;

import library.structure.Structure;

/**
 * Structure contenant d'autres structures nommées (segments ou groupes),
 * chacune obligatoire ou non, répétitive ou non.
 */
public interface Group extends Structure {

    /**
     * @return la première répétition de la structure nommée
     */
    Structure get(String name);

    /**
     * @return la répétition demandée de la structure nommée
     */
    Structure get(String name, int rep);

    /**
     * @return vrai si la structure nommée est obligatoire
     */
    boolean isRequired(String nom);

    /**
     * @return vrai si la structure nommée peut se répéter
     */
    boolean isRepeating(String nom);

    /**
     * @return les noms des structures, dans l'ordre de leur déclaration
     */
    String[] getNames();

    /**
     * @param i l'indice du délimiteur : 0 pour les champs, 1 pour les
     * composants, puis les suivants lus dans MSH-2
     * @return le délimiteur
     */
    char getDelimiteur(int i);
}
