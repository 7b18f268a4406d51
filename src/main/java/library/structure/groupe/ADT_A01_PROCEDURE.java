package library.structure.groupe;

/**
 * Groupe PROCEDURE des messages ADT (PR1 puis ROL en HL7 v2.5). Déclaré par
 * le message, mais aucun segment n'y est routé : la bibliothèque n'a pas de
 * segment PR1.
 */
public class ADT_A01_PROCEDURE extends AbstractGroup {
}
