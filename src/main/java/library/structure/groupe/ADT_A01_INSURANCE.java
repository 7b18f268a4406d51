package library.structure.groupe;

/**
 * Groupe INSURANCE des messages ADT (IN1, IN2, IN3 puis ROL en HL7 v2.5).
 * Déclaré par le message, mais aucun segment n'y est routé : la
 * bibliothèque n'a pas de segment IN1, IN2 ni IN3.
 */
public class ADT_A01_INSURANCE extends AbstractGroup {
}
